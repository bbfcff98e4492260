/*
 * Handles the "/v1/invoices/dos" endpoint for the owning ApiClient. Every parsed body is logged
 * with the owner's currentRequestName and a main-thread check, then judged by its "statusCode".
 * Code 200 delivers the whole object as success; any other code delivers the "message" string as
 * failure. Transport errors go to sendErrorResponse and then to logError.
 */
package app.api;

import android.os.Looper;

import org.json.JSONObject;

import helpers.UrlBuilder;
import views.ViewInflater;
import u2.a_2;
import listener.JsonResponseListener;

public final class InvoicesDosHandler implements JsonResponseListener {
    public final ApiClient owner;

    public InvoicesDosHandler(ApiClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(a_2 requestBuilder) {
        owner.sendErrorResponse(requestBuilder, "/v1/invoices/dos");
        owner.logError(requestBuilder);
    }

    @Override
    public final void onResponse(JSONObject object) {
        androidx.fragment.app.h1_2.l(object, UrlBuilder.newBuilder("onResponse object : "), owner.currentRequestName);
        // The isMainThread flag is true only when the callback arrives on the main looper.
        ViewInflater.appendAndLog(Looper.myLooper() == Looper.getMainLooper(),
                UrlBuilder.newBuilder("onResponse isMainThread : "), owner.currentRequestName);
        int status;

        try {
            // The field is "statusCode"; a missing or non-numeric value leads to the status-0
            // result below.
            status = object.getInt("statusCode");
            if (status == 200) {
                owner.resultCallback.onResult(ApiClient.buildResponse(status, object,
                        "/v1/invoices/dos", true));
            } else {
                // Without a "message" key this throws, and the catch reports code 0 instead of the
                // server's status.
                String message = object.getString("message");
                owner.resultCallback.onResult(ApiClient.buildResponse(status, message,
                        "/v1/invoices/dos", false));
            }
        } catch (Exception e) {
            // The fixed Persian error text is the payload for every parse failure on this
            // endpoint.
            owner.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات",
                    "/v1/invoices/dos", false));
        }
    }
}
