/*
 * One click listener serves two screens, and the kind value picks the branch. With kind 0, target
 * is an InvoiceItemAdapter.Owner and extra is a Dialog: a StatusUpdateTask is started for the item
 * at position with the flag false. With kind 1 or any other value, target is a FeedAdapter and
 * extra is the clicked InvoiceModel: the position is saved and CommodityInfoActivity is opened.
 * That second branch is the same as in CommodityItemClickListener.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.bravitia.R;

import app.model.invoice.InvoiceModel;

import ir.ralteria.tamukandroidclient.ui.biz.commodity.detail.CommodityInfoActivity;

public final class CommodityOpenClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;
    public final Object extra;

    @Override // android.view.View.OnClickListener
    public final void onClick(View widget) {
        switch(this.kind) {
            case 0:
                InvoiceItemAdapter.Owner listener = (InvoiceItemAdapter.Owner)this.target;
                int btnShowId = this.position;
                Dialog dialog = (Dialog)this.extra;

                // The task is an inner class of the owner's adapter, so it is created through that
                // adapter. DownloadClickListener starts the same task with true, so this false
                // flag is what tells the two clicks apart.
                listener.adapter.new StatusUpdateTask(btnShowId, false, dialog).execute();
                return;
            case 1:
            default:

                FeedAdapter feedAdapter = ((FeedAdapter)this.target);
                int itemPosition = this.position;
                InvoiceModel item = (InvoiceModel)this.extra;

                feedAdapter.savePosition(itemPosition);
                Intent intent = new Intent(feedAdapter.context, CommodityInfoActivity.class);
                intent.putExtra("commodityId", item.id);
                intent.putExtra("profileImage", item.owner.avatar.url);
                // A display name that is blank after trimming falls back to the username.
                if(item.owner.displayName.trim().equals("")) {
                    intent.putExtra("username", item.owner.username);
                }
                else {
                    intent.putExtra("username", item.owner.displayName);
                }
                intent.putExtra("type", item.type);
                feedAdapter.context.startActivity(intent);
                // overridePendingTransition needs the context to be an Activity; the same
                // animation is used for entering and leaving.
                Activity activity = (Activity)feedAdapter.context;
                activity.overridePendingTransition(R.anim.null_, R.anim.null_);
                return;
        }
    }

    public CommodityOpenClickListener(int position, int kind, Object target, Object extra) {
        super();
        this.kind = kind;
        this.target = target;
        this.position = position;
        this.extra = extra;
    }
}
