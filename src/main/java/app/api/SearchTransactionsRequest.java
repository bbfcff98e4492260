/*
 * Maps the reply from the user-transaction search endpoint to a result for the shared ApiClient.
 * Errors go to sendErrorResponse and then logError. The reply is logged, then its "status" is
 * checked. Exactly 200 forwards the whole JSON as success. Otherwise the failure text is taken
 * from the "result" key, not "message". Any read error gives failure code 0.
 */
package app.api;

import android.os.Looper;

import org.json.JSONObject;

import listener.JsonResponseListener;
import views.ViewInflater;
import u2.a_2;
import helpers.UrlBuilder;

public final class SearchTransactionsRequest implements JsonResponseListener {
    public final ApiClient request;

    public SearchTransactionsRequest(ApiClient apiClient) {
        this.request = apiClient;
    }

    @Override
    public final void onError(a_2 requestBuilder) {
        this.request.sendErrorResponse(requestBuilder, "/v1/transactions/search-in-user-transactions");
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
            // Only 200 is success; 201 goes to the failure line.
            if (statusCode == 200) {
                this.request.resultCallback.onResult(ApiClient.buildResponse(statusCode, response, "/v1/transactions/search-in-user-transactions", true));
                return;
            }
            // The failure text comes from "result". A reply that carries only "message" throws
            // here and ends as code 0.
            this.request.resultCallback.onResult(ApiClient.buildResponse(statusCode, response.getString("result"), "/v1/transactions/search-in-user-transactions", false));
        } catch (Exception e) {
            // Reached when "status" or "result" cannot be read as needed.
            this.request.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/v1/transactions/search-in-user-transactions", false));
        }
    }
}
