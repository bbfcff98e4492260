/*
 * Maps the reply from the marked-advertise endpoint into a result for the shared ApiClient. Error
 * objects go to sendErrorResponse and then logError, tagged with this endpoint path. Each reply is
 * logged, and the code is read from "status". Exactly 200 forwards the full JSON object as
 * success. Any other status forwards the server's "message" as failure. A reply that cannot be
 * read in this way gives code 0 with a fixed text.
 */
package app.api;

import android.os.Looper;

import org.json.JSONObject;

import listener.JsonResponseListener;
import views.ViewInflater;
import u2.a_2;
import helpers.UrlBuilder;

public final class MarkedAdvertiseRequest implements JsonResponseListener {
    public final ApiClient request;

    public MarkedAdvertiseRequest(ApiClient apiClient) {
        this.request = apiClient;
    }

    @Override
    public final void onError(a_2 requestBuilder) {
        this.request.sendErrorResponse(requestBuilder, "/employment-advertise/v1/marked-advertise");
        this.request.logError(requestBuilder);
    }

    @Override
    public final void onResponse(JSONObject response) {
        StringBuilder objectMessage = UrlBuilder.create("onResponse object : ");
        String objectTag = this.request.currentRequestName;
        androidx.fragment.app.h1_2.l(response, objectMessage, objectTag);
        StringBuilder threadMessage = UrlBuilder.create("onResponse isMainThread : ");
        String threadTag = this.request.currentRequestName;
        ViewInflater.appendAndLog(Looper.myLooper() == Looper.getMainLooper(), threadMessage, threadTag);
        try {
            // This endpoint reports its code under "status", not "statusCode".
            int statusCode = response.getInt("status");
            // Only 200 is success here; 201 would go to the failure branch.
            if (statusCode == 200) {
                this.request.resultCallback.onResult(ApiClient.buildResponse(statusCode, response, "/employment-advertise/v1/marked-advertise", true));
                return;
            }
            // If "message" is missing, getString throws and the catch reports code 0 instead of
            // this status.
            this.request.resultCallback.onResult(ApiClient.buildResponse(statusCode, response.getString("message"), "/employment-advertise/v1/marked-advertise", false));
        } catch (Exception e) {
            // Reached on a missing or mistyped "status" or "message".
            this.request.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/employment-advertise/v1/marked-advertise", false));
        }
    }
}
