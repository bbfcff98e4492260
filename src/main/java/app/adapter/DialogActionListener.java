/*
 * Runs the confirm action of a dialog, chosen by actionType: removing a commodity from a list,
 * deactivating an invoice and finishing its activity, or starting a status update task. The
 * listener field is cast to a different type in each case, so callers must pair actionType with
 * the matching listener.
 */
package app.adapter;

import android.app.Dialog;
import android.view.View;

import app.model.invoice.InvoiceModel;
import base.BaseActivity;

public final class DialogActionListener implements View.OnClickListener {
    public final View.OnClickListener listener;
    public final int position;
    public final Dialog dialog;
    public final int actionType;

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                DeleteDialogListener deleteDialogListener = (DeleteDialogListener) listener;
                // Removes by index, so position must still be valid in commodities when the button
                // is clicked.
                deleteDialogListener.adapter.commodities.remove(position);
                deleteDialogListener.adapter.notifyDataSetChanged();
                dialog.dismiss();
                break;
            case 1:
                InvoiceAdapter.OptionsClickListener deactivateListener = (InvoiceAdapter.OptionsClickListener) listener;
                InvoiceModel profileData = (InvoiceModel) deactivateListener.outer.invoices.get(position);
                // Changes the model held in the list itself, so the refresh below shows the change
                // before the activity finishes.
                profileData.settings.active = false;
                deactivateListener.outer.notifyDataSetChanged();
                ((BaseActivity) deactivateListener.outer.context).finish();
                dialog.dismiss();
                break;
            default:
                // the task dismisses the dialog itself
                InvoiceItemAdapter.Owner confirmListener = (InvoiceItemAdapter.Owner) listener;
                confirmListener.adapter.new StatusUpdateTask(position, false, dialog).execute();
                break;
        }


    }

    public DialogActionListener(View.OnClickListener onClickListener, int i, Dialog dialog, int actionType) {
        this.actionType = actionType;
        listener = onClickListener;
        position = i;
        this.dialog = dialog;
    }
}
