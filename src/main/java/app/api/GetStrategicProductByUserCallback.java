/*
 * Turns the reply of the strategic-product lookup into one result for the shared ApiClient's
 * resultCallback. After logging the reply and the calling thread, it reads the integer
 * "statusCode": only 200 passes the whole JSON on as success, and any other code passes the
 * "message" text as a failure. A missing or non-integer field becomes status 0 with a fixed error
 * text, and onError passes transport errors to the client.
 */
package app.api;

import android.os.Looper;

import androidx.fragment.app.h1_2;

import org.json.JSONObject;

import listener.JsonResponseListener;
import logging.Logs;
import u2.a_2;
import helpers.UrlBuilder;

public final class GetStrategicProductByUserCallback implements JsonResponseListener {
    public final ApiClient request;

    public GetStrategicProductByUserCallback(ApiClient request) {
        this.request = request;
    }

    @Override
    public final void onResponse(JSONObject response) {
        h1_2.l(response, UrlBuilder.newBuilder("onResponse object : "), request.currentRequestName);

        Logs.appendAndLog(Looper.myLooper() == Looper.getMainLooper(), UrlBuilder.newBuilder("onResponse isMainThread : "), request.currentRequestName);

        try {
            // This reply carries its code under "statusCode". A reply that has only "status"
            // throws here and is reported as status 0.
            int statusCode = response.getInt("statusCode");
            if (statusCode == 200) {
                request.resultCallback.onResult(ApiClient.buildResponse(statusCode, response, "/v1/manage-strategic-products/get-a-strategic-product-with-id-by-user/", true));
            } else {
                String msg = response.getString("message");
                request.resultCallback.onResult(ApiClient.buildResponse(statusCode, msg, "/v1/manage-strategic-products/get-a-strategic-product-with-id-by-user/", false));
            }
        } catch (Exception e) {
            request.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/v1/manage-strategic-products/get-a-strategic-product-with-id-by-user/", false));
        }
    }

    @Override
    public final void onError(a_2 error) {
        request.sendErrorResponse(error, "/v1/manage-strategic-products/get-a-strategic-product-with-id-by-user/");
        request.logError(error);
    }

}
