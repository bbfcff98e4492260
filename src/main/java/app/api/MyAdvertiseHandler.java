/*
 * Handles the "/employment-advertise/v1/my-advertise" endpoint for the owning ApiClient. Each
 * parsed body is logged under the owner's currentRequestName with a main-thread flag, then judged
 * by its "status" field. Status 200 delivers the whole object as success; any other status
 * delivers the "message" string as failure. Transport errors are reported through
 * sendErrorResponse and then logged with logError.
 */
package app.api;

import android.os.Looper;

import org.json.JSONObject;

import helpers.UrlBuilder;
import views.ViewInflater;
import u2.a_2;
import listener.JsonResponseListener;

public final class MyAdvertiseHandler implements JsonResponseListener {
    public final ApiClient owner;

    public MyAdvertiseHandler(ApiClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(a_2 requestBuilder) {
        owner.sendErrorResponse(requestBuilder, "/employment-advertise/v1/my-advertise");
        owner.logError(requestBuilder);
    }

    @Override
    public final void onResponse(JSONObject object) {
        // Logging is unconditional and comes before parsing, so failed and malformed bodies are
        // logged too.
        androidx.fragment.app.h1_2.l(object, UrlBuilder.newBuilder("onResponse object : "), owner.currentRequestName);
        // True only when the callback executes on the main looper; the result is still delivered
        // on whatever thread this is.
        ViewInflater.appendAndLog(Looper.myLooper() == Looper.getMainLooper(),
                UrlBuilder.newBuilder("onResponse isMainThread : "), owner.currentRequestName);
        int status;

        try {
            // A missing or non-integer "status" sends control to the catch and a status-0 result.
            status = object.getInt("status");
            if (status == 200) {
                owner.resultCallback.onResult(ApiClient.buildResponse(status, object,
                        "/employment-advertise/v1/my-advertise", true));
            } else {
                // A failure body without "message" also ends in the catch, so its real status is
                // lost.
                String message = object.getString("message");
                owner.resultCallback.onResult(ApiClient.buildResponse(status, message,
                        "/employment-advertise/v1/my-advertise", false));
            }
        } catch (Exception e) {
            // Shared fallback for every parse failure on this endpoint: code 0 and the fixed
            // Persian text.
            owner.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات",
                    "/employment-advertise/v1/my-advertise", false));
        }
    }
}
