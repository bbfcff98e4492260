package app.api;

import android.os.Looper;

import util.UrlBuilder;

import helpers.ViewInflater;

import listener.JsonResponseListener;

import network.RequestBuilder;

import org.json.JSONObject;

public final class StrategicProductsCallback implements JsonResponseListener {
    public final ApiClient owner;

    public StrategicProductsCallback(ApiClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(JSONObject object) {
        androidx.fragment.app.h1_2.l(object, UrlBuilder.a("onResponse object : "), this.owner.currentRequestName);
        String tag = this.owner.currentRequestName;
        StringBuilder builder = UrlBuilder.a("onResponse isMainThread : ");
        // This is true only when running on the main Looper. A thread with no Looper gives null
        // here, so the result is false.
        boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
        ViewInflater.k(isMainThread, builder, tag);
        try {
            // Only 200 counts as success and passes the whole object on. Any other code forwards
            // just the message field.
            int statusCode = object.getInt("statusCode");
            String endpointPath = "/v1/manage-strategic-products/search-in-strategic-products-by-user";
            if (statusCode == 200) {
                this.owner.resultCallback.onResult(ApiClient.buildResponse(statusCode, object, endpointPath, true));
            } else {
                String message = object.getString("message");
                this.owner.resultCallback.onResult(ApiClient.buildResponse(statusCode, message, endpointPath, false));
            }
        } catch (Exception e) {
            // Reached when statusCode or message is absent or mistyped. It reports status 0 with a
            // fixed text, so the caller still receives a result.
            String errorMessage = "خطا در دریافت اطلاعات";
            this.owner.resultCallback.onResult(ApiClient.buildResponse(0, errorMessage, "/v1/manage-strategic-products/search-in-strategic-products-by-user", false));
        }
    }

    @Override
    public final void execute(RequestBuilder t) {
        this.owner.sendErrorResponse(t, "/v1/manage-strategic-products/search-in-strategic-products-by-user");
        this.owner.logError(t);
    }
}
