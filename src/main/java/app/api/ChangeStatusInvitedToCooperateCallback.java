/*
 * Turns the reply to the change-status-invited-to-cooperat request into one result for the owning
 * ApiClient's resultCallback. Only status 201 counts as success and passes the whole JSON object.
 * Every other status, 200 included, is reported as failure with the body's "result" string.
 */
package app.api;

import android.os.Looper;

import listener.JsonResponseListener;
import org.json.JSONObject;
import u2.a_2;
import styleables.ButtonStyleables;

public final class ChangeStatusInvitedToCooperateCallback implements JsonResponseListener {
    public final ApiClient owner;

    @Override
    public final void onError(a_2 requestBuilder) {
        this.owner.sendErrorResponse(requestBuilder, "/accounts/v1/change-status-invited-to-cooperat");
        this.owner.logError(requestBuilder);
    }

    @Override
    public final void onResponse(JSONObject jsonObject) {
        try {
            int i = jsonObject.getInt("status");
            // 200 is not accepted here: a reply with status 200 goes to the failure branch below.
            if (i == 201) {
                ButtonStyleables.log(this.owner.currentRequestName, "onResponse object : " + jsonObject.toString());
                ButtonStyleables.log(this.owner.currentRequestName, "onResponse isMainThread : " + (Looper.myLooper() == Looper.getMainLooper()));
                this.owner.resultCallback.onResult(ApiClient.buildResponse(i, jsonObject, "/accounts/v1/change-status-invited-to-cooperat", true));
            } else {
                // If "result" is absent, getString throws and the catch below reports status 0
                // instead of the server's status.
                this.owner.resultCallback.onResult(ApiClient.buildResponse(i, jsonObject.getString("result"), "/accounts/v1/change-status-invited-to-cooperat", false));
            }
        } catch (Exception e) {
            // Also reached if resultCallback itself throws, so in that case the callback is called
            // a second time with status 0.
            this.owner.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/accounts/v1/change-status-invited-to-cooperat", false));
        }
    }

    public ChangeStatusInvitedToCooperateCallback(ApiClient apiClient) {
        this.owner = apiClient;
    }
}
