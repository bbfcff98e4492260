/*
 * Turns the reply to the invited-to-cooperate request into one result for the owning ApiClient's
 * resultCallback. Status 200 is success and carries the whole JSON object. Other statuses carry
 * the body's "result" string as failure, and a missing field or any other exception yields status
 * 0 with a fixed error text.
 */
package app.api;

import android.os.Looper;

import listener.JsonResponseListener;
import org.json.JSONObject;
import u2.a_2;
import styleables.ButtonStyleables;

public final class InvitedToCooperateCallback implements JsonResponseListener {
    public final ApiClient owner;

    @Override
    public final void onError(a_2 requestBuilder) {
        this.owner.sendErrorResponse(requestBuilder, "/accounts/v1/invited-to-cooperate");
        this.owner.logError(requestBuilder);
    }

    @Override
    public final void onResponse(JSONObject jsonObject) {
        try {
            int i = jsonObject.getInt("status");
            if (i == 200) {
                // The body and the thread check are logged only when the status is 200.
                ButtonStyleables.log(this.owner.currentRequestName, "onResponse object : " + jsonObject.toString());
                ButtonStyleables.log(this.owner.currentRequestName, "onResponse isMainThread : " + (Looper.myLooper() == Looper.getMainLooper()));
                this.owner.resultCallback.onResult(ApiClient.buildResponse(i, jsonObject, "/accounts/v1/invited-to-cooperate", true));
            } else {
                // A non-200 reply without "result" throws here and is reported through the catch
                // as status 0.
                this.owner.resultCallback.onResult(ApiClient.buildResponse(i, jsonObject.getString("result"), "/accounts/v1/invited-to-cooperate", false));
            }
        } catch (Exception e) {
            this.owner.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/accounts/v1/invited-to-cooperate", false));
        }
    }

    public InvitedToCooperateCallback(ApiClient apiClient) {
        this.owner = apiClient;
    }
}
