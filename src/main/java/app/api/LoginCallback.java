/*
 * Handles the login reply. On status 200 it pulls the access and refresh tokens out of
 * data.tokens, stores them in the "userPrefs" shared preferences, and then hands the whole JSON
 * object to the owning ApiClient's resultCallback as success. Other statuses are reported as
 * failure with the body's "result" string. A missing data, tokens or token field, or any other
 * exception, ends in a status 0 failure.
 */
package app.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import app.cache2.SearchState;
import app.bravitia.model.WalletCardData;
import listener.JsonResponseListener;
import org.json.JSONObject;
import u2.a_2;
import styleables.ButtonStyleables;

public final class LoginCallback implements JsonResponseListener {

    public final ApiClient owner;

    public LoginCallback(ApiClient apiClient) {
        owner = apiClient;
    }

    @Override
    public final void onError(a_2 error) {
        owner.sendErrorResponse(error, "/authentication/v1/login");
        owner.logError(error);
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            int status = response.getInt("status");
            if (status == 200) {
                // The response carries the session tokens, so its body is not logged
                ButtonStyleables.log(owner.currentRequestName, "onResponse object : [redacted]");
                boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
                ButtonStyleables.log(owner.currentRequestName, "onResponse isMainThread : " + isMainThread);

                // Both tokens are read before anything is written, so a reply missing either one
                // throws into the catch without touching the stored preferences.
                JSONObject tokens = response.getJSONObject("data").getJSONObject("tokens");
                String accessToken = tokens.getString("access_token");
                String refreshToken = tokens.getString("refresh_token");

                Context context = owner.context;
                // Reads the shared instance, which initialises its class
                WalletCardData cardData = SearchState.instance;
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences prefs = context.getSharedPreferences("userPrefs", 0);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("accessToken", accessToken);
                editor.putString("refreshToken", refreshToken);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the callback below can already read the new tokens.
                editor.apply();

                owner.resultCallback.onResult(
                        ApiClient.buildResponse(status, response, "/authentication/v1/login", true)
                );
            } else {
                // A failure reply without "result" throws here and is reported through the catch
                // as status 0.
                String result = response.getString("result");
                owner.resultCallback.onResult(
                        ApiClient.buildResponse(status, result, "/authentication/v1/login", false)
                );
            }
        } catch (Exception e) {
            owner.resultCallback.onResult(
                    ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/authentication/v1/login", false)
            );
        }
    }
}
