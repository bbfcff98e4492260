/*
 * Reports the outcome of the CountSeenNotifications call to the ApiClient's resultCallback, tagged
 * with its path. A statusCode of 200 passes the whole JSON object as success, other codes pass the
 * server's "message" as failure, and any exception gives status 0 with a fixed message. Transport
 * failures go to sendErrorResponse, then logError.
 */
package app.api;

import org.json.JSONObject;

import listener.JsonResponseListener;
import u2.a_2;

public final class CountSeenNotificationsListener implements JsonResponseListener {
    public final ApiClient presenter;

    public CountSeenNotificationsListener(ApiClient presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResponse(JSONObject object) {
        try {
            // The code is read from "statusCode" here, not "status"; a reply without that key
            // throws and ends in the status-0 failure.
            int status = object.getInt("statusCode");
            if (status == 200) {
                presenter.resultCallback.onResult(ApiClient.buildResponse(status, object, "/v2/ManageNotifications/CountSeenNotifications", true));
            } else {
                presenter.resultCallback.onResult(ApiClient.buildResponse(status, object.getString("message"), "/v2/ManageNotifications/CountSeenNotifications", false));
            }
        } catch (Exception e) {
            presenter.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/v2/ManageNotifications/CountSeenNotifications", false));
        }
    }

    @Override
    public final void onError(a_2 request) {
        presenter.sendErrorResponse(request, "/v2/ManageNotifications/CountSeenNotifications");
        presenter.logError(request);
    }
}
