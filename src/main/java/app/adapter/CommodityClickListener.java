/*
 * Opens the commodity detail screen for an announcement: the action's payload is parsed as JSON,
 * its Id and Type become intent extras, and the owning adapter's context starts the activity. If
 * the payload is not valid JSON or lacks either key, JSONException is caught and a short fixed
 * error toast is shown instead of navigating.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import actions.ActionData;

import ir.ralteria.tamukandroidclient.ui.biz.commodity.detail.CommodityInfoActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommodityClickListener implements View.OnClickListener {

    public final AnnouncementAdapter owner;
    public final ActionData data;

    public CommodityClickListener(AnnouncementAdapter owner, ActionData action) {
        this.owner = owner;
        this.data = action;
    }

    @Override
    public final void onClick(View view) {
        try {
            JSONObject json = new JSONObject(this.data.payload);
            String id = json.getString("Id");
            String type = json.getString("Type");

            Intent detailIntent = new Intent(owner.context, CommodityInfoActivity.class);
            detailIntent.putExtra("commodityId", id);
            detailIntent.putExtra("type", type);
            owner.context.startActivity(detailIntent);
        } catch (JSONException ex) {
            Toast.makeText(this.owner.context, "خطایی رخ داده است", Toast.LENGTH_SHORT).show();
        }
    }
}
