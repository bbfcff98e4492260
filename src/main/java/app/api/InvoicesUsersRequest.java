/*
 * Maps the reply from the invoices users endpoint into a result for the shared ApiClient.
 * Transport errors are reported through sendErrorResponse, followed by logError. After logging the
 * reply and the main-looper check, it reads "statusCode". Exactly 200 forwards the whole object as
 * success; any other code forwards the "message" string as failure. A JSON read error becomes
 * failure code 0.
 */
package app.api;

import android.os.Looper;

import org.json.JSONObject;

import listener.JsonResponseListener;
import views.ViewInflater;
import u2.a_2;
import helpers.UrlBuilder;

public final class InvoicesUsersRequest implements JsonResponseListener {
    public final ApiClient request;

    public InvoicesUsersRequest(ApiClient apiClient) {
        this.request = apiClient;
    }

    @Override
    public final void onError(a_2 requestBuilder) {
        this.request.sendErrorResponse(requestBuilder, "/v1/invoices/users");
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
            int statusCode = response.getInt("statusCode");
            // Success requires exactly 200. For example, statusCode 204 goes to the failure line
            // and must carry "message".
            if (statusCode == 200) {
                this.request.resultCallback.onResult(ApiClient.buildResponse(statusCode, response, "/v1/invoices/users", true));
                return;
            }
            // getString throws if "message" is absent, so that case also ends in the catch below.
            this.request.resultCallback.onResult(ApiClient.buildResponse(statusCode, response.getString("message"), "/v1/invoices/users", false));
        } catch (Exception e) {
            // Ensures a reply that cannot be parsed still produces a failure result, with code 0,
            // rather than an exception.
            this.request.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/v1/invoices/users", false));
        }
    }
}
