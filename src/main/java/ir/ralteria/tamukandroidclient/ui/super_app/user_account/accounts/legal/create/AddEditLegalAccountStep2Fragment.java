/*
 * Runs the second step of a legal-account add/edit flow, using a LegalAccountViewModel shared
 * through the hosting activity. onCreateView inflates the layout, checks that every required child
 * view exists and builds the binding. onViewCreated wires the signature and stamp upload fields,
 * the buttons and the LiveData observers. A pick runs through a storage-permission check and an
 * image source dialog, and the chosen image arrives in onActivityResult, which asks the view model
 * to upload it. onStop copies the typed fields and the map position back into viewModel.account so
 * the data outlives this view.
 */
package ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create;

import views.ViewFinder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.bravitia.R;

import app.dialog.DialogCancelListener;
import app.dialog.SettingsDialogListener;
import app.ui.account.ActionClickListener;
import app.adapter.ViewClickListener;
import app.ui.profile.FragmentActionListener;
import app.ui.profile.FragmentStateObserver;
import legalaccount.ImagePickListener;
import app.ui.profile.LegalAccountViewModel;
import app.ui.profile.Step2Callbacks;
import app.ui.profile.Step2ClickListener;
import app.ui.profile.Step2StateObserver;
import ui.binding.FragmentAddEditLegalAccountStep2Binding;
import app.home.model.ImageInfo;
import app.model4.AccountInfo;
import app.bravitia.callbacks.CallbackDispatcher;
import app.cache2.StoragePermissions;
import app.callback2.UploadPhotoListener;
import accounts.all_accounts.support.FragmentCallback;
import androidx.navigation.Navigation;

import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaSecondaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaWhiteBorderedButton;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaMapEditableField;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaUploadPhotoField;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaImageField;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.UserAccountFragment;
import ir.ralteria.tamukandroidclient.utils.ImagePickerActivity;

import java.util.List;

public class AddEditLegalAccountStep2Fragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;

    // Request codes for the image picker result
    private static final int SIGNATURE_PICK_REQUEST = 200;
    private static final int STAMP_PICK_REQUEST = 300;

    // Image types passed to the view model for upload and delete
    private static final int STAMP_IMAGE = 2;
    private static final int SIGNATURE_IMAGE = 3;

    public FragmentAddEditLegalAccountStep2Binding binding;
    public LegalAccountViewModel viewModel;
    public Snackbar snackbar;
    /**
     * Remembers which image field started the current pick. The value 0 means no pick has started,
     * and onActivityResult ignores any result unless this holds 200 or 300 and matches the
     * returned request code.
     */
    public int pickerRequestCode = 0;

    /**
     * Read by both onPickClick handlers. While either flag is true, neither field starts a new
     * pick, and a toast names the upload still in progress.
     */
    public boolean isSignatureUploading = false;
    public boolean isStampUploading = false;

    /**
     * Offers a jump to the app settings. It runs when a storage permission is permanently denied,
     * because the system will not show its own prompt again in that case.
     */
    public static void showPermissionSettingsDialog(AddEditLegalAccountStep2Fragment fragment) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
        builder.setTitle(fragment.getString(R.string.dialog_permission_title));
        builder.setMessage(fragment.getString(R.string.dialog_permission_message));
        builder.setPositiveButton(fragment.getString(R.string.go_to_settings), new SettingsDialogListener(2, fragment));
        builder.setNegativeButton(fragment.getString(android.R.string.cancel), new DialogCancelListener(2));
        builder.show();
    }

    /**
     * Acts only if three things hold together: a pick was started here, the request code matches
     * the one stored, and the picker returned RESULT_OK. For example, a stamp pick stores 300, so
     * a result of (300, RESULT_OK) uploads with type 2, while a cancelled result or code 200 is
     * ignored.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((pickerRequestCode == SIGNATURE_PICK_REQUEST
                || pickerRequestCode == STAMP_PICK_REQUEST)
                && requestCode == pickerRequestCode && resultCode == Activity.RESULT_OK) {
            // The picker returns the chosen image's Uri under the "path" extra.
            Uri uri = data.getParcelableExtra("path");
            ImageInfo item = new ImageInfo();
            item.uri = uri;

            // Maps the stored request code to the image type the view model expects: 200 becomes 3
            // (signature) and 300 becomes 2 (stamp).
            switch (pickerRequestCode) {
                case SIGNATURE_PICK_REQUEST:
                    viewModel.uploadPhoto(uri, SIGNATURE_IMAGE);
                    break;

                case STAMP_PICK_REQUEST:
                    viewModel.uploadPhoto(uri, STAMP_IMAGE);
                    break;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = getLayoutInflater().inflate(R.layout.fragment_add_edit_legal_account_step2, container, false);
        int id;
        // Each lookup assigns id before its null check, so a break out of this labeled block
        // leaves id naming the first missing view for the exception below. Some views are only
        // checked for presence and are not handed to the binding.
        missingId:
        {
            id = R.id.about_bravitia_check_mark_lay;
            LinearLayout aboutBravitiaCheckMarkLay = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (aboutBravitiaCheckMarkLay == null) {
                break missingId;
            }
            id = R.id.address_field;
            BravitiaEditText addressField = (BravitiaEditText) ViewFinder.findChildViewById(view, id);
            if (addressField == null) {
                break missingId;
            }
            id = R.id.btn_cancel;
            BravitiaWhiteBorderedButton btnCancel = (BravitiaWhiteBorderedButton) ViewFinder.findChildViewById(view, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btn_next_step;
            BravitiaSecondaryDarkButton btnNextStep = (BravitiaSecondaryDarkButton) ViewFinder.findChildViewById(view, id);
            if (btnNextStep == null) {
                break missingId;
            }
            id = R.id.circle_1;
            if (ViewFinder.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.circle_2;
            View circle2 = ViewFinder.findChildViewById(view, id);
            if (circle2 == null) {
                break missingId;
            }
            id = R.id.circle_3;
            if (ViewFinder.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.content_lay;
            NestedScrollView contentLay = (NestedScrollView) ViewFinder.findChildViewById(view, id);
            if (contentLay == null) {
                break missingId;
            }
            id = R.id.economic_code_field;
            BravitiaEditText economicCodeField = (BravitiaEditText) ViewFinder.findChildViewById(view, id);
            if (economicCodeField == null) {
                break missingId;
            }
            id = R.id.economic_code_field_lock;
            BravitiaTextField economicCodeFieldLock = (BravitiaTextField) ViewFinder.findChildViewById(view, id);
            if (economicCodeFieldLock == null) {
                break missingId;
            }
            id = R.id.email_field;
            BravitiaEditText emailField = (BravitiaEditText) ViewFinder.findChildViewById(view, id);
            if (emailField == null) {
                break missingId;
            }
            id = R.id.error_lay;
            if ((BravitiaErrorScreen) ViewFinder.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.ic_verified;
            if (ViewFinder.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.img_logo_example;
            if (ViewFinder.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.line_1;
            if (ViewFinder.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.line_2;
            if (ViewFinder.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.map_field;
            BravitiaMapEditableField mapField = (BravitiaMapEditableField) ViewFinder.findChildViewById(view, id);
            if (mapField == null) {
                break missingId;
            }
            id = R.id.phone_field;
            BravitiaEditText phoneField = (BravitiaEditText) ViewFinder.findChildViewById(view, id);
            if (phoneField == null) {
                break missingId;
            }
            id = R.id.postal_code_field;
            BravitiaEditText postalCodeField = (BravitiaEditText) ViewFinder.findChildViewById(view, id);
            if (postalCodeField == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            if ((ConstraintLayout) ViewFinder.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.refresh_lay;
            if ((LinearLayout) ViewFinder.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.signature_field;
            BravitiaUploadPhotoField signatureField = (BravitiaUploadPhotoField) ViewFinder.findChildViewById(view, id);
            if (signatureField == null) {
                break missingId;
            }
            id = R.id.signature_field_lock;
            BravitiaImageField signatureFieldLock = (BravitiaImageField) ViewFinder.findChildViewById(view, id);
            if (signatureFieldLock == null) {
                break missingId;
            }
            id = R.id.stamp_field;
            BravitiaUploadPhotoField stampField = (BravitiaUploadPhotoField) ViewFinder.findChildViewById(view, id);
            if (stampField == null) {
                break missingId;
            }
            id = R.id.stamp_field_lock;
            BravitiaImageField stampFieldLock = (BravitiaImageField) ViewFinder.findChildViewById(view, id);
            if (stampFieldLock == null) {
                break missingId;
            }
            id = R.id.txt_about_bravitia_checkmark_link;
            TextView txtAboutBravitiaCheckmarkLink = (TextView) ViewFinder.findChildViewById(view, id);
            if (txtAboutBravitiaCheckmarkLink == null) {
                break missingId;
            }
            // Reached only after every lookup succeeded. The root cast requires the layout's top
            // element to be a ConstraintLayout.
            binding = new FragmentAddEditLegalAccountStep2Binding((ConstraintLayout) view, aboutBravitiaCheckMarkLay,
                    addressField, btnCancel, btnNextStep, circle2, contentLay,
                    economicCodeField, economicCodeFieldLock, emailField, mapField, phoneField,
                    postalCodeField, signatureField, signatureFieldLock, stampField, stampFieldLock,
                    txtAboutBravitiaCheckmarkLink);
            // Scoping to the activity gives every fragment of that activity the same
            // LegalAccountViewModel instance, so account data entered in other steps is visible
            // here.
            viewModel = new ViewModelProvider(requireActivity()).get(LegalAccountViewModel.class);
            return binding.root;
        }
        // Reached only through a break. getResourceName turns the numeric id into a readable
        // resource name for the error message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Writes the current field contents into the shared account whenever the fragment stops, for
     * example when the user moves to another step, so the values are not lost with the view.
     */
    @Override
    public final void onStop() {
        super.onStop();
        viewModel.account.postalAddress = binding.addressField.getText();
        viewModel.account.phone = binding.phoneField.getText();
        viewModel.account.postalCode = binding.postalCodeField.getText();
        viewModel.account.email = binding.emailField.getText();
        viewModel.account.economicCode = binding.economicCodeField.getText();
        // A null position means no point was chosen, and both coordinates are then stored as empty
        // strings. Otherwise a latitude of 35.7 is stored as the text "35.7".
        if (binding.mapField.getLatLng() != null) {
            viewModel.account.latitude = String.valueOf(binding.mapField.getLatLng().latitude);
            viewModel.account.longitude = String.valueOf(binding.mapField.getLatLng().longitude);
        } else {
            viewModel.account.latitude = "";
            viewModel.account.longitude = "";
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes this fragment sits in a NavHostFragment whose own parent is a
        // UserAccountFragment. The title is shown only when that grandparent is present.
        UserAccountFragment userAccountFragment = (UserAccountFragment) ((NavHostFragment) getParentFragment()).getParentFragment();
        if (userAccountFragment != null) {
            userAccountFragment.showTitle("/ .. / .. / ویرایش / گام ۲ ", new Step2Callbacks(this));
        }
        // Called before the listeners and observers below are attached.
        viewModel.prepareStep2();
        // The signature field's delete and pick buttons are refused, with an inline error, while
        // account.signatureLocked is true.
        binding.signatureField.setButtonsActions(new UploadPhotoListener() {
            @Override
            public final void onDeleteClick() {
                AccountInfo info = viewModel.account;
                if (!info.signatureLocked) {
                    String url = info.signature.url;
                    // An empty url means nothing has been uploaded yet, so no delete request is
                    // sent.
                    if (!url.isEmpty()) {
                        viewModel.deleteUploadedFile(SIGNATURE_IMAGE, url);
                    }
                } else {
                    binding.signatureField.showError(requireContext().getString(R.string.you_cant_edit_signature));
                }
            }

            @Override
            public final void onPickClick() {
                if (!viewModel.account.signatureLocked) {
                    // Only one upload may run at a time across both fields. A stamp upload in
                    // progress blocks a new signature pick too.
                    if (isStampUploading) {
                        Toast.makeText(getContext(), R.string.wait_stamp_is_uploading, Toast.LENGTH_SHORT).show();
                    } else if (isSignatureUploading) {
                        Toast.makeText(getContext(), R.string.wait_signature_is_uploading, Toast.LENGTH_SHORT).show();
                    } else {
                        // Set before the permission check because ImagePickListener receives this
                        // value and onActivityResult later compares against it.
                        pickerRequestCode = SIGNATURE_PICK_REQUEST;
                        Dexter.withActivity(requireActivity()).withPermissions(StoragePermissions.getRequiredPermissions()).withListener(new MultiplePermissionsListener() {
                            @Override
                            public final void onPermissionsChecked(MultiplePermissionsReport report) {
                                // The two report checks are independent. Full grant opens the
                                // camera/gallery source dialog, and a permanent denial opens the
                                // settings dialog instead.
                                if (report.areAllPermissionsGranted()) {
                                    ImagePickerActivity.showSourceDialog(requireContext(), new ImagePickListener(AddEditLegalAccountStep2Fragment.this, pickerRequestCode));
                                }
                                if (report.isAnyPermissionPermanentlyDenied()) showPermissionSettingsDialog(AddEditLegalAccountStep2Fragment.this);
                            }

                            @Override
                            public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                                                 PermissionToken token) {
                                // Continues straight to the system permission prompt without
                                // showing a custom rationale first.
                                token.continuePermissionRequest();
                            }
                        }).check();
                    }
                } else {
                    binding.signatureField.showError(getString(R.string.you_cant_edit_signature));
                }
            }
        });

        // Mirrors the signature handlers, using stampLocked, request code 300 and image type 2.
        // Here the signature upload is checked before the stamp upload.
        binding.stampField.setButtonsActions(new UploadPhotoListener() {
            @Override
            public final void onDeleteClick() {
                AccountInfo info = viewModel.account;
                if (!info.stampLocked) {
                    String url = info.stamp.url;
                    if (!url.isEmpty()) {
                        viewModel.deleteUploadedFile(STAMP_IMAGE, url);
                    }
                } else {
                    binding.stampField.showError(requireContext().getString(R.string.you_cant_edit_stamp));
                }
            }

            @Override
            public final void onPickClick() {
                if (!viewModel.account.stampLocked) {
                    if (isSignatureUploading) {
                        Toast.makeText(getContext(), R.string.wait_signature_is_uploading, Toast.LENGTH_SHORT).show();
                    } else if (isStampUploading) {
                        Toast.makeText(getContext(), R.string.wait_stamp_is_uploading, Toast.LENGTH_SHORT).show();
                    } else {
                        // Set before the permission check for the same reason as the signature
                        // pick: ImagePickListener and onActivityResult both depend on it.
                        pickerRequestCode = STAMP_PICK_REQUEST;
                        Dexter.withActivity(requireActivity()).withPermissions(StoragePermissions.getRequiredPermissions()).withListener(new MultiplePermissionsListener() {
                            @Override
                            public final void onPermissionsChecked(MultiplePermissionsReport report) {
                                if (report.areAllPermissionsGranted()) {
                                    ImagePickerActivity.showSourceDialog(requireContext(), new ImagePickListener(AddEditLegalAccountStep2Fragment.this, pickerRequestCode));
                                }
                                if (report.isAnyPermissionPermanentlyDenied()) showPermissionSettingsDialog(AddEditLegalAccountStep2Fragment.this);
                            }

                            @Override
                            public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                                                 PermissionToken token) {
                                token.continuePermissionRequest();
                            }
                        }).check();
                    }
                } else {
                    binding.stampField.showError(requireContext().getString(R.string.you_cant_edit_stamp));
                }
            }
        });

        // The map field is handed the activity's fragment manager rather than this fragment's
        // child manager.
        binding.mapField.fragment = requireActivity().getSupportFragmentManager();

        binding.btnNextStep.setOnClickListener(new ActionClickListener(3, this));

        binding.btnCancel.setOnClickListener(new ViewClickListener(26, this));

        binding.aboutBravitiaCheckMarkLay.setOnClickListener(new Step2ClickListener(this, 0));

        // Every observer is bound to the view lifecycle, so it is removed when the view is
        // destroyed. This stops duplicate observers from piling up when the view is recreated on a
        // return to this step.
        viewModel.accountLiveData.observe(getViewLifecycleOwner(), new FragmentCallback(2, this));

        viewModel.errorLiveData.observe(getViewLifecycleOwner(), new Step2StateObserver(this, 0));

        viewModel.stampLiveData.observe(getViewLifecycleOwner(), new Step2Callbacks(this));

        viewModel.uploadingLiveData.observe(getViewLifecycleOwner(), new Step2StateObserver(this, 1));

        // Together, the seven observers cover account, error, upload-progress and image LiveData
        // for both the signature and the stamp fields.
        viewModel.signatureUploadingLiveData.observe(getViewLifecycleOwner(), new CallbackDispatcher(29, this));

        viewModel.signatureLiveData.observe(getViewLifecycleOwner(), new FragmentStateObserver(this, 0));

        viewModel.stampUploadingLiveData.observe(getViewLifecycleOwner(), new FragmentActionListener(0, this));

        // Created enabled, so while this view exists it replaces the default back behavior.
        OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                // Pops this step and then navigates to step 1 by its action, so back always lands
                // on the first step's screen.
                Navigation.findNavController(requireView()).popBackStack();
                Navigation.findNavController(requireView()).navigate(R.id.action_to_addEditLegalAccountStep1Fragment, null, null);
            }
        };

        // Registering with the view lifecycle owner removes the callback when this view is
        // destroyed, so it does not catch back presses on other screens.
        this.requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
    }

}
