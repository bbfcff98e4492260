/*
 * Turns the server's reply to a delete-educational-background call into one result for the shared
 * ApiClient. Transport errors go to the client's sendErrorResponse and then logError. A reply is
 * first logged with the client's currentRequestName as tag. Then a "status" of 200 or 201 gives a
 * success result carrying the whole JSON object. Any other status gives a failure carrying the
 * server's "message". A reply that cannot be read gives status 0 with a fixed error text.
 */
package app.api;

import android.os.Looper;

import org.json.JSONObject;

import listener.JsonResponseListener;
import views.ViewInflater;
import u2.a_2;
import helpers.UrlBuilder;

public final class DeleteEducationalBackgroundRequest implements JsonResponseListener {
    public final ApiClient request;

    public DeleteEducationalBackgroundRequest(ApiClient apiClient) {
        this.request = apiClient;
    }

    @Override
    public final void onError(a_2 requestBuilder) {
        this.request.sendErrorResponse(requestBuilder, "/resume/v1/real-delete-educational_background/");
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
            // Both 200 and 201 count as success. For example, a reply with status 201 is passed on
            // whole, with the flag true.
            if (statusCode == 200 || statusCode == 201) {
                this.request.resultCallback.onResult(ApiClient.buildResponse(statusCode, response, "/resume/v1/real-delete-educational_background/", true));
                return;
            }
            // On a non-success status such as 404, the reply must hold a "message" string. If it
            // does not, getString throws and the catch below reports status 0 instead.
            String message = response.getString("message");
            this.request.resultCallback.onResult(ApiClient.buildResponse(statusCode, message, "/resume/v1/real-delete-educational_background/", false));
        } catch (Exception e) {
            // Also reached when "status" is missing or not numeric. The caller then gets a failure
            // with code 0 rather than an exception.
            this.request.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/resume/v1/real-delete-educational_background/", false));
        }
    }
}
