/*
 * Turns the reply of the login account-list request into one result for the shared ApiClient's
 * resultCallback. After logging, it reads the integer "status": 200 passes the whole JSON on as
 * success, and any other code passes the "result" text as a failure. A missing or non-integer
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

public final class ListAccountsForLoginCallback implements JsonResponseListener {
    public final ApiClient request;

    public ListAccountsForLoginCallback(ApiClient request) {
        this.request = request;
    }

    @Override
    public final void onResponse(JSONObject response) {
        h1_2.l(response, UrlBuilder.newBuilder("onResponse object : "), request.currentRequestName);

        Logs.appendAndLog(Looper.myLooper() == Looper.getMainLooper(), UrlBuilder.newBuilder("onResponse isMainThread : "), request.currentRequestName);

        try {
            int statusCode = response.getInt("status");
            if (statusCode == 200) {
                request.resultCallback.onResult(ApiClient.buildResponse(statusCode, response, "/accounts/v1/list-account-for-login", true));
            } else {
                // The failure text comes from "result" here, not "message". If that field is
                // absent, the catch reports status 0.
                String message = response.getString("result");
                request.resultCallback.onResult(ApiClient.buildResponse(statusCode, message, "/accounts/v1/list-account-for-login", false));
            }
        } catch (Exception e) {
            request.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/accounts/v1/list-account-for-login", false));
        }
    }

    @Override
    public final void onError(a_2 error) {
        request.sendErrorResponse(error, "/accounts/v1/list-account-for-login");
        request.logError(error);
    }

}
