/*
 * Handles the reply to /employment-advertise/v1/get-resume-advertise/, keeping the trailing slash
 * in every tag it sends. Both helper calls receive client.currentRequestName before any parsing:
 * the first with the raw reply, the second with whether the code runs on the main looper. Because
 * they come first, even unreadable replies reach them. A "status" of 200 yields the JSONObject
 * with success true, other codes yield "message" with success false, and parse failures yield
 * status 0 with the fixed fallback text.
 */
package app.api;

import android.os.Looper;

import androidx.fragment.app.h1_2;

import org.json.JSONObject;

import listener.JsonResponseListener;
import u2.a_2;
import helpers.UrlBuilder;
import views.ViewInflater;

public final class GetResumeAdvertiseHandler implements JsonResponseListener {
    public final ApiClient client;

    @Override
    public final void onError(a_2 requestBuilder) {
        this.client.sendErrorResponse(requestBuilder, "/employment-advertise/v1/get-resume-advertise/");
        this.client.logError(requestBuilder);
    }

    @Override
    public final void onResponse(JSONObject response) {
        String requestName = this.client.currentRequestName;
        h1_2.l(response, UrlBuilder.builderOf("onResponse object : "), requestName);

        requestName = this.client.currentRequestName;
        StringBuilder threadLog = UrlBuilder.builderOf("onResponse isMainThread : ");
        boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
        ViewInflater.appendAndLog(isMainThread, threadLog, requestName);

        try {
            int statusCode = response.getInt("status");

            if (statusCode == 200) {
                this.client.resultCallback.onResult(ApiClient.buildResponse(statusCode, response,
                        "/employment-advertise/v1/get-resume-advertise/", true));
                return;
            }

            // A non-200 reply lacking "message" throws here, turning for example {"status":403}
            // into a status-0 result.
            String message = response.getString("message");
            this.client.resultCallback.onResult(ApiClient.buildResponse(statusCode, message,
                    "/employment-advertise/v1/get-resume-advertise/", false));

        } catch (Exception e) {
            this.client.resultCallback.onResult(ApiClient.buildResponse(0,
                    "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a",
                    "/employment-advertise/v1/get-resume-advertise/", false));
        }
    }

    public GetResumeAdvertiseHandler(ApiClient client) {
        this.client = client;
    }
}
