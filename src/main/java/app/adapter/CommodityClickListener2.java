/*
 * Handles a click on an InvoiceModel row of SearchAdapter. It saves the item's customerPhone as a
 * recent search, then opens CommodityInfoActivity with extras copied from that item. The item is
 * looked up by the saved position at click time, so the adapter's list must still hold an
 * InvoiceModel there.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.model.invoice.InvoiceModel;
import ir.ralteria.tamukandroidclient.ui.biz.commodity.detail.CommodityInfoActivity;
import app.cache2.SearchState;

public final class CommodityClickListener2 implements View.OnClickListener {

    public final SearchAdapter adapter;

    /**
     * Row index captured when the row was bound. The item itself is fetched only when clicked.
     */
    public final int position;

    public CommodityClickListener2(SearchAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SearchAdapter adapter = this.adapter;
        int position = this.position;
        SearchState.addRecentSearch(adapter.context, ((InvoiceModel) adapter.items.get(position)).customerPhone);
        Intent intent = new Intent(adapter.context, CommodityInfoActivity.class);
        intent.putExtra("commodityId", ((InvoiceModel) adapter.items.get(position)).trackingCode);
        intent.putExtra("type", ((InvoiceModel) adapter.items.get(position)).customerName);
        intent.putExtra("profileImage", ((InvoiceModel) adapter.items.get(position)).location.profile.picture);
        // The "username" extra falls back to location.subtitle when location.url is blank after
        // trimming. For example, url "  " sends subtitle; otherwise url is sent untrimmed.
        if (((InvoiceModel) adapter.items.get(position)).location.url.trim().equals("")) {
            intent.putExtra("username", ((InvoiceModel) adapter.items.get(position)).location.subtitle);
        } else {
            intent.putExtra("username", ((InvoiceModel) adapter.items.get(position)).location.url);
        }
        adapter.context.startActivity(intent);
    }
}
