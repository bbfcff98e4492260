/*
 * Editable counterpart of InvoiceSummaryFragment on the same layout. It takes the invoice from the
 * host, fills recipient and sender fields, lists commodities, and adds a register button and a
 * supplier-info button. Applicant fields are filled by Runnables posted to each TextView that read
 * back this fragment's binding, so binding must be set before they run. Tapping supplier-info
 * opens PlaceSearchFragment over the whole content area with the invoice's sender as its form. The
 * host must implement SelectionHolder and be a SendInvoiceActivity.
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
import androidx.appcompat.widget.t1_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.h1_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DispatchingClickListener;
import app.adapter.InvoiceCommodityAdapter2;
import app.adapter.ScreenClickListener;
import app.api.UiActionRunnable;
import app.callback.FragmentViewTask;
import invoices.Invoice;
import app.model.invoice.InvoiceModel;
import app.runner.InvoiceViewTask;
import app.selection.SelectionHolder;
import app.selection.SelectionStateChange;
import app.bravitia.R;
import app.bravitia.model.CallbackResult;

import ir.ralteria.tamukandroidclient.ui.biz.invoices.dos.send.SendInvoiceActivity;

import ui.binding.DosSendInvoiceStep4And5Binding;

public class SendInvoiceFragment extends Fragment implements SelectionStateChange {
    /**
     * Null until onAttach assigns the attached context; the supplier-info click handler later
     * casts this field to FragmentActivity.
     */
    public Context context = getContext();
    @Nullable
    public DosSendInvoiceStep4And5Binding binding;
    public SelectionHolder host;
    /**
     * Pixel height of the bottom spacer; the no-argument constructor leaves it at 0, giving a
     * zero-height spacer.
     */
    public int height;

    public SendInvoiceFragment(int height) {
        super();
        this.height = height;
    }

    /**
     * Casting to SelectionHolder throws ClassCastException if the activity does not implement it;
     * the fragment then registers itself as the host's listener.
     */
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        host = ((SelectionHolder) context);
        host.setListener(this);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DosSendInvoiceStep4And5Binding.inflate(inflater, container);
        // LinearLayout.LayoutParams works in pixels and requires viewBottom's parent to be a
        // LinearLayout.
        binding.viewBottom.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        Invoice i = host.getAdapter();

        ((TextView) binding.fromName).setText(i.from.name);
        ((TextView) binding.toName).setText(i.to.name);

        // Factor recipients show both request sections, every applicant field through posted tasks
        // and every sender field set directly. The posted tasks read this fragment's binding when
        // they run on the UI thread.
        if (i.to.isFactor) {
            binding.title.setText("مدیر فروش شرکت");
            binding.factorReq.setVisibility(View.VISIBLE);
            binding.factorReqApplicant.setVisibility(View.VISIBLE);

            ((TextView) binding.applicantName).post(new SetTextRunnable(this, i, 0));
            ((TextView) binding.applicantMobilePhone).post(new app.task.ResultDeliveryTask(3, this, i));
            binding.applicantAddress.post(new HintTextRunnable(this, i, 0));
            ((TextView) binding.applicantEconomicCode).post(new SetTextRunnable(this, i, 1));
            ((TextView) binding.applicantNationalCode).post(new ProfileTextRunnable(this, i, 1));
            ((TextView) binding.applicantPostalCode).post(new UiActionRunnable(2, this, i));
            ((TextView) binding.applicantCity).post(new InvoiceViewTask(2, this, i));

            ((TextView) binding.applicantIsFactor).post(new t1_2(5, this));

            ((TextView) binding.supplierName).setText(i.from.name);
            ((TextView) binding.supplierMobilePhone).setText(i.from.mobilePhone);
            ((TextView) binding.supplierEconomicCode).setText(i.from.economicCode);
            ((TextView) binding.supplierNationalCode).setText(i.from.nationalCode);
            ((TextView) binding.supplierCity).setText(i.from.city.toString());
            ((TextView) binding.supplierAddress).setText(i.from.address);
            ((TextView) binding.supplierPostalCode).setText(i.from.postalCode);
            ((TextView) binding.supplierIsFactor).post(new androidx.activity.g_2(7, this));
        } else {
            // Non-factor recipients fill only applicant name, phone and status, plus the sender's
            // name, phone and a fixed label; the remaining fields keep their inflated content.
            binding.title.setText("آقای/خانم");

            ((TextView) binding.applicantName).post(new HintTextRunnable(this, i, 1));
            ((TextView) binding.applicantMobilePhone).post(new ProfileTextRunnable(this, i, 0));
            ((TextView) binding.applicantIsFactor).post(new FragmentViewTask(7, this));

            ((TextView) binding.supplierName).setText(i.from.name);
            ((TextView) binding.supplierMobilePhone).setText(i.from.mobilePhone);
            ((TextView) binding.supplierIsFactor).setText("ندارم");
        }

        // The register button is shown for both kinds of recipient. It and the applicant header
        // hand clicks to listener objects built with code 6 and this fragment.
        binding.btnRegisterInfo.setVisibility(View.VISIBLE);
        binding.btnRegisterInfo.setOnClickListener(new app.adapter.ActionClickListener(6, this));
        binding.layoutApplicantInfoHeader.setOnClickListener(new DispatchingClickListener(6, this));
        // Expands or collapses the supplier details section
        binding.layoutSupplierInfoHeader.setOnClickListener(view -> {
            // Each tap flips supplier details between GONE and VISIBLE, turning the arrow to 180
            // or 360 and reapplying 12cdp padding after swapping the background; INVISIBLE matches
            // neither branch.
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

        // Each tap builds a new PlaceSearchFragment and hands it the invoice's sender object as
        // form. The fragment is added on top of android.R.id.content rather than replacing it, and
        // pushed on the back stack under full_dialog so Back removes it. Repeated taps add one
        // more instance each time.
        binding.layoutSupplierInfoBtn.setOnClickListener(view -> {
            // The context field here is the one set in onAttach, so the host must be a
            // FragmentActivity.
            FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
            PlaceSearchFragment dialogFragment = new PlaceSearchFragment();
            dialogFragment.form = i.from;
            androidx.fragment.app.FragmentTransaction t = fm.beginTransaction();
            // 4097 equals FragmentTransaction.TRANSIT_FRAGMENT_OPEN.
            t.setTransition(4097);
            t.add(android.R.id.content, dialogFragment, null);
            t.addToBackStack("full_dialog");
            t.commit();

        });

        LinearLayoutManager layoutManagerCommodity = new LinearLayoutManager(getContext());
        // Mode value 4 is passed here, and unlike the summary screen no items are given status "2"
        // before the adapter is built.
        InvoiceCommodityAdapter2 commodityAdapter = new InvoiceCommodityAdapter2(i, 4, ((SendInvoiceActivity) getActivity()).commodities);
        ((RecyclerView) binding.recyclerSelectedCommodity).setLayoutManager(layoutManagerCommodity);
        ((RecyclerView) binding.recyclerSelectedCommodity).setAdapter(commodityAdapter);
        commodityAdapter.notifyDataSetChanged();

        return binding.root;
    }

    public SendInvoiceFragment() {
    }

    /**
     * These SelectionStateChange callbacks do nothing and both getters always return null, so the
     * fragment never reports a selection to the host.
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

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
