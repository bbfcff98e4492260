/*
 * Maps the reply to the /v1/commodities request onto client.resultCallback with that path as tag.
 * Unlike most handlers here, it reads the code from "statusCode", not "status". After the two
 * helper calls with the raw reply and the main-thread flag, a 200 passes the whole JSONObject with
 * success true, and any other code passes "message" with success false. onError forwards to
 * client.sendErrorResponse and then client.logError.
 */
package app.api;

import android.os.Looper;

import androidx.fragment.app.h1_2;

import org.json.JSONObject;

import listener.JsonResponseListener;
import u2.a_2;
import helpers.UrlBuilder;
import views.ViewInflater;

public final class CommoditiesHandler implements JsonResponseListener {
    public final ApiClient client;

    @Override
    public final void onError(a_2 request) {
        this.client.sendErrorResponse(request, "/v1/commodities");
        this.client.logError(request);
    }

    @Override
    public final void onResponse(JSONObject response) {
        String requestName = this.client.currentRequestName;
        h1_2.l(response, UrlBuilder.builderOf("onResponse object : "), requestName);

        String threadName = this.client.currentRequestName;
        StringBuilder mainThreadLog = UrlBuilder.builderOf("onResponse isMainThread : ");
        ViewInflater.appendAndLog(Looper.myLooper() == Looper.getMainLooper(), mainThreadLog, threadName);

        try {
            int status = response.getInt("statusCode");
            // Only exactly 200 counts as success; a 201 reply, for example, goes down the failure
            // path with its "message".
            if (status == 200) {
                String commodities = "/v1/commodities";
                this.client.resultCallback.onResult(ApiClient.buildResponse(status, response, commodities, true));
                return;
            }

            String message = response.getString("message");
            String commodities2 = "/v1/commodities";
            this.client.resultCallback.onResult(ApiClient.buildResponse(status, message, commodities2, false));

        } catch (Exception e) {
            // The onResult calls sit inside the try, so an exception thrown by the callback also
            // ends here and produces this status-0 result.
            int defaultStatus = 0;
            String parsingError = "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a";
            this.client.resultCallback.onResult(ApiClient.buildResponse(defaultStatus, parsingError, "/v1/commodities", false));
        }
    }

    public CommoditiesHandler(ApiClient client) {
        this.client = client;
    }
}
