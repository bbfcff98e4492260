/*
 * Handles the reply to the post activation change request. onResponse logs the body and a
 * main-thread check under client.currentRequestName. It then reads the integer "statusCode" and
 * hands either the full body (200) or its "message" text to client.resultCallback. onError passes
 * failures to the client under the same path.
 */
package app.api;

import android.os.Looper;

import helpers.UrlBuilder;
import views.ViewInflater;
import androidx.fragment.app.h1_2;
import u2.a_2;
import listener.JsonResponseListener;

import org.json.JSONObject;

public final class ChangePostActivation implements JsonResponseListener {
    public final ApiClient client;

    public ChangePostActivation(ApiClient apiClient) {
        this.client = apiClient;
    }

    @Override // listener.JsonResponseListener
    public final void onError(a_2 error) {
        // The same path string, trailing slash included, labels the error report and every result
        // built in onResponse.
        this.client.sendErrorResponse(error, "/v1/manage-posts/change-activation/");
        this.client.logError(error);
    }

    @Override // listener.JsonResponseListener
    public final void onResponse(JSONObject response) {
        // getClass() serves only as a null check on client before logging.
        this.client.getClass();
        String tag = this.client.currentRequestName;
        h1_2.l(response, UrlBuilder.builderOf("onResponse object : "), tag);
        this.client.getClass();
        String tag2 = this.client.currentRequestName;
        StringBuilder builder = UrlBuilder.builderOf("onResponse isMainThread : ");
        ViewInflater.appendAndLog(Looper.myLooper() == Looper.getMainLooper(), builder, tag2);
        try {
            // Only 200 counts as success; 201 or any other code goes to the "message" branch with
            // success false.
            int i = response.getInt("statusCode");
            if (i == 200) {
                this.client.resultCallback.onResult(ApiClient.buildResponse(i, response, "/v1/manage-posts/change-activation/", true));
            } else {
                this.client.resultCallback.onResult(ApiClient.buildResponse(i, response.getString("message"), "/v1/manage-posts/change-activation/", false));
            }
        } catch (Exception e) {
            // Reached when "statusCode" or, on failure, "message" is missing or mistyped. The code
            // becomes 0 and the text is the fixed fallback.
            this.client.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/v1/manage-posts/change-activation/", false));
        }
    }
}
