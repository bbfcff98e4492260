/*
 * Builds the form screen for creating or editing a job ad. onCreateView inflates the layout,
 * checks that every required child view exists and wraps them in a ProfileFormBinding2. It also
 * obtains a fragment-scoped EmploymentAdViewModel and an activity-scoped MyAdsViewModel.
 * onViewCreated then reads an optional ad id from the arguments, fills the profile header from
 * stored preferences, attaches each chip sheet to one of the fragment's selection lists, and
 * registers click handlers and LiveData observers. buildAdRequest later gathers those lists and
 * the text fields into a ResumeProfile, and showMessage reports errors as a snackbar; binding and
 * both view models must already be set by onCreateView before any of this runs.
 */
package ir.ralteria.tamukandroidclient.ui.job.add_edit_advertise;

import views.ViewFinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.bravitia.R;

import ad.editor.EmploymentAdViewModel;
import ad.editor.JobAdChipsListener;

import app.adapter.ClickDispatcher;
import app.adapter.BravitiaClickDispatcher;
import ui.binding.ProfileFormBinding2;
import app.api.UiEventHandler;
import aboutus.AboutUsErrorObserver;
import app.callbacks.ViewStateDispatcher;
import observers.IndexedObserver;
import network.NetworkUtils;
import app.home.model.CategoryItem;
import app.jobad.shared.MyAdsViewModel;
import androidx.navigation.Navigation;
import category.UpdateHandler;
import app.jobad.request.ResumeProfile;
import app.bravitia.callbacks.CallbackDispatcher;
import results.ResultObserver;
import app.cache2.SnackbarHelper;
import app.cache2.UserPrefs;
import app.cache2.ViewUtils;

import com.google.android.material.card.MaterialCardView;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.other.BravitiaFormsHeader;
import ir.ralteria.tamukandroidclient.gui.tags.BravitiaTag;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;

import java.util.ArrayList;

public class AddEditJobAdFragment extends Fragment {

    public static final int DEFAULT_TYPE = 0;
    public ProfileFormBinding2 binding;
    public EmploymentAdViewModel viewModel;
    public MyAdsViewModel sharedViewModel;
    /**
     * Selections for the chip sheet on binding.sixthRow, paired with viewModel.provinces as the
     * available items; buildAdRequest sends this list as skills.
     */
    public final ArrayList<CategoryItem> benefitItems = new ArrayList<>();
    /**
     * Selections for the binding.placesChips sheet, paired with viewModel.cities; buildAdRequest
     * sends this list as tags.
     */
    public final ArrayList<CategoryItem> placeItems = new ArrayList<>();

    /**
     * Selections for the binding.eighthInput sheet, paired with viewModel.experienceLevels;
     * buildAdRequest converts it with NetworkUtils.toCodeList into experiences.
     */
    public final ArrayList<CategoryItem> partnershipItems = new ArrayList<>();

    /**
     * Selections for the binding.seventhInput sheet, paired with viewModel.jobTypes and the only
     * sheet given a max of 1; buildAdRequest converts it with NetworkUtils.toStringList into
     * educations.
     */
    public final ArrayList<CategoryItem> fieldItems = new ArrayList<>();

    /**
     * Selections for the binding.positionChips sheet, paired with viewModel.jobCategories;
     * buildAdRequest converts it with NetworkUtils.toLabelList into certificates.
     */
    public final ArrayList<CategoryItem> positionItems = new ArrayList<>();

    /**
     * Stays empty unless the arguments carry a non-empty id_key; only a non-empty value triggers
     * fetchAd, and buildAdRequest sends whatever value it holds as advertiseId.
     */
    public String adId = "";

    /**
     * The fragment's own selectedItems list is both what the sheet displays and what the
     * JobAdChipsListener receives, along with availableItems and max. As a result, the list that
     * buildAdRequest later reads is the same object the sheet was given.
     */
    public final void setupChipSheet(
            BravitiaChipsViewWithBottomActionSheet sheet,
            ArrayList availableItems,
            ArrayList selectedItems,
            int max
    ) {
        sheet.setItems(selectedItems, new JobAdChipsListener(AddEditJobAdFragment.this, sheet, max, selectedItems, availableItems));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment framework adds the returned view to container
        // itself.
        View view = getLayoutInflater().inflate(R.layout.fragment_add_edit_job_ad, container, false);

        // Every required view must be present; the first missing one is reported below
        int missingId;
        // Each lookup first records its id in missingId and then breaks out of the labeled block
        // on null, so control reaches the throw with the id of the first absent view. For example,
        // if cancel is missing, about_field and buttons_lay succeed, missingId is R.id.cancel, and
        // the exception names that resource.
        bindViews:
        {
            missingId = R.id.about_field;
            BravitiaEditText aboutField = (BravitiaEditText) ViewFinder.findChildViewById(view, R.id.about_field);
            if (aboutField == null) break bindViews;

            missingId = R.id.buttons_lay;
            LinearLayout buttonsLay = (LinearLayout) ViewFinder.findChildViewById(view, R.id.buttons_lay);
            if (buttonsLay == null) break bindViews;

            missingId = R.id.cancel;
            TextView cancel = (TextView) ViewFinder.findChildViewById(view, R.id.cancel);
            if (cancel == null) break bindViews;

            missingId = R.id.close_warning;
            ImageView closeWarning = (ImageView) ViewFinder.findChildViewById(view, R.id.close_warning);
            if (closeWarning == null) break bindViews;

            missingId = R.id.content_lay;
            LinearLayout contentLay = (LinearLayout) ViewFinder.findChildViewById(view, R.id.content_lay);
            if (contentLay == null) break bindViews;

            missingId = R.id.error_lay;
            BravitiaErrorScreen errorLay = (BravitiaErrorScreen) ViewFinder.findChildViewById(view, R.id.error_lay);
            if (errorLay == null) break bindViews;

            missingId = R.id.fields_of_activity_field;
            BravitiaChipsViewWithBottomActionSheet fieldsOfActivityField =
                    (BravitiaChipsViewWithBottomActionSheet) ViewFinder.findChildViewById(view, R.id.fields_of_activity_field);
            if (fieldsOfActivityField == null) break bindViews;

            missingId = R.id.header;
            BravitiaFormsHeader header = (BravitiaFormsHeader) ViewFinder.findChildViewById(view, R.id.header);
            if (header == null) break bindViews;

            missingId = R.id.ic_verify;
            ImageView icVerify = (ImageView) ViewFinder.findChildViewById(view, R.id.ic_verify);
            if (icVerify == null) break bindViews;

            missingId = R.id.job_benefits_field;
            BravitiaChipsViewWithBottomActionSheet jobBenefitsField =
                    (BravitiaChipsViewWithBottomActionSheet) ViewFinder.findChildViewById(view, R.id.job_benefits_field);
            if (jobBenefitsField == null) break bindViews;

            missingId = R.id.my_ad_status_tags_lay;
            LinearLayout myAdStatusTagsLay = (LinearLayout) ViewFinder.findChildViewById(view, R.id.my_ad_status_tags_lay);
            if (myAdStatusTagsLay == null) break bindViews;

            missingId = R.id.phone_field;
            BravitiaEditText phoneField = (BravitiaEditText) ViewFinder.findChildViewById(view, R.id.phone_field);
            if (phoneField == null) break bindViews;

            missingId = R.id.places_field;
            BravitiaChipsViewWithBottomActionSheet placesField =
                    (BravitiaChipsViewWithBottomActionSheet) ViewFinder.findChildViewById(view, R.id.places_field);
            if (placesField == null) break bindViews;

            missingId = R.id.position_field;
            BravitiaEditText positionField = (BravitiaEditText) ViewFinder.findChildViewById(view, R.id.position_field);
            if (positionField == null) break bindViews;

            missingId = R.id.professional_position_field;
            BravitiaChipsViewWithBottomActionSheet professionalPositionField =
                    (BravitiaChipsViewWithBottomActionSheet) ViewFinder.findChildViewById(view, R.id.professional_position_field);
            if (professionalPositionField == null) break bindViews;

            missingId = R.id.profile_circle;
            BravitiaProfileCircle profileCircle = (BravitiaProfileCircle) ViewFinder.findChildViewById(view, R.id.profile_circle);
            if (profileCircle == null) break bindViews;

            missingId = R.id.progress_circular;
            ProgressBar progressCircular = (ProgressBar) ViewFinder.findChildViewById(view, R.id.progress_circular);
            if (progressCircular == null) break bindViews;

            missingId = R.id.salary_field;
            BravitiaEditText salaryField = (BravitiaEditText) ViewFinder.findChildViewById(view, R.id.salary_field);
            if (salaryField == null) break bindViews;

            missingId = R.id.save;
            TextView save = (TextView) ViewFinder.findChildViewById(view, R.id.save);
            if (save == null) break bindViews;

            missingId = R.id.tag_activation;
            BravitiaTag tagActivation = (BravitiaTag) ViewFinder.findChildViewById(view, R.id.tag_activation);
            if (tagActivation == null) break bindViews;

            missingId = R.id.tag_payment;
            BravitiaTag tagPayment = (BravitiaTag) ViewFinder.findChildViewById(view, R.id.tag_payment);
            if (tagPayment == null) break bindViews;

            missingId = R.id.tag_status;
            BravitiaTag tagStatus = (BravitiaTag) ViewFinder.findChildViewById(view, R.id.tag_status);
            if (tagStatus == null) break bindViews;

            missingId = R.id.txt_name;
            TextView txtName = (TextView) ViewFinder.findChildViewById(view, R.id.txt_name);
            if (txtName == null) break bindViews;

            missingId = R.id.types_of_partnership_field;
            BravitiaChipsViewWithBottomActionSheet typesOfPartnershipField =
                    (BravitiaChipsViewWithBottomActionSheet) ViewFinder.findChildViewById(view, R.id.types_of_partnership_field);
            if (typesOfPartnershipField == null) break bindViews;

            missingId = R.id.warning_lay;
            MaterialCardView warningLay = (MaterialCardView) ViewFinder.findChildViewById(view, R.id.warning_lay);
            if (warningLay == null) break bindViews;

            // Built only after all 25 lookups succeed; the root view is cast to LinearLayout, so
            // the layout's root must be a LinearLayout or this throws ClassCastException.
            binding = new ProfileFormBinding2(closeWarning, icVerify, (LinearLayout) view,
                    buttonsLay, contentLay, myAdStatusTagsLay, progressCircular, cancel,
                    save, txtName, warningLay, fieldsOfActivityField, jobBenefitsField,
                    placesField, professionalPositionField, typesOfPartnershipField, aboutField, phoneField,
                    positionField, salaryField, errorLay, header, tagActivation, tagPayment,
                    tagStatus, profileCircle);
            // Scoped to this fragment, so it survives configuration changes of this screen but is
            // not shared. The MyAdsViewModel on the next line is scoped to the activity, so other
            // fragments of the same activity get the same instance.
            viewModel = new ViewModelProvider(this).get(EmploymentAdViewModel.class);
            sharedViewModel = new ViewModelProvider(requireActivity()).get(MyAdsViewModel.class);

            return binding.getRoot();
        }
        // Reached only through a break; getResourceName turns the recorded id into its
        // package:type/name string for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments are null when the fragment was created without a bundle; adId then stays empty
        // and nothing is fetched.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The empty default covers an absent key, so the isEmpty check below treats a missing
            // id and an empty id alike.
            adId = bundle.getString("id_key", "");
            if (!adId.isEmpty()) {
                ((MaterialCardView) binding.footerView).setVisibility(View.VISIBLE);
                // The result arrives through the adDetails observer registered further down;
                // registering after this call still works because LiveData delivers its latest
                // value to a newly active observer.
                viewModel.fetchAd(adId);
            }
        }

        String name = UserPrefs.getProfileAccountName(requireContext());
        // A missing preference reads as false, which hides coverImage.
        boolean isPremium = UserPrefs.getPrefs(requireContext()).getBoolean("shared_pref_profile_is_special", false);
        String profileImage = UserPrefs.getProfileImage(requireContext());

        ((BravitiaProfileCircle) binding.profileCircle).bind(name, profileImage);
        binding.errorLabel.setText(name);
        binding.coverImage.setVisibility(isPremium ? View.VISIBLE : View.GONE);

        // Wire up chip sheets
        setupChipSheet((BravitiaChipsViewWithBottomActionSheet) binding.sixthRow, viewModel.provinces, benefitItems, 2);
        setupChipSheet((BravitiaChipsViewWithBottomActionSheet) binding.positionChips, viewModel.jobCategories, positionItems, 2);
        setupChipSheet((BravitiaChipsViewWithBottomActionSheet) binding.placesChips, viewModel.cities, placeItems, 2);
        setupChipSheet((BravitiaChipsViewWithBottomActionSheet) binding.eighthInput, viewModel.experienceLevels, partnershipItems, 2);
        setupChipSheet((BravitiaChipsViewWithBottomActionSheet) binding.seventhInput, viewModel.jobTypes, fieldItems, 1);

        binding.avatarImage.setOnClickListener(new BravitiaClickDispatcher(24, this));
        binding.submitBtn.setOnClickListener(new ClickDispatcher(17, this));

        // Both this button and the back-press callback below call navigateUp, so either way the
        // screen is left the same way.
        binding.backButton.setOnClickListener(v -> Navigation.findNavController(requireView()).navigateUp());
        ((BravitiaErrorScreen) binding.retryButton).setOnClickListener(new IndexedObserver(8, this));

        // Every observer is bound to the view lifecycle owner, so it stops receiving updates when
        // the view is destroyed and is not added twice when the view is recreated while the
        // fragment instance survives.
        viewModel.adDetails.observe(getViewLifecycleOwner(), new UpdateHandler(7, this));
        viewModel.isLoadingAd.observe(getViewLifecycleOwner(), new ViewStateDispatcher(8, this));
        viewModel.isSaving.observe(getViewLifecycleOwner(), new AboutUsErrorObserver(6, this));
        viewModel.dialogError.observe(getViewLifecycleOwner(), new UiEventHandler(4, this));
        viewModel.pageError.observe(getViewLifecycleOwner(), new ResultObserver(6, this));
        viewModel.submittedAd.observe(getViewLifecycleOwner(), new CallbackDispatcher(6, this));

        // Created enabled and tied to the view lifecycle owner, so it is removed along with the
        // view; while active, it replaces the default back handling with navigateUp.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                Navigation.findNavController(requireView()).navigateUp();
            }
        });
    }

    /**
     * Reads the current text of four edit fields and the five selection lists at call time.
     * benefitItems and placeItems are assigned by reference, not copied, while the other three
     * lists are converted by NetworkUtils helpers.
     */
    public final ResumeProfile buildAdRequest() {
        ResumeProfile dto = new ResumeProfile();
        dto.advertiseId = adId;
        dto.advertiseType = 1;
        dto.userId = ((BravitiaEditText) binding.sixthInput).getText();
        dto.skills = benefitItems;
        dto.tags = placeItems;
        dto.displayName = ((BravitiaEditText) binding.salaryInput).getText();
        dto.accountType = ((BravitiaEditText) binding.aboutMeInput).getText();
        dto.educations = NetworkUtils.toStringList(fieldItems);
        dto.experiences = NetworkUtils.toCodeList(partnershipItems);
        dto.certificates = NetworkUtils.toLabelList(positionItems);
        dto.profileImageUrl = ((BravitiaEditText) binding.phoneInput).getText();
        return dto;
    }

    public final void showMessage(String message) {
        // The soft keyboard is hidden first, then the error snackbar is attached to the binding's
        // root view.
        ViewUtils.hideKeyboard(requireActivity());
        SnackbarHelper.showErrorSnackbar(requireContext(), binding.getRoot(), message);
    }
}
