/*
 * Reports the reply to /v2/ManageMarketInformation/GetAllMarketInformationCategories to
 * client.resultCallback. Unlike most handlers here, it makes no helper calls with the raw reply or
 * the thread flag and goes straight to parsing "statusCode". A 200 forwards the whole JSONObject
 * with success true, and other codes forward "message" with success false. onError calls
 * client.sendErrorResponse before client.logError.
 */
package app.api;

import org.json.JSONObject;

import listener.JsonResponseListener;
import u2.a_2;

public final class MarketCategoriesHandler implements JsonResponseListener {
    public final ApiClient client;

    @Override
    public final void onError(a_2 requestBuilder) {
        this.client.sendErrorResponse(requestBuilder, "/v2/ManageMarketInformation/GetAllMarketInformationCategories");
        this.client.logError(requestBuilder);
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            int statusCode = response.getInt("statusCode");

            if (statusCode == 200) {
                this.client.resultCallback.onResult(ApiClient.buildResponse(statusCode, response,
                        "/v2/ManageMarketInformation/GetAllMarketInformationCategories", true));
                return;
            }

            String message = response.getString("message");
            this.client.resultCallback.onResult(ApiClient.buildResponse(statusCode, message,
                    "/v2/ManageMarketInformation/GetAllMarketInformationCategories", false));

        } catch (Exception e) {
            // Any exception above, including a missing "message" or one thrown by the callback,
            // ends here with status 0.
            this.client.resultCallback.onResult(ApiClient.buildResponse(0,
                    "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a",
                    "/v2/ManageMarketInformation/GetAllMarketInformationCategories", false));
        }
    }

    public MarketCategoriesHandler(ApiClient client) {
        this.client = client;
    }
}
