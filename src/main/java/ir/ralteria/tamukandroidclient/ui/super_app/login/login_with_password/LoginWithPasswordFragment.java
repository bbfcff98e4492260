/*
 * Signs a user in with mobile number and password and handles the server's reply to the login
 * request. onCreateView builds the binding; onViewCreated prefills the number from the mobile_key
 * argument, toggles password visibility from the eye icon, wires the other buttons to listener
 * objects, and watches the number field to drop a leading zero and enable the login button from
 * ten characters. A successful reply stores the parsed profile with UserPrefs, pops this screen,
 * and opens the account-selection screen when LoginActivity has a non-empty appName, otherwise the
 * user-account screen. Failures and exceptions go to showError, which re-enables the login button
 * and shows a toast.
 */
package ir.ralteria.tamukandroidclient.ui.super_app.login.login_with_password;

import androidx.viewbinding.ViewBindings;

import app.adapter.ActionClickListener2;
import app.adapter.ClickDispatcher;
import app.adapter.ClickDispatcher;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.api.ResponseListener;

import app.bravitia.R;

import ui.binding.LoginWithPasswordBinding;

import app.cache2.UserPrefs;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaPrimaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaWhiteBorderedButton;
import ir.ralteria.tamukandroidclient.ui.super_app.login.LoginActivity;

import androidx.core.content.ContextCompat;

import app.model4.UserProfile;

import androidx.navigation.Navigation;

import org.json.JSONException;
import org.json.JSONObject;

import network.NetworkUtils;

public class LoginWithPasswordFragment extends Fragment implements ResponseListener {

    /**
     * Assigned in onCreateView; every other method and listener here dereferences it, so it must
     * be set first.
     */
    public LoginWithPasswordBinding binding;
    /**
     * Filled only from the mobile_key argument; typing in the phone field does not update it.
     */
    public String mobileNumber = "";

    //Response Listener
    @Override
    public void onResult(JSONObject result) {
        String request;
        try {
            // A reply without a "request" key throws JSONException and is handled by showError
            // through the catch.
            request = result.getString("request");
            // The hash comparison filters cheaply and equals confirms the exact path; replies for
            // other paths are ignored and leave the login button's state untouched.
            if (request.hashCode() == -7160963 && request.equals("/authentication/v1/login")) {
                if (result.getBoolean("isSuccess")) {
                    // Only the success path re-enables the button here; every failure path does it
                    // inside showError.
                    binding.btnLogin.updateEnabledState(true);

                    // The profile sits one level deeper than the data object, under
                    // result.data.profile; a missing level throws before anything is saved.
                    UserProfile profile = NetworkUtils.parseUserProfile(result.getJSONObject("result")
                            .getJSONObject("data").getJSONObject("profile"));
                    UserPrefs.saveUser(requireContext(), profile);
                    // The cast requires the host activity to be LoginActivity.
                    String appName = ((LoginActivity) requireActivity()).appName;
                    // Popping first keeps this screen off the back stack beneath the next
                    // destination.
                    Navigation.findNavController(requireView()).popBackStack();

                    //Go to select accountToLogin fragment if an app name is set else go to User Account fragment
                    if (appName != null && !appName.isEmpty()) {
                        // Any non-null, non-empty appName leads here; null or "" goes to the
                        // user-account screen instead.
                        Navigation.findNavController(requireView())
                                .navigate(R.id.action_to_selectAccountToLoginFragment,
                                        null,
                                        null);
                    } else {
                        Navigation.findNavController(requireView())
                                .navigate(R.id.action_to_userAccountFragment,
                                        null,
                                        null);
                    }
                } else {
                    // isSuccess false: the reply's code and message decide the toast.
                    showError(result);
                }
            }
        } catch (Exception e) {
            // Any exception while reading the reply, such as a missing isSuccess key, is reported
            // through the same error path.
            showError(result);
        }
    }

    /**
     * Re-enables the login button before anything else, so it is restored even when the toast
     * cannot be built.
     */
    public void showError(JSONObject result) {
        binding.btnLogin.updateEnabledState(true);
        try {
            // A code of 0 or any value from 500 up shows the generic api_response_error text; any
            // other, for example 401, shows the server's "result" message; a missing key is only
            // printed and no toast appears.
            if (result.getInt("code") == 0 || result.getInt("code") >= 500) {
                Toast.makeText(requireContext(), requireContext().getString(R.string.api_response_error), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(requireContext(), result.getString("result"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_login_with_password, container, false);
        // id is updated before each lookup, so a failed lookup leaves that view's id for the error
        // message after the nested ifs.
        int id = R.id.btn_login;
        BravitiaPrimaryDarkButton btnLogin = ViewBindings.findChildViewById(v, id);
        if (btnLogin != null) {
            id = R.id.btn_login_with_code;
            BravitiaWhiteBorderedButton btnLoginWithCode = ViewBindings.findChildViewById(v, id);
            if (btnLoginWithCode != null) {
                id = R.id.country_code;
                TextView countryCode = ViewBindings.findChildViewById(v, id);
                if (countryCode != null) {
                    id = R.id.edt_password;
                    EditText edtPassword = ViewBindings.findChildViewById(v, id);
                    if (edtPassword != null) {
                        id = R.id.edt_phone_number;
                        EditText edtPhoneNumber = ViewBindings.findChildViewById(v, id);
                        if (edtPhoneNumber != null) {
                            id = R.id.enter_password_lay;
                            ConstraintLayout enterPasswordLay = ViewBindings.findChildViewById(v, id);
                            if (enterPasswordLay != null) {
                                id = R.id.enter_phone_number_lay;
                                ConstraintLayout enterPhoneNumberLay = ViewBindings.findChildViewById(v, id);
                                if (enterPhoneNumberLay != null) {
                                    id = R.id.horizontal_line;
                                    View horizontalLine = ViewBindings.findChildViewById(v, id);
                                    if (horizontalLine != null) {
                                        id = R.id.horizontal_line_2;
                                        View horizontalLine2 = ViewBindings.findChildViewById(v, id);
                                        if (horizontalLine2 != null) {
                                            id = R.id.ic_clear_phone_number;
                                            ImageView icClearPhoneNumber = ViewBindings.findChildViewById(v, id);
                                            if (icClearPhoneNumber != null) {
                                                id = R.id.ic_visibility;
                                                ImageView icVisibility = ViewBindings.findChildViewById(v, id);
                                                if (icVisibility != null) {
                                                    id = R.id.txt_center_or;
                                                    TextView txtCenterOr = ViewBindings.findChildViewById(v, id);
                                                    if (txtCenterOr != null) {
                                                        id = R.id.vertical_line;
                                                        View verticalLine = ViewBindings.findChildViewById(v, id);
                                                        if (verticalLine != null) {
                                                            // Only some of the found views go into the binding,
                                                            // but every lookup above must succeed first.
                                                            binding = new LoginWithPasswordBinding((ConstraintLayout) v, btnLogin, btnLoginWithCode,
                                                                    edtPassword, edtPhoneNumber, icClearPhoneNumber, icVisibility);
                                                            return v;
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
        // Reached only when a lookup returned null; the resource name turns the held id into a
        // readable name for the exception.
        String missingId = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments the phone field is left blank and the login button's enabled state is
        // not changed here.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            mobileNumber = bundle.getString("mobile_key", "");
            binding.edtPhoneNumber.setText(mobileNumber);
            // The button starts enabled exactly when a non-empty number arrived; setText above has
            // already run the watcher, and this call overrides whatever state that pass chose.
            binding.btnLogin.updateEnabledState(!mobileNumber.isEmpty());
        }

        // The click listener receives this fragment; binding is already set when it runs.
        binding.icClearPhoneNumber.setOnClickListener(new ClickDispatcher(29, this));

        //Set click listener on Eye icon to view password
        binding.icVisibility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //If edit text be password type and you click on eye icon so you can see password
                if (binding.edtPassword.getTransformationMethod().getClass().getSimpleName().equals("PasswordTransformationMethod")) {
                    // Switching to SingleLineTransformationMethod shows the password as plain
                    // text, and the icon is changed to icon_visibility to match.
                    binding.edtPassword.setTransformationMethod(new SingleLineTransformationMethod());
                    binding.icVisibility.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_visibility));
                    //If edit text be visible type and you click on eye icon so you cant see password
                } else {
                    // A new PasswordTransformationMethod masks the text again, and the icon goes
                    // back to icon_visibility_off.
                    binding.edtPassword.setTransformationMethod(new PasswordTransformationMethod());
                    binding.icVisibility.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_visibility_off));
                }
                //Set cursor at the end of edit text
                binding.edtPassword.setSelection(binding.edtPassword.getText().length());
            }
        });

        // The login click goes to a separate listener object that receives this fragment; it does
        // not read the fields in this method.
        binding.btnLogin.setOnClickListener(new app.adapter.ViewClickListener(24, this));

        //Login with code button
        binding.btnLoginWithCode.setOnClickListener(new ActionClickListener2(29, this));

        //Get mobile number text changing
        ((EditText) binding.edtPhoneNumber).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text longer than three characters that begins with 0 loses that 0; for example
                // "09121" becomes "9121", while "012" stays as is.
                String target = String.valueOf(s);
                int sz = target.length();
                //if first character of mobile number is '0'
                if (sz > 3 && target.startsWith("0")) {
                    target = target.substring(1, sz);
                    binding.edtPhoneNumber.setText(target);
                    // Unlike the mobile-number screen, there is no early return here; the setText
                    // call re-enters this watcher with the shorter text, and the check below reads
                    // the field's current text rather than s, so both passes see the same value.
                    binding.edtPhoneNumber.setSelection(binding.edtPhoneNumber.getText().length());
                }
                //if there is less than 10 digits in mobile number displays button is disable
                if (binding.edtPhoneNumber.getText().length() < 10)
                    binding.btnLogin.updateEnabledState(false);
                else
                    binding.btnLogin.updateEnabledState(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
