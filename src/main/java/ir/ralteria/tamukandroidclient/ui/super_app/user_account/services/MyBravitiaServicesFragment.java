/*
 * Shows the user's services in five category sections (biz, job, edu, ads, shop). onCreateView
 * checks that every child view exists, wraps each section's included layout in a
 * TagsAccountBinding, and gets two activity-scoped view models. onViewCreated gives each section
 * its icon and label, attaches click listeners and registers observers on servicesViewModel's
 * LiveData, all tied to the view lifecycle. Those listener and observer objects each receive this
 * fragment, whose adapters, lists and flag are public fields. A back press navigates up.
 */
package ir.ralteria.tamukandroidclient.ui.super_app.user_account.services;

import views.ViewFinder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.common.ActionClickListener;

import accounts.ui.LegalAccountAdapter;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bravitia.R;


import app.home.model.CategoryItem;

import app.ui.profile.ClickDispatcher;

import compat.ContextCompatHelper;

import ui.binding.MyBravitiaServicesBinding;
import ui.binding.TagsAccountBinding;

import app.ui.buttons.ClickRouter;

import dialogs.ViewClickListener;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaSecondaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;

import java.util.ArrayList;

import app.bravitia.callbacks.ClickListener;

import app.model4.ProfileData;

import accounts.ServicesBranchObserver;
import accounts.ServicesChipsObserver;
import accounts.ServicesErrorObserver;
import accounts.ServicesFirstCategoryObserver;
import accounts.ServicesRefreshListener;
import accounts.ServicesSecondCategoryObserver;
import accounts.ServicesThirdCategoryObserver;

import androidx.navigation.Navigation;

import app.ui.buttons.ClickRouter;

import accounts.all_accounts.support.AccountsViewModel;

public class MyBravitiaServicesFragment extends Fragment {

    public static final int DEFAULT_CODE = 0;

    public MyBravitiaServicesBinding binding;
    /**
     * Both view models come from requireActivity(), so they are shared with other fragments in the
     * same activity and outlive this fragment's view. The two AccountsViewModel classes live in
     * different packages, so this field's type is written out in full.
     */
    public accounts.AccountsViewModel servicesViewModel;
    public AccountsViewModel sharedViewModel;

    public LegalAccountAdapter bizAdapter, jobAdapter, eduAdapter, adsAdapter, shopAdapter;
    /**
     * The lists are final, so their references never change; any update happens in place.
     */
    public final ArrayList<CategoryItem> bizServiceList = new ArrayList<>();
    public final ArrayList<CategoryItem> jobServiceList = new ArrayList<>();
    public final ArrayList<CategoryItem> eduServiceList = new ArrayList<>();
    public final ArrayList<CategoryItem> adsServiceList = new ArrayList<>();
    public final ArrayList<CategoryItem> shopServiceList = new ArrayList<>();
    public final ArrayList<CategoryItem> shopServiceItems = new ArrayList<>();

    public final ArrayList<ProfileData> bizAccounts = new ArrayList<>();
    public final ArrayList<ProfileData> jobAccounts = new ArrayList<>();
    public final ArrayList<ProfileData> eduAccounts = new ArrayList<>();
    public final ArrayList<ProfileData> adsAccounts = new ArrayList<>();
    public final ArrayList<ProfileData> shopAccounts = new ArrayList<>();
    public boolean loaded = false;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_my_bravitia_services, container, false);
        // Keeps the ID of the most recent lookup so the exception can name the missing view.
        int id;
        // Every required view must be present; the first missing one ends up in the exception below
        missingId:
        {
            // Each included section is checked for null as a plain View before TagsAccountBinding
            // wraps it, so a missing section is reported by its own ID.
            id = R.id.ads_field;
            View adsView = ViewFinder.findChildViewById(view, id);
            if (adsView == null) break missingId;
            TagsAccountBinding adsField = TagsAccountBinding.bindAccountView(adsView);
            id = R.id.biz_field;
            View bizView = ViewFinder.findChildViewById(view, id);
            if (bizView == null) break missingId;
            TagsAccountBinding bizField = TagsAccountBinding.bindAccountView(bizView);
            id = R.id.content_lay;
            LinearLayout contentLay = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (contentLay == null) break missingId;
            id = R.id.edu_field;
            View eduView = ViewFinder.findChildViewById(view, id);
            if (eduView == null) break missingId;
            TagsAccountBinding eduField = TagsAccountBinding.bindAccountView(eduView);
            id = R.id.error_lay;
            BravitiaErrorScreen errorScreen = (BravitiaErrorScreen) ViewFinder.findChildViewById(view, id);
            if (errorScreen == null) break missingId;
            id = R.id.job_field;
            View jobView = ViewFinder.findChildViewById(view, id);
            if (jobView == null) break missingId;
            TagsAccountBinding jobField = TagsAccountBinding.bindAccountView(jobView);
            id = R.id.refresh_lay;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, id);
            if (refreshLayout == null) break missingId;
            id = R.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) ViewFinder.findChildViewById(view, id);
            if (scrollView == null) break missingId;
            id = R.id.services_lay;
            LinearLayout servicesLay = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (servicesLay == null) break missingId;
            id = R.id.shop_field;
            View shopView = ViewFinder.findChildViewById(view, id);
            if (shopView == null) break missingId;
            TagsAccountBinding shopField = TagsAccountBinding.bindAccountView(shopView);
            id = R.id.txt_more_about_bravitia_services_link;
            TextView moreLink = (TextView) ViewFinder.findChildViewById(view, id);
            if (moreLink == null) break missingId;

            binding = new MyBravitiaServicesBinding((ConstraintLayout) view, adsField, bizField, contentLay, eduField,
                    errorScreen, jobField, refreshLayout, scrollView, servicesLay, shopField, moreLink);

            // The view models are fetched only on the success path, so a missing view throws
            // before they are set. Either way they are set before onViewCreated registers
            // observers on them.
            servicesViewModel = new ViewModelProvider(requireActivity()).get(accounts.AccountsViewModel.class);
            sharedViewModel = new ViewModelProvider(requireActivity()).get(AccountsViewModel.class);

            // binding.root is the inflated view, cast to ConstraintLayout when the binding was
            // built.
            return binding.root;
        }
        // Reached only through a break, with id holding the first lookup that returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set up refresh layout colors and initial state
        binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.primary), getResources().getColor(R.color.error));
        binding.refreshLayout.setEnabled(true);

        // Each section's spinnerArrow image is replaced with its category's service icon.
        binding.bizField.spinnerArrow.setImageDrawable(ContextCompatHelper.getDrawable(requireContext(), R.drawable.icon_bravitia_services_biz));
        binding.jobField.spinnerArrow.setImageDrawable(ContextCompatHelper.getDrawable(requireContext(), R.drawable.icon_bravitia_services_job));
        binding.eduField.spinnerArrow.setImageDrawable(ContextCompatHelper.getDrawable(requireContext(), R.drawable.icon_bravitia_services_edu));
        binding.adsField.spinnerArrow.setImageDrawable(ContextCompatHelper.getDrawable(requireContext(), R.drawable.icon_bravitia_services_ads));
        binding.shopField.spinnerArrow.setImageDrawable(ContextCompatHelper.getDrawable(requireContext(), R.drawable.icon_bravitia_services_shop));

        // The section labels are fixed literals, not string resources.
        binding.bizField.allTagsText.setText("کسب و کار");
        binding.jobField.allTagsText.setText("کاریابی");
        binding.eduField.allTagsText.setText("آموزش");
        binding.adsField.allTagsText.setText("تبلیغات");
        binding.shopField.allTagsText.setText("فروشندگان");

        // This refresh listener is a separate ServicesRefreshListener instance from the one that
        // observes adsServices below.
        binding.refreshLayout.setOnRefreshListener(new ServicesRefreshListener(this));

        binding.errorScreen.setOnClickListener(new ViewClickListener(7, this));

        // The link and each of the five section buttons set below get a listener holding this
        // fragment. Each section's brothersLayout is cast to BravitiaSecondaryDarkButton, so the
        // included layout must use that class there.
        binding.moreLink.setOnClickListener(new ActionClickListener(13, this));

        ((BravitiaSecondaryDarkButton) binding.bizField.brothersLayout).setOnClickListener(new app.ui.account.ActionClickListener(7, this));
        ((BravitiaSecondaryDarkButton) binding.jobField.brothersLayout).setOnClickListener(new app.adapter.ViewClickListener(28, this));
        ((BravitiaSecondaryDarkButton) binding.eduField.brothersLayout).setOnClickListener(new account.ClickDispatcher(5, this));
        ((BravitiaSecondaryDarkButton) binding.adsField.brothersLayout).setOnClickListener(new ClickRouter(6, this));
        ((BravitiaSecondaryDarkButton) binding.shopField.brothersLayout).setOnClickListener(new ClickDispatcher(3, this));

        // Observers use the view lifecycle owner, so they detach when the view is destroyed and
        // are added again when it is rebuilt, while the activity-scoped view model keeps its
        // values. Several observer classes are reused with different integer arguments for
        // different LiveData.
        servicesViewModel.loading.observe(getViewLifecycleOwner(), new ServicesChipsObserver(this, 1));
        servicesViewModel.submitting.observe(getViewLifecycleOwner(), new ServicesErrorObserver(this, 1));
        servicesViewModel.addMessage.observe(getViewLifecycleOwner(), new ServicesBranchObserver(this, 0));
        servicesViewModel.detailsMessage.observe(getViewLifecycleOwner(), new ServicesErrorObserver(this, 0));
        servicesViewModel.shortListLive.observe(getViewLifecycleOwner(), new ServicesChipsObserver(this, 0));
        servicesViewModel.adsServices.observe(getViewLifecycleOwner(), new ServicesRefreshListener(this));
        servicesViewModel.bizServices.observe(getViewLifecycleOwner(), new ServicesFirstCategoryObserver(this));
        servicesViewModel.eduServices.observe(getViewLifecycleOwner(), new ServicesThirdCategoryObserver(this));
        servicesViewModel.jobServices.observe(getViewLifecycleOwner(), new ServicesSecondCategoryObserver(this));
        servicesViewModel.shopServices.observe(getViewLifecycleOwner(), new ServicesBranchObserver(this, 1));

        // Created enabled, so once added it handles every back press while the view exists,
        // navigating up from this fragment's view.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                Navigation.findNavController(MyBravitiaServicesFragment.this.requireView()).navigateUp();
            }
        };
        // Tied to the view lifecycle owner, so the callback is removed with the view and not left
        // on the activity's dispatcher.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
    }

    /**
     * Uses requireContext, so it throws if the fragment is not attached.
     */
    public final void showToast(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

}
