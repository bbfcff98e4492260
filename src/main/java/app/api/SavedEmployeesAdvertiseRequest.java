/*
 * Converts the reply to the saved-employees-advertise call into a single result for the owning
 * ApiClient's resultCallback. It logs the body and whether it runs on the main looper, then
 * inspects the "status" key: 200 or 201 forwards the full JSON as a success, while any other code
 * forwards the body's "message" text as a failure tagged with this endpoint path.
 */
package app.api;

import android.os.Looper;

import listener.JsonResponseListener;
import helpers.UrlBuilder;
import views.ViewInflater;
import u2.a_2;

import org.json.JSONObject;

public final class SavedEmployeesAdvertiseRequest implements JsonResponseListener {

    public final ApiClient parent;

    public SavedEmployeesAdvertiseRequest(ApiClient client) {
        this.parent = client;
    }

    @Override // callbacks.JsonResponseListener
    public final void onError(a_2 requestBuilder) {
        // Failures go through the shared client's handleHttpError, tagged with this endpoint path,
        // and then logError.
        this.parent.handleHttpError(requestBuilder, "/employment-advertise/v1/saved-employees-advertise");
        this.parent.logError(requestBuilder);
    }

    @Override // callbacks.JsonResponseListener
    public final void onResponse(JSONObject response) {
        String tag = this.parent.currentRequestName;
        androidx.fragment.app.h1_2.l(response, UrlBuilder.create("onResponse object : "), tag);
        String threadTag = this.parent.currentRequestName;
        StringBuilder builder = UrlBuilder.create("onResponse isMainThread : ");
        // Looper.myLooper() returns null on a thread with no looper, so the flag is false there as
        // well as on any non-main looper thread.
        ViewInflater.appendAndLog(Looper.myLooper() == Looper.getMainLooper(), builder, threadTag);
        try {
            int status = response.getInt("status");
            // A body like {"status":400,"message":"x"} fails this test and is reported as a
            // failure with 400 and "x".
            if (status == 200 || status == 201) {
                this.parent.resultCallback.onResult(ApiClient.buildResponse(status, response, "/employment-advertise/v1/saved-employees-advertise", true));
                return;
            }
            this.parent.resultCallback.onResult(ApiClient.buildResponse(status, response.getString("message"), "/employment-advertise/v1/saved-employees-advertise", false));
        } catch (Exception e) {
            // Any exception in the try block, such as a missing "status" or "message" key, yields
            // a status 0 result with a fixed message.
            this.parent.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/employment-advertise/v1/saved-employees-advertise", false));
        }
    }
}
