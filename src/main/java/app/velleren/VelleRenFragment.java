/*
 * Shows the suggested-ads list, backed by view models fetched from the activity. onCreateView
 * binds the required views and obtains the suggested-ads, search and BelraRo view models.
 * onViewCreated wires the refresh and error controls and observes the list, loading and error
 * LiveData. onResume reloads from the first page when a refresh was requested. The view models
 * outlive the fragment's view, so paging state survives view recreation.
 */
package app.velleren;

import androidx.viewbinding.ViewBindings;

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

import app.callbacks.ViewStateDispatcher;
import app.api.UiEventHandler;
import app.belraro.BelraRoViewModel;
import app.bravitia.callbacks.CallbackDispatcher;
import app.bravitia.callbacks.ClickListener;
import app.jobad.request.ResumeProfile;
import adapters.FilterAdapter;
import category.UpdateHandler;
import jobsearch.SearchViewModel;
import aboutus.AboutUsErrorObserver;
import ui.binding.FormsHeaderBinding;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;

import java.util.ArrayList;

public class VelleRenFragment extends Fragment {

    public FormsHeaderBinding binding;
    public FilterAdapter adapter;
    public ArrayList<ResumeProfile> items = new ArrayList<>();
    public VelleRenViewModel velleRenViewModel;
    public SearchViewModel cardViewModel;
    public BelraRoViewModel jobViewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = getLayoutInflater().inflate(R.layout.fragment_suggested_ads, container, false);
        // id always names the view being looked up, so a missing one is reported by name; if
        // refresh_lay is absent, for example, the exception carries that resource name.
        int id = R.id.cards_recycler;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.cards_recycler);
        if (recyclerView != null) {
            id = R.id.empty_lay;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.empty_lay);
            if (textView != null) {
                id = R.id.error_lay;
                BravitiaErrorScreen bravitiaErrorScreen = (BravitiaErrorScreen) ViewBindings.findChildViewById(inflate, R.id.error_lay);
                if (bravitiaErrorScreen != null) {
                    id = R.id.refresh_lay;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.refresh_lay);
                    if (swipeRefreshLayout != null) {
                        // The binding is created only when all four required views exist.
                        this.binding = new FormsHeaderBinding((ConstraintLayout) inflate, recyclerView, textView, bravitiaErrorScreen, swipeRefreshLayout, 1);
                        // Scoped to the activity, so every fragment of that activity asking for
                        // these classes gets the same instances.
                        this.velleRenViewModel = new ViewModelProvider(requireActivity()).get(VelleRenViewModel.class);
                        this.cardViewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
                        this.jobViewModel = new ViewModelProvider(requireActivity()).get(BelraRoViewModel.class);
                        return this.binding.getRoot();
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override 
    public final void onResume() {
        super.onResume();
        VelleRenViewModel viewModel = this.velleRenViewModel;
        // A pending refresh restarts paging at page one and re-enables the full-screen error, then
        // clears the flag so it runs once per request.
        if (viewModel.refreshPending) {
            viewModel.isFirstPage = true;
            viewModel.loadFailed = false;
            viewModel.showFullScreenError = true;
            viewModel.loadVelleRen();
            viewModel.refreshPending = false;
        }
    }

    @Override 
    public final void onStop() {
        super.onStop();
        // The adapter reference is dropped on every stop, so after a restart it is null until a
        // new adapter is assigned.
        this.adapter = null;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((SwipeRefreshLayout) this.binding.formsHeader).setColorSchemeColors(getResources().getColor(R.color.primary), getResources().getColor(R.color.error));
        ((SwipeRefreshLayout) this.binding.formsHeader).setEnabled(true);
        ((SwipeRefreshLayout) this.binding.formsHeader).setRefreshing(true);

        ((BravitiaErrorScreen) this.binding.secondFormView).setOnClickListener(new UpdateHandler(11, this));
        ((SwipeRefreshLayout) this.binding.formsHeader).setOnRefreshListener(new ViewStateDispatcher(12, this));

        // Observers use the view lifecycle, so they stop with the view and are added again on the
        // next onViewCreated; both error streams get the same kind of observer.
        this.velleRenViewModel.loading.observe(getViewLifecycleOwner(), new AboutUsErrorObserver(10, this));
        this.velleRenViewModel.ads.observe(getViewLifecycleOwner(), new UiEventHandler(8, this));
        this.velleRenViewModel.pagingErrorMessage.observe(getViewLifecycleOwner(), new CallbackDispatcher(9, this));
        this.velleRenViewModel.errorMessage.observe(getViewLifecycleOwner(), new CallbackDispatcher(9, this));
    }
}
