/*
 * Asks for a mobile number and handles the server's reply to the send-activation-code request.
 * onCreateView builds the binding from the inflated layout; onViewCreated prefills the number from
 * the mobile_key argument, wires the buttons to listener objects, and adds a TextWatcher that
 * drops a leading zero and enables the send button only from ten characters up. On a successful
 * reply this screen is popped and the activation-code screen is opened with mobileNumber passed
 * under mobile_key. Failures and exceptions go to showError, which re-enables the send button and
 * shows a toast.
 */
package ir.ralteria.tamukandroidclient.ui.super_app.login.login_with_mobile;

import androidx.viewbinding.ViewBindings;

import app.adapter.ScreenClickListener;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import ui.binding.MapPickerBinding;

import app.ui.common.ActionClickListener;

import app.ui.common.ActionClickListener;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaPrimaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaWhiteBorderedButton;

import androidx.navigation.Navigation;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginWithMobileFragment extends Fragment implements ResponseListener {

    /**
     * Set in onCreateView; as the casts in onViewCreated show, primaryButton is the send-code
     * button, container the phone field and actionView the password-login button.
     */
    public MapPickerBinding binding;
    /**
     * Starts empty and changes only when onViewCreated reads a mobile_key argument; this held
     * value is what gets forwarded to the activation-code screen.
     */
    public String mobileNumber = "";

    @Override
    public void onResult(JSONObject result) {

        String request;
        try {
            request = result.getString("request");
            int whichMethod;

            whichMethod = request.hashCode();
            // The hash check is a quick filter and equals confirms the exact path; replies to any
            // other path map to -1 and are ignored.
            switch (whichMethod == 2027050347 && request.equals("/authentication/v1/send-activation-code") ? 0 : -1) {
                case 0: {
                    if (result.getBoolean("isSuccess")) {
                        ((BravitiaPrimaryDarkButton) binding.primaryButton).updateEnabledState(true);
                        // The number travels under the same mobile_key key this screen reads from
                        // its own arguments, so the next screen can read it the same way.
                        Bundle bundle = new Bundle();
                        bundle.putString("mobile_key", mobileNumber);
                        // Popping before navigating keeps this screen off the back stack beneath
                        // the activation-code screen.
                        Navigation.findNavController(requireView()).popBackStack();
                        Navigation.findNavController(requireView()).navigate(R.id.action_to_activationCodeFragment, bundle, null);
                    } else {
                        showError(result);
                    }
                    // On success only the branch above re-enables the button; on failure showError
                    // does it.
                    break;
                }
            }
        } catch (Exception e) {
                    // Any exception while reading the reply, for example a missing isSuccess key,
                    // ends here, so the user always gets the button back.
                    showError(result);
                }
    }

    /**
     * Re-enables the send button first, so it is restored on every failure path even when the
     * toast cannot be built.
     */
    public void showError(JSONObject result) {
        ((BravitiaPrimaryDarkButton) binding.primaryButton).updateEnabledState(true);
        try {
            // A code of 0 or 500 and above shows the generic api_response_error text; any other
            // code, for example 422, shows the server's own "result" message; if a key is missing,
            // the exception is only printed.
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
        View v = inflater.inflate(R.layout.fragment_login_with_mobile, container, false);
        // id is updated before each lookup, so if a view is absent the code after the nested ifs
        // reports exactly that id.
        int id = R.id.btn_login_with_password;
        BravitiaWhiteBorderedButton btnLoginWithPassword = ViewBindings.findChildViewById(v, id);
        if (btnLoginWithPassword != null) {
            id = R.id.btn_send_code;
            BravitiaPrimaryDarkButton btnSendCode = ViewBindings.findChildViewById(v, id);
            if (btnSendCode != null) {
                id = R.id.country_code;
                TextView countryCode = ViewBindings.findChildViewById(v, id);
                if (countryCode != null) {
                    id = R.id.edt_phone_number;
                    EditText edtPhoneNumber = ViewBindings.findChildViewById(v, id);
                    if (edtPhoneNumber != null) {
                        id = R.id.enter_phone_number_lay;
                        ConstraintLayout enterPhoneNumberLay = ViewBindings.findChildViewById(v, id);
                        if (enterPhoneNumberLay != null) {
                            id = R.id.horizontal_line;
                            View horizontalLine = ViewBindings.findChildViewById(v, id);
                            if (horizontalLine != null) {
                                id = R.id.ic_clear_phone_number;
                                ImageView icClearPhoneNumber = ViewBindings.findChildViewById(v, id);
                                if (icClearPhoneNumber != null) {
                                    id = R.id.txt_center_or;
                                    TextView txtCenterOr = ViewBindings.findChildViewById(v, id);
                                    if (txtCenterOr != null) {
                                        id = R.id.vertical_line;
                                        View verticalLine = ViewBindings.findChildViewById(v, id);
                                        if (verticalLine != null) {
                                            // Every looked-up view must exist, even those not
                                            // handed to the binding, or the exception below is
                                            // thrown.
                                            binding = new MapPickerBinding((ConstraintLayout) v, btnLoginWithPassword,
                                                    btnSendCode, countryCode, edtPhoneNumber, icClearPhoneNumber, txtCenterOr, verticalLine);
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
        // Reached only when a lookup returned null; the resource name turns the held id into a
        // readable name for the message.
        String missingId = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no arguments, mobileNumber stays empty and the phone field is not prefilled.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // The empty default covers arguments that lack mobile_key.
            mobileNumber = bundle.getString("mobile_key", "");
            ((EditText) binding.container).setText(mobileNumber);
        }

        binding.icon.setOnClickListener(new app.adapter.ActionClickListener(28, this));

        //Send Code Mobile Number
        ((BravitiaPrimaryDarkButton) binding.primaryButton).setOnClickListener(new dialogs.ViewClickListener(2, this));

        //Login with password button
        ((BravitiaWhiteBorderedButton) binding.actionView).setOnClickListener(new ActionClickListener(5, this));

        ((EditText) binding.container).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String target = String.valueOf(s);
                int sz = target.length();
                // Only text longer than three characters loses its leading 0, so "012" stays as is
                // while "0912" becomes "912".
                if (sz > 3 && target.startsWith("0")) {
                    // substring(1, sz) drops just the first character, so "00912" becomes "0912"
                    // and the next watcher pass strips the next zero.
                    target = target.substring(1, sz);
                    ((EditText) binding.container).setText(target);
                    ((EditText) binding.container).setSelection(((EditText) binding.container).getText().length());
                    // setText re-enters this watcher with the shortened text, and that pass sets
                    // the button state, so this pass stops here instead of checking stale text.
                    return;
                }
                // Ten or more characters enable the send button and fewer disable it; for example
                // nine digits keep it disabled.
                if (s.length() < 10)
                    ((BravitiaPrimaryDarkButton) binding.primaryButton).updateEnabledState(false);
                else
                    ((BravitiaPrimaryDarkButton) binding.primaryButton).updateEnabledState(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
