/*
 * Handles the reply to the request that deletes a colleague's special account. Unlike most
 * handlers here, it logs only after a 200 "status" is seen, then forwards the whole body through
 * client.resultCallback. Other codes forward the reply's "result" text with success false. onError
 * reports failures through the client.
 */
package app.api;

import android.os.Looper;

import styleables.ButtonStyleables;
import u2.a_2;
import listener.JsonResponseListener;

import org.json.JSONObject;

public final class DeleteColleagueSpecialAccount implements JsonResponseListener {
    public final ApiClient client;

    public DeleteColleagueSpecialAccount(ApiClient apiClient) {
        this.client = apiClient;
    }

    @Override // listener.JsonResponseListener
    public final void onError(a_2 error) {
        // The path keeps its trailing "?" and the identical string is passed to both
        // sendErrorResponse and every buildResponse call.
        this.client.sendErrorResponse(error, "/accounts/v1/delete-colleague-special-account?");
        this.client.logError(error);
    }

    @Override // listener.JsonResponseListener
    public final void onResponse(JSONObject response) {
        try {
            // Nothing is logged before this read, so a failing reply leaves no logged body.
            int i = response.getInt("status");
            if (i == 200) {
                ApiClient apiClient = this.client;
                // getClass() only null-checks client.
                apiClient.getClass();
                ButtonStyleables.logMessage(apiClient.currentRequestName, "onResponse object : " + response.toString());
                ApiClient apiClient2 = this.client;
                apiClient2.getClass();
                ButtonStyleables.logMessage(apiClient2.currentRequestName, "onResponse isMainThread : " + (Looper.myLooper() == Looper.getMainLooper()));
                this.client.resultCallback.onResult(ApiClient.buildResponse(i, response, "/accounts/v1/delete-colleague-special-account?", true));
                return;
            }
            // Failure text is read from "result", not "message"; without it, getString throws and
            // the catch sends code 0.
            this.client.resultCallback.onResult(ApiClient.buildResponse(i, response.getString("result"), "/accounts/v1/delete-colleague-special-account?", false));
        } catch (Exception e) {
            this.client.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/accounts/v1/delete-colleague-special-account?", false));
        }
    }
}
