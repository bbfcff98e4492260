/*
 * Keeps references to the views of one market layout in public final fields, each set once by the
 * constructor; callers read the fields directly, and the class has no other methods. Several
 * fields are second names for one view object. A change made through any of those names, such as
 * visibility, text or a listener, is therefore seen through all of them. No argument is checked,
 * so a null argument leaves its field and every alias of it null.
 */
package ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the market information screen: search box, categories, rate list and their error,
 * empty and loading views.
 */
public final class FragmentBinding {
    public final RelativeLayout root;

    public final ImageView btnSearch;

    public final ImageView btnSearchClose;

    public final ImageView allFilterCheck;

    public final ImageView clearFilterButton;

    public final ImageView searchClearButton;

    public final EditText edtSearch;

    public final LinearLayout errorLayout;

    public final LinearLayout layoutCategory;

    public final LinearLayout resultLayout;

    public final ContentLoadingProgressBar progressCircular;

    public final ContentLoadingProgressBar loadingView;

    public final LinearLayout rateErrorLayout;

    public final LinearLayout emptyLayout;

    public final TextView rateTryAgain;

    public final TextView rateTxtError;

    public final RecyclerView recyclerCategory;

    public final RecyclerView recyclerRateList;

    public final RecyclerView contentList;

    public final RelativeLayout relativeSearch;

    public final RelativeLayout allFilterLayout;

    public final RelativeLayout searchLayout;

    public final SwipeRefreshLayout swipeLayout;

    public final TextView tryAgain;

    public final TextView searchText;

    public final TextView txtError;

    public final TextView viewBottom;

    /**
     * Stores each argument as given, without null checks; alias fields are filled from the same
     * argument as the field they share a view with.
     */
    public FragmentBinding(RelativeLayout root, ImageView btnSearch, ImageView btnSearchClose,
            EditText edtSearch, LinearLayout errorLayout, LinearLayout layoutCategory,
            LinearLayout layoutImportantRate, ContentLoadingProgressBar progressCircular,
            LinearLayout rateErrorLayout, TextView rateTryAgain, TextView rateTxtError,
            RecyclerView recyclerCategory, RecyclerView recyclerRateList,
            RelativeLayout relativeSearch, SwipeRefreshLayout swipeLayout, TextView tryAgain,
            TextView txtDifference, TextView txtError, TextView txtTitle, TextView txtValue,
            TextView viewBottom) {
        this.root = root;
        this.btnSearch = btnSearch;
        this.btnSearchClose = btnSearchClose;
        // allFilterCheck, clearFilterButton and searchClearButton all receive btnSearchClose, so
        // four fields name one ImageView; a click listener set through any of them replaces the
        // listener set through the others.
        this.allFilterCheck = btnSearchClose;
        this.clearFilterButton = btnSearchClose;
        this.searchClearButton = btnSearchClose;
        this.edtSearch = edtSearch;
        this.errorLayout = errorLayout;
        this.layoutCategory = layoutCategory;
        // resultLayout is the same LinearLayout as layoutCategory, so hiding the results also
        // hides the categories.
        this.resultLayout = layoutCategory;
        this.progressCircular = progressCircular;
        // loadingView and progressCircular are one progress bar; show and hide calls through
        // either name act on the same widget.
        this.loadingView = progressCircular;
        this.rateErrorLayout = rateErrorLayout;
        // emptyLayout aliases rateErrorLayout, so the empty state and the rate error share one
        // layout and one visibility.
        this.emptyLayout = rateErrorLayout;
        this.rateTryAgain = rateTryAgain;
        this.rateTxtError = rateTxtError;
        this.recyclerCategory = recyclerCategory;
        this.recyclerRateList = recyclerRateList;
        // contentList is the rate list itself: an adapter set through either name replaces the
        // adapter seen through both.
        this.contentList = recyclerRateList;
        this.relativeSearch = relativeSearch;
        // allFilterLayout and searchLayout also receive relativeSearch, giving three names for one
        // RelativeLayout.
        this.allFilterLayout = relativeSearch;
        this.searchLayout = relativeSearch;
        this.swipeLayout = swipeLayout;
        this.tryAgain = tryAgain;
        // searchText is filled from the txtDifference argument; no field here carries that
        // argument's own name.
        this.searchText = txtDifference;
        this.txtError = txtError;
        this.viewBottom = viewBottom;
    }
}
