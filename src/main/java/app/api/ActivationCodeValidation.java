/*
 * Handles the reply to the activation-code validation request. On a "status" of 200 it stores the
 * access and refresh tokens found under data.tokens in the "userPrefs" SharedPreferences, then
 * forwards the whole reply through client.resultCallback. Any other status forwards the reply's
 * "result" text with success false. A parse failure forwards code 0 with a fixed message. Nothing
 * is logged before the status is known.
 */
package app.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import app.cache2.SearchState;
import app.bravitia.model.WalletCardData;
import styleables.ButtonStyleables;
import u2.a_2;
import listener.JsonResponseListener;

import org.json.JSONObject;

public final class ActivationCodeValidation implements JsonResponseListener {
    public final ApiClient client;

    public ActivationCodeValidation(ApiClient apiClient) {
        this.client = apiClient;
    }

    @Override // listener.JsonResponseListener
    public final void onError(a_2 error) {
        this.client.sendErrorResponse(error, "/authentication/v1/activation-code-validation");
        this.client.logError(error);
    }

    @Override // listener.JsonResponseListener
    public final void onResponse(JSONObject response) {
        try {
            // Logging and token storage happen only on the 200 branch, so any other status skips
            // both.
            int i = response.getInt("status");
            if (i == 200) {
                ApiClient apiClient = this.client;
                apiClient.getClass();
                // the response carries the tokens, so only the status is logged
                ButtonStyleables.logMessage(apiClient.currentRequestName, "onResponse status : " + i);
                ApiClient apiClient2 = this.client;
                apiClient2.getClass();
                ButtonStyleables.logMessage(apiClient2.currentRequestName, "onResponse isMainThread : " + (Looper.myLooper() == Looper.getMainLooper()));
                // Both tokens are read before the editor is opened. If data, tokens or either key
                // is missing, getJSONObject or getString throws and nothing is written to
                // preferences.
                JSONObject tokens = response.getJSONObject("data").getJSONObject("tokens");
                String accessToken = tokens.getString("access_token");
                String refreshToken = tokens.getString("refresh_token");
                ApiClient apiClient3 = this.client;
                Context context = apiClient3.context;
                WalletCardData wallet = SearchState.cache;
                // Mode 0 is Context.MODE_PRIVATE. apply() updates the in-memory preferences at
                // once and writes to disk asynchronously, so code reading these keys from the
                // callback already sees the new tokens.
                SharedPreferences.Editor edit = context.getSharedPreferences("userPrefs", 0).edit();
                edit.putString("accessToken", accessToken);
                edit.putString("refreshToken", refreshToken);
                edit.apply();
                this.client.resultCallback.onResult(ApiClient.buildResponse(i, response, "/authentication/v1/activation-code-validation", true));
                return;
            }
            // Here the failure text comes from "result", not "message". A body without it throws
            // and falls through to the code-0 result.
            this.client.resultCallback.onResult(ApiClient.buildResponse(i, response.getString("result"), "/authentication/v1/activation-code-validation", false));
        } catch (Exception e) {
            this.client.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/authentication/v1/activation-code-validation", false));
        }
    }
}
