/*
 * Converts the reply to /employment-advertise/v1/get-advertise-hiring_colleague into a result for
 * client.resultCallback, tagged with that path. The raw reply and the main-thread flag go to the
 * helper calls first. Then a "status" of 200 passes the JSONObject with success true and returns
 * early, while other codes pass "message" with success false. onError forwards the failed request
 * to client.sendErrorResponse and then client.logError.
 */
package app.api;

import android.os.Looper;

import androidx.fragment.app.h1_2;

import org.json.JSONObject;

import listener.JsonResponseListener;
import u2.a_2;
import helpers.UrlBuilder;
import views.ViewInflater;

public final class HiringColleagueHandler implements JsonResponseListener {
    public final ApiClient client;

    @Override
    public final void onError(a_2 requestBuilder) {
        this.client.sendErrorResponse(requestBuilder, "/employment-advertise/v1/get-advertise-hiring_colleague");
        this.client.logError(requestBuilder);
    }

    @Override
    public final void onResponse(JSONObject response) {
        // Declared outside the try so the catch block can reuse the same variable.
        int statusCode;

        String url = this.client.currentRequestName;
        h1_2.l(response, UrlBuilder.builderOf("onResponse object : "), url);

        String endpoint = this.client.currentRequestName;
        StringBuilder threadMsg = UrlBuilder.builderOf("onResponse isMainThread : ");
        boolean isMain = Looper.myLooper() == Looper.getMainLooper();
        ViewInflater.appendAndLog(isMain, threadMsg, endpoint);

        try {
            statusCode = response.getInt("status");

            if (statusCode == 200) {
                this.client.resultCallback.onResult(ApiClient.buildResponse(statusCode, response,
                        "/employment-advertise/v1/get-advertise-hiring_colleague", true));
                return;
            }

            String errorMsg = response.getString("message");
            this.client.resultCallback.onResult(ApiClient.buildResponse(statusCode, errorMsg,
                    "/employment-advertise/v1/get-advertise-hiring_colleague", false));

        } catch (Exception ex) {
            // The assignment is required because the compiler does not treat statusCode as set
            // inside the catch, since getInt itself may have thrown; the catch reports 0 whatever
            // the server sent.
            statusCode = 0;
            this.client.resultCallback.onResult(ApiClient.buildResponse(statusCode,
                    "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a",
                    "/employment-advertise/v1/get-advertise-hiring_colleague", false));
        }
    }

    public HiringColleagueHandler(ApiClient client) {
        this.client = client;
    }
}
