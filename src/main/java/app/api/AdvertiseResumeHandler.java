/*
 * Turns the reply to the advertise-that-send-resume request into one result on
 * client.resultCallback, always tagged with that endpoint path. onResponse first hands the raw
 * object, and then whether it runs on the main looper, to the helper calls along with
 * client.currentRequestName, and only then parses. A "status" of 200 delivers the whole JSONObject
 * with success true, and any other code delivers the "message" string with success false. Request
 * failures go to onError, which passes the request to client.sendErrorResponse before
 * client.logError.
 */
package app.api;

import android.os.Looper;

import androidx.fragment.app.h1_2;

import org.json.JSONObject;

import listener.JsonResponseListener;
import u2.a_2;
import helpers.UrlBuilder;
import views.ViewInflater;

public final class AdvertiseResumeHandler implements JsonResponseListener {
    public final ApiClient client;

    @Override
    public final void onError(a_2 requestBuilder) {
        this.client.sendErrorResponse(requestBuilder, "/employment-advertise/v1/advertise-that-send-resume");
        this.client.logError(requestBuilder);
    }

    @Override
    public final void onResponse(JSONObject response) {
        String currentRequestName = this.client.currentRequestName;
        h1_2.l(response, UrlBuilder.builderOf("onResponse object : "), currentRequestName);

        String requestName = this.client.currentRequestName;
        StringBuilder threadLogBuilder = UrlBuilder.builderOf("onResponse isMainThread : ");
        boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
        ViewInflater.appendAndLog(isMainThread, threadLogBuilder, requestName);

        try {
            // A missing or non-numeric "status" throws here and falls to the catch, so the
            // callback sees status 0 with the fixed fallback text.
            int statusCode = response.getInt("status");

            if (statusCode != 200) {
                // getString throws if "message" is absent, so a reply like {"status":500} is
                // reported as status 0, not 500.
                String message = response.getString("message");
                this.client.resultCallback.onResult(ApiClient.buildResponse(statusCode, message,
                        "/employment-advertise/v1/advertise-that-send-resume", false));
                return;
            }

            this.client.resultCallback.onResult(ApiClient.buildResponse(statusCode, response,
                    "/employment-advertise/v1/advertise-that-send-resume", true));

        } catch (Exception e) {
            this.client.resultCallback.onResult(ApiClient.buildResponse(0,
                    "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a",
                    "/employment-advertise/v1/advertise-that-send-resume", false));
        }
    }

    public AdvertiseResumeHandler(ApiClient client) {
        this.client = client;
    }
}
