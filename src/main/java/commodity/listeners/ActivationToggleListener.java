package commodity.listeners;

import android.widget.CompoundButton;
import android.widget.Toast;

import app.bravitia.R;

import app.api.ApiClient;
import app.api.ChangeCommodityActivation;
import app.cache2.UserPrefs;
import network.NetworkUtils;

import http.HttpRequest;

import ir.ralteria.tamukandroidclient.ui.biz.commodity.detail.CommodityInfoActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listener for toggling commodity activation status.
 * Sends the activation change to the server if the user is the seller and the state is not first load.
 */
public final class ActivationToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final CommodityInfoActivity activity;

    /**
     * Constructor for the listener.
     * @param activity The instance of the parent CommodityInfoActivity.
     */
    public ActivationToggleListener(CommodityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Check if state is not first load and user is the seller
        if (!activity.isFirstLoad && activity.commodityInfo.seller.title.equals(UserPrefs.getProfileAccountId(activity))) {
            // When offline a toast is shown and the switch is restored to its previous checked state.
            if (NetworkUtils.isConnected(activity.activity)) {
                // Update commodity activation status via API
                ApiClient apiClient = new ApiClient(activity.activity, activity);
                String commodityId = activity.commodityInfo.id;
                apiClient.currentRequestName = "changeCommodityActivation";
                JSONObject body = new JSONObject();
                try {
                    // Only commodityId is sent. The new checked value b is not in the body.
                    body.put("commodityId", commodityId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // If the put above threw, this request goes out with an empty JSON body.
                HttpRequest.Builder builder = new HttpRequest.PostBuilder("https://biz.market.example/api/v1/manage-commodities/change-commodity-activition");
                builder.addHeaders(apiClient.bizHeaders);
                builder.addJsonBody(body);
                builder.method = 3;
                builder.contentType = "application/json; charset=utf-8";
                // The request tag and HTTP client come from apiClient, so the request is tracked
                // under that client.
                builder.httpClient = apiClient.httpClient;
                HttpRequest request = new HttpRequest<>(builder);
                request.httpClient = apiClient.httpClient;
                // ChangeCommodityActivation gets the same apiClient and handles the response.
                request.execute(new ChangeCommodityActivation(apiClient));
            } else {
                Toast.makeText(activity.activity, activity.activity.getString(R.string.internet_not_connected_error), Toast.LENGTH_SHORT).show();
                compoundButton.setOnCheckedChangeListener(null);
                compoundButton.setChecked(!b);
                compoundButton.setOnCheckedChangeListener(this);
            }
        }
    }
}
