/*
 * Hands the reply to the legal_personnel call to the owning ApiClient's resultCallback as one
 * result. The body and the main-thread check are logged first; then the "status" key decides: 200
 * or 201 forwards the whole JSON as a success, and any other code forwards the body's "message" as
 * a failure.
 */
package app.api;

import android.os.Looper;

import listener.JsonResponseListener;
import helpers.UrlBuilder;
import views.ViewInflater;
import u2.a_2;

import org.json.JSONObject;

public final class LegalPersonnelRequest implements JsonResponseListener {

    public final ApiClient parent;

    public LegalPersonnelRequest(ApiClient client) {
        this.parent = client;
    }

    @Override // callbacks.JsonResponseListener
    public final void onError(a_2 requestBuilder) {
        // On failure the shared client handles it through handleHttpError, tagged with this
        // endpoint path, and then logError.
        this.parent.handleHttpError(requestBuilder, "/resume/v1/legal_personnel");
        this.parent.logError(requestBuilder);
    }

    @Override // callbacks.JsonResponseListener
    public final void onResponse(JSONObject response) {
        String tag = this.parent.currentRequestName;
        androidx.fragment.app.h1_2.l(response, UrlBuilder.create("onResponse object : "), tag);
        String threadTag = this.parent.currentRequestName;
        StringBuilder builder = UrlBuilder.create("onResponse isMainThread : ");
        // True only when the current thread's looper is the main looper; a thread with no looper
        // yields null and so false.
        ViewInflater.appendAndLog(Looper.myLooper() == Looper.getMainLooper(), builder, threadTag);
        try {
            int status = response.getInt("status");
            // For example {"status":404,"message":"x"} misses both codes and is reported as a
            // failure with 404 and "x".
            if (status == 200 || status == 201) {
                this.parent.resultCallback.onResult(ApiClient.buildResponse(status, response, "/resume/v1/legal_personnel", true));
                return;
            }
            this.parent.resultCallback.onResult(ApiClient.buildResponse(status, response.getString("message"), "/resume/v1/legal_personnel", false));
        } catch (Exception e) {
            // A missing key or any other exception in the try block produces a status 0 result
            // with a fixed message.
            this.parent.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/resume/v1/legal_personnel", false));
        }
    }
}
