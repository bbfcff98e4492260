/*
 * Keeps the views of one invoices and users list layout in public final fields set once by the
 * constructor. Each of the two toggle images is stored under three names, so btnShowInvoices,
 * invoicesButton and invoicesIcon all reach the same ImageView, and the users image works the same
 * way. Because of that sharing, state set through any name, such as a tint, a listener or
 * visibility, shows on the one view. No argument is null-checked.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the invoice history screen: the invoices list, its switch buttons and the error views.
 */
public final class HistoryFragmentBinding {
    public final ImageView btnShowInvoices;

    public final ImageView invoicesButton;

    public final ImageView invoicesIcon;

    public final ImageView btnShowUsers;

    public final ImageView usersButton;

    public final ImageView usersIcon;

    public final LinearLayout errorLayout;

    public final LinearLayout layoutImportantRate;

    public final RecyclerView recyclerInvoicesList;

    public final SwipeRefreshLayout swipeLayout;

    public final TextView tryAgain;

    public final TextView txtDifference;

    public final TextView txtError;

    public final TextView txtNotFound;

    public final TextView txtTitle;

    public final TextView txtValue;

    public final TextView viewBottom;

    /**
     * Stores each argument as given; the alias fields are filled from the same two ImageView
     * arguments.
     */
    public HistoryFragmentBinding(LinearLayout rootView, ImageView btnShowInvoices,
            ImageView btnShowUsers, LinearLayout errorLayout, RelativeLayout khoob,
            LinearLayout layoutImportantRate, RecyclerView recyclerInvoicesList,
            SwipeRefreshLayout swipeLayout, TextView tryAgain, TextView txtDifference,
            TextView txtError, TextView txtNotFound, TextView txtTitle, TextView txtValue,
            TextView viewBottom) {
        this.btnShowInvoices = btnShowInvoices;
        this.invoicesButton = btnShowInvoices;
        // invoicesButton and invoicesIcon both alias btnShowInvoices, so a listener set through
        // any of the three replaces the others'.
        this.invoicesIcon = btnShowInvoices;
        this.btnShowUsers = btnShowUsers;
        this.usersButton = btnShowUsers;
        // usersButton and usersIcon alias btnShowUsers in the same way.
        this.usersIcon = btnShowUsers;
        this.errorLayout = errorLayout;
        this.layoutImportantRate = layoutImportantRate;
        this.recyclerInvoicesList = recyclerInvoicesList;
        this.swipeLayout = swipeLayout;
        this.tryAgain = tryAgain;
        this.txtDifference = txtDifference;
        this.txtError = txtError;
        this.txtNotFound = txtNotFound;
        this.txtTitle = txtTitle;
        this.txtValue = txtValue;
        this.viewBottom = viewBottom;
    }
}
