/*
 * Follows the same flow as the handler for the unslashed get-bravitia-service path, but every tag
 * here, in onError and in all results, ends with a slash, so consumers matching on the tag must
 * use this exact string. Replies are passed to the helper calls first. Then a "status" of 200
 * forwards the whole JSONObject as success, other codes forward "message" as a failure, and parse
 * errors produce status 0 and the fixed fallback text.
 */
package app.api;

import android.os.Looper;

import androidx.fragment.app.h1_2;

import org.json.JSONObject;

import listener.JsonResponseListener;
import u2.a_2;
import helpers.UrlBuilder;
import views.ViewInflater;

public final class GetServiceSlashHandler implements JsonResponseListener {
    public final ApiClient client;

    @Override
    public final void onError(a_2 request) {
        this.client.sendErrorResponse(request, "/accounts/v1/get-bravitia-service/");
        this.client.logError(request);
    }

    @Override
    public final void onResponse(JSONObject response) {
        String requestName = this.client.currentRequestName;
        h1_2.l(response, UrlBuilder.builderOf("onResponse object : "), requestName);

        String threadRequestName = this.client.currentRequestName;
        StringBuilder threadLog = UrlBuilder.builderOf("onResponse isMainThread : ");
        boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
        ViewInflater.appendAndLog(isMainThread, threadLog, threadRequestName);

        try {
            int statusCode = response.getInt("status");

            if (statusCode == 200) {
                this.client.resultCallback.onResult(ApiClient.buildResponse(statusCode, response, "/accounts/v1/get-bravitia-service/", true));
            } else {
                // If "message" is missing, getString throws, and a reply like {"status":404}
                // reaches the callback as status 0.
                String message = response.getString("message");
                this.client.resultCallback.onResult(ApiClient.buildResponse(statusCode, message, "/accounts/v1/get-bravitia-service/", false));
            }
        } catch (Exception e) {
            this.client.resultCallback.onResult(ApiClient.buildResponse(0,
                    "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a",
                    "/accounts/v1/get-bravitia-service/", false));
        }
    }

    public GetServiceSlashHandler(ApiClient client) {
        this.client = client;
    }
}
