/*
 * Turns the send-activation-code endpoint's callbacks into results for the owning ApiClient's
 * resultCallback. Transport errors go to the owner's sendErrorResponse and then to its logError. A
 * parsed body is read for its "status" field, and only 201 counts as success.
 */
package app.api;

import android.os.Looper;

import org.json.JSONObject;

import styleables.ButtonStyleables;
import u2.a_2;
import listener.JsonResponseListener;

public final class ActivationCodeHandler implements JsonResponseListener {
    public final ApiClient owner;

    public ActivationCodeHandler(ApiClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(a_2 jsonObjectRequest) {
        // Error reporting runs before logging, and both calls receive the same request object.
        owner.sendErrorResponse(jsonObjectRequest, "/authentication/v1/send-activation-code");
        owner.logError(jsonObjectRequest);
    }

    @Override
    public final void onResponse(JSONObject object) {
        int status;
        try {
            status = object.getInt("status");
            // Only 201 is success here, so a body with status 200 takes the failure branch.
            if (status == 201) {
                ButtonStyleables.log(owner.currentRequestName, "onResponse object : " + object.toString());
                ButtonStyleables.log(owner.currentRequestName,
                        "onResponse isMainThread : " + (Looper.myLooper() == Looper.getMainLooper()));

                owner.resultCallback.onResult(ApiClient.buildResponse(status, object,
                        "/authentication/v1/send-activation-code", true));
            } else {
                // The failure payload is the body's "result" string rather than the whole object.
                // If that key is missing, getString throws and the catch reports status 0 instead
                // of the server's code.
                owner.resultCallback.onResult(ApiClient.buildResponse(status, object.getString("result"),
                        "/authentication/v1/send-activation-code", false));
            }

        } catch (Exception e) {
            // Reached when "status" is absent or not numeric. The result then carries status 0 and
            // the fixed Persian error text.
            owner.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات",
                    "/authentication/v1/send-activation-code", false));
        }
    }
}
