/*
 * Turns the reply of the ready-cooperate price request into one result for the shared ApiClient's
 * resultCallback. The integer "status" picks the branch: 200 or 201 passes the whole JSON on as
 * success, and any other code passes the "message" text as a failure. A missing or non-integer
 * field becomes status 0 with a fixed error text, and onError passes transport errors to the
 * client.
 */
package app.api;

import android.os.Looper;

import androidx.fragment.app.h1_2;

import org.json.JSONObject;

import listener.JsonResponseListener;
import logging.Logs;
import u2.a_2;
import helpers.UrlBuilder;

public final class GetPriceReadyCooperateCallback implements JsonResponseListener {
    public final ApiClient request;

    public GetPriceReadyCooperateCallback(ApiClient request) {
        this.request = request;
    }

    @Override
    public final void onResponse(JSONObject response) {
        h1_2.l(response, UrlBuilder.newBuilder("onResponse object : "), request.currentRequestName);

        Logs.appendAndLog(Looper.myLooper() == Looper.getMainLooper(), UrlBuilder.newBuilder("onResponse isMainThread : "), request.currentRequestName);

        try {
            int statusCode = response.getInt("status");
            if (statusCode == 200 || statusCode == 201) {
                request.resultCallback.onResult(ApiClient.buildResponse(statusCode, response, "/settings/v1/get-price-ready-cooperate", true));
            } else {
                // A failed reply lacking "message" throws here, so the catch reports status 0
                // rather than the server's code.
                String message = response.getString("message");
                request.resultCallback.onResult(ApiClient.buildResponse(statusCode, message, "/settings/v1/get-price-ready-cooperate", false));
            }
        } catch (Exception e) {
            request.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/settings/v1/get-price-ready-cooperate", false));
        }
    }

    @Override
    public final void onError(a_2 error) {
        request.sendErrorResponse(error, "/settings/v1/get-price-ready-cooperate");
        request.logError(error);
    }
}
