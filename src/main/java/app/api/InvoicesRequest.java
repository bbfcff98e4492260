/*
 * Maps the reply from the invoices endpoint into a result for the shared ApiClient. Error objects
 * are passed to sendErrorResponse and then logError. Replies are logged first. The numeric
 * "statusCode" field then decides the outcome. 200 forwards the full JSON as success; any other
 * value forwards the server's "message" as failure. A reply missing either field is reported as
 * failure code 0.
 */
package app.api;

import android.os.Looper;

import org.json.JSONObject;

import listener.JsonResponseListener;
import views.ViewInflater;
import u2.a_2;
import helpers.UrlBuilder;

public final class InvoicesRequest implements JsonResponseListener {
    public final ApiClient request;

    public InvoicesRequest(ApiClient apiClient) {
        this.request = apiClient;
    }

    @Override
    public final void onError(a_2 requestBuilder) {
        this.request.sendErrorResponse(requestBuilder, "/v1/invoices");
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
            // The code comes from "statusCode". A missing key throws and is caught below.
            int statusCode = response.getInt("statusCode");
            // Only exactly 200 is success; a 201 reply is treated as a failure and needs a
            // "message".
            if (statusCode == 200) {
                this.request.resultCallback.onResult(ApiClient.buildResponse(statusCode, response, "/v1/invoices", true));
                return;
            }
            this.request.resultCallback.onResult(ApiClient.buildResponse(statusCode, response.getString("message"), "/v1/invoices", false));
        } catch (Exception e) {
            // Reached on any exception in the try, giving code 0 with a fixed error text.
            this.request.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/v1/invoices", false));
        }
    }
}
