/*
 * Maps the reply from the HTML page endpoint to a result for the shared ApiClient. Unlike the
 * "status"-based handlers, it reads the code from "statusCode". Errors go to sendErrorResponse and
 * then logError. After logging the reply, code 200 passes the whole object on as success. Every
 * other code passes the server's "message" as failure. A reply lacking these fields becomes code
 * 0.
 */
package app.api;

import android.os.Looper;

import org.json.JSONObject;

import listener.JsonResponseListener;
import views.ViewInflater;
import u2.a_2;
import helpers.UrlBuilder;

public final class HtmlPageRequest implements JsonResponseListener {
    public final ApiClient request;

    public HtmlPageRequest(ApiClient apiClient) {
        this.request = apiClient;
    }

    @Override
    public final void onError(a_2 requestBuilder) {
        this.request.sendErrorResponse(requestBuilder, "/v1/html/");
        this.request.logError(requestBuilder);
    }

    @Override
    public final void onResponse(JSONObject response) {
        StringBuilder objectMessage = UrlBuilder.create("onResponse object : ");
        String objectTag = this.request.currentRequestName;
        androidx.fragment.app.h1_2.l(response, objectMessage, objectTag);
        StringBuilder threadMessage = UrlBuilder.create("onResponse isMainThread : ");
        String threadTag = this.request.currentRequestName;
        ViewInflater.appendAndLog(Looper.myLooper() == Looper.getMainLooper(), threadMessage, threadTag);
        try {
            // Reads "statusCode", not "status". A reply that only has "status" throws here and is
            // reported as code 0.
            int statusCode = response.getInt("statusCode");
            // Only 200 counts as success; 201 falls into the failure branch.
            if (statusCode == 200) {
                this.request.resultCallback.onResult(ApiClient.buildResponse(statusCode, response, "/v1/html/", true));
            } else {
                String message = response.getString("message");
                this.request.resultCallback.onResult(ApiClient.buildResponse(statusCode, message, "/v1/html/", false));
            }
        } catch (Exception e) {
            // Any JSON read failure above ends here with code 0 and the fixed message.
            this.request.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/v1/html/", false));
        }
    }
}
