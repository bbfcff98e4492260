/*
 * Opens AddEditCommodityFragment for a row's model as a full-screen layer over
 * android.R.id.content, on the back stack under "full_dialog", and then redraws the list. The
 * adapter's context must be a FragmentActivity.
 */
package app.adapter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.invoice.AddEditCommodityFragment;
import app.model.invoice.InvoiceModel;

public final class OpenFullDialogListener implements View.OnClickListener {

    public final DetailsClickListener listener;

    public OpenFullDialogListener(DetailsClickListener detailsClickListener) {
        this.listener = detailsClickListener;
    }

    @Override
    public void onClick(View v) {
        InvoiceCommodityAdapter adapter = this.listener.adapter;
        InvoiceModel model = this.listener.model;
        FragmentManager supportFragmentManager = ((FragmentActivity) adapter.context).getSupportFragmentManager();
        AddEditCommodityFragment fragment = new AddEditCommodityFragment();
        // The fragment receives the model, the adapter and fixed flags before it is added.
        fragment.restore(model, true, adapter, false, null);
        FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
        // 4097 is FragmentTransaction.TRANSIT_FRAGMENT_OPEN.
        backStackRecord.setTransition(4097);
        backStackRecord.add(android.R.id.content, fragment, null);
        // Adding to the back stack lets a back press remove the editor.
        backStackRecord.addToBackStack("full_dialog");
        backStackRecord.commit();
        listener.adapter.notifyDataSetChanged();
    }
}
