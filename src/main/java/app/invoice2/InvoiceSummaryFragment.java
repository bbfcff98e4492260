/*
 * Shows a read-only summary of the invoice taken from the host SelectionHolder. It lists supplier
 * and applicant details in two sections the user can expand and collapse, plus the selected items.
 * onAttach must run first: it stores the host in listener, and onCreateView reads the Invoice
 * through listener.getAdapter(). The register button moves the host on with setPosition, and the
 * supplier button stacks a CommercialDataFragment over the whole screen.
 */
package app.invoice2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.h1_2;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.InvoiceItemAdapter;
import app.bravitia.model.CallbackResult;
import app.selection.SelectionHolder;
import app.selection.SelectionStateChange;
import app.bravitia.R;

import invoices.Invoice;

import app.model.invoice.InvoiceModel;

import ui.binding.SendInvoiceStep45Binding;

public class InvoiceSummaryFragment extends Fragment implements SelectionStateChange {

    /**
     * Height in pixels applied to the bottom spacer view in onCreateView.
     */
    public int layoutHeight;

    public InvoiceSummaryFragment(int height) {
        layoutHeight = height;
    }

    public InvoiceSummaryFragment() {
    }

    /**
     * Replaced with the attached context in onAttach. Click handlers read it later.
     */
    public Context context = getContext();
    public SelectionHolder listener;

    public SendInvoiceStep45Binding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {

        binding = SendInvoiceStep45Binding.inflate(inflater, container);
        binding.bottomView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, layoutHeight));
        // Read once when the view is built. Click handlers capture this instance, so later changes
        // in the host show only after the view is rebuilt.
        Invoice invoiceModel = listener.getAdapter();

        binding.registerInfoButton.setVisibility(View.VISIBLE);
        binding.registerInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                listener.setPosition(5);
            }
        });

        binding.fromName.setText(invoiceModel.supplier.name);

        // A blank customer name after trimming selects the person layout, showing tags as the
        // name. For example, "  " trims to "" and takes this branch, while "Acme" shows as a
        // company name.
        if (invoiceModel.applicant.customerName.trim().equals("")) {
            binding.title.setText("آقای/خانم");
            binding.toName.setText(invoiceModel.applicant.tags);
            binding.applicantName.setText(invoiceModel.applicant.tags);
        } else {
            binding.title.setText("شرکت");
            binding.toName.setText(invoiceModel.applicant.customerName);
            binding.applicantName.setText(invoiceModel.applicant.customerName);
        }
        // The applicant phone line is filled from displayPrice on the applicant object.
        binding.applicantMobilePhone.setText(invoiceModel.applicant.displayPrice);
        binding.supplierMobilePhone.setText(invoiceModel.supplier.mobile);
        binding.supplierName.setText(invoiceModel.supplier.name);
        binding.supplierIsFactor.setText(invoiceModel.supplier.hasFactor ? "دارم" : "ندارم");


        binding.applicantInfoHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Toggles between the two states by current visibility. A view left INVISIBLE
                // matches neither branch, so the click has no effect.
                if (binding.applicantInfoDetails.getVisibility() == View.GONE) {
                    binding.applicantDetailsToggle.setRotation(180);
                    h1_2.k(context, R.drawable.background_gray_light_50p_top_bottom_circle1, binding.applicantInfoHeader);
                    // The 12cdp inset is re-applied on all four sides after h1_2.k, so the header
                    // keeps the same padding in both states.
                    binding.applicantInfoHeader.setPadding(getResources().getDimensionPixelSize(R.dimen._12cdp), getResources().getDimensionPixelSize(R.dimen._12cdp), getResources().getDimensionPixelSize(R.dimen._12cdp), getResources().getDimensionPixelSize(R.dimen._12cdp));
                    binding.applicantInfoDetails.setVisibility(View.VISIBLE);
                } else if (binding.applicantInfoDetails.getVisibility() == View.VISIBLE) {
                    binding.applicantDetailsToggle.setRotation(360);
                    h1_2.k(context, R.drawable.background_gray_light_50p_top_bottom_circle, binding.applicantInfoHeader);
                    binding.applicantInfoHeader.setPadding(getResources().getDimensionPixelSize(R.dimen._12cdp), getResources().getDimensionPixelSize(R.dimen._12cdp), getResources().getDimensionPixelSize(R.dimen._12cdp), getResources().getDimensionPixelSize(R.dimen._12cdp));
                    binding.applicantInfoDetails.setVisibility(View.GONE);
                }
            }
        });

        binding.supplierInfoHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Same toggle as the applicant section, applied to the supplier views.
                if (binding.supplierInfoDetails.getVisibility() == View.GONE) {
                    binding.supplierDetailsToggle.setRotation(180);
                    h1_2.k(context, R.drawable.background_gray_light_50p_top_bottom_circle1, binding.supplierInfoHeader);
                    binding.supplierInfoHeader.setPadding(getResources().getDimensionPixelSize(R.dimen._12cdp), getResources().getDimensionPixelSize(R.dimen._12cdp), getResources().getDimensionPixelSize(R.dimen._12cdp), getResources().getDimensionPixelSize(R.dimen._12cdp));
                    binding.supplierInfoDetails.setVisibility(View.VISIBLE);
                } else if (binding.supplierInfoDetails.getVisibility() == View.VISIBLE) {
                    binding.supplierDetailsToggle.setRotation(360);
                    h1_2.k(context, R.drawable.background_gray_light_50p_top_bottom_circle, binding.supplierInfoHeader);
                    binding.supplierInfoHeader.setPadding(getResources().getDimensionPixelSize(R.dimen._12cdp), getResources().getDimensionPixelSize(R.dimen._12cdp), getResources().getDimensionPixelSize(R.dimen._12cdp), getResources().getDimensionPixelSize(R.dimen._12cdp));
                    binding.supplierInfoDetails.setVisibility(View.GONE);
                }
            }
        });

        binding.supplierInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {

                // The host context must also be an FragmentActivity, otherwise this cast throws
                // ClassCastException.
                FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
                CommercialDataFragment fragment = new CommercialDataFragment();
                // The summary hands its supplier object to the new fragment by setting the model
                // field before the transaction.
                fragment.model = invoiceModel.supplier;

                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                transaction.setTransition(4097);
                // Added rather than replaced, over android.R.id.content, so the summary stays
                // underneath.
                transaction.add(android.R.id.content, fragment, null);
                // Back-stack entry, so the back button removes the added fragment and shows the
                // summary again.
                transaction.addToBackStack("full_dialog");
                transaction.commit();
            }
        });


        // The adapter is built from the same Invoice shown above; the second argument is passed
        // through unchanged.
        RecyclerView.Adapter<RecyclerView.ViewHolder> commodityAdapter = new InvoiceItemAdapter(invoiceModel, 4);
        LinearLayoutManager commodityLayoutManager = new LinearLayoutManager(getContext());
        binding.selectedCommodityList.setLayoutManager(commodityLayoutManager);
        binding.selectedCommodityList.setAdapter(commodityAdapter);

        commodityAdapter.notifyDataSetChanged();

        return binding.root;
    }

    @Override
    public final InvoiceModel getItem() {
        return null;
    }

    @Override
    public final CallbackResult getSelectedItem() {
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

        // The cast throws ClassCastException unless the host implements SelectionHolder.
        // onCreateView depends on listener being set here.
        listener = (SelectionHolder) context;
        (listener).setListener(this);
    }

    @Override
    public final void restore(InvoiceModel invoiceModel,
                              boolean saved,
                              RecyclerView.Adapter adapter,
                              boolean canEdit,
                              SelectionStateChange target) {

    }

    @Override
    public final void notifyChanged() {

    }
}
