/*
 * Fragment showing the user's own ads list with pull-to-refresh, an empty view and an error
 * screen. onCreateView inflates the layout, checks that its four required child views exist,
 * builds the binding and takes the view model from the host activity. onViewCreated wires the
 * refresh and retry listeners and the LiveData observers for loading, items, paging errors and
 * first-page errors. onResume reloads from page one when the view model is flagged for a refresh.
 */
package app.jobad.shared;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bravitia.R;

import app.api.UiEventHandler;
import app.callbacks.ViewStateDispatcher;
import app.bravitia.callbacks.CallbackDispatcher;
import app.jobad.request.ResumeProfile;
import category.UpdateHandler;
import aboutus.AboutUsErrorObserver;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import observers.IndexedObserver;
import ui.binding.FormsScreenBinding;
import adapters.FilterAdapter;
import views.ViewFinder;

import java.util.ArrayList;

public class MyAdsFragment extends Fragment {
    public FormsScreenBinding binding;
    /**
     * List
     */
    public ArrayList<ResumeProfile> ads = new ArrayList<>();

    /**
     * list state, shared with the host activity
     */
    public MyAdsViewModel viewModel;

    /**
     * Set to null in onStop, so it can be null after the fragment stops.
     */
    public FilterAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = getLayoutInflater().inflate(R.layout.fragment_my_ads, container, false);
        // look up the required child views; the id of the first missing one is reported
        int id = R.id.cards_recycler;
        RecyclerView cardsRecycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.cards_recycler);
        if (cardsRecycler != null) {
            // id is advanced before each lookup so that, on failure, it names the view that was
            // just found missing.
            id = R.id.empty_lay;
            TextView emptyLay = (TextView) ViewFinder.findChildViewById(view, R.id.empty_lay);
            if (emptyLay != null) {
                id = R.id.error_lay;
                BravitiaErrorScreen errorLay = (BravitiaErrorScreen) ViewFinder.findChildViewById(view, R.id.error_lay);
                if (errorLay != null) {
                    id = R.id.refresh_lay;
                    SwipeRefreshLayout refreshLay = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.refresh_lay);
                    if (refreshLay != null) {
                        binding = new FormsScreenBinding((ConstraintLayout) view, cardsRecycler, emptyLay, errorLay, refreshLay);
                        // Because the view model is scoped to the activity, a recreated fragment
                        // reuses the same instance, and its constructor's initial load does not
                        // run again.
                        viewModel = new ViewModelProvider(requireActivity()).get(MyAdsViewModel.class);
                        FormsScreenBinding current = binding;
                        ConstraintLayout root;
                        // Both branches return the same root, so variant does not change the
                        // result.
                        switch (current.variant) {
                            case 0:
                                root = (ConstraintLayout) current.root;
                                break;
                            default:
                                root = (ConstraintLayout) current.root;
                                break;
                        }
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // Reached only when a lookup returned null; the message carries that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        //check to update list
        if (viewModel.needsRefresh) {
            // This resets paging to page one with canLoadMore false, so the scroll listener cannot
            // request another page while the refresh runs.
            viewModel.firstPage = true;
            viewModel.canLoadMore = false;
            viewModel.firstPageOk = true;
            viewModel.loadAds();
            // Cleared after starting the load, so later resumes do not reload unless the flag is
            // set again.
            viewModel.needsRefresh = false;
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        adapter = null;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // set up swipe refresh
        ((SwipeRefreshLayout) binding.refreshLay).setColorSchemeColors(getResources().getColor(R.color.primary)
                , getResources().getColor(R.color.error));
        ((SwipeRefreshLayout) binding.refreshLay).setEnabled(true);
        ((SwipeRefreshLayout) binding.refreshLay).setRefreshing(true);

        // add retry click listener
        ((BravitiaErrorScreen) binding.errorLay).setOnClickListener(new CallbackDispatcher(7, this));

        // add swipe listener
        ((SwipeRefreshLayout) binding.refreshLay).setOnRefreshListener(new IndexedObserver(9, this));

        // set list & paging state observer

        viewModel.loading.observe(getViewLifecycleOwner(), new UpdateHandler(8, this));
        // ads is posted the whole accumulated item list after each successful response, not only
        // the newest page.
        viewModel.ads.observe(getViewLifecycleOwner(), new ViewStateDispatcher(9, this));
        // pagingError is posted when a later page fails, and firstPageError when page one fails.
        viewModel.pagingError.observe(getViewLifecycleOwner(), new AboutUsErrorObserver(7, this));
        viewModel.firstPageError.observe(getViewLifecycleOwner(), new UiEventHandler(5, this));
    }
}
