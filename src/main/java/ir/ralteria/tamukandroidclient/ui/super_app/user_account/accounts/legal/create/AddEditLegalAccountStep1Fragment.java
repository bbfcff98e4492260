/*
 * Runs the first step of a form that creates or edits a legal account. onCreateView inflates the
 * layout, checks that every required child exists, and builds a binding; the LegalAccountViewModel
 * is scoped to the activity, so its account object is shared beyond this fragment. onViewCreated
 * reads the optional id argument, asks the view model to load account info, registers observers
 * and click listeners that each receive this fragment, and replaces the back press with a
 * confirmation dialog. onStop writes the field texts and chosen places back into viewModel.account
 * so the values are kept after the view goes away. A picked photo reaches onActivityResult and,
 * when the request codes match and the result is OK, is passed to the view model for upload.
 */
package ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bravitia.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaGrayBorderedButton;
import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaSecondaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaWhiteBorderedButton;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.UserAccountFragment;

import java.util.ArrayList;

import app.adapter.ViewClickListener;

import app.home.model.CategoryItem;

import app.ui.account.ActionClickListener;

import databinding.FragmentAddEditLegalAccountStep1Binding;

import app.adapter.ViewClickListener;

import app.ui.profile.ClickDispatcher;
import app.ui.profile.LegalAccountViewModel;
import app.ui.profile.Step1ButtonClickListener;
import app.ui.profile.Step1ClickListener;
import app.ui.profile.Step1LoadingObserver;
import app.ui.profile.Step1ResultListener;
import app.ui.profile.Step1StateListener;

import accounts.all_accounts.support.FragmentCallback;

import category.UpdateHandler;

import app.bravitia.callbacks.CallbackDispatcher;

import tasks.PostDelayedAction;

import updates.UpdateObserver;

import app.cache2.AppUtils;

import views.ViewFinder;

public class AddEditLegalAccountStep1Fragment extends Fragment {

    public static final int INITIAL_STATE = 0;
    /**
     * Assigned at the end of onCreateView. onViewCreated and onStop both dereference it, so they
     * depend on that order.
     */
    public FragmentAddEditLegalAccountStep1Binding binding;
    /**
     * Activity-scoped, so other fragments of the same activity that ask for LegalAccountViewModel
     * get the same instance and the same account object.
     */
    public LegalAccountViewModel viewModel;
    public Snackbar snackbar;
    public ArrayList<CategoryItem> placeItems = new ArrayList<>();
    /**
     * onStop assigns this list itself, not a copy, to viewModel.account.places, so later changes
     * to it also show there.
     */
    public ArrayList<CategoryItem> placeChoices = new ArrayList<>();
    /**
     * Starts at 0, so onActivityResult ignores every result until this field is set to 100.
     */
    public int pendingRequestCode = 0;
    public boolean isEditable = true;

    /**
     * Shows a two-button dialog through AppUtils. The fixed strings are the title, message and
     * first label, and the second label comes from R.string.complete_profile_cancelBtn. The button
     * choice goes to a Step1ClickListener in mode 1. The back-press callback registered in
     * onViewCreated calls this method.
     */
    public final void showConfirmationDialog() {
        AppUtils.showDialog(requireActivity(), "\u0627\u062f\u0627\u0645\u0647",
                "\u062f\u0631 \u0635\u0648\u0631\u062a \u062e\u0631\u0648\u062c \u062a\u063a\u06cc\u06cc\u0631\u0627\u062a \u0646\u0627\u062f\u06cc\u062f\u0647 \u06af\u0631\u0641\u062a\u0647 \u0645\u06cc \u0634\u0648\u062f.",
                "\u062e\u0631\u0648\u062c", requireContext().getString(R.string.complete_profile_cancelBtn),
                new Step1ClickListener(this, 1));
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must be 100. For example, request 100 with pendingRequestCode 0 is ignored,
        // and so is any request other than 100.
        if (pendingRequestCode == 100 && requestCode == pendingRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // The picked image's Uri is read from the "path" extra of the returned intent.
                Uri uri = data.getParcelableExtra("path");
                // Upload progress and the new image come back through
                // profileImageUploadingLiveData and profileImageLiveData, which are observed in
                // onViewCreated.
                viewModel.uploadPhoto(uri, 4);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_add_edit_legal_account_step1, container, false);
        // Holds the id of the child that is looked up next, reported if it is missing.
        int missingId = R.id.about_field;
        // Each step looks up one child and moves missingId to the next id before the next lookup.
        // The first null result stops the chain, and the exception at the end names that child.
        BravitiaEditText aboutField = (BravitiaEditText) ViewFinder.findChildViewById(view, R.id.about_field);
        if (aboutField != null) {
            missingId = R.id.btn_cancel;
            BravitiaWhiteBorderedButton cancelButton = (BravitiaWhiteBorderedButton) ViewFinder.findChildViewById(view, R.id.btn_cancel);
            if (cancelButton != null) {
                missingId = R.id.btn_change_photo;
                BravitiaGrayBorderedButton changePhotoButton = (BravitiaGrayBorderedButton) ViewFinder.findChildViewById(view, R.id.btn_change_photo);
                if (changePhotoButton != null) {
                    missingId = R.id.btn_deactivate_account;
                    MaterialButton deactivateButton = (MaterialButton) ViewFinder.findChildViewById(view, R.id.btn_deactivate_account);
                    if (deactivateButton != null) {
                        missingId = R.id.btn_delete_photo;
                        ConstraintLayout deletePhotoLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.btn_delete_photo);
                        if (deletePhotoLayout != null) {
                            missingId = R.id.btn_next_step;
                            BravitiaSecondaryDarkButton nextStepButton = (BravitiaSecondaryDarkButton) ViewFinder.findChildViewById(view, R.id.btn_next_step);
                            if (nextStepButton != null) {
                                missingId = R.id.circle_1;
                                // circle_1 to circle_3, line_1, line_2 and progress_bar are only
                                // checked for presence. They are not passed to the binding.
                                if (ViewFinder.findChildViewById(view, R.id.circle_1) != null) {
                                    missingId = R.id.circle_2;
                                    if (ViewFinder.findChildViewById(view, R.id.circle_2) != null) {
                                        missingId = R.id.circle_3;
                                        if (ViewFinder.findChildViewById(view, R.id.circle_3) != null) {
                                            missingId = R.id.content_lay;
                                            NestedScrollView contentLayout = (NestedScrollView) ViewFinder.findChildViewById(view, R.id.content_lay);
                                            if (contentLayout != null) {
                                                missingId = R.id.error_lay;
                                                BravitiaErrorScreen errorScreen = (BravitiaErrorScreen) ViewFinder.findChildViewById(view, R.id.error_lay);
                                                if (errorScreen != null) {
                                                    missingId = R.id.ic_delete;
                                                    ImageView icDelete = (ImageView) ViewFinder.findChildViewById(view, R.id.ic_delete);
                                                    if (icDelete != null) {
                                                        missingId = R.id.instagram_field;
                                                        BravitiaEditText instagramField = (BravitiaEditText) ViewFinder.findChildViewById(view, R.id.instagram_field);
                                                        if (instagramField != null) {
                                                            missingId = R.id.line_1;
                                                            if (ViewFinder.findChildViewById(view, R.id.line_1) != null) {
                                                                missingId = R.id.line_2;
                                                                if (ViewFinder.findChildViewById(view, R.id.line_2) != null) {
                                                                    missingId = R.id.linkedin_field;
                                                                    BravitiaEditText linkedinField = (BravitiaEditText) ViewFinder.findChildViewById(view, R.id.linkedin_field);
                                                                    if (linkedinField != null) {
                                                                        missingId = R.id.name_en_field;
                                                                        BravitiaEditText nameEnField = (BravitiaEditText) ViewFinder.findChildViewById(view, R.id.name_en_field);
                                                                        if (nameEnField != null) {
                                                                            missingId = R.id.name_en_field_lock;
                                                                            BravitiaTextField nameEnFieldLock = (BravitiaTextField) ViewFinder.findChildViewById(view, R.id.name_en_field_lock);
                                                                            if (nameEnFieldLock != null) {
                                                                                missingId = R.id.name_fa_field;
                                                                                BravitiaEditText nameFaField = (BravitiaEditText) ViewFinder.findChildViewById(view, R.id.name_fa_field);
                                                                                if (nameFaField != null) {
                                                                                    missingId = R.id.name_fa_field_lock;
                                                                                    BravitiaTextField nameFaFieldLock = (BravitiaTextField) ViewFinder.findChildViewById(view, R.id.name_fa_field_lock);
                                                                                    if (nameFaFieldLock != null) {
                                                                                        missingId = R.id.places_field;
                                                                                        BravitiaChipsViewWithBottomActionSheet placesField = (BravitiaChipsViewWithBottomActionSheet) ViewFinder.findChildViewById(view, R.id.places_field);
                                                                                        if (placesField != null) {
                                                                                            missingId = R.id.profile_circle;
                                                                                            BravitiaProfileCircle profileCircle = (BravitiaProfileCircle) ViewFinder.findChildViewById(view, R.id.profile_circle);
                                                                                            if (profileCircle != null) {
                                                                                                missingId = R.id.progress_bar;
                                                                                                if (ViewFinder.findChildViewById(view, R.id.progress_bar) != null) {
                                                                                                    missingId = R.id.progress_delete;
                                                                                                    ProgressBar progressDelete = (ProgressBar) ViewFinder.findChildViewById(view, R.id.progress_delete);
                                                                                                    if (progressDelete != null) {
                                                                                                        missingId = R.id.refresh_lay;
                                                                                                        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.refresh_lay);
                                                                                                        if (refreshLayout != null) {
                                                                                                            missingId = R.id.short_description_field;
                                                                                                            BravitiaEditText shortDescriptionField = (BravitiaEditText) ViewFinder.findChildViewById(view, R.id.short_description_field);
                                                                                                            if (shortDescriptionField != null) {
                                                                                                                missingId = R.id.website_field;
                                                                                                                BravitiaEditText websiteField = (BravitiaEditText) ViewFinder.findChildViewById(view, R.id.website_field);
                                                                                                                if (websiteField != null) {
                                                                                                                    missingId = R.id.whatsapp_field;
                                                                                                                    BravitiaEditText whatsappField = (BravitiaEditText) ViewFinder.findChildViewById(view, R.id.whatsapp_field);
                                                                                                                    if (whatsappField != null) {
                                                                                                                        // The arguments are positional and must follow the
                                                                                                                        // binding constructor's parameter order; a swap of
                                                                                                                        // two views of the same type would compile but bind
                                                                                                                        // the wrong field.
                                                                                                                        binding = new FragmentAddEditLegalAccountStep1Binding((ConstraintLayout) view, aboutField,
                                                                                                                                cancelButton, changePhotoButton, deactivateButton, deletePhotoLayout,
                                                                                                                                nextStepButton, contentLayout, errorScreen, icDelete, instagramField,
                                                                                                                                linkedinField, nameEnField, nameEnFieldLock, nameFaField, nameFaFieldLock,
                                                                                                                                placesField, profileCircle, progressDelete, refreshLayout, shortDescriptionField,
                                                                                                                                websiteField, whatsappField);
                                                                                                                        // Fetched only after every required child is found,
                                                                                                                        // so a failed lookup throws before the view model is
                                                                                                                        // touched.
                                                                                                                        viewModel = new ViewModelProvider(requireActivity()).get(LegalAccountViewModel.class);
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
        // Reached only when a lookup returned null. missingId then holds that child's id, and
        // getResourceName turns it into a readable name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs whenever the fragment stops, for example when moving to the next step or leaving the
     * app. It runs before the view is destroyed, so the binding's fields can still be read, and
     * the view model keeps the latest input.
     */
    @Override
    public final void onStop() {
        super.onStop();
        // The name, about, short description, link and contact fields are copied as text into
        // viewModel.account. The chosen places are copied as a list reference.
        viewModel.account.titleJobFa = binding.nameFaField.getText();
        viewModel.account.titleJobEn = binding.nameEnField.getText();
        viewModel.account.places = placeChoices;
        viewModel.account.bio = binding.aboutField.getText();
        viewModel.account.introduction = binding.shortDescriptionField.getText();
        viewModel.account.instagram = binding.instagramField.getText();
        viewModel.account.linkedin = binding.linkedinField.getText();
        viewModel.account.whatsApp = binding.whatsappField.getText();
        viewModel.account.website = binding.websiteField.getText();

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments, or with an empty id, the deactivate button is hidden, so it shows
        // only for an account that already has an id.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing id_key gives "", which is treated as creating a new account. For example,
            // id "" hides the button, while a non-empty id keeps it.
            String id = bundle.getString("id_key", "");
            viewModel.account.id = id;
            // Set whenever arguments exist, even with an empty id.
            viewModel.needsLoad = true;
            if (id.isEmpty()) binding.deactivateButton.setVisibility(View.GONE);
        } else binding.deactivateButton.setVisibility(View.GONE);

        // Expects this fragment inside a NavHostFragment whose parent is a UserAccountFragment.
        // Only a null result is checked; any other parent fails the cast.
        UserAccountFragment parentAccountFragment = (UserAccountFragment) ((NavHostFragment) getParentFragment()).getParentFragment();
        if (parentAccountFragment != null) {
            // Gives the parent a fixed breadcrumb title and a Step1LoadingObserver bound to this
            // fragment.
            parentAccountFragment
                    .showTitle("/ .. / .. / \u0648\u06cc\u0631\u0627\u06cc\u0634 / \u06af\u0627\u0645 \u06f1 ",
                            new Step1LoadingObserver(this));
        }

        // Sets the colors the pull-to-refresh spinner cycles through.
        binding.refreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.primary),
                getResources().getColor(R.color.error));
        // Requested every time the view is created, before the observers below are registered.
        // LiveData gives its latest value to observers added later, so they still receive the
        // result.
        viewModel.loadAccountInfo();
        // A Step1StateListener in mode 1 handles pull-to-refresh. A click on the error screen goes
        // to a ClickListener built with code 2 and this fragment.
        binding.refreshLayout.setOnRefreshListener(new Step1StateListener(this, 1));
        binding.errorScreen.setOnClickListener(new app.bravitia.callbacks.ClickListener(2, this));
        // Every observer is bound to the view lifecycle, so it is dropped with the view and not
        // registered twice when the view is recreated.
        viewModel.loadingLiveData.observe(getViewLifecycleOwner(), new CallbackDispatcher(28, this));
        viewModel.placesLiveData.observe(getViewLifecycleOwner(), new UpdateObserver(29, this));
        viewModel.accountLiveData.observe(getViewLifecycleOwner(), new UpdateHandler(28, this));
        viewModel.profileImageLiveData.observe(getViewLifecycleOwner(), new FragmentCallback(1, this));
        viewModel.uploadingLiveData.observe(getViewLifecycleOwner(), new Step1LoadingObserver(this));
        viewModel.profileImageUploadingLiveData.observe(getViewLifecycleOwner(), new Step1StateListener(this, 2));
        viewModel.deletingLiveData.observe(getViewLifecycleOwner(), new Step1ResultListener(this, 1));
        viewModel.isActiveLiveData.observe(getViewLifecycleOwner(), new Step1StateListener(this, 0));
        viewModel.errorLiveData.observe(getViewLifecycleOwner(), new Step1ResultListener(this, 0));
        // Each button and the delete-photo layout gets a listener built with this fragment, so the
        // handlers can reach the binding and the view model through it.
        binding.deletePhotoLayout.setOnClickListener(new ActionClickListener(2, this));
        binding.nextStepButton.setOnClickListener(new ViewClickListener(25, this));
        binding.cancelButton.setOnClickListener(new Step1ClickListener(this, 0));
        binding.deactivateButton.setOnClickListener(new Step1ButtonClickListener(this, 0));
        binding.changePhotoButton.setOnClickListener(new ClickDispatcher(0, this));
        // Enabled from the start, so back presses show the confirmation dialog instead of leaving
        // the screen directly.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                AddEditLegalAccountStep1Fragment.this.showConfirmationDialog();
            }
        };
        // Registered with the view lifecycle owner, so the callback is removed together with the
        // view and does not pile up across recreations.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
    }

    /**
     * Posts a PostDelayedAction carrying the given view onto contentLayout's message queue. It
     * runs on the main thread 300 ms later, after pending layout work.
     */
    public final void postDelayedAction(View view) {
        binding.contentLayout.postDelayed(new PostDelayedAction(4, this, view), 300L);
    }

}
