/*
 * Shows a single about-me or about-us text and lets the user edit and save it inline. onCreateView
 * resolves every required view into a LayoutHolder and fetches an activity-scoped
 * ResumeAboutMeViewModel, which onViewCreated then wires to click handlers and LiveData observers.
 * Labels and the blank-text prompt depend on the account type read from preferences, and the same
 * type decides which parent fragment cancelEdit calls back into. The display layout and the edit
 * layout are swapped by visibility: the edit button opens the editor with the stored bio, cancel
 * restores the display, and save hands the text to the view model's API client.
 */
package app.resume.aboutme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.adapter.ClickDispatcher;
import app.api.ApiClient;
import app.api.SavedAboutMeCallback;
import app.api.UiEventHandler;
import app.cache2.UserPrefs;
import app.callbacks.ViewStateDispatcher;
import app.bravitia.callbacks.ClickListener;
import app.bravitia.R;
import business.BusinessInfoFragment;
import category.UpdateHandler;
import observers.IndexedObserver;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.other.BravitiaFormsHeader;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;
import http.HttpRequest;
import aboutus.AboutUsErrorObserver;
import resume2.ResumeFragment;
import ui.binding.AboutMeBinding;
import ui.binding.EditInfoBinding;
import ui.binding.LayoutHolder;
import network.NetworkUtils;
import views.ViewFinder;

import org.json.JSONException;
import org.json.JSONObject;

public class ResumeAboutMeFragment extends Fragment {
    public static final int STATE_NONE = 0;
    /**
     * Holds the root, the content layout (first), the display binding (second), the edit binding
     * (third) and the header (view); it is built once in onCreateView and read by every other
     * method and by HideContentRunnable.
     */
    public LayoutHolder binding;
    public ResumeAboutMeViewModel viewModel;
    public Animation fadeOutAnimation, fadeInAnimation;
    /**
     * Account type from preferences: 1 means personal, with personalParent set; any other value
     * takes the business branches.
     */
    public int type;
    public boolean enabled = true;
    /**
     * Only one of the two parents is set in onViewCreated, matching type; cancelEdit reads
     * whichever one its type branch selects.
     */
    public ResumeFragment personalParent;
    public BusinessInfoFragment businessParent;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, since the fragment manager adds the returned view to the
        // container itself.
        View root = getLayoutInflater().inflate(R.layout.fragment_resume_about_me, container, false);
        // id is reassigned before each lookup so that, when a lookup fails, the exception below
        // names the view that was missing; for example a null cancel view leaves id at
        // R.id.cancel.
        int id = R.id.content_lay;
        ConstraintLayout first = (ConstraintLayout) ViewFinder.findChildViewById(root, id);
        if (first != null) {
            id = R.id.display_information_lay;
            View viewState2 = ViewFinder.findChildViewById(root, id);
            if (viewState2 != null) {
                AboutMeBinding second = AboutMeBinding.bind(viewState2);
                id = R.id.edit_information_lay;
                View viewState3 = ViewFinder.findChildViewById(root, id);
                if (viewState3 != null) {
                    id = R.id.about_me_field;
                    BravitiaEditText aboutMeEditText = (BravitiaEditText) ViewFinder.findChildViewById(viewState3, id);
                    if (aboutMeEditText != null) {
                        id = R.id.buttons_lay;
                        LinearLayout buttons = (LinearLayout) ViewFinder.findChildViewById(viewState3, id);
                        if (buttons != null) {
                            id = R.id.cancel;
                            TextView cancel = (TextView) ViewFinder.findChildViewById(viewState3, id);
                            if (cancel != null) {
                                id = R.id.progress_circular;
                                ProgressBar progress = (ProgressBar) ViewFinder.findChildViewById(viewState3, id);
                                if (progress != null) {
                                    id = R.id.save;
                                    TextView save = (TextView) ViewFinder.findChildViewById(viewState3, id);
                                    if (save != null) {
                                        EditInfoBinding third = new EditInfoBinding((LinearLayout) viewState3, aboutMeEditText, buttons, cancel, progress, save);
                                        id = R.id.header;
                                        BravitiaFormsHeader header = (BravitiaFormsHeader) ViewFinder.findChildViewById(root, id);
                                        if (header != null) {
                                            binding = new LayoutHolder((LinearLayout) root, first, second, third, header, 1);
                                            // Scoped to the activity, so the view model, its bio
                                            // and its pending requests survive this fragment's
                                            // view being recreated; its constructor starts the
                                            // first load only when the activity has no instance
                                            // yet.
                                            viewModel = new ViewModelProvider(requireActivity()).get(ResumeAboutMeViewModel.class);
                                            return binding.getContainerLayout();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached when any view inside the edit layout, or the header, is missing; the
                    // name is resolved through the edit layout's resources.
                    throw new NullPointerException("Missing required view with ID: ".concat(viewState3.getResources().getResourceName(id)));
                }
            }
        }
        // Reached when the content, display or edit layout itself is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        type = UserPrefs.getProfileAccountType(requireContext());
        // The parent fragment must be of the class matching the type, or the cast throws.
        if (type == 1)
            personalParent = (ResumeFragment) getParentFragment();
        else if (type == 2)
            businessParent = (BusinessInfoFragment) getParentFragment();
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.job_fade_out);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.job_fade_in);


        // Type 1 gets the personal title and prompt; every other type gets the business wording,
        // used both as the display placeholder and as the edit hint.
        if (type == 1) {
            ((TextView) ((BravitiaFormsHeader) binding.view).binding.title).setText("درباره من");
            ((BravitiaTextField) ((AboutMeBinding) binding.second).aboutMeField).setValue(getString(R.string.write_about_yourself_and_your_abilities));
            ((BravitiaEditText) ((EditInfoBinding) binding.third).editText).binding.input.setHint(getString(R.string.write_about_yourself_and_your_abilities));
        } else {
            ((TextView) ((BravitiaFormsHeader) binding.view).binding.title).setText("درباره ما");
            ((BravitiaTextField) ((AboutMeBinding) binding.second).aboutMeField).setValue(getString(R.string.introduce_your_business));
            ((BravitiaEditText) ((EditInfoBinding) binding.third).editText).binding.input.setHint(getString(R.string.introduce_your_business));
        }

        // Shows the bio cached in the view model; before the first load completes it is still
        // empty, so the prompt appears.
        showBio(viewModel.bio);

        ((BravitiaFormsHeader) binding.view).setOnClickListener(new ClickDispatcher(21, this));

        ((ConstraintLayout) ((AboutMeBinding) binding.second).editButton).setOnClickListener(new View.OnClickListener() {
            // Seeds the editor with the last loaded or saved bio, not with text from an earlier
            // cancelled edit, then swaps the display layout for the edit layout.
            @Override
            public void onClick(View v) {
                ((BravitiaEditText) ((EditInfoBinding) binding.third).editText).setText(viewModel.bio);
                ((BravitiaFormsHeader) binding.view).expand();
                ((EditInfoBinding) binding.third).getRoot().setVisibility(View.VISIBLE);
                ((LinearLayout) ((AboutMeBinding) binding.second).rootLayout).setVisibility(View.GONE);
            }
        });

        ((TextView) ((EditInfoBinding) binding.third).saveButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds and sends the save request with the view model as listener, so the
                // response reaches its onResult under the saved-about-me path, which clears
                // savingLiveData there.
                ResumeAboutMeViewModel model = viewModel;
                String aboutMe = ((BravitiaEditText) ((EditInfoBinding) binding.third).editText).getText();
                if (NetworkUtils.isConnected(model.appContext)) {
                    // Set before the request so the saving observer sees progress at once;
                    // postValue can be called from any thread.
                    model.savingLiveData.postValue(true);
                    ApiClient apiClient = new ApiClient(model.appContext, model);
                    apiClient.currentRequestName = "saveResumeAboutMe";
                    JSONObject body = new JSONObject();
                    // A JSONException here is only logged, and the request then goes out with an
                    // empty body.
                    try {
                        body.put("bio", aboutMe);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    HttpRequest.PostBuilder builder = new HttpRequest.PostBuilder<>("https://jobs.app.example/api/resume/v1/saved-about-me");
                    builder.addHeaders(apiClient.jobHeaders);
                    builder.httpClient = apiClient.httpClient;
                    builder.addJsonBody(body);
                    HttpRequest request = new HttpRequest<>(builder);
                    request.httpClient = apiClient.httpClient;
                    request.execute(new SavedAboutMeCallback(apiClient));
                } else {
                    // Offline: no request is made and savingLiveData is left unchanged; the error
                    // goes out on the save channel with saveSuccess set false.
                    String message = model.appContext.getString(R.string.internet_not_connected_error);
                    model.saveSuccess = false;
                    model.saveErrorLiveData.postValue(message);
                }
            }
        });

        ((TextView) ((EditInfoBinding) binding.third).cancelButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Restores the displayed text from the stored bio, discarding what was typed,
                // before swapping the layouts back.
                showBio(viewModel.bio);
                cancelEdit();


            }
        });

        ((BravitiaErrorScreen) ((AboutMeBinding) binding.second).errorScreen).setOnClickListener(new IndexedObserver(17, this));

        // Observers are bound to the view lifecycle, so they detach when the view is destroyed and
        // are added again on recreation, when LiveData redelivers the latest value of each.
        viewModel.bioLiveData.observe(getViewLifecycleOwner(), new UpdateHandler(15, this));

        viewModel.loadingLiveData.observe(getViewLifecycleOwner(), new ViewStateDispatcher(16, this));

        viewModel.savingLiveData.observe(getViewLifecycleOwner(), new AboutUsErrorObserver(14, this));

        viewModel.saveErrorLiveData.observe(getViewLifecycleOwner(), new UiEventHandler(12, this));

        viewModel.bioErrorLiveData.observe(getViewLifecycleOwner(), new ClickListener(14, this));

    }

    // Shows the bio, or a prompt matching the account type when it is blank.
    public final void showBio(String bio) {
        ((BravitiaErrorScreen) ((AboutMeBinding) binding.second).errorScreen).setVisibility(View.GONE);
        ((LinearLayout) ((AboutMeBinding) binding.second).contentLayout).setVisibility(View.VISIBLE);
        // bio must be non-null, since trim is called on it; whitespace-only text counts as blank,
        // so "  " shows the prompt.
        if (type == 1)
            ((BravitiaTextField) ((AboutMeBinding) binding.second).aboutMeField).setValue(bio.trim().isEmpty() ? getString(R.string.write_about_yourself_and_your_abilities) : bio);
        else
            ((BravitiaTextField) ((AboutMeBinding) binding.second).aboutMeField).setValue(bio.trim().isEmpty() ? getString(R.string.introduce_your_business) : bio);

    }


    /**
     * Closes the editor: asks the parent of the current type to reveal its container, expands the
     * header and swaps the edit layout back to the display layout. It does not reset the displayed
     * text; the cancel handler calls showBio first.
     */
    public final void cancelEdit() {
        if (type == 1) {
            personalParent.revealSecondContainer((FrameLayout) personalParent.binding.secondContainer);
        } else {
            businessParent.revealContainer(businessParent.binding.container);
        }
        ((BravitiaFormsHeader) binding.view).expand();
        ((EditInfoBinding) binding.third).getRoot().setVisibility(View.GONE);
        ((LinearLayout) ((AboutMeBinding) binding.second).rootLayout).setVisibility(View.VISIBLE);
    }


}
