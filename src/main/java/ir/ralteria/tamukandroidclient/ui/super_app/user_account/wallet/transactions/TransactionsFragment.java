/*
 * Shows a wallet account's owner, balance and transaction list, reading the header values from
 * fragment arguments and filling a recycler from a fragment-scoped TransactionsViewModel.
 * onCreateView only binds views and obtains the view model. onViewCreated then builds the
 * adapters, starts the first load for the account id and attaches the observers. Those observers,
 * the refresh and scroll listeners and the click handlers each receive this fragment, so they work
 * through its public binding, view model, adapters and backing lists. The binding and view model
 * must exist before onViewCreated runs, and the fragment lifecycle ensures this by calling
 * onCreateView first.
 */
package ir.ralteria.tamukandroidclient.ui.super_app.user_account.wallet.transactions;

import views.ViewFinder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.UiEventHandler;
import app.resume.model.ResumeAccountInfo;
import app.superapp.account.FragmentRefreshCallback;
import app.bravitia.R;
import app.bravitia.callbacks.ClickListener;
import app.cache2.AppUtils;
import app.ui.profile.ClickDispatcher;
import app.wallet.transactions.TransactionsRefreshListener;
import app.wallet.transactions.TransactionsScrollListener;
import app.wallet.transactions.TransactionsViewModel;

import accounts.all_accounts.support.FragmentCallback;
import accounts.ui.TransactionsAdapter;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaPrimaryLightBorderedButton;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;

import java.util.ArrayList;

import sections.HeaderAdapter;
import sections.LabelAdapter;

import databinding.FragmentTransactionsBinding;

import realaccount.callbacks.FragmentActionListener;

public class TransactionsFragment extends Fragment {

    public static final int DEFAULT_INT = 0;
    public FragmentTransactionsBinding binding;
    public TransactionsViewModel viewModel;

    /**
     * The three adapters are built over the three final lists, so any change to a list's contents
     * changes what the matching adapter shows. The list instances themselves are never replaced.
     */
    public TransactionsAdapter cardsAdapter;
    public final ArrayList<ResumeAccountInfo> cards = new ArrayList<>();

    public LabelAdapter labelAdapter;
    public final ArrayList<String> labels = new ArrayList<>();

    public HeaderAdapter headerAdapter;
    public final ArrayList<String> headers = new ArrayList<>();

    /**
     * The account whose transactions are loaded; it stays empty when the fragment has no
     * arguments.
     */
    public String accountId = "";


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {

        // Inflates with the fragment's own inflater rather than the passed one, and does not
        // attach to container, because the fragment manager adds the returned root itself.
        View view = getLayoutInflater().inflate(R.layout.fragment_transactions, container, false);
        // id always holds the view currently being looked up, so when a lookup returns null the
        // exception below names that view. Views are checked in a fixed order, and the first
        // missing one is reported.
        int id = R.id.btn_charge_wallet;
        BravitiaPrimaryLightBorderedButton btnChargeWallet = (BravitiaPrimaryLightBorderedButton) ViewFinder.findChildViewById(view, R.id.btn_charge_wallet);
        if (btnChargeWallet != null) {
            id = R.id.cards_recycler;
            RecyclerView cardsRecycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.cards_recycler);
            if (cardsRecycler != null) {
                id = R.id.empty_lay;
                // The empty-state text must exist in the layout, but it is not passed to the
                // binding.
                if ((TextView) ViewFinder.findChildViewById(view, R.id.empty_lay) != null) {
                    id = R.id.error_lay;
                    BravitiaErrorScreen errorLay = (BravitiaErrorScreen) ViewFinder.findChildViewById(view, R.id.error_lay);
                    if (errorLay != null) {
                        id = R.id.ic_verify;
                        ImageView icVerify = (ImageView) ViewFinder.findChildViewById(view, R.id.ic_verify);
                        if (icVerify != null) {
                            id = R.id.profile_circle;
                            BravitiaProfileCircle profileCircle = (BravitiaProfileCircle) ViewFinder.findChildViewById(view, R.id.profile_circle);
                            if (profileCircle != null) {
                                id = R.id.refresh_lay;
                                SwipeRefreshLayout refreshLay = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.refresh_lay);
                                if (refreshLay != null) {
                                    id = R.id.txt_name;
                                    TextView txtName = (TextView) ViewFinder.findChildViewById(view, R.id.txt_name);
                                    if (txtName != null) {
                                        id = R.id.txt_wallet_balance;
                                        TextView txtWalletBalance = (TextView) ViewFinder.findChildViewById(view, R.id.txt_wallet_balance);
                                        if (txtWalletBalance != null) {
                                            // The root is cast to LinearLayoutCompat, so the
                                            // layout's top element must be one.
                                            binding = new FragmentTransactionsBinding((LinearLayoutCompat) view, btnChargeWallet,
                                                    cardsRecycler, errorLay, icVerify, profileCircle, refreshLay, txtName,
                                                    txtWalletBalance);
                                            // Scoped to this fragment, so loaded transactions
                                            // survive configuration changes but are not shared
                                            // with other fragments.
                                            viewModel = new ViewModelProvider(this).get(TransactionsViewModel.class);

                                            return binding.root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent; getResourceName turns the numeric id into
        // its full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every argument has a default, so a partial bundle still fills the header. With no bundle
        // at all, the header views keep their layout values.
        Bundle bundle = getArguments();
        if (bundle != null) {
            accountId = bundle.getString("account_id_key", "");
            String profileImageUrl = bundle.getString("profile_image_url", "");
            String name = bundle.getString("name", "");
            int balance = bundle.getInt("balance", DEFAULT_INT);
            boolean isSpecial = bundle.getBoolean("is_special", false);

            binding.profileCircle.bind(name, profileImageUrl);
            binding.txtName.setText(name);
            binding.icVerify.setVisibility(isSpecial ? View.VISIBLE : View.GONE);
            // The int balance goes through its decimal text to a long for
            // AppUtils.formatThousands, then the rial label is appended after a space.
            binding.txtWalletBalance.setText(AppUtils.formatThousands(Long.parseLong(String.valueOf(balance))) + " " + "ریال ");
        }

        // enable refresh
        // set refresh progress bar colors
        binding.refreshLay.setColorSchemeColors(getResources().getColor(R.color.primary), getResources().getColor(R.color.error));
        binding.refreshLay.setEnabled(true);
        // The spinner is shown at once, so the first load below already looks in progress without
        // the user pulling.
        binding.refreshLay.setRefreshing(true);

        // Configure Adapter
        headerAdapter = new HeaderAdapter(headers);
        labelAdapter = new LabelAdapter(labels, new TransactionsRefreshListener(this));
        cardsAdapter = new TransactionsAdapter(cards);
        // ConcatAdapter lays out all header rows first, then all label rows, then all transaction
        // cards.
        ConcatAdapter concatAdapter = new ConcatAdapter(headerAdapter, labelAdapter, cardsAdapter);
        binding.cardsRecycler.setAdapter(concatAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        binding.cardsRecycler.setLayoutManager(layoutManager);
        // The scroll listener gets this fragment and the same layout manager the recycler uses, so
        // it reads the recycler's real positions.
        binding.cardsRecycler.addOnScrollListener(new TransactionsScrollListener(this, layoutManager));

        // The load starts before the observers are attached. LiveData still hands each observer
        // its latest value once the view lifecycle is active, so no result is missed.
        viewModel.loadTransactions(accountId);

        // manage retry button
        binding.errorLay.setOnClickListener(new FragmentRefreshCallback(this));

        // Pull to refresh and the charge button each get a handler bound to this fragment.
        binding.refreshLay.setOnRefreshListener(new FragmentCallback(8, this));
        binding.btnChargeWallet.setOnClickListener(new ClickDispatcher(4, this));

        // fetch data (loading bar request)
        viewModel.loadingLiveData.observe(getViewLifecycleOwner(), new UiEventHandler(26, this));

        // Observers are tied to the view lifecycle owner rather than the fragment. They stop when
        // the view is destroyed, and a fresh set is added each time onViewCreated runs.
        viewModel.transactionsLiveData.observe(getViewLifecycleOwner(), new ClickListener(28, this));

        // load error
        viewModel.pageErrorLiveData.observe(getViewLifecycleOwner(), new FragmentActionListener(this, 4));
        // Errors arrive on two separate streams, one for a failing first page and one for a later
        // page, and each stream has its own handler.
        viewModel.firstPageErrorLiveData.observe(getViewLifecycleOwner(), new app.ui.profile.FragmentActionListener(8, this));

    }

    @Override
    public final void onStop() {
        super.onStop();
        // After onStop this field is null until onViewCreated builds a new adapter, so code that
        // reaches cardsAdapter in that window must allow for null.
        cardsAdapter = null;
    }

}
