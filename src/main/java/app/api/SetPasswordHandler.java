/*
 * Reports the reply to /users/v1/set-password through client.resultCallback. Only a "status" of
 * 200 is logged, via two ButtonStyleables.log calls with client.currentRequestName, before the
 * JSONObject is delivered with success true. Other codes deliver the string under "result" with
 * success false. onError passes the request to client.sendErrorResponse and then client.logError.
 */
package app.api;

import android.os.Looper;

import org.json.JSONObject;

import listener.JsonResponseListener;
import u2.a_2;
import styleables.ButtonStyleables;

public final class SetPasswordHandler implements JsonResponseListener {
    public final ApiClient client;

    @Override
    public final void onError(a_2 request) {
        this.client.sendErrorResponse(request, "/users/v1/set-password");
        this.client.logError(request);
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            int status = response.getInt("status");
            if (status == 200) {
                ButtonStyleables.log(this.client.currentRequestName, "onResponse object : " + response.toString());
                String requestName = this.client.currentRequestName;
                boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
                ButtonStyleables.log(requestName, "onResponse isMainThread : " + String.valueOf(isMainThread));
                this.client.resultCallback.onResult(
                        ApiClient.buildResponse(status, response, "/users/v1/set-password", true));
            } else {
                // This handler and the credential one read failure text from "result"; a reply
                // without it, such as {"status":400}, throws and is reported as status 0.
                String result = response.getString("result");
                this.client.resultCallback.onResult(
                        ApiClient.buildResponse(status, result, "/users/v1/set-password", false));
            }
        } catch (Exception e) {
            // Covers every exception in the try, including one raised by the callback after a
            // successful reply.
            String message = "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a";
            this.client.resultCallback.onResult(
                    ApiClient.buildResponse(0, message, "/users/v1/set-password", false));
        }
    }

    public SetPasswordHandler(ApiClient client) {
        this.client = client;
    }
}
