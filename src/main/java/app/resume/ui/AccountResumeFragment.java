/*
 * Shows the resume loaded as type 2, the legal-account resume. onCreateView inflates the layout
 * and looks up every required view, wrapping them in a HomeScreenBinding. It also fetches the
 * fragment-scoped ResumeViewModel, or it throws a NullPointerException that names the first
 * missing view id. onViewCreated needs both binding and viewModel already set: it restores the
 * account id, styles the section cards, and hides their edit buttons and the address secondary
 * container. It then requests the resume and observes the model's data, loading, success and error
 * LiveData for the life of the view. Back presses pop the navigation back stack.
 */
package app.resume.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ViewClickListener;
import app.api.UiEventHandler;
import app.callbacks.ViewStateDispatcher;
import app.bravitia.R;
import app.bravitia.callbacks.ClickListener;
import app.util.Utils;

import category.UpdateHandler;

import com.google.android.material.card.MaterialCardView;

import views.ViewFinder;

import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;

import androidx.navigation.Navigation;

import aboutus.AboutUsErrorObserver;

import ui.binding.AboutUsBinding;
import ui.binding.AddressBinding;
import ui.binding.BusinessInfoBinding;
import ui.binding.ContactUsBinding;
import ui.binding.HomeScreenBinding;

/**
 * Built with an account id for a fresh screen; the no-argument constructor serves framework
 * recreation, and the id then comes back from the arguments.
 */
public class AccountResumeFragment extends Fragment
{
    // <editor-fold desc="Fields">
    public static final int DEFAULT_TYPE = 0;
    /**
     * Starts empty and is overwritten in onViewCreated when arguments exist; an empty id is still
     * passed to loadResume.
     */
    public String userId = "";
    /**
     * Assigned in onCreateView only after the binding succeeds; ViewModelProvider(this) ties it to
     * this fragment, so the same instance and its LiveData outlive a view rebuild.
     */
    public ResumeViewModel viewModel;
    /**
     * Null until onCreateView finds every required view; onViewCreated dereferences it without
     * checks.
     */
    public HomeScreenBinding binding;
    // </editor-fold desc="Fields">


    // <editor-fold desc="Constructor">
    public AccountResumeFragment(String userId)
    {
        // Also kept as the "user_id" argument, so a recreated fragment asks for the same account.
        this.userId = userId;
        // The argument is written at construction, before the fragment is added, which is when
        // setArguments is allowed.
        Bundle arguments = new Bundle();
        arguments.putString("user_id", userId);
        setArguments(arguments);
    }

    /**
     * Needed so the fragment manager can instantiate the fragment; userId stays empty until
     * onViewCreated reads the argument saved by the other constructor.
     */
    public AccountResumeFragment() {

    }

    // </editor-fold desc="Constructor">


    // <editor-fold desc="Methods">
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment and bind its views
        View view = getLayoutInflater().inflate(R.layout.fragment_show_legal_resume, container, false);
        // missingId is set to each top-level id just before its lookup, so when a lookup returns
        // null the final throw names that id; with address_lay absent, for example, missingId
        // already holds address_lay when the chain stops.
        int missingId = R.id.about_us;
        View aboutUsView = ViewFinder.findById(view, R.id.about_us);
        // Defaults to error_lay because a missing section error view is the one child failure that
        // never reassigns it; the other child failures overwrite it.
        int missingChildId = R.id.error_lay;
        // There are three exits. A full match returns from inside. A missing about_us skips the
        // block, and a later top-level failure breaks out; both reach the missingId throw. A
        // missing about-us child throws inside the block with missingChildId.
        bindViews:
        {
            if (aboutUsView != null) {
                // The about-us children are searched inside aboutUsView, not the whole layout, so
                // content_lay and error_lay here resolve to the section's own views although the
                // root layout also has views with those ids.
                BravitiaTextField aboutMeField = (BravitiaTextField) ViewFinder.findById(aboutUsView, R.id.about_me_field);
                if (aboutMeField != null) {
                    ConstraintLayout btnEdit = (ConstraintLayout) ViewFinder.findById(aboutUsView, R.id.btn_edit);
                    if (btnEdit != null) {
                        LinearLayout aboutUsContentLay = (LinearLayout) ViewFinder.findById(aboutUsView, R.id.content_lay);
                        if (aboutUsContentLay != null) {
                            // If this lookup returns null, missingChildId still holds its
                            // error_lay default when the section throw runs.
                            BravitiaErrorScreen aboutUsErrorLay = (BravitiaErrorScreen) ViewFinder.findById(aboutUsView, R.id.error_lay);
                            if (aboutUsErrorLay != null) {
                                ImageView icEdit = (ImageView) ViewFinder.findById(aboutUsView, R.id.ic_edit);
                                if (icEdit != null) {
                                    // This section's binding is assembled from the six views just
                                    // found, while address, business info and contact us use their
                                    // own bind factories.
                                    AboutUsBinding aboutUs = new AboutUsBinding((LinearLayout) aboutUsView, aboutMeField,
                                            btnEdit, aboutUsContentLay, aboutUsErrorLay, icEdit);
                                    // From here on every failure is reported through missingId.
                                    missingId = R.id.about_us_lay;
                                    LinearLayout aboutUsLay = (LinearLayout) ViewFinder.findById(view, R.id.about_us_lay);
                                    if (aboutUsLay != null) {
                                        missingId = R.id.address;
                                        View addressView = ViewFinder.findById(view, R.id.address);
                                        if (addressView != null) {
                                            AddressBinding address = AddressBinding.bind(addressView);
                                            missingId = R.id.address_lay;
                                            LinearLayout addressLay = (LinearLayout) ViewFinder.findById(view, R.id.address_lay);
                                            if (addressLay != null) {
                                                missingId = R.id.business_info;
                                                View businessInfoView = ViewFinder.findById(view, R.id.business_info);
                                                if (businessInfoView != null) {
                                                    BusinessInfoBinding businessInfo = BusinessInfoBinding.bind(businessInfoView);
                                                    missingId = R.id.business_info_lay;
                                                    LinearLayout businessInfoLay = (LinearLayout) ViewFinder.findById(view,
                                                            R.id.business_info_lay);
                                                    if (businessInfoLay != null) {
                                                        missingId = R.id.close_warning;
                                                        ImageView closeWarning = (ImageView) ViewFinder.findById(view, R.id.close_warning);
                                                        if (closeWarning != null) {
                                                            missingId = R.id.contact_us;
                                                            View contactUsView = ViewFinder.findById(view, R.id.contact_us);
                                                            if (contactUsView != null) {
                                                                ContactUsBinding contactUs = ContactUsBinding.bind(contactUsView);
                                                                missingId = R.id.contact_us_lay;
                                                                LinearLayout contactUsLay = (LinearLayout) ViewFinder.findById(view,
                                                                        R.id.contact_us_lay);
                                                                if (contactUsLay != null) {
                                                                    missingId = R.id.content_lay;
                                                                    LinearLayout contentLay = (LinearLayout) ViewFinder.findById(view,
                                                                            R.id.content_lay);
                                                                    if (contentLay != null) {
                                                                        missingId = R.id.error_lay;
                                                                        BravitiaErrorScreen errorLay = (BravitiaErrorScreen) ViewFinder.findById(view,
                                                                                R.id.error_lay);
                                                                        if (errorLay != null) {
                                                                            missingId = R.id.personnel_lay;
                                                                            LinearLayout personnelLay = (LinearLayout) ViewFinder.findById(view,
                                                                                    R.id.personnel_lay);
                                                                            if (personnelLay != null) {
                                                                                missingId = R.id.recycler_personnel;
                                                                                RecyclerView recyclerPersonnel = (RecyclerView) ViewFinder.findById(view,
                                                                                        R.id.recycler_personnel);
                                                                                if (recyclerPersonnel != null) {
                                                                                    missingId = R.id.recycler_work_exp;
                                                                                    RecyclerView recyclerWorkExp = (RecyclerView) ViewFinder.findById(view,
                                                                                            R.id.recycler_work_exp);
                                                                                    if (recyclerWorkExp != null) {
                                                                                        missingId = R.id.refresh_layout;
                                                                                        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findById(view,
                                                                                                R.id.refresh_layout);
                                                                                        if (refreshLayout != null) {
                                                                                            missingId = R.id.warning_lay;
                                                                                            MaterialCardView warningLay = (MaterialCardView) ViewFinder.findById(view,
                                                                                                    R.id.warning_lay);
                                                                                            if (warningLay != null) {
                                                                                                missingId = R.id.work_exp_lay;
                                                                                                LinearLayout workExpLay = (LinearLayout) ViewFinder.findById(view,
                                                                                                        R.id.work_exp_lay);
                                                                                                if (workExpLay != null) {
                                                                                                    // Every argument has passed its null check by now;
                                                                                                    // the inflated root is cast to ConstraintLayout, so
                                                                                                    // the layout's root must be one.
                                                                                                    binding = new HomeScreenBinding((ConstraintLayout) view, aboutUs,
                                                                                                            aboutUsLay, address, addressLay, businessInfo, businessInfoLay,
                                                                                                            closeWarning, contactUs, contactUsLay, contentLay, errorLay,
                                                                                                            personnelLay, recyclerPersonnel, recyclerWorkExp, refreshLayout,
                                                                                                            warningLay, workExpLay);
                                                                                                    // Created only after the binding exists, so both
                                                                                                    // fields are set together before onCreateView
                                                                                                    // returns.
                                                                                                    viewModel = new ViewModelProvider(this).get(ResumeViewModel.class);
                                                                                                    // Returns the same root view inflated above, now
                                                                                                    // held by the binding.
                                                                                                    return (ConstraintLayout) binding.root;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Reached only when a top-level lookup after about_us failed;
                                    // jumps past the child-view throw to the one naming missingId.
                                    break bindViews;
                                }
                                // Reached when icEdit is null; the earlier child failures set
                                // their own id in the else branches below.
                                missingChildId = R.id.ic_edit;
                            }
                        } else {
                            missingChildId = R.id.content_lay;
                        }
                    } else {
                        missingChildId = R.id.btn_edit;
                    }
                } else {
                    missingChildId = R.id.about_me_field;
                }
                // getResourceName gives a package:type/entry name, so a missing btn_edit yields a
                // message ending in id/btn_edit.
                String resourceName = aboutUsView.getResources().getResourceName(missingChildId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // Hit when about_us itself is absent or a later top-level lookup broke out of the block.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Read on every view creation; with arguments present but no user_id key the id becomes
        // empty, and with no arguments at all the field keeps its current value.
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getString("user_id", "");
        }
        ((SwipeRefreshLayout) binding.refreshLayout).setColorSchemeColors(
                getResources().getColor(R.color.primary), getResources().getColor(R.color.tertiary));
        ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(true);
        ((SwipeRefreshLayout) binding.refreshLayout).setEnabled(true);

        //offline warning
        if (Utils.isOffline(requireContext())) {
            ((MaterialCardView) binding.warningLay).setVisibility(View.VISIBLE);
        }
        ((BusinessInfoBinding) binding.journalCounterButtonGroup).contentLayout.setBackgroundResource(R.drawable.bg_white_no_border_radius_16cdp);
        ((AboutUsBinding) binding.profileInfoLay).getRoot().setBackgroundResource(R.drawable.bg_white_no_border_radius_16cdp);
        ((ContactUsBinding) binding.contactUsLay).getRoot().setBackgroundResource(R.drawable.bg_white_no_border_radius_16cdp);
        ((AddressBinding) binding.addressLay).getContentLayout().setBackgroundResource(R.drawable.bg_white_no_border_radius_16cdp);
        ((ConstraintLayout) ((BusinessInfoBinding) binding.journalCounterButtonGroup).editButton).setVisibility(View.GONE);
        ((ConstraintLayout) ((AboutUsBinding) binding.profileInfoLay).editButton).setVisibility(View.GONE);
        ((ConstraintLayout) ((ContactUsBinding) binding.contactUsLay).btnEdit).setVisibility(View.GONE);
        ((ConstraintLayout) ((AddressBinding) binding.addressLay).secondaryContainer).setVisibility(View.GONE);
        // Type 2 makes ResumeViewModel.onResult parse a legal resume into resumeAccountData. The
        // call is made even when the offline card is visible, and in that case the model posts an
        // error message instead of sending anything.
        viewModel.loadResume(2, userId);
        binding.avatarImage.setOnClickListener(new ViewClickListener(18, this));
        ((BravitiaErrorScreen) binding.errorLay).setOnClickListener(new UpdateHandler(24, this));

        // Observers are attached after loadResume, and LiveData hands its latest value to a newly
        // active observer, so a result posted first is still delivered. getViewLifecycleOwner
        // removes them when the view is destroyed, so a rebuilt view adds no duplicates to the
        // still-living model.
        viewModel.resumeAccountData.observe(getViewLifecycleOwner(), new ViewStateDispatcher(26, this));
        // loadingState carries true while a request is out and false once its response arrives.
        viewModel.loadingState.observe(getViewLifecycleOwner(), new AboutUsErrorObserver(25, this));
        viewModel.successMessage.observe(getViewLifecycleOwner(), new UiEventHandler(19, this));
        // errorMessage receives server, parse and offline error texts from the model.
        viewModel.errorMessage.observe(getViewLifecycleOwner(), new ClickListener(20, this));

        //back pressed dispatcher
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            // Registered with the view lifecycle owner, so it intercepts back presses only while
            // this view exists.
            @Override
            public void handleOnBackPressed() {
                // Pops the current navigation destination rather than letting the activity handle
                // back.
                Navigation.findNavController(requireView()).popBackStack();
            }
        });

    }
    // </editor-fold desc="Methods">
}
