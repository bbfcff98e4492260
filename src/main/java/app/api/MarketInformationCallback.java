/*
 * Turns the market-information endpoint's JSON reply into a result on the owning ApiClient's
 * resultCallback. A statusCode of 200 passes the whole object on as success. Any other code passes
 * the reply's message as a failure. A parsing exception becomes code 0 with a fixed fallback
 * message. Transport errors go to the owner's error reply and then to its logger.
 */
package app.api;

import listener.JsonResponseListener;

import u2.a_2;

import org.json.JSONObject;

public final class MarketInformationCallback implements JsonResponseListener {
    public final ApiClient owner;

    public MarketInformationCallback(ApiClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(JSONObject object) {
        try {
            // If the key is missing, getInt throws and the catch reports code 0.
            int statusCode = object.getInt("statusCode");
            if (statusCode == 200) {
                this.owner.resultCallback.onResult(ApiClient.buildResponse(statusCode, object, "/v2/ManageMarketInformation/GetMarketInformations", true));
            } else {
                String message = object.getString("message");
                this.owner.resultCallback.onResult(ApiClient.buildResponse(statusCode, message, "/v2/ManageMarketInformation/GetMarketInformations", false));
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.owner.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/v2/ManageMarketInformation/GetMarketInformations", false));
        }
    }

    @Override
    public final void onError(a_2 t) {
        this.owner.sendErrorResponse(t, "/v2/ManageMarketInformation/GetMarketInformations");
        this.owner.logError(t);
    }
}
