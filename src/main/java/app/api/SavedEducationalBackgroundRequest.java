/*
 * Maps the reply from the saved educational background endpoint into a result for the shared
 * ApiClient. Transport errors go first to sendErrorResponse and then to logError. Replies are
 * logged, then judged by "status". 200 or 201 forwards the entire JSON as success, and any other
 * value forwards the "message" string as failure. A reply missing either key reports code 0 with a
 * fixed error text.
 */
package app.api;

import android.os.Looper;

import org.json.JSONObject;

import listener.JsonResponseListener;
import views.ViewInflater;
import u2.a_2;
import helpers.UrlBuilder;

public final class SavedEducationalBackgroundRequest implements JsonResponseListener {
    public final ApiClient request;

    public SavedEducationalBackgroundRequest(ApiClient apiClient) {
        this.request = apiClient;
    }

    @Override
    public final void onError(a_2 requestBuilder) {
        this.request.sendErrorResponse(requestBuilder, "/resume/v1/real-saved-educational_background");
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
            // Both 200 and 201 succeed. For example, status 200 passes the reply object itself to
            // buildResponse with true.
            if (statusCode == 200 || statusCode == 201) {
                this.request.resultCallback.onResult(ApiClient.buildResponse(statusCode, response, "/resume/v1/real-saved-educational_background", true));
                return;
            }
            // Read inside the try, so a failure reply without "message" ends in the catch as code
            // 0.
            String message = response.getString("message");
            this.request.resultCallback.onResult(ApiClient.buildResponse(statusCode, message, "/resume/v1/real-saved-educational_background", false));
        } catch (Exception e) {
            // Also covers a missing or non-integer "status".
            this.request.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/resume/v1/real-saved-educational_background", false));
        }
    }
}
