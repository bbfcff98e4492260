/*
 * Handles the reply to the request that marks a resume advertise as seen. onResponse logs the body
 * and a main-thread check, then reads "status". It sends the full body on success, or the reply's
 * "message" otherwise, to client.resultCallback. onError reports failures through the client under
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

public final class ChangeSeenResumeAdvertise implements JsonResponseListener {
    public final ApiClient client;

    public ChangeSeenResumeAdvertise(ApiClient apiClient) {
        this.client = apiClient;
    }

    @Override // listener.JsonResponseListener
    public final void onError(a_2 error) {
        this.client.sendErrorResponse(error, "/employment-advertise/v1/change-seen-resume-advertise");
        this.client.logError(error);
    }

    @Override // listener.JsonResponseListener
    public final void onResponse(JSONObject response) {
        // getClass() is used only to fail fast with NullPointerException if client is null.
        this.client.getClass();
        String tag = this.client.currentRequestName;
        h1_2.l(response, UrlBuilder.builderOf("onResponse object : "), tag);
        this.client.getClass();
        String tag2 = this.client.currentRequestName;
        StringBuilder builder = UrlBuilder.builderOf("onResponse isMainThread : ");
        ViewInflater.appendAndLog(Looper.myLooper() == Looper.getMainLooper(), builder, tag2);
        try {
            int i = response.getInt("status");
            // Both 200 and 201 count as success. {"status":201} is forwarded whole with success
            // true, while 204 takes the "message" branch.
            if (i == 200 || i == 201) {
                this.client.resultCallback.onResult(ApiClient.buildResponse(i, response, "/employment-advertise/v1/change-seen-resume-advertise", true));
            } else {
                this.client.resultCallback.onResult(ApiClient.buildResponse(i, response.getString("message"), "/employment-advertise/v1/change-seen-resume-advertise", false));
            }
        } catch (Exception e) {
            // A missing "status" or a failure body without "message" ends here with code 0. So
            // does an exception thrown by the callback, since onResult runs inside the try.
            this.client.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/employment-advertise/v1/change-seen-resume-advertise", false));
        }
    }
}
