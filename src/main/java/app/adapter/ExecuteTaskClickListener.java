/*
 * Starts the owning adapter's StatusUpdateTask for a fixed position when a view is clicked,
 * handing it the dialog.
 */
package app.adapter;

import android.app.Dialog;
import android.view.View;

public final class ExecuteTaskClickListener implements View.OnClickListener {
    public final InvoiceItemAdapter.Owner owner;
    public final int position;
    public final Dialog dialog;

    public ExecuteTaskClickListener(InvoiceItemAdapter.Owner owner, int i, Dialog dialog) {
        this.owner = owner;
        this.position = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        InvoiceItemAdapter.Owner owner = this.owner;
        // Each click builds and runs a new task instance on owner.adapter, passing the position,
        // true and the dialog.
        owner.adapter.new StatusUpdateTask(this.position, true, this.dialog).execute();
    }
}
