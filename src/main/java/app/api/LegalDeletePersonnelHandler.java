/*
 * Reports the reply to /resume/v1/legal-delete-personnel/ through client.resultCallback, keeping
 * the trailing slash in every tag. It is the only handler here that accepts both 200 and 201 as
 * success; either passes the whole JSONObject with success true, while other codes pass "message"
 * with success false. The helper calls with the raw reply and the main-thread flag run first.
 * onError forwards the request to client.sendErrorResponse and then client.logError.
 */
package app.api;

import android.os.Looper;

import androidx.fragment.app.h1_2;

import org.json.JSONObject;

import listener.JsonResponseListener;
import u2.a_2;
import helpers.UrlBuilder;
import views.ViewInflater;

public final class LegalDeletePersonnelHandler implements JsonResponseListener {
    public final ApiClient client;

    @Override
    public final void onError(a_2 requestBuilder) {
        this.client.sendErrorResponse(requestBuilder, "/resume/v1/legal-delete-personnel/");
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

            // For example, {"status":201} succeeds, while {"status":204} is a failure and needs a
            // "message" field, or it falls to the catch as status 0.
            if (statusCode == 200 || statusCode == 201) {
                this.client.resultCallback.onResult(ApiClient.buildResponse(statusCode, response, "/resume/v1/legal-delete-personnel/", true));
                return;
            }

            String message = response.getString("message");
            this.client.resultCallback.onResult(ApiClient.buildResponse(statusCode, message, "/resume/v1/legal-delete-personnel/", false));

        } catch (Exception e) {
            this.client.resultCallback.onResult(ApiClient.buildResponse(0,
                    "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a",
                    "/resume/v1/legal-delete-personnel/", false));
        }
    }

    public LegalDeletePersonnelHandler(ApiClient client) {
        this.client = client;
    }
}
