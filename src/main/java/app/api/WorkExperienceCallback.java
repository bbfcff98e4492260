/*
 * Handles the real-work-experience resume endpoint's reply for an ApiClient. It logs the object
 * and the thread, then reports success, failure or a parsing error to resultCallback. It reads the
 * code from the "status" key rather than "statusCode". It accepts both 200 and 201 as success.
 */
package app.api;

import android.os.Looper;

import helpers.UrlBuilder;

import views.ViewInflater;

import listener.JsonResponseListener;

import u2.a_2;

import org.json.JSONObject;

public final class WorkExperienceCallback implements JsonResponseListener {
    public final ApiClient owner;

    public WorkExperienceCallback(ApiClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(JSONObject object) {
        androidx.fragment.app.h1_2.l(object, UrlBuilder.builderOf("onResponse object : "), this.owner.currentRequestName);
        String tag = this.owner.currentRequestName;
        StringBuilder builder = UrlBuilder.builderOf("onResponse isMainThread : ");
        boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
        ViewInflater.appendAndLog(isMainThread, builder, tag);
        try {
            int statusCode = object.getInt("status");
            String endpointPath = "/resume/v1/real_work_experience";
            // A 201 reply is reported as success with the whole object, just like 200. For
            // example, a status of 404 takes the failure path with the reply's message.
            if (statusCode == 200 || statusCode == 201) {
                this.owner.resultCallback.onResult(ApiClient.buildResponse(statusCode, object, endpointPath, true));
            } else {
                String message = object.getString("message");
                this.owner.resultCallback.onResult(ApiClient.buildResponse(statusCode, message, endpointPath, false));
            }
        } catch (Exception e) {
            // Code 0 marks a reply that could not be read. Examples are a missing "status" key or,
            // on the failure path, a missing "message" key.
            String errorMessage = "خطا در دریافت اطلاعات";
            this.owner.resultCallback.onResult(ApiClient.buildResponse(0, errorMessage, "/resume/v1/real_work_experience", false));
        }
    }

    @Override
    public final void onError(a_2 t) {
        this.owner.sendErrorResponse(t, "/resume/v1/real_work_experience");
        this.owner.logError(t);
    }
}
