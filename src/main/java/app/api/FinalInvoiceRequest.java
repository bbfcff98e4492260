/*
 * Turns the reply to the final-invoice call into one result for the owning ApiClient's
 * resultCallback. onResponse first logs the body and whether it runs on the main looper, then
 * reads "statusCode": 200 forwards the whole JSON as a success, while any other code forwards the
 * body's "message" text as a failure under the same endpoint path.
 */
package app.api;

import android.os.Looper;

import listener.JsonResponseListener;
import helpers.UrlBuilder;
import views.ViewInflater;
import u2.a_2;

import org.json.JSONObject;

public final class FinalInvoiceRequest implements JsonResponseListener {

    public final ApiClient parent;

    public FinalInvoiceRequest(ApiClient client) {
        this.parent = client;
    }

    @Override // callbacks.JsonResponseListener
    public final void onError(a_2 requestBuilder) {
        // Failures reaching this listener go to the shared client, first to handleHttpError tagged
        // with this endpoint path, then to logError.
        this.parent.handleHttpError(requestBuilder, "/v1/invoices/final/");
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
            // Only 200 is a success here; a body such as {"statusCode":201,"message":"x"} is
            // reported as a failure carrying 201 and "x".
            if (status == 200) {
                this.parent.resultCallback.onResult(ApiClient.buildResponse(status, response, "/v1/invoices/final/", true));
                // Returning here keeps the failure report below from also being sent.
                return;
            }
            this.parent.resultCallback.onResult(ApiClient.buildResponse(status, response.getString("message"), "/v1/invoices/final/", false));
        } catch (Exception e) {
            // A missing "statusCode" or "message" key, or any other exception raised in the try
            // block, is reported as status 0 with a fixed error text.
            this.parent.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/v1/invoices/final/", false));
        }
    }
}
