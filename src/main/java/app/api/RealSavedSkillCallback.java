/*
 * Turns the reply to the real-saved-skill request into one result for the owning ApiClient's
 * resultCallback, logging the body and the calling thread before parsing. Status 200 is success
 * with the whole JSON object. Other statuses are failure with the body's "message" string. A
 * missing field, or any exception inside the try, ends in a status 0 failure with a fixed error
 * text.
 */
package app.api;

import android.os.Looper;

import androidx.fragment.app.h1_2;
import helpers.UrlBuilder;
import listener.JsonResponseListener;
import org.json.JSONObject;
import u2.a_2;
import views.ViewInflater;

public final class RealSavedSkillCallback implements JsonResponseListener {
    public final ApiClient owner;

    @Override
    public final void onError(a_2 requestBuilder) {
        this.owner.sendErrorResponse(requestBuilder, "/resume/v1/real-saved-skill");
        this.owner.logError(requestBuilder);
    }

    @Override
    public final void onResponse(JSONObject jsonObject) {
        // Debug logging of the response and the calling thread
        String str = this.owner.currentRequestName;
        h1_2.l(jsonObject, UrlBuilder.startWith("onResponse object : "), str);
        String str2 = this.owner.currentRequestName;
        boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
        StringBuilder sb = UrlBuilder.startWith("onResponse isMainThread : ");
        ViewInflater.appendAndLog(isMainThread, sb, str2);
        // Logging above runs outside the try, so it happens even for replies whose status cannot
        // be read.
        try {
            int i = jsonObject.getInt("status");
            if (i == 200) {
                this.owner.resultCallback.onResult(ApiClient.buildResponse(i, jsonObject, "/resume/v1/real-saved-skill", true));
            } else {
                // A failure reply lacking "message" throws here, so the server's status is
                // replaced by 0 in the catch.
                String string = jsonObject.getString("message");
                this.owner.resultCallback.onResult(ApiClient.buildResponse(i, string, "/resume/v1/real-saved-skill", false));
            }
        } catch (Exception e) {
            this.owner.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/resume/v1/real-saved-skill", false));
        }
    }

    public RealSavedSkillCallback(ApiClient apiClient) {
        this.owner = apiClient;
    }
}
