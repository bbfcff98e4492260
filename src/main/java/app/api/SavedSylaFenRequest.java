/*
 * Turns the reply to the saved-job-advertise call into one result for the owning ApiClient's
 * resultCallback. The body and the main-looper check are logged first; the "status" key then
 * decides the outcome, with 200 or 201 sending the whole JSON as a success and other codes sending
 * the body's "message" as a failure under the same endpoint path.
 */
package app.api;

import android.os.Looper;

import listener.JsonResponseListener;
import helpers.UrlBuilder;
import views.ViewInflater;
import u2.a_2;

import org.json.JSONObject;

public final class SavedSylaFenRequest implements JsonResponseListener {

    public final ApiClient parent;

    public SavedSylaFenRequest(ApiClient client) {
        this.parent = client;
    }

    @Override // callbacks.JsonResponseListener
    public final void onError(a_2 requestBuilder) {
        // Failures are handed to the shared client, first to handleHttpError with this endpoint
        // path, then to logError.
        this.parent.handleHttpError(requestBuilder, "/employment-advertise/v1/saved-job-advertise");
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
            // For example {"status":201} is a success, while {"status":403,"message":"x"} is
            // reported as a failure with 403 and "x".
            if (status == 200 || status == 201) {
                this.parent.resultCallback.onResult(ApiClient.buildResponse(status, response, "/employment-advertise/v1/saved-job-advertise", true));
                // Stops here so only one result is delivered for this reply.
                return;
            }
            this.parent.resultCallback.onResult(ApiClient.buildResponse(status, response.getString("message"), "/employment-advertise/v1/saved-job-advertise", false));
        } catch (Exception e) {
            // A missing "status" or "message" key, or any other exception thrown in the try block,
            // leads to status 0 and a fixed error text.
            this.parent.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/employment-advertise/v1/saved-job-advertise", false));
        }
    }
}
