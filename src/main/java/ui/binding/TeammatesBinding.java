/*
 * Holds the teammates screen's views, taking ten and exposing fifteen fields because most views
 * are stored under two names. Five pairs each share one object: contentLayout and contentView,
 * errorLay and errorScreen, listLayout and recyclerView, refreshLay and swipeRefresh, and
 * accountInput and inviteIndivitualsChipsview. A change made through either name in a pair applies
 * to both. The constructor stores arguments as given, without null checks.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaSecondaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;

/**
 * Holds the teammates screen: the invite form (business and mobile), the teammates list and the
 * error and refresh views.
 */
public final class TeammatesBinding {
    public final LinearLayout root;

    public final BravitiaSecondaryDarkButton btnInvitation;

    public final LinearLayout contentLayout;

    public final LinearLayout contentView;

    public final BravitiaErrorScreen errorLay;

    public final BravitiaErrorScreen errorScreen;

    /**
     * Set from the headerLayx argument; it is the only ConstraintLayout among the fields.
     */
    public final ConstraintLayout loadingLayout;

    public final TextView link;

    /**
     * The invite form's mobile input, passed in as mobileFieldx.
     */
    public final BravitiaEditText phoneInput;

    public final RecyclerView listLayout;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLay;

    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The business picker, a chips view that opens a bottom action sheet, passed in as
     * selectBusinessFieldx.
     */
    public final BravitiaChipsViewWithBottomActionSheet accountInput;

    public final BravitiaChipsViewWithBottomActionSheet inviteIndivitualsChipsview;

    /**
     * Parameter names differ from field names, so the assignments below give the mapping; for
     * example, recyclerx feeds both listLayout and recyclerView.
     */
    public TeammatesBinding(LinearLayout root, BravitiaSecondaryDarkButton btnInvitation,
            LinearLayout contentLayx, BravitiaErrorScreen errorLay, ConstraintLayout headerLayx,
            TextView link, BravitiaEditText mobileFieldx, RecyclerView recyclerx,
            SwipeRefreshLayout refreshLay,
            BravitiaChipsViewWithBottomActionSheet selectBusinessFieldx) {
        this.root = root;
        this.btnInvitation = btnInvitation;
        this.contentLayout = contentLayx;
        this.contentView = contentLayx;
        this.errorLay = errorLay;
        this.errorScreen = errorLay;
        this.loadingLayout = headerLayx;
        this.link = link;
        this.phoneInput = mobileFieldx;
        this.listLayout = recyclerx;
        this.recyclerView = recyclerx;
        this.refreshLay = refreshLay;
        this.swipeRefresh = refreshLay;
        this.accountInput = selectBusinessFieldx;
        this.inviteIndivitualsChipsview = selectBusinessFieldx;
    }
}
