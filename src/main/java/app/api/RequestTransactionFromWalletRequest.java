/*
 * Maps the reply from the request-transaction-from-wallet endpoint to a result for the shared
 * ApiClient. Transport errors go to sendErrorResponse and then logError. Replies are logged with
 * the client's currentRequestName. A "status" of 200 or 201 forwards the full JSON as success;
 * other statuses forward the server's "message" as failure. A reply lacking the needed fields
 * becomes failure code 0 with a fixed text.
 */
package app.api;

import android.os.Looper;

import org.json.JSONObject;

import listener.JsonResponseListener;
import views.ViewInflater;
import u2.a_2;
import helpers.UrlBuilder;

public final class RequestTransactionFromWalletRequest implements JsonResponseListener {
    public final ApiClient request;

    public RequestTransactionFromWalletRequest(ApiClient apiClient) {
        this.request = apiClient;
    }

    @Override
    public final void onError(a_2 requestBuilder) {
        this.request.sendErrorResponse(requestBuilder, "/v1/transactions/request-transaction-from-wallet");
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
            // Accepts both 200 and 201. For example, status 201 yields buildResponse(201,
            // response, path, true).
            if (statusCode == 200 || statusCode == 201) {
                this.request.resultCallback.onResult(ApiClient.buildResponse(statusCode, response, "/v1/transactions/request-transaction-from-wallet", true));
                return;
            }
            // A non-success reply must include "message". Without it, getString throws and the
            // catch replaces this with code 0.
            this.request.resultCallback.onResult(ApiClient.buildResponse(statusCode, response.getString("message"), "/v1/transactions/request-transaction-from-wallet", false));
        } catch (Exception e) {
            // Catches JSON read errors from either field, so the caller always gets a failure
            // result rather than an exception.
            this.request.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/v1/transactions/request-transaction-from-wallet", false));
        }
    }
}
