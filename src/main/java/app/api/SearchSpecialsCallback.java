/*
 * Turns the reply to the search-specials request into one result for the owning ApiClient's
 * resultCallback, logging the body and the calling thread first. The status comes from
 * "statusCode". 200 is success with the whole JSON object, and any other code is failure with the
 * body's "message" string. A missing field, or any exception thrown inside the try, yields status
 * 0 with a fixed error text.
 */
package app.api;

import android.os.Looper;

import androidx.fragment.app.h1_2;
import helpers.UrlBuilder;
import listener.JsonResponseListener;
import org.json.JSONObject;
import u2.a_2;
import views.ViewInflater;

public final class SearchSpecialsCallback implements JsonResponseListener {

    public final ApiClient owner;

    public SearchSpecialsCallback(ApiClient apiClient) {
        owner = apiClient;
    }

    @Override
    public final void onError(a_2 error) {
        owner.sendErrorResponse(error, "/v2/manage-search/search-specials");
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
            // The key is "statusCode", not "status"; a reply without it throws into the catch,
            // giving status 0.
            int status = response.getInt("statusCode");
            if (status == 200) {
                owner.resultCallback.onResult(
                        ApiClient.buildResponse(status, response, "/v2/manage-search/search-specials", true)
                );
            } else {
                // A failure reply without "message" also ends in the catch with status 0.
                String message = response.getString("message");
                owner.resultCallback.onResult(
                        ApiClient.buildResponse(status, message, "/v2/manage-search/search-specials", false)
                );
            }
        } catch (Exception e) {
            owner.resultCallback.onResult(
                    ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/v2/manage-search/search-specials", false)
            );
        }
    }
}
