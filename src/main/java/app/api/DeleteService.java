/*
 * Handles the reply to the delete-sample-service request. After a 200 "status" it logs the body
 * and a main-thread check, then forwards the full reply through client.resultCallback. Other codes
 * forward the "result" text with success false. A parse failure gives code 0 with the fixed
 * fallback message.
 */
package app.api;

import android.os.Looper;

import styleables.ButtonStyleables;
import u2.a_2;
import listener.JsonResponseListener;

import org.json.JSONObject;

public final class DeleteService implements JsonResponseListener {
    public final ApiClient client;

    public DeleteService(ApiClient apiClient) {
        this.client = apiClient;
    }

    @Override // listener.JsonResponseListener
    public final void onError(a_2 error) {
        this.client.sendErrorResponse(error, "/accounts/v1/delete-sample-service");
        this.client.logError(error);
    }

    @Override // listener.JsonResponseListener
    public final void onResponse(JSONObject response) {
        try {
            // Logging happens only after this read succeeds with 200. A malformed body skips it
            // entirely.
            int i = response.getInt("status");
            if (i == 200) {
                ApiClient apiClient = this.client;
                // getClass() acts only as a null check on client.
                apiClient.getClass();
                ButtonStyleables.logMessage(apiClient.currentRequestName, "onResponse object : " + response.toString());
                ApiClient apiClient2 = this.client;
                apiClient2.getClass();
                ButtonStyleables.logMessage(apiClient2.currentRequestName, "onResponse isMainThread : " + (Looper.myLooper() == Looper.getMainLooper()));
                this.client.resultCallback.onResult(ApiClient.buildResponse(i, response, "/accounts/v1/delete-sample-service", true));
                return;
            }
            // Non-200 replies must carry "result". {"status":403} without it ends in the catch as
            // code 0.
            this.client.resultCallback.onResult(ApiClient.buildResponse(i, response.getString("result"), "/accounts/v1/delete-sample-service", false));
        } catch (Exception e) {
            this.client.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/accounts/v1/delete-sample-service", false));
        }
    }
}
