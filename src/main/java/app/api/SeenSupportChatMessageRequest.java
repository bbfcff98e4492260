/*
 * Reports the reply to the seen-a-support-chat-message call to the owning ApiClient's
 * resultCallback. It logs the body and the main-looper check, then reads the "statusCode" key
 * rather than "status": only 200 forwards the whole JSON as a success, and every other code
 * forwards the body's "message" text as a failure tagged with this endpoint path.
 */
package app.api;

import android.os.Looper;

import listener.JsonResponseListener;
import helpers.UrlBuilder;
import views.ViewInflater;
import u2.a_2;

import org.json.JSONObject;

public final class SeenSupportChatMessageRequest implements JsonResponseListener {

    public final ApiClient parent;

    public SeenSupportChatMessageRequest(ApiClient client) {
        this.parent = client;
    }

    @Override // callbacks.JsonResponseListener
    public final void onError(a_2 requestBuilder) {
        // Failures are delegated to the shared client's handleHttpError with this endpoint path
        // and then logged through logError.
        this.parent.handleHttpError(requestBuilder, "/v1/manage-chat/seen-a-support-chat-message/");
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
            // Only 200 succeeds; a body such as {"statusCode":201,"message":"x"} is reported as a
            // failure carrying 201 and "x".
            if (status == 200) {
                this.parent.resultCallback.onResult(ApiClient.buildResponse(status, response, "/v1/manage-chat/seen-a-support-chat-message/", true));
                // The early return keeps the failure branch from also firing.
                return;
            }
            this.parent.resultCallback.onResult(ApiClient.buildResponse(status, response.getString("message"), "/v1/manage-chat/seen-a-support-chat-message/", false));
        } catch (Exception e) {
            // Any exception raised in the try block, such as a missing "statusCode" or "message"
            // key, produces status 0 and a fixed error text.
            this.parent.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/v1/manage-chat/seen-a-support-chat-message/", false));
        }
    }
}
