/*
 * Reports the result of the /v2/ManagePosts/InsertPost request to client.resultCallback. The code
 * is read from "statusCode" and success means exactly 201, so a 200 reply, for example, is passed
 * on as a failure carrying its "message". Before parsing, the raw reply and the main-thread flag
 * go to the helper calls with client.currentRequestName. onError forwards the request to
 * client.sendErrorResponse and then client.logError.
 */
package app.api;

import android.os.Looper;

import androidx.fragment.app.h1_2;

import org.json.JSONObject;

import listener.JsonResponseListener;
import u2.a_2;
import helpers.UrlBuilder;
import views.ViewInflater;

public final class InsertPostHandler implements JsonResponseListener {
    public final ApiClient client;

    @Override
    public final void onError(a_2 requestBuilder) {
        this.client.sendErrorResponse(requestBuilder, "/v2/ManagePosts/InsertPost");
        this.client.logError(requestBuilder);
    }

    @Override
    public final void onResponse(JSONObject response) {
        String requestName;
        requestName = this.client.currentRequestName;
        h1_2.l(response, UrlBuilder.builderOf("onResponse object : "), requestName);

        requestName = this.client.currentRequestName;
        StringBuilder sb1 = UrlBuilder.builderOf("onResponse isMainThread : ");
        boolean isMain = Looper.myLooper() == Looper.getMainLooper();
        ViewInflater.appendAndLog(isMain, sb1, requestName);

        try {
            int statusCode = response.getInt("statusCode");

            if (statusCode == 201) {
                this.client.resultCallback.onResult(ApiClient.buildResponse(statusCode, response, "/v2/ManagePosts/InsertPost", true));
                return;
            }

            // A non-201 reply without "message" throws here and is reported as status 0 with the
            // fixed fallback text.
            String message = response.getString("message");
            this.client.resultCallback.onResult(ApiClient.buildResponse(statusCode, message, "/v2/ManagePosts/InsertPost", false));

        } catch (Exception e) {
            // Reached on a missing or non-numeric "statusCode" and on any exception from the
            // callback calls above.
            this.client.resultCallback.onResult(ApiClient.buildResponse(0,
                    "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a",
                    "/v2/ManagePosts/InsertPost", false));
        }
    }

    public InsertPostHandler(ApiClient client) {
        this.client = client;
    }
}
