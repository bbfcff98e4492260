/*
 * Handles the delete action on a row of InvoiceCommodityAdapter3 by showing a confirmation dialog
 * built from layout_dialog. When only one item is left, the dialog warns in Persian that at least
 * one pre-invoice is required and that deleting it cancels sending; its yes button runs
 * MultiActionClickListener2 in mode 2. Otherwise a plain delete question is shown, and yes runs
 * DialogActionClickListener in mode 1 with the row position. In both cases the no button only
 * dismisses the dialog.
 */
package app.adapter;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bravitia.R;

import compat.ContextCompatHelper;

import dialogs.DialogViews;

public final class DeleteInvoiceClickListener implements View.OnClickListener {

    public final int position;
    public final InvoiceCommodityAdapter3 owner;

    public DeleteInvoiceClickListener(InvoiceCommodityAdapter3 adapter, int position) {

        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // True only when exactly one item remains. An empty list gives -1 and falls to the
        // ordinary dialog.
        if ((this.owner.items.size() - 1) == 0) {
            Dialog dialog = new Dialog(this.owner.context);

            ImageView imageView = (ImageView) DialogViews.setUpAndFind(
                    dialog, 1, R.layout.layout_dialog, R.id.ic_dialog_title);
            TextView titleTextView = dialog.findViewById(R.id.txt_dialog_title);
            TextView descTextView = dialog.findViewById(R.id.txt_dialog_desc);
            TextView negativeTextView = dialog.findViewById(R.id.btn_dialog_no);
            TextView positiveTextView = dialog.findViewById(R.id.btn_dialog_ok);

            titleTextView.setText("هشدار");
            descTextView.setText("شما باید حداقل یک پیش فاکتور ثبت کرده باشید. در صورت حذف این پیش فاکتور، " +
                    "ارسال پیش فاکتور لغو خواهد شد. آیا مطمئن هستید؟");
            androidx.fragment.app.g1_2.j(negativeTextView, "خیر", positiveTextView, "بله", 0);

            negativeTextView.setVisibility(View.VISIBLE);

            // SRC_IN keeps the title icon's shape and replaces its colors with the grey tint.
            imageView.setColorFilter(ContextCompatHelper.getColor(
                    this.owner.context, R.color.bravitia_g3), PorterDuff.Mode.SRC_IN);

            // Unlike the other branch, no separate position is passed. The listener receives this
            // object, whose public owner and position fields carry both the adapter and the row.
            positiveTextView.setOnClickListener(new MultiActionClickListener2(2, this, dialog));

            negativeTextView.setOnClickListener(new DismissDialogListener3 (dialog, 2));

            dialog.show();

        } else {
            Dialog dialog = new Dialog(this.owner.context);

            ImageView imageView = (ImageView) DialogViews.setUpAndFind(
                    dialog, 1, R.layout.layout_dialog, R.id.ic_dialog_title);
            TextView titleTextView = dialog.findViewById(R.id.txt_dialog_title);
            TextView descTextView = dialog.findViewById(R.id.txt_dialog_desc);
            TextView negativeTextView = dialog.findViewById(R.id.btn_dialog_no);
            TextView positiveTextView = dialog.findViewById(R.id.btn_dialog_ok);

            titleTextView.setText("هشدار");
            descTextView.setText("آیا از حذف این پیش فاکتور مطمئن هستید؟");
            androidx.fragment.app.g1_2.j(negativeTextView, "خیر", positiveTextView, "بله", 0);

            negativeTextView.setVisibility(View.VISIBLE);

            imageView.setColorFilter(ContextCompatHelper.getColor(
                    this.owner.context, R.color.bravitia_g3), PorterDuff.Mode.SRC_IN);

            // The row position is fixed when this listener is created, not looked up when yes is
            // pressed.
            int itemPosition = this.position;
            positiveTextView.setOnClickListener(new DialogActionClickListener(this, itemPosition,
                    dialog,
                    1));

            negativeTextView.setOnClickListener(new CloseDialogListener(dialog, 3));

            dialog.show();

        }
    }
}
