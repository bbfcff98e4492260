/*
 * Dialog for charging an account wallet: on creation it builds a view binding, requests the
 * account's wallet balance and shows it formatted. Replies come back through onResult, which
 * dispatches on the reply's "request" path to either the balance display or, for a transaction
 * request, opening the returned payment page with a view intent. Offline state and failed replies
 * swap the form for an error layout, and its retry handler restores the form and refetches only if
 * no balance has been stored yet. The binding field must be set by onCreate before any fetch or
 * error display, and onStop turns off all later reply handling.
 */
package app.wallet.dialog;

import util.StringUtils;
import views.ViewFinder;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bravitia.R;

import app.api.ResponseListener;
import app.api.BravitiaApiClient;
import app.api.WalletBalanceHandler;
import app.cache2.AppUtils;
import app.callback2.ErrorRetryListener;
import app.ui.account.ActionClickListener;
import holder.ValueHolder;
import ui.binding.ChargeWalletBinding;
import dialogs.ViewClickListener;
import app.ui.account.ActionClickListener;
import http.HttpRequest;
import fieldlisteners.PriceFieldWatcher;

import network.NetworkUtils;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaGrayBorderedButton;
import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaSecondaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own ResponseListener, so the API client it creates reports back to onResult.
 */
public final class ChargeWalletDialog extends Dialog implements ResponseListener {

    public static final int DEFAULT_VALUE = 0;

    public Context context;
    public final String accountId;
    /**
     * Set to false in onStop and never set back to true here, so replies arriving after the dialog
     * stops are ignored and no longer touch its views.
     */
    public boolean isActive = true;
    private static final int INITIAL_STATE = -1;
    /**
     * Holds -1 until a balance reply is parsed; the retry handler checks this to decide whether
     * the balance still has to be fetched.
     */
    public int walletBalance = INITIAL_STATE;
    /**
     * Null until onCreate has found every required view; fetchWalletBalance and showErrorScreen
     * dereference it.
     */
    public ChargeWalletBinding binding;

    public ChargeWalletDialog(Context context, String accountId) {
        super(context);
        this.context = context;
        this.accountId = accountId;
    }

    /**
     * Starts an authenticated GET for this account's balance: it shows the spinner and disables
     * the bank button, then builds the request from the client's auth headers and HTTP client.
     */
    public final void fetchWalletBalance() {
        if (NetworkUtils.isConnected(context)) {
            binding.loading.setVisibility(View.VISIBLE);
            binding.btnBank.updateEnabledState(false);
            BravitiaApiClient apiClient = new BravitiaApiClient(context, this);
            String accountId = this.accountId;
            apiClient.currentRequestName = "getAccountWalletBalanceSuperApp";
            // The account ID is appended directly to the endpoint path.
            String url = StringUtils.concat(
                    "https://auth.app.example/bapi/v1/transactions/get-account-wallet-balance/", accountId);
            HttpRequest.Builder builder = new HttpRequest.Builder<>(url);
            builder.addHeaders(apiClient.authHeaders);
            builder.httpClient = apiClient.httpClient;
            HttpRequest request = new HttpRequest<>(builder);
            request.httpClient = apiClient.httpClient;
            request.getAsJsonObject(new WalletBalanceHandler(apiClient));
        } else {
            // No request is sent when offline, so walletBalance stays -1 and a later retry fetches
            // again.
            showErrorScreen(context.getString(R.string.internet_not_connected_error));
        }
    }

    @Override
    public final void onResult(JSONObject output) {
        try {
            if (isActive) {
                String response = output.getString("request");
                // A request path matching neither case falls through the switch with no visible
                // change.
                switch (response) {
                    case "/v1/transactions/get-account-wallet-balance/": {
                        // The spinner is hidden before the success check, so it disappears on both
                        // outcomes.
                        binding.loading.setVisibility(View.INVISIBLE);
                        if (output.getBoolean("isSuccess")) {
                            JSONObject result = output.getJSONObject("result");
                            JSONObject data = result.getJSONObject("data");
                            // Stays 0 when the reply has no walletBalance key or the value cannot
                            // be read as a long.
                            long walletBalanceNumber = 0;
                            if (data.has("walletBalance")) {
                                try {
                                    walletBalanceNumber = data.getLong("walletBalance");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Clamps to int range for the stored field, while the displayed text
                            // uses the unclamped long: a balance of 3000000000 stores 2147483647
                            // but shows the full amount. Any parsed value also replaces the -1
                            // marker, so a retry no longer refetches.
                            walletBalance = (int) Math.max(Integer.MIN_VALUE,
                                    Math.min(Integer.MAX_VALUE, walletBalanceNumber));
                            // Balance followed by the Rial currency unit
                            binding.walletBalanceField.setValue(
                                    AppUtils.formatThousands(Long.parseLong(String.valueOf(walletBalanceNumber)))
                                    + " \u0631\u06cc\u0627\u0644 "
                            );

                        } else {
                            showResponseError(output);
                        }
                        break;
                    }
                    // Handles the reply to a transaction request: on success it opens the
                    // send-transaction page with the returned token as a query parameter, using an
                    // empty token when the key is absent.
                    case "/v1/transactions/request-transaction": {
                        if (output.getBoolean("isSuccess")) {
                            // Unlike the balance case, the spinner is hidden only when this
                            // request succeeded.
                            binding.loading.setVisibility(View.INVISIBLE);
                            JSONObject result = output.getJSONObject("result");
                            JSONObject data = result.getJSONObject("data");
                            String token = "";
                            if (data.has("token")) {
                                try {
                                    token = data.getString("token");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            context.startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(
                                            "https://auth.app.example/bapi/v1/" +
                                            "transactions/send-transaction?token=" + token
                                    )
                            ));

                        } else {
                            showResponseError(output);
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the error text: a nonzero code below 500 shows the server's "result" string, and any
     * other code shows the generic API error. For example, code 400 shows the server's text, while
     * 0 or 503 shows the generic message.
     */
    public final void showResponseError(JSONObject output) {
        String errorMessage = context.getString(R.string.simple_error_message);
        try {
            errorMessage = (
                    output.getInt("code") != 0 && output.getInt("code") < 500 ?
                            output.getString("result") :
                            context.getString(R.string.api_response_error)
            );
        } catch (JSONException e) {
            // If "code" or "result" cannot be read, the message stays the simple error text set
            // above.
            e.printStackTrace();
        }
        showErrorScreen(errorMessage);
    }

    /**
     * Swaps the form for the error layout; the binding must already exist.
     */
    public final void showErrorScreen(String errorMessage) {
        binding.errorLay.setErrorMessage(errorMessage);
        binding.contentLay.setVisibility(View.GONE);
        binding.errorLay.setVisibility(View.VISIBLE);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the dialog layout and bind its views
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_charge_wallet, null, false);
        // Records which ID is being looked up at each step, so the exception at the end names the
        // first required view that was not found. For example, if btn_cancel is absent, missingId
        // is R.id.btn_cancel when the nesting exits.
        int missingId = R.id.amount_field;
        BravitiaEditText amountField = (BravitiaEditText) ViewFinder.findChildViewById(view, R.id.amount_field);
        if (amountField != null) {
            missingId = R.id.btn_bank;
            BravitiaSecondaryDarkButton btnBank =
                    (BravitiaSecondaryDarkButton) ViewFinder.findChildViewById(view, R.id.btn_bank);
            if (btnBank != null) {
                missingId = R.id.btn_cancel;
                BravitiaGrayBorderedButton btnCancel =
                        (BravitiaGrayBorderedButton) ViewFinder.findChildViewById(view, R.id.btn_cancel);
                if (btnCancel != null) {
                    missingId = R.id.btn_close;
                    ImageView btnClose = (ImageView) ViewFinder.findChildViewById(view, R.id.btn_close);
                    if (btnClose != null) {
                        missingId = R.id.content_lay;
                        LinearLayout contentLay = (LinearLayout) ViewFinder.findChildViewById(view, R.id.content_lay);
                        if (contentLay != null) {
                            missingId = R.id.error_lay;
                            BravitiaErrorScreen errorLay =
                                    (BravitiaErrorScreen) ViewFinder.findChildViewById(view, R.id.error_lay);
                            if (errorLay != null) {
                                missingId = R.id.loading;
                                ProgressBar loading = (ProgressBar) ViewFinder.findChildViewById(view, R.id.loading);
                                if (loading != null) {
                                    missingId = R.id.message;
                                    // The message view is required to exist but is not kept in the
                                    // binding.
                                    if ((TextView) ViewFinder.findChildViewById(view, R.id.message) != null) {
                                        // The inflated root is cast directly, so the layout's root
                                        // must be a ConstraintLayout.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        TextView showFinalPriceTxt =
                                                (TextView) ViewFinder.findChildViewById(view, R.id.show_final_price_txt);
                                        if (showFinalPriceTxt != null) {
                                            BravitiaTextField walletBalanceField = (BravitiaTextField)
                                                    ViewFinder.findChildViewById(view, R.id.wallet_balance_field);
                                            if (walletBalanceField != null) {
                                                binding = new ChargeWalletBinding(root, amountField, btnBank,
                                                        btnCancel, btnClose, contentLay, errorLay, loading,
                                                        showFinalPriceTxt, walletBalanceField);
                                                // The content view and binding must be in place
                                                // before fetchWalletBalance, which uses the spinner
                                                // and bank button from the binding.
                                                setContentView(root);
                                                fetchWalletBalance();
                                                binding.btnClose.setOnClickListener(new ViewClickListener(10, this));
                                                binding.btnCancel.setOnClickListener(new app.ui.common.ActionClickListener(15, this));
                                                binding.btnBank.setOnClickListener(new ActionClickListener(9, this));
                                                // Retry restores the form and enables the bank
                                                // button only when the amount field has text. It
                                                // refetches only while the balance is still -1, for
                                                // example after an offline first attempt or a failed
                                                // balance reply.
                                                binding.errorLay.setOnClickListener(new ErrorRetryListener() {
                                                    @Override
                                                    public void onRetry() {
                                                        binding.contentLay.setVisibility(View.VISIBLE);
                                                        binding.errorLay.setVisibility(View.GONE);
                                                        binding.btnBank.updateEnabledState(
                                                                !binding.amountField.getText().isEmpty());
                                                        if (walletBalance == INITIAL_STATE) {
                                                            fetchWalletBalance();
                                                        }
                                                    }
                                                });
                                                // Listen for text changes in the amount field
                                                BravitiaEditText amountInput = binding.amountField;
                                                // The watcher gets the amount field plus a holder
                                                // wrapping this dialog.
                                                ValueHolder listener = new ValueHolder(this);
                                                PriceFieldWatcher watcher = new PriceFieldWatcher(amountInput, listener);
                                                // The watcher goes on the inner EditText, because
                                                // BravitiaEditText wraps it.
                                                amountInput.binding.editText.addTextChangedListener(watcher);
                                                // Returns once everything is wired, so the exception
                                                // below runs only when a lookup failed.
                                                return;
                                            }
                                            missingId = R.id.wallet_balance_field;
                                        } else {
                                            missingId = R.id.show_final_price_txt;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full resource name of the missing ID for the exception text.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Flips the flag that onResult checks, so requests still in flight cannot update views
        // after the dialog stops.
        isActive = false;
    }
}
