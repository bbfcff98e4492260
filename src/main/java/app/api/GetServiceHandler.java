/*
 * Reports the outcome of the get-bravitia-service request to client.resultCallback. onResponse
 * passes the raw reply and the main-thread flag to the helper calls with
 * client.currentRequestName, then branches on the integer "status". A 200 forwards the JSONObject
 * with success true, and anything else forwards the "message" string with success false. onError
 * hands the request to client.sendErrorResponse and then client.logError, in that order.
 */
package app.api;

import android.os.Looper;

import androidx.fragment.app.h1_2;

import org.json.JSONObject;

import listener.JsonResponseListener;
import u2.a_2;
import helpers.UrlBuilder;
import views.ViewInflater;

/**
 * Maps the get-bravitia-service reply with a tag that has no trailing slash. GetServiceSlashHandler
 * uses the slash form, so listeners must match the exact string.
 */
public final class GetServiceHandler implements JsonResponseListener {
    public final ApiClient client;

    @Override
    public final void onError(a_2 requestBuilder) {
        this.client.sendErrorResponse(requestBuilder, "/accounts/v1/get-bravitia-service");
        this.client.logError(requestBuilder);
    }

    @Override
    public final void onResponse(JSONObject response) {
        String requestName = this.client.currentRequestName;
        h1_2.l(response, UrlBuilder.builderOf("onResponse object : "), requestName);

        String debugName = this.client.currentRequestName;
        StringBuilder debugInfo = UrlBuilder.builderOf("onResponse isMainThread : ");
        boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
        ViewInflater.appendAndLog(isMainThread, debugInfo, debugName);

        try {
            // Throws when "status" is missing or not a number; the catch then reports status 0, so
            // callers cannot tell that case from a failure in getString or the callback.
            int statusCode = response.getInt("status");

            if (statusCode == 200) {
                this.client.resultCallback.onResult(ApiClient.buildResponse(statusCode, response, "/accounts/v1/get-bravitia-service", true));
            } else {
                String message = response.getString("message");
                this.client.resultCallback.onResult(ApiClient.buildResponse(statusCode, message, "/accounts/v1/get-bravitia-service", false));
            }
        } catch (Exception e) {
            // Status 0 with the fixed fallback text is the single result for every exception in
            // the try, including one thrown by resultCallback itself.
            this.client.resultCallback.onResult(ApiClient.buildResponse(0,
                    "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a",
                    "/accounts/v1/get-bravitia-service", false));
        }
    }

    public GetServiceHandler(ApiClient client) {
        this.client = client;
    }
}
