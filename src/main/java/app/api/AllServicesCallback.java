/*
 * Turns the all-services reply into one result for the shared ApiClient's resultCallback.
 * onResponse logs the reply, reads the integer "status" and treats only 200 as success, passing
 * the whole JSON on; any other code passes the "message" text instead. A parse failure becomes
 * status 0 with a fixed error text, and onError hands transport errors to the client.
 */
package app.api;

import android.os.Looper;

import androidx.fragment.app.h1_2;

import org.json.JSONObject;

import listener.JsonResponseListener;
import logging.Logs;
import u2.a_2;
import helpers.UrlBuilder;

public final class AllServicesCallback implements JsonResponseListener {
    public final ApiClient request;

    public AllServicesCallback(ApiClient request) {
        this.request = request;
    }

    @Override
    public final void onResponse(JSONObject response) {
        h1_2.l(response, UrlBuilder.newBuilder("onResponse object : "), request.currentRequestName);

        Logs.appendAndLog(Looper.myLooper() == Looper.getMainLooper(), UrlBuilder.newBuilder("onResponse isMainThread : "), request.currentRequestName);

        try {
            int statusCode = response.getInt("status");
            if (statusCode == 200) {
                request.resultCallback.onResult(ApiClient.buildResponse(statusCode, response, "/examplecoServices/v1/all-exampleco-service", true));
            } else {
                // A failed reply without "message" throws here, so the catch reports status 0
                // instead of the server's code.
                String message = response.getString("message");
                request.resultCallback.onResult(ApiClient.buildResponse(statusCode, message, "/examplecoServices/v1/all-exampleco-service", false));
            }
        } catch (Exception e) {
            request.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/examplecoServices/v1/all-exampleco-service", false));
        }
    }

    @Override
    public final void onError(a_2 error) {
        request.sendErrorResponse(error, "/examplecoServices/v1/all-exampleco-service");
        request.logError(error);
    }
}
