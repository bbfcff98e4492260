/*
 * Handles the dashboard-data endpoint for the owning ApiClient. It reads "statusCode" rather than
 * "status" from the body. Code 200 yields a success result with the whole object, and any other
 * code yields a failure carrying the "message" string. Transport errors go to sendErrorResponse
 * and then logError.
 */
package app.api;

import org.json.JSONObject;

import listener.JsonResponseListener;

public final class DashboardDataHandler implements JsonResponseListener {
    public final ApiClient owner;

    public DashboardDataHandler(ApiClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(u2.a_2 requestBuilder) {
        owner.sendErrorResponse(requestBuilder, "/v2/manage-dashboard/get-user-dashboard-data");
        owner.logError(requestBuilder);
    }

    @Override
    public final void onResponse(JSONObject jsonObject) {
        int status;
        try {
            // A body that carries only a "status" key throws here and ends as a status-0 failure.
            status = jsonObject.getInt("statusCode");
            if (status == 200) {
                owner.resultCallback.onResult(ApiClient.buildResponse(status, jsonObject,
                        "/v2/manage-dashboard/get-user-dashboard-data", true));
            } else {
                // If "message" is absent, getString throws and the catch replaces the server's
                // code with 0.
                String response = jsonObject.getString("message");
                owner.resultCallback.onResult(ApiClient.buildResponse(status, response,
                        "/v2/manage-dashboard/get-user-dashboard-data", false));
            }
        } catch (Exception e) {
            // Covers both a missing "statusCode" and a missing "message", with the same fixed
            // text.
            owner.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات",
                    "/v2/manage-dashboard/get-user-dashboard-data", false));
        }
    }
}
