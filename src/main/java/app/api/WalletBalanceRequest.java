/*
 * Maps the reply from the wallet-balance endpoint into a result for the shared ApiClient. Errors
 * go to sendErrorResponse, then logError. Each reply is logged with the client's
 * currentRequestName and the main-looper check. Then "status" decides the outcome. Exactly 200
 * forwards the full JSON as success. Any other value forwards the "result" string as failure. A
 * JSON read error gives failure code 0 with a fixed text.
 */
package app.api;

import android.os.Looper;

import org.json.JSONObject;

import listener.JsonResponseListener;
import views.ViewInflater;
import u2.a_2;
import helpers.UrlBuilder;

public final class WalletBalanceRequest implements JsonResponseListener {
    public final ApiClient request;

    public WalletBalanceRequest(ApiClient apiClient) {
        this.request = apiClient;
    }

    @Override
    public final void onError(a_2 requestBuilder) {
        this.request.sendErrorResponse(requestBuilder, "/v1/transactions/get-all-account-user-wallet-balance");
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
            // Only 200 succeeds here; 201 is handled as failure.
            if (statusCode == 200) {
                this.request.resultCallback.onResult(ApiClient.buildResponse(statusCode, response, "/v1/transactions/get-all-account-user-wallet-balance", true));
                return;
            }
            // The failure text is read from "result", not "message". For example,
            // {"status":403,"result":"x"} reports "x" with code 403.
            this.request.resultCallback.onResult(ApiClient.buildResponse(statusCode, response.getString("result"), "/v1/transactions/get-all-account-user-wallet-balance", false));
        } catch (Exception e) {
            // Covers a missing "status" or "result", giving code 0 instead of an exception.
            this.request.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/v1/transactions/get-all-account-user-wallet-balance", false));
        }
    }
}
