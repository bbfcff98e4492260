/*
 * Handles the logout endpoint for the owning ApiClient without logging the body. "status" 200
 * gives a success result with the whole object. Any other status gives a failure carrying the
 * body's "result" string. Transport errors go to sendErrorResponse and then to logError.
 */
package app.api;

import org.json.JSONObject;

import u2.a_2;
import listener.JsonResponseListener;

public final class LogoutHandler implements JsonResponseListener {
    public final ApiClient owner;

    public LogoutHandler(ApiClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(a_2 requestBuilder) {
        owner.sendErrorResponse(requestBuilder, "/authentication/v1/logout");
        owner.logError(requestBuilder);
    }

    @Override
    public final void onResponse(JSONObject jsonObject) {
        int status;
        try {
            // A missing or non-numeric "status" goes straight to the catch.
            status = jsonObject.getInt("status");
            if (status == 200) {
                owner.resultCallback.onResult(ApiClient.buildResponse(status, jsonObject,
                        "/authentication/v1/logout", true));
            } else {
                // Failure text comes from "result", not "message"; if that key is absent, the
                // status-0 fallback is reported instead.
                String response = jsonObject.getString("result");
                owner.resultCallback.onResult(ApiClient.buildResponse(status, response,
                        "/authentication/v1/logout", false));
            }
        } catch (Exception e) {
            // Parse failures report status 0 with the fixed Persian error text under the logout
            // path.
            owner.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات",
                    "/authentication/v1/logout", false));
        }
    }
}
