/*
 * Handles the "/resume/v1/real-saved-job-demands" endpoint for the owning ApiClient. Each parsed
 * body is logged with the owner's currentRequestName and a main-thread flag. It is then classified
 * by "status": 200 passes the whole object as success, and any other value passes the "message"
 * string as failure. Network-level errors go to sendErrorResponse first and logError second, both
 * with the same request object.
 */
package app.api;

import android.os.Looper;

import org.json.JSONObject;

import helpers.UrlBuilder;
import views.ViewInflater;
import u2.a_2;
import listener.JsonResponseListener;

public final class RealSavedJobDemandsHandler implements JsonResponseListener {
    public final ApiClient owner;

    public RealSavedJobDemandsHandler(ApiClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(a_2 requestBuilder) {
        owner.sendErrorResponse(requestBuilder, "/resume/v1/real-saved-job-demands");
        owner.logError(requestBuilder);
    }

    @Override
    public final void onResponse(JSONObject object) {
        // Logging precedes the try, so every delivered body is recorded whatever its status.
        androidx.fragment.app.h1_2.l(object, UrlBuilder.newBuilder("onResponse object : "), owner.currentRequestName);
        // Compares the current looper with the main looper; true means the callback came on the UI
        // thread.
        ViewInflater.appendAndLog(Looper.myLooper() == Looper.getMainLooper(),
                UrlBuilder.newBuilder("onResponse isMainThread : "), owner.currentRequestName);
        int status;

        try {
            // Keyed "status", not "statusCode"; a wrong or missing key takes the catch path.
            status = object.getInt("status");
            if (status == 200) {
                owner.resultCallback.onResult(ApiClient.buildResponse(status, object,
                        "/resume/v1/real-saved-job-demands", true));
            } else {
                // A non-200 body lacking "message" throws here and is reported as status 0.
                String message = object.getString("message");
                owner.resultCallback.onResult(ApiClient.buildResponse(status, message,
                        "/resume/v1/real-saved-job-demands", false));
            }
        } catch (Exception e) {
            // Fallback for any parse failure: code 0 and the fixed Persian text.
            owner.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات",
                    "/resume/v1/real-saved-job-demands", false));
        }
    }
}
