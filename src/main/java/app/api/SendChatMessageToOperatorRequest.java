/*
 * Converts the reply to the send-chat-message-to-operator call into a result for the owning
 * ApiClient's resultCallback. The body and whether it runs on the main looper are logged first;
 * then the "statusCode" key decides, with only 201 forwarding the full JSON as a success and any
 * other code, 200 included, forwarding the body's "message" as a failure.
 */
package app.api;

import android.os.Looper;

import listener.JsonResponseListener;
import helpers.UrlBuilder;
import views.ViewInflater;
import u2.a_2;

import org.json.JSONObject;

public final class SendChatMessageToOperatorRequest implements JsonResponseListener {

    public final ApiClient parent;

    public SendChatMessageToOperatorRequest(ApiClient client) {
        this.parent = client;
    }

    @Override // callbacks.JsonResponseListener
    public final void onError(a_2 requestBuilder) {
        // Failures go to the shared client's handleHttpError, tagged with this endpoint path, and
        // then to logError.
        this.parent.handleHttpError(requestBuilder, "/v1/manage-chat/send-chat-message-to-operator");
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
            // A body such as {"statusCode":200,"message":"x"} does not match and is reported as a
            // failure with 200 and "x".
            if (status == 201) {
                this.parent.resultCallback.onResult(ApiClient.buildResponse(status, response, "/v1/manage-chat/send-chat-message-to-operator", true));
                // Returning here prevents a second, failure result from being sent.
                return;
            }
            this.parent.resultCallback.onResult(ApiClient.buildResponse(status, response.getString("message"), "/v1/manage-chat/send-chat-message-to-operator", false));
        } catch (Exception e) {
            // Reached if "statusCode" or "message" is missing or any other exception occurs in the
            // try block; reports status 0 with a fixed message.
            this.parent.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/v1/manage-chat/send-chat-message-to-operator", false));
        }
    }
}
