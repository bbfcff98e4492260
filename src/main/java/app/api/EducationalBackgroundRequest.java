/*
 * Turns the reply to a fetch of educational background into a result for the shared ApiClient.
 * Errors are handed to sendErrorResponse, then logError, for this endpoint path. Each reply is
 * logged, tagged with the client's currentRequestName. A "status" of 200 or 201 is also written in
 * full to the Android log under a fixed tag, then passed on as success. Other statuses yield a
 * failure with the server's "message". Unreadable replies yield code 0.
 */
package app.api;

import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import listener.JsonResponseListener;
import views.ViewInflater;
import u2.a_2;
import helpers.UrlBuilder;

public final class EducationalBackgroundRequest implements JsonResponseListener {
    public final ApiClient request;

    public EducationalBackgroundRequest(ApiClient apiClient) {
        this.request = apiClient;
    }

    @Override
    public final void onError(a_2 requestBuilder) {
        this.request.sendErrorResponse(requestBuilder, "/resume/v1/real_educational_background");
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
            if (statusCode == 200 || statusCode == 201) {
                // This extra log line prints the entire reply on every success. It runs before
                // onResult, so it appears even if the callback later fails.
                Log.d("TestApplicationTag", "onResponse:===>  " + response);
                this.request.resultCallback.onResult(ApiClient.buildResponse(statusCode, response, "/resume/v1/real_educational_background", true));
                return;
            }
            // Reading "message" is inside the try. A non-success reply without it, such as
            // {"status":500}, therefore ends as code 0 with the fixed text.
            String message = response.getString("message");
            this.request.resultCallback.onResult(ApiClient.buildResponse(statusCode, message, "/resume/v1/real_educational_background", false));
        } catch (Exception e) {
            // Covers a missing or non-integer "status" as well as a missing "message"; both report
            // failure code 0.
            this.request.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/resume/v1/real_educational_background", false));
        }
    }
}
