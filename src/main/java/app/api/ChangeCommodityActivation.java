/*
 * Handles the reply to the commodity activation change request. onResponse logs the body and
 * whether it runs on the main looper under client.currentRequestName. It then reads the reply's
 * "statusCode" field and passes the built result to client.resultCallback. onError hands failures
 * to the client under the same endpoint path.
 */
package app.api;

import android.os.Looper;

import helpers.UrlBuilder;
import views.ViewInflater;
import androidx.fragment.app.h1_2;
import u2.a_2;
import listener.JsonResponseListener;

import org.json.JSONObject;

public final class ChangeCommodityActivation implements JsonResponseListener {
    public final ApiClient client;

    public ChangeCommodityActivation(ApiClient apiClient) {
        this.client = apiClient;
    }

    @Override // listener.JsonResponseListener
    public final void onError(a_2 error) {
        this.client.sendErrorResponse(error, "/v1/manage-commodities/change-commodity-activition");
        this.client.logError(error);
    }

    @Override // listener.JsonResponseListener
    public final void onResponse(JSONObject response) {
        // getClass() only null-checks client, throwing NullPointerException before anything is
        // logged.
        this.client.getClass();
        String tag = this.client.currentRequestName;
        h1_2.l(response, UrlBuilder.builderOf("onResponse object : "), tag);
        this.client.getClass();
        String tag2 = this.client.currentRequestName;
        StringBuilder builder = UrlBuilder.builderOf("onResponse isMainThread : ");
        ViewInflater.appendAndLog(Looper.myLooper() == Looper.getMainLooper(), builder, tag2);
        try {
            // This endpoint's code is read from "statusCode", not "status". A body carrying only
            // "status" makes getInt throw, so the caller receives code 0 with success false.
            int i = response.getInt("statusCode");
            if (i == 200) {
                this.client.resultCallback.onResult(ApiClient.buildResponse(i, response, "/v1/manage-commodities/change-commodity-activition", true));
            } else {
                this.client.resultCallback.onResult(ApiClient.buildResponse(i, response.getString("message"), "/v1/manage-commodities/change-commodity-activition", false));
            }
        } catch (Exception e) {
            // Also reached when a non-200 body lacks "message": {"statusCode":400} arrives here as
            // code 0, not 400.
            this.client.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/v1/manage-commodities/change-commodity-activition", false));
        }
    }
}
