/*
 * Passes the reply to the list-invitation call to the owning ApiClient's resultCallback. After
 * logging the body and the main-looper check, it reads the "status" key and treats only 201 as
 * success, sending the whole JSON on; any other code, including 200, sends the body's "message" as
 * a failure.
 */
package app.api;

import android.os.Looper;

import listener.JsonResponseListener;
import helpers.UrlBuilder;
import views.ViewInflater;
import u2.a_2;

import org.json.JSONObject;

public final class ListInvitationRequest implements JsonResponseListener {

    public final ApiClient parent;

    public ListInvitationRequest(ApiClient client) {
        this.parent = client;
    }

    @Override // callbacks.JsonResponseListener
    public final void onError(a_2 requestBuilder) {
        // Failures are passed to the shared client's handleHttpError with this endpoint path and
        // then to logError.
        this.parent.handleHttpError(requestBuilder, "/accounts/v1/list-invitation");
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
            // Unlike a plain 200 check, a body such as {"status":200,"message":"x"} ends up as a
            // failure carrying 200 and "x".
            if (status == 201) {
                this.parent.resultCallback.onResult(ApiClient.buildResponse(status, response, "/accounts/v1/list-invitation", true));
                // Returning prevents the failure result below from also being delivered.
                return;
            }
            this.parent.resultCallback.onResult(ApiClient.buildResponse(status, response.getString("message"), "/accounts/v1/list-invitation", false));
        } catch (Exception e) {
            // Covers a missing "status" or "message" key and any other exception in the try block,
            // giving status 0 and a fixed error text.
            this.parent.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/accounts/v1/list-invitation", false));
        }
    }
}
