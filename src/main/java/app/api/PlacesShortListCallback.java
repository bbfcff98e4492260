/*
 * Turns the reply to the places short list request into one result for the owning ApiClient's
 * resultCallback, after logging the body and whether it arrived on the main thread. Status 200 is
 * success and carries the whole JSON object. Other statuses carry the body's "message" string as
 * failure. Any exception while reading the reply or delivering the result yields status 0 with a
 * fixed error text.
 */
package app.api;

import android.os.Looper;

import androidx.fragment.app.h1_2;
import helpers.UrlBuilder;
import listener.JsonResponseListener;
import org.json.JSONObject;
import u2.a_2;
import views.ViewInflater;

public final class PlacesShortListCallback implements JsonResponseListener {

    public final ApiClient owner;

    public PlacesShortListCallback(ApiClient apiClient) {
        owner = apiClient;
    }

    @Override
    public final void onError(a_2 error) {
        owner.sendErrorResponse(error, "/v1/places/short/list");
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
            // Only 200 is success here; a 201 reply goes to the failure branch.
            if (status == 200) {
                owner.resultCallback.onResult(
                        ApiClient.buildResponse(status, response, "/v1/places/short/list", true)
                );
            } else {
                // A reply without a "message" field throws and ends in the catch with status 0.
                String message = response.getString("message");
                owner.resultCallback.onResult(
                        ApiClient.buildResponse(status, message, "/v1/places/short/list", false)
                );
            }
        } catch (Exception e) {
            owner.resultCallback.onResult(
                    ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/v1/places/short/list", false)
            );
        }
    }
}
