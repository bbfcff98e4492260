/*
 * Builds the screen that lists a user's accounts, invitations and options to create new accounts.
 * onCreateView inflates the layout, checks that the recycler and refresh views exist, and gets an
 * AccountsViewModel scoped to the activity. onViewCreated joins four adapters into one
 * ConcatAdapter, so a single RecyclerView shows labels, invitation items, personal profiles and
 * two fixed create entries in that order. The three list fields are the adapters' backing data.
 * Each refresh listener and each observer on the view model's live data is given this fragment.
 */
package ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.all_accounts;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bravitia.R;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.UserAccountFragment;

import java.util.ArrayList;

import accounts.all_accounts.support.AccountActionCallback;
import accounts.all_accounts.support.AccountsFragmentHolder;
import accounts.all_accounts.support.AccountsViewModel;
import accounts.all_accounts.support.FragmentCallback;
import accounts.all_accounts.support.RetryCallback;

import accounts.ui.CreateAccountAdapter;
import accounts.ui.InvitationAdapter;
import accounts.ui.UserAccountAdapter;

import ui.binding.RecyclerRefreshBinding;

import app.api.UiEventHandler;

import sections.LabelAdapter;

import app.model4.CreateAccountItem;
import app.model4.ProfileData;
import app.model4.ResponseWrapper;

import refresh.RefreshListener;

import category.UpdateHandler;

import app.bravitia.callbacks.CallbackDispatcher;
import observers.StateObserver;

import updates.UpdateObserver;

import views.ViewFinder;

public class MyBravitiaAccountsFragment extends Fragment {

    public static final int INITIAL_STATE = 0;
    /**
     * Set in onCreateView and read in onViewCreated, so it is only usable after the view has been
     * created.
     */
    public RecyclerRefreshBinding binding;
    /**
     * Comes from the activity's ViewModelProvider, so fragments of the same activity share it and
     * it outlives this fragment's view.
     */
    public AccountsViewModel viewModel;
    public InvitationAdapter accountsAdapter;
    public UserAccountAdapter personalAdapter;
    public LabelAdapter textAdapter;
    public UserAccountFragment parentAccountFragment;
    /**
     * The three lists are handed to the adapters in onViewCreated. Being final, these fields
     * always point to the same list objects the adapters were given.
     */
    public final ArrayList<ProfileData> personalItems = new ArrayList<>();
    public final ArrayList<ResponseWrapper> accountItems = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_bravitia_accounts, container, false);
        // Holds the id of the child that is looked up next, reported if it is missing.
        int missingId = R.id.recycler;
        // A null result means the layout lacks the child, which drops through to the exception at
        // the end.
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recycler);
        if (recyclerView != null) {
            missingId = R.id.refresh_lay;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.refresh_lay);
            if (swipeRefresh != null) {
                // Built with variant 0 from the root and the two required children.
                binding = new RecyclerRefreshBinding((ConstraintLayout) view, recyclerView, swipeRefresh, 0);
                // Scoped to the activity, not the fragment, so cached accounts survive when this
                // fragment's view is recreated.
                viewModel = new ViewModelProvider(requireActivity()).get(AccountsViewModel.class);
                RecyclerRefreshBinding currentBinding = binding;
                ConstraintLayout root;
                // Either case yields the binding's root view, which becomes the fragment's view.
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
        // missingId names the last child looked up. For example, if the recycler is found but
        // refresh_lay is not, the message names refresh_lay.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.swipeRefresh.setColorSchemeColors(
                getResources().getColor(R.color.primary),
                getResources().getColor(R.color.error));
        // Requires this fragment to sit inside a NavHostFragment whose own parent is a
        // UserAccountFragment; any other parent fails the cast.
        parentAccountFragment = (UserAccountFragment) ((NavHostFragment) getParentFragment()).getParentFragment();

        // An empty cache triggers a fetch. Otherwise the cached list is posted again. postValue
        // delivers later on the main thread, and LiveData gives its latest value to observers
        // added afterwards, so the observer registered below still rebuilds the list without a new
        // request.
        if (viewModel.accounts.isEmpty()) viewModel.fetchInvitations();
        else viewModel.accountsLiveData.postValue(viewModel.accounts);


        textAdapter = new LabelAdapter(titles, new RetryCallback(MyBravitiaAccountsFragment.this));
        personalAdapter = new UserAccountAdapter(personalItems, new AccountActionCallback(MyBravitiaAccountsFragment.this));
        accountsAdapter = new InvitationAdapter(accountItems, new FragmentCallback(0, MyBravitiaAccountsFragment.this));
        // Two fixed entries, tagged 1 and 2 and built from string resources, always form the last
        // section of the list.
        ArrayList<CreateAccountItem> createItems = new ArrayList<>();
        createItems.add(new CreateAccountItem(
                getString(R.string.create_a_real_personal_account),
                getString(R.string.real_account_description),
                1
        ));
        createItems.add(new CreateAccountItem(
                getString(R.string.create_legal_corporate_account),
                getString(R.string.legal_account_description),
                2
        ));
        CreateAccountAdapter createAccountAdapter = new CreateAccountAdapter(createItems, new AccountsFragmentHolder(this));

        // Adapter order is on-screen order: labels, invitations, personal accounts, then the
        // create entries.
        ConcatAdapter accountsConcatAdapter = new ConcatAdapter(textAdapter, accountsAdapter, personalAdapter, createAccountAdapter);
        binding.recyclerView.setAdapter(accountsConcatAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.swipeRefresh.setOnRefreshListener(new RefreshListener(29, this));

        // Observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed and are not doubled when it is recreated.
        viewModel.accountsLiveData.observe(getViewLifecycleOwner(), new UiEventHandler(23, this));
        viewModel.invitationsLiveData.observe(getViewLifecycleOwner(), new StateObserver(25, this));
        viewModel.loading.observe(getViewLifecycleOwner(), new CallbackDispatcher(27, this));
        viewModel.message.observe(getViewLifecycleOwner(), new UpdateObserver(28, this));
        viewModel.errorMessage.observe(getViewLifecycleOwner(), new UpdateHandler(27, this));
    }
}
