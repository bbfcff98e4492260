/*
 * Holds the views of the wallet transactions screen in public final fields that the constructor
 * sets once, each from the argument of the same name. The swipe refresh layout is the only view
 * reachable under two names: refreshLay and swipeRefresh.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaPrimaryLightBorderedButton;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;

/**
 * Holds the wallet transactions screen: owner header, wallet balance, charge button, the list
 * and its error and refresh views.
 */
public final class FragmentTransactionsBinding {
    public final LinearLayoutCompat root;

    public final BravitiaPrimaryLightBorderedButton btnChargeWallet;

    public final RecyclerView cardsRecycler;

    public final BravitiaErrorScreen errorLay;

    public final ImageView icVerify;

    public final BravitiaProfileCircle profileCircle;

    public final SwipeRefreshLayout refreshLay;

    public final SwipeRefreshLayout swipeRefresh;

    public final TextView txtName;

    public final TextView txtWalletBalance;

    /**
     * Stores the arguments as given, without checks, so a null argument leaves its field null.
     */
    public FragmentTransactionsBinding(LinearLayoutCompat root,
            BravitiaPrimaryLightBorderedButton btnChargeWallet, RecyclerView cardsRecycler,
            BravitiaErrorScreen errorLay, ImageView icVerify, BravitiaProfileCircle profileCircle,
            SwipeRefreshLayout refreshLay, TextView txtName, TextView txtWalletBalance) {
        this.root = root;
        this.btnChargeWallet = btnChargeWallet;
        this.cardsRecycler = cardsRecycler;
        this.errorLay = errorLay;
        this.icVerify = icVerify;
        this.profileCircle = profileCircle;
        this.refreshLay = refreshLay;
        // swipeRefresh is the same SwipeRefreshLayout object as refreshLay. Stopping the refresh
        // spinner through either name stops it for both.
        this.swipeRefresh = refreshLay;
        this.txtName = txtName;
        this.txtWalletBalance = txtWalletBalance;
    }
}
