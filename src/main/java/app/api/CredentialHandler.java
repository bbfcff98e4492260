/*
 * Interprets the reply to /authentication/v1/credential and reports it through
 * client.resultCallback. Unlike the handlers that log every reply, this one passes the raw object
 * and the main-thread flag to ButtonStyleables.log only after a 200 status, just before delivering
 * the JSONObject with success true. Other codes deliver the string under "result", not "message",
 * with success false. onError forwards the request to client.sendErrorResponse and then
 * client.logError.
 */
package app.api;

import android.os.Looper;

import org.json.JSONObject;

import listener.JsonResponseListener;
import u2.a_2;
import styleables.ButtonStyleables;

public final class CredentialHandler implements JsonResponseListener {
    public final ApiClient client;

    @Override
    public final void onError(a_2 requestBuilder) {
        this.client.sendErrorResponse(requestBuilder, "/authentication/v1/credential");
        this.client.logError(requestBuilder);
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            int statusCode = response.getInt("status");

            if (statusCode == 200) {
                String currentRequest = this.client.currentRequestName;
                ButtonStyleables.log(currentRequest, "onResponse object : " + response.toString());

                currentRequest = this.client.currentRequestName;
                ButtonStyleables.log(currentRequest,
                        "onResponse isMainThread : " + String.valueOf(Looper.myLooper() == Looper.getMainLooper()));

                this.client.resultCallback.onResult(
                        ApiClient.buildResponse(statusCode, response, "/authentication/v1/credential", true)
                );
            } else {
                // A failure reply without "result", such as {"status":401}, throws here and is
                // reported as status 0 with the fixed fallback text.
                String message = response.getString("result");
                this.client.resultCallback.onResult(
                        ApiClient.buildResponse(statusCode, message, "/authentication/v1/credential", false)
                );
            }
        } catch (Exception e) {
            // Any exception from getInt, getString or the callback lands here; the status is
            // forced to 0 because the real code may never have been read.
            this.client.resultCallback.onResult(
                    ApiClient.buildResponse(0,
                            "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a",
                            "/authentication/v1/credential", false)
            );
        }
    }

    public CredentialHandler(ApiClient client) {
        this.client = client;
    }
}
