/*
 * Turns the reply to the get-permissions-colleague-spesial-account request into one result for the
 * owning ApiClient's resultCallback, after logging the body and whether the call runs on the main
 * thread. Status 200 passes the whole JSON object as success. Other statuses pass the "result"
 * string as failure. Network errors never reach onResponse and go through the client's error
 * reporting and logging instead.
 */
package app.api;

import android.os.Looper;

import androidx.fragment.app.h1_2;
import helpers.UrlBuilder;
import listener.JsonResponseListener;
import org.json.JSONObject;
import u2.a_2;
import views.ViewInflater;

public final class GetPermissionsColleagueCallback implements JsonResponseListener {

    public final ApiClient owner;

    public GetPermissionsColleagueCallback(ApiClient apiClient) {
        owner = apiClient;
    }

    @Override
    public final void onError(a_2 error) {
        owner.sendErrorResponse(error, "/accounts/v1/get-permissions-colleague-spesial-account?");
        owner.logError(error);
    }

    @Override
    public final void onResponse(JSONObject response) {
        // Debug logging of the response and the calling thread
        String tag = owner.currentRequestName;
        h1_2.l(response, UrlBuilder.startWith("onResponse object : "), tag);
        boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
        ViewInflater.appendAndLog(isMainThread, UrlBuilder.startWith("onResponse isMainThread : "), owner.currentRequestName);
        // Logging sits outside the try, so it runs for every reply, including ones whose status
        // cannot be read.
        try {
            int status = response.getInt("status");
            if (status == 200) {
                owner.resultCallback.onResult(
                        ApiClient.buildResponse(status, response, "/accounts/v1/get-permissions-colleague-spesial-account?", true)
                );
            } else {
                String result = response.getString("result");
                owner.resultCallback.onResult(
                        ApiClient.buildResponse(status, result, "/accounts/v1/get-permissions-colleague-spesial-account?", false)
                );
            }
        } catch (Exception e) {
            // Reached when "status" or "result" is missing or unreadable, or when the callback
            // itself throws; the result then carries status 0.
            owner.resultCallback.onResult(
                    ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/accounts/v1/get-permissions-colleague-spesial-account?", false)
            );
        }
    }
}
