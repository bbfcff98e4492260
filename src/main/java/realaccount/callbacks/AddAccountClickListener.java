/*
 * Handles the Save and Back buttons of the real-account add/edit form. The fragment chooses the
 * behaviour through the variant number. For variant 0, the click first checks the fragment's
 * mandatory text field. If the field is valid, it then uses the fragment's mode to pick a path. In
 * mode 1 the listener builds a JSON body itself and sends it to the create endpoint through an
 * HttpRequest wired to an ApiClient. Any other mode hands the built AccountInfo to
 * ApiClient.editAccountInfo. On both paths the network check comes first. Offline, the submit
 * button is re-enabled and a toast appears instead of a request.
 */
package realaccount.callbacks;

import android.view.View;
import android.widget.Toast;

import app.bravitia.R;

import network.NetworkUtils;

import app.api.ApiClient;
import app.api.CreateRealAccountHandler;
import app.home.model.CategoryItem;
import app.model4.AccountInfo;

import http.HttpRequest;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaPrimaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.real.create.AddEditRealAccountFragment;

import androidx.navigation.Navigation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Variant 0 validates and submits the account form. Any other variant calls o() on what Navigation.b
 * returns for the fragment's root view.
 */
public final class AddAccountClickListener implements View.OnClickListener {
    /**
     * 0 validates and submits the form; any other value makes the click navigate back.
     */
    public final int variant;
    public final AddEditRealAccountFragment fragment;

    public AddAccountClickListener(AddEditRealAccountFragment addEditRealAccountFragment, int i) {
        this.variant = i;
        this.fragment = addEditRealAccountFragment;
    }

    @Override
    public final void onClick(View view) {
        // Set by exactly one branch of the empty/length check below, and read only when deciding
        // whether to submit.
        boolean isValid;
        switch (this.variant) {
            case 0:
                AddEditRealAccountFragment addEditRealAccountFragment = this.fragment;
                // The mandatory field must be filled and at least 7 characters long.
                if (((BravitiaEditText) addEditRealAccountFragment.binding.mandatoryEditText).getText().isEmpty()) {
                    ((BravitiaEditText) addEditRealAccountFragment.binding.mandatoryEditText).showError(addEditRealAccountFragment.getString(R.string.mandatory_field_error_message));
                    // Scrolls the field into view so the error is visible on long forms; nothing
                    // is submitted on this path.
                    addEditRealAccountFragment.scrollToView((BravitiaEditText) addEditRealAccountFragment.binding.mandatoryEditText);
                    isValid = false;
                } else if (((BravitiaEditText) addEditRealAccountFragment.binding.mandatoryEditText).getText().length() >= 7) {
                    isValid = true;
                } else {
                    ((BravitiaEditText) addEditRealAccountFragment.binding.mandatoryEditText).showError(addEditRealAccountFragment.getString(R.string.the_value_entered_is_invalid));
                    addEditRealAccountFragment.scrollToView((BravitiaEditText) addEditRealAccountFragment.binding.mandatoryEditText);
                    isValid = false;
                }
                if (isValid) {
                    // Mode 1 takes the create path, which sends the request built below; every
                    // other mode falls through to the edit call after this block.
                    if (addEditRealAccountFragment.mode == 1) {
                        // Collects the current form state, including places, contact fields and
                        // profile image, into one AccountInfo.
                        AccountInfo buildAccount = addEditRealAccountFragment.buildAccount();
                        if (NetworkUtils.isNetworkAvailable(addEditRealAccountFragment.requireContext())) {
                            ((BravitiaPrimaryDarkButton) addEditRealAccountFragment.binding.submitButton).updateEnabledState(Boolean.FALSE);
                            ApiClient apiClient = new ApiClient(addEditRealAccountFragment.requireContext(), addEditRealAccountFragment);
                            // Names the request on the client so the response handling can tell
                            // which call it belongs to.
                            apiClient.currentRequestName = "createRealAccount";
                            JSONObject jsonObject = new JSONObject();
                            // If a put throws, the stack trace is printed and the request still
                            // goes out with the fields added before the failure.
                            try {
                                JSONArray jsonArray = new JSONArray();
                                // Only each place's title is sent, as a JSON string array; for
                                // example, places titled A and B give ["A","B"].
                                Iterator<CategoryItem> it = buildAccount.places.iterator();
                                while (it.hasNext()) {
                                    jsonArray.put(it.next().title);
                                }
                                jsonObject.put("places", jsonArray);
                                jsonObject.put("postalAddress", buildAccount.postalAddress);
                                jsonObject.put("postalCode", buildAccount.postalCode);
                                jsonObject.put("phone", buildAccount.phone);
                                jsonObject.put("email", buildAccount.email);
                                jsonObject.put("whatsApp", buildAccount.whatsApp);
                                jsonObject.put("instagram", buildAccount.instagram);
                                jsonObject.put("linkedin", buildAccount.linkedin);
                                jsonObject.put("websit", buildAccount.website);
                                jsonObject.put("profileImage", buildAccount.profileImage.path);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The builder carries the client's auth headers, the JSON body,
                            // request type 3 and a JSON content type, and reuses the ApiClient's
                            // HTTP client.
                            HttpRequest.HttpRequestBuilder2 httpRequestBuilder2 = new HttpRequest.HttpRequestBuilder2("https://auth.backend.example/bapi/accounts/v1/create-account-real");
                            httpRequestBuilder2.addHeaders(apiClient.authHeaders);
                            httpRequestBuilder2.addJsonBody(jsonObject);
                            httpRequestBuilder2.requestType = 3;
                            httpRequestBuilder2.contentType = "application/json; charset=utf-8";
                            httpRequestBuilder2.httpClient = apiClient.httpClient;
                            HttpRequest httpRequest = new HttpRequest(httpRequestBuilder2);
                            // The response goes through the ApiClient's handler, and
                            // CreateRealAccountHandler receives the result for this client.
                            httpRequest.responseHandler = apiClient.responseHandler;
                            httpRequest.send(new CreateRealAccountHandler(apiClient));
                            // Returning here skips the offline branch below.
                            return;
                        }
                        ((BravitiaPrimaryDarkButton) addEditRealAccountFragment.binding.submitButton).updateEnabledState(Boolean.TRUE);
                        Toast.makeText(addEditRealAccountFragment.requireContext(), R.string.internet_not_connected_error, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Edit path: same network guard and button handling, but ApiClient builds and
                    // sends the request.
                    AccountInfo buildAccount2 = addEditRealAccountFragment.buildAccount();
                    if (NetworkUtils.isNetworkAvailable(addEditRealAccountFragment.requireContext())) {
                        ((BravitiaPrimaryDarkButton) addEditRealAccountFragment.binding.submitButton).updateEnabledState(Boolean.FALSE);
                        new ApiClient(addEditRealAccountFragment.requireContext(), addEditRealAccountFragment).editAccountInfo(buildAccount2);
                        return;
                    }
                    ((BravitiaPrimaryDarkButton) addEditRealAccountFragment.binding.submitButton).updateEnabledState(Boolean.TRUE);
                    Toast.makeText(addEditRealAccountFragment.requireContext(), R.string.internet_not_connected_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Validation failed: the error is already on the field, so the click ends here.
                return;
            default:
                AddEditRealAccountFragment addEditRealAccountFragment2 = this.fragment;
                // Finds the nav controller from the fragment's root view and pops one destination,
                // returning to the previous screen.
                Navigation.findNavController(addEditRealAccountFragment2.requireView()).popBackStack();
                return;
        }
    }
}
