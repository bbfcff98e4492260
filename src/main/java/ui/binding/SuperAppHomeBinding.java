/*
 * Holds the super-app home's views as final fields. The constructor stores its seventeen arguments
 * one for one, with no aliasing, lookup or null checks. The six tiles are TextViews whose clicks
 * the caller wires up. loginLayout, holding the mobile-login views, is a separate field from
 * accountButton, so a caller can switch between them by visibility. The search input and its clear
 * icon are separate views, as are the error row and the posts list.
 */
package ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the super-app home: the sub-app tiles, the quick mobile-login box or the account button,
 * the search box and the blog posts with their error row.
 */
public final class SuperAppHomeBinding {
    public final LinearLayout root;

    public final TextView bizTile;

    public final TextView jobTile;

    public final TextView eduTile;

    public final TextView adsTile;

    public final TextView shopTile;

    public final TextView magazineTile;

    public final LinearLayout loginLayout;

    public final EditText mobileInput;

    public final TextView loginButton;

    public final TextView otherLoginButton;

    public final TextView accountButton;

    public final EditText searchInput;

    public final ImageView clearSearchButton;

    public final LinearLayout errorLayout;

    public final TextView errorText;

    public final RecyclerView postsList;

    /**
     * Tiles are passed in the order biz, job, edu, ads, shop, magazine. Because all six are
     * TextViews, a swapped argument still compiles, so keep call sites in this order.
     */
    public SuperAppHomeBinding(LinearLayout root, TextView bizTile, TextView jobTile, TextView eduTile,
            TextView adsTile, TextView shopTile, TextView magazineTile, LinearLayout loginLayout,
            EditText mobileInput, TextView loginButton, TextView otherLoginButton, TextView accountButton,
            EditText searchInput, ImageView clearSearchButton, LinearLayout errorLayout, TextView errorText,
            RecyclerView postsList) {
        this.root = root;
        this.bizTile = bizTile;
        this.jobTile = jobTile;
        this.eduTile = eduTile;
        this.adsTile = adsTile;
        this.shopTile = shopTile;
        this.magazineTile = magazineTile;
        this.loginLayout = loginLayout;
        this.mobileInput = mobileInput;
        this.loginButton = loginButton;
        this.otherLoginButton = otherLoginButton;
        this.accountButton = accountButton;
        this.searchInput = searchInput;
        this.clearSearchButton = clearSearchButton;
        this.errorLayout = errorLayout;
        this.errorText = errorText;
        this.postsList = postsList;
    }
}
