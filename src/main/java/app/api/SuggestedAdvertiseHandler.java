package app.api;

import android.os.Looper;

import org.json.JSONObject;

import helpers.UrlBuilder;
import views.ViewInflater;
import u2.a_2;
import listener.JsonResponseListener;

/**
 * Turns each suggested-advertise response into a result for the owner's callback, tagged with this
 * endpoint path.
 */
public final class SuggestedAdvertiseHandler implements JsonResponseListener {
    public final ApiClient owner;

    public SuggestedAdvertiseHandler(ApiClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(a_2 requestBuilder) {
        owner.sendErrorResponse(requestBuilder,
                "/employment-advertise/v1/suggested-advertise");
        owner.logError(requestBuilder);
    }

    @Override
    public final void onResponse(JSONObject object) {
        androidx.fragment.app.h1_2.l(object, UrlBuilder.newBuilder("onResponse object : "), owner.currentRequestName);
        ViewInflater.appendAndLog(Looper.myLooper() == Looper.getMainLooper(),
                UrlBuilder.newBuilder("onResponse isMainThread : "), owner.currentRequestName);
        int status;

        try {
            // A missing or non-numeric "status" throws and goes to the catch.
            status = object.getInt("status");
            // Only 200 is success; any other code, 201 included, is reported as a failure.
            if (status == 200) {
                owner.resultCallback.onResult(ApiClient.buildResponse(status, object,
                        "/employment-advertise/v1/suggested-advertise", true));
            } else {
                String message = object.getString("message");
                owner.resultCallback.onResult(ApiClient.buildResponse(status, message,
                        "/employment-advertise/v1/suggested-advertise", false));
            }
        } catch (Exception e) {
            // Any exception in the try, including one thrown by the callback itself, produces this
            // status-0 result.
            owner.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات",
                    "/employment-advertise/v1/suggested-advertise", false));
        }
    }
}
