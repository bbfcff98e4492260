/*
 * Turns the reply to the get-price-hiring-colleague request into one result for the owning
 * ApiClient's resultCallback, after logging the body and the calling thread. Both 200 and 201
 * count as success and pass the whole JSON object. Other statuses pass the body's "message" string
 * as failure. Any exception during parsing or delivery ends in a status 0 failure with a fixed
 * error text.
 */
package app.api;

import android.os.Looper;

import androidx.fragment.app.h1_2;
import helpers.UrlBuilder;
import listener.JsonResponseListener;
import org.json.JSONObject;
import u2.a_2;
import views.ViewInflater;

public final class GetPriceHiringColleagueCallback implements JsonResponseListener {

    public final ApiClient owner;

    public GetPriceHiringColleagueCallback(ApiClient apiClient) {
        owner = apiClient;
    }

    @Override
    public final void onError(a_2 error) {
        owner.sendErrorResponse(error, "/settings/v1/get-price-hiring-colleague");
        owner.logError(error);
    }

    @Override
    public final void onResponse(JSONObject response) {
        // Debug logging of the response and the calling thread
        String tag = owner.currentRequestName;
        h1_2.l(response, UrlBuilder.startWith("onResponse object : "), tag);
        boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
        ViewInflater.appendAndLog(isMainThread, UrlBuilder.startWith("onResponse isMainThread : "), owner.currentRequestName);
        try {
            int status = response.getInt("status");
            // For example, status 201 takes this branch, while 204 goes to the failure branch
            // below.
            if (status == 200 || status == 201) {
                owner.resultCallback.onResult(
                        ApiClient.buildResponse(status, response, "/settings/v1/get-price-hiring-colleague", true)
                );
            } else {
                // This endpoint's error text is read from "message", not "result"; a reply lacking
                // it ends in the catch with status 0.
                String message = response.getString("message");
                owner.resultCallback.onResult(
                        ApiClient.buildResponse(status, message, "/settings/v1/get-price-hiring-colleague", false)
                );
            }
        } catch (Exception e) {
            owner.resultCallback.onResult(
                    ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/settings/v1/get-price-hiring-colleague", false)
            );
        }
    }
}
