/*
 * Read-only summary screen for an invoice being sent: when its view is built, it takes the invoice
 * from the host activity, fills recipient and sender fields, and lists the selected commodities.
 * Recipient fields are partly filled by small Runnables posted to each TextView, and these later
 * read this fragment's binding field, so binding must stay set while they are pending. The layout
 * depends on to.isFactor: that case shows extra sections and the full sender block, and the other
 * case shows only name, phone and status. The host must implement SelectionHolder and be a
 * SendInvoiceActivity.
 */
package app.invoice.send;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.s1;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.h1_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.InvoiceCommodityAdapter2;
import app.adapter.UiRunnable;
import invoices.Invoice;
import app.model.invoice.InvoiceModel;
import app.runner.InvoiceViewTask;
import app.selection.SelectionHolder;
import app.selection.SelectionStateChange;
import app.bravitia.R;
import app.bravitia.model.CallbackResult;

import ir.ralteria.tamukandroidclient.ui.biz.invoices.dos.send.SendInvoiceActivity;

import ui.binding.DosSendInvoiceStep4And5Binding;

public class InvoiceSummaryFragment extends Fragment implements SelectionStateChange {
    /**
     * getContext() returns null while a fragment is not attached, so this field starts as null and
     * only holds a value after onAttach assigns it.
     */
    public Context context = getContext();
    @Nullable
    public DosSendInvoiceStep4And5Binding binding;
    /**
     * Set in onAttach; onCreateView reads the invoice to show from it.
     */
    public SelectionHolder host;
    /**
     * Pixel height given to the bottom spacer view. The no-argument constructor leaves it at 0, so
     * a fragment created that way, as the framework does when it recreates fragments, gets a
     * zero-height spacer.
     */
    public int height;

    public InvoiceSummaryFragment(int height) {
        super();
        this.height = height;
    }

    public InvoiceSummaryFragment() {
    }

    /**
     * The SelectionStateChange callbacks are empty here and both getters always return null, so
     * this fragment registers with the host but never reports a selection or item back.
     */
    @Override
    public final void notifyChanged() {

    }

    @Override
    public final void restore(InvoiceModel item, boolean limitationEnabled, RecyclerView.Adapter adapter, boolean limitationChanged, SelectionStateChange fragment) {

    }

    @Nullable
    @Override
    public final CallbackResult getSelectedItem() {
        return null;
    }

    @Override
    public final InvoiceModel getItem() {
        return null;
    }

    /**
     * Stores the attached context for the header click handlers, then casts it to SelectionHolder,
     * which throws ClassCastException if the activity does not implement it, and registers this
     * fragment as the host's listener.
     */
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        host = ((SelectionHolder) context);
        host.setListener(this);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DosSendInvoiceStep4And5Binding.inflate(inflater, container);
        // LinearLayout.LayoutParams takes pixels, so height is applied as-is with full parent
        // width; this params type requires viewBottom's parent to be a LinearLayout.
        binding.viewBottom.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        // Unlike SendInvoiceFragment, this screen hides the supplier-info button, so no
        // place-search action is offered here.
        binding.layoutSupplierInfoBtn.setVisibility(View.GONE);
        // The invoice comes from the host, and its to.isFactor flag below chooses which sections
        // get filled.
        Invoice i = host.getAdapter();
        ((TextView) binding.toName).setText(i.to.name);
        ((TextView) binding.fromName).setText(i.from.name);


        // Factor recipients get the two request sections, every applicant field and the full
        // sender block. Sender fields are set directly, while applicant fields are posted as tasks
        // that run later on the UI thread and read fragment.binding at that time.
        if (i.to.isFactor) {
            binding.title.setText("مدیر فروش شرکت");
            binding.factorReq.setVisibility(View.VISIBLE);
            binding.factorReqApplicant.setVisibility(View.VISIBLE);

            ((TextView) binding.applicantName).post(new InvoiceTextUpdater(this, i, 0));
            ((TextView) binding.applicantMobilePhone).post(new InvoiceViewTask(3, this, i));
            // Among the posted tasks shown here, InvoiceTextUpdater 0 writes the name,
            // InvoiceAmountUpdater 0 the address, InvoiceTextUpdater 1 the postal code,
            // InvoiceFieldUpdater 1 the city and StatusTextUpdater 1 the status label.
            binding.applicantAddress.post(new InvoiceAmountUpdater(this, i, 0));
            ((TextView) binding.applicantEconomicCode).post(new app.task.ResultDeliveryTask(4, this, i));
            ((TextView) binding.applicantNationalCode).post(new UiRunnable(2, this, i));
            ((TextView) binding.applicantPostalCode).post(new InvoiceTextUpdater(this, i, 1));
            ((TextView) binding.applicantCity).post(new InvoiceFieldUpdater(this, i, 1));
            ((TextView) binding.applicantIsFactor).post(new StatusTextUpdater(this, 1));

            ((TextView) binding.supplierName).setText(i.from.name);
            ((TextView) binding.supplierMobilePhone).setText(i.from.mobilePhone);
            ((TextView) binding.supplierEconomicCode).setText(i.from.economicCode);
            ((TextView) binding.supplierNationalCode).setText(i.from.nationalCode);
            ((TextView) binding.supplierCity).setText(i.from.city.toString());
            ((TextView) binding.supplierAddress).setText(i.from.address);
            ((TextView) binding.supplierPostalCode).setText(i.from.postalCode);
            ((TextView) binding.supplierIsFactor).post(new s1(8, this));
        } else {
            // Non-factor recipients get only name (InvoiceAmountUpdater 1), mobile phone
            // (InvoiceFieldUpdater 0) and status (StatusTextUpdater 0). The sender gets name,
            // phone and a fixed label; the other fields keep their inflated content.
            binding.title.setText("آقای/خانم");

            ((TextView) binding.applicantName).post(new InvoiceAmountUpdater(this, i, 1));
            ((TextView) binding.applicantMobilePhone).post(new InvoiceFieldUpdater(this, i, 0));
            ((TextView) binding.applicantIsFactor).post(new StatusTextUpdater(this, 0));

            ((TextView) binding.supplierName).setText(i.from.name);
            ((TextView) binding.supplierMobilePhone).setText(i.from.mobilePhone);
            ((TextView) binding.supplierIsFactor).setText("ندارم");
        }
        // Expands or collapses the applicant details section
        binding.layoutApplicantInfoHeader.setOnClickListener(view -> {
            // Each tap flips the details between GONE and VISIBLE. The arrow turns to 180 when
            // opening and to 360, which looks the same as 0, when closing; the header background
            // is swapped and the same 12cdp padding reapplied in both states. A visibility of
            // INVISIBLE matches neither branch, so the tap then does nothing.
            if (binding.layoutApplicantInfoDetails.getVisibility() == View.GONE) {
                binding.btnShowApplicantInfoDetails.setRotation(180);
                h1_2.k(this.context, R.drawable.background_gray_light_50p_top_bottom_circle1, (RelativeLayout) binding.layoutApplicantInfoHeader);
                binding.layoutApplicantInfoHeader.setPadding(getResources().getDimensionPixelSize(R.dimen._12cdp), getResources().getDimensionPixelSize(R.dimen._12cdp), getResources().getDimensionPixelSize(R.dimen._12cdp), getResources().getDimensionPixelSize(R.dimen._12cdp));
                binding.layoutApplicantInfoDetails.setVisibility(View.VISIBLE);
            } else if (binding.layoutApplicantInfoDetails.getVisibility() == View.VISIBLE) {
                binding.btnShowApplicantInfoDetails.setRotation(360);
                h1_2.k(this.context, R.drawable.background_gray_light_50p_top_bottom_circle, (RelativeLayout) binding.layoutApplicantInfoHeader);
                binding.layoutApplicantInfoHeader.setPadding(getResources().getDimensionPixelSize(R.dimen._12cdp), getResources().getDimensionPixelSize(R.dimen._12cdp), getResources().getDimensionPixelSize(R.dimen._12cdp), getResources().getDimensionPixelSize(R.dimen._12cdp));
                binding.layoutApplicantInfoDetails.setVisibility(View.GONE);
            }
        });
        // Expands or collapses the supplier details section
        binding.layoutSupplierInfoHeader.setOnClickListener(view -> {
            // Same toggle as the applicant header, applied to the supplier header, arrow and
            // details.
            if (binding.layoutSupplierInfoDetails.getVisibility() == View.GONE) {
                binding.btnShowSupplierInfoDetails.setRotation(180);
                h1_2.k(this.context, R.drawable.background_gray_light_50p_top_bottom_circle1, (RelativeLayout) binding.layoutSupplierInfoHeader);
                binding.layoutSupplierInfoHeader.setPadding(getResources().getDimensionPixelSize(R.dimen._12cdp), getResources().getDimensionPixelSize(R.dimen._12cdp), getResources().getDimensionPixelSize(R.dimen._12cdp), getResources().getDimensionPixelSize(R.dimen._12cdp));
                binding.layoutSupplierInfoDetails.setVisibility(View.VISIBLE);
            } else if (binding.layoutSupplierInfoDetails.getVisibility() == View.VISIBLE) {
                binding.btnShowSupplierInfoDetails.setRotation(360);
                h1_2.k(this.context, R.drawable.background_gray_light_50p_top_bottom_circle, (RelativeLayout) binding.layoutSupplierInfoHeader);
                binding.layoutSupplierInfoHeader.setPadding(getResources().getDimensionPixelSize(R.dimen._12cdp), getResources().getDimensionPixelSize(R.dimen._12cdp), getResources().getDimensionPixelSize(R.dimen._12cdp), getResources().getDimensionPixelSize(R.dimen._12cdp));
                binding.layoutSupplierInfoDetails.setVisibility(View.GONE);
            }
        });

        LinearLayoutManager layoutManagerCommodity = new LinearLayoutManager(getContext());
        // Runs before the adapter is built, so the adapter sees status "2" on every marked item;
        // unmarked items keep whatever status they already had.
        for (InvoiceModel item : i.items) {
            if (item.details.marked) {
                item.status = "2";
            }
        }
        // The cast requires getActivity() to be a SendInvoiceActivity; its commodities list is
        // passed along with mode value 5, where SendInvoiceFragment passes 4.
        InvoiceCommodityAdapter2 commodityAdapter = new InvoiceCommodityAdapter2(i, 5, ((SendInvoiceActivity) getActivity()).commodities);
        ((RecyclerView) binding.recyclerSelectedCommodity).setLayoutManager(layoutManagerCommodity);
        ((RecyclerView) binding.recyclerSelectedCommodity).setAdapter(commodityAdapter);
        commodityAdapter.notifyDataSetChanged();
        // The binding field keeps pointing at this layout after returning, which the posted tasks
        // rely on when they run.
        return binding.root;
    }
}
