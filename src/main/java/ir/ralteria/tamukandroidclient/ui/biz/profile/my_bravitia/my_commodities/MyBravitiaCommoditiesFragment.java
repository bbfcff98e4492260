/*
 * Shows a grid whose contents come from the activity-scoped MyCommoditiesViewModel. The fragment
 * observes the model's list, loading flag, dialog error and short error message, and asks it to
 * refresh on pull-down or from the error screen. Taps on a type filter or the search controls go
 * to dedicated listener objects. selectFilter and showSection only change which tab is highlighted
 * and which row above the list is visible. The binding and view model are set in onCreateView and
 * used by everything after it.
 */
package ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.my_commodities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bravitia.R;

import app.adapter.ActionClickListener2;
import app.adapter.BravitiaClickDispatcher;
import app.adapter.ClickDispatcher;
import app.adapter.FeedAdapter;
import app.adapter.MultiActionClickListener;

import app.api.UiEventHandler;

import app.callbacks.ViewStateDispatcher;

import app.state.SessionState;

import app.ui.commodities.MyCommoditiesViewModel;
import app.ui.commodities.SearchClickListener;
import app.ui.commodities.SearchEditorActionListener;

import category.UpdateHandler;

import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;

import java.util.ArrayList;

import ui.binding.MyCommoditiesBinding;

import views.ViewFinder;

/**
 * The business's own commodities and posts in a two-column grid, filtered by type (all, supply,
 * demand, post) or searched by text. Paging and state live in the activity-scoped
 * MyCommoditiesViewModel.
 */
public class MyBravitiaCommoditiesFragment extends Fragment {

    public static final int defaultState = 0;
    /**
     * Set in onCreateView, so it exists before onViewCreated wires the listeners.
     */
    public MyCommoditiesBinding binding;
    public MyCommoditiesViewModel viewModel;
    /**
     * The shown items; the adapter holds this same list.
     */
    public ArrayList<SessionState> commodities = new ArrayList<>();
    public FeedAdapter adapter;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_my_bravitia_commodities, container, false);
        binding = new MyCommoditiesBinding((LinearLayout) view,
                (LinearLayout) ViewFinder.requireView(view, R.id.content_lay),
                (LinearLayout) ViewFinder.requireView(view, R.id.filters_lay),
                (TextView) ViewFinder.requireView(view, R.id.filter_supply),
                (TextView) ViewFinder.requireView(view, R.id.filter_demand),
                (TextView) ViewFinder.requireView(view, R.id.filter_post),
                (TextView) ViewFinder.requireView(view, R.id.filter_all),
                (ImageView) ViewFinder.requireView(view, R.id.btn_focus),
                (LinearLayout) ViewFinder.requireView(view, R.id.search_lay),
                (ImageView) ViewFinder.requireView(view, R.id.ic_arrow_back),
                (EditText) ViewFinder.requireView(view, R.id.edt_search),
                (ImageView) ViewFinder.requireView(view, R.id.btn_search),
                (ImageView) ViewFinder.requireView(view, R.id.btn_clear),
                (SwipeRefreshLayout) ViewFinder.requireView(view, R.id.refresh_lay),
                (RecyclerView) ViewFinder.requireView(view, R.id.recycler_commodity_list),
                (NestedScrollView) ViewFinder.requireView(view, R.id.scroll),
                (TextView) ViewFinder.requireView(view, R.id.txt_not_found),
                (BravitiaErrorScreen) ViewFinder.requireView(view, R.id.error_lay));
        // Scoped to the activity, so the model and its loaded data outlive this fragment's view
        // and are shared with other fragments of the same activity.
        viewModel = new ViewModelProvider(requireActivity()).get(MyCommoditiesViewModel.class);
        return binding.root;
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Two colours for the pull-to-refresh spinner.
        binding.swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryDark), getResources().getColor(R.color.colorRedDark));
        // The view starts with the "all" tab highlighted. This call only colours the tabs and
        // sends no request.
        selectFilter(binding.filterAll);

        // Observers are tied to the view's lifecycle, so they stop when the view is destroyed, and
        // a recreated view registers fresh ones.
        viewModel.commodities.observe(getViewLifecycleOwner(), new UpdateHandler(4, this));
        viewModel.isLoading.observe(getViewLifecycleOwner(), new ViewStateDispatcher(6, this));
        viewModel.errorDialogMessage.observe(getViewLifecycleOwner(), new UiEventHandler(2, this));
        // A failed later page keeps the list and only reports the message.
        viewModel.errorMessage.observe(getViewLifecycleOwner(),
                message -> Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show());

        // Pull-down only asks the view model to reload; the grid changes when its observed list
        // changes.
        binding.swipeRefresh.setOnRefreshListener(() -> viewModel.refresh());
        binding.errorScreen.setOnClickListener(() -> {
            // Retry hides the error screen and its scroll container and shows the content again
            // before reloading, so the content is visible while the reply is awaited.
            binding.errorScreen.setVisibility(View.GONE);
            binding.errorScrollView.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            viewModel.refresh();
        });

        binding.filterSupply.setOnClickListener(new SearchClickListener(this, 1));
        binding.filterDemand.setOnClickListener(new ClickDispatcher(14, this));
        binding.filterPost.setOnClickListener(new BravitiaClickDispatcher(22, this));
        binding.filterAll.setOnClickListener(new ActionClickListener2(17, this));

        // Shows the search row and hides formSection through showSection.
        binding.openSearchButton.setOnClickListener(v -> showSection(binding.searchSection));
        binding.closeSearchButton.setOnClickListener(new MultiActionClickListener(14, this));
        binding.searchButton.setOnClickListener(new SearchClickListener(this, 0));
        binding.clearSearchButton.setOnClickListener(new ActionClickListener2(17, this));
        binding.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    /**
     * Marks the tapped type filter and clears the others.
     */
    public final void selectFilter(View filter) {
        // Tabs are compared by identity. The one passed in turns light grey and the rest turn
        // white; a view that is not one of the four leaves all of them white.
        for (View tab : new View[]{binding.filterSupply, binding.filterDemand, binding.filterPost, binding.filterAll}) {
            tab.setBackgroundColor(getResources().getColor(tab == filter ? R.color.colorGrayLight : R.color.colorWhite));
        }
    }

    /**
     * Shows the filter row or the search row above the list, hiding the other.
     */
    public final void showSection(View section) {
        // Only the passed section is shown, so passing any other view hides both rows.
        binding.formSection.setVisibility(section == binding.formSection ? View.VISIBLE : View.GONE);
        binding.searchSection.setVisibility(section == binding.searchSection ? View.VISIBLE : View.GONE);
    }
}
