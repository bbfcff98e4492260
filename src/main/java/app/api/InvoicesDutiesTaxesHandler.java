/*
 * Handles the "/v1/invoices/duties/taxes" endpoint for the owning ApiClient. Each parsed body is
 * logged with the owner's currentRequestName and whether it arrived on the main thread. It is then
 * classified by "statusCode": 200 passes the whole object as success, and any other code passes
 * the "message" string as failure. Network errors go to sendErrorResponse, then logError, under
 * the same path.
 */
package app.api;

import android.os.Looper;

import org.json.JSONObject;

import helpers.UrlBuilder;
import views.ViewInflater;
import u2.a_2;
import listener.JsonResponseListener;

public final class InvoicesDutiesTaxesHandler implements JsonResponseListener {
    public final ApiClient owner;

    public InvoicesDutiesTaxesHandler(ApiClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(a_2 requestBuilder) {
        owner.sendErrorResponse(requestBuilder, "/v1/invoices/duties/taxes");
        owner.logError(requestBuilder);
    }

    @Override
    public final void onResponse(JSONObject object) {
        // Logging comes before the try, so it covers bodies that later fail to parse.
        androidx.fragment.app.h1_2.l(object, UrlBuilder.newBuilder("onResponse object : "), owner.currentRequestName);
        // Records whether the callback thread is the main looper; the handler itself does no
        // thread switching.
        ViewInflater.appendAndLog(Looper.myLooper() == Looper.getMainLooper(),
                UrlBuilder.newBuilder("onResponse isMainThread : "), owner.currentRequestName);
        int status;

        try {
            status = object.getInt("statusCode");
            if (status == 200) {
                owner.resultCallback.onResult(ApiClient.buildResponse(status, object,
                        "/v1/invoices/duties/taxes", true));
            } else {
                // A non-200 body must carry "message"; otherwise the catch turns the result into
                // status 0.
                String message = object.getString("message");
                owner.resultCallback.onResult(ApiClient.buildResponse(status, message,
                        "/v1/invoices/duties/taxes", false));
            }
        } catch (Exception e) {
            // Reached on a missing "statusCode" or "message", with the fixed Persian error text.
            owner.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات",
                    "/v1/invoices/duties/taxes", false));
        }
    }
}
