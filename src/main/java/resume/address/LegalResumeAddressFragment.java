/*
 * Shows a saved address (postal address, postal code, phone and map location) in a read-only
 * panel, and lets the user switch to an edit form and save it. onCreateView builds the view
 * binding and takes the activity-scoped view model; onViewCreated wires the click handlers and the
 * LiveData observers. The view model holds the last saved address: a click in the display panel
 * copies it into the form, cancel rebinds it to the display panel, and save sends the form's
 * values, with progress and errors reported back through the view model's LiveData.
 */
package resume.address;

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

import aboutus.AboutUsErrorObserver;

import app.adapter.MultiActionClickListener;

import app.api.LegalSavedOurAddress;
import app.api.BravitiaApiClient;
import app.api.UiEventHandler;

import app.bravitia.R;

import ui.binding.CommodityItemBinding3;

import business.BusinessInfoFragment;

import app.bravitia.callbacks.CallbackDispatcher;
import app.bravitia.callbacks.ClickListener;

import category.UpdateHandler;

import geo.GeoPoint;

import http.HttpRequest;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaMapEditableField;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.other.BravitiaFormsHeader;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaMapField;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;

import models.LegalResumeAddress;

import observers.IndexedObserver;

import org.json.JSONException;
import org.json.JSONObject;

import rows.SupplyRowBinding;

import network.NetworkUtils;

import views.ViewFinder;

/**
 * Must be hosted as a child of BusinessInfoFragment, because onViewCreated casts
 * getParentFragment() to that type.
 */
public class LegalResumeAddressFragment extends Fragment {
    public static final int DEFAULT_MODE;
    /**
     * Set in onCreateView; every handler reaches its views through it, so none of them may run
     * before the view is created.
     */
    public SupplyRowBinding binding;
    /**
     * Scoped to the host activity, so it outlives this fragment's view and keeps the loaded
     * address when the view is recreated.
     */
    public LegalResumeAddressViewModel viewModel;
    public BusinessInfoFragment parentListener;
    public Animation fadeInAnimation;
    public Animation fadeOutAnimation;
    public boolean displayMode = true;

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * Fills the display panel from the given address and makes it the visible content by hiding
     * the error screen and showing the field container. latitude and longitude must be non-null; a
     * map point is shown only when both are non-empty and parse as doubles, otherwise only the
     * not-recorded message is set.
     */
    public final void bindResume(LegalResumeAddress resume) {
        ((BravitiaErrorScreen) ((CommodityItemBinding3) binding.displayInformation).secondaryView).setVisibility(View.GONE);
        ((LinearLayout) ((CommodityItemBinding3) binding.displayInformation).tagContainer).setVisibility(View.VISIBLE);
        ((BravitiaTextField) ((CommodityItemBinding3) binding.displayInformation).primaryField).setValue(resume.postalAddress);
        ((BravitiaTextField) ((CommodityItemBinding3) binding.displayInformation).userNameText).setValue(resume.postalCode);
        ((BravitiaTextField) ((CommodityItemBinding3) binding.displayInformation).valueText).setValue(resume.phone);
        // For example latitude "35.7" and longitude "51.4" give GeoPoint(35.7, 51.4) and clear the
        // message; an empty longitude alone is enough to take the else branch.
        if (!resume.latitude.isEmpty() && !resume.longitude.isEmpty()) {
            ((BravitiaMapField) ((CommodityItemBinding3) binding.displayInformation).detailText).showLocation(new GeoPoint(Double.parseDouble(resume.latitude), Double.parseDouble(resume.longitude)));
            ((BravitiaMapField) ((CommodityItemBinding3) binding.displayInformation).detailText).binding.messageText.setText("");
        } else {
            BravitiaMapField mapField = (BravitiaMapField) ((CommodityItemBinding3) binding.displayInformation).detailText;
            String message = getString(R.string.you_have_not_recorded_your_location_on_the_map);
            mapField.binding.messageText.setText(message);
        }

    }

    /**
     * Expands the header, then hides the edit form and shows the display panel; the cancel handler
     * calls it after rebinding the saved address.
     */
    public final void showEditForm() {
        ((BravitiaFormsHeader) binding.header).expand();
        ((CommodityItemBinding3) binding.editInformation).getRoot().setVisibility(View.GONE);
        ((CommodityItemBinding3) binding.displayInformation).getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Builds the SupplyRowBinding by hand: each required view is looked up in turn, and the id
     * about to be looked up is recorded first, so when a lookup returns null the exception names
     * that view. The view model is fetched only after every view is found.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater rather than the passed one, without attaching
        // to the container; the fragment manager adds the returned root.
        View root = getLayoutInflater().inflate(R.layout.fragment_legal_resume_address, container, false);
        int missingId = R.id.content_lay;
        ConstraintLayout contentLay = (ConstraintLayout) ViewFinder.findView(root, R.id.content_lay);
        // Breaking out of this block, or falling out of it after a null lookup, ends at the throw
        // after it, which resolves missingId against the root's resources.
        missingView:
        {
            if (contentLay != null) {
                missingId = R.id.display_information_lay;
                View displayInf = ViewFinder.findView(root, R.id.display_information_lay);
                if (displayInf != null) {
                    CommodityItemBinding3 displayInfLay = CommodityItemBinding3.bind(displayInf);
                    missingId = R.id.edit_information_lay;
                    View editInf = ViewFinder.findView(root, R.id.edit_information_lay);
                    if (editInf != null) {
                        // Views inside the edit form are searched under editInf; a miss is tracked
                        // in missingEditId and reported by the throw after this chain.
                        int missingEditId = R.id.address_field;
                        BravitiaEditText addressField = (BravitiaEditText) ViewFinder.findView(editInf, R.id.address_field);
                        if (addressField != null) {
                            missingEditId = R.id.buttons_lay;
                            LinearLayout buttonsLay = (LinearLayout) ViewFinder.findView(editInf, R.id.buttons_lay);
                            if (buttonsLay != null) {
                                missingEditId = R.id.cancel;
                                TextView cancel = (TextView) ViewFinder.findView(editInf, R.id.cancel);
                                if (cancel != null) {
                                    missingEditId = R.id.map_field;
                                    BravitiaMapEditableField mapField = (BravitiaMapEditableField) ViewFinder.findView(editInf, R.id.map_field);
                                    if (mapField != null) {
                                        missingEditId = R.id.phone_field;
                                        BravitiaEditText phField = (BravitiaEditText) ViewFinder.findView(editInf, R.id.phone_field);
                                        if (phField != null) {
                                            missingEditId = R.id.postal_code_field;
                                            BravitiaEditText postCodeField = (BravitiaEditText) ViewFinder.findView(editInf, R.id.postal_code_field);
                                            if (postCodeField != null) {
                                                missingEditId = R.id.progress_circular;
                                                ProgressBar pBar = (ProgressBar) ViewFinder.findView(editInf, R.id.progress_circular);
                                                if (pBar != null) {
                                                    missingEditId = R.id.save;
                                                    TextView save = (TextView) ViewFinder.findView(editInf, R.id.save);
                                                    if (save != null) {
                                                        // Built directly from the views just found; the
                                                        // argument order decides which binding field holds
                                                        // each view, and onViewCreated reaches them through
                                                        // those fields.
                                                        CommodityItemBinding3 editInfLay = new CommodityItemBinding3((LinearLayout) editInf, addressField, buttonsLay, cancel, mapField, phField, postCodeField, pBar, save);
                                                        BravitiaFormsHeader tFHead = (BravitiaFormsHeader) ViewFinder.findView(root, R.id.header);
                                                        if (tFHead != null) {
                                                            // Assigned only once the header is also found, so a
                                                            // thrown exception leaves binding as it was.
                                                            binding = new SupplyRowBinding((LinearLayout) root, contentLay, displayInfLay, editInfLay, tFHead);
                                                            // Activity scope shares one view model with other
                                                            // fragments of the same activity; creating it for
                                                            // the first time starts the address fetch from its
                                                            // constructor.
                                                            viewModel = (new ViewModelProvider(requireActivity())).get(LegalResumeAddressViewModel.class);
                                                            return (LinearLayout) binding.root;
                                                        }
                                                        // The header is looked up under root, so its miss
                                                        // leaves the inner chain and is reported through
                                                        // missingId with the root's resources.
                                                        missingId = R.id.header;
                                                        break missingView;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Reached when any edit-form view is missing; for example a null save view
                        // leaves missingEditId at R.id.save, and the message ends with that view's
                        // resource name.
                        String nameOfMissingView = editInf.getResources().getResourceName(missingEditId);
                        throw new NullPointerException("Missing required view with ID: ".concat(nameOfMissingView));
                    }
                }
            }
        }

        // Reached when content_lay, display_information_lay, edit_information_lay or header is
        // missing.
        String nameOfMissingView = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(nameOfMissingView));
    }

    /**
     * Wires the views after onCreateView has set binding and viewModel. Observers use the view
     * lifecycle owner, so they stop with this view and are added again each time the view is
     * recreated; LiveData then delivers the latest posted value to them.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Throws ClassCastException if the parent is another fragment type, and gives null when
        // there is no parent fragment.
        parentListener = (BusinessInfoFragment) getParentFragment();
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.job_fade_out);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.job_fade_in);
        ((BravitiaMapEditableField) ((CommodityItemBinding3) binding.editInformation).tagContainer).fragment = requireActivity().getSupportFragmentManager();
        ((BravitiaFormsHeader) binding.header).setOnClickListener(new MultiActionClickListener(20, this));
        ((ConstraintLayout) ((CommodityItemBinding3) binding.displayInformation).secondaryContainer).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                LegalResumeAddress resume;
                // Copies the saved resume, not the displayed fields, into the edit form. When
                // coordinates are missing, the map location is cleared.
                resume = viewModel.resume;
                ((BravitiaEditText) ((CommodityItemBinding3) binding.editInformation).primaryField).setText(resume.postalAddress);
                ((BravitiaEditText) ((CommodityItemBinding3) binding.editInformation).valueText).setText(resume.postalCode);
                ((BravitiaEditText) ((CommodityItemBinding3) binding.editInformation).secondaryView).setText(resume.phone);
                if (!resume.latitude.isEmpty() && !resume.longitude.isEmpty()) {
                    ((BravitiaMapEditableField) ((CommodityItemBinding3) binding.editInformation).tagContainer).setLatLng(new GeoPoint(Double.parseDouble(resume.latitude), Double.parseDouble(resume.longitude)));
                } else {
                    ((BravitiaMapEditableField) ((CommodityItemBinding3) binding.editInformation).tagContainer).setLatLng(null);
                }

                ((BravitiaFormsHeader) binding.header).expand();
                ((CommodityItemBinding3) binding.editInformation).getRoot().setVisibility(View.VISIBLE);
                ((CommodityItemBinding3) binding.displayInformation).getRoot().setVisibility(View.GONE);
            }
        });
        ((TextView) ((CommodityItemBinding3) binding.editInformation).detailText).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Save: reads the form into a fresh address and sends it; viewModel.resume is
                // replaced only when the server's reply is handled.
                LegalResumeAddress resume = new LegalResumeAddress();
                resume.postalAddress = ((BravitiaEditText) ((CommodityItemBinding3) binding.editInformation).primaryField).getText();
                resume.postalCode = ((BravitiaEditText) ((CommodityItemBinding3) binding.editInformation).valueText).getText();
                resume.phone = ((BravitiaEditText) ((CommodityItemBinding3) binding.editInformation).secondaryView).getText();
                // A chosen point such as (35.7, 51.4) is sent as the strings "35.7" and "51.4";
                // with no point both are sent as empty strings, which bindResume later treats as
                // no location.
                if (((BravitiaMapEditableField) ((CommodityItemBinding3) binding.editInformation).tagContainer).getLatLng() != null) {
                    resume.latitude = String.valueOf(((BravitiaMapEditableField) ((CommodityItemBinding3) binding.editInformation).tagContainer).getLatLng().latitude);
                    resume.longitude = String.valueOf(((BravitiaMapEditableField) ((CommodityItemBinding3) binding.editInformation).tagContainer).getLatLng().longitude);
                } else {
                    resume.latitude = "";
                    resume.longitude = "";
                }

                // When offline nothing is sent and savingLiveData is left alone; only saveOk and
                // saveError report the failure.
                if (NetworkUtils.isNetworkAvailable(viewModel.appContext)) {
                    // Posted before the request starts so the saving observer can show progress;
                    // the view model's onResult posts false when it handles the reply.
                    viewModel.savingLiveData.postValue(true);
                    // The view model is the client's listener, and its onResult tells the save
                    // reply apart by its request name.
                    BravitiaApiClient client = new BravitiaApiClient(viewModel.appContext, viewModel);
                    client.currentRequestName = "saveLegalResumeAddress";
                    JSONObject request = new JSONObject();

                    // A JSONException is only logged; the request is still sent with whatever keys
                    // were put before it.
                    try {
                        request.put("postalAddress", resume.postalAddress);
                        request.put("postalCode", resume.postalCode);
                        request.put("phone", resume.phone);
                        request.put("latitude", resume.latitude);
                        request.put("longitude", resume.longitude);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    HttpRequest.HttpRequestBuilder2 builder = new HttpRequest.HttpRequestBuilder2<>("https://api.service.example/api/resume/v1/legal-saved-our-address");
                    // Headers and the HTTP client come from the freshly built client, and the body
                    // is the five-field JSON object.
                    builder.addHeaders(client.jobHeaders);
                    builder.httpClient = client.httpClient;
                    builder.setJsonBody(request);
                    HttpRequest httpRequest = new HttpRequest<>(builder);
                    httpRequest.resultListener = client.responseHandler;
                    httpRequest.send(new LegalSavedOurAddress(client));
                } else {
                    String errorMessage = viewModel.appContext.getString(R.string.internet_not_connected_error);
                    viewModel.saveOk = false;
                    viewModel.saveError.postValue(errorMessage);
                }

            }
        });
        ((TextView) ((CommodityItemBinding3) binding.editInformation).statusText).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Cancel: the display panel is refreshed from the saved address before switching
                // back, so anything typed in the form is dropped; the form is refilled from
                // viewModel.resume on the next edit.
                bindResume(viewModel.resume);
                showEditForm();
            }
        });
        ((BravitiaErrorScreen) ((CommodityItemBinding3) binding.displayInformation).secondaryView).setOnClickListener(new AboutUsErrorObserver(11, this));
        viewModel.resumeLiveData.observe(getViewLifecycleOwner(), new UiEventHandler(9, this));
        // Loading and saving are observed by CallbackDispatcher instances built with the same
        // arguments, (10, this).
        viewModel.loadingLiveData.observe(getViewLifecycleOwner(), new CallbackDispatcher(10, this));
        viewModel.savingLiveData.observe(getViewLifecycleOwner(), new CallbackDispatcher(10, this));
        viewModel.saveError.observe(getViewLifecycleOwner(), new IndexedObserver(13, this));
        viewModel.loadError.observe(getViewLifecycleOwner(), new UpdateHandler(12, this));
    }
}
