/*
 * Handles the reply to the /resume/v1/resume-account/ request. onResponse logs the body and
 * whether it runs on the main looper. It then reads "status" and passes the whole body (200) or
 * its "message" text to client.resultCallback. onError reports failures through the client under
 * the same path.
 */
package app.api;

import android.os.Looper;

import helpers.UrlBuilder;
import views.ViewInflater;
import androidx.fragment.app.h1_2;
import u2.a_2;
import listener.JsonResponseListener;

import org.json.JSONObject;

public final class ResumeAccount implements JsonResponseListener {
    public final ApiClient client;

    public ResumeAccount(ApiClient apiClient) {
        this.client = apiClient;
    }

    @Override // listener.JsonResponseListener
    public final void onError(a_2 error) {
        this.client.sendErrorResponse(error, "/resume/v1/resume-account/");
        this.client.logError(error);
    }

    @Override // listener.JsonResponseListener
    public final void onResponse(JSONObject response) {
        // getClass() acts only as a null check on client.
        this.client.getClass();
        String tag = this.client.currentRequestName;
        h1_2.l(response, UrlBuilder.builderOf("onResponse object : "), tag);
        this.client.getClass();
        String tag2 = this.client.currentRequestName;
        StringBuilder builder = UrlBuilder.builderOf("onResponse isMainThread : ");
        ViewInflater.appendAndLog(Looper.myLooper() == Looper.getMainLooper(), builder, tag2);
        try {
            // Only 200 is success. {"status":401,"message":"m"} gives buildResponse(401, "m",
            // path, false).
            int i = response.getInt("status");
            if (i == 200) {
                this.client.resultCallback.onResult(ApiClient.buildResponse(i, response, "/resume/v1/resume-account/", true));
            } else {
                this.client.resultCallback.onResult(ApiClient.buildResponse(i, response.getString("message"), "/resume/v1/resume-account/", false));
            }
        } catch (Exception e) {
            // A parse failure, or an exception thrown by the callback inside the try, produces
            // code 0 with the fixed text.
            this.client.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/resume/v1/resume-account/", false));
        }
    }
}
