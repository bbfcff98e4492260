/*
 * Hands the reply to the send-resume-advertise call to the owning ApiClient's resultCallback as a
 * single result. It logs the body and the main-looper check, then reads the "status" key: only 200
 * sends the whole JSON as a success, and any other code sends the body's "message" text as a
 * failure tagged with this endpoint path.
 */
package app.api;

import android.os.Looper;

import listener.JsonResponseListener;
import helpers.UrlBuilder;
import views.ViewInflater;
import u2.a_2;

import org.json.JSONObject;

public final class SendResumeAdvertiseRequest implements JsonResponseListener {

    public final ApiClient parent;

    public SendResumeAdvertiseRequest(ApiClient client) {
        this.parent = client;
    }

    @Override // callbacks.JsonResponseListener
    public final void onError(a_2 requestBuilder) {
        // Failures are passed to the shared client, first handleHttpError with this endpoint path,
        // then logError.
        this.parent.handleHttpError(requestBuilder, "/employment-advertise/v1/send-resume-advertise/");
        this.parent.logError(requestBuilder);
    }

    @Override // callbacks.JsonResponseListener
    public final void onResponse(JSONObject response) {
        String tag = this.parent.currentRequestName;
        androidx.fragment.app.h1_2.l(response, UrlBuilder.create("onResponse object : "), tag);
        String threadTag = this.parent.currentRequestName;
        StringBuilder builder = UrlBuilder.create("onResponse isMainThread : ");
        // True only on the main thread; a thread without a looper gives null from
        // Looper.myLooper() and so false.
        ViewInflater.appendAndLog(Looper.myLooper() == Looper.getMainLooper(), builder, threadTag);
        try {
            int status = response.getInt("status");
            // Only 200 counts; for example {"status":201,"message":"x"} is reported as a failure
            // with 201 and "x".
            if (status == 200) {
                this.parent.resultCallback.onResult(ApiClient.buildResponse(status, response, "/employment-advertise/v1/send-resume-advertise/", true));
                return;
            }
            this.parent.resultCallback.onResult(ApiClient.buildResponse(status, response.getString("message"), "/employment-advertise/v1/send-resume-advertise/", false));
        } catch (Exception e) {
            // Any exception in the try block, including a missing "status" or "message" key,
            // yields status 0 and a fixed error text.
            this.parent.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/employment-advertise/v1/send-resume-advertise/", false));
        }
    }
}
