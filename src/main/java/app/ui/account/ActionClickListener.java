/*
 * Handles clicks for several screens with one listener class. The constructor stores an integer
 * type code and a target object. onClick switches on the code, casts target to the screen that
 * branch expects and runs that screen's action. Actions include dismissing a dialog, popping the
 * back stack, checking form input, deleting an uploaded image, adding a service, and sending
 * set-password or wallet-charge requests through an ApiClient. A type paired with the wrong target
 * fails with a ClassCastException at click time, and any code outside 0 to 9 treats target as a
 * MapView.
 */
package app.ui.account;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.api.ApiClient;
import app.api.RequestTransactionRequest;
import app.api.SetPasswordHandler;
import app.api.UiActionRunnable;
import app.bravitia.model2.ServiceType;
import app.bravitia.R;
import accountsettings.SettingsViewModel;
import network.NetworkUtils;
import app.wallet.dialog.ChargeWalletDialog;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.ui.super_app.splash.SuperAppSplashActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.UserAccountFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep1Fragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep2Fragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.detail.LegalAccountDetailFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.real.create.AddEditRealAccountFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.real.detail.RealAccountDetailFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.services.MyBravitiaServicesFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.settings.MyBravitiaSettingsFragment;

import androidx.navigation.Navigation;

import org.json.JSONException;
import org.json.JSONObject;
import org.neshan.mapsdk.MapView;

/**
 * Both fields are final, so the action a listener performs is fixed once it is constructed.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 through 9 each have a branch, and every other value falls
     * to the MapView default.
     */
    public final int type;
    /**
     * The receiver of the action; its runtime class must be the one the chosen branch casts to.
     */
    public final Object target;

    public ActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                ((SuperAppSplashActivity) target).dialog.dismiss();
                break;
            }
            case 1: {
                int defaultValue = UserAccountFragment.DEFAULT_VALUE;
                // Leaves the account screen by popping the current destination. The nav controller
                // is found from the fragment's view, and requireView throws if the fragment has no
                // view yet.
                Navigation.findNavController(
                        ((UserAccountFragment) target).requireView()
                                                   ).popBackStack();
                break;
            }
            case 2: {
                AddEditLegalAccountStep1Fragment fragment = ((AddEditLegalAccountStep1Fragment) target);
                // Deletes the stored profile image (flag 4 of deleteUploadedFile); an empty url
                // means no image is stored, so no request is sent (as for the step 2 images).
                String selectedKey = fragment.viewModel.account.profileImage.url;
                // isEmpty is called directly on the url, so the url is expected to be non-null
                // here.
                if (!selectedKey.isEmpty())
                    fragment.viewModel.deleteUploadedFile(4, selectedKey);
                break;
            }
            case 3: {
                AddEditLegalAccountStep2Fragment fragment = ((AddEditLegalAccountStep2Fragment) target);
                // Both failure branches clear isValid, so navigation runs only when the input
                // holds at least seven characters.
                boolean isValid = true;
                // Empty is tested before short, so an empty field gets the mandatory-field message
                // rather than the invalid-value one. For example, "abc" (length 3) gets the
                // invalid-value error and "1234567" passes.
                if (((BravitiaEditText) fragment.binding.input).getText().isEmpty()) {
                    ((BravitiaEditText) fragment.binding.input).showError(fragment.getString(R.string.mandatory_field_error_message));
                    isValid = false;
                    // Posts UiActionRunnable code 3, with the fragment and the failing input, on
                    // the scroll view's queue so that it runs 300 ms after the error is set.
                    fragment.binding.scrollView.postDelayed(
                            new UiActionRunnable(3, fragment, (BravitiaEditText) fragment.binding.input),
                            300L
                    );
                } else if (((BravitiaEditText) fragment.binding.input).getText().length() < 7) {
                    ((BravitiaEditText) fragment.binding.input).showError(fragment.getString(R.string.the_value_entered_is_invalid));
                    isValid = false;
                    fragment.binding.scrollView.postDelayed(
                            new UiActionRunnable(3, fragment, (BravitiaEditText) fragment.binding.input),
                            300L
                    );
                }
                if (isValid) {
                    // Step 2 is popped before navigating, so step 3 is placed above the
                    // destination that was below step 2 and Back from step 3 does not return here.
                    Navigation.findNavController(fragment.requireView()).popBackStack();
                    Navigation.findNavController(fragment.requireView()).navigate(R.id.action_to_addEditLegalAccountStep3Fragment, null, null);
                }
                break;
            }
            case 4: {
                ((ConstraintLayout) ((LegalAccountDetailFragment) target).userAccountFragment.binding.legalTab.container).performClick();
                break;
            }
            case 5: {
                int initialValue = AddEditRealAccountFragment.NONE;
                // Like case 1, this returns from the real-account edit screen by popping the back
                // stack.
                Navigation.findNavController(
                        ((AddEditRealAccountFragment) target).requireView()
                                                   ).popBackStack();
                break;
            }
            case 6: {
                RealAccountDetailFragment fragment = (RealAccountDetailFragment) target;
                // Requests the JOB service for the account this detail screen shows; the request
                // itself is built in runRequest.
                fragment.runRequest(ServiceType.JOB, fragment.accountId);
                break;
            }
            case 7: {
                MyBravitiaServicesFragment fragment = ((MyBravitiaServicesFragment) target);
                // There are three outcomes. With no selected job service, the choose-an-account
                // toast is shown. With an empty business service id, the not-available toast is
                // shown. Otherwise the service is added using the business id and the key of entry
                // 0, so only the first entry is sent when the list holds several.
                if (fragment.jobServiceList.isEmpty()) {
                    fragment.showToast(fragment.getString(R.string.choose_an_account));
                } else {
                    if (fragment.servicesViewModel.getBizServiceId().isEmpty()) {
                        fragment.showToast(fragment.getString(R.string.currently_it_is_not_possible_to_active_this_service));
                    } else {
                        fragment.servicesViewModel.addService(
                                fragment.servicesViewModel.getBizServiceId(),
                                fragment.jobServiceList.get(0).key
                        );
                    }
                }
                break;
            }
            case 8: {
                MyBravitiaSettingsFragment fragment = (MyBravitiaSettingsFragment) target;
                String password = ((BravitiaEditText) fragment.binding.passwordInput).getText();
                String repeat = ((BravitiaEditText) fragment.binding.repeatInput).getText();
                boolean isValid = true;
                // The checks stop at the first failure, so one error is shown per click: empty
                // password, then empty repeat, then mismatch. For example, "abc" and "abd" pass
                // both empty checks and fail on equals.
                if (password.isEmpty()) {
                    ((BravitiaEditText) fragment.binding.passwordInput).showError("\u06af\u0630\u0631\u0648\u0627\u0698\u0647 \u062c\u062f\u06cc\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
                    isValid = false;
                } else if (repeat.isEmpty()) {
                    ((BravitiaEditText) fragment.binding.repeatInput).showError("\u062a\u06a9\u0631\u0627\u0631 \u06af\u0630\u0631\u0648\u0627\u0698\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
                    isValid = false;
                } else if (!password.equals(repeat)) {
                    ((BravitiaEditText) fragment.binding.repeatInput).showError("\u062a\u06a9\u0631\u0627\u0631 \u06af\u0630\u0631\u0648\u0627\u0698\u0647 \u0645\u0637\u0627\u0628\u0642\u062a \u0646\u062f\u0627\u0631\u062f.");
                    isValid = false;
                }
                if (isValid) {
                    SettingsViewModel viewModel = fragment.viewModel;
                    String newPass = ((BravitiaEditText) fragment.binding.passwordInput).getText();
                    String repeatNewPass = ((BravitiaEditText) fragment.binding.repeatInput).getText();
                    // When offline, no request is built. Loading is turned off and the error
                    // reaches the screen through messageLiveData with isSuccess set to false.
                    if (NetworkUtils.isNetworkConnected(viewModel.context)) {
                        viewModel.loading.postValue(true);
                        ApiClient apiClient = new ApiClient(viewModel.context, viewModel);
                        apiClient.currentRequestName = "setPassword";
                        JSONObject body = new JSONObject();
                        // JSONObject.put throws only for a null key or a non-finite number,
                        // neither of which is possible with these string values, so the catch only
                        // logs.
                        try {
                            body.put("newPassword", newPass);
                            body.put("repeatPassword", repeatNewPass);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        s2.c_2.d_2 builder = new s2.c_2.d_2<>("https://auth.service.example/bapi/users/v1/set-password");
                        builder.a(apiClient.authHeaders);
                        builder.b(body);
                        builder.a = 3;
                        builder.k = "application/json; charset=utf-8";
                        builder.j = apiClient.httpClient;
                        s2.c_2 request = new s2.c_2<>(builder);
                        request.q = apiClient.httpClient;
                        // SetPasswordHandler receives the ApiClient, which was constructed with
                        // the view model.
                        request.b(new SetPasswordHandler(apiClient));
                    } else {
                        viewModel.loading.postValue(false);
                        String message = viewModel.context.getString(R.string.internet_not_connected_error);
                        viewModel.isSuccess = false;
                        viewModel.messageLiveData.postValue(message);
                    }
                }
                break;
            }
            case 9: {
                ChargeWalletDialog dialog = (ChargeWalletDialog) target;
                if (NetworkUtils.isNetworkConnected(dialog.context)) {
                    // Disables the submit button before the request is built; nothing in this
                    // branch enables it again.
                    dialog.binding.submitButton.updateEnabledState(false);
                    ApiClient apiClient = new ApiClient(dialog.context, dialog);
                    String product = dialog.accountId;
                    // Integer.parseInt throws NumberFormatException on empty or non-digit text, or
                    // on a value above 2147483647. Nothing here catches it, so the amount input is
                    // expected to hold a valid int.
                    int amount = Integer.parseInt(dialog.binding.amountInput.getText());
                    apiClient.currentRequestName = "requestTransactionSuperApp";
                    JSONObject body = new JSONObject();
                    try {
                        body.put("source", "app");
                        body.put("type", "wallet");
                        body.put("product", product);
                        // amount is stored as a JSON number, not a string; for example, input
                        // "50000" is sent as 50000.
                        body.put("amount", amount);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    s2.c_2.d_2 builder = new s2.c_2.d_2<>("https://auth.service.example/bapi/v1/transactions/request-transaction");
                    builder.a(apiClient.authHeaders);
                    builder.j = apiClient.httpClient;
                    builder.b(body);
                    s2.c_2 request = new s2.c_2<>(builder);
                    request.q = apiClient.httpClient;
                    // The ApiClient was created with the dialog, and RequestTransactionRequest
                    // receives that same client.
                    request.b(new RequestTransactionRequest(apiClient));
                } else {
                    // When offline, the dialog shows its error screen. The button was not disabled
                    // because that step runs only on the connected path.
                    dialog.showErrorScreen(dialog.context.getString(R.string.internet_not_connected_error));
                }
                break;
            }
            default: {
                // Every type other than 0 to 9 passes the clicked view to MapView.c, with target
                // cast to MapView.
                MapView.c((MapView) target, v);
                break;
            }
        }
    }
}
