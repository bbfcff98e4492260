/*
 * Shows the received resumes list in a swipe-to-refresh layout that also holds an empty message
 * and an error screen. onCreateView inflates the layout, checks each required child view, wraps
 * them in a binding and gets the view model. onViewCreated then starts the refresh spinner and
 * connects the error screen click and the swipe gesture. It also subscribes to the view model's
 * loading, resume list, paging error and first page error streams. The binding and view model set
 * in onCreateView must exist before onViewCreated runs, since every listener and observer there
 * uses them.
 */
package app.employment.receivedresumes;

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

import app.callbacks.ViewStateDispatcher;

import app.jobad.request.ResumeProfile;

import app.bravitia.callbacks.CallbackDispatcher;

import app.bravitia.callbacks.ClickListener;

import app.bravitia.R;

import app.util.Utils;

import category.UpdateHandler;

import aboutus.AboutUsErrorObserver;

import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;

import java.util.ArrayList;

import adapters.FilterAdapter;

import observers.IndexedObserver;

import ui.binding.RefreshableListBinding;

public class ReceivedResumesFragment extends Fragment {

    public RefreshableListBinding binding;
    public ReceivedResumesViewModel viewModel;

    public ArrayList<ResumeProfile> resumes = new ArrayList<>();
    public FilterAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_received_resumes, container, false);
        // i always holds the id of the view being looked up, so the exception below names the
        // first required view that is missing.
        int i = R.id.cards_recycler;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.cards_recycler);
        if (recyclerView != null) {
            i = R.id.empty_lay;
            TextView emptyLay = (TextView) ViewBindings.findChildViewById(view, R.id.empty_lay);
            if (emptyLay != null) {
                i = R.id.error_lay;
                BravitiaErrorScreen errorLay = (BravitiaErrorScreen) ViewBindings.findChildViewById(view, R.id.error_lay);
                if (errorLay != null) {
                    i = R.id.refresh_lay;
                    SwipeRefreshLayout refreshLay = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.refresh_lay);
                    if (refreshLay != null) {
                        this.binding = new RefreshableListBinding((ConstraintLayout) view, recyclerView, emptyLay, errorLay, refreshLay, 0);
                        // Scoped to the activity, so the same view model and its already loaded
                        // pages are reused when this fragment's view is recreated while the
                        // activity lives.
                        this.viewModel = new ViewModelProvider(requireActivity()).get(ReceivedResumesViewModel.class);

                        return this.binding.root;
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; the message carries the
        // resource name kept in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onStop() {
        super.onStop();
        // The adapter reference is dropped whenever the fragment stops, so code reading adapter
        // afterwards must expect null.
        adapter = null;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Utils.requireJobAccount(requireContext());

        binding.swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.primary), getResources().getColor(R.color.error));

        binding.swipeRefresh.setEnabled(true);
        // The spinner is shown at once, before the view model has posted any loading value.
        binding.swipeRefresh.setRefreshing(true);

        binding.errorScreen.setOnClickListener(new ClickListener(17, this));
        binding.swipeRefresh.setOnRefreshListener(new CallbackDispatcher(18, this));

        // Observers are tied to the view lifecycle owner, so they are removed when the view is
        // destroyed and a recreated view does not stack duplicate observers.
        viewModel.loadingLiveData.observe(getViewLifecycleOwner(), new IndexedObserver(21, this));
        viewModel.resumesLiveData.observe(getViewLifecycleOwner(), new UpdateHandler(19, this));
        viewModel.pageErrorLiveData.observe(getViewLifecycleOwner(), new ViewStateDispatcher(22, this));
        viewModel.firstPageErrorLiveData.observe(getViewLifecycleOwner(), new AboutUsErrorObserver(20, this));
    }
}
