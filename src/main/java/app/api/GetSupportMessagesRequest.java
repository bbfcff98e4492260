/*
 * Converts the reply to the get-support-messages call into a result for the owning ApiClient's
 * resultCallback. The body and the main-looper check are logged before parsing, and the
 * "statusCode" key decides the outcome: 200 passes the whole JSON on as a success, and any other
 * code passes the body's "message" on as a failure.
 */
package app.api;

import android.os.Looper;

import listener.JsonResponseListener;
import helpers.UrlBuilder;
import views.ViewInflater;
import u2.a_2;

import org.json.JSONObject;

public final class GetSupportMessagesRequest implements JsonResponseListener {

    public final ApiClient parent;

    public GetSupportMessagesRequest(ApiClient client) {
        this.parent = client;
    }

    @Override // callbacks.JsonResponseListener
    public final void onError(a_2 requestBuilder) {
        // The endpoint path handed to handleHttpError matches the one used in every result this
        // listener builds, so consumers can match outcomes by path.
        this.parent.handleHttpError(requestBuilder, "/v1/manage-chat/get-support-messages");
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
            int status = response.getInt("statusCode");
            // A reply such as {"statusCode":500,"message":"x"} skips this branch and is reported
            // as a failure with 500 and "x".
            if (status == 200) {
                this.parent.resultCallback.onResult(ApiClient.buildResponse(status, response, "/v1/manage-chat/get-support-messages", true));
                // Without this return, the success result would be followed by a failure result.
                return;
            }
            this.parent.resultCallback.onResult(ApiClient.buildResponse(status, response.getString("message"), "/v1/manage-chat/get-support-messages", false));
        } catch (Exception e) {
            // Any exception in the try block, such as a missing "statusCode" or "message" key,
            // yields status 0 and a fixed error text.
            this.parent.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/v1/manage-chat/get-support-messages", false));
        }
    }
}
