/*
 * Handles the "/v9/home" endpoint for the owning ApiClient. Each parsed body is first logged under
 * the owner's currentRequestName, together with whether the callback runs on the main thread. It
 * is then judged by "statusCode": 200 is success with the whole object, and anything else is
 * failure with the "message" string. Transport errors go to sendErrorResponse, then logError.
 */
package app.api;

import android.os.Looper;

import org.json.JSONObject;

import helpers.UrlBuilder;
import views.ViewInflater;
import u2.a_2;
import listener.JsonResponseListener;

public final class HomeHandler implements JsonResponseListener {
    public final ApiClient owner;

    public HomeHandler(ApiClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(a_2 requestBuilder) {
        owner.sendErrorResponse(requestBuilder, "/v9/home");
        owner.logError(requestBuilder);
    }

    @Override
    public final void onResponse(JSONObject object) {
        // Logging happens before parsing, so every body is logged, including failures and
        // malformed ones.
        androidx.fragment.app.h1_2.l(object, UrlBuilder.newBuilder("onResponse object : "), owner.currentRequestName);
        // Looper.myLooper() equals the main looper only when this callback runs on the UI thread;
        // that boolean is appended to the log line.
        ViewInflater.appendAndLog(Looper.myLooper() == Looper.getMainLooper(),
                UrlBuilder.newBuilder("onResponse isMainThread : "), owner.currentRequestName);
        int status;

        try {
            // The key here is "statusCode"; a body keyed "status" falls into the catch.
            status = object.getInt("statusCode");
            if (status == 200) {
                owner.resultCallback.onResult(ApiClient.buildResponse(status, object, "/v9/home",
                        true));
            } else {
                // A non-200 body without "message" throws, so it is reported as status 0 rather
                // than its own code.
                String message = object.getString("message");
                owner.resultCallback.onResult(ApiClient.buildResponse(status, message, "/v9/home",
                        false));
            }
        } catch (Exception e) {
            owner.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات",
                    "/v9/home", false));
        }
    }
}
