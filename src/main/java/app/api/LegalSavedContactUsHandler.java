/*
 * Interprets the reply to /resume/v1/legal-saved-contact-us and reports one result to
 * client.resultCallback, tagged with that path. The raw reply and the main-thread flag are passed
 * to the helper calls along with client.currentRequestName before parsing, so they run even for
 * replies that later fail. A "status" of 200 forwards the JSONObject as success, and other codes
 * forward "message" as a failure. onError calls client.sendErrorResponse and then client.logError.
 */
package app.api;

import android.os.Looper;

import androidx.fragment.app.h1_2;

import org.json.JSONObject;

import listener.JsonResponseListener;
import u2.a_2;
import helpers.UrlBuilder;
import views.ViewInflater;

public final class LegalSavedContactUsHandler implements JsonResponseListener {
    public final ApiClient client;

    @Override
    public final void onError(a_2 requestBuilder) {
        this.client.sendErrorResponse(requestBuilder, "/resume/v1/legal-saved-contact-us");
        this.client.logError(requestBuilder);
    }

    @Override
    public final void onResponse(JSONObject response) {
        String requestName = this.client.currentRequestName;
        h1_2.l(response, UrlBuilder.builderOf("onResponse object : "), requestName);

        String threadRequestName = this.client.currentRequestName;
        StringBuilder threadLog = UrlBuilder.builderOf("onResponse isMainThread : ");
        boolean isMain = Looper.myLooper() == Looper.getMainLooper();
        ViewInflater.appendAndLog(isMain, threadLog, threadRequestName);

        try {
            // A missing or non-integer "status" throws here; the catch then delivers status 0 and
            // the fixed fallback text.
            int statusCode = response.getInt("status");

            if (statusCode == 200) {
                this.client.resultCallback.onResult(ApiClient.buildResponse(statusCode, response, "/resume/v1/legal-saved-contact-us", true));
                return;
            }

            String errorMessage = response.getString("message");
            this.client.resultCallback.onResult(ApiClient.buildResponse(statusCode, errorMessage, "/resume/v1/legal-saved-contact-us", false));

        } catch (Exception ex) {
            // This branch also covers a non-200 reply with no "message", such as {"status":400},
            // which is reported as 0 rather than 400.
            this.client.resultCallback.onResult(ApiClient.buildResponse(0,
                    "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a",
                    "/resume/v1/legal-saved-contact-us", false));
        }
    }

    public LegalSavedContactUsHandler(ApiClient client) {
        this.client = client;
    }
}
