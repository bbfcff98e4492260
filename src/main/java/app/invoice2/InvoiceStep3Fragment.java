/*
 * Runs one step of a multi-step invoice flow: it collects the applicant's contact details and
 * offers a debounced place search. onAttach stores the host, which must be a SelectionHolder, and
 * registers this fragment with it. onCreateView binds the views and wires the listeners. Typing in
 * the location box posts searchRunnable; searchPlaces then calls ApiClient with this fragment as
 * the ResponseListener, and onResult fills the spinner. Both the register button and
 * getSelectedItem run validateAndCollect first. They read the shared needsInput flag to decide
 * whether the invoice result may be handed on.
 */
package app.invoice2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.cache2.AppUtils;
import app.cache2.UserPrefs;
import app.bravitia.model.CallbackResult;
import app.selection.SelectionHolder;
import app.selection.SelectionStateChange;
import app.bravitia.R;

import app.model.invoice.InvoiceModel;

import ir.ralteria.materialspinner.MaterialSpinner;

import java.util.ArrayList;

import models.NamedPlace;

import network.NetworkUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import ui.binding.LocationSpinnerBinding;
import ui.binding.SendInvoiceStep3Binding;

import helpers.ShapeUtils;

import views.ViewFinder;

public class InvoiceStep3Fragment extends Fragment implements SelectionStateChange, ResponseListener {

    /**
     * Height in pixels for the bottom spacer view. It stays 0 when the no-argument constructor is
     * used.
     */
    public int layoutHeight;

    public InvoiceStep3Fragment(int height) {
        layoutHeight = height;
    }

    public InvoiceStep3Fragment() {
    }

    public SelectionHolder listener;
    public SendInvoiceStep3Binding binding;

    /**
     * Replaced with the attached context in onAttach. Code that runs after attach reads the value
     * set there.
     */
    public Context context = getContext();

    NamedPlace selectedPlace = new NamedPlace();

    /**
     * Result object that validateAndCollect fills in place. The same instance is handed to the
     * host each time validation passes.
     */
    public CallbackResult invoice = new CallbackResult();

    /**
     * True until validateAndCollect accepts the input. Callers check it straight after validating
     * to decide whether invoice is ready.
     */
    public boolean needsInput = true;
    /**
     * Latest text typed into the location box. searchPlaces reads it when the delayed runnable
     * fires, not when the key was pressed.
     */
    public String searchText = "";
    public final Handler handler = new Handler();
    /**
     * One shared Runnable instance, so that removeCallbacks can cancel a search that is still
     * pending.
     */
    public final Runnable searchRunnable = () -> searchPlaces(InvoiceStep3Fragment.this);

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_sod_send_invoice_step3, container, false);
        // every required child view is looked up in turn; the first missing one ends in the exception below
        int id;
        missingId:
        {
            // id is assigned before each lookup so that, after a break, it names the view that was
            // missing in the exception message.
            id = R.id.btn_register_info;
            TextView registerInfoButton = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (registerInfoButton == null) break missingId;
            id = R.id.edt_address;
            EditText addressEdit = (EditText) ViewFinder.findChildViewById(rootView, id);
            if (addressEdit == null) break missingId;
            id = R.id.edt_economic_code;
            EditText economicCodeEdit = (EditText) ViewFinder.findChildViewById(rootView, id);
            if (economicCodeEdit == null) break missingId;
            id = R.id.edt_fax;
            EditText faxEdit = (EditText) ViewFinder.findChildViewById(rootView, id);
            if (faxEdit == null) break missingId;
            id = R.id.edt_landline_phone;
            EditText landlinePhoneEdit = (EditText) ViewFinder.findChildViewById(rootView, id);
            if (landlinePhoneEdit == null) break missingId;
            id = R.id.edt_location;
            View locationView = ViewFinder.findChildViewById(rootView, id);
            if (locationView == null) break missingId;
            LocationSpinnerBinding locationBinding = LocationSpinnerBinding.bind(locationView);
            id = R.id.edt_mobile;
            EditText mobileEdit = (EditText) ViewFinder.findChildViewById(rootView, id);
            if (mobileEdit == null) break missingId;
            id = R.id.edt_name;
            TextView nameText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (nameText == null) break missingId;
            id = R.id.edt_national_code;
            EditText nationalCodeEdit = (EditText) ViewFinder.findChildViewById(rootView, id);
            if (nationalCodeEdit == null) break missingId;
            id = R.id.edt_postal_code;
            EditText postalCodeEdit = (EditText) ViewFinder.findChildViewById(rootView, id);
            if (postalCodeEdit == null) break missingId;
            id = R.id.factor_req;
            LinearLayout factorRequestLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (factorRequestLayout == null) break missingId;
            // Views such as this one are required to exist but are not passed to the binding.
            id = R.id.fax_div;
            if (ViewFinder.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.fax_rel;
            RelativeLayout faxLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (faxLayout == null) break missingId;
            id = R.id.img_necessary_address;
            ImageView addressRequiredIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (addressRequiredIcon == null) break missingId;
            id = R.id.img_necessary_city;
            ImageView cityRequiredIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (cityRequiredIcon == null) break missingId;
            id = R.id.img_necessary_economic_code;
            ImageView economicCodeRequiredIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (economicCodeRequiredIcon == null) break missingId;
            id = R.id.img_necessary_fax;
            ImageView faxRequiredIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (faxRequiredIcon == null) break missingId;
            id = R.id.img_necessary_landline_phone;
            if ((ImageView) ViewFinder.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.img_necessary_mobile;
            ImageView mobileRequiredIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (mobileRequiredIcon == null) break missingId;
            id = R.id.img_necessary_name;
            if ((ImageView) ViewFinder.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.img_necessary_national_code;
            ImageView nationalCodeRequiredIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (nationalCodeRequiredIcon == null) break missingId;
            id = R.id.img_necessary_postal_code;
            ImageView postalCodeRequiredIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (postalCodeRequiredIcon == null) break missingId;
            id = R.id.layout_main_content;
            if ((LinearLayout) ViewFinder.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.view_bottom;
            View bottomView = ViewFinder.findChildViewById(rootView, id);
            if (bottomView == null) break missingId;

            binding = new SendInvoiceStep3Binding((LinearLayout) rootView, registerInfoButton, addressEdit,
                    economicCodeEdit, faxEdit, landlinePhoneEdit, locationBinding, mobileEdit, nameText,
                    nationalCodeEdit, postalCodeEdit, factorRequestLayout, faxLayout, addressRequiredIcon,
                    cityRequiredIcon, economicCodeRequiredIcon, faxRequiredIcon, mobileRequiredIcon,
                    nationalCodeRequiredIcon, postalCodeRequiredIcon, bottomView);
            // Gives the bottom spacer the height passed to the constructor, stretched to full
            // width.
            bottomView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, layoutHeight));
            binding.nameText.setText(UserPrefs.getUserName(context));
            binding.locationBinding.locationSpinner.setOnNothingSelectedListener(new MaterialSpinner.OnNothingSelectedListener() {
                @Override
                public final void onNothingSelected() {
                    binding.locationBinding.locationInput.requestFocus();
                    // Forces the soft keyboard open for the focused location input when the
                    // spinner reports that nothing was selected.
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                }
            });

            binding.locationBinding.locationSpinner.setOnItemSelectedListener(spinnerListener);
            binding.locationBinding.locationInput.addTextChangedListener(new TextWatcher() {
                @Override
                public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public final void onTextChanged(CharSequence s, int start, int before, int count) {
                    binding.locationBinding.progressCircular.setVisibility(View.GONE);
                    // Debounce: each keystroke cancels the pending search and schedules a new one
                    // 800 ms later. Typing five characters 200 ms apart therefore sends one
                    // search, 800 ms after the last key.
                    handler.removeCallbacks(searchRunnable);
                    searchText = s.toString();
                    handler.postDelayed(searchRunnable, 800);
                }

                @Override
                public final void afterTextChanged(Editable s) {

                }
            });
            binding.locationBinding.spinnerArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    binding.locationBinding.locationInput.setVisibility(View.VISIBLE);
                    // Clearing the text fires onTextChanged with an empty string. That posts a
                    // search, but searchPlaces ignores empty text, so no request is sent.
                    binding.locationBinding.locationInput.setText("");
                    binding.locationBinding.spinnerArrow.setVisibility(View.INVISIBLE);
                    binding.locationBinding.selectedLocation.setVisibility(View.INVISIBLE);
                }
            });
            binding.registerInfoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    validateAndCollect();
                    // validateAndCollect clears needsInput only on success. On failure a toast has
                    // already been shown and nothing is passed to the host.
                    if (!needsInput) {
                        listener.setSelectedItem(invoice);
                    }
                }
            });
            return binding.root;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Switches the location widget from its input mode to its display mode. The chosen item is
     * cast to NamedPlace, so the spinner must hold NamedPlace items while this listener is
     * attached.
     */
    public MaterialSpinner.OnItemSelectedListener spinnerListener = new MaterialSpinner.OnItemSelectedListener() {
        @Override
        public final void onItemSelected(Object obj) {
            binding.locationBinding.locationInput.setVisibility(View.INVISIBLE);
            binding.locationBinding.spinnerArrow.setVisibility(View.VISIBLE);
            binding.locationBinding.selectedLocation.setVisibility(View.VISIBLE);
            NamedPlace City = (NamedPlace) obj;
            binding.locationBinding.selectedLocation.setText(City.toString());
        }
    };

    /**
     * Resets needsInput to true, then clears it only when the mobile check passes. For example,
     * "0912" has length 4 and shows the invalid-number toast, while an 11-character value is
     * copied into invoice. Only the name, national code and mobile are copied; hasFactor is always
     * set to false.
     */
    public final void validateAndCollect() {
        needsInput = true;
        if (ShapeUtils.textEquals(binding.mobileEdit, "")) {
            Toast.makeText(context, "شماره موبایل را تکمیل کنید", Toast.LENGTH_SHORT).show();
        } else if (!binding.mobileEdit.getText().toString().isEmpty() &&
                binding.mobileEdit.getText().toString().length() < 11) {
            Toast.makeText(context, "شماره موبایل نامعتبر است", Toast.LENGTH_SHORT).show();
        } else {
            invoice.name = binding.nameText.getText().toString();
            invoice.nationalCode = binding.nationalCodeEdit.getText().toString();
            invoice.mobile = binding.mobileEdit.getText().toString();
            invoice.hasFactor = false;
            needsInput = false;
        }
    }

    /**
     * Static and taking the fragment explicitly, so the Runnable can call it. It does nothing for
     * empty text. Offline, it shows a toast and sends no request. Online, it shows the progress
     * indicator and hides the keyboard before sending the search; the reply arrives in onResult.
     */
    public static void searchPlaces(InvoiceStep3Fragment fragment) {
        if (!fragment.searchText.equals("")) {
            String search = fragment.searchText;

            // The progress indicator is shown only once the device is known to be connected, so
            // there is no spinner to clear on the offline path.
            if (NetworkUtils.isConnected(fragment.context)) {

                fragment.binding.locationBinding.progressCircular.setVisibility(View.VISIBLE);

                AppUtils.hideFragmentKeyboard(fragment);

                ApiClient client = new ApiClient(fragment.context, fragment);
                client.searchLocations(search);

            } else {
                Toast.makeText(fragment.context, R.string.internet_not_connected_error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void restore(InvoiceModel invoiceModel,
                              boolean saved,
                              RecyclerView.Adapter adapter,
                              boolean canEdit,
                              SelectionStateChange target) {

    }

    @Override
    public final void notifyChanged() {

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast throws ClassCastException unless the host context implements SelectionHolder.
        // Registering here lets the host call getSelectedItem on this step.
        listener = (SelectionHolder) context;
        (listener).setListener(this);

    }

    @Override
    public final InvoiceModel getItem() {
        // Returns null; this step hands its data out through getSelectedItem instead.
        return null;
    }

    @Override
    public final CallbackResult getSelectedItem() {
        validateAndCollect();
        if (!needsInput)
            return invoice;
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroyView() {
        // Cancels a pending search, because searchPlaces touches binding views that no longer
        // exist after the view is destroyed.
        handler.removeCallbacks(searchRunnable);
        super.onDestroyView();
    }

    @Override
    public final void onResult(JSONObject response) {

        try {
            String request = response.getString("request");
            // Responses are told apart by the request path echoed in the "request" field.
            // Responses for any other path fall through untouched.
            switch (request) {
                case "/v1/places/short/list?place=":
                    // The progress indicator is hidden for every place search response.
                    binding.locationBinding.progressCircular.setVisibility(View.INVISIBLE);
                    if (response.getBoolean("isSuccess")) {
                        // Reads result.data as the array of places. A missing key throws, and the
                        // catch below drops the whole response.
                        JSONArray jcity = response.getJSONObject("result").getJSONArray("data");
                        ArrayList<NamedPlace> listCity = NetworkUtils.parsePlaces(jcity);
                        if (listCity.size() == 0) {
                            binding.locationBinding.locationSpinner.setItems(new String[]{"موردی یافت نشد"});
                            binding.locationBinding.locationSpinner.expand();
                            // The placeholder item is a String, so the listener is detached;
                            // otherwise choosing it would fail the NamedPlace cast in
                            // spinnerListener.
                            binding.locationBinding.locationSpinner.setOnItemSelectedListener(null);
                        }
                        if (listCity.size() > 0) {
                            binding.locationBinding.locationSpinner.setItems(listCity);
                            binding.locationBinding.locationSpinner.expand();
                            // Reattaches the selection listener, which may have been removed by an
                            // earlier empty result.
                            binding.locationBinding.locationSpinner.setOnItemSelectedListener(spinnerListener);

                        }
                    }
            }
        } catch (Exception e) {
            // errors while handling the response are ignored
        }

    }
}
