/*
 * SearchFragment attaches kind 0 to the filters icon and kind 1 to the subtitle view. The reset
 * path works on the shared filters view model and then reruns the search from page one through
 * refreshAds.
 */
package jobsearch;

import android.view.View;
import android.widget.ImageView;

import app.bravitia.R;

import androidx.navigation.Navigation;

import search.filters.SearchFiltersViewModel;

// Kind 0 opens the search filters screen; any other kind clicks the clear icon,
// resets the filters and reloads the ads.
public final class SearchClickListener implements View.OnClickListener {
    public final int kind;
    public final SearchFragment fragment;

    public SearchClickListener(SearchFragment f, int k) {
        this.fragment = f;
        this.kind = k;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Navigation.findNavController(fragment.requireView()).navigate(R.id.action_jobHomeFragment_to_searchFiltersFragment, null, null);
                break;
            default:
                ((ImageView) fragment.binding.progressBar).performClick();
                SearchFiltersViewModel filtersVm = fragment.filtersViewModel;
                filtersVm.clearFilters();
                fragment.refreshAds();
                fragment.binding.actionText.setVisibility(View.GONE);
                break;
        }
    }
}
