/*
 * Handles the reply to the /resume/v1/legal_work_experience request. onResponse logs the body and
 * a main-thread check under client.currentRequestName. It treats a "status" of 200 or 201 as
 * success and passes the built result to client.resultCallback. onError reports failures through
 * the client.
 */
package app.api;

import android.os.Looper;

import helpers.UrlBuilder;
import views.ViewInflater;
import androidx.fragment.app.h1_2;
import u2.a_2;
import listener.JsonResponseListener;

import org.json.JSONObject;

public final class LegalWorkExperience implements JsonResponseListener {
    public final ApiClient client;

    public LegalWorkExperience(ApiClient apiClient) {
        this.client = apiClient;
    }

    @Override // listener.JsonResponseListener
    public final void onError(a_2 error) {
        this.client.sendErrorResponse(error, "/resume/v1/legal_work_experience");
        this.client.logError(error);
    }

    @Override // listener.JsonResponseListener
    public final void onResponse(JSONObject response) {
        // getClass() only checks client for null before logging.
        this.client.getClass();
        String tag = this.client.currentRequestName;
        h1_2.l(response, UrlBuilder.builderOf("onResponse object : "), tag);
        this.client.getClass();
        String tag2 = this.client.currentRequestName;
        StringBuilder builder = UrlBuilder.builderOf("onResponse isMainThread : ");
        ViewInflater.appendAndLog(Looper.myLooper() == Looper.getMainLooper(), builder, tag2);
        try {
            int i = response.getInt("status");
            // Both 200 and 201 are success. Any other code uses the body's "message" and success
            // false.
            if (i == 200 || i == 201) {
                this.client.resultCallback.onResult(ApiClient.buildResponse(i, response, "/resume/v1/legal_work_experience", true));
            } else {
                this.client.resultCallback.onResult(ApiClient.buildResponse(i, response.getString("message"), "/resume/v1/legal_work_experience", false));
            }
        } catch (Exception e) {
            // Covers a missing or mistyped "status" or "message". The code becomes 0 instead of
            // the server's value.
            this.client.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/resume/v1/legal_work_experience", false));
        }
    }
}
