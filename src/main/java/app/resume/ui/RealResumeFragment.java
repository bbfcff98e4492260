/*
 * Shows the resume loaded as type 1, the kind parsed by parseRealResume, with the same flow as the
 * type-2 screen but a different layout. onCreateView resolves each required view in a single
 * null-checked chain and builds a RealResumeBinding. It also gets the fragment-scoped
 * ResumeViewModel, or it throws naming the first missing id. onViewCreated restores userId, styles
 * the section cards, and hides their edit buttons and the demands content. It then requests the
 * resume and observes the model's resume, loading, success and error LiveData for the life of the
 * view. Back presses pop the navigation stack.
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

import app.adapter.ClickDispatcher;
import app.api.UiEventHandler;
import app.callbacks.ViewStateDispatcher;
import app.bravitia.R;
import app.util.Utils;

import category.UpdateHandler;

import com.google.android.material.card.MaterialCardView;

import observers.IndexedObserver;

import views.ViewFinder;

import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;

import androidx.navigation.Navigation;

import aboutus.AboutUsErrorObserver;

import ui.binding.AboutMeBinding;
import ui.binding.DemandsBinding;
import ui.binding.PersonalInformationBinding;
import ui.binding.RealResumeBinding;
import ui.binding.SkillsBinding;

/**
 * Built with the account id to show; the no-argument constructor serves framework recreation, with
 * the id then taken from the arguments.
 */
public class RealResumeFragment extends Fragment
{

    /** The tab the resume screen opens on. */
    public static final int DEFAULT_TAB = 0;
    // <editor-fold desc="Fields">
    public String userId = "";
    /**
     * Set in onCreateView once all views are found; scoped to this fragment through
     * ViewModelProvider(this).
     */
    public ResumeViewModel viewModel;
    /**
     * Null until onCreateView succeeds; onViewCreated uses it without checks.
     */
    public RealResumeBinding binding;
    // </editor-fold desc="Fields">


    // <editor-fold desc="Constructor">
    public RealResumeFragment(String userId) {
        // Also kept as the "user_id" argument, so a recreated fragment asks for the same account.
        this.userId = userId;
        // Written at construction, before the fragment is added, when setArguments is still
        // allowed.
        Bundle arguments = new Bundle();
        arguments.putString("user_id", userId);
        setArguments(arguments);
    }

    /**
     * userId stays empty here until onViewCreated copies the user_id argument.
     */
    public RealResumeFragment() {

    }
    // </editor-fold desc="Constructor">


    // <editor-fold desc="Methods">
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment and bind its views
        View view = getLayoutInflater().inflate(R.layout.fragment_show_real_resume, container, false);
        // Each lookup first stores its id in missingId, so the throw at the end names the first
        // view that came back null; a layout without skills_lay, for example, stops with missingId
        // equal to skills_lay.
        int missingId = R.id.about_me;
        View aboutMeView = ViewFinder.findById(view, R.id.about_me);
        // All top-level views are found from the inflated root, and a null one stops the chain at
        // once.
        if (aboutMeView != null) {
            // The about-me section goes to its own bind factory; unlike the type-2 screen, no
            // section children are checked one by one here.
            AboutMeBinding aboutMe = AboutMeBinding.bind(aboutMeView);
            missingId = R.id.about_me_lay;
            LinearLayout aboutMeLay = (LinearLayout) ViewFinder.findById(view, R.id.about_me_lay);
            if (aboutMeLay != null) {
                missingId = R.id.close_warning;
                ImageView closeWarning = (ImageView) ViewFinder.findById(view, R.id.close_warning);
                if (closeWarning != null) {
                    missingId = R.id.content_lay;
                    LinearLayout contentLay = (LinearLayout) ViewFinder.findById(view, R.id.content_lay);
                    if (contentLay != null) {
                        missingId = R.id.demands;
                        View demandsView = ViewFinder.findById(view, R.id.demands);
                        if (demandsView != null) {
                            DemandsBinding demands = DemandsBinding.bind(demandsView);
                            missingId = R.id.demands_lay;
                            LinearLayout demandsLay = (LinearLayout) ViewFinder.findById(view, R.id.demands_lay);
                            if (demandsLay != null) {
                                missingId = R.id.edu_lay;
                                LinearLayout eduLay = (LinearLayout) ViewFinder.findById(view, R.id.edu_lay);
                                if (eduLay != null) {
                                    missingId = R.id.error_lay;
                                    BravitiaErrorScreen errorLay = (BravitiaErrorScreen) ViewFinder.findById(view, R.id.error_lay);
                                    if (errorLay != null) {
                                        missingId = R.id.personal_information;
                                        View personalInformationView = ViewFinder.findById(view, R.id.personal_information);
                                        if (personalInformationView != null) {
                                            PersonalInformationBinding personalInformation =
                                                    PersonalInformationBinding.bind(personalInformationView);
                                            missingId = R.id.personal_information_lay;
                                            // personal_information_lay must exist, yet the binding
                                            // built below does not keep it.
                                            if ((LinearLayout) ViewFinder.findById(view, R.id.personal_information_lay) != null) {
                                                missingId = R.id.recycler_edu;
                                                RecyclerView recyclerEdu = (RecyclerView) ViewFinder.findById(view, R.id.recycler_edu);
                                                if (recyclerEdu != null) {
                                                    missingId = R.id.recycler_work_exp;
                                                    RecyclerView recyclerWorkExp = (RecyclerView) ViewFinder.findById(view,
                                                            R.id.recycler_work_exp);
                                                    if (recyclerWorkExp != null) {
                                                        missingId = R.id.refresh_layout;
                                                        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findById(view,
                                                                R.id.refresh_layout);
                                                        if (refreshLayout != null) {
                                                            missingId = R.id.skills;
                                                            View skillsView = ViewFinder.findById(view, R.id.skills);
                                                            if (skillsView != null) {
                                                                SkillsBinding skills = SkillsBinding.bind(skillsView);
                                                                missingId = R.id.skills_lay;
                                                                LinearLayout skillsLay = (LinearLayout) ViewFinder.findById(view,
                                                                        R.id.skills_lay);
                                                                if (skillsLay != null) {
                                                                    missingId = R.id.warning_lay;
                                                                    MaterialCardView warningLay = (MaterialCardView) ViewFinder.findById(view,
                                                                            R.id.warning_lay);
                                                                    if (warningLay != null) {
                                                                        missingId = R.id.work_exp_lay;
                                                                        LinearLayout workExpLay = (LinearLayout) ViewFinder.findById(view,
                                                                                R.id.work_exp_lay);
                                                                        if (workExpLay != null) {
                                                                            // The root is cast to ConstraintLayout; every other
                                                                            // argument has passed its null check.
                                                                            binding = new RealResumeBinding((ConstraintLayout) view, aboutMe,
                                                                                    aboutMeLay, closeWarning, contentLay, demands, demandsLay,
                                                                                    eduLay, errorLay, personalInformation, recyclerEdu,
                                                                                    recyclerWorkExp, refreshLayout, skills, skillsLay,
                                                                                    warningLay, workExpLay);
                                                                            // Obtained only on the success path, so binding and
                                                                            // viewModel are set together before onViewCreated
                                                                            // runs.
                                                                            viewModel = new ViewModelProvider(this).get(ResumeViewModel.class);

                                                                            // Returns the inflated root, now held by the
                                                                            // binding.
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup; getResourceName gives a package:type/entry string,
        // ending for example in id/demands when the demands section is missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Read on every view creation; without a user_id key the id falls back to empty, and with
        // no arguments the field keeps its value.
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getString("user_id", "");
        }
        // Spinner colors come from the app's primary and tertiary color resources.
        binding.refreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.primary), getResources().getColor(R.color.tertiary));
        // The spinner shows from the start of the first load, and swipe refresh is enabled too.
        binding.refreshLayout.setRefreshing(true);
        binding.refreshLayout.setEnabled(true);

        //offline warning
        if (Utils.isOffline(requireContext())) {
            // Turned visible only when offline; the load below still runs, and the model then
            // reports the missing connection.
            binding.warningLay.setVisibility(View.VISIBLE);
        }
        // The three cards get the same rounded white background; about me, personal information
        // and skills also lose their edit buttons.
        binding.personalInformation.rootLayout.setBackgroundResource(R.drawable.bg_white_no_border_radius_16cdp);
        ((LinearLayout) binding.aboutMe.rootLayout).setBackgroundResource(R.drawable.bg_white_no_border_radius_16cdp);
        binding.skills.rootLayout.setBackgroundResource(R.drawable.bg_white_no_border_radius_16cdp);
        binding.personalInformation.editButton.setVisibility(View.GONE);
        ((ConstraintLayout) binding.aboutMe.editButton).setVisibility(View.GONE);
        binding.skills.editButton.setVisibility(View.GONE);
        ((ConstraintLayout) binding.demands.contentLayout).setVisibility(View.GONE);
        // Type 1 makes ResumeViewModel.onResult parse with parseRealResume and post to resumeData,
        // the LiveData observed below.
        viewModel.loadResume(1, userId);
        binding.closeWarning.setOnClickListener(new ClickDispatcher(25, this));
        binding.errorLay.setOnClickListener(new IndexedObserver(26, this));


        // Registered after loadResume, yet a value posted earlier still arrives because LiveData
        // delivers its latest value when an observer becomes active; the view lifecycle owner
        // detaches these with the view.
        viewModel.resumeData.observe(getViewLifecycleOwner(), new UpdateHandler(25, this));
        // loadingState is true while the request is out and false once its response is handled.
        viewModel.loadingState.observe(getViewLifecycleOwner(), new ViewStateDispatcher(27, this));
        viewModel.successMessage.observe(getViewLifecycleOwner(), new AboutUsErrorObserver(26, this));
        // errorMessage carries server, parse and offline error texts.
        viewModel.errorMessage.observe(getViewLifecycleOwner(), new UiEventHandler(20, this));


        //back pressed dispatcher
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            // Active only while the view exists; pops this destination from the navigation stack
            // instead of the activity's default back handling.
            @Override
            public void handleOnBackPressed() {
                Navigation.findNavController(requireView()).popBackStack();
            }
        });

    }


    // </editor-fold desc="Methods">

}
