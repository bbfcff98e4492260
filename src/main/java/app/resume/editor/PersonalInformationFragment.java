/*
 * Shows and edits the personal section of a resume inside a parent ResumeFragment, switching
 * between a read-only display layout and an edit form. onCreateView builds the binding by looking
 * up each required view by hand. onViewCreated then shows the name and mobile fields, connects the
 * chip editors to six working lists, sets the click handlers and subscribes to the activity-scoped
 * ResumeViewModel's LiveData. The six lists are the one working state for the selection fields:
 * bindResume and the edit button refill them from a ResumeInfo, and the save button validates them
 * and serialises them, with the text inputs, into a JSON POST. Cancelling rebinds the view model's
 * saved resume and returns to display mode.
 */
package app.resume.editor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.bravitia.R;

import app.adapter.ActionClickListener2;
import app.adapter.DispatchingClickListener;
import app.adapter.ViewClickListener;
import app.api.ApiClient;
import app.api.RealSavedInfoCallback;
import app.api.UiEventHandler;
import app.cache2.SnackbarHelper;
import app.cache2.ViewUtils;
import app.callbacks.ViewStateDispatcher;
import app.home.model.CategoryItem;
import views.ViewFinder;
import network.NetworkUtils;
import aboutus.AboutUsErrorObserver;
import resume2.ResumeFragment;
import http.HttpRequest;
import databinding.PersonalInfoBinding;
import ui.binding.EditInfoBinding2;
import ui.binding.ProfileEditFormBinding;
import app.model6.ResumeInfo;
import observers.IndexedObserver;
import category.UpdateHandler;

import com.google.android.material.snackbar.Snackbar;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaGrayBorderedButton;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaDateField;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.other.BravitiaFormsHeader;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be hosted as a child of a ResumeFragment, because onViewCreated casts its parent to that
 * type and showDisplayMode calls into it.
 */
public class PersonalInformationFragment extends Fragment {
    public static final int defaultPosition;
    /**
     * Assigned in onCreateView. Every other method reads its sub-bindings, so none of them may run
     * before the view has been created.
     */
    public PersonalInfoBinding binding;
    /**
     * Obtained from the activity's ViewModelProvider, so it is the same instance any other
     * fragment of that activity gets, and it outlives this fragment's view.
     */
    public ResumeViewModel viewModel;
    /**
     * Loaded from the fade-out and fade-in animation resources in onViewCreated.
     */
    public Animation slideOutAnimation;
    public Animation slideInAnimation;
    public Snackbar snackbar;
    /**
     * Set from getParentFragment in onViewCreated. showDisplayMode dereferences it without a
     * check.
     */
    public ResumeFragment parentHost;
    /**
     * Working selections for the chip fields. Gender, marital status and military status hold zero
     * or one item; the other three lists hold any number of items. The list objects are never
     * replaced, only cleared and refilled, so the references handed to setItems in onViewCreated
     * are always the lists being changed.
     */
    public ArrayList<CategoryItem> genders = new ArrayList<>();
    public ArrayList<CategoryItem> maritalStatuses = new ArrayList<>();
    public ArrayList<CategoryItem> militaryStatuses = new ArrayList<>();
    /**
     * The only multi-choice list that the save button requires to be non-empty.
     */
    public ArrayList<CategoryItem> places = new ArrayList<>();
    public ArrayList<CategoryItem> fieldsOfActivity = new ArrayList<>();
    public ArrayList<CategoryItem> typesOfActivity = new ArrayList<>();
    /**
     * onActivityResult compares it against 100 and against the incoming request code, and the
     * permission listener passes it to the image pick listener. At its initial 0, no pick result
     * is handled.
     */
    public int requestCode = 0;

    static {
        defaultPosition = 0;
    }

    /**
     * Fills the read-only display layout from a resume after hiding the error screen and showing
     * the content. The gender selection decides whether the military status field appears: only
     * when the first gender title equals "male" are both the edit and display military fields made
     * visible. An empty gender list or any other title hides both fields, so a resume with no
     * gender shows no military status.
     */
    public final void bindResume(ResumeInfo resume) {
        ((ProfileEditFormBinding) this.binding.displayInfo).errorScreen.setVisibility(View.GONE);
        ((ProfileEditFormBinding) this.binding.displayInfo).contentLayout.setVisibility(View.VISIBLE);
        // Must run before the setChips calls below, which read the lists this call refills.
        // Otherwise the display would show the previous resume's chips.
        fillSelectionLists(resume);
        ((ProfileEditFormBinding) this.binding.displayInfo).profileCircle.bind(this.viewModel.userFullName, resume.user.subtitle);
        ((ProfileEditFormBinding) this.binding.displayInfo).professionalSkillTitleField.setValue(resume.skillTitle);
        ((ProfileEditFormBinding) this.binding.displayInfo).birthDateField.setValue(resume.birthDate);
        ((ProfileEditFormBinding) this.binding.displayInfo).phoneField.setValue(resume.phone);
        ((ProfileEditFormBinding) this.binding.displayInfo).emailField.setValue(resume.email);
        ((ProfileEditFormBinding) this.binding.displayInfo).addressField.setValue(resume.address);
        ((ProfileEditFormBinding) this.binding.displayInfo).postalCodeField.setValue(resume.postalCode);
        ((ProfileEditFormBinding) this.binding.displayInfo).genderField.setChips(this.genders);
        ((ProfileEditFormBinding) this.binding.displayInfo).maritalStatusField.setChips(this.maritalStatuses);
        ((ProfileEditFormBinding) this.binding.displayInfo).militaryServiceStatusField.setChips(this.militaryStatuses);
        ((ProfileEditFormBinding) this.binding.displayInfo).placesField.setChips(this.places);
        ((ProfileEditFormBinding) this.binding.displayInfo).fieldsOfActivityField.setChips(this.fieldsOfActivity);
        ((ProfileEditFormBinding) this.binding.displayInfo).typesOfActivityField.setChips(this.typesOfActivity);
        // The military service status only applies to men
        if (!this.genders.isEmpty() && this.genders.get(0).title.equals("male")) {
            ((EditInfoBinding2) this.binding.editInfo).militaryStatusField.setVisibility(View.VISIBLE);
            ((ProfileEditFormBinding) this.binding.displayInfo).militaryServiceStatusField.setVisibility(View.VISIBLE);
        } else {
            ((EditInfoBinding2) this.binding.editInfo).militaryStatusField.setVisibility(View.GONE);
            ((ProfileEditFormBinding) this.binding.displayInfo).militaryServiceStatusField.setVisibility(View.GONE);
        }
    }

    /**
     * Returns to read-only mode. It asks the parent to reveal its second container, expands the
     * header, then hides the edit layout and shows the display layout. It binds no data, so
     * callers that need fresh values bind first, as CancelClickListener does.
     */
    public final void showDisplayMode() {
        ResumeFragment host = this.parentHost;
        // The parent's own secondContainer is passed back to it. This needs parentHost to have
        // been set in onViewCreated.
        host.revealSecondContainer((FrameLayout) host.binding.secondContainer);
        ((BravitiaFormsHeader) this.binding.header).expand();
        ((EditInfoBinding2) this.binding.editInfo).rootLayout.setVisibility(View.GONE);
        ((ProfileEditFormBinding) this.binding.displayInfo).rootLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the soft keyboard, then shows the message in an error snackbar anchored to this
     * fragment's root view. The fragment must be attached, since requireActivity and
     * requireContext throw otherwise.
     */
    public final void showErrorToast(String message) {
        ViewUtils.hideKeyboard(requireActivity());
        SnackbarHelper.showErrorSnackbar(requireContext(), this.binding.getRoot(), message);
    }

    /**
     * Copies a resume's selections into the six working lists, clearing each first so no earlier
     * selection survives. A null gender, marital status or military status leaves the matching
     * list empty instead of holding a null. The save validation then treats that empty list as a
     * missing value.
     */
    public final void fillSelectionLists(ResumeInfo resume) {
        this.genders.clear();
        if (resume.gender != null) {
            this.genders.add(resume.gender);
        }
        this.maritalStatuses.clear();
        if (resume.maritalStatus != null) {
            this.maritalStatuses.add(resume.maritalStatus);
        }
        this.militaryStatuses.clear();
        if (resume.militaryStatus != null) {
            this.militaryStatuses.add(resume.militaryStatus);
        }
        this.places.clear();
        // The resume's places, fieldsOfActivity and typesOfActivity must not be null, since addAll
        // on null throws NullPointerException.
        this.places.addAll(resume.places);
        this.fieldsOfActivity.clear();
        this.fieldsOfActivity.addAll(resume.fieldsOfActivity);
        this.typesOfActivity.clear();
        this.typesOfActivity.addAll(resume.typesOfActivity);
    }

    /**
     * Handles an image returned from the picker. It acts only when requestCode is 100, the
     * incoming code equals it, and the result code is -1 (Activity.RESULT_OK). For example,
     * requestCode 100, i 100 and i2 -1 read the "path" Uri and start an upload, while i2 0 from a
     * cancelled pick does nothing.
     */
    @Override // androidx.fragment.app.Fragment
    @SuppressLint({"MissingSuperCall"})
    public final void onActivityResult(int i, int i2, Intent intent) {
        int code = this.requestCode;
        if (code == 100 && i == code && i2 == -1) {
            // The picked file comes back as a Uri stored in the "path" extra.
            Uri fileUri = (Uri) intent.getParcelableExtra("path");
            ResumeViewModel resumeViewModel = this.viewModel;
            // Connectivity is checked with the view model's context, not the fragment's.
            if (NetworkUtils.isNetworkAvailable(resumeViewModel.context)) {
                // Posting true before the request starts lets the uploadLoading observer
                // registered in onViewCreated react before any result arrives.
                resumeViewModel.uploadLoading.postValue(Boolean.TRUE);
                new ApiClient(resumeViewModel.context, resumeViewModel).uploadImage(fileUri, 1);
            } else {
                String string = resumeViewModel.context.getString(R.string.internet_not_connected_error);
                // postValue delivers later on the main thread, so the flag is already false when
                // the dialogMessage observer runs.
                resumeViewModel.isDialogEnabled = false;
                resumeViewModel.dialogMessage.postValue(string);
            }
        }
    }

    /**
     * Builds the binding by hand. It inflates the layout, then looks up the content layout, the
     * display include, every view of the edit include and the header. For the first view it cannot
     * find, it throws a NullPointerException naming that view's resource. Once every view is
     * found, it stores the binding, gets the activity-scoped ResumeViewModel and returns the root.
     */
    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment's own inflater is used and the passed one is ignored. attachToRoot is false
        // because the fragment manager adds the returned view to the container itself.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_real_resume_personal_information, container, false);
        // Before each lookup in the outer layout, i is set to that view's id, so the final throw
        // reports exactly the view that was null.
        int i = R.id.content_lay;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findView(inflate, R.id.content_lay);
        if (constraintLayout != null) {
            i = R.id.display_information_lay;
            View findView = ViewFinder.findView(inflate, R.id.display_information_lay);
            if (findView != null) {
                // The display include is wrapped in its own binding as soon as it is found, before
                // the edit include is searched.
                ProfileEditFormBinding bind = ProfileEditFormBinding.bind(findView);
                i = R.id.edit_information_lay;
                View findView2 = ViewFinder.findView(inflate, R.id.edit_information_lay);
                if (findView2 != null) {
                    // i2 plays the same role for the views inside the edit include, whose
                    // resources are used to name the missing id.
                    int i2 = R.id.address_field;
                    BravitiaEditText bravitiaEditText = (BravitiaEditText) ViewFinder.findView(findView2, R.id.address_field);
                    if (bravitiaEditText != null) {
                        i2 = R.id.birth_date_field;
                        BravitiaDateField bravitiaDateField = (BravitiaDateField) ViewFinder.findView(findView2, R.id.birth_date_field);
                        if (bravitiaDateField != null) {
                            i2 = R.id.btn_change_photo;
                            BravitiaGrayBorderedButton bravitiaGrayBorderedButton = (BravitiaGrayBorderedButton) ViewFinder.findView(findView2, R.id.btn_change_photo);
                            if (bravitiaGrayBorderedButton != null) {
                                i2 = R.id.btn_delete_photo;
                                // The delete-photo control is looked up as a ConstraintLayout, and
                                // it is this view that onViewCreated gives a click listener.
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findView(findView2, R.id.btn_delete_photo);
                                if (constraintLayout2 != null) {
                                    i2 = R.id.buttons_lay;
                                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(findView2, R.id.buttons_lay);
                                    if (linearLayout != null) {
                                        i2 = R.id.cancel;
                                        TextView textView = (TextView) ViewFinder.findView(findView2, R.id.cancel);
                                        if (textView != null) {
                                            i2 = R.id.email_field;
                                            BravitiaEditText bravitiaEditText2 = (BravitiaEditText) ViewFinder.findView(findView2, R.id.email_field);
                                            if (bravitiaEditText2 != null) {
                                                i2 = R.id.fields_of_activity_field;
                                                BravitiaChipsViewWithBottomActionSheet bravitiaChipsViewWithBottomActionSheet = (BravitiaChipsViewWithBottomActionSheet) ViewFinder.findView(findView2, R.id.fields_of_activity_field);
                                                if (bravitiaChipsViewWithBottomActionSheet != null) {
                                                    i2 = R.id.gender_field;
                                                    BravitiaChipsViewWithBottomActionSheet bravitiaChipsViewWithBottomActionSheet2 = (BravitiaChipsViewWithBottomActionSheet) ViewFinder.findView(findView2, R.id.gender_field);
                                                    if (bravitiaChipsViewWithBottomActionSheet2 != null) {
                                                        i2 = R.id.ic_delete;
                                                        ImageView imageView = (ImageView) ViewFinder.findView(findView2, R.id.ic_delete);
                                                        if (imageView != null) {
                                                            i2 = R.id.marital_status_field;
                                                            BravitiaChipsViewWithBottomActionSheet bravitiaChipsViewWithBottomActionSheet3 = (BravitiaChipsViewWithBottomActionSheet) ViewFinder.findView(findView2, R.id.marital_status_field);
                                                            if (bravitiaChipsViewWithBottomActionSheet3 != null) {
                                                                i2 = R.id.military_service_status_field;
                                                                BravitiaChipsViewWithBottomActionSheet bravitiaChipsViewWithBottomActionSheet4 = (BravitiaChipsViewWithBottomActionSheet) ViewFinder.findView(findView2, R.id.military_service_status_field);
                                                                if (bravitiaChipsViewWithBottomActionSheet4 != null) {
                                                                    i2 = R.id.mobile_field;
                                                                    BravitiaTextField bravitiaTextField = (BravitiaTextField) ViewFinder.findView(findView2, R.id.mobile_field);
                                                                    if (bravitiaTextField != null) {
                                                                        i2 = R.id.name_field;
                                                                        BravitiaTextField bravitiaTextField2 = (BravitiaTextField) ViewFinder.findView(findView2, R.id.name_field);
                                                                        if (bravitiaTextField2 != null) {
                                                                            i2 = R.id.phone_field;
                                                                            BravitiaEditText bravitiaEditText3 = (BravitiaEditText) ViewFinder.findView(findView2, R.id.phone_field);
                                                                            if (bravitiaEditText3 != null) {
                                                                                i2 = R.id.places_field;
                                                                                BravitiaChipsViewWithBottomActionSheet bravitiaChipsViewWithBottomActionSheet5 = (BravitiaChipsViewWithBottomActionSheet) ViewFinder.findView(findView2, R.id.places_field);
                                                                                if (bravitiaChipsViewWithBottomActionSheet5 != null) {
                                                                                    i2 = R.id.postal_code_field;
                                                                                    BravitiaEditText bravitiaEditText4 = (BravitiaEditText) ViewFinder.findView(findView2, R.id.postal_code_field);
                                                                                    if (bravitiaEditText4 != null) {
                                                                                        i2 = R.id.professional_skill_title_field;
                                                                                        BravitiaEditText bravitiaEditText5 = (BravitiaEditText) ViewFinder.findView(findView2, R.id.professional_skill_title_field);
                                                                                        if (bravitiaEditText5 != null) {
                                                                                            i2 = R.id.profile_circle;
                                                                                            BravitiaProfileCircle bravitiaProfileCircle = (BravitiaProfileCircle) ViewFinder.findView(findView2, R.id.profile_circle);
                                                                                            if (bravitiaProfileCircle != null) {
                                                                                                i2 = R.id.progress_circular;
                                                                                                ProgressBar progressBar = (ProgressBar) ViewFinder.findView(findView2, R.id.progress_circular);
                                                                                                if (progressBar != null) {
                                                                                                    i2 = R.id.progress_delete;
                                                                                                    ProgressBar progressBar2 = (ProgressBar) ViewFinder.findView(findView2, R.id.progress_delete);
                                                                                                    if (progressBar2 != null) {
                                                                                                        i2 = R.id.save;
                                                                                                        TextView textView2 = (TextView) ViewFinder.findView(findView2, R.id.save);
                                                                                                        if (textView2 != null) {
                                                                                                            i2 = R.id.types_of_activity_field;
                                                                                                            BravitiaChipsViewWithBottomActionSheet bravitiaChipsViewWithBottomActionSheet6 = (BravitiaChipsViewWithBottomActionSheet) ViewFinder.findView(findView2, R.id.types_of_activity_field);
                                                                                                            if (bravitiaChipsViewWithBottomActionSheet6 != null) {
                                                                                                                // Constructor arguments are positional, so their
                                                                                                                // order must follow the EditInfoBinding2 parameter
                                                                                                                // list. The edit include's root comes first, cast to
                                                                                                                // LinearLayout.
                                                                                                                EditInfoBinding2 editInfoBinding2 = new EditInfoBinding2((LinearLayout) findView2, bravitiaEditText, bravitiaDateField, bravitiaGrayBorderedButton, constraintLayout2, linearLayout, textView, bravitiaEditText2, bravitiaChipsViewWithBottomActionSheet, bravitiaChipsViewWithBottomActionSheet2, imageView, bravitiaChipsViewWithBottomActionSheet3, bravitiaChipsViewWithBottomActionSheet4, bravitiaTextField, bravitiaTextField2, bravitiaEditText3, bravitiaChipsViewWithBottomActionSheet5, bravitiaEditText4, bravitiaEditText5, bravitiaProfileCircle, progressBar, progressBar2, textView2, bravitiaChipsViewWithBottomActionSheet6);
                                                                                                                // The header is searched in the outer layout, not in
                                                                                                                // the edit include, which is why a missing header
                                                                                                                // resets i rather than i2.
                                                                                                                BravitiaFormsHeader bravitiaFormsHeader = (BravitiaFormsHeader) ViewFinder.findView(inflate, R.id.header);
                                                                                                                if (bravitiaFormsHeader != null) {
                                                                                                                    // Stored here because onViewCreated, which runs
                                                                                                                    // after this method returns, reads every part of the
                                                                                                                    // binding.
                                                                                                                    this.binding = new PersonalInfoBinding((LinearLayout) inflate, constraintLayout, bind, editInfoBinding2, bravitiaFormsHeader, 2);
                                                                                                                    // Scoped to the activity rather than to this
                                                                                                                    // fragment, so this fragment shares the view model
                                                                                                                    // and its LiveData with anything else using the same
                                                                                                                    // activity store.
                                                                                                                    this.viewModel = new ViewModelProvider(requireActivity()).get(ResumeViewModel.class);
                                                                                                                    return this.binding.getRoot();
                                                                                                                }
                                                                                                                // Reached only when every edit view was found but
                                                                                                                // the header was not.
                                                                                                                i = R.id.header;
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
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
                    // A view inside the edit layout is missing
                    throw new NullPointerException("Missing required view with ID: ".concat(findView2.getResources().getResourceName(i2)));
                }
            }
        }
        // Reached when the content layout, the display include or the edit include itself is
        // missing, with i holding that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Wires the created view. It takes the parent as host, loads the two animations, and puts the
     * user's name and the value shown as mobile into both layouts. It then connects each chip
     * editor to its working list, installs the click handlers and subscribes to the view model. It
     * relies on the binding and viewModel set in onCreateView.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast throws ClassCastException if the parent is not a ResumeFragment. parentHost is
        // null if there is no parent fragment at all.
        this.parentHost = (ResumeFragment) getParentFragment();
        // Needs the fragment's context, so the animations can only be loaded once the fragment is
        // attached.
        this.slideOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.job_fade_out);
        this.slideInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.job_fade_in);
        ((ProfileEditFormBinding) this.binding.displayInfo).profileCircle.bind(this.viewModel.userFullName, "");
        ((EditInfoBinding2) this.binding.editInfo).profileCircle.bind(this.viewModel.userFullName, "");
        ((ProfileEditFormBinding) this.binding.displayInfo).nameField.setValue(this.viewModel.userFullName);
        ((ProfileEditFormBinding) this.binding.displayInfo).mobileField.setValue(this.viewModel.userToken);
        ((EditInfoBinding2) this.binding.editInfo).nameField.setValue(this.viewModel.userFullName);
        ((EditInfoBinding2) this.binding.editInfo).mobileField.setValue(this.viewModel.userToken);
        ((EditInfoBinding2) this.binding.editInfo).genderField.setItems(this.genders, new SkillsActionListener(this));
        ((EditInfoBinding2) this.binding.editInfo).maritalStatusField.setItems(this.maritalStatuses, new LanguagesActionListener(this));
        ((EditInfoBinding2) this.binding.editInfo).militaryStatusField.setItems(this.militaryStatuses, new CoursesActionListener(this));
        ((EditInfoBinding2) this.binding.editInfo).placesField.setItems(this.places, new CertificatesActionListener(this));
        ((EditInfoBinding2) this.binding.editInfo).fieldsOfActivityField.setItems(this.fieldsOfActivity, new TagEditorListener(this));
        ((EditInfoBinding2) this.binding.editInfo).typesOfActivityField.setItems(this.typesOfActivity, new LabelEditorListener(this));
        ((BravitiaFormsHeader) this.binding.header).setOnClickListener(new app.adapter.ScreenClickListener(26, this));
        ((ProfileEditFormBinding) this.binding.displayInfo).editButton.setOnClickListener(new EditClickListener());
        ((EditInfoBinding2) this.binding.editInfo).saveButton.setOnClickListener(new SaveClickListener());
        ((EditInfoBinding2) this.binding.editInfo).cancelButton.setOnClickListener(new CancelClickListener());
        ((EditInfoBinding2) this.binding.editInfo).deletePhotoButton.setOnClickListener(new ViewClickListener(16, this));
        ((EditInfoBinding2) this.binding.editInfo).changePhotoButton.setOnClickListener(new ActionClickListener2(22, this));
        ((ProfileEditFormBinding) this.binding.displayInfo).errorScreen.setOnClickListener(new ViewStateDispatcher(19, this));
        // Every observer is tied to the view lifecycle owner, so it stops receiving updates when
        // this view is destroyed, and a recreated view registers fresh ones. Of these streams,
        // this class itself posts true to uploadLoading and realInfoLoading before its requests,
        // and posts the no-connection text to dialogMessage.
        this.viewModel.resumeInfoLiveData.observe(getViewLifecycleOwner(), new AboutUsErrorObserver(17, this));
        this.viewModel.currentInfoLiveData.observe(getViewLifecycleOwner(), new UiEventHandler(13, this));
        // EventObserver is used twice here, as is ViewStateObserver, and the two uses of each are
        // told apart only by the second constructor argument.
        this.viewModel.uploadLoading.observe(getViewLifecycleOwner(), new EventObserver(this, 1));
        this.viewModel.deleteLoading.observe(getViewLifecycleOwner(), new ViewStateObserver(this, 1));
        this.viewModel.myInfoLoading.observe(getViewLifecycleOwner(), new IndexedObserver(19, this));
        this.viewModel.realInfoLoading.observe(getViewLifecycleOwner(), new UpdateHandler(17, this));
        this.viewModel.dialogMessage.observe(getViewLifecycleOwner(), new EventObserver(this, 0));
        this.viewModel.errorMessage.observe(getViewLifecycleOwner(), new ViewStateObserver(this, 0));
    }

    /* Switches to the edit form filled with the saved resume */
    public class EditClickListener implements View.OnClickListener {
        /**
         * Package-private, so the listener is created only from code in this package, as
         * onViewCreated does.
         */
        EditClickListener() {
        }

        /**
         * Fills the edit form from the saved resume and swaps the layouts: it expands the header,
         * shows the edit layout and hides the display layout. Unlike showDisplayMode, it does not
         * call the parent host.
         */
        @Override // android.view.View.OnClickListener
        public final void onClick(View v) {
            // Reads the view model's saved resume, not the form, so values typed in an earlier
            // edit session that were never saved are overwritten. resumeInfo must already be
            // loaded, since every line below dereferences it.
            ResumeInfo currentInfo = PersonalInformationFragment.this.viewModel.resumeInfo;
            // Refills the working lists before the setChips calls below, which read them. Chip
            // edits from an earlier unsaved session are lost here too.
            PersonalInformationFragment.this.fillSelectionLists(currentInfo);
            ((EditInfoBinding2) PersonalInformationFragment.this.binding.editInfo).profileCircle.bind(PersonalInformationFragment.this.viewModel.userFullName, currentInfo.user.subtitle);
            ((EditInfoBinding2) PersonalInformationFragment.this.binding.editInfo).professionalSkillTitleField.setText(currentInfo.skillTitle);
            ((EditInfoBinding2) PersonalInformationFragment.this.binding.editInfo).birthDateField.setDateText(currentInfo.birthDate);
            ((EditInfoBinding2) PersonalInformationFragment.this.binding.editInfo).phoneField.setText(currentInfo.phone);
            ((EditInfoBinding2) PersonalInformationFragment.this.binding.editInfo).emailField.setText(currentInfo.email);
            ((EditInfoBinding2) PersonalInformationFragment.this.binding.editInfo).addressField.setText(currentInfo.address);
            ((EditInfoBinding2) PersonalInformationFragment.this.binding.editInfo).postalCodeField.setText(currentInfo.postalCode);
            ((EditInfoBinding2) PersonalInformationFragment.this.binding.editInfo).genderField.setChips(PersonalInformationFragment.this.genders);
            ((EditInfoBinding2) PersonalInformationFragment.this.binding.editInfo).maritalStatusField.setChips(PersonalInformationFragment.this.maritalStatuses);
            ((EditInfoBinding2) PersonalInformationFragment.this.binding.editInfo).militaryStatusField.setChips(PersonalInformationFragment.this.militaryStatuses);
            ((EditInfoBinding2) PersonalInformationFragment.this.binding.editInfo).placesField.setChips(PersonalInformationFragment.this.places);
            ((EditInfoBinding2) PersonalInformationFragment.this.binding.editInfo).fieldsOfActivityField.setChips(PersonalInformationFragment.this.fieldsOfActivity);
            ((EditInfoBinding2) PersonalInformationFragment.this.binding.editInfo).typesOfActivityField.setChips(PersonalInformationFragment.this.typesOfActivity);
            ((BravitiaFormsHeader) PersonalInformationFragment.this.binding.header).expand();
            ((EditInfoBinding2) PersonalInformationFragment.this.binding.editInfo).rootLayout.setVisibility(View.VISIBLE);
            ((ProfileEditFormBinding) PersonalInformationFragment.this.binding.displayInfo).rootLayout.setVisibility(View.GONE);
        }
    }

    /* Validates the form and sends the personal information to the server */
    public class SaveClickListener implements View.OnClickListener {
        SaveClickListener() {
        }

        /**
         * Checks the required inputs in order and stops at the first gap: skill title text,
         * gender, marital status, military status when the gender title is "male", then places.
         * Each failure marks its field with the mandatory-field error and shows a fixed snackbar
         * message. When all checks pass, it builds a ResumeInfo from the form and the working
         * lists and posts it as JSON if the network is up. Otherwise it sends the no-connection
         * text to dialogMessage.
         */
        @Override // android.view.View.OnClickListener
        public final void onClick(View v) {
            // Cleared by the first failing check. Because the checks form an else-if chain, at
            // most one field is flagged per tap.
            boolean valid = true;
            if (((EditInfoBinding2) PersonalInformationFragment.this.binding.editInfo).professionalSkillTitleField.getText().isEmpty()) {
                ((EditInfoBinding2) PersonalInformationFragment.this.binding.editInfo).professionalSkillTitleField.showError(PersonalInformationFragment.this.getString(R.string.this_field_is_mandatory));
                // The snackbar text is a fixed literal, while the inline field error comes from a
                // string resource.
                PersonalInformationFragment.this.showErrorToast("\u0648\u0627\u0631\u062f \u06a9\u0631\u062f\u0646 \u0639\u0646\u0648\u0627\u0646 \u0645\u0647\u0627\u0631\u062a \u062d\u0631\u0641\u0647 \u0627\u06cc \u0627\u0644\u0632\u0627\u0645\u06cc \u0627\u0633\u062a");
                valid = false;
            } else if (PersonalInformationFragment.this.genders.isEmpty()) {
                ((EditInfoBinding2) PersonalInformationFragment.this.binding.editInfo).genderField.showError(PersonalInformationFragment.this.getString(R.string.this_field_is_mandatory));
                PersonalInformationFragment.this.showErrorToast("\u0648\u0627\u0631\u062f \u06a9\u0631\u062f\u0646 \u062c\u0646\u0633\u06cc\u062a \u0627\u0644\u0632\u0627\u0645\u06cc \u0627\u0633\u062a");
                valid = false;
            } else if (PersonalInformationFragment.this.maritalStatuses.isEmpty()) {
                ((EditInfoBinding2) PersonalInformationFragment.this.binding.editInfo).maritalStatusField.showError(PersonalInformationFragment.this.getString(R.string.this_field_is_mandatory));
                PersonalInformationFragment.this.showErrorToast("\u0648\u0627\u0631\u062f \u06a9\u0631\u062f\u0646 \u0648\u0636\u0639\u06cc\u062a \u062a\u0627\u0647\u0644 \u0627\u0644\u0632\u0627\u0645\u06cc \u0627\u0633\u062a");
                valid = false;
            } else if (PersonalInformationFragment.this.genders.get(0).title.equals("male") && PersonalInformationFragment.this.militaryStatuses.isEmpty()) {
                ((EditInfoBinding2) PersonalInformationFragment.this.binding.editInfo).militaryStatusField.showError(PersonalInformationFragment.this.getString(R.string.this_field_is_mandatory));
                // This branch runs only when genders is non-empty, which the earlier else-if
                // guarantees, so get(0) stays in range. Any other gender title skips the military
                // requirement entirely.
                PersonalInformationFragment.this.showErrorToast("\u0648\u0627\u0631\u062f \u06a9\u0631\u062f\u0646 \u0648\u0636\u0639\u06cc\u062a \u0633\u0631\u0628\u0627\u0632\u06cc \u0627\u0644\u0632\u0627\u0645\u06cc \u0627\u0633\u062a");
                valid = false;
            } else if (PersonalInformationFragment.this.places.isEmpty()) {
                ((EditInfoBinding2) PersonalInformationFragment.this.binding.editInfo).placesField.showError(PersonalInformationFragment.this.getString(R.string.this_field_is_mandatory));
                PersonalInformationFragment.this.showErrorToast("\u0648\u0627\u0631\u062f \u06a9\u0631\u062f\u0646 \u0645\u062d\u0644 \u0641\u0639\u0627\u0644\u06cc\u062a \u0627\u0644\u0632\u0627\u0645\u06cc \u0627\u0633\u062a");
                valid = false;
            }
            // Fields of activity, types of activity, birth date, address, postal code, phone and
            // email are not checked and may be empty.
            if (valid) {
                ResumeViewModel resumeViewModel = PersonalInformationFragment.this.viewModel;
                // A new object built only from the form. This method never writes to the view
                // model's saved resumeInfo.
                ResumeInfo resumeInfo = new ResumeInfo();
                // currentInfo supplies the user part, whose profileImage is copied into the
                // request body.
                resumeInfo.user = PersonalInformationFragment.this.viewModel.currentInfo;
                resumeInfo.skillTitle = ((EditInfoBinding2) PersonalInformationFragment.this.binding.editInfo).professionalSkillTitleField.getText();
                // Each ternary keeps null for an empty list. After validation, gender and marital
                // status are present, but military status is still null for a non-"male" gender
                // with nothing chosen.
                resumeInfo.gender = PersonalInformationFragment.this.genders.isEmpty() ? null : PersonalInformationFragment.this.genders.get(0);
                resumeInfo.maritalStatus = PersonalInformationFragment.this.maritalStatuses.isEmpty() ? null : PersonalInformationFragment.this.maritalStatuses.get(0);
                resumeInfo.militaryStatus = PersonalInformationFragment.this.militaryStatuses.isEmpty() ? null : PersonalInformationFragment.this.militaryStatuses.get(0);
                // The working lists are shared by reference, not copied, so later chip edits in
                // the same form also change this object's lists.
                resumeInfo.places = PersonalInformationFragment.this.places;
                resumeInfo.fieldsOfActivity = PersonalInformationFragment.this.fieldsOfActivity;
                resumeInfo.typesOfActivity = PersonalInformationFragment.this.typesOfActivity;
                resumeInfo.birthDate = ((EditInfoBinding2) PersonalInformationFragment.this.binding.editInfo).birthDateField.getText();
                resumeInfo.address = ((EditInfoBinding2) PersonalInformationFragment.this.binding.editInfo).addressField.getText();
                resumeInfo.postalCode = ((EditInfoBinding2) PersonalInformationFragment.this.binding.editInfo).postalCodeField.getText();
                resumeInfo.phone = ((EditInfoBinding2) PersonalInformationFragment.this.binding.editInfo).phoneField.getText();
                resumeInfo.email = ((EditInfoBinding2) PersonalInformationFragment.this.binding.editInfo).emailField.getText();
                if (NetworkUtils.isNetworkAvailable(resumeViewModel.context)) {
                    // Marks the save as loading before the request is built, for the
                    // realInfoLoading observer.
                    resumeViewModel.realInfoLoading.postValue(Boolean.TRUE);
                    ApiClient apiClient = new ApiClient(resumeViewModel.context, resumeViewModel);
                    // Names the request on the client instance that is handed to
                    // RealSavedInfoCallback below.
                    apiClient.currentRequestName = "saveRealResumePersonalInformation";
                    // Keys follow the server's field names: skillTitle is sent as
                    // professionalSkillTitle, birthDate as birthDay and address as postalAddress.
                    // Selection items are sent by title only, and an absent gender or marital
                    // status becomes an empty string.
                    JSONObject body = new JSONObject();
                    try {
                        body.put("profileImage", resumeInfo.user.profileImage);
                        body.put("professionalSkillTitle", resumeInfo.skillTitle);
                        body.put("gender", resumeInfo.gender == null ? "" : resumeInfo.gender.title);
                        body.put("maritalStatus", resumeInfo.maritalStatus == null ? "" : resumeInfo.maritalStatus.title);
                        // For the "male" title, the chosen military status title is sent, or an
                        // empty string if none is chosen. Any other gender sends the literal
                        // "none". For example, a "female" gender with a stale military selection
                        // still sends "none".
                        if (resumeInfo.gender.title.equals("male")) {
                            body.put("militaryServiceStatus", resumeInfo.militaryStatus != null ? resumeInfo.militaryStatus.title : "");
                        } else {
                            body.put("militaryServiceStatus", "none");
                        }
                        // Each list is flattened to a JSON array of titles in list order. An empty
                        // list sends an empty array.
                        JSONArray placesArray = new JSONArray();
                        for (CategoryItem item : resumeInfo.places) {
                            placesArray.put(item.title);
                        }
                        body.put("places", placesArray);
                        JSONArray fieldsArray = new JSONArray();
                        for (CategoryItem item : resumeInfo.fieldsOfActivity) {
                            fieldsArray.put(item.title);
                        }
                        body.put("fieldsOfActivity", fieldsArray);
                        JSONArray typesArray = new JSONArray();
                        for (CategoryItem item : resumeInfo.typesOfActivity) {
                            typesArray.put(item.title);
                        }
                        body.put("typesOfActivity", typesArray);
                        body.put("birthDay", resumeInfo.birthDate);
                        body.put("postalAddress", resumeInfo.address);
                        body.put("postalCode", resumeInfo.postalCode);
                        body.put("phone", resumeInfo.phone);
                        body.put("email", resumeInfo.email);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The post carries the client's jobHeaders and uses its httpClient, which is
                    // assigned on both the builder and the built request.
                    HttpRequest.PostBuilder builder = new HttpRequest.PostBuilder<>("https://api.example/api/resume/v1/real-saved-info");
                    builder.addHeaders(apiClient.jobHeaders);
                    builder.httpClient = apiClient.httpClient;
                    builder.setJsonBody(body);
                    HttpRequest request = new HttpRequest<>(builder);
                    request.httpClient = apiClient.httpClient;
                    // The callback receives the client, which was constructed with the view model
                    // and its context.
                    request.execute(new RealSavedInfoCallback(apiClient));
                    // Returning here skips the no-connection branch below, which runs only when no
                    // network is available.
                    return;
                }
                String string = resumeViewModel.context.getString(R.string.internet_not_connected_error);
                resumeViewModel.isDialogEnabled = false;
                // Same no-connection handling as in onActivityResult: the flag is cleared, then
                // the message is posted for the dialogMessage observer.
                resumeViewModel.dialogMessage.postValue(string);
            }
        }
    }

    /* Drops the edits and shows the saved resume again */
    public class CancelClickListener implements View.OnClickListener {
        /**
         * Package-private like the other click listeners, and created only in onViewCreated.
         */
        CancelClickListener() {
        }

        /**
         * Discards the form. It rebinds the display layout from the view model's saved resume,
         * which also refills the working lists and so undoes any chip edits, then switches back to
         * display mode.
         */
        @Override // android.view.View.OnClickListener
        public final void onClick(View v) {
            // Must run before the switch, since showDisplayMode itself loads no data. resumeInfo
            // must not be null here.
            PersonalInformationFragment.this.bindResume(PersonalInformationFragment.this.viewModel.resumeInfo);
            PersonalInformationFragment.this.showDisplayMode();
        }
    }
}
