/*
 * Implements BusinessActions for a MyBravitiaTeammatesFragment; it only stores the fragment and
 * declares no methods.
 */
package app.superapp.account;

import app.callback2.BusinessActions;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.teammates.all_teammates.MyBravitiaTeammatesFragment;

public final class FragmentHolder implements BusinessActions {

    public final MyBravitiaTeammatesFragment fragment;

    public FragmentHolder(MyBravitiaTeammatesFragment fragment) {
        this.fragment = fragment;
    }
}
