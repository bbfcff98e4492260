/*
 * Form screen for creating or editing an employment advertisement. onCreateView binds the layout
 * by hand and gets a form view model scoped to the fragment and a MyAdsViewModel scoped to the
 * activity. onViewCreated chooses create or edit mode from the "id_key" argument, fills the user
 * header, connects five chip pickers to the fragment's selection lists, and registers click
 * listeners, LiveData observers and a back callback, all tied to the view lifecycle. The selection
 * lists and adId are shared state: the chip pickers receive the lists, and buildAdvertisement
 * reads them together with the text fields to build the request.
 */
package ir.ralteria.tamukandroidclient.ui.job.add_edit_advertise;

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
import androidx.navigation.Navigation;

import app.bravitia.R;

import app.bravitia.callbacks.CallbackDispatcher;
import app.bravitia.callbacks.ClickListener;

import com.google.android.material.card.MaterialCardView;

import app.cache2.SnackbarHelper;
import app.cache2.UserPrefs;
import app.cache2.ViewUtils;

import databinding.AddEditEmploymentAdBinding;

import app.callbacks.ViewStateDispatcher;

import ad.editor.EmploymentAdChipsListener;
import ad.editor.EmploymentAdViewModel;

import app.api.UiEventHandler;

import category.UpdateHandler;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.other.BravitiaFormsHeader;
import ir.ralteria.tamukandroidclient.gui.tags.BravitiaTag;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;

import java.util.ArrayList;

import app.adapter.DispatchingClickListener;
import app.adapter.ScreenClickListener;

import app.home.model.CategoryItem;

import app.jobad.shared.MyAdsViewModel;

import aboutus.AboutUsErrorObserver;

import network.NetworkUtils;

import observers.IndexedObserver;

import app.jobad.request.ResumeProfile;

import views.ViewFinder;

public class AddEditEmploymentAdFragment extends Fragment {
    public static final int defaultTabIndex = 0;

    /**
     * Scoped to this fragment, so its state is kept across configuration changes of this screen
     * only.
     */
    public EmploymentAdViewModel viewModel;
    /**
     * Scoped to the hosting activity, so every fragment that asks for MyAdsViewModel there gets
     * the same instance.
     */
    public MyAdsViewModel sharedViewModel;

    /**
     * Selected chips for each picker; the fields are final, so the lists handed to the chip
     * listeners are the same instances that buildAdvertisement reads.
     */
    public final ArrayList<CategoryItem> places = new ArrayList<>();
    public final ArrayList<CategoryItem> fieldsOfActivity = new ArrayList<>();
    public final ArrayList<CategoryItem> professionalPositions = new ArrayList<>();
    public final ArrayList<CategoryItem> jobBenefits = new ArrayList<>();
    public final ArrayList<CategoryItem> partnershipTypes = new ArrayList<>();

    /**
     * An empty string means a new advertisement; a non-empty value comes from the "id_key"
     * argument and switches the form to editing.
     */
    public String adId = "";

    public AddEditEmploymentAdBinding binding;

    /**
     * Converts the form state into a server request
     *
     * @return the filled advertisement request
     *
     */

    public ResumeProfile buildAdvertisement() {
        // advertiseType is always 2 here. The text fields map as position to userId, salary to
        // displayName, description to title and about to accountType; advertiseId stays empty when
        // creating.
        ResumeProfile resumeProfile = new ResumeProfile();
        resumeProfile.advertiseId = adId;
        resumeProfile.advertiseType = 2;
        resumeProfile.userId = binding.positionField.getText();
        // These two lists are assigned by reference, so any later change to the selections also
        // shows in an already-built request.
        resumeProfile.skills = places;
        resumeProfile.tags = fieldsOfActivity;
        resumeProfile.displayName = binding.salaryField.getText();
        resumeProfile.title = binding.descriptionField.getText();
        resumeProfile.accountType = binding.aboutField.getText();
        // The remaining three lists go through NetworkUtils converters; jobBenefits passes through
        // mapPlaces into certificates.
        resumeProfile.educations = NetworkUtils.mapProfessionalPositions(professionalPositions);
        resumeProfile.experiences = NetworkUtils.mapPartnershipTypes(partnershipTypes);
        resumeProfile.certificates = NetworkUtils.mapPlaces(jobBenefits);

        return resumeProfile;
    }

    public void showMessage(String message) {
        // Hides the soft keyboard and then shows an error snackbar on the root layout;
        // requireActivity throws IllegalStateException if the fragment is detached.
        ViewUtils.hideKeyboard(requireActivity());
        SnackbarHelper.showErrorSnackbar(requireContext(), binding.root, message);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container without attaching, so the fragment manager can attach the
        // returned view itself.
        View view = getLayoutInflater().inflate(R.layout.fragment_add_edit_employment_ad, container, false);
        BravitiaEditText aboutField = findRequiredView(view, R.id.about_field);
        LinearLayout buttonsLay = findRequiredView(view, R.id.buttons_lay);
        TextView cancel = findRequiredView(view, R.id.cancel);
        ImageView closeWarning = findRequiredView(view, R.id.close_warning);
        LinearLayout contentLay = findRequiredView(view, R.id.content_lay);
        BravitiaEditText descriptionField = findRequiredView(view, R.id.description_field);
        BravitiaErrorScreen errorLay = findRequiredView(view, R.id.error_lay);
        BravitiaChipsViewWithBottomActionSheet fieldsOfActivityField = findRequiredView(view, R.id.fields_of_activity_field);
        BravitiaFormsHeader header = findRequiredView(view, R.id.header);
        ImageView icVerify = findRequiredView(view, R.id.ic_verify);
        BravitiaChipsViewWithBottomActionSheet jobBenefitsField = findRequiredView(view, R.id.job_benefits_field);
        LinearLayout myAdStatusTagsLay = findRequiredView(view, R.id.my_ad_status_tags_lay);
        BravitiaChipsViewWithBottomActionSheet placesField = findRequiredView(view, R.id.places_field);
        BravitiaEditText positionField = findRequiredView(view, R.id.position_field);
        BravitiaChipsViewWithBottomActionSheet professionalPositionField = findRequiredView(view,
                R.id.professional_position_field);
        BravitiaProfileCircle profileCircle = findRequiredView(view, R.id.profile_circle);
        ProgressBar progressCircular = findRequiredView(view, R.id.progress_circular);
        BravitiaEditText salaryField = findRequiredView(view, R.id.salary_field);
        TextView save = findRequiredView(view, R.id.save);
        BravitiaTag tagActivation = findRequiredView(view, R.id.tag_activation);
        BravitiaTag tagPayment = findRequiredView(view, R.id.tag_payment);
        BravitiaTag tagStatus = findRequiredView(view, R.id.tag_status);
        TextView txtName = findRequiredView(view, R.id.txt_name);
        BravitiaChipsViewWithBottomActionSheet typesOfPartnershipField = findRequiredView(view,
                R.id.types_of_partnership_field);
        MaterialCardView warningLay = findRequiredView(view, R.id.warning_lay);
        // The root is cast to LinearLayout, so the layout's root element must be one or this line
        // throws ClassCastException.
        binding = new AddEditEmploymentAdBinding(closeWarning, icVerify, (LinearLayout) view, buttonsLay, contentLay,
                myAdStatusTagsLay, progressCircular, cancel, save, txtName, warningLay, fieldsOfActivityField,
                jobBenefitsField, placesField, professionalPositionField, typesOfPartnershipField, aboutField,
                descriptionField, positionField, salaryField, errorLay, header, tagActivation, tagPayment, tagStatus,
                profileCircle);

        viewModel = new ViewModelProvider(this).get(EmploymentAdViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(MyAdsViewModel.class);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no arguments or no "id_key", adId stays empty: the form is in create mode, no fetch
        // runs and the warning keeps its layout visibility.
        Bundle bundle = getArguments();
        if (bundle != null) {
            adId = bundle.getString("id_key", "");
            if (!adId.isEmpty()) // is update
            {
                binding.warningLay.setVisibility(View.VISIBLE);
                // The fetched ad arrives through the adDetails observer registered below; LiveData
                // delivers its latest value once an observer becomes active, so registering after
                // the fetch call loses no result.
                viewModel.fetchAd(adId);
            }
        }

        String name = UserPrefs.getUserName(requireContext());
        boolean is_special = UserPrefs.getPreferences(requireContext()).getBoolean("shared_pref_profile_is_special", false);
        String imageUrl = UserPrefs.getProfileImage(requireContext());

        binding.profileCircle.bind(name, imageUrl);
        binding.txtName.setText(name);
        // GONE removes the badge's space in the header, unlike the INVISIBLE used in the job menu.
        binding.icVerify.setVisibility(is_special ? View.VISIBLE : View.GONE);

        // Four pickers allow up to 2 chips and professional position allows 1; each draws its
        // options from the view model list passed alongside it.
        setupChipsSheet(binding.placesField, viewModel.provinces, places, 2);
        setupChipsSheet(binding.jobBenefitsField, viewModel.jobCategories, jobBenefits, 2);
        setupChipsSheet(binding.fieldsOfActivityField, viewModel.cities, fieldsOfActivity, 2);
        setupChipsSheet(binding.typesOfPartnershipField, viewModel.experienceLevels, partnershipTypes, 2);
        setupChipsSheet(binding.professionalPositionField, viewModel.jobTypes, professionalPositions, 1);

        binding.closeWarning.setOnClickListener(new app.adapter.ActionClickListener(17, this));
        binding.save.setOnClickListener(new DispatchingClickListener(18, this));
        // Cancel and system back both pop one entry off the nav back stack without saving.
        binding.cancel.setOnClickListener(view1 -> Navigation.findNavController(requireView()).popBackStack());
        binding.errorLay.setOnClickListener(new ClickListener(5, this));

        // Every observer is bound to the view lifecycle owner, so each one is removed when the
        // view is destroyed and never touches a stale binding.
        viewModel.adDetails.observe(getViewLifecycleOwner(), new CallbackDispatcher(5, this));

        viewModel.isLoadingAd.observe(getViewLifecycleOwner(), new IndexedObserver(7, this));

        viewModel.isSaving.observe(getViewLifecycleOwner(), new UpdateHandler(6, this));

        viewModel.dialogError.observe(getViewLifecycleOwner(), new ViewStateDispatcher(7, this));

        viewModel.pageError.observe(getViewLifecycleOwner(), new AboutUsErrorObserver(5, this));

        viewModel.submittedAd.observe(getViewLifecycleOwner(), new UiEventHandler(3, this));

        // Enabled from the start and removed together with the view lifecycle, so while the view
        // exists this callback takes the back press for the form.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Navigation.findNavController(requireView()).popBackStack();
            }
        });
    }

    public void setupChipsSheet(BravitiaChipsViewWithBottomActionSheet actionSheet, ArrayList items,
            ArrayList<CategoryItem> selectedItems, int maxCount) {

        // The picker shows selectedItems as its current chips, and its listener gets both the
        // selection list and the option list together with maxCount.
        actionSheet.setItems(selectedItems, new EmploymentAdChipsListener(this, actionSheet, maxCount, selectedItems, items));
    }

    // looks up a child of the inflated layout and fails like a generated view binding when it is missing
    @SuppressWarnings("unchecked")
    private static <T extends View> T findRequiredView(View root, int id) {
        // The cast is unchecked and erased, so a wrong view type fails with ClassCastException at
        // the caller's assignment; a missing ID throws NullPointerException naming the resource.
        T child = (T) ViewFinder.findChildViewById(root, id);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }
}
