/*
 * Handles the reply to the get-all-accounts call and reports it to the owning ApiClient's
 * resultCallback. After logging the body and the thread check, it reads the "status" key, not
 * "statusCode": 200 sends the full JSON as a success, and other values send the body's "message"
 * as a failure.
 */
package app.api;

import android.os.Looper;

import listener.JsonResponseListener;
import helpers.UrlBuilder;
import views.ViewInflater;
import u2.a_2;

import org.json.JSONObject;

public final class GetAllAccountsRequest implements JsonResponseListener {

    public final ApiClient parent;

    public GetAllAccountsRequest(ApiClient client) {
        this.parent = client;
    }

    @Override // callbacks.JsonResponseListener
    public final void onError(a_2 requestBuilder) {
        // Failures are handed to the shared client, tagged with this endpoint path for
        // handleHttpError and then passed to logError.
        this.parent.handleHttpError(requestBuilder, "/accounts/v1/get-all-accounts");
        this.parent.logError(requestBuilder);
    }

    @Override // callbacks.JsonResponseListener
    public final void onResponse(JSONObject response) {
        String tag = this.parent.currentRequestName;
        androidx.fragment.app.h1_2.l(response, UrlBuilder.create("onResponse object : "), tag);
        String threadTag = this.parent.currentRequestName;
        StringBuilder builder = UrlBuilder.create("onResponse isMainThread : ");
        // Looper.myLooper() is null on a thread without a looper, so the flag is true only when
        // this callback runs on the main thread.
        ViewInflater.appendAndLog(Looper.myLooper() == Looper.getMainLooper(), builder, threadTag);
        try {
            int status = response.getInt("status");
            // Only 200 succeeds; for example {"status":201,"message":"x"} reports a failure with
            // 201 and "x".
            if (status == 200) {
                this.parent.resultCallback.onResult(ApiClient.buildResponse(status, response, "/accounts/v1/get-all-accounts", true));
                return;
            }
            this.parent.resultCallback.onResult(ApiClient.buildResponse(status, response.getString("message"), "/accounts/v1/get-all-accounts", false));
        } catch (Exception e) {
            // Reached when "status" or "message" is absent or not convertible, or when anything
            // else in the try throws; the result carries status 0 and a fixed message.
            this.parent.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/accounts/v1/get-all-accounts", false));
        }
    }
}
