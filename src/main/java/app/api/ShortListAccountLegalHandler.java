/*
 * Handles the reply to /accounts/v1/short-list-account-legal, reporting one result to
 * client.resultCallback under that path. The raw reply and the main-thread flag go to the helper
 * calls first. Parsing then tests the failure case first: any status other than 200 forwards
 * "message" with success false and returns, and otherwise the whole JSONObject is forwarded with
 * success true. onError calls client.sendErrorResponse and then client.logError.
 */
package app.api;

import android.os.Looper;

import androidx.fragment.app.h1_2;

import org.json.JSONObject;

import listener.JsonResponseListener;
import u2.a_2;
import helpers.UrlBuilder;
import views.ViewInflater;

public final class ShortListAccountLegalHandler implements JsonResponseListener {
    public final ApiClient client;

    @Override
    public final void onError(a_2 requestBuilder) {
        this.client.sendErrorResponse(requestBuilder, "/accounts/v1/short-list-account-legal");
        this.client.logError(requestBuilder);
    }

    @Override
    public final void onResponse(JSONObject response) {
        String requestName = this.client.currentRequestName;
        h1_2.l(response, UrlBuilder.builderOf("onResponse object : "), requestName);

        String tag = this.client.currentRequestName;
        StringBuilder l = UrlBuilder.builderOf("onResponse isMainThread : ");
        ViewInflater.appendAndLog(Looper.myLooper() == Looper.getMainLooper(), l, tag);

        try {
            int status;
            status = response.getInt("status");

            // The check is inverted, with an early return, but the outcome matches the handlers
            // that test 200 first; for example, 201 is a failure.
            if (status != 200) {
                String message = response.getString("message");
                this.client.resultCallback.onResult(ApiClient.buildResponse(status, message, "/accounts/v1/short-list-account-legal", false));
                return;
            }

            this.client.resultCallback.onResult(ApiClient.buildResponse(status, response, "/accounts/v1/short-list-account-legal", true));

        } catch (Exception e) {
            // Status 0 here means "status" or "message" could not be read, or that the callback
            // threw.
            this.client.resultCallback.onResult(ApiClient.buildResponse(0,
                    "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a",
                    "/accounts/v1/short-list-account-legal", false));
        }
    }

    public ShortListAccountLegalHandler(ApiClient client) {
        this.client = client;
    }
}
