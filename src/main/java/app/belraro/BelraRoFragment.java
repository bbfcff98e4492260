/*
 * Shows the cards that BelraRoViewModel fetches from the marked-advertise endpoint, in a list with
 * pull-to-refresh, an empty view and an error screen. onCreateView must run first because it
 * builds the binding and looks up three view models scoped to the activity, which onViewCreated
 * and onResume then use. onViewCreated hooks up the refresh and retry listeners and subscribes
 * observers to the view model's LiveData. onResume restarts from the first page when
 * pendingRefresh is set. BelraRoNavigator and InfiniteScrollListener read the public fields
 * directly.
 */
package app.belraro;

import androidx.viewbinding.ViewBindings;

import adapters.FilterAdapter;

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

import category.UpdateHandler;

import views.CompleteUserBasicInformationBinding;

import app.callbacks.ViewStateDispatcher;

import aboutus.AboutUsErrorObserver;

import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;

import java.util.ArrayList;

import jobsearch.SearchViewModel;

import app.bravitia.callbacks.CallbackDispatcher;
import app.bravitia.callbacks.ClickListener;

import app.jobad.request.ResumeProfile;

import observers.IndexedObserver;

import app.velleren.VelleRenViewModel;

import app.util.Utils;

public class BelraRoFragment extends Fragment {
    public CompleteUserBasicInformationBinding binding;
    public FilterAdapter adapter;
    public BelraRoViewModel viewModel;
    public SearchViewModel listViewModel;
    public VelleRenViewModel detailViewModel;
    public ArrayList<ResumeProfile> cards = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Views are checked one by one, and id is advanced before each lookup so the exception
        // below names the first missing view; for example, a layout lacking error_lay fails with
        // that name even though the two earlier views were found.
        View view = getLayoutInflater().inflate(R.layout.fragment_pinned_ads, group, false);
        int id = R.id.cards_recycler;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.cards_recycler);
        if (recyclerView != null) {
            id = R.id.empty_lay;
            TextView emptyView = (TextView) ViewBindings.findChildViewById(view, R.id.empty_lay);
            if (emptyView != null) {
                id = R.id.error_lay;
                BravitiaErrorScreen errorScreen = (BravitiaErrorScreen) ViewBindings.findChildViewById(view, R.id.error_lay);
                if (errorScreen != null) {
                    id = R.id.refresh_lay;
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.refresh_lay);
                    if (refreshLayout != null) {
                        this.binding = new CompleteUserBasicInformationBinding((ConstraintLayout) view, recyclerView, emptyView, errorScreen, refreshLayout, 3);
                        // Providers are keyed on the activity, so fragments of the same activity
                        // get the same instances, and the view model outlives this fragment's
                        // view; if no instance exists yet, its constructor starts the first page
                        // load.
                        this.viewModel = new ViewModelProvider(this.requireActivity()).get(BelraRoViewModel.class);
                        this.listViewModel = new ViewModelProvider(this.requireActivity()).get(SearchViewModel.class);
                        this.detailViewModel = new ViewModelProvider(this.requireActivity()).get(VelleRenViewModel.class);
                        return this.binding.getRoot();
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        BelraRoViewModel viewModel = this.viewModel;
        // Flags are reset before the load because loadBelraRo reads firstPage to restart at page 1
        // and show the loading state; pendingRefresh is cleared afterwards so the next resume does
        // not reload again.
        if (viewModel.pendingRefresh) {
            viewModel.firstPage = true;
            viewModel.loadFailed = false;
            viewModel.showEmptyState = true;
            viewModel.loadBelraRo();
            viewModel.pendingRefresh = false;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.adapter = null;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Utils.requireJobAccount(this.requireContext());
        ((SwipeRefreshLayout) this.binding.refreshLayout).setColorSchemeColors(this.getResources().getColor(R.color.primary), this.getResources().getColor(R.color.error));
        ((SwipeRefreshLayout) this.binding.refreshLayout).setEnabled(true);
        ((SwipeRefreshLayout) this.binding.refreshLayout).setRefreshing(true);
        ((BravitiaErrorScreen) this.binding.errorScreen).setOnClickListener(new ClickListener(8, this));
        ((SwipeRefreshLayout) this.binding.refreshLayout).setOnRefreshListener(new CallbackDispatcher(8, this));
        // Observers are tied to the view's lifecycle, so they stop with the view and are not
        // stacked when the view is recreated while the view model lives on.
        this.viewModel.loadingState.observe(this.getViewLifecycleOwner(), new IndexedObserver(10, this));
        this.viewModel.cardsLiveData.observe(this.getViewLifecycleOwner(), new UpdateHandler(9, this));
        this.viewModel.pageErrorMessage.observe(this.getViewLifecycleOwner(), new ViewStateDispatcher(10, this));
        this.viewModel.firstPageError.observe(this.getViewLifecycleOwner(), new AboutUsErrorObserver(8, this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
