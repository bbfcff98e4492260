/*
 * Shows and edits a legal entity's business profile inside a BusinessInfoFragment parent,
 * switching between a display panel and an edit form. onCreateView binds the layout by hand and
 * gets the activity-scoped ResumeViewModel. onViewCreated depends on both: it wires the click
 * listeners and the LiveData observers that turn loading flags and errors into spinners, snackbars
 * and the error screen. The three CategoryItem lists are shared working state: loadLists refills
 * them from a LegalInfo, the chip views read them, and the save button sends their ids as JSON.
 * Snackbar errors are raised by setting legalOk to false and posting to legalError.
 */
package resume;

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

import app.adapter.ClickDispatcher;
import app.adapter.MultiActionClickListener;
import app.adapter.BravitiaClickDispatcher;
import app.api.LegalSavedInfoHandler;
import app.api.ApiClient;
import app.cache2.SnackbarHelper;
import app.cache2.ViewUtils;
import app.callbacks.ViewStateDispatcher;
import app.home.model.CategoryItem;
import app.bravitia.R;
import app.bravitia.callbacks.CallbackDispatcher;
import app.bravitia.callbacks.ClickListener;

import category.UpdateHandler;

import com.google.android.material.snackbar.Snackbar;

import network.NetworkUtils;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaGrayBorderedButton;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.other.BravitiaFormsHeader;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;

import java.util.ArrayList;

import business.BusinessInfoFragment;

import observers.IndexedObserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import http.HttpRequest;

import views.ViewFinder;

import databinding.PersonalInfoBinding;

import ui.binding.ProfileEditBinding;
import ui.binding.ResumeBinding;

import legal.LegalInfo;

public class LegalResumeBusinessInfoFragment extends Fragment {
    public static final int DEFAULT_STATE = 0;

    /**
     * Working copy of the chosen activity types. It is final so that every holder of this list
     * keeps seeing the same object, which loadLists clears and refills in place.
     */
    public final ArrayList<CategoryItem> typesOfActivity;
    /**
     * Created and dismissed by FormEventObserver as the upload loading flag changes.
     */
    public Snackbar snackbar;
    /**
     * Built at the end of onCreateView and null before that; onViewCreated and all observers
     * depend on it.
     */
    public PersonalInfoBinding binding;
    public Animation fadeOutAnimation;
    public Animation fadeInAnimation;
    /**
     * Set in onViewCreated; showDisplayMode asks it to reveal this fragment's container.
     */
    public BusinessInfoFragment parentFragment;
    /**
     * Activity-scoped, so other fragments of the same activity that use ResumeViewModel share this
     * instance and its LiveData.
     */
    public ResumeViewModel viewModel;
    /**
     * Working copy of places; the save button refuses to send while it is empty.
     */
    public final ArrayList<CategoryItem> places;
    public final ArrayList<CategoryItem> fieldsOfActivity;
    public int imageRequestCode = 0;

    public LegalResumeBusinessInfoFragment() {
        super();
        places = new ArrayList<>();
        fieldsOfActivity = new ArrayList<>();
        typesOfActivity = new ArrayList<>();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only when imageRequestCode is 100, equals the incoming requestCode, and the result
        // is RESULT_OK. The image Uri is read from the "path" extra.
        if (imageRequestCode == 100 && requestCode == imageRequestCode && resultCode == Activity.RESULT_OK) {
            Uri imagePath = data.getParcelableExtra("path");
            ResumeViewModel resumeViewModel = viewModel;
            // Online, raising uploadLoading makes FormEventObserver show the upload snackbar
            // before the upload starts. Offline, legalOk has to go false before the post, or
            // FormEventObserver ignores the message.
            if (NetworkUtils.isConnected(resumeViewModel.context)) {
                resumeViewModel.uploadLoading.postValue(Boolean.TRUE);
                new ApiClient(resumeViewModel.context, resumeViewModel).uploadImage(imagePath, 1);
            } else {
                String string = resumeViewModel.context.getString(R.string.internet_not_connected_error);
                resumeViewModel.legalOk = false;
                resumeViewModel.legalError.postValue(string);
            }
        }
    }

    /**
     * Resets the display panel to show a LegalInfo. It hides the error screen that
     * ScreenStateObserver may have shown, and refills the shared lists before any chips are set
     * from them.
     */
    public void bindResume(LegalInfo legalResume) {
        ((BravitiaErrorScreen) ((ProfileEditBinding) binding.displayInformation).errorScreen).setVisibility(View.GONE);
        ((LinearLayout) ((ProfileEditBinding) binding.displayInformation).contentHolder).setVisibility(View.VISIBLE);
        loadLists(legalResume);
        ((BravitiaProfileCircle) ((ProfileEditBinding) binding.displayInformation).profileCircle).bind(viewModel.token, legalResume.profile.name);
        ((BravitiaTextField) ((ProfileEditBinding) binding.displayInformation).nameField).setValue(legalResume.introduction);
        ((BravitiaTextField) ((ProfileEditBinding) binding.displayInformation).placesField).setChips(places);
        ((BravitiaTextField) ((ProfileEditBinding) binding.displayInformation).fieldsOfActivityField).setChips(fieldsOfActivity);
        ((BravitiaTextField) ((ProfileEditBinding) binding.displayInformation).typesOfActivityField).setChips(typesOfActivity);
    }

    /**
     * Returns to display mode: the parent reveals its legalInfo container, the header collapses,
     * and the edit form is swapped out for the display content. parentFragment is only set in
     * onViewCreated, so this must not run earlier.
     */
    public void showDisplayMode() {
        BusinessInfoFragment parentFragment = this.parentFragment;
        parentFragment.revealContainer(parentFragment.binding.legalInfo);
        ((BravitiaFormsHeader) binding.header).collapse();
        ((ResumeBinding) binding.editInformation).rootView.setVisibility(View.GONE);
        ((ProfileEditBinding) binding.displayInformation).contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Called both by the save button's validation and by FormEventObserver for legalError
     * messages.
     */
    public void showError(String message) {
        ViewUtils.hideKeyboard(requireActivity());
        SnackbarHelper.showErrorSnackbar(requireContext(), binding.getRoot(), message);
    }

    /**
     * Clears and refills rather than replacing the lists, because the lists are final and the same
     * objects go to the chip views and to each LegalInfo built by the save button. For example, a
     * resume with 2 places leaves places holding exactly those 2 items, whatever it held before.
     */
    public void loadLists(LegalInfo legalResume) {
        places.clear();
        places.addAll(legalResume.places);
        fieldsOfActivity.clear();
        fieldsOfActivity.addAll(legalResume.fieldsOfActivity);
        typesOfActivity.clear();
        typesOfActivity.addAll(legalResume.typesOfActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up one at a time, and each lookup has to succeed before the next one
        // runs.
        final View view = getLayoutInflater().inflate(R.layout.fragment_legal_resume_business_info, container, false);
        // Id of the first required view that is missing
        int id;
        final int content_lay = R.id.content_lay;
        final ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findView(view, R.id.content_lay);
        if (contentLayout != null) {
            final int display_information_lay = R.id.display_information_lay;
            final View displayInformation = ViewFinder.findView(view, R.id.display_information_lay);
            if (displayInformation != null) {
                final ProfileEditBinding displayInformationBinding =
                        ProfileEditBinding.bind(displayInformation);
                final int edit_information_lay = R.id.edit_information_lay;
                final View editInformation = ViewFinder.findView(view, R.id.edit_information_lay);
                if (editInformation != null) {
                    final int btn_change_photo = R.id.btn_change_photo;
                    // From here the edit-form controls are searched inside editInformation, while
                    // the content, display, edit and header views are searched from the root view.
                    final BravitiaGrayBorderedButton changePhotoButton =
                            (BravitiaGrayBorderedButton) ViewFinder.findView(editInformation, R.id.btn_change_photo);
                    if (changePhotoButton != null) {
                        final int btn_delete_photo = R.id.btn_delete_photo;
                        final ConstraintLayout deletePhotoLayout =
                                (ConstraintLayout) ViewFinder.findView(editInformation, R.id.btn_delete_photo);
                        if (deletePhotoLayout != null) {
                            final int buttons_lay = R.id.buttons_lay;
                            final LinearLayout buttonsLay = (LinearLayout) ViewFinder.findView(editInformation, R.id.buttons_lay);
                            if (buttonsLay != null) {
                                final int cancel = R.id.cancel;
                                final TextView cancelButton = (TextView) ViewFinder.findView(editInformation, R.id.cancel);
                                if (cancelButton != null) {
                                    final int fields_of_activity_field = R.id.fields_of_activity_field;
                                    final BravitiaChipsViewWithBottomActionSheet fieldsOfActivityView =
                                            (BravitiaChipsViewWithBottomActionSheet) ViewFinder.findView(editInformation, R.id.fields_of_activity_field);
                                    if (fieldsOfActivityView != null) {
                                        final int ic_delete = R.id.ic_delete;
                                        final ImageView deleteIcon = (ImageView) ViewFinder.findView(editInformation, R.id.ic_delete);
                                        if (deleteIcon != null) {
                                            final int introduction_field = R.id.introduction_field;
                                            final BravitiaEditText introductionField =
                                                    (BravitiaEditText) ViewFinder.findView(editInformation, R.id.introduction_field);
                                            if (introductionField != null) {
                                                final int name_field = R.id.name_field;
                                                final BravitiaTextField nameField =
                                                        (BravitiaTextField) ViewFinder.findView(editInformation, R.id.name_field);
                                                if (nameField != null) {
                                                    final int places_field = R.id.places_field;
                                                    final BravitiaChipsViewWithBottomActionSheet placesView =
                                                            (BravitiaChipsViewWithBottomActionSheet) ViewFinder.findView(editInformation, R.id.places_field);
                                                    if (placesView != null) {
                                                        final int profile_circle = R.id.profile_circle;
                                                        final BravitiaProfileCircle profileCircle =
                                                                (BravitiaProfileCircle) ViewFinder.findView(editInformation, R.id.profile_circle);
                                                        if (profileCircle != null) {
                                                            final int progress_circular = R.id.progress_circular;
                                                            final ProgressBar progressBar =
                                                                    (ProgressBar) ViewFinder.findView(editInformation, R.id.progress_circular);
                                                            if (progressBar != null) {
                                                                final int progress_delete = R.id.progress_delete;
                                                                final ProgressBar progressDelete =
                                                                        (ProgressBar) ViewFinder.findView(editInformation, R.id.progress_delete);
                                                                if (progressDelete != null) {
                                                                    final int save = R.id.save;
                                                                    final TextView saveButton = (TextView) ViewFinder.findView(editInformation, R.id.save);
                                                                    if (saveButton != null) {
                                                                        final int types_of_activity_field = R.id.types_of_activity_field;
                                                                        final BravitiaChipsViewWithBottomActionSheet typesOfActivityView =
                                                                                (BravitiaChipsViewWithBottomActionSheet) ViewFinder.findView(editInformation, R.id.types_of_activity_field);
                                                                        if (typesOfActivityView != null) {
                                                                            // Reached only when every edit-form lookup has
                                                                            // succeeded; the found views are bundled into one
                                                                            // ResumeBinding.
                                                                            final ResumeBinding editInformationBinding = new ResumeBinding((LinearLayout) editInformation, changePhotoButton, deletePhotoLayout, buttonsLay, cancelButton, fieldsOfActivityView, deleteIcon, introductionField, nameField, placesView, profileCircle, progressBar, progressDelete, saveButton, typesOfActivityView);
                                                                            final int header = R.id.header;
                                                                            final BravitiaFormsHeader bravitiaFormsHeader = (BravitiaFormsHeader) ViewFinder.findView(view, R.id.header);
                                                                            if (bravitiaFormsHeader != null) {
                                                                                // binding is assigned only after the header is also
                                                                                // found, so every later use of binding sees a
                                                                                // complete set of views.
                                                                                binding = new PersonalInfoBinding((LinearLayout) view, contentLayout, displayInformationBinding, editInformationBinding, bravitiaFormsHeader, 1);
                                                                                final ViewModelProvider provider = new ViewModelProvider(requireActivity());
                                                                                // Taken from the activity's store, so the view model
                                                                                // outlives this view and is shared with the
                                                                                // activity's other users.
                                                                                viewModel = provider.get(ResumeViewModel.class);
                                                                                return binding.getRoot();
                                                                            }
                                                                            id = header;
                                                                        } else {
                                                                            id = types_of_activity_field;
                                                                        }
                                                                    } else {
                                                                        id = save;
                                                                    }
                                                                } else {
                                                                    id = progress_delete;
                                                                }
                                                            } else {
                                                                id = progress_circular;
                                                            }
                                                        } else {
                                                            id = profile_circle;
                                                        }
                                                    } else {
                                                        id = places_field;
                                                    }
                                                } else {
                                                    id = name_field;
                                                }
                                            } else {
                                                id = introduction_field;
                                            }
                                        } else {
                                            id = ic_delete;
                                        }
                                    } else {
                                        id = fields_of_activity_field;
                                    }
                                } else {
                                    id = cancel;
                                }
                            } else {
                                id = buttons_lay;
                            }
                        } else {
                            id = btn_delete_photo;
                        }
                    } else {
                        id = btn_change_photo;
                    }
                } else {
                    id = edit_information_lay;
                }
            } else {
                id = display_information_lay;
            }
        } else {
            id = content_lay;
        }
        // Reached only when a lookup failed. The message carries the full resource name of the
        // first missing view; for example, a missing places field gives the prefix followed by a
        // name ending in ":id/places_field".
        final String name = view.getResources().getResourceName(id);
        final String message = "Missing required view with ID: ".concat(name);
        throw new NullPointerException(message);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent has to be a BusinessInfoFragment, or this cast throws ClassCastException.
        parentFragment = (BusinessInfoFragment) getParentFragment();
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.job_fade_out);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.job_fade_in);

        ((BravitiaProfileCircle) ((ProfileEditBinding) binding.displayInformation).profileCircle).setInitials(viewModel.token);
        ((ResumeBinding) binding.editInformation).profileCircle.setInitials(viewModel.token);
        ((BravitiaTextField) ((ProfileEditBinding) binding.displayInformation).introductionField).setValue(viewModel.token);
        ((ResumeBinding) binding.editInformation).nameField.setValue(viewModel.token);

        ((ResumeBinding) binding.editInformation).placesField.setItems(places, new GroupPickerCallback(this));
        ((ResumeBinding) binding.editInformation).fieldsOfActivityField.setItems(fieldsOfActivity, new TagPickerCallback(this));
        ((ResumeBinding) binding.editInformation).typesOfActivityField.setItems(typesOfActivity, new SkillPickerCallback(this));
        ((BravitiaFormsHeader) binding.header).setOnClickListener(new MultiActionClickListener(21, this));

        ((ConstraintLayout) ((ProfileEditBinding) binding.displayInformation).editButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edit mode starts from the last stored resume, not from what the display panel
                // shows. The lists are refilled first so the chips set below show that resume.
                final LegalInfo legalResume = viewModel.resume;
                loadLists(legalResume);

                ((ResumeBinding) binding.editInformation).profileCircle.bind(viewModel.token, legalResume.profile.name);
                ((ResumeBinding) binding.editInformation).introductionField.setText(legalResume.introduction);
                ((ResumeBinding) binding.editInformation).placesField.setChips(places);
                ((ResumeBinding) binding.editInformation).fieldsOfActivityField.setChips(fieldsOfActivity);
                ((ResumeBinding) binding.editInformation).typesOfActivityField.setChips(typesOfActivity);
                ((BravitiaFormsHeader) binding.header).collapse();
                ((ResumeBinding) binding.editInformation).rootView.setVisibility(View.VISIBLE);
                ((ProfileEditBinding) binding.displayInformation).contentLayout.setVisibility(View.GONE);
            }
        });

        ((ResumeBinding) binding.editInformation).saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first failing check is reported: an empty introduction skips the places
                // check. With both empty, only the introduction error appears. Fields and types of
                // activity are never required.
                boolean isValid = true;
                if (((ResumeBinding) binding.editInformation).introductionField.getText().isEmpty()) {
                    ((ResumeBinding) binding.editInformation).introductionField.showError(getString(R.string.this_field_is_mandatory));
                    isValid = false;
                    showError("وارد کردن معرفی کوتاه کسب\u200cوکار الزامی است");
                } else if (places.isEmpty()) {
                    ((ResumeBinding) binding.editInformation).placesField.showError(getString(R.string.this_field_is_mandatory));
                    isValid = false;
                    showError("وارد کردن محل فعالیت الزامی است");
                }
                // Nothing is built or sent unless both checks passed.
                if (isValid) {
                    ResumeViewModel resumeViewModel = viewModel;
                    // The new LegalInfo takes its profile from myInfo and the fragment's own list
                    // objects, not copies. A later loadLists therefore also changes the lists this
                    // object refers to.
                    final LegalInfo resume = new LegalInfo();
                    resume.profile = viewModel.myInfo;
                    resume.introduction = ((ResumeBinding) binding.editInformation).introductionField.getText();
                    resume.places = places;
                    resume.fieldsOfActivity = fieldsOfActivity;
                    resume.typesOfActivity = typesOfActivity;

                    // Offline, no request is built and the form stays as edited.
                    if (NetworkUtils.isConnected(resumeViewModel.context)) {
                        resumeViewModel.legalInfoLoading.postValue(Boolean.TRUE);
                        ApiClient client = new ApiClient(resumeViewModel.context, resumeViewModel);
                        // Names the request on the client before the client's headers, HTTP client
                        // and response handler are copied into the request below.
                        client.currentRequestName = "saveLegalResumeBusinessInfo";
                        JSONObject object = new JSONObject();
                        // Only item ids are sent: each list becomes a JSON array of
                        // CategoryItem.id in list order. For example, places with ids 3 and 7 give
                        // "places":[3,7].
                        try {
                            object.put("profileImage", resume.profile.image);
                            object.put("introduction", resume.introduction);
                            JSONArray placesArray = new JSONArray();
                            for (CategoryItem item : resume.places) {
                                placesArray.put(item.id);
                            }
                            object.put("places", placesArray);
                            JSONArray fieldsArray = new JSONArray();
                            for (CategoryItem item : resume.fieldsOfActivity) {
                                fieldsArray.put(item.id);
                            }
                            object.put("fieldsOfActivity", fieldsArray);
                            JSONArray typesArray = new JSONArray();
                            for (CategoryItem item : resume.typesOfActivity) {
                                typesArray.put(item.id);
                            }
                            object.put("typesOfActivity", typesArray);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        HttpRequest.Builder builder = new HttpRequest.Builder<>("https://jobs.example/api/resume/v1/legal-saved-info");
                        builder.addHeaders(client.jobHeaders);
                        builder.httpClient = client.httpClient;
                        builder.addJsonBody(object);
                        HttpRequest request = new HttpRequest<>(builder);
                        request.responseHandler = client.responseHandler;
                        // Sends the JSON body and passes the JSON reply to a LegalSavedInfoHandler
                        // built on this client.
                        request.getAsJson(new LegalSavedInfoHandler(client));
                    } else {
                        String string = resumeViewModel.context.getString(R.string.internet_not_connected_error);
                        // Same offline path as in onActivityResult: legalOk goes false first so
                        // that FormEventObserver shows the message once.
                        resumeViewModel.legalOk = false;
                        resumeViewModel.legalError.postValue(string);
                    }
                }
            }
        });

        ((ResumeBinding) binding.editInformation).cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Throws away edits by rebinding from viewModel.resume, which also refills the
                // shared lists, then returns to display mode.
                LegalResumeBusinessInfoFragment.this.bindResume(viewModel.resume);
                showDisplayMode();
            }
        });
        ((ResumeBinding) binding.editInformation).deletePhotoLayout.setOnClickListener(new BravitiaClickDispatcher(26, this));
        ((ResumeBinding) binding.editInformation).changePhotoButton.setOnClickListener(new ClickDispatcher(19, this));
        ((BravitiaErrorScreen) ((ProfileEditBinding) binding.displayInformation).errorScreen).setOnClickListener(new IndexedObserver(14, this));
        // Every observer is tied to the view lifecycle, so it stops when the view is destroyed,
        // and LiveData redelivers the latest values when a new view subscribes. The legalOk and
        // mainOk checks in the observers decide whether a redelivered error is shown again.
        viewModel.resumeResult.observe(getViewLifecycleOwner(), new UpdateHandler(5, this));
        viewModel.myInfoResult.observe(getViewLifecycleOwner(), new ViewStateDispatcher(13, this));
        // Upload progress drives the snackbar through FormEventObserver kind 1. Delete progress
        // swaps the delete icon for its spinner through ScreenStateObserver kind 1.
        viewModel.uploadLoading.observe(getViewLifecycleOwner(), new FormEventObserver(this, 1));
        viewModel.deleteLoading.observe(getViewLifecycleOwner(), new ScreenStateObserver(this, 1));
        // The two loading flags use separate instances of the same dispatcher with the same
        // argument, so loading and saving report through one handler type.
        viewModel.resumeLoading.observe(getViewLifecycleOwner(), new CallbackDispatcher(11, this));
        viewModel.legalInfoLoading.observe(getViewLifecycleOwner(), new CallbackDispatcher(11, this));
        // legalError goes to snackbars, while mainError replaces the display content with the
        // error screen.
        viewModel.legalError.observe(getViewLifecycleOwner(), new FormEventObserver(this, 0));
        viewModel.mainError.observe(getViewLifecycleOwner(), new ScreenStateObserver(this, 0));
    }
}
