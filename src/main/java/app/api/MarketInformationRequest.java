/*
 * Handles the reply from the important-market-information endpoint. On code 200 it parses the
 * reply's "data" object into the static SearchState.dataHolder, then reports success to the shared
 * ApiClient. Other codes report the server's "message" as failure. Errors go to sendErrorResponse,
 * then logError.
 */
package app.api;

import org.json.JSONObject;

import app.cache2.SearchState;
import listener.JsonResponseListener;
import network.NetworkUtils;
import u2.a_2;

public final class MarketInformationRequest implements JsonResponseListener {
    public final ApiClient request;

    public MarketInformationRequest(ApiClient apiClient) {
        this.request = apiClient;
    }

    @Override
    public final void onError(a_2 requestBuilder) {
        this.request.sendErrorResponse(requestBuilder, "/v2/ManageMarketInformation/GetAllImportantMarketInformations");
        this.request.logError(requestBuilder);
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            int statusCode = response.getInt("statusCode");
            // dataHolder is only replaced on 200. Failures leave the previous value in place.
            if (statusCode == 200) {
                // Runs before onResult, so the callback can read the new dataHolder. A missing or
                // non-object "data" throws, and the result becomes code 0.
                SearchState.dataHolder = NetworkUtils.parseData(response.getJSONObject("data"));
                this.request.resultCallback.onResult(ApiClient.buildResponse(statusCode, response, "/v2/ManageMarketInformation/GetAllImportantMarketInformations", true));
                return;
            }
            this.request.resultCallback.onResult(ApiClient.buildResponse(statusCode, response.getString("message"), "/v2/ManageMarketInformation/GetAllImportantMarketInformations", false));
        } catch (Exception e) {
            this.request.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/v2/ManageMarketInformation/GetAllImportantMarketInformations", false));
        }
    }
}
