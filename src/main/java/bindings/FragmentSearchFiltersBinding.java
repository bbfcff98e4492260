/*
 * Keeps references to the job search filter screen: close and filter buttons, the search box with
 * its clear icon, the list of chosen filter tags and five filter pickers. Most views also get a
 * second field name pointing at the same object, and these pairings follow the constructor's
 * assignments, not the names.
 */
package bindings;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaPrimaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaSelectFiltersView;

/**
 * Holds the job search filter screen: search box, selected filter tags and the filter pickers.
 */
public final class FragmentSearchFiltersBinding {
    public final ConstraintLayout root;

    public final ImageView btnClose;

    public final BravitiaPrimaryDarkButton btnFilter;

    public final EditText edtSearch;

    public final EditText searchInput;

    public final ImageView icCancel;

    public final ImageView clearButton;

    public final RecyclerView recyclerTags;

    public final RecyclerView selectedFiltersList;

    public final TextView removeFilters;

    public final TextView selectedFiltersTitle;

    public final BravitiaSelectFiltersView selectJobsCategory;

    public final BravitiaSelectFiltersView jobFilter;

    public final BravitiaSelectFiltersView selectLevel;

    public final BravitiaSelectFiltersView experienceFilter;

    public final BravitiaSelectFiltersView selectPlaces;

    public final BravitiaSelectFiltersView locationFilter;

    public final BravitiaSelectFiltersView selectTypeOfAdvertisement;

    public final BravitiaSelectFiltersView salaryFilter;

    public final BravitiaSelectFiltersView selectTypeOfPartnership;

    public final BravitiaSelectFiltersView skillFilter;

    /**
     * The root is stored here; each of the other eleven arguments goes to one or two fields.
     */
    public FragmentSearchFiltersBinding(ConstraintLayout root, ImageView btnClose,
            BravitiaPrimaryDarkButton btnFilter, EditText edtSearch, ImageView icCancel,
            RecyclerView recyclerTags, TextView removeFilters,
            BravitiaSelectFiltersView selectJobsCategory, BravitiaSelectFiltersView selectLevel,
            BravitiaSelectFiltersView selectPlaces,
            BravitiaSelectFiltersView selectTypeOfAdvertisement,
            BravitiaSelectFiltersView selectTypeOfPartnership) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnFilter = btnFilter;
        this.edtSearch = edtSearch;
        // searchInput is the same EditText as edtSearch, and clearButton below is the icCancel
        // icon.
        this.searchInput = edtSearch;
        this.icCancel = icCancel;
        this.clearButton = icCancel;
        this.recyclerTags = recyclerTags;
        // selectedFiltersList is the recyclerTags list under a second name.
        this.selectedFiltersList = recyclerTags;
        this.removeFilters = removeFilters;
        // selectedFiltersTitle is the same TextView as removeFilters, so text set on one is text
        // on both.
        this.selectedFiltersTitle = removeFilters;
        this.selectJobsCategory = selectJobsCategory;
        // jobFilter is the selectJobsCategory picker; the next pickers pair up in the same way.
        this.jobFilter = selectJobsCategory;
        this.selectLevel = selectLevel;
        // experienceFilter is the selectLevel picker.
        this.experienceFilter = selectLevel;
        this.selectPlaces = selectPlaces;
        // locationFilter is the selectPlaces picker.
        this.locationFilter = selectPlaces;
        this.selectTypeOfAdvertisement = selectTypeOfAdvertisement;
        // salaryFilter is the picker passed as selectTypeOfAdvertisement, so a call through
        // salaryFilter reaches the ad-type picker.
        this.salaryFilter = selectTypeOfAdvertisement;
        this.selectTypeOfPartnership = selectTypeOfPartnership;
        // skillFilter is the picker passed as selectTypeOfPartnership.
        this.skillFilter = selectTypeOfPartnership;
    }
}
