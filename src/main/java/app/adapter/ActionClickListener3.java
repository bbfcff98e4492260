/*
 * Runs one of three list actions when a view is clicked, chosen by actionType and fixed when the
 * listener is built. Action 0 disables an invoice item and action 1 opens a feed post. Any other
 * value deletes an invoice commodity. target and argument are untyped, so each branch casts them
 * to what it expects: the owning listener or adapter, plus a Dialog or a RegistrationForm.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.bravitia.R;

import ir.ralteria.tamukandroidclient.ui.biz.post.detail.PostInfoActivity;

import app.model.invoice.InvoiceModel;
import registration.RegistrationForm;

public final class ActionClickListener3 implements View.OnClickListener {
    // Selects which of the merged click actions this listener runs
    public final int actionType;
    public final Object target;
    public final int position;
    public final Object argument;

    @Override
    public final void onClick(View view) {
        if (actionType != 0) {
            if (actionType != 1) {
                // Every actionType other than 0 and 1 lands here, so target must be a
                // DeleteRequestListener and argument a Dialog, or the casts throw
                // ClassCastException.
                InvoiceCommodityAdapter.DeleteRequestListener deleteItemListener = (InvoiceCommodityAdapter.DeleteRequestListener) this.target;
                int i = this.position;
                Dialog dialog = (Dialog) this.argument;
                // The item is removed by index before the refresh, so the redrawn list no longer
                // shows it. The dialog is closed only after the list is updated.
                deleteItemListener.adapter.items.remove(i);
                deleteItemListener.adapter.refresh();
                dialog.dismiss();
            } else {
                FeedAdapter feedAdapter = (FeedAdapter) this.target;
                int i2 = this.position;
                RegistrationForm registrationForm = (RegistrationForm) this.argument;
                // Saves the clicked position on the adapter before the post screen opens.
                feedAdapter.savePosition(i2);
                Intent intent = new Intent(feedAdapter.context, PostInfoActivity.class);
                intent.putExtra("postId", registrationForm.name);
                intent.putExtra("profileImage", registrationForm.address.photo.url);
                // A display name that is blank after trimming, such as "  ", falls back to the
                // username.
                if (registrationForm.address.displayName.trim().equals("")) {
                    intent.putExtra("username", registrationForm.address.username);
                } else {
                    intent.putExtra("username", registrationForm.address.displayName);
                }
                feedAdapter.context.startActivity(intent);
                ((Activity) feedAdapter.context).overridePendingTransition(R.anim.null_, R.anim.null_);
            }
        } else {
            // actionType 0 marks the item as disabled instead of removing it, so the list keeps
            // its size and refresh only redraws it.
            InvoiceItemAdapter.Owner disableClickListener = (InvoiceItemAdapter.Owner) this.target;
            int i3 = this.position;
            Dialog dialog2 = (Dialog) this.argument;
            ((InvoiceModel) disableClickListener.adapter.items.get(i3)).settings.enabled = false;
            disableClickListener.adapter.refresh();
            dialog2.dismiss();
        }
    }

    /**
     * The first int is the position and the second is the action type, which is the reverse of the
     * field order.
     */
    public ActionClickListener3(int i, int i2, Object obj, Object obj2) {
        this.actionType = i2;
        this.target = obj;
        this.position = i;
        this.argument = obj2;
    }
}
