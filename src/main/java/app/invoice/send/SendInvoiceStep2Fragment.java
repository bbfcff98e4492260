/*
 * Builds the second step of sending an invoice. It inflates a layout with a commodity list and a
 * bottom spacer, checks that both exist, and fills the list from the invoice held by the host
 * activity. As in the first step, onAttach casts the host to SelectionHolder and registers this
 * fragment, so onCreateView can read the invoice from it. The host must also be a
 * SendInvoiceActivity, whose commodities the list adapter receives.
 */
package app.invoice.send;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.InvoiceCommodityAdapter2;
import app.model.invoice.InvoiceModel;
import app.selection.SelectionHolder;
import app.selection.SelectionStateChange;
import app.bravitia.R;
import app.bravitia.model.CallbackResult;
import views.ViewFinder;
import ui.binding.SendInvoiceStep2Binding;

import ir.ralteria.tamukandroidclient.ui.biz.invoices.dos.send.SendInvoiceActivity;

public class SendInvoiceStep2Fragment extends Fragment implements SelectionStateChange {

    public SendInvoiceStep2Binding binding;
    public SelectionHolder listener;
    /**
     * Spacer height in pixels; it is 0 when the no-argument constructor is used, including when
     * Android recreates the fragment.
     */
    public int height;

    public SendInvoiceStep2Fragment(int height) {
        getContext();
        this.height = height;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host implements SelectionHolder.
        listener = (SelectionHolder) context;
        listener.setListener(this);
    }

    public SendInvoiceStep2Fragment() {
        getContext();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dos_send_invoice_step2, container, false);

        // Both views are required; the first missing one is reported by its resource name
        int id = R.id.recycler_invoice_commodities;
        // id is updated before each lookup, so a break reports the view that was being searched
        // for.
        missingId:
        {
            RecyclerView recyclerInvoiceCommodities = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recycler_invoice_commodities);
            if (recyclerInvoiceCommodities == null) break missingId;
            id = R.id.view_bottom;
            View viewBottom = ViewFinder.findChildViewById(view, R.id.view_bottom);
            if (viewBottom == null) break missingId;

            // The inflated root must be a NestedScrollView, or this cast fails.
            binding = new SendInvoiceStep2Binding((NestedScrollView) view, recyclerInvoiceCommodities, viewBottom);

            ((View) binding.viewBottom).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

            ((RecyclerView) binding.recyclerInvoiceCommodities).setLayoutManager(new LinearLayoutManager(getContext()));
            ((RecyclerView) binding.recyclerInvoiceCommodities).setAdapter(new InvoiceCommodityAdapter2(listener.getAdapter(), 2, ((SendInvoiceActivity)this.getActivity()).commodities));

            return (NestedScrollView) binding.root;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns null, and getItem below does too: this step keeps no selection.
     */
    @Nullable
    @Override
    public CallbackResult getSelectedItem() {
        return null;
    }

    @Nullable
    @Override
    public InvoiceModel getItem() {
        return null;
    }

    /**
     * restore and notifyChanged are empty, so these calls are ignored.
     */
    @Override
    public void restore(@NonNull InvoiceModel item, boolean holderIsOpen, @NonNull RecyclerView.Adapter viewHolder, boolean loading, @Nullable SelectionStateChange listener) {

    }

    @Override
    public void notifyChanged() {

    }

}
