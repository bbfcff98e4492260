/*
 * Shows a form screen for listing, adding, editing and deleting work-experience entries, embedded
 * in a BusinessInfoFragment. onCreateView binds the layout by hand and gets a view model scoped to
 * the activity, so its data and flags outlive this fragment's view. onViewCreated then wires
 * adapters, click listeners and LiveData observers. Helper classes in this package keep a
 * reference to the fragment and change its public fields and views directly. Server results come
 * back as LiveData posts that the observers turn into list updates, snackbars or error screens,
 * and image picks return through onActivityResult.
 */
package app.resume;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aboutus.AboutUsErrorObserver;

import adapters.LinkAdapter;
import adapters.WorkExperienceAdapter;

import app.api.BravitiaApiClient;
import app.api.UiEventHandler;

import app.bravitia.R;

import app.callback2.UploadPhotoListener;

import app.adapter.ActionClickListener2;
import app.adapter.DispatchingClickListener;
import app.adapter.MultiActionClickListener;
import app.adapter.ScreenClickListener;

import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import databinding.WorkExperienceBinding;

import app.dialog.DialogCancelListener;
import app.dialog.SettingsDialogListener;

import app.cache2.SnackbarHelper;
import app.cache2.StoragePermissions;
import app.cache2.ViewUtils;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaDateField;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaUploadPhotoField;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.other.BravitiaFormsHeader;
import ir.ralteria.tamukandroidclient.utils.ImagePickerActivity;

import java.util.ArrayList;
import java.util.List;

import business.BusinessInfoFragment;

import app.bravitia.callbacks.AdapterOwner;

import app.home.model.ImageInfo;

import model.SearchResult;

import observers.IndexedObserver;

import network.NetworkUtils;

import app.callbacks.ViewStateDispatcher;
import androidx.viewbinding.ViewBindings;

public class WorkExperienceFragment extends Fragment {
    public static final int DEFAULT_OPTION = 0;
    /**
     * Set in onCreateView; the helper classes and observers reach every view through this field.
     */
    public WorkExperienceBinding binding;
    /**
     * Scoped to the activity, so a re-created view gets the same list, draft and flags, and its
     * observers receive the last posted values again.
     */
    public WorkExperienceViewModel viewModel;
    /**
     * Loaded in onViewCreated and used by WorkExpClickListener for every fade of the container.
     */
    public Animation fadeOutAnimation;
    public Animation fadeInAnimation;
    public WorkExperienceAdapter adapter;
    public LinkAdapter linksAdapter;
    /**
     * Upload snackbar, set by WorkExpObserver when an upload starts and dismissed when it ends; it
     * is null until the first upload.
     */
    public Snackbar snackbar;
    public BusinessInfoFragment parentNavigator;
    /**
     * Backing list of the list adapter; WorkExpListObserver replaces its contents in place and
     * then notifies the adapter.
     */
    public final ArrayList<SearchResult> experiences = new ArrayList<>();
    /**
     * Links of the entry in the form. The link adapter, its owner and every result of buildDraft
     * share this one list by reference, so each change must be followed by notifyDataSetChanged.
     */
    public final ArrayList<String> links = new ArrayList<>();
    /**
     * Set to 100 when the pick button is clicked; onActivityResult accepts only that code, so
     * results arriving before a pick click are ignored.
     */
    public int requestCode = 0;
    /**
     * True until WorkExpListObserver receives its first list, so that delivery only fills the list
     * without closing the form or touching the error screen.
     */
    public boolean firstLoad = true;

    /**
     * Acts only on a successful result with request code 100; a cancelled pick or any other code
     * does nothing. The picked Uri is read from the "path" extra and uploaded through a new API
     * client that reports to the view model, whose upload result reaches WorkExpObserver.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public final void onActivityResult(final int requestCode, int resultCode, Intent intent) {
        if (this.requestCode == 100 && requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            Uri uri = (Uri) intent.getParcelableExtra("path");
            WorkExperienceViewModel viewModel = this.viewModel;
            // Upload the picked image when online, otherwise report the missing connection
            if (NetworkUtils.isConnected(viewModel.appContext)) {
                // Posting true shows the upload snackbar through WorkExpObserver mode 0; the view
                // model posts false when the upload response arrives.
                viewModel.uploading.postValue(Boolean.TRUE);
                new BravitiaApiClient(viewModel.appContext, viewModel).uploadImage(uri, 7);
            } else {
                String error = viewModel.appContext.getString(R.string.internet_not_connected_error);
                // Clearing showToast before posting lets WorkExpStateListener show this message
                // once.
                viewModel.showToast = false;
                viewModel.toastError.postValue(error);
            }
        }
    }

    /**
     * Looks up each required child view in turn and builds the binding only if all of them are
     * found. id is set before each lookup, so when one returns null the thrown exception names
     * that first missing view. The view model comes from the activity's ViewModelProvider, so the
     * first call constructs it, and its constructor starts loading the list.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Not attached to the container here; the fragment framework attaches the returned root.
        View view = getLayoutInflater().inflate(R.layout.fragment_legal_resume_work_experince, container, false);
        int id = R.id.btn_delete;
        TextView btnDelete = (TextView) ViewBindings.findChildViewById(view, R.id.btn_delete);
        if (btnDelete != null) {
            id = R.id.btn_plus;
            ConstraintLayout btnPlus = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.btn_plus);
            if (btnPlus != null) {
                id = R.id.btn_plus_links;
                ConstraintLayout btnPlusLinks = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.btn_plus_links);
                if (btnPlusLinks != null) {
                    id = R.id.buttons_lay;
                    LinearLayout buttonsLay = (LinearLayout) ViewBindings.findChildViewById(view, R.id.buttons_lay);
                    if (buttonsLay != null) {
                        id = R.id.cancel;
                        TextView cancel = (TextView) ViewBindings.findChildViewById(view, R.id.cancel);
                        if (cancel != null) {
                            id = R.id.container;
                            LinearLayout container1 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.container);
                            if (container1 != null) {
                                id = R.id.content_lay;
                                LinearLayout contentLay = (LinearLayout) ViewBindings.findChildViewById(view, R.id.content_lay);
                                if (contentLay != null) {
                                    id = R.id.delete_loading;
                                    ProgressBar deleteLoading = (ProgressBar) ViewBindings.findChildViewById(view, R.id.delete_loading);
                                    if (deleteLoading != null) {
                                        id = R.id.description_field;
                                        BravitiaEditText descriptionField = (BravitiaEditText) ViewBindings.findChildViewById(view, R.id.description_field);
                                        if (descriptionField != null) {
                                            id = R.id.edit_lay;
                                            LinearLayout editLay = (LinearLayout) ViewBindings.findChildViewById(view, R.id.edit_lay);
                                            if (editLay != null) {
                                                id = R.id.edt_links;
                                                BravitiaEditText edtLinks = (BravitiaEditText) ViewBindings.findChildViewById(view, R.id.edt_links);
                                                if (edtLinks != null) {
                                                    id = R.id.employer_field;
                                                    BravitiaEditText employerField = (BravitiaEditText) ViewBindings.findChildViewById(view, R.id.employer_field);
                                                    if (employerField != null) {
                                                        id = R.id.error_lay;
                                                        BravitiaErrorScreen errorLay = (BravitiaErrorScreen) ViewBindings.findChildViewById(view, R.id.error_lay);
                                                        if (errorLay != null) {
                                                            id = R.id.from_field;
                                                            BravitiaDateField fromField = (BravitiaDateField) ViewBindings.findChildViewById(view, R.id.from_field);
                                                            if (fromField != null) {
                                                                id = R.id.header;
                                                                BravitiaFormsHeader header = (BravitiaFormsHeader) ViewBindings.findChildViewById(view, R.id.header);
                                                                if (header != null) {
                                                                    id = R.id.image_field;
                                                                    BravitiaUploadPhotoField imageField = (BravitiaUploadPhotoField) ViewBindings.findChildViewById(view, R.id.image_field);
                                                                    if (imageField != null) {
                                                                        id = R.id.recycler;
                                                                        RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler);
                                                                        if (recycler != null) {
                                                                            id = R.id.recycler_links;
                                                                            RecyclerView recyclerLinks = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_links);
                                                                            if (recyclerLinks != null) {
                                                                                id = R.id.save;
                                                                                TextView save = (TextView) ViewBindings.findChildViewById(view, R.id.save);
                                                                                if (save != null) {
                                                                                    id = R.id.save_loading;
                                                                                    ProgressBar saveLoading = (ProgressBar) ViewBindings.findChildViewById(view, R.id.save_loading);
                                                                                    if (saveLoading != null) {
                                                                                        id = R.id.title_field;
                                                                                        BravitiaEditText titleField = (BravitiaEditText) ViewBindings.findChildViewById(view, R.id.title_field);
                                                                                        if (titleField != null) {
                                                                                            id = R.id.to_field;
                                                                                            BravitiaDateField toField = (BravitiaDateField) ViewBindings.findChildViewById(view, R.id.to_field);
                                                                                            if (toField != null) {
                                                                                                this.binding = new WorkExperienceBinding((LinearLayout) view, btnDelete, btnPlus, btnPlusLinks, buttonsLay, cancel, container1, contentLay, deleteLoading, descriptionField, editLay, edtLinks, employerField, errorLay, fromField, header, imageField, recycler, recyclerLinks, save, saveLoading, titleField, toField);
                                                                                                this.viewModel = new ViewModelProvider(this.requireActivity()).get(WorkExperienceViewModel.class);
                                                                                                return this.binding.root;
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Wires everything that needs both the binding and the view model, so it relies on
     * onCreateView having set both. Observers use the view lifecycle owner, so they are removed
     * with the view, and on the next view each one receives the view model's current value again.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Throws ClassCastException unless hosted inside a BusinessInfoFragment; the
        // revealContainer calls depend on it.
        parentNavigator = (BusinessInfoFragment) getParentFragment();
        // Both animations are reused for every header toggle.
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.job_fade_out);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.job_fade_in);

        // The adapter keeps the experiences list itself, so in-place changes followed by
        // notifyDataSetChanged update the screen. Item clicks open the entry through
        // WorkExpDataListener.
        adapter = new WorkExperienceAdapter(experiences, new WorkExpDataListener(this));
        binding.recycler.setAdapter(adapter);
        binding.recycler.setLayoutManager(new LinearLayoutManager(requireContext(),
                LinearLayoutManager.VERTICAL, false));

        binding.recyclerLinks.setLayoutManager(new LinearLayoutManager(requireContext(),
                LinearLayoutManager.VERTICAL, false));
        linksAdapter = new LinkAdapter(links, new AdapterOwner(WorkExperienceFragment.this,
                links));
        binding.recyclerLinks.setAdapter(linksAdapter);

        // Action 0 toggles the section from the header; action 1 on the plus button opens an empty
        // form.
        binding.header.setOnClickListener(new WorkExpClickListener(this, 0));
        binding.btnPlus.setOnClickListener(new WorkExpClickListener(this, 1));
        binding.btnPlusLinks.setOnClickListener(new ActionClickListener2(21, this));
        binding.cancel.setOnClickListener(new ScreenClickListener(24, this));
        binding.btnDelete.setOnClickListener(new app.adapter.ActionClickListener(20, this));
        binding.save.setOnClickListener(new DispatchingClickListener(21, this));
        // The error screen's retry calls onRetry, which resets the page-error flag and reloads the
        // list.
        binding.errorLay.setOnClickListener(new WorkExpStateListener(this));

        // Pick asks for storage permissions before showing the source dialog; delete only clears
        // the image on this screen.
        binding.imageField.setButtonsActions(new UploadPhotoListener() {
            @Override
            public final void onPickClick() {
                // Request code for the image picker result
                requestCode = 100;
                // Dexter requests the permissions from StoragePermissions as one batch and reports
                // the outcome in a single report.
                Dexter.withActivity(requireActivity())
                        .withPermissions(StoragePermissions.getRequiredPermissions())
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public final void onPermissionsChecked(MultiplePermissionsReport report) {
                                // Both checks run on the same report. All permissions granted
                                // opens the source dialog, and any permanent denial offers a
                                // settings dialog. A denial that is not permanent does neither.
                                if (report.areAllPermissionsGranted()) {
                                    ImagePickerActivity.showSourceDialog(requireContext(), new ImagePickerListener(WorkExperienceFragment.this));
                                }

                                if (report.isAnyPermissionPermanentlyDenied()) {
                                    Fragment fragment = WorkExperienceFragment.this;
                                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext());
                                    builder.setTitle(fragment.getString(R.string.dialog_permission_title));
                                    builder.setMessage(fragment.getString(R.string.dialog_permission_message));
                                    builder.setPositiveButton(fragment.getString(R.string.go_to_settings), new SettingsDialogListener(1, fragment));
                                    builder.setNegativeButton(fragment.getString(android.R.string.cancel), new DialogCancelListener(1));
                                    builder.show();
                                }
                            }

                            @Override
                            public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                // Continues the request at once without showing an explanation
                                // first.
                                token.continuePermissionRequest();
                            }
                        }).check();
            }

            @Override
            public final void onDeleteClick() {
                // The draft's image becomes an empty ImageInfo, which buildDraft then copies. The
                // field only swaps back to the placeholder, and no request is sent here.
                viewModel.draft.image = new ImageInfo();
                BravitiaUploadPhotoField imageField = binding.imageField;
                ((ConstraintLayout) imageField.binding.placeholderLayout).setVisibility(View.VISIBLE);
                ((ImageView) imageField.binding.imageView).setVisibility(View.INVISIBLE);
            }
        });

        // Mode 1 makes WorkExpListObserver handle list updates; mode 0 below handles page errors.
        viewModel.experiences.observe(getViewLifecycleOwner(), new WorkExpListObserver(this, 1));
        viewModel.loading.observe(getViewLifecycleOwner(), new IndexedObserver(16, this));
        // saveResult carries the image from an upload, or an empty one after a file delete.
        viewModel.saveResult.observe(getViewLifecycleOwner(), new WorkExpObserver(this, 1));
        // Mode 0 shows and dismisses the upload snackbar.
        viewModel.uploading.observe(getViewLifecycleOwner(), new WorkExpObserver(this, 0));
        viewModel.deletingFile.observe(getViewLifecycleOwner(), new ViewStateDispatcher(15, this));
        viewModel.editing.observe(getViewLifecycleOwner(), new AboutUsErrorObserver(13, this));
        viewModel.deleting.observe(getViewLifecycleOwner(), new UiEventHandler(11, this));
        // The same class shows toast errors here and handles retry on the error screen above.
        viewModel.toastError.observe(getViewLifecycleOwner(), new WorkExpStateListener(this));
        // Page errors replace the content with the error screen while showPageError is false.
        viewModel.pageError.observe(getViewLifecycleOwner(), new WorkExpListObserver(this, 0));
    }

    /**
     * Clears every form input and the links list, then shows the photo placeholder. It leaves
     * viewModel.draft untouched, so callers set the draft themselves, as the plus-button click
     * does before calling it.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void resetForm() {
        binding.titleField.clearText();
        binding.employerField.clearText();
        binding.fromField.reset();
        binding.toField.reset();
        binding.descriptionField.clearText();
        // Cleared in place because the link adapter holds this same list.
        links.clear();
        linksAdapter.notifyDataSetChanged();
        BravitiaUploadPhotoField imageField = binding.imageField;
        ((ConstraintLayout) imageField.binding.placeholderLayout).setVisibility(View.VISIBLE);
        ((ImageView) imageField.binding.imageView).setVisibility(View.INVISIBLE);
    }

    /**
     * Builds the entry to save from the form. The id and image come from the draft: after an entry
     * is clicked, the draft is that entry, so its id goes out with the edited title, while a new
     * entry uses a fresh SearchResult's id. links is the fragment's own list, not a copy, so later
     * link edits also change the returned object.
     */
    public final SearchResult buildDraft() {
        SearchResult searchResult = new SearchResult();
        searchResult.id = viewModel.draft.id;
        searchResult.title = binding.titleField.getText();
        searchResult.employer = binding.employerField.getText();
        // The save sends the employer as taskmaster.
        searchResult.taskmaster = searchResult.employer;
        searchResult.fromDate = binding.fromField.getText();
        searchResult.toDate = binding.toField.getText();
        searchResult.description = binding.descriptionField.getText();
        searchResult.links = links;
        searchResult.image = viewModel.draft.image;
        return searchResult;
    }

    /**
     * Leaves edit mode: a new empty draft, the form hidden and the plus button shown again.
     * WorkExpListObserver calls it for every list update except the first.
     */
    public final void showList() {
        viewModel.draft = new SearchResult();
        binding.editLay.setVisibility(View.GONE);
        binding.btnPlus.setVisibility(View.VISIBLE);
        parentNavigator.revealContainer(parentNavigator.binding.contentLay);
    }

    /**
     * Hides the keyboard, then shows the error as a snackbar on the root; WorkExpStateListener
     * calls it for a pending toast error.
     */
    public final void showMessage(String message) {
        ViewUtils.hideKeyboard(requireActivity());
        SnackbarHelper.showErrorSnackbar(requireContext(), binding.root, message);
    }
}
