/*
 * Turns the reply to the add-permissions-to-colleague request into one result for the owning
 * ApiClient's resultCallback. A status of 200 is reported as success. Any other status is reported
 * as failure but still carries the whole JSON object rather than an extracted message. A missing
 * or non-numeric status, or any exception inside the try, is reported as status 0 with a fixed
 * error text.
 */
package app.api;

import android.os.Looper;

import listener.JsonResponseListener;
import org.json.JSONObject;
import u2.a_2;
import styleables.ButtonStyleables;

public final class AddPermissionsToColleagueCallback implements JsonResponseListener {
    public final ApiClient owner;

    @Override
    public final void onError(a_2 requestBuilder) {
        this.owner.sendErrorResponse(requestBuilder, "/accounts/v1/add-permissons-to-colleague");
        this.owner.logError(requestBuilder);
    }

    @Override
    public final void onResponse(JSONObject jsonObject) {
        try {
            int i = jsonObject.getInt("status");
            // Logging of the body and thread happens only on this success branch, so failed
            // replies are not logged here.
            if (i == 200) {
                ButtonStyleables.log(this.owner.currentRequestName, "onResponse object : " + jsonObject.toString());
                ButtonStyleables.log(this.owner.currentRequestName, "onResponse isMainThread : " + (Looper.myLooper() == Looper.getMainLooper()));
                this.owner.resultCallback.onResult(ApiClient.buildResponse(i, jsonObject, "/accounts/v1/add-permissons-to-colleague", true));
            } else {
                // Unlike most sibling callbacks, the failure result gets the full JSON object, not
                // a "result" or "message" string.
                this.owner.resultCallback.onResult(ApiClient.buildResponse(i, jsonObject, "/accounts/v1/add-permissons-to-colleague", false));
            }
        } catch (Exception e) {
            this.owner.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/accounts/v1/add-permissons-to-colleague", false));
        }
    }

    public AddPermissionsToColleagueCallback(ApiClient apiClient) {
        this.owner = apiClient;
    }
}
