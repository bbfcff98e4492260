/*
 * Saves an edit note from an input field: the text is stored on the invoice adapter, and if it is
 * not empty a progress bar appears and a ChangeStatusTask starts with the status "edited". Empty
 * text only shows a toast.
 */
package app.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.model.invoice.InvoiceModel;

public final class SaveEditClickListener implements View.OnClickListener {
    public final InvoiceAdapter.OptionsClickListener owner;
    public final EditText input;
    public final InvoiceModel item;
    public final int itemId;

    @Override
    public final void onClick(View view) {
        InvoiceAdapter.OptionsClickListener owner = this.owner;
        EditText input = this.input;
        InvoiceModel item = this.item;
        final int itemId = this.itemId;
        // The description is stored even when empty, so a blank entry replaces any earlier text
        // before the check.
        owner.outer.description = input.getEditableText().toString();
        if (!owner.outer.description.equals("")) {
            owner.outer.progressBar.setVisibility(View.VISIBLE);
            InvoiceAdapter editInfo;
            (editInfo = owner.outer).new ChangeStatusTask(item.note, "edited", itemId, editInfo.reportDialog, editInfo.description).execute();
        } else {
            Toast.makeText(owner.outer.context, "لطفا توضیحات خود را وارد کنید.", Toast.LENGTH_LONG).show();
        }
    }

    public SaveEditClickListener(InvoiceAdapter.OptionsClickListener owner, EditText input, InvoiceModel item, int itemId) {
        this.owner = owner;
        this.input = input;
        this.item = item;
        this.itemId = itemId;
    }
}
