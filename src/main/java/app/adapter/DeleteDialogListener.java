/*
 * Asks for confirmation before deleting one entry of a SelectedCommodityAdapter. It builds a
 * dialog from the shared dialog layout, fills the title, description and both button labels, tints
 * the title icon, and wires the buttons. The text and the confirm handler depend on whether the
 * entry is the last one left. The position is the one captured when the row was bound.
 */
package app.adapter;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.g1_2;

import app.bravitia.R;

import compat.ContextCompatHelper;
import dialogs.DialogViews;

public final class DeleteDialogListener implements View.OnClickListener {
    public final SelectedCommodityAdapter adapter;

    public final int position;

    public DeleteDialogListener(SelectedCommodityAdapter selectedCommodityAdapter, int position) {
        this.adapter = selectedCommodityAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Zero is used both as the visibility passed to setVisibility, where it equals
        // View.VISIBLE, and as the mode code given to the listeners below.
        int type = 0;
        // True for any size other than 1. For example, size 3 gives 2 and takes this branch, size
        // 1 gives 0 and gets the last-item dialog, and an empty list gives -1 and also takes this
        // branch.
        if (this.adapter.commodities.size() - 1 != 0) {
            Dialog dialog = new Dialog(this.adapter.context);
            ImageView titleIcon = (ImageView) DialogViews.setUp(dialog, 1, R.layout.layout_dialog, R.id.ic_dialog_title);
            TextView titleText = (TextView) dialog.findViewById(R.id.txt_dialog_title);
            TextView descText = (TextView) dialog.findViewById(R.id.txt_dialog_desc);
            TextView noButton = (TextView) dialog.findViewById(R.id.btn_dialog_no);
            TextView okButton = (TextView) dialog.findViewById(R.id.btn_dialog_ok);
            titleText.setText("هشدار");
            descText.setText("آیا از حذف این درخواست مطمئن هستید؟");
            g1_2.j(noButton, "خیر", okButton, "بله", type);
            noButton.setVisibility(type);
            titleIcon.setColorFilter(ContextCompatHelper.getColor(this.adapter.context, R.color.bravitia_g3), PorterDuff.Mode.SRC_IN);
            // Confirm hands the captured position, the dialog and mode 0 to DialogActionListener,
            // so it can act on that entry and close the dialog.
            okButton.setOnClickListener(new DialogActionListener(this, this.position, dialog, type));
            // Decline only needs the dialog, to dismiss it.
            noButton.setOnClickListener(new DismissDialogClickListener(dialog, type));
            dialog.show();
            return;
        }
        // Removing the last item cancels the whole request, so warn more strongly
        Dialog dialog = new Dialog(this.adapter.context);
        ImageView titleIcon = (ImageView) DialogViews.setUp(dialog, 1, R.layout.layout_dialog, R.id.ic_dialog_title);
        TextView titleText = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView descText = (TextView) dialog.findViewById(R.id.txt_dialog_desc);
        TextView noButton = (TextView) dialog.findViewById(R.id.btn_dialog_no);
        TextView okButton = (TextView) dialog.findViewById(R.id.btn_dialog_ok);
        titleText.setText("هشدار");
        descText.setText("شما باید حداقل یک درخواست ثبت کرده باشید. در صورت حذف این درخواست، ارسال درخواست لغو خواهد شد. آیا مطمئن هستید؟");
        g1_2.j(noButton, "خیر", okButton, "بله", 0);
        noButton.setVisibility(View.VISIBLE);
        titleIcon.setColorFilter(ContextCompatHelper.getColor(this.adapter.context, R.color.bravitia_g3), PorterDuff.Mode.SRC_IN);
        // Unlike the normal branch, this confirm handler gets no position, only mode 0 and the
        // dialog.
        okButton.setOnClickListener(new ActionClickListener5(0, this, dialog));
        noButton.setOnClickListener(new DismissDialogListener2(dialog, 0));
        dialog.show();
    }
}
