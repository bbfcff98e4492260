/*
 * Hands the reply to the update-advertise call to the owning ApiClient's resultCallback as one
 * result. It logs the body and whether it runs on the main looper, then reads the "status" key:
 * 200 or 201 forwards the whole JSON as a success, and any other code forwards the body's
 * "message" text as a failure tagged with this endpoint path.
 */
package app.api;

import android.os.Looper;

import listener.JsonResponseListener;
import helpers.UrlBuilder;
import views.ViewInflater;
import u2.a_2;

import org.json.JSONObject;

public final class UpdateAdvertiseRequest implements JsonResponseListener {

    public final ApiClient parent;

    public UpdateAdvertiseRequest(ApiClient client) {
        this.parent = client;
    }

    @Override // callbacks.JsonResponseListener
    public final void onError(a_2 requestBuilder) {
        // Failures are passed to the shared client, first handleHttpError with this endpoint path,
        // then logError.
        this.parent.handleHttpError(requestBuilder, "/employment-advertise/v1/update-advertise/");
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
            // Both 200 and 201 succeed; a body like {"status":422,"message":"x"} instead becomes a
            // failure with 422 and "x".
            if (status == 200 || status == 201) {
                this.parent.resultCallback.onResult(ApiClient.buildResponse(status, response, "/employment-advertise/v1/update-advertise/", true));
                // The early return keeps the failure branch from also reporting.
                return;
            }
            this.parent.resultCallback.onResult(ApiClient.buildResponse(status, response.getString("message"), "/employment-advertise/v1/update-advertise/", false));
        } catch (Exception e) {
            // Reached when "status" or "message" is missing or any other exception is thrown in
            // the try block; the result carries status 0 and a fixed error text.
            this.parent.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/employment-advertise/v1/update-advertise/", false));
        }
    }
}
