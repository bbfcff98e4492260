/*
 * Converts the reply to the total-alarm invoice call into a result for the owning ApiClient's
 * resultCallback, without the body and thread logging the other handlers do. The "statusCode" key
 * decides: 200 forwards the whole JSON as a success, and any other code forwards the body's
 * "message" as a failure.
 */
package app.api;

import org.json.JSONObject;

import listener.JsonResponseListener;
import u2.a_2;

public final class TotalAlarmInvoiceRequest implements JsonResponseListener {

    public final ApiClient parent;

    public TotalAlarmInvoiceRequest(ApiClient client) {
        this.parent = client;
    }

    @Override // callbacks.JsonResponseListener
    public final void onError(a_2 requestBuilder) {
        // Failures go to the shared client's handleHttpError with this endpoint path, then to
        // logError.
        this.parent.handleHttpError(requestBuilder, "/v1/invoices/total/alarm");
        this.parent.logError(requestBuilder);
    }

    @Override // callbacks.JsonResponseListener
    public final void onResponse(JSONObject response) {
        try {
            int status = response.getInt("statusCode");
            // For example {"statusCode":201,"message":"x"} is reported as a failure carrying 201
            // and "x".
            if (status == 200) {
                this.parent.resultCallback.onResult(ApiClient.buildResponse(status, response, "/v1/invoices/total/alarm", true));
                return;
            }
            this.parent.resultCallback.onResult(ApiClient.buildResponse(status, response.getString("message"), "/v1/invoices/total/alarm", false));
        } catch (Exception e) {
            // Any exception in the try block, such as a missing key, reports status 0 with a fixed
            // error text.
            this.parent.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/v1/invoices/total/alarm", false));
        }
    }
}
