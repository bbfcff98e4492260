/*
 * Shows the user's wallet balances as a pull-to-refresh list, combining header, label and
 * balance-card sections in one recycler. onCreateView binds the two required views and gets a
 * WalletViewModel scoped to the host activity, so other fragments of that activity share its data.
 * onViewCreated builds the adapters over this fragment's lists. It then hooks refresh, item clicks
 * and three LiveData streams to handlers that each receive the fragment. The fragment starts no
 * load itself; data arrives only through the shared view model.
 */
package ir.ralteria.tamukandroidclient.ui.super_app.user_account.wallet.wallet_balances;

import views.ViewFinder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.UiEventHandler;
import app.model4.ProfileData;
import app.superapp.account.FragmentRefreshCallback;
import app.bravitia.R;
import app.bravitia.callbacks.ClickListener;
import app.ui.profile.FragmentStateObserver;

import accounts.all_accounts.support.FragmentCallback;
import accounts.ui.WalletCardAdapter;

import java.util.ArrayList;

import sections.HeaderAdapter;
import sections.LabelAdapter;

import ui.binding.RecyclerRefreshBinding;

import wallet.WalletCallback;
import wallet.WalletViewModel;

public class WalletFragment extends Fragment {

    public static final int DEFAULT_INT = 0;
    public RecyclerRefreshBinding binding;
    public WalletCardAdapter balancesAdapter;
    public LabelAdapter labelAdapter;
    public HeaderAdapter headerAdapter;
    public WalletViewModel viewModel;

    /**
     * Backing lists for the three adapters; they are final, so each adapter keeps seeing the same
     * instance.
     */
    public final ArrayList<ProfileData> cards = new ArrayList<>();

    public final ArrayList<String> labels = new ArrayList<>();

    public final ArrayList<String> headers = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {

        View view = getLayoutInflater().inflate(R.layout.fragment_wallet, container, false);
        // id tracks the view being looked up, so the exception below names the first one that is
        // missing.
        int id = R.id.cards_recycler;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.cards_recycler);
        if (recyclerView != null) {
            id = R.id.refresh_lay;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.refresh_lay);
            if (swipeRefresh != null) {
                // The trailing 1 selects the binding variant. Both switch branches below return
                // the same root, so the variant does not change what is returned.
                binding = new RecyclerRefreshBinding((ConstraintLayout) view, recyclerView, swipeRefresh, 1);
                // Activity scope means the view model outlives this fragment's view and is shared
                // with sibling fragments.
                viewModel = new ViewModelProvider(requireActivity()).get(WalletViewModel.class);

                RecyclerRefreshBinding currentBinding = binding;
                ConstraintLayout root;
                switch (currentBinding.variant) {
                    case 0:
                        root = currentBinding.root;
                        break;
                    default:
                        root = currentBinding.root;
                        break;
                }
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.primary), getResources().getColor(R.color.error));
        // Refresh is enabled, but unlike the transactions screen the spinner is not started here.
        binding.swipeRefresh.setEnabled(true);

        // Configure Adapter
        headerAdapter = new HeaderAdapter(headers);
        labelAdapter = new LabelAdapter(labels, new WalletCallback(this));
        // Balance cards get a click listener bound to this fragment.
        balancesAdapter = new WalletCardAdapter(cards, new ClickListener(29, this));
        // Rows appear as headers first, then labels, then balance cards.
        ConcatAdapter concatAdapter = new ConcatAdapter(headerAdapter, labelAdapter, balancesAdapter);
        binding.recyclerView.setAdapter(concatAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.swipeRefresh.setOnRefreshListener(new FragmentRefreshCallback(this));
        // Each observer uses the view lifecycle owner, so it is dropped with the view and added
        // again on each onViewCreated.
        viewModel.refreshLiveData.observe(getViewLifecycleOwner(), new FragmentCallback(9, this));
        viewModel.balancesLiveData.observe(getViewLifecycleOwner(), new FragmentStateObserver(this, 4));

        viewModel.walletLiveData.observe(getViewLifecycleOwner(), new UiEventHandler(27, this));

    }
}
