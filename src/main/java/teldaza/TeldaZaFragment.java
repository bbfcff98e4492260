/*
 * Builds the sent-resumes screen from its layout, checking that the list, empty text, error screen
 * and refresh layout exist. It wires them to the activity-scoped TeldaZaViewModel. onCreateView
 * creates the binding and view model, which onViewCreated then uses to style the refresh control,
 * attach listeners and observe four LiveData streams. Fetching, paging and error routing all
 * happen in the view model.
 */
package teldaza;

import views.ViewFinder;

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

import app.callbacks.ViewStateDispatcher;

import app.jobad.request.ResumeProfile;

import app.bravitia.R;

import app.bravitia.callbacks.CallbackDispatcher;
import app.bravitia.callbacks.ClickListener;

import category.UpdateHandler;

import adapters.FilterAdapter;

import ui.binding.RefreshableListBinding;

import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;

import aboutus.AboutUsErrorObserver;

import observers.IndexedObserver;

import java.util.ArrayList;

/**
 * Shows the sent resumes with pull-to-refresh, an empty-state text and an error screen, all driven
 * by TeldaZaViewModel LiveData.
 */
public class TeldaZaFragment extends Fragment {
    /**
     * Cleared in onStop, and nothing else in this class assigns it.
     */
    public FilterAdapter adapter;
    public RefreshableListBinding binding;

    public ArrayList<ResumeProfile> cards = new ArrayList<>();
    public TeldaZaViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_sent_resumes, viewGroup, false);
        // missingId always holds the ID about to be looked up, so a null lookup makes the
        // exception below name that view. For example, a missing error_lay gives its resource
        // name.
        int missingId = R.id.cards_recycler;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.cards_recycler);
        if (recyclerView != null) {
            missingId = R.id.empty_lay;
            TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.empty_lay);
            if (textView != null) {
                missingId = R.id.error_lay;
                BravitiaErrorScreen bravitiaErrorScreen = (BravitiaErrorScreen) ViewFinder.findChildViewById(inflate, R.id.error_lay);
                if (bravitiaErrorScreen != null) {
                    missingId = R.id.refresh_lay;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(inflate, R.id.refresh_lay);
                    if (swipeRefreshLayout != null) {
                        this.binding = new RefreshableListBinding((ConstraintLayout) inflate, recyclerView, textView, bravitiaErrorScreen, swipeRefreshLayout, 1);
                        // Scoped to the activity, so the same view model and its list survive this
                        // fragment being recreated and are shared with other fragments of that
                        // activity. Its constructor fetch runs once per activity.
                        this.viewModel = new ViewModelProvider(requireActivity()).get(TeldaZaViewModel.class);
                        RefreshableListBinding refreshableListBinding = this.binding;
                        ConstraintLayout root;
                        // Both branches return the same container, so mode does not change the
                        // root.
                        switch (refreshableListBinding.mode) {
                            case 0:
                                root = refreshableListBinding.container;
                                break;
                            default:
                                root = refreshableListBinding.container;
                                break;
                        }
                        return root;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.adapter = null;
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.binding.swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.primary), getResources().getColor(R.color.error));
        this.binding.swipeRefresh.setEnabled(true);
        // The spinner starts on at once because the view model begins fetching the first page when
        // it is created.
        this.binding.swipeRefresh.setRefreshing(true);
        this.binding.errorScreen.setOnClickListener(new ClickListener(19, this));
        this.binding.swipeRefresh.setOnRefreshListener(new CallbackDispatcher(20, this));
        // Observers follow the view lifecycle, so they detach when the view is destroyed, and a
        // new view receives the latest value of each stream again.
        this.viewModel.loadingState.observe(getViewLifecycleOwner(), new IndexedObserver(23, this));
        this.viewModel.cardsLiveData.observe(getViewLifecycleOwner(), new UpdateHandler(21, this));
        this.viewModel.pagingErrorMessage.observe(getViewLifecycleOwner(), new ViewStateDispatcher(24, this));
        this.viewModel.errorMessage.observe(getViewLifecycleOwner(), new AboutUsErrorObserver(22, this));
    }
}
