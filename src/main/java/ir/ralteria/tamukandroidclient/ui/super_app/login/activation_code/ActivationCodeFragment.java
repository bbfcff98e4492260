/*
 * Shows the six-digit activation-code screen. onCreateView binds the views by hand. onViewCreated
 * reads the mobile number from the arguments, starts the countdown timer, wires click listeners
 * and copies the code EditText into six digit boxes. Once all six boxes hold a character, the code
 * is posted together with the mobile number. The JSON reply comes back through onResult, which
 * saves the user profile and navigates on, or shows an error toast. startCountdown replaces the
 * shared countdown timer and onDestroyView cancels it, while a separate background task is started
 * at view creation and kept in apiTask with success and failure listeners attached.
 */
package ir.ralteria.tamukandroidclient.ui.super_app.login.activation_code;

import app.ui.buttons.ActivationCountdownTimer;
import app.ui.buttons.ClickRouter;

import app.adapter.ScreenClickListener;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.api.ApiClient;
import app.api.ActivationCodeValidation;
import app.api.ResponseListener;

import app.bravitia.R;

import app.bravitia.callbacks.ClickListener;
import app.bravitia.callbacks.MultiCallback;

import ui.binding.ScreenLayoutBinding;

import dialogs.ViewClickListener;

import network.NetworkUtils;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskExecutors;

import i5.ApiCall;

import ir.ralteria.tamukandroidclient.ui.super_app.login.LoginActivity;

import l6.Task;

import androidx.navigation.Navigation;

import org.json.JSONException;
import org.json.JSONObject;

import app.model4.UserProfile;

import app.cache2.AppHashHelper;
import app.cache2.AppUtils;
import app.cache2.UserPrefs;

import util.StringUtils;
import helpers.UrlBuilder;
import views.ViewFinder;

/**
 * Acts as the ResponseListener handed to each ApiClient it creates; onResult then dispatches on
 * the "request" field of the reply.
 */
public class ActivationCodeFragment extends Fragment implements ResponseListener {

    public final static int INITIAL_VALUE = 0;
    public boolean loading = false;
    public Task apiTask;
    public ScreenLayoutBinding binding;
    /**
     * Mobile number taken from the "mobile_key" argument. It stays empty when no arguments are
     * given, and validation would then send just "0" as the mobile, since an empty string does not
     * start with "0".
     */
    public String mobile = "";
    /**
     * Current countdown. It is null before the first startCountdown call and after onDestroyView,
     * and it is swapped for a new one (the old one cancelled) on each restart.
     */
    private ActivationCountdownTimer countdownTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container. The lookups below bind each required child
        // in turn and stop at the first one that is missing.
        View view = inflater.inflate(R.layout.fragment_activation_code, container, false);
        // id is set to the resource id of the view about to be looked up, so the exception at the
        // end names the view that was absent. For example, if txt_timer is missing, the message
        // ends with its resource name.
        int id = R.id.edt_digit_1;
        TextView digit1 = (TextView) ViewFinder.findChildViewById(view, R.id.edt_digit_1);
        if (digit1 != null) {
            id = R.id.edt_digit_2;
            TextView digit2 = (TextView) ViewFinder.findChildViewById(view, R.id.edt_digit_2);
            if (digit2 != null) {
                id = R.id.edt_digit_3;
                TextView digit3 = (TextView) ViewFinder.findChildViewById(view, R.id.edt_digit_3);
                if (digit3 != null) {
                    id = R.id.edt_digit_4;
                    TextView digit4 = (TextView) ViewFinder.findChildViewById(view, R.id.edt_digit_4);
                    if (digit4 != null) {
                        id = R.id.edt_digit_5;
                        TextView digit5 = (TextView) ViewFinder.findChildViewById(view, R.id.edt_digit_5);
                        if (digit5 != null) {
                            id = R.id.edt_digit_6;
                            TextView digit6 = (TextView) ViewFinder.findChildViewById(view, R.id.edt_digit_6);
                            if (digit6 != null) {
                                id = R.id.edt_mobile_with_code;
                                LinearLayout mobileWithCode = (LinearLayout) ViewFinder.findChildViewById(view, R.id.edt_mobile_with_code);
                                if (mobileWithCode != null) {
                                    id = R.id.edt_txt;
                                    EditText codeInput = (EditText) ViewFinder.findChildViewById(view, R.id.edt_txt);
                                    if (codeInput != null) {
                                        id = R.id.loading;
                                        ProgressBar loadingBar = (ProgressBar) ViewFinder.findChildViewById(view, R.id.loading);
                                        if (loadingBar != null) {
                                            id = R.id.timer_lay;
                                            ConstraintLayout timerLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.timer_lay);
                                            if (timerLayout != null) {
                                                id = R.id.txt_change_mobile;
                                                TextView changeMobileText = (TextView) ViewFinder.findChildViewById(view, R.id.txt_change_mobile);
                                                if (changeMobileText != null) {
                                                    id = R.id.txt_message;
                                                    TextView messageText = (TextView) ViewFinder.findChildViewById(view, R.id.txt_message);
                                                    if (messageText != null) {
                                                        id = R.id.txt_send_again;
                                                        TextView sendAgainText = (TextView) ViewFinder.findChildViewById(view, R.id.txt_send_again);
                                                        if (sendAgainText != null) {
                                                            id = R.id.txt_timer;
                                                            TextView timerText = (TextView) ViewFinder.findChildViewById(view, R.id.txt_timer);
                                                            if (timerText != null) {
                                                                // The layout root must be a ConstraintLayout; any
                                                                // other root type throws ClassCastException here.
                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                // The binding takes the views by position, so
                                                                // reordering these arguments would attach the wrong
                                                                // views to the binding fields used below.
                                                                binding = new ScreenLayoutBinding(root, digit1, digit2, digit3, digit4, digit5,
                                                                        digit6, mobileWithCode, codeInput, loadingBar, timerLayout, changeMobileText,
                                                                        messageText, sendAgainText, timerText);
                                                                return root;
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
        // Reached only when a lookup returned null; getResourceName turns the stored id into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are optional. Without them, mobile keeps its empty default and the message
        // text stays as inflated.
        Bundle args = getArguments();

        if (args != null) {
            mobile = args.getString("mobile_key", "");
            // Builds the message by putting the mobile number between the two fixed text pieces.
            binding.checkboxSecondary.setText(UrlBuilder.of("کد ۶رقمی به شماره 98").append(mobile).append("+ فرستاده شد.").toString());
        }
        // startCountdown cancels any earlier timer, so calling it again here never leaves two
        // countdowns running.
        startCountdown();
        binding.checkboxPrimary.setOnClickListener(new ClickRouter(0, this));
        binding.refreshLayout.setOnClickListener(new app.adapter.ActionClickListener(27, this));
        binding.contentLayout.setOnClickListener(new ViewClickListener(1, this));
        ((EditText) binding.dividerView).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Copies character j of the input into the j-th digit box. The switch only covers
                // positions 0 to 5, so characters beyond the sixth are not shown. For "123", the
                // first three boxes read 1, 2 and 3.
                for (int j = 0; j < charSequence.length(); j++) {
                    switch (j) {
                        case 0:
                            binding.titleView.setText(String.valueOf(charSequence.charAt(j)));
                            break;
                        case 1:
                            ((TextView) binding.headerView).setText(String.valueOf(charSequence.charAt(j)));
                            break;
                        case 2:
                            ((TextView) binding.footerView).setText(String.valueOf(charSequence.charAt(j)));
                            break;
                        case 3:
                            ((TextView) binding.sectionView).setText(String.valueOf(charSequence.charAt(j)));
                            break;
                        case 4:
                            ((TextView) binding.avatarView).setText(String.valueOf(charSequence.charAt(j)));
                            break;
                        case 5:
                            ((TextView) binding.coverView).setText(String.valueOf(charSequence.charAt(j)));
                            break;
                    }
                }

                // Resets every box past the input length to the "__" placeholder, so deleting
                // characters clears the boxes behind them. With "123", boxes four to six show
                // "__".
                for (int k = charSequence.length(); k < 6; k++) {
                    switch (k) {
                        case 0:
                            binding.titleView.setText("__");
                            break;
                        case 1:
                            ((TextView) binding.headerView).setText("__");
                            break;
                        case 2:
                            ((TextView) binding.footerView).setText("__");
                            break;
                        case 3:
                            ((TextView) binding.sectionView).setText("__");
                            break;
                        case 4:
                            ((TextView) binding.avatarView).setText("__");
                            break;
                        case 5:
                            ((TextView) binding.coverView).setText("__");
                            break;
                    }
                }

                // Submits only when no box still shows the placeholder, that is, when at least six
                // characters were entered. The keyboard is hidden first, and the whole trimmed
                // text of the input is sent, not just what the six boxes show.
                if ((!binding.titleView.getText().equals("__")) && (!((TextView) binding.headerView).getText().equals("__")) && (!((TextView) binding.footerView).getText().equals("__")) && (!((TextView) binding.sectionView).getText().equals("__")) && (!((TextView) binding.avatarView).getText().equals("__")) && (!((TextView) binding.coverView).getText().equals("__"))) {
                    AppUtils.hideFragmentKeyboard(ActivationCodeFragment.this);
                    requestValidationOfCodeList(((EditText) binding.dividerView).getText().toString().trim());
                } else {
                    // Any edit that leaves a box empty hides the progress bar, so an indicator
                    // shown for an earlier submission disappears once the code is changed.
                    binding.progressBar.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Start the API task and attach its listeners
        Context context = this.requireContext();

        h5.c_2<Api.ApiOptions.NoOptions> client = new w5.a_2(context);
        ApiCall.RequestBuilder callBuilder = new ApiCall.RequestBuilder<>();
        callBuilder.runner = new d.b_2(5, client);
        callBuilder.features = new Feature[]{w5.b_2.a};
        callBuilder.methodKey = 1567;
        // The Task returned by runTask is kept in apiTask, and both the success and the failure
        // listener are attached to that same Task.
        Task task = client.runTask(1, callBuilder.build());
        apiTask = task;

        ClickListener successListener = new ClickListener(23, this);
        // Success callbacks are delivered through TaskExecutors.MAIN_THREAD.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
        apiTask.addOnFailureListener(new MultiCallback());
        AppHashHelper hashHelper = new AppHashHelper(requireContext());
        // Writes two debug log lines for each key hash collected from the context; the first line
        // is the same fixed text every time.
        for (String signature : hashHelper.collectKeyHashes()) {
            Log.d("TestApplicationTag", "BuildConfig : release ");
            Log.d("TestApplicationTag", " signature is ------>" + signature);
        }
    }

    private void requestValidationOfCodeList(String code) {
        // Validation is sent only with a network connection. Otherwise a toast is shown, nothing
        // is sent and the progress bar is left as it was.
        if (NetworkUtils.isNetworkConnected(requireContext())) {
            // Shown here and hidden again at the start of onResult when a reply arrives.
            binding.progressBar.setVisibility(View.VISIBLE);
            ApiClient apiClient = new ApiClient(requireContext(), this);
            String mobileNumber = mobile;
            // Labels this ApiClient's request; onResult itself switches on the "request" path in
            // the reply, not on this name.
            apiClient.currentRequestName = "activationCodeValidation";
            // Prefix the mobile number with a leading zero
            if (!mobileNumber.startsWith("0")) {
                // For example, "9121234567" becomes "09121234567", while a number that already
                // starts with 0 is sent unchanged.
                mobileNumber = StringUtils.concat("0", mobileNumber);
            }
            JSONObject body = new JSONObject();
            try {
                body.put("mobile", mobileNumber);
                body.put("activationCode", code);
            } catch (JSONException e) {
                // A failed put is only printed, and the request still goes out with whatever
                // fields were already added.
                e.printStackTrace();
            }
            // Posts the body to the activation-code-validation endpoint with a UTF-8 JSON content
            // type; the ApiClient's HTTP client is set on both the builder and the built request.
            s2.c_2.d_2 requestBuilder = new s2.c_2.d_2<>("https://auth.app.example/bapi/authentication/v1/activation-code-validation");
            requestBuilder.b(body);
            requestBuilder.a = 3;
            requestBuilder.k = "application/json; charset=utf-8";
            requestBuilder.j = apiClient.httpClient;
            s2.c_2 request = new s2.c_2<>(requestBuilder);
            request.q = apiClient.httpClient;
            // The validation callback wraps the ApiClient, which was created with this fragment as
            // its listener.
            request.b(new ActivationCodeValidation(apiClient));
        } else {
            Toast.makeText(requireContext(), R.string.internet_not_connected_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a toast for a failed reply. A code of 0 or any code of 500 and above gets the generic
     * api_response_error text, and other codes show the server's "result" string: 400 shows the
     * result, 503 shows the generic text.
     */
    public final void showError(JSONObject response) {
        try {
            if (response.getInt("code") == 0 || response.getInt("code") >= 500) {
                Toast.makeText(requireContext(), requireContext().getString(R.string.api_response_error), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(requireContext(), response.getString("result"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // If "code" or "result" is missing, the exception is only printed and no toast
            // appears.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // The timer was built with this fragment, so it is cancelled and dropped here to keep it
        // from running on after the view is gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        super.onDestroyView();
    }

    public void startCountdown() {
        // Cancels the existing timer before replacing it, so only one countdown runs at a time.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = new ActivationCountdownTimer(this);
        countdownTimer.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResult(JSONObject response) {
        // Hidden first for every reply, so the indicator does not stay on even when the reply
        // fails to parse.
        binding.progressBar.setVisibility(View.INVISIBLE);
        try {
            String request = response.getString("request");
            // Only the activation-code-validation path is handled; replies for any other request
            // change nothing beyond hiding the progress bar.
            switch (request) {
                case "/authentication/v1/activation-code-validation":
                    if (response.getBoolean("isSuccess")) {
                        // The profile is read from result.data.profile. Any missing key throws and
                        // lands in the catch below, which shows the error toast.
                        UserProfile userProfile = NetworkUtils.parseUserProfile(response.getJSONObject("result").getJSONObject("data").getJSONObject("profile"));

                        // Saved before the navigation decision, so the profile is stored on every
                        // success path.
                        UserPrefs.saveUserProfile(requireContext(), userProfile);

                        // A profile at 0% completion goes to basic-information entry. Otherwise
                        // LoginActivity's appName decides: non-empty leads to account
                        // selection, while null or empty leads to the user-account screen.
                        if (response.getJSONObject("result").getJSONObject("data").getJSONObject("profile").getInt("profileCompletionPercentage") == 0) {
                            // Popping first removes this screen from the back stack, so going back
                            // from the next screen does not return to code entry.
                            Navigation.findNavController(requireView()).popBackStack();
                            Navigation.findNavController(requireView()).navigate(R.id.action_to_completeUserBasicInformationFragment, null, null);
                        } else {
                            // The host must be LoginActivity; any other host throws
                            // ClassCastException, which the catch below turns into an error toast.
                            LoginActivity loginActivity = (LoginActivity) requireActivity();
                            String selectedSubActivity = loginActivity.appName;
                            Navigation.findNavController(requireView()).popBackStack();
                            if (selectedSubActivity != null && !selectedSubActivity.isEmpty()) {
                                Navigation.findNavController(requireView()).navigate(R.id.action_to_selectAccountToLoginFragment, null, null);
                            } else {
                                Navigation.findNavController(requireView()).navigate(R.id.action_to_userAccountFragment, null, null);
                            }
                        }
                    } else {
                        showError(response);
                    }
                    break;
            }
        } catch (Exception e) {
            // Any failure here, whether in JSON parsing, the cast or navigation, falls back to
            // showError on the same reply.
            showError(response);
        }
    }
}
