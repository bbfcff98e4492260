/*
 * Form step that gathers customer details for an invoice, prefills some of them from the stored
 * account, and produces a validated CallbackResult for its host. The lifecycle sets things up in
 * order: onAttach stores the context and the SelectionHolder host, onCreate reads the account
 * type, and onCreateView binds every view, requests the account info and wires the listeners.
 * Typing in the location input schedules a delayed runnable on the shared handler, and
 * runPlaceSearch sends the place query. Replies to both requests arrive in onResult, which fills
 * either the place spinner or the form. validateForm checks either only the mobile field or the
 * whole form, depending on the host adapter's editable setting, and records the outcome in
 * hasError and request.
 */
package app.invoice.send;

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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.model4.AccountInfo;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.bravitia.R;

import app.cache2.AppUtils;
import app.cache2.UserPrefs;

import edit.EditTextUtils;

import app.bravitia.model.CallbackResult;

import app.model.invoice.InvoiceModel;

import ir.ralteria.materialspinner.MaterialSpinner;

import ui.binding.LocationSpinnerBinding;
import ui.binding.ProfileFormBinding2;

import models.NamedPlace;

import app.selection.SelectionHolder;
import app.selection.SelectionStateChange;

import network.NetworkUtils;

import views.ViewFinder;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ResponseListener so ApiClient replies reach onResult, and SelectionStateChange, whose
 * getSelectedItem returns the validated result.
 */
public class InvoiceStep3Fragment extends Fragment implements SelectionStateChange, ResponseListener {
    /**
     * Null until onCreateView has found every required view; validateForm, onResult, populateForm
     * and all the listeners read views through it.
     */
    public ProfileFormBinding2 binding;
    /**
     * Host activity, cast in onAttach; its adapter's editable setting picks the layout and the
     * validation mode, and it receives request on a successful titleView click.
     */
    public SelectionHolder callback;
    /**
     * One object reused by every successful validation; each pass overwrites only the fields its
     * branch sets, so values from an earlier pass can remain.
     */
    public CallbackResult request = new CallbackResult();
    /**
     * Replaced when a spinner entry is picked or populateForm loads the account's first place, and
     * reset to a fresh instance by the arrow button.
     */
    public NamedPlace selectedPlace = new NamedPlace();
    /**
     * Evaluated during construction, before the fragment has a host, when Fragment.getContext()
     * returns null; onAttach assigns the real value.
     */
    public Context context = getContext();
    /**
     * Starts true and is set back to true at the top of each validation, so only a run where every
     * check passes leaves it false.
     */
    public boolean hasError = true;
    /**
     * Read in onCreate; 2 makes the economic code field required and changes some messages, and 1
     * hides fourthRow in the editable layout.
     */
    public int userType;
    /**
     * Height in pixels given to the bottom spacer view; stays 0 when the no-argument constructor
     * is used.
     */
    public int height;

    /**
     * Both constructors must assign the final searchRunnable, which the text watcher posts with a
     * delay; only this one sets height.
     */
    public InvoiceStep3Fragment(int h) {
        searchRunnable = new androidx.emoji2.text.m_2(4, this);
        height = h;
    }

    public InvoiceStep3Fragment() {
        searchRunnable = new androidx.activity.g_2(6, this);
    }

    // Looks up the places matching the typed text once the input has settled.
    public static void runPlaceSearch(InvoiceStep3Fragment fragment) {
        // Empty text is ignored, so a cleared input or the arrow button's reset never sends a
        // request.
        if (!fragment.searchText.equals("")) {
            String query = fragment.searchText;
            // When offline, a toast is shown instead and the progress circle stays hidden.
            if (NetworkUtils.isOnline(fragment.context)) {
                ((LocationSpinnerBinding) fragment.binding.pickerBox).progressCircular.setVisibility(View.VISIBLE);
                AppUtils.hideKeyboard(fragment);
                // The fragment is the listener, so the reply comes back to onResult under the
                // places request key.
                new ApiClient(fragment.context, fragment).searchLocations(query);
            } else {
                Toast.makeText(fragment.context, R.string.internet_not_connected_error, Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    @Nullable
    @Override
    public InvoiceModel getItem() {
        return null;
    }

    @Override
    public void restore(InvoiceModel item, boolean changeState, RecyclerView.Adapter holder, boolean editable, SelectionStateChange callback) {

    }

    @Nullable
    @Override
    public CallbackResult getSelectedItem() {
        // Validation fills request as a side effect, so on success the returned object already
        // holds the current form values; on failure a toast has been shown and null is returned.
        validateForm();
        if (!hasError) {
            return request;
        } else {
            return null;
        }
    }

    @Override
    public void notifyChanged() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Cancels a search runnable still waiting on the handler, so it does not fire after this
        // view is destroyed.
        handler.removeCallbacks(searchRunnable);
        super.onDestroyView();
    }

    public final void validateForm() {
        hasError = true;
        // When the host adapter is not editable, only the mobile field (errorLabel) is checked.
        // Empty fails, fewer than 11 characters fails, and 11 or more passes: for example, 10
        // digits fail while 11 or 12 pass.
        if (!callback.getAdapter().settings.editable) {
            if (EditTextUtils.isEmptyField(binding.errorLabel, "")) {
                Toast.makeText(context, "شماره موبایل را تکمیل کنید", Toast.LENGTH_SHORT).show();
            } else if (
                    !binding.errorLabel.getText().toString().isEmpty() &&
                            binding.errorLabel.getText().toString().length() < 11) {
                Toast.makeText(context, "شماره موبایل نامعتبر است", Toast.LENGTH_SHORT)
                        .show();
            } else {
                // Only title, identifier, mobile and isLegal are written here; economicCode,
                // place, name and nationalCode keep whatever an earlier editable pass stored.
                request.title = binding.subtitleView.getText().toString();
                request.identifier = binding.firstInput.getText().toString();
                request.mobile = binding.errorLabel.getText().toString();
                request.isLegal = false;
                hasError = false;
            }
        } else if (
                binding.subtitleView.getText().toString().trim().equals("") ||
                        (EditTextUtils.isEmptyField(binding.fifthInput, "") && userType == 2) ||
                        EditTextUtils.isEmptyField(binding.firstInput, "") ||
                        EditTextUtils.isEmptyField(binding.secondInput, "") ||
                        EditTextUtils.isEmptyField(binding.errorLabel, "") ||
                        EditTextUtils.isEmptyField(binding.nameField, "") ||
                        selectedPlace.toString().equals("")
        ) {
            // A blank required field lands here. fifthInput counts only for userType 2, only
            // subtitleView is trimmed, and the place counts as missing when its text form is
            // empty.
            Toast.makeText(context, "تمامی موارد را کامل کنید", Toast.LENGTH_SHORT).show();
        } else if (binding.fifthInput.getText().toString().length() < 3 && userType == 2) {
            Toast.makeText(context, "کداقتصادی نامعتبر است", Toast.LENGTH_SHORT).show();
        } else if (binding.firstInput.getText().toString().length() < 3) {
            // The message depends on the account type: userType 2 gets one wording and any other
            // value gets the other.
            if (userType == 2) {
                Toast.makeText(context, "شناسه ملی شرکت نامعتبر است", Toast.LENGTH_SHORT)
                        .show();
            } else {
                Toast.makeText(context, "شماره ملی نامعتبر است", Toast.LENGTH_SHORT).show();
            }
        } else if (binding.secondInput.getText().toString().length() != 10) {
            // Exact length, so a value of 9 or 11 characters is rejected here.
            Toast.makeText(context, "کد پستی نامعتبر است", Toast.LENGTH_SHORT).show();
        } else if (binding.errorLabel.getText().toString().length() != 11) {
            Toast.makeText(context, "شماره موبایل نامعتبر است", Toast.LENGTH_SHORT).show();
        } else {
            // All checks passed. Every form value is stored in request, and the place is stored as
            // the same selectedPlace reference, not a copy.
            request.title = binding.subtitleView.getText().toString();
            request.economicCode = binding.fifthInput.getText().toString();
            request.identifier = binding.firstInput.getText().toString();
            request.place = selectedPlace;
            request.name = binding.nameField.getText().toString();
            request.nationalCode = binding.secondInput.getText().toString();
            request.mobile = binding.errorLabel.getText().toString();
            request.isLegal = true;
            hasError = false;
        }
    }

    @Override
    public void onAttach(@NonNull Context c) {
        super.onAttach(c);
        // getContext() was null when the field initializer ran, so the host context is stored
        // here; onCreate and the validation toasts read this field.
        context = c;
        // The cast throws ClassCastException if the host activity does not implement
        // SelectionHolder.
        callback = (SelectionHolder) context;
        callback.setListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on onAttach having set context first; onCreateView uses userType to choose hints
        // and visibility, so it must be known before the view is built.
        userType = UserPrefs.getProfileAccountType(context);
    }

    @NonNull
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, Bundle savedInstanceState
    ) {
        // Inflated without attaching to the container, which only supplies the layout params.
        View parentView = inflater.inflate(
                R.layout.fragment_dos_send_invoice_step3,
                container,
                false
        );
        // Each lookup stores its id in missingId before searching, so a break leaves the id of the
        // first absent view for the exception after the block.
        int missingId;
        lookup:
        {
            missingId = R.id.btn_register_info;
            TextView btnRegisterInfo = (TextView) ViewFinder.findChildViewById(parentView, missingId);
            if (btnRegisterInfo == null) {
                break lookup;
            }
            missingId = R.id.economic_code_lay;
            RelativeLayout economicCodeLay = (RelativeLayout) ViewFinder.findChildViewById(parentView, missingId);
            if (economicCodeLay == null) {
                break lookup;
            }
            missingId = R.id.edt_address;
            EditText edtAddress = (EditText) ViewFinder.findChildViewById(parentView, missingId);
            if (edtAddress == null) {
                break lookup;
            }
            missingId = R.id.edt_economic_code;
            EditText edtEconomicCode = (EditText) ViewFinder.findChildViewById(parentView, missingId);
            if (edtEconomicCode == null) {
                break lookup;
            }
            missingId = R.id.edt_fax;
            EditText edtFax = (EditText) ViewFinder.findChildViewById(parentView, missingId);
            if (edtFax == null) {
                break lookup;
            }
            missingId = R.id.edt_location;
            View edtLocation = ViewFinder.findChildViewById(parentView, missingId);
            if (edtLocation == null) {
                break lookup;
            }
            // The location include is wrapped in its own LocationSpinnerBinding before it is
            // passed to ProfileFormBinding2.
            LocationSpinnerBinding edtLocationBinding = LocationSpinnerBinding.bind(edtLocation);
            missingId = R.id.edt_mobile;
            EditText edtMobile = (EditText) ViewFinder.findChildViewById(parentView, missingId);
            if (edtMobile == null) {
                break lookup;
            }
            missingId = R.id.edt_name;
            TextView edtName = (TextView) ViewFinder.findChildViewById(parentView, missingId);
            if (edtName == null) {
                break lookup;
            }
            missingId = R.id.edt_national_code;
            EditText edtNationalCode = (EditText) ViewFinder.findChildViewById(parentView, missingId);
            if (edtNationalCode == null) {
                break lookup;
            }
            missingId = R.id.edt_postal_code;
            EditText edtPostalCode = (EditText) ViewFinder.findChildViewById(parentView, missingId);
            if (edtPostalCode == null) {
                break lookup;
            }
            missingId = R.id.factor_req;
            LinearLayout factorReq = (LinearLayout) ViewFinder.findChildViewById(parentView, missingId);
            if (factorReq == null) {
                break lookup;
            }
            missingId = R.id.fax_div;
            View faxDiv = ViewFinder.findChildViewById(parentView, missingId);
            if (faxDiv == null) {
                break lookup;
            }
            missingId = R.id.fax_rel;
            RelativeLayout faxRel = (RelativeLayout) ViewFinder.findChildViewById(parentView, missingId);
            if (faxRel == null) {
                break lookup;
            }
            missingId = R.id.img_necessary_address;
            ImageView imgNecessaryAddress = (ImageView) ViewFinder.findChildViewById(parentView, missingId);
            if (imgNecessaryAddress == null) {
                break lookup;
            }
            missingId = R.id.img_necessary_city;
            ImageView imgNecessaryCity = (ImageView) ViewFinder.findChildViewById(parentView, missingId);
            if (imgNecessaryCity == null) {
                break lookup;
            }
            missingId = R.id.img_necessary_economic_code;
            ImageView imgNecessaryEconomicCode = (ImageView) ViewFinder.findChildViewById(parentView, missingId);
            if (imgNecessaryEconomicCode == null) {
                break lookup;
            }
            missingId = R.id.img_necessary_fax;
            ImageView imgNecessaryFax = (ImageView) ViewFinder.findChildViewById(parentView, missingId);
            if (imgNecessaryFax == null) {
                break lookup;
            }
            missingId = R.id.img_necessary_mobile;
            ImageView imgNecessaryMobile = (ImageView) ViewFinder.findChildViewById(parentView, missingId);
            if (imgNecessaryMobile == null) {
                break lookup;
            }
            missingId = R.id.img_necessary_name;
            ImageView imgNecessaryName = (ImageView) ViewFinder.findChildViewById(parentView, missingId);
            if (imgNecessaryName == null) {
                break lookup;
            }
            missingId = R.id.img_necessary_national_code;
            ImageView imgNecessaryNationalCode = (ImageView) ViewFinder.findChildViewById(parentView, missingId);
            if (imgNecessaryNationalCode == null) {
                break lookup;
            }
            missingId = R.id.img_necessary_postal_code;
            ImageView imgNecessaryPostalCode = (ImageView) ViewFinder.findChildViewById(parentView, missingId);
            if (imgNecessaryPostalCode == null) {
                break lookup;
            }
            missingId = R.id.layout_main_content;
            LinearLayout layoutMainContent = (LinearLayout) ViewFinder.findChildViewById(parentView, missingId);
            if (layoutMainContent == null) {
                break lookup;
            }
            missingId = R.id.national_code_lay;
            RelativeLayout nationalCodeLay = (RelativeLayout) ViewFinder.findChildViewById(parentView, missingId);
            if (nationalCodeLay == null) {
                break lookup;
            }
            missingId = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(parentView, missingId);
            if (progressBar == null) {
                break lookup;
            }
            missingId = R.id.view_bottom;
            View viewBottom = ViewFinder.findChildViewById(parentView, missingId);
            if (viewBottom == null) {
                break lookup;
            }
            // Reached only when every lookup succeeded; from here on binding is non-null.
            binding = new ProfileFormBinding2(
                    (LinearLayout) parentView,
                    btnRegisterInfo, economicCodeLay, edtAddress, edtEconomicCode, edtFax,
                    edtLocationBinding, edtMobile, edtName, edtNationalCode, edtPostalCode,
                    factorReq, faxDiv, faxRel,
                    imgNecessaryAddress, imgNecessaryCity, imgNecessaryEconomicCode, imgNecessaryFax,
                    imgNecessaryMobile, imgNecessaryName, imgNecessaryNationalCode, imgNecessaryPostalCode,
                    layoutMainContent, nationalCodeLay, progressBar, viewBottom
            );
            // Sets the spacer's height from the constructor value, so 240 gives a 240-pixel strip;
            // with the no-argument constructor the strip is 0 tall.
            viewBottom.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            height
                    )
            );

            // Prefills subtitleView with the stored account name; populateForm does not change it
            // later.
            binding.subtitleView.setText(UserPrefs.getProfileAccountName(requireContext()));

            if (NetworkUtils.isOnline(requireContext())) {
                binding.progressBar.setVisibility(View.VISIBLE);
                // The reply arrives in onResult under the account-info key, and the progress bar
                // stays visible until then.
                new ApiClient(requireContext(), this).getAccountInfo(
                        UserPrefs.getProfileAccountId(context)
                );
            } else {
                // Offline, no account request is made, so the form fields start empty.
                binding.progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(context, R.string.internet_not_connected_error, Toast.LENGTH_SHORT)
                        .show();
            }
            // The editable mode shows the extra rows. The other mode hides them: chipsContainer
            // with GONE, and the rest with INVISIBLE so they keep their space.
            if (callback.getAdapter().settings.editable) {
                binding.chipsContainer.setVisibility(View.VISIBLE);
                binding.coverImage.setVisibility(View.VISIBLE);
                binding.avatarImage.setVisibility(View.VISIBLE);
                binding.secondTag.setVisibility(View.VISIBLE);
                binding.firstTag.setVisibility(View.VISIBLE);
                binding.seventhInput.setVisibility(View.VISIBLE);
                // userType 1 hides fourthRow and sets one hint on firstInput; any other value
                // shows fourthRow with a different hint.
                if (userType == 1) {
                    binding.fourthRow.setVisibility(View.GONE);
                    binding.firstInput.setHint("شماره ملی");
                } else {
                    binding.fourthRow.setVisibility(View.VISIBLE);
                    binding.firstInput.setHint("شناسه ملی شرکت");
                }
                binding.seventhInput.setVisibility(View.VISIBLE);
                binding.firstTag.setVisibility(View.VISIBLE);
                binding.coverImage.setVisibility(View.VISIBLE);
                binding.avatarImage.setVisibility(View.VISIBLE);
                binding.secondTag.setVisibility(View.VISIBLE);
            } else {
                binding.chipsContainer.setVisibility(View.GONE);
                binding.seventhInput.setVisibility(View.INVISIBLE);
                binding.firstTag.setVisibility(View.INVISIBLE);
                binding.coverImage.setVisibility(View.INVISIBLE);
                binding.avatarImage.setVisibility(View.INVISIBLE);
                binding.secondTag.setVisibility(View.INVISIBLE);
            }
            // When the spinner closes without a choice, focus returns to the text input and the
            // soft keyboard is forced open so typing can continue.
            binding.pickerBox.locationSpinner.setOnNothingSelectedListener(
                    new MaterialSpinner.OnNothingSelectedListener() {
                        @Override
                        public void onNothingSelected() {
                            binding.pickerBox.locationInput.requestFocus();
                            InputMethodManager imm = (InputMethodManager) context.getSystemService(
                                    Context.INPUT_METHOD_SERVICE
                            );
                            imm.toggleSoftInput(
                                    InputMethodManager.SHOW_FORCED,
                                    InputMethodManager.HIDE_IMPLICIT_ONLY
                            );
                        }
                    }
            );

            // The same listener instance is later removed or reattached by onResult, depending on
            // whether the reply holds real places.
            binding.pickerBox.locationSpinner.setOnItemSelectedListener(placeSelectedListener);

            binding.pickerBox.locationInput.addTextChangedListener(
                    new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Each change hides the progress circle, cancels the pending runnable
                            // and posts it again 800 ms later. So it fires only once the text has
                            // been unchanged for 800 ms: two keys 300 ms apart post it once, 800
                            // ms after the second.
                            binding.pickerBox.progressCircular.setVisibility(View.GONE);
                            handler.removeCallbacks(searchRunnable);
                            // This is the value runPlaceSearch reads when it runs.
                            searchText = s.toString();
                            handler.postDelayed(searchRunnable, 800);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    }
            );

            binding.pickerBox.spinnerArrow.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Switches the picker back to input mode and drops the current choice.
                            // The setText call also fires onTextChanged, which reposts the
                            // runnable with an empty searchText, and runPlaceSearch sends nothing
                            // for empty text.
                            binding.pickerBox.locationInput.setVisibility(View.VISIBLE);
                            binding.pickerBox.locationInput.setText("");
                            binding.pickerBox.spinnerArrow.setVisibility(View.INVISIBLE);
                            binding.pickerBox.selectedLocation.setVisibility(View.INVISIBLE);
                            selectedPlace = new NamedPlace();
                        }
                    }
            );
            binding.titleView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Runs the same validation as getSelectedItem and passes request to
                            // the host only when it succeeds.
                            validateForm();
                            if (!hasError) {
                                callback.setSelectedItem(request);
                            }
                        }
                    }
            );
            return binding.getRoot();
        }
        // Reached only through a break; turns the id of the first missing view into its resource
        // name for the message.
        String resourceName = parentView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResult(JSONObject result) {
        try {
            // Replies are told apart by their request key; any other key is ignored, and any JSON
            // or runtime error is caught at the end and only logged.
            switch (result.getString("request")) {
                case "/v1/places/short/list?place=" -> {
                    if (result.getBoolean("isSuccess")) {
                        // The progress circle is hidden on both success and failure, so it does
                        // not keep spinning after a reply.
                        binding.pickerBox.progressCircular.setVisibility(View.INVISIBLE);
                        ArrayList<NamedPlace> list = NetworkUtils.parseItemList(
                                result.getJSONObject("result").getJSONArray(
                                        "data"
                                )
                        );
                        // With no matches a single text placeholder is listed and the item
                        // listener is removed, so choosing the placeholder cannot reach
                        // placeSelectedListener, which casts its argument to NamedPlace.
                        if (list.size() == 0) {
                            binding.pickerBox.locationSpinner.setItems(
                                    new String[]{"موردی یافت نشد"}
                            );
                            binding.pickerBox.locationSpinner.expand();
                            binding.pickerBox.locationSpinner.setOnItemSelectedListener(null);
                        }
                        if (list.size() > 0) {
                            // Real results restore the listener that an earlier empty reply may
                            // have removed.
                            binding.pickerBox.locationSpinner.setItems(list);
                            binding.pickerBox.locationSpinner.expand();
                            binding.pickerBox.locationSpinner.setOnItemSelectedListener(
                                    placeSelectedListener
                            );

                        }
                    } else {
                        binding.pickerBox.progressCircular.setVisibility(View.INVISIBLE);
                    }
                }

                case "/accounts/v1/account-info/" -> {
                    // The progress bar shown in onCreateView is hidden whatever the outcome.
                    binding.progressBar.setVisibility(View.INVISIBLE);
                    if (result.getBoolean("isSuccess")) {
                        populateForm(
                                NetworkUtils.parseAccountInfo(
                                        result.getJSONObject("result")
                                                .getJSONObject("data")
                                )
                        );
                    } else {
                        try {
                            // Code 0, or any code of 500 and up, gets the generic error resource;
                            // other codes, for example 404, show the server's own result text.
                            if (result.getInt("code") == 0 || result.getInt("code") >= 500) {
                                Toast.makeText(
                                        context,
                                        R.string.api_response_error,
                                        Toast.LENGTH_SHORT
                                ).show();
                            } else {
                                Toast.makeText(
                                        context,
                                        result.getString("result"),
                                        Toast.LENGTH_SHORT
                                ).show();
                            }
                        } catch (JSONException e) {
                            // A failed reply that lacks code or result is only logged, with no
                            // toast.
                            e.printStackTrace();

                        }
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void populateForm(AccountInfo info) {
        // Copies account fields into the form; subtitleView and firstInput are left as they are.
        binding.fifthInput.setText(info.economicCode);
        // Only the account's first place is used. With an empty list the picker stays in input
        // mode and selectedPlace is unchanged.
        if (info.places.size() > 0) {
            selectedPlace = (NamedPlace) NetworkUtils.toNamedPlaces(info.places).get(0);
            binding.pickerBox.selectedLocation.setText(selectedPlace.toString());
            binding.pickerBox.locationInput.setVisibility(View.INVISIBLE);
            binding.pickerBox.spinnerArrow.setVisibility(View.VISIBLE);
            binding.pickerBox.selectedLocation.setVisibility(View.VISIBLE);
        }
        binding.nameField.setText(info.name);
        binding.secondInput.setText(info.nationalCode);
        binding.errorLabel.setText(info.mobile);
    }

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment; the text watcher and onDestroyView share it.
     */
    public final Handler handler = new Handler();
    /**
     * Latest text from the location input; while it is empty, runPlaceSearch does nothing.
     */
    public String searchText = "";
    /**
     * Final, so each constructor assigns it; it is posted and cancelled only through handler.
     */
    public final Runnable searchRunnable;
    /**
     * Shared by the spinner setup and onResult. It switches the picker to display mode with the
     * chosen place's text and stores that place as selectedPlace for validation.
     */
    public MaterialSpinner.OnItemSelectedListener placeSelectedListener = new MaterialSpinner.OnItemSelectedListener() {
        @Override
        public void onItemSelected(Object v) {
            binding.pickerBox.locationInput.setVisibility(View.INVISIBLE);
            binding.pickerBox.spinnerArrow.setVisibility(View.VISIBLE);
            binding.pickerBox.selectedLocation.setVisibility(View.VISIBLE);
            binding.pickerBox.selectedLocation.setText(((NamedPlace) v).toString());
            selectedPlace = (NamedPlace) v;
        }
    };


}
