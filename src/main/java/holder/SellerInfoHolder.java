/*
 * Its constructor creates a WalletCardData and keeps no reference or state.
 */
package holder;

import app.bravitia.model.WalletCardData;

public final class SellerInfoHolder {

    public SellerInfoHolder() {
        new WalletCardData();
    }
}
