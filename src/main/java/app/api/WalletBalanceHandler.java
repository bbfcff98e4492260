/*
 * Handles the wallet-balance endpoint for the owning ApiClient. Each parsed body is logged with
 * the owner's currentRequestName and a main-thread flag, then judged by "status". Unlike the other
 * handlers, both 200 and 201 count as success and carry the whole object. Any other status is a
 * failure carrying the "message" string. Transport errors go to sendErrorResponse, then logError.
 */
package app.api;

import android.os.Looper;

import org.json.JSONObject;

import helpers.UrlBuilder;
import views.ViewInflater;
import u2.a_2;
import listener.JsonResponseListener;

public final class WalletBalanceHandler implements JsonResponseListener {
    public final ApiClient owner;

    public WalletBalanceHandler(ApiClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(a_2 requestBuilder) {
        // The path keeps its trailing slash, and the same string is used in every result from this
        // handler.
        owner.sendErrorResponse(requestBuilder, "/v1/transactions/get-account-wallet-balance/");
        owner.logError(requestBuilder);
    }

    @Override
    public final void onResponse(JSONObject object) {
        // Runs before parsing, so every body is logged whatever its status.
        androidx.fragment.app.h1_2.l(object, UrlBuilder.newBuilder("onResponse object : "), owner.currentRequestName);
        // True only when this callback runs on the main looper.
        ViewInflater.appendAndLog(Looper.myLooper() == Looper.getMainLooper(),
                UrlBuilder.newBuilder("onResponse isMainThread : "), owner.currentRequestName);
        int status;

        try {
            status = object.getInt("status");
            // Two success codes are accepted, for example 201 yields success=true here while the
            // account-creation handlers accept only 201 and the listing handlers accept only 200.
            if (status == 200 || status == 201) {
                owner.resultCallback.onResult(ApiClient.buildResponse(status, object,
                        "/v1/transactions/get-account-wallet-balance/", true));
            } else {
                // A failure body without "message" throws, and the catch then reports code 0
                // instead of its own status.
                String message = object.getString("message");
                owner.resultCallback.onResult(ApiClient.buildResponse(status, message,
                        "/v1/transactions/get-account-wallet-balance/", false));
            }
        } catch (Exception e) {
            // Covers a missing or non-numeric "status" and a missing "message", both with the
            // fixed Persian text.
            owner.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات",
                    "/v1/transactions/get-account-wallet-balance/", false));
        }
    }
}
