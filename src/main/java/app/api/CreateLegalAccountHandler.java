/*
 * Routes callbacks of the create-account-legal endpoint to the owning ApiClient. Transport errors
 * go through the owner's handleHttpError, then logError. A body counts as success only when its
 * "status" is 201. Success or not, the whole JSON object is passed to buildResponse with the
 * matching success flag.
 */
package app.api;

import android.os.Looper;

import org.json.JSONObject;

import styleables.ButtonStyleables;
import u2.a_2;
import listener.JsonResponseListener;

public final class CreateLegalAccountHandler implements JsonResponseListener {
    public final ApiClient owner;

    public CreateLegalAccountHandler(ApiClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(a_2 jsonObjectRequest) {
        // This handler uses handleHttpError, where the activation-code and listing handlers call
        // sendErrorResponse.
        owner.handleHttpError(jsonObjectRequest, "/accounts/v1/create-account-legal");
        owner.logError(jsonObjectRequest);
    }

    @Override
    public final void onResponse(JSONObject object) {
        int status;

        try {
            status = object.getInt("status");
            // The logging below runs only for a 201 body, so failed bodies are not logged here.
            if (status == 201) {
                ButtonStyleables.log(owner.currentRequestName, "onResponse object : " + object.toString());
                ButtonStyleables.log(owner.currentRequestName,
                        "onResponse isMainThread : " + (Looper.myLooper() == Looper.getMainLooper()));
                owner.resultCallback.onResult(ApiClient.buildResponse(status, object,
                        "/accounts/v1/create-account-legal", true));
            } else {
                // The whole object is passed even on failure, so any error fields stay available
                // to the consumer. Since no "result" or "message" lookup happens, this branch
                // cannot fall into the catch.
                owner.resultCallback.onResult(ApiClient.buildResponse(status, object,
                        "/accounts/v1/create-account-legal", false));
            }
        } catch (Exception e) {
            // Only a missing or non-numeric "status" leads here, reported as status 0 with the
            // fixed Persian error text.
            owner.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات",
                    "/accounts/v1/create-account-legal", false));
        }
    }
}
