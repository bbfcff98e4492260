/*
 * Reports the reply to a commodity update through client.resultCallback. onError passes the path
 * "/v1/commodities/" to client.sendErrorResponse, but every result from onResponse is tagged
 * "UpdateCommodityInfo_URL", so code matching tags must expect both strings. Parsing reads
 * "statusCode": 200 forwards the whole JSONObject with success true, and other codes forward
 * "message" with success false. Any exception yields status 0 with the fixed fallback text.
 */
package app.api;

import android.os.Looper;

import androidx.fragment.app.h1_2;

import org.json.JSONObject;

import listener.JsonResponseListener;
import u2.a_2;
import helpers.UrlBuilder;
import views.ViewInflater;

public final class UpdateCommodityHandler implements JsonResponseListener {
    public final ApiClient client;

    @Override
    public final void onError(a_2 request) {
        ApiClient client = this.client;
        String endpoint = "/v1/commodities/";
        client.sendErrorResponse(request, endpoint);
        this.client.logError(request);
    }

    @Override
    public final void onResponse(JSONObject response) {
        String url = this.client.currentRequestName;
        h1_2.l(response, UrlBuilder.builderOf("onResponse object : "), url);

        String requestName = this.client.currentRequestName;
        StringBuilder threadCheck = UrlBuilder.builderOf("onResponse isMainThread : ");
        ViewInflater.appendAndLog(Looper.myLooper() == Looper.getMainLooper(), threadCheck, requestName);

        try {
            int statusCode = response.getInt("statusCode");

            if (statusCode == 200) {
                // The tag here is a constant name, not a path, unlike the one passed to
                // sendErrorResponse in onError.
                this.client.resultCallback.onResult(ApiClient.buildResponse(statusCode, response, "UpdateCommodityInfo_URL", true));
                return;
            }

            String message = response.getString("message");
            this.client.resultCallback.onResult(ApiClient.buildResponse(statusCode, message, "UpdateCommodityInfo_URL", false));

        } catch (Exception e) {
            this.client.resultCallback.onResult(ApiClient.buildResponse(0,
                    "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a",
                    "UpdateCommodityInfo_URL", false));
        }
    }

    public UpdateCommodityHandler(ApiClient client) {
        this.client = client;
    }
}
