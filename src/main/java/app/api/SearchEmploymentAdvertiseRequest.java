/*
 * Maps the reply from the employment-advertise search endpoint to a result for the shared
 * ApiClient. Errors are passed to sendErrorResponse and then logError. After logging the reply and
 * the main-looper check, it reads "status". Exactly 200 forwards the full object as success. Every
 * other value forwards the server's "message" as failure. A reply that cannot be read this way
 * ends as failure code 0.
 */
package app.api;

import android.os.Looper;

import org.json.JSONObject;

import listener.JsonResponseListener;
import views.ViewInflater;
import u2.a_2;
import helpers.UrlBuilder;

public final class SearchEmploymentAdvertiseRequest implements JsonResponseListener {
    public final ApiClient request;

    public SearchEmploymentAdvertiseRequest(ApiClient apiClient) {
        this.request = apiClient;
    }

    @Override
    public final void onError(a_2 requestBuilder) {
        this.request.sendErrorResponse(requestBuilder, "/employment-advertise/v1/search-employment-advertise");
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
            // The code is taken from "status". If it is absent, getInt throws and the catch
            // reports code 0.
            int statusCode = response.getInt("status");
            // Only 200 is success. 201 or any other value goes to the else branch.
            if (statusCode == 200) {
                this.request.resultCallback.onResult(ApiClient.buildResponse(statusCode, response, "/employment-advertise/v1/search-employment-advertise", true));
            } else {
                // getString here throws if "message" is missing, which also sends control to the
                // catch.
                this.request.resultCallback.onResult(ApiClient.buildResponse(statusCode, response.getString("message"), "/employment-advertise/v1/search-employment-advertise", false));
            }
        } catch (Exception e) {
            // Yields code 0 with the fixed error text for any exception in the try.
            this.request.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/employment-advertise/v1/search-employment-advertise", false));
        }
    }
}
