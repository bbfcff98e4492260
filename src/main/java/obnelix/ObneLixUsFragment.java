/*
 * Contact details are edited in a form that has a read-only layout and an edit layout.
 * onCreateView inflates the form, checks every required child view, builds the binding and fetches
 * the activity-scoped ObneLixViewModel. onViewCreated wires the edit, save and cancel buttons and
 * subscribes observers to the view model's LiveData. Edit copies the cached contact info into the
 * edit fields, save sends those fields to the server with the view model as listener, and cancel
 * redraws the display fields and returns to the display layout through showDisplayMode, which also
 * asks the parent BusinessInfoFragment to reveal its contact section.
 */
package obnelix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.bravitia.R;

import aboutus.AboutUsErrorObserver;

import app.api.LegalSavedContactUsHandler;
import app.api.BravitiaApiClient;
import app.api.UiEventHandler;

import business.BusinessInfoFragment;

import app.bravitia.callbacks.CallbackDispatcher;
import app.bravitia.callbacks.ClickListener;

import ui.binding.ContactFieldsBinding;
import ui.binding.FormsScreenBinding;

import category.UpdateHandler;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.other.BravitiaFormsHeader;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;

import app.adapter.MultiActionClickListener;

import model.ContactInfo;

import legal.LegalInfo;

import http.HttpRequest;

import observers.IndexedObserver;

import org.json.JSONException;
import org.json.JSONObject;

import network.NetworkUtils;

import views.ViewFinder;

/**
 * Contact-details form with a read-only display layout and an edit layout, switched by visibility.
 * The data and the load and save states live in ObneLixViewModel, which is shared at activity
 * scope.
 */
public class ObneLixUsFragment extends Fragment {
    public static final int DEFAULT_STATE = 0;
    public static final int DEFAULT_MODE = 0;
    public FormsScreenBinding binding;
    /**
     * Comes from the activity's ViewModelProvider, so fragments of the same activity share it and
     * it outlives this fragment's views; the first get constructs it, and construction starts the
     * contact load.
     */
    public ObneLixViewModel viewModel;
    public Animation fadeOutAnimation, fadeInAnimation;
    /**
     * Cast in onViewCreated and used by showDisplayMode, so this fragment must be nested in a
     * BusinessInfoFragment: any other parent makes the cast throw, and having no parent leaves
     * this null.
     */
    public BusinessInfoFragment parentListener;
    public boolean initialized = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        View view = getLayoutInflater().inflate(R.layout.fragment_legal_resume_contact_us, container, false);

        // id and id2 hold the ID most recently looked up, so when a lookup returns null the
        // matching throw names that resource; e.g. if display_information_lay is absent, id still
        // holds that ID and control reaches the last throw.
        int id = R.id.content_lay;
        ConstraintLayout layout = (ConstraintLayout) ViewFinder.findView(view, id);
        if (layout != null) {
            id = R.id.display_information_lay;
            View displayInformationLay = ViewFinder.findView(view, id);
            if (displayInformationLay != null) {
                // The display layout goes through ContactFieldsBinding.bind, while the edit
                // layout's children are checked one by one below and passed to the constructor
                // directly.
                ContactFieldsBinding contactFieldsBinding1 = ContactFieldsBinding.bind(displayInformationLay);
                id = R.id.edit_information_lay;
                View editInformationLay = ViewFinder.findView(view, id);
                if (editInformationLay != null) {
                    int id2 = R.id.buttons_lay;
                    LinearLayout layout2 = (LinearLayout) ViewFinder.findView(editInformationLay, id2);
                    if (layout2 != null) {
                        id2 = R.id.cancel;
                        TextView cancel = (TextView) ViewFinder.findView(editInformationLay, id2);
                        if (cancel != null) {
                            id2 = R.id.email_field;
                            BravitiaEditText emailField = (BravitiaEditText) ViewFinder.findView(editInformationLay, id2);
                            if (emailField != null) {
                                id2 = R.id.instagram_field;
                                BravitiaEditText instagramField = (BravitiaEditText) ViewFinder.findView(editInformationLay, id2);
                                if (instagramField != null) {
                                    id2 = R.id.linkedin_field;
                                    BravitiaEditText linkedinField = (BravitiaEditText) ViewFinder.findView(editInformationLay, id2);
                                    if (linkedinField != null) {
                                        id2 = R.id.progress_circular;
                                        ProgressBar progressCircular = (ProgressBar) ViewFinder.findView(editInformationLay, id2);
                                        if (progressCircular != null) {
                                            id2 = R.id.save;
                                            TextView save = (TextView) ViewFinder.findView(editInformationLay, id2);
                                            if (save != null) {
                                                id2 = R.id.website_field;
                                                BravitiaEditText websiteField = (BravitiaEditText) ViewFinder.findView(editInformationLay, id2);
                                                if (websiteField != null) {
                                                    id2 = R.id.whatsapp_field;
                                                    BravitiaEditText whatsAppField = (BravitiaEditText) ViewFinder.findView(editInformationLay, id2);
                                                    if (whatsAppField != null) {
                                                        // editInformationLay is cast to LinearLayout, so the
                                                        // edit layout's root must be a LinearLayout or this
                                                        // throws ClassCastException; the inflated root has
                                                        // the same requirement in the FormsScreenBinding
                                                        // call.
                                                        ContactFieldsBinding contactFieldsBinding2 = new ContactFieldsBinding((LinearLayout) editInformationLay, layout2, cancel, emailField, instagramField, linkedinField, progressCircular, save, websiteField, whatsAppField);
                                                        id = R.id.header;
                                                        BravitiaFormsHeader header = (BravitiaFormsHeader) ViewFinder.findView(view, id);
                                                        if (header != null) {
                                                            binding = new FormsScreenBinding((LinearLayout) view, layout, contactFieldsBinding1, contactFieldsBinding2, header, 1);

                                                            // Scoped to the activity, not the fragment: a
                                                            // recreated fragment gets the same instance with its
                                                            // cached contactInfo and LiveData values, and no
                                                            // second load starts.
                                                            ViewModelProvider lifecycleViewModelProvider = new ViewModelProvider(requireActivity());
                                                            viewModel = lifecycleViewModelProvider.get(ObneLixViewModel.class);

                                                            return binding.getRoot();
                                                        }
                                                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                                                    } else {
                                                        id = id2;
                                                    }
                                                } else {
                                                    id = id2;
                                                }
                                            } else {
                                                id = id2;
                                            }
                                        } else {
                                            id = id2;
                                        }
                                    } else {
                                        id = id2;
                                    }
                                } else {
                                    id = id2;
                                }
                            } else {
                                id = id2;
                            }
                        } else {
                            id = id2;
                        }
                    } else {
                        id = id2;
                    }
                    // Reached when any edit-layout child is missing; the failing branch copied id2
                    // into id, and the name is resolved through the edit layout's resources.
                    throw new NullPointerException("Missing required view with ID: ".concat(editInformationLay.getResources().getResourceName(id)));
                }
            }
        }
        // Reached when content_lay, display_information_lay or edit_information_lay is missing,
        // and names whichever lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parentListener = (BusinessInfoFragment) getParentFragment();
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.job_fade_out);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.job_fade_in);

        ((BravitiaFormsHeader) binding.title).setOnClickListener(new MultiActionClickListener(22, this));

        ((ConstraintLayout) ((ContactFieldsBinding) binding.content).btnEdit).setOnClickListener(view1 -> {
            // Edit mode is prefilled from the cached contactInfo, which is the blank ContactInfo
            // the view model creates until a load or save succeeds, so earlier unsaved edits are
            // replaced by the last server values.
            ContactInfo contactInfo = viewModel.contactInfo;

            ((BravitiaEditText) ((ContactFieldsBinding) binding.footer).emailField).setText(contactInfo.email);
            ((BravitiaEditText) ((ContactFieldsBinding) binding.footer).errorScreen).setText(contactInfo.website);
            ((BravitiaEditText) ((ContactFieldsBinding) binding.footer).icEdit).setText(contactInfo.whatsapp);
            ((BravitiaEditText) ((ContactFieldsBinding) binding.footer).instagramField).setText(contactInfo.instagram);
            ((BravitiaEditText) ((ContactFieldsBinding) binding.footer).linkedinField).setText(contactInfo.linkedin);

            ((BravitiaFormsHeader) binding.title).expand();

            ((ContactFieldsBinding) binding.footer).getRoot().setVisibility(View.VISIBLE);
            ((ContactFieldsBinding) binding.content).getRoot().setVisibility(View.GONE);
        });

        ((TextView) ((ContactFieldsBinding) binding.footer).whatsappField).setOnClickListener(view1 -> {
            // The values go from the edit fields straight into a request body; the cached
            // contactInfo changes only when ObneLixViewModel.onResult handles a successful reply.
            ObneLixViewModel contactViewModel = viewModel;
            // A fresh object, so a failed or abandoned save leaves viewModel.contactInfo intact
            // for cancel to restore.
            ContactInfo contactInfo = new ContactInfo();
            contactInfo.email = ((BravitiaEditText) ((ContactFieldsBinding) binding.footer).emailField).getText();
            contactInfo.website = ((BravitiaEditText) ((ContactFieldsBinding) binding.footer).errorScreen).getText();
            contactInfo.whatsapp = ((BravitiaEditText) ((ContactFieldsBinding) binding.footer).icEdit).getText();
            contactInfo.instagram = ((BravitiaEditText) ((ContactFieldsBinding) binding.footer).instagramField).getText();
            contactInfo.linkedin = ((BravitiaEditText) ((ContactFieldsBinding) binding.footer).linkedinField).getText();
            // When offline, no request is made and submittingState is never raised; the message
            // goes to submitError instead.
            if (NetworkUtils.isConnected(contactViewModel.appContext)) {
                // Raised before sending; onResult lowers it when it handles a reply for this
                // endpoint's path, whether or not that reply reports success.
                contactViewModel.submittingState.postValue(Boolean.TRUE);
                // The view model is passed as the listener; its onResult has a case for this
                // endpoint's path.
                BravitiaApiClient apiClient = new BravitiaApiClient(contactViewModel.appContext, contactViewModel);
                apiClient.currentRequestName = "saveLegalResumeContactUs";
                JSONObject body = new JSONObject();
                try {
                    body.put("email", contactInfo.email);
                    body.put("websit", contactInfo.website);
                    body.put("whatsApp", contactInfo.whatsapp);
                    body.put("instagram", contactInfo.instagram);
                    body.put("linkedin", contactInfo.linkedin);
                } catch (JSONException e) {
                    // If a put throws, the trace is printed and the request is still sent with the
                    // keys added so far.
                    e.printStackTrace();
                }
                // Headers come from the API client, and its httpClient is set on both the builder
                // and the built request.
                HttpRequest.PostBuilder postBuilder = new HttpRequest.PostBuilder<>("https://jobs.company.example/api/resume/v1/legal-saved-contact-us");
                postBuilder.addHeaders(apiClient.jobHeaders);
                postBuilder.httpClient = apiClient.httpClient;
                postBuilder.addJsonBody(body);
                HttpRequest request = new HttpRequest<>(postBuilder);
                request.httpClient = apiClient.httpClient;
                request.execute(new LegalSavedContactUsHandler(apiClient));
            } else {
                String error = contactViewModel.appContext.getString(R.string.internet_not_connected_error);
                contactViewModel.submitValid = false;
                contactViewModel.submitError.postValue(error);
            }
        });

        ((TextView) ((ContactFieldsBinding) binding.footer).btnEdit).setOnClickListener(view1 -> {
            // Cancel discards the edits by redrawing the display fields from the cached
            // contactInfo; the edit fields keep their text until the next edit click overwrites
            // it.
            showContactInfo(viewModel.contactInfo);
            showDisplayMode();
        });

        ((BravitiaErrorScreen) ((ContactFieldsBinding) binding.content).errorScreen).setOnClickListener(new AboutUsErrorObserver(12, this));

        // Observers
        viewModel.contactInfoLive.observe(getViewLifecycleOwner(), new UiEventHandler(10, this));
        // Observers are tied to the view lifecycle, so they are removed when the view is
        // destroyed; because LiveData hands each new observer the latest value, a recreated view
        // at once receives the last contact info, states and errors.
        viewModel.loadingState.observe(getViewLifecycleOwner(), new CallbackDispatcher(12, this));
        // Loading and submitting use the same callback kind, each through its own
        // CallbackDispatcher instance.
        viewModel.submittingState.observe(getViewLifecycleOwner(), new CallbackDispatcher(12, this));
        viewModel.submitError.observe(getViewLifecycleOwner(), new IndexedObserver(15, this));
        viewModel.fetchError.observe(getViewLifecycleOwner(), new UpdateHandler(14, this));
    }

    /**
     * Hides the error screen and shows the content layout, then fills the read-only fields;
     * showDisplayMode decides which of the display and edit layouts is visible.
     */
    public final void showContactInfo(ContactInfo info) {
        ((BravitiaErrorScreen) ((ContactFieldsBinding) binding.content).errorScreen).setVisibility(View.GONE);
        ((LinearLayout) ((ContactFieldsBinding) binding.content).contentLayout).setVisibility(View.VISIBLE);

        ((BravitiaTextField) ((ContactFieldsBinding) binding.content).emailField).setValue(info.email);
        ((BravitiaTextField) ((ContactFieldsBinding) binding.content).websiteField).setValue(info.website);
        ((BravitiaTextField) ((ContactFieldsBinding) binding.content).whatsappField).setValue(info.whatsapp);
        ((BravitiaTextField) ((ContactFieldsBinding) binding.content).instagramField).setValue(info.instagram);
        ((BravitiaTextField) ((ContactFieldsBinding) binding.content).linkedinField).setValue(info.linkedin);
    }

    /**
     * Shows the section's saved contact info (UpdateHandler kind 13); the legal info carries no
     * contact fields.
     */
    public final void showInfo(LegalInfo info) {
        // Reads the view model's cached copy, which onResult replaces after each successful load
        // or save.
        showContactInfo(viewModel.contactInfo);
    }

    /** Leaves edit mode for the display mode (UpdateHandler kind 13). */
    public final void cancelEdit() {
        showDisplayMode();
    }

    public final void showDisplayMode() {
        // Asks the parent to reveal its contact section first; parentListener must already be set
        // by onViewCreated, or this throws NullPointerException.
        parentListener.revealContainer(parentListener.binding.contactSection);
        ((BravitiaFormsHeader) binding.title).expand();

        // show content, hide footer
        ((ContactFieldsBinding) binding.footer).getRoot().setVisibility(View.GONE);
        ((ContactFieldsBinding) binding.content).getRoot().setVisibility(View.VISIBLE);
    }
}
