/*
 * Reports the outcome of the legal-edit-personnel call to the owning ApiClient's resultCallback.
 * It logs the body and whether it runs on the main looper, then reads the "status" key: both 200
 * and 201 count as success and pass the full JSON on, while other codes pass the body's "message"
 * on as a failure.
 */
package app.api;

import android.os.Looper;

import listener.JsonResponseListener;
import helpers.UrlBuilder;
import views.ViewInflater;
import u2.a_2;

import org.json.JSONObject;

public final class LegalEditPersonnelRequest implements JsonResponseListener {

    public final ApiClient parent;

    public LegalEditPersonnelRequest(ApiClient client) {
        this.parent = client;
    }

    @Override // callbacks.JsonResponseListener
    public final void onError(a_2 requestBuilder) {
        // Failures are delegated to the shared client's handleHttpError with this endpoint path,
        // then logged through logError.
        this.parent.handleHttpError(requestBuilder, "/resume/v1/legal-edit-personnel/");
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
            // 201 is accepted alongside 200, so a body like {"status":201} is reported as a
            // success rather than falling through to the "message" lookup.
            if (status == 200 || status == 201) {
                this.parent.resultCallback.onResult(ApiClient.buildResponse(status, response, "/resume/v1/legal-edit-personnel/", true));
                // Stops here so the failure branch below does not also fire.
                return;
            }
            this.parent.resultCallback.onResult(ApiClient.buildResponse(status, response.getString("message"), "/resume/v1/legal-edit-personnel/", false));
        } catch (Exception e) {
            // Covers a missing "status" or "message" key and any other exception thrown in the try
            // block, reporting status 0 with a fixed error text.
            this.parent.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/resume/v1/legal-edit-personnel/", false));
        }
    }
}
