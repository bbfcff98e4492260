/*
 * Routes callbacks of the create-account-real endpoint to the owning ApiClient. Transport errors
 * go through handleHttpError and then logError. For a parsed body, "status" 201 means success. The
 * body is passed whole to buildResponse in both branches, so a consumer reads error details from
 * the object itself.
 */
package app.api;

import android.os.Looper;

import org.json.JSONObject;

import styleables.ButtonStyleables;
import u2.a_2;
import listener.JsonResponseListener;

public final class CreateRealAccountHandler implements JsonResponseListener {
    public final ApiClient owner;

    public CreateRealAccountHandler(ApiClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(a_2 jsonObjectRequest) {
        // Same error path as the legal-account handler: handleHttpError rather than
        // sendErrorResponse.
        owner.handleHttpError(jsonObjectRequest, "/accounts/v1/create-account-real");
        owner.logError(jsonObjectRequest);
    }

    @Override
    public final void onResponse(JSONObject object) {
        int status;

        try {
            status = object.getInt("status");
            // A 200 here is treated as failure; only 201 sets the success flag.
            if (status == 201) {
                ButtonStyleables.log(owner.currentRequestName, "onResponse object : " + object.toString());
                ButtonStyleables.log(owner.currentRequestName,
                        "onResponse isMainThread : " + (Looper.myLooper() == Looper.getMainLooper()));
                owner.resultCallback.onResult(ApiClient.buildResponse(status, object,
                        "/accounts/v1/create-account-real", true));
            } else {
                // No extra key is read on failure, so a non-201 body keeps its own status code.
                owner.resultCallback.onResult(ApiClient.buildResponse(status, object,
                        "/accounts/v1/create-account-real", false));
            }
        } catch (Exception e) {
            // A missing or non-integer "status" is the only way into this branch; the result has
            // status 0.
            owner.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات",
                    "/accounts/v1/create-account-real", false));
        }
    }
}
