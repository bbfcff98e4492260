/*
 * Gathers the views of the login account picker into final fields. These are a refreshable account
 * list, an empty-state layout and three buttons, the create-account button, the login button and
 * the skip button, all of them TextViews. The constructor stores each argument in the field of the
 * same name, with no lookup or check.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the account choice of the login: the refreshable account list, its empty row, and the
 * login and skip buttons.
 */
public final class SelectAccountToLoginBinding {
    public final LinearLayout root;

    public final SwipeRefreshLayout swipeRefresh;

    public final RecyclerView accountsList;

    public final LinearLayout emptyLayout;

    public final TextView createAccountButton;

    public final TextView loginButton;

    public final TextView skipButton;

    /**
     * Four of the arguments are TextViews and two are LinearLayouts, so swapping two arguments of
     * the same type compiles fine and binds the wrong view.
     */
    public SelectAccountToLoginBinding(LinearLayout root, SwipeRefreshLayout swipeRefresh,
            RecyclerView accountsList, LinearLayout emptyLayout, TextView createAccountButton,
            TextView loginButton, TextView skipButton) {
        this.root = root;
        this.swipeRefresh = swipeRefresh;
        this.accountsList = accountsList;
        this.emptyLayout = emptyLayout;
        this.createAccountButton = createAccountButton;
        this.loginButton = loginButton;
        this.skipButton = skipButton;
    }
}
