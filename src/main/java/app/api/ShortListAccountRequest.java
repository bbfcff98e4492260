/*
 * Turns the reply to the short-list-account call into one result for the owning ApiClient's
 * resultCallback. After logging the body and whether it runs on the main looper, it reads the
 * "status" key: 200 forwards the whole JSON as a success, and any other code forwards the body's
 * "message" text as a failure under this endpoint path.
 */
package app.api;

import android.os.Looper;

import listener.JsonResponseListener;
import helpers.UrlBuilder;
import views.ViewInflater;
import u2.a_2;

import org.json.JSONObject;

public final class ShortListAccountRequest implements JsonResponseListener {

    public final ApiClient parent;

    public ShortListAccountRequest(ApiClient client) {
        this.parent = client;
    }

    @Override // callbacks.JsonResponseListener
    public final void onError(a_2 requestBuilder) {
        // Failures go to the shared client's handleHttpError with this endpoint path and then to
        // logError.
        this.parent.handleHttpError(requestBuilder, "/accounts/v1/short-list-account");
        this.parent.logError(requestBuilder);
    }

    @Override // callbacks.JsonResponseListener
    public final void onResponse(JSONObject response) {
        String tag = this.parent.currentRequestName;
        androidx.fragment.app.h1_2.l(response, UrlBuilder.create("onResponse object : "), tag);
        String threadTag = this.parent.currentRequestName;
        StringBuilder builder = UrlBuilder.create("onResponse isMainThread : ");
        ViewInflater.appendAndLog(Looper.myLooper() == Looper.getMainLooper(), builder, threadTag);
        try {
            int status = response.getInt("status");
            // A body like {"status":404,"message":"x"} skips this branch and is reported as a
            // failure with 404 and "x".
            if (status == 200) {
                this.parent.resultCallback.onResult(ApiClient.buildResponse(status, response, "/accounts/v1/short-list-account", true));
                // The early return keeps exactly one result per reply.
                return;
            }
            this.parent.resultCallback.onResult(ApiClient.buildResponse(status, response.getString("message"), "/accounts/v1/short-list-account", false));
        } catch (Exception e) {
            // Covers a missing "status" or "message" key and any other exception raised in the try
            // block, reporting status 0 with a fixed error text.
            this.parent.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/accounts/v1/short-list-account", false));
        }
    }
}
