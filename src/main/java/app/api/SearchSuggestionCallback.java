/*
 * Turns the reply to the search-suggestion request into one result for the owning ApiClient's
 * resultCallback, after logging the body and whether it arrived on the main thread. The status is
 * read from "statusCode". 200 passes the whole JSON object as success, and other codes pass the
 * body's "message" string as failure. Any exception inside the try, including one from the
 * callback, yields status 0 with a fixed error text.
 */
package app.api;

import android.os.Looper;

import androidx.fragment.app.h1_2;
import helpers.UrlBuilder;
import listener.JsonResponseListener;
import org.json.JSONObject;
import u2.a_2;
import views.ViewInflater;

public final class SearchSuggestionCallback implements JsonResponseListener {

    public final ApiClient owner;

    public SearchSuggestionCallback(ApiClient apiClient) {
        owner = apiClient;
    }

    @Override
    public final void onError(a_2 error) {
        owner.sendErrorResponse(error, "/v3/manage-search/search-suggestion");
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
            // Reads "statusCode" rather than "status"; if only "status" is present, getInt throws
            // and the catch reports status 0.
            int status = response.getInt("statusCode");
            if (status == 200) {
                owner.resultCallback.onResult(
                        ApiClient.buildResponse(status, response, "/v3/manage-search/search-suggestion", true)
                );
            } else {
                // Missing "message" throws here, so the server's code is replaced by 0 in the
                // catch.
                String message = response.getString("message");
                owner.resultCallback.onResult(
                        ApiClient.buildResponse(status, message, "/v3/manage-search/search-suggestion", false)
                );
            }
        } catch (Exception e) {
            owner.resultCallback.onResult(
                    ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/v3/manage-search/search-suggestion", false)
            );
        }
    }
}
