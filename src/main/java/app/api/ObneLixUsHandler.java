/*
 * Handles the reply to /resume/v1/legal_contactus, whose underscore form differs from the
 * hyphenated legal-saved-contact-us path, so the two tags are distinct strings. Before parsing,
 * the raw reply and the main-thread flag go to the helper calls with client.currentRequestName. A
 * "status" of 200 forwards the JSONObject with success true, and other codes forward "message"
 * with success false. onError passes the request to client.sendErrorResponse and then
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

public final class ObneLixUsHandler implements JsonResponseListener {
    public final ApiClient client;

    @Override
    public final void onError(a_2 requestBuilder) {
        this.client.sendErrorResponse(requestBuilder, "/resume/v1/legal_contactus");
        this.client.logError(requestBuilder);
    }

    @Override
    public final void onResponse(JSONObject response) {
        String requestName = this.client.currentRequestName;
        h1_2.l(response, UrlBuilder.builderOf("onResponse object : "), requestName);

        String currentRequestName = this.client.currentRequestName;
        StringBuilder threadTag = UrlBuilder.builderOf("onResponse isMainThread : ");
        boolean isMain = Looper.myLooper() == Looper.getMainLooper();
        ViewInflater.appendAndLog(isMain, threadTag, currentRequestName);

        try {
            int statusCode = response.getInt("status");

            if (statusCode == 200) {
                this.client.resultCallback.onResult(ApiClient.buildResponse(statusCode, response, "/resume/v1/legal_contactus", true));
                return;
            }

            String message = response.getString("message");
            this.client.resultCallback.onResult(ApiClient.buildResponse(statusCode, message, "/resume/v1/legal_contactus", false));

        } catch (Exception e) {
            // Reached when "status" or "message" cannot be read, or when the callback throws; the
            // result here always carries status 0.
            this.client.resultCallback.onResult(ApiClient.buildResponse(0,
                    "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a",
                    "/resume/v1/legal_contactus", false));
        }
    }

    public ObneLixUsHandler(ApiClient client) {
        this.client = client;
    }
}
