/*
 * Turns the notification-messages reply into one result for the shared ApiClient's resultCallback,
 * without logging the reply first. The integer "statusCode" decides the branch: 200 passes the
 * JSON on as success, and other codes pass "message" as failure. Parse errors become status 0 with
 * a fixed text.
 */
package app.api;

import org.json.JSONObject;

import listener.JsonResponseListener;
import u2.a_2;

public final class GetUsersNotificationMessagesCallback implements JsonResponseListener {
    public final ApiClient request;

    public GetUsersNotificationMessagesCallback(ApiClient request) {
        this.request = request;
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            int statusCode = response.getInt("statusCode");
            if (statusCode == 200) {
                request.resultCallback.onResult(ApiClient.buildResponse(statusCode, response, "/v2/ManageNotifications/GetUsersNotificationMessages", true));
            } else {
                String message = response.getString("message");
                request.resultCallback.onResult(ApiClient.buildResponse(statusCode, message, "/v2/ManageNotifications/GetUsersNotificationMessages", false));
            }
        } catch (Exception e) {
            request.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/v2/ManageNotifications/GetUsersNotificationMessages", false));
        }
    }

    @Override
    public final void onError(a_2 error) {
        // The error goes to the client's error path first and is logged only afterwards.
        request.sendErrorResponse(error, "/v2/ManageNotifications/GetUsersNotificationMessages");
        request.logError(error);
    }
}
