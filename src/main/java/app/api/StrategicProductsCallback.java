/*
 * Handles the strategic-products search endpoint's reply for an ApiClient. It first logs the raw
 * object, and whether it is running on the main looper, under the owner's currentRequestName. A
 * status of 200 is then reported as success with the full object, other codes as failure with the
 * "message" field, and any exception as code 0 with a fixed fallback message. onError forwards the
 * failure to sendErrorResponse before calling logError.
 */
package app.api;

import android.os.Looper;

import helpers.UrlBuilder;

import views.ViewInflater;

import listener.JsonResponseListener;

import u2.a_2;

import org.json.JSONObject;

public final class StrategicProductsCallback implements JsonResponseListener {
    public final ApiClient owner;

    public StrategicProductsCallback(ApiClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(JSONObject object) {
        androidx.fragment.app.h1_2.l(object, UrlBuilder.builderOf("onResponse object : "), this.owner.currentRequestName);
        String tag = this.owner.currentRequestName;
        StringBuilder builder = UrlBuilder.builderOf("onResponse isMainThread : ");
        // This is true only when the calling thread's looper is the main one. A thread with no
        // looper gets null from myLooper, so the result is false.
        boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
        ViewInflater.appendAndLog(isMainThread, builder, tag);
        try {
            int statusCode = object.getInt("statusCode");
            String endpointPath = "/v1/manage-strategic-products/search-in-strategic-products-by-user";
            if (statusCode == 200) {
                this.owner.resultCallback.onResult(ApiClient.buildResponse(statusCode, object, endpointPath, true));
            } else {
                String message = object.getString("message");
                this.owner.resultCallback.onResult(ApiClient.buildResponse(statusCode, message, endpointPath, false));
            }
        } catch (Exception e) {
            String errorMessage = "خطا در دریافت اطلاعات";
            this.owner.resultCallback.onResult(ApiClient.buildResponse(0, errorMessage, "/v1/manage-strategic-products/search-in-strategic-products-by-user", false));
        }
    }

    @Override
    public final void onError(a_2 t) {
        this.owner.sendErrorResponse(t, "/v1/manage-strategic-products/search-in-strategic-products-by-user");
        this.owner.logError(t);
    }
}
