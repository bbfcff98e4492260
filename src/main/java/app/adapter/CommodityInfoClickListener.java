/*
 * Opens the commodity detail screen for one invoice-model row of the home list when that row is
 * tapped. The adapter supplies the Context that both builds the intent and starts the activity.
 * The item supplies every extra: its tracking code as the commodity id, the avatar URL, a username
 * and its customer name under the "type" key.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.model.invoice.InvoiceModel;
import app.bravitia.R;

import ir.ralteria.tamukandroidclient.ui.biz.commodity.detail.CommodityInfoActivity;

public final class CommodityInfoClickListener implements View.OnClickListener {

    /**
     * Stored selector; any value, 0 included, reaches the single branch in onClick.
     */
    public final int type;
    public final HomeAdapter adapter;
    public final InvoiceModel item;

    public CommodityInfoClickListener(HomeAdapter adapter, InvoiceModel item, int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Every variant opens the same commodity page
        switch (type) {
            case 0:
            default:
                Intent infoIntent = new Intent(adapter.context, CommodityInfoActivity.class);
                infoIntent.putExtra("commodityId", item.trackingCode);
                infoIntent.putExtra("profileImage", item.location.avatar.url);
                // The display name is used unless it is blank after trimming, so "  " sends the
                // plain username instead. A null display name throws here, before any activity
                // starts.
                if (item.location.displayName.trim().equals(""))
                    infoIntent.putExtra("username", item.location.username);
                else
                    infoIntent.putExtra("username", item.location.displayName);
                infoIntent.putExtra("type", item.customerName);
                adapter.context.startActivity(infoIntent);
                ((Activity) adapter.context).overridePendingTransition(R.anim.null_, R.anim.null_);
                break;
        }
    }
}
