/*
 * Maps the reply from the request-transaction endpoint to a result for the shared ApiClient. Error
 * objects go to sendErrorResponse, then logError. Each reply is logged together with whether it
 * arrived on the main looper. A "status" of 200 or 201 gives success with the whole object. Any
 * other value gives failure with the server's "message". Unreadable replies give failure code 0.
 */
package app.api;

import android.os.Looper;

import org.json.JSONObject;

import listener.JsonResponseListener;
import views.ViewInflater;
import u2.a_2;
import helpers.UrlBuilder;

public final class RequestTransactionRequest implements JsonResponseListener {
    public final ApiClient request;

    public RequestTransactionRequest(ApiClient apiClient) {
        this.request = apiClient;
    }

    @Override
    public final void onError(a_2 requestBuilder) {
        this.request.sendErrorResponse(requestBuilder, "/v1/transactions/request-transaction");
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
            int statusCode = response.getInt("status");
            // 201 is treated the same as 200. Both pass the full response on with the flag true.
            if (statusCode == 200 || statusCode == 201) {
                this.request.resultCallback.onResult(ApiClient.buildResponse(statusCode, response, "/v1/transactions/request-transaction", true));
                return;
            }
            // For example, status 400 with "message" set reports that text with code 400. If
            // "message" is missing, the catch takes over.
            this.request.resultCallback.onResult(ApiClient.buildResponse(statusCode, response.getString("message"), "/v1/transactions/request-transaction", false));
        } catch (Exception e) {
            // Reached when "status" or "message" cannot be read; the result becomes code 0 with
            // the fixed text.
            this.request.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/v1/transactions/request-transaction", false));
        }
    }
}
