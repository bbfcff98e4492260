/*
 * Handles the reply to the legal-saved-our-address request. onResponse logs the body and a
 * main-thread check, then classifies the reply by its "status" field. The built result goes to
 * client.resultCallback. onError reports failures through the client under the same endpoint path.
 */
package app.api;

import android.os.Looper;

import helpers.UrlBuilder;
import views.ViewInflater;
import androidx.fragment.app.h1_2;
import u2.a_2;
import listener.JsonResponseListener;

import org.json.JSONObject;

public final class LegalSavedOurAddress implements JsonResponseListener {
    public final ApiClient client;

    public LegalSavedOurAddress(ApiClient apiClient) {
        this.client = apiClient;
    }

    @Override // listener.JsonResponseListener
    public final void onError(a_2 error) {
        this.client.sendErrorResponse(error, "/resume/v1/legal-saved-our-address");
        this.client.logError(error);
    }

    @Override // listener.JsonResponseListener
    public final void onResponse(JSONObject response) {
        // getClass() only null-checks client ahead of the logging calls.
        this.client.getClass();
        String tag = this.client.currentRequestName;
        h1_2.l(response, UrlBuilder.builderOf("onResponse object : "), tag);
        this.client.getClass();
        String tag2 = this.client.currentRequestName;
        StringBuilder builder = UrlBuilder.builderOf("onResponse isMainThread : ");
        ViewInflater.appendAndLog(Looper.myLooper() == Looper.getMainLooper(), builder, tag2);
        try {
            // Only 200 is success here; 201 would be reported with "message" and success false.
            int i = response.getInt("status");
            if (i == 200) {
                this.client.resultCallback.onResult(ApiClient.buildResponse(i, response, "/resume/v1/legal-saved-our-address", true));
            } else {
                this.client.resultCallback.onResult(ApiClient.buildResponse(i, response.getString("message"), "/resume/v1/legal-saved-our-address", false));
            }
        } catch (Exception e) {
            // A malformed reply, or an exception thrown by the callback inside the try, produces
            // this code-0 result.
            this.client.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/resume/v1/legal-saved-our-address", false));
        }
    }
}
