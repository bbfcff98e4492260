/*
 * Turns the reply to the legal-edit-work-experience request into one result for the owning
 * ApiClient's resultCallback, logging the body and calling thread before any parsing. Status 200
 * or 201 is success with the whole JSON object. Other statuses are failure with the body's
 * "message" string. Any exception inside the try, including one from the callback, reports status
 * 0 with a fixed error text.
 */
package app.api;

import android.os.Looper;

import androidx.fragment.app.h1_2;
import helpers.UrlBuilder;
import listener.JsonResponseListener;
import org.json.JSONObject;
import u2.a_2;
import views.ViewInflater;

public final class LegalEditWorkExperienceCallback implements JsonResponseListener {

    public final ApiClient owner;

    public LegalEditWorkExperienceCallback(ApiClient apiClient) {
        owner = apiClient;
    }

    @Override
    public final void onError(a_2 error) {
        owner.sendErrorResponse(error, "/resume/v1/legal-edit-work-experience/");
        owner.logError(error);
    }

    @Override
    public final void onResponse(JSONObject response) {
        // Debug logging of the response and the calling thread
        String tag = owner.currentRequestName;
        h1_2.l(response, UrlBuilder.startWith("onResponse object : "), tag);
        boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
        ViewInflater.appendAndLog(isMainThread, UrlBuilder.startWith("onResponse isMainThread : "), owner.currentRequestName);
        try {
            int status = response.getInt("status");
            // For example, status 201 is success here, while 422 takes the failure branch.
            if (status == 200 || status == 201) {
                owner.resultCallback.onResult(
                        ApiClient.buildResponse(status, response, "/resume/v1/legal-edit-work-experience/", true)
                );
            } else {
                // A failure reply without "message" throws here, so the result carries status 0
                // instead of the server's code.
                String message = response.getString("message");
                owner.resultCallback.onResult(
                        ApiClient.buildResponse(status, message, "/resume/v1/legal-edit-work-experience/", false)
                );
            }
        } catch (Exception e) {
            owner.resultCallback.onResult(
                    ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/resume/v1/legal-edit-work-experience/", false)
            );
        }
    }
}
