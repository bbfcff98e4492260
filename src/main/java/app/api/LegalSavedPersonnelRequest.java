/*
 * Reports the outcome of the legal-saved-personnel call to the owning ApiClient's resultCallback.
 * It logs the body and whether the callback runs on the main looper, then reads the "status" key:
 * 200 and 201 send the full JSON as a success, and any other value sends the body's "message" text
 * as a failure under this endpoint path.
 */
package app.api;

import android.os.Looper;

import listener.JsonResponseListener;
import helpers.UrlBuilder;
import views.ViewInflater;
import u2.a_2;

import org.json.JSONObject;

public final class LegalSavedPersonnelRequest implements JsonResponseListener {

    public final ApiClient parent;

    public LegalSavedPersonnelRequest(ApiClient client) {
        this.parent = client;
    }

    @Override // callbacks.JsonResponseListener
    public final void onError(a_2 requestBuilder) {
        // Failures go to the shared client, first handleHttpError with this endpoint path, then
        // logError.
        this.parent.handleHttpError(requestBuilder, "/resume/v1/legal-saved-personnel");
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
            // Both 200 and 201 are treated alike here; only the body, not the code, tells them
            // apart for the consumer, since the code is also passed through.
            if (status == 200 || status == 201) {
                this.parent.resultCallback.onResult(ApiClient.buildResponse(status, response, "/resume/v1/legal-saved-personnel", true));
                // The early return keeps a single result per reply.
                return;
            }
            this.parent.resultCallback.onResult(ApiClient.buildResponse(status, response.getString("message"), "/resume/v1/legal-saved-personnel", false));
        } catch (Exception e) {
            // Reached if "status" or "message" is missing or any other exception is raised in the
            // try block; reports status 0 with a fixed error text.
            this.parent.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/resume/v1/legal-saved-personnel", false));
        }
    }
}
