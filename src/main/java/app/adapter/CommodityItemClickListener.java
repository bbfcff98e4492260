/*
 * One click listener serves two screens, and the kind value picks the branch. With kind 0, target
 * is an InvoiceItemAdapter.Owner and extra is a Dialog: the item at position is marked inactive,
 * the adapter is refreshed and the dialog is closed. With kind 1 or any other value, target is a
 * FeedAdapter and extra is the clicked InvoiceModel: the position is saved and
 * CommodityInfoActivity is opened with the item's details. The constructor takes position before
 * kind.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.bravitia.R;

import app.model.invoice.InvoiceModel;

import ir.ralteria.tamukandroidclient.ui.biz.commodity.detail.CommodityInfoActivity;

public final class CommodityItemClickListener implements View.OnClickListener {
    public final Object target;
    public final int position;
    public final int kind;
    public final Object extra;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch(this.kind) {
            case 0:
                InvoiceItemAdapter.Owner listener = (InvoiceItemAdapter.Owner)this.target;
                int index = this.position;
                Dialog dialog = (Dialog)this.extra;
                ((InvoiceModel)listener.adapter.items.get(index)).active = false;
                // Refreshing after the active flag is cleared lets the list redraw with the item's
                // new state before the dialog closes.
                listener.adapter.refresh();
                dialog.dismiss();
                break;
            case 1:
            default:
                FeedAdapter adapter = ((FeedAdapter)this.target);
                int itemPosition = this.position;
                InvoiceModel item = (InvoiceModel)this.extra;
                // The clicked position is stored on the feed adapter before the screen is left.
                adapter.savePosition(itemPosition);
                Intent intent = new Intent(adapter.context, CommodityInfoActivity.class);
                intent.putExtra("commodityId", item.id);
                intent.putExtra("profileImage", item.owner.avatar.url);
                // A display name that is empty or only whitespace counts as missing. For example,
                // "  " trims to "", so the username is sent instead.
                if(item.owner.displayName.trim().equals("")) {
                    intent.putExtra("username", item.owner.username);
                }
                else {
                    intent.putExtra("username", item.owner.displayName);
                }
                intent.putExtra("type", item.type);
                adapter.context.startActivity(intent);
                // The adapter's context must be an Activity for this cast. The same animation is
                // passed for both enter and exit.
                Activity activity = (Activity)adapter.context;
                activity.overridePendingTransition(R.anim.null_, R.anim.null_);
                break;
        }
    }

    public CommodityItemClickListener(int position, int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.position = position;
        this.extra = extra;
    }
}
