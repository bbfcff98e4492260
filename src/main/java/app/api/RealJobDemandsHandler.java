/*
 * Handles the "/resume/v1/real_job_demands" endpoint for the owning ApiClient. Every parsed body
 * is logged with the owner's currentRequestName and whether it arrived on the main thread. The
 * body is then split on "status": 200 gives success with the whole object, and anything else gives
 * failure with the "message" string. Transport errors go to sendErrorResponse and then logError.
 */
package app.api;

import android.os.Looper;

import org.json.JSONObject;

import helpers.UrlBuilder;
import views.ViewInflater;
import u2.a_2;
import listener.JsonResponseListener;

public final class RealJobDemandsHandler implements JsonResponseListener {
    public final ApiClient owner;

    public RealJobDemandsHandler(ApiClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(a_2 requestBuilder) {
        // The path here uses underscores, unlike the hyphenated saved-job-demands path, and is
        // passed exactly as written.
        owner.sendErrorResponse(requestBuilder, "/resume/v1/real_job_demands");
        owner.logError(requestBuilder);
    }

    @Override
    public final void onResponse(JSONObject object) {
        // Logged before the try, so the body is recorded even when it later fails to parse.
        androidx.fragment.app.h1_2.l(object, UrlBuilder.newBuilder("onResponse object : "), owner.currentRequestName);
        ViewInflater.appendAndLog(Looper.myLooper() == Looper.getMainLooper(),
                UrlBuilder.newBuilder("onResponse isMainThread : "), owner.currentRequestName);
        int status;

        try {
            // The key is "status"; absence or a non-numeric value leads to the status-0 fallback.
            status = object.getInt("status");
            if (status == 200) {
                owner.resultCallback.onResult(ApiClient.buildResponse(status, object,
                        "/resume/v1/real_job_demands", true));
            } else {
                // If "message" is missing, getString throws and the catch reports 0 instead of the
                // server's code.
                String message = object.getString("message");
                owner.resultCallback.onResult(ApiClient.buildResponse(status, message,
                        "/resume/v1/real_job_demands", false));
            }
        } catch (Exception e) {
            // Status 0 with the fixed Persian error text marks any parse failure for this path.
            owner.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات",
                    "/resume/v1/real_job_demands", false));
        }
    }
}
