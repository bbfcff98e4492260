/*
 * A form fragment that gathers buyer details (name, economic and national codes, place, address,
 * postal code, mobile) into one reused CallbackResult and hands it to the host activity. onAttach
 * registers the fragment with the host's SelectionView, and onCreateView binds the views and wires
 * every listener. Typing a location is debounced into a place search, and account data can be
 * fetched to prefill the form; both answers come back through onResult, keyed by the request path.
 * The register button, or the host calling getSelectedItem, runs validateAndCollect, which sets
 * isInvalid and fills the request only when every check passes.
 */
package app.invoice;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.s1;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.g1_2;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;
import app.api.ResponseListener;
import app.api.BravitiaApiClient;
import app.adapter.ActionClickListener5;
import app.adapter.CloseDialogListener;
import app.adapter.DismissDialogClickListener;
import app.cache2.AppUtils;
import app.cache2.UserPrefs;
import app.model.invoice.InvoiceModel;
import app.model4.AccountInfo;
import app.selection.SelectionState;
import app.selection.SelectionView;
import app.bravitia.model.CallbackResult;

import dialogs.DialogViews;
import helpers.ShapeUtils;
import views.ViewFinder;
import network.NetworkUtils;
import compat.ContextCompatHelper;

import ir.ralteria.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.HashMap;

import models.NamedPlace;

import org.json.JSONException;
import org.json.JSONObject;

import app.search.SearchRunnable;

import ui.binding.InvoiceStep3Binding;
import ui.binding.LocationSpinnerBinding;

/**
 * Acts both as the step form the host queries through SelectionState and as the ResponseListener
 * that receives every API answer this fragment starts.
 */
public class InvoiceStep3Fragment extends Fragment implements SelectionState, ResponseListener {


    public static final int DEFAULT_TYPE = 0;
    /**
     * getContext() is null while the fragment is not yet attached, so this stays null until
     * onAttach replaces it with the real host context.
     */
    public Context context = getContext();

    public InvoiceStep3Binding binding;

    /**
     * Holds the place the user last picked. The spinner listener, fillAccount and the arrow reset
     * all replace it, and validateAndCollect reads it.
     */
    public NamedPlace selectedCity = new NamedPlace();

    public SelectionView listener;
    /**
     * A single request object reused across validations, so values stored by one successful pass
     * remain until a later pass overwrites them.
     */
    public CallbackResult request = new CallbackResult();
    /**
     * Starts true and is set to true again at the start of each validation, so the form counts as
     * invalid until a pass succeeds.
     */
    public boolean isInvalid = true;
    /**
     * Defaults to false and is reloaded from preferences in each onResume, so the first checkbox
     * toggle before resume sees both flags as missing.
     */
    public boolean hasStamp = false;
    public boolean hasSignature = false;
    public String searchQuery = "";
    public int viewHeight = 0;

    /**
     * Stays true until an account-info response has been applied once. Later responses then leave
     * user edits untouched, and loadAccount is only triggered while it is true.
     */
    public boolean firstLoad = true;
    public boolean restoreChecked = false;
    /**
     * Used to debounce the location search. Posting and removing the same runnable keeps at most
     * one pending search.
     */
    public final Handler handler = new Handler();

    // Runs the delayed place search while the user types a location
    public final Runnable searchRunnable;

    /**
     * Static helper taking the fragment explicitly. An empty query does nothing; otherwise it
     * needs a network connection, shows the small spinner, hides the keyboard and asks the API
     * client for matching places, whose answer arrives in onResult.
     */
    public static void searchPlaces(InvoiceStep3Fragment fragment) {
        if (!fragment.searchQuery.equals("")) {
            String query = fragment.searchQuery;
            if (NetworkUtils.isOnline(fragment.context)) {
                fragment.binding.locationBinding.progressCircular.setVisibility(View.VISIBLE);
                AppUtils.hideFragmentKeyboard(fragment);
                BravitiaApiClient bravitiaApiClient = new BravitiaApiClient(fragment.context, fragment);
                bravitiaApiClient.searchLocations(query);
            } else {
                // Offline: only a toast appears, and the progress indicator stays as it was.
                Toast.makeText(fragment.context, R.string.internet_not_connected_error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * viewHeight becomes the height of the bottom spacer view in onCreateView. The no-argument
     * constructor leaves it at 0, which collapses that spacer.
     */
    public InvoiceStep3Fragment(int viewHeight) {
        searchRunnable = new SearchRunnable(6, this);
        this.viewHeight = viewHeight;
    }

    public InvoiceStep3Fragment() {
        searchRunnable = new s1(5, this);
    }

    /**
     * Switches the location widget from typing mode to showing the chosen place. The cast means
     * every spinner item reaching this listener must be a NamedPlace.
     */
    public MaterialSpinner.OnItemSelectedListener spinnerListener = new MaterialSpinner.OnItemSelectedListener() {
        @Override
        public void onItemSelected(Object o) {
            binding.locationBinding.locationInput.setVisibility(View.INVISIBLE);
            binding.locationBinding.spinnerArrow.setVisibility(View.VISIBLE);
            binding.locationBinding.selectedLocation.setVisibility(View.VISIBLE);
            binding.locationBinding.selectedLocation.setText(o.toString());
            selectedCity = (NamedPlace) o;
        }
    };

    /**
     * Dispatches on the "request" path echoed in the result. Paths not listed, such as the
     * commodity list requested in onResume, fall through with no action. Any JSON or parse
     * exception is routed to showError.
     */
    @Override
    public void onResult(JSONObject result) {
        try {
            switch (result.getString("request")) {
                case "/v1/places/short/list?place=": {
                    if (result.getBoolean("isSuccess")) {
                        binding.locationBinding.progressCircular.setVisibility(View.INVISIBLE);
                        ArrayList<NamedPlace> list = NetworkUtils.parsePlaceList(result.getJSONObject("result").getJSONArray("data"));
                        // Nothing found: a single text placeholder is shown and the item listener
                        // is removed, so picking the placeholder never reaches the NamedPlace cast
                        // in spinnerListener.
                        if (list.size() == 0) {
                            binding.locationBinding.locationSpinner.setItems(new String[]{"موردی یافت نشد"});
                            binding.locationBinding.locationSpinner.expand();
                            binding.locationBinding.locationSpinner.setOnItemSelectedListener(null);
                        }
                        if(list.size() > 0) {
                            // A non-empty result reattaches spinnerListener, because an earlier
                            // empty result may have removed it.
                            binding.locationBinding.locationSpinner.setItems(list);
                            binding.locationBinding.locationSpinner.expand();
                            binding.locationBinding.locationSpinner.setOnItemSelectedListener(spinnerListener);
                        } else {
                            binding.locationBinding.progressCircular.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        showError(result);
                    }
                    break;
                }
                case "/accounts/v1/account-info/": {
                    // The account progress bar is hidden on both success and failure.
                    binding.progressBar.setVisibility(View.INVISIBLE);
                    if (result.getBoolean("isSuccess")) {
                        AccountInfo accountInfo = NetworkUtils.parseAccountInfo(result.getJSONObject("result").getJSONObject("data"));
                        // Only the first successful response fills the form. firstLoad is cleared
                        // before filling, so a second response, for example from a repeated
                        // checkbox toggle, does not overwrite what the user typed.
                        if (firstLoad) {
                            firstLoad = false;
                            fillAccount(accountInfo);
                        }
                    } else {
                        showError(result);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            showError(result);
        }
    }

    /**
     * Requests the account named by the stored profile account id. requireContext throws if the
     * fragment is detached, so call it only while attached. The answer is applied in onResult
     * under "/accounts/v1/account-info/".
     */
    public void loadAccount()
    {
        if(NetworkUtils.isOnline(requireContext()))
        {
            binding.progressBar.setVisibility(View.VISIBLE);
            BravitiaApiClient bravitiaApiClient = new BravitiaApiClient(requireContext(),this);
            bravitiaApiClient.getAccountInfo(UserPrefs.getProfileAccountId(context));

        }
        else
        {
            binding.progressBar.setVisibility(View.INVISIBLE);
            Toast.makeText(context, R.string.internet_not_connected_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies account fields into the form. When the account has places, the first one becomes
     * selectedCity and the location widget switches to display mode; with no places the current
     * selection is kept.
     */
    public void fillAccount(AccountInfo accountInfo)
    {
        binding.nameView.setText(accountInfo.name);
        binding.economicCodeInput.setText(accountInfo.economicCode);

        if(accountInfo.places.size() > 0) {
                ArrayList<NamedPlace> list = NetworkUtils.toNamedPlaces(accountInfo.places);
                NamedPlace location = list.get(0);
                selectedCity = location;
                binding.locationBinding.selectedLocation.setText(location.toString());
                binding.locationBinding.locationInput.setVisibility(View.INVISIBLE);
                binding.locationBinding.spinnerArrow.setVisibility(View.VISIBLE);
                binding.locationBinding.selectedLocation.setVisibility(View.VISIBLE);
            }
        binding.addressInput.setText(accountInfo.postalAddress);
        binding.postalCodeInput.setText(accountInfo.postalCode);
        binding.mobileInput.setText(accountInfo.mobile);
    }

    /**
     * Codes 0 and 500 or above get the generic error string. For any other code the "result" field
     * is shown as the message, e.g. code 400 shows the server's own text. If "code" is missing,
     * the JSONException is only printed and no toast appears.
     */
    public void showError(JSONObject result) {
        try {
            int code = result.getInt("code");
            if (code == 0 || code >= 500) {
                Toast.makeText(context, R.string.api_response_error, Toast.LENGTH_SHORT).show();
            } else {
                String message = result.getString("result");
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public InvoiceModel getItem() {
        return null;
    }

    @Override
    public void restore(InvoiceModel item, boolean flag, RecyclerView.Adapter holder, boolean lastSelected, SelectionState state) {
    }

    /**
     * The host must implement SelectionView, or the cast throws ClassCastException. The fragment
     * registers itself so the host can call getSelectedItem later.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        listener = (SelectionView) context;
        listener.setListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    // Looks up every required child view and fails with the missing view's resource name
    private static InvoiceStep3Binding bindViews(View view) {
        // id is assigned before each lookup, so when a view is missing and the block is left, id
        // still names that view for the exception message.
        int id;
        lookup:
        {
            id = R.id.btn_register_info;
            TextView registerInfoButton = (TextView) ViewFinder.findChildView(view, id);
            if (registerInfoButton == null) {
                break lookup;
            }
            id = R.id.cb_is_factor;
            CheckBox isFactorCheckBox = (CheckBox) ViewFinder.findChildView(view, id);
            if (isFactorCheckBox == null) {
                break lookup;
            }
            id = R.id.edt_address;
            EditText addressInput = (EditText) ViewFinder.findChildView(view, id);
            if (addressInput == null) {
                break lookup;
            }
            id = R.id.edt_economic_code;
            EditText economicCodeInput = (EditText) ViewFinder.findChildView(view, id);
            if (economicCodeInput == null) {
                break lookup;
            }
            id = R.id.edt_location;
            View locationView = ViewFinder.findChildView(view, id);
            if (locationView == null) {
                break lookup;
            }
            LocationSpinnerBinding locationBinding = LocationSpinnerBinding.bind(locationView);
            id = R.id.edt_mobile;
            EditText mobileInput = (EditText) ViewFinder.findChildView(view, id);
            if (mobileInput == null) {
                break lookup;
            }
            id = R.id.edt_name;
            TextView nameView = (TextView) ViewFinder.findChildView(view, id);
            if (nameView == null) {
                break lookup;
            }
            id = R.id.edt_national_code;
            EditText nationalCodeInput = (EditText) ViewFinder.findChildView(view, id);
            if (nationalCodeInput == null) {
                break lookup;
            }
            id = R.id.edt_postal_code;
            EditText postalCodeInput = (EditText) ViewFinder.findChildView(view, id);
            if (postalCodeInput == null) {
                break lookup;
            }
            id = R.id.factor_req;
            LinearLayout factorRequired = (LinearLayout) ViewFinder.findChildView(view, id);
            if (factorRequired == null) {
                break lookup;
            }
            id = R.id.fax_rel;
            RelativeLayout faxRelative = (RelativeLayout) ViewFinder.findChildView(view, id);
            if (faxRelative == null) {
                break lookup;
            }
            id = R.id.img_necessary_address;
            ImageView necessaryAddressIcon = (ImageView) ViewFinder.findChildView(view, id);
            if (necessaryAddressIcon == null) {
                break lookup;
            }
            id = R.id.img_necessary_city;
            ImageView necessaryCityIcon = (ImageView) ViewFinder.findChildView(view, id);
            if (necessaryCityIcon == null) {
                break lookup;
            }
            id = R.id.img_necessary_economic_code;
            ImageView necessaryEconomicCodeIcon = (ImageView) ViewFinder.findChildView(view, id);
            if (necessaryEconomicCodeIcon == null) {
                break lookup;
            }
            // The fax, mobile, name and main-content views are only checked for presence and are
            // not passed into the binding.
            id = R.id.img_necessary_fax;
            if ((ImageView) ViewFinder.findChildView(view, id) == null) {
                break lookup;
            }
            id = R.id.img_necessary_mobile;
            if ((ImageView) ViewFinder.findChildView(view, id) == null) {
                break lookup;
            }
            id = R.id.img_necessary_name;
            if ((ImageView) ViewFinder.findChildView(view, id) == null) {
                break lookup;
            }
            id = R.id.img_necessary_national_code;
            ImageView necessaryNationalCodeIcon = (ImageView) ViewFinder.findChildView(view, id);
            if (necessaryNationalCodeIcon == null) {
                break lookup;
            }
            id = R.id.img_necessary_postal_code;
            ImageView necessaryPostalCodeIcon = (ImageView) ViewFinder.findChildView(view, id);
            if (necessaryPostalCodeIcon == null) {
                break lookup;
            }
            id = R.id.layout_main_content;
            if ((LinearLayout) ViewFinder.findChildView(view, id) == null) {
                break lookup;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildView(view, id);
            if (progressBar == null) {
                break lookup;
            }
            id = R.id.view_bottom;
            View bottomView = ViewFinder.findChildView(view, id);
            if (bottomView == null) {
                break lookup;
            }
            // The root is cast to LinearLayout, so the inflated layout's root must be one.
            return new InvoiceStep3Binding((LinearLayout) view, registerInfoButton, isFactorCheckBox,
                    addressInput, economicCodeInput, locationBinding, mobileInput, nameView, nationalCodeInput,
                    postalCodeInput, factorRequired, faxRelative, necessaryAddressIcon, necessaryCityIcon,
                    necessaryEconomicCodeIcon, necessaryNationalCodeIcon, necessaryPostalCodeIcon, progressBar,
                    bottomView);
        }
        // Reached only by a break out of the labeled block, i.e. when a required child is absent.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_dos_request_invoice_step3, container, false);
        binding = bindViews(view);
        binding.bottomView.setLayoutParams(new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, viewHeight));

        // The name field is prefilled from the stored profile; the mobile number is prefilled only
        // for account type 1.
        binding.nameView.setText(UserPrefs.getProfileAccountName(requireContext()));
        if(UserPrefs.getProfileAccountType(requireContext())== 1){
            binding.mobileInput.setText(UserPrefs.getUserMobile(requireContext()));

        }
        // Checking the box makes the formal-invoice fields required and shows their markers.
        // Unchecking hides them and restores the profile name that fillAccount may have replaced.
        binding.isFactorCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                {
                    // firstLoad stays true until the response arrives, so toggling again before
                    // then starts another account request.
                    if(firstLoad) {
                        loadAccount();
                    }
                    binding.factorRequired.setVisibility(View.VISIBLE);
                    binding.faxRelative.setVisibility(View.VISIBLE);
                    binding.necessaryEconomicCodeIcon.setVisibility(View.VISIBLE);
                    binding.necessaryNationalCodeIcon.setVisibility(View.VISIBLE);
                    binding.necessaryCityIcon.setVisibility(View.VISIBLE);
                    binding.necessaryAddressIcon.setVisibility(View.VISIBLE);
                    binding.necessaryPostalCodeIcon.setVisibility(View.VISIBLE);
                }
                else
                {
                    binding.factorRequired.setVisibility(View.GONE);
                    binding.faxRelative.setVisibility(View.GONE);
                    binding.necessaryEconomicCodeIcon.setVisibility(View.INVISIBLE);
                    binding.necessaryNationalCodeIcon.setVisibility(View.INVISIBLE);
                    binding.necessaryCityIcon.setVisibility(View.INVISIBLE);
                    binding.necessaryAddressIcon.setVisibility(View.INVISIBLE);
                    binding.necessaryPostalCodeIcon.setVisibility(View.INVISIBLE);
                }
                if (isChecked) {
                    // Account type 1 gets an information dialog whose only visible button
                    // dismisses it; the ok button is hidden.
                    if (UserPrefs.getProfileAccountType(context) == 1)
                    {
                        Dialog dialog = new Dialog(context);
                        ImageView icon = (ImageView) DialogViews.createDialogIcon(dialog, 1, R.layout.layout_dialog, R.id.ic_dialog_title);
                        TextView title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
                        TextView desc = (TextView) dialog.findViewById(R.id.txt_dialog_desc);
                        TextView btnNo = (TextView) dialog.findViewById(R.id.btn_dialog_no);
                        TextView btnOk = (TextView) dialog.findViewById(R.id.btn_dialog_ok);
                        title.setText("قواعد سامانه");
                        desc.setText("در صورت تمایل به صدور پیش فاکتور، لازم است که با اکانت حقوقی وارد شوید.");
                        btnNo.setText("انصراف");
                        btnOk.setVisibility(View.GONE);
                        btnNo.setVisibility(View.VISIBLE);
                        icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_info));
                        icon.setColorFilter(ContextCompatHelper.getColorCompat(context,R.color.bravitia_g3), PorterDuff.Mode.SRC_IN);
                        btnOk.setOnClickListener(new NoOpClickListener2());
                        btnNo.setOnClickListener(new DismissDialogClickListener(dialog, 5));
                        dialog.setOnDismissListener(new AccountTypeDialogDismissListener(InvoiceStep3Fragment.this));
                        dialog.show();
                    }
                    else
                    {
                        // Other account types see the dialog only when the stamp or signature flag
                        // read in onResume is false. Its ok button leads on through
                        // ActionClickListener5 with this fragment and the dialog.
                        if(!hasStamp || !hasSignature)
                        {
                            final Dialog dialog = new Dialog(context);
                            ImageView icon = (ImageView) DialogViews.createDialogIcon(dialog, 1, R.layout.layout_dialog, R.id.ic_dialog_title);
                            TextView title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
                            TextView desc = (TextView) dialog.findViewById(R.id.txt_dialog_desc);
                            TextView btnNo = (TextView) dialog.findViewById(R.id.btn_dialog_no);
                            TextView btnOk = (TextView) dialog.findViewById(R.id.btn_dialog_ok);
                            title.setText("قواعد سامانه");
                            desc.setText("شما مهر یا امضای کسب و کار  خود را ثبت نکرده اید یا مهر و امضای شما در انتظار تایید است. در صورتی که تمایل به صدور فاکتور دارید، ابتدا مهر و امضای خود را در پروفایل خود ثبت نمایید. سپس تا زمان تایید مهر یا امضای خود منتظر بمانید و بعد از تایید، مجددا اقدام به درخواست نمایید.");
                            g1_2.j(btnNo, "انصراف", btnOk, "ویرایش پروفایل", 0);
                            btnNo.setVisibility(View.VISIBLE);
                            icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_info));
                            icon.setColorFilter(ContextCompatHelper.getColorCompat(context,R.color.bravitia_g3), PorterDuff.Mode.SRC_IN);
                            btnOk.setOnClickListener(new ActionClickListener5(6, InvoiceStep3Fragment.this, dialog));
                            btnNo.setOnClickListener(new CloseDialogListener(dialog, 3));
                            dialog.setOnDismissListener(new AccountTypeDialogDismissListener(InvoiceStep3Fragment.this));
                            dialog.show();
                        }
                    }
                }
                else
                {
                    binding.nameView.setText(UserPrefs.getProfileAccountName(context));
                }
            }
        });

        // When the spinner closes without a pick, focus returns to the text field and the soft
        // keyboard is forced open so the user can keep typing.
        binding.locationBinding.locationSpinner.setOnNothingSelectedListener(new MaterialSpinner.OnNothingSelectedListener() {
            @Override
            public void onNothingSelected() {
                binding.locationBinding.locationInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        });

        binding.locationBinding.locationSpinner.setOnItemSelectedListener(spinnerListener);

        binding.locationBinding.locationInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.locationBinding.progressCircular.setVisibility(View.GONE);
                handler.removeCallbacks(searchRunnable);
                searchQuery = s.toString();
                handler.postDelayed(searchRunnable, 800);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Returns the widget to typing mode. Clearing the text also fires the text watcher, which
        // schedules a search with an empty query.
        binding.locationBinding.spinnerArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.locationBinding.locationInput.setVisibility(View.VISIBLE);
                binding.locationBinding.locationInput.setText("");
                binding.locationBinding.spinnerArrow.setVisibility(View.INVISIBLE);
                binding.locationBinding.selectedLocation.setVisibility(View.INVISIBLE);
                // The chosen place is replaced by an empty NamedPlace, so the next validation no
                // longer sees the earlier pick.
                selectedCity = new NamedPlace();
            }
        });

        binding.registerInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateAndCollect();
                // The step is forwarded only when this validation succeeds.
                if (!isInvalid) {
                    listener.setSelectedItem(request);
                }
            }
        });

        return view;
    }

    /**
     * Two rule sets. With the formal-invoice box checked, every field and a place are required,
     * the postal code must be exactly 10 characters and the mobile exactly 11. Unchecked, only the
     * mobile is required and must be at least 11 characters. Each failure shows one toast and
     * leaves isInvalid true.
     */
    public void validateAndCollect() {
        isInvalid = true;

        if (binding.isFactorCheckBox.isChecked()) {

            if (binding.nameView.getText().toString().trim().equals("") || ShapeUtils.isEmptyInput(binding.economicCodeInput, "") || ShapeUtils.isEmptyInput(binding.nationalCodeInput, "") || ShapeUtils.isEmptyInput(binding.postalCodeInput, "") || ShapeUtils.isEmptyInput(binding.mobileInput, "") || ShapeUtils.isEmptyInput(binding.addressInput, "") || selectedCity.toString().equals("")) {
                Toast.makeText(context, "تمامی موارد را کامل کنید", Toast.LENGTH_SHORT).show();
            } else if (binding.postalCodeInput.getText().toString().length() != 10) {
                Toast.makeText(context, "کد پستی نامعتبر است", Toast.LENGTH_SHORT).show();
            } else if (binding.mobileInput.getText().toString().length() != 11) {
                Toast.makeText(context, "شماره موبایل نامعتبر است", Toast.LENGTH_SHORT).show();
            } else {
                request.name = binding.nameView.getText().toString();
                request.economicCode = binding.economicCodeInput.getText().toString();
                request.nationalCode = binding.nationalCodeInput.getText().toString();
                request.place = selectedCity;
                request.address = binding.addressInput.getText().toString();
                request.postalCode = binding.postalCodeInput.getText().toString();
                request.mobile = binding.mobileInput.getText().toString();
                request.hasFactor = binding.isFactorCheckBox.isChecked();
                isInvalid = false;
            }
        } else {
            if (ShapeUtils.isEmptyInput(binding.mobileInput, "")) {
                Toast.makeText(context, "شماره موبایل را تکمیل کنید", Toast.LENGTH_SHORT).show();
            } else {
                // Only lengths below 11 fail here; the emptiness test above already handled blank
                // input.
                if (!binding.mobileInput.getText().toString().isEmpty() && binding.mobileInput.getText().toString().length() < 11) {
                    Toast.makeText(context, "شماره موبایل نامعتبر است", Toast.LENGTH_SHORT).show();
                } else {
                    // Economic code, place, address and postal code are not written on this path,
                    // so the reused request keeps any values stored by an earlier checked pass.
                    request.name = binding.nameView.getText().toString();
                    request.nationalCode = binding.nationalCodeInput.getText().toString();
                    request.mobile = binding.mobileInput.getText().toString();
                    request.hasFactor = binding.isFactorCheckBox.isChecked();
                    isInvalid = false;
                }

            }
        }
    }

    @Override
    public CallbackResult getSelectedItem() {
        validateAndCollect();
        if (!isInvalid) {
            return request;
        } else {
            return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reread on every resume so that, after the user edits their profile from the dialog, the
        // next checkbox toggle sees the current stamp and signature status.
        hasStamp = UserPrefs.getPrefs(context).getBoolean("shared_pref_biz_account_stamp_status", false);
        hasSignature = UserPrefs.getPrefs(context).getBoolean("shared_pref_biz_account_signature_status", false);
        if(restoreChecked)
        {
            // setChecked fires the checkbox listener only when the state actually changes, which
            // then shows the matching dialog and fields.
            binding.isFactorCheckBox.setChecked(!UserPrefs.getProfileAccountName(requireContext()).isEmpty());
        }
        // Account type 2 loads the account as soon as the fragment resumes, without waiting for
        // the checkbox, as long as no account response has been applied yet.
        if(firstLoad && UserPrefs.getProfileAccountType(context) == 2) {
            loadAccount();
        }
        if (NetworkUtils.isOnline(context)) {
            // Sends the commodity-list request with no parameters; onResult has no branch for its
            // path.
            HashMap<String, String> map = new HashMap<>();
            BravitiaApiClient bravitiaApiClient = new BravitiaApiClient(context, this);
            bravitiaApiClient.getMyCommodityList(map);
        } else {
            Toast.makeText(context, R.string.internet_not_connected_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels any pending search before the views go away, so the delayed runnable cannot
        // reach a binding whose views are no longer shown.
        handler.removeCallbacks(searchRunnable);
        super.onDestroyView();
    }
}
