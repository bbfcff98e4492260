/*
 * Reports the reply to the /v1/invoices/sod call to the owning ApiClient's resultCallback. It logs
 * the body and the main-looper check, then reads the "statusCode" key: 200 sends the full JSON on
 * as a success, and every other code sends the body's "message" text on as a failure tagged with
 * this endpoint path.
 */
package app.api;

import android.os.Looper;

import listener.JsonResponseListener;
import helpers.UrlBuilder;
import views.ViewInflater;
import u2.a_2;

import org.json.JSONObject;

public final class SodInvoiceRequest implements JsonResponseListener {

    public final ApiClient parent;

    public SodInvoiceRequest(ApiClient client) {
        this.parent = client;
    }

    @Override // callbacks.JsonResponseListener
    public final void onError(a_2 requestBuilder) {
        // Failures are handed to the shared client's handleHttpError with this endpoint path, then
        // logged by logError.
        this.parent.handleHttpError(requestBuilder, "/v1/invoices/sod");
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
            int status = response.getInt("statusCode");
            // Only 200 succeeds; for example {"statusCode":500,"message":"x"} becomes a failure
            // with 500 and "x".
            if (status == 200) {
                this.parent.resultCallback.onResult(ApiClient.buildResponse(status, response, "/v1/invoices/sod", true));
                // Returning stops the failure result from also being delivered.
                return;
            }
            this.parent.resultCallback.onResult(ApiClient.buildResponse(status, response.getString("message"), "/v1/invoices/sod", false));
        } catch (Exception e) {
            // A missing "statusCode" or "message" key or any other exception in the try block
            // yields status 0 with a fixed message.
            this.parent.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/v1/invoices/sod", false));
        }
    }
}
