/*
 * Builds a summary screen for an invoice. The attaching context, cast to SelectionHolder in
 * onAttach, supplies the Invoice. onCreateView copies the Invoice's sender and recipient fields
 * into the step layout and lists its items in a RecyclerView. onAttach has to run before
 * onCreateView, because the view code reads host. The applicant and supplier sections each have a
 * header that opens and closes its details panel. The selection-callback methods do nothing here.
 */
package app.invoice2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.h1_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.InvoiceItemAdapter;
import app.model.invoice.InvoiceModel;
import app.selection.SelectionHolder;
import app.selection.SelectionStateChange;
import app.bravitia.R;
import app.bravitia.model.CallbackResult;

import invoices.Invoice;

import ui.binding.SendInvoiceStep45Binding;

/**
 * Implements SelectionStateChange only so it can register itself as the host's listener in
 * onAttach.
 */
public class ResumeSummaryFragment extends Fragment implements SelectionStateChange {

    /**
     * Set in onAttach and null until then; onCreateView reads the invoice through it.
     */
    public SelectionHolder host;
    public Context context = getContext();
    public SendInvoiceStep45Binding binding;
    /**
     * Height in pixels given to bottomView. It stays 0 when the no-argument constructor is used,
     * which leaves the bottom view with zero height.
     */
    public int contentHeight;

    public ResumeSummaryFragment(int contentHeight) {
        this.contentHeight = contentHeight;
    }

    public ResumeSummaryFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The attaching context has to implement SelectionHolder, or this cast throws
        // ClassCastException. Registering this fragment lets the host call the
        // SelectionStateChange methods below.
        host = (SelectionHolder) context;
        host.setListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SendInvoiceStep45Binding.inflate(inflater, container);

        // Full width, with height taken straight from contentHeight. For example, a contentHeight
        // of 240 gives a bottom view 240 px tall.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                contentHeight
        );

        binding.bottomView.setLayoutParams(lp);
        binding.registerInfoButton.setVisibility(View.GONE);
        binding.supplierInfoButton.setVisibility(View.GONE);
        // Every field shown below is read from this one Invoice, so the host must have it ready by
        // the time the view is created.
        Invoice invoice = host.getAdapter();

        binding.fromName.setText(invoice.applicant.name);

        // An empty or whitespace-only company name means the recipient is a person, so the person
        // title and personName fill the title and both name views. Otherwise the company title and
        // companyName are used. For example, a companyName of two spaces trims to "" and takes the
        // person branch.
        if (invoice.businessInfo.companyName.trim().equals("")) {
            binding.title.setText("آقای/خانم");
            binding.toName.setText(invoice.businessInfo.personName);
            binding.applicantName.setText(invoice.businessInfo.personName);
        } else {
            binding.title.setText("شرکت");
            binding.toName.setText(invoice.businessInfo.companyName);
            binding.applicantName.setText(invoice.businessInfo.companyName);
        }

        binding.applicantMobilePhone.setText(invoice.businessInfo.address);
        binding.supplierMobilePhone.setText(invoice.applicant.phone);
        binding.supplierName.setText(invoice.applicant.name);
        // The isRegistered flag picks one of two fixed labels.
        binding.supplierIsFactor.setText(invoice.applicant.isRegistered ? "دارم" : "ندارم");

        binding.applicantInfoHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only GONE and VISIBLE are handled, so if the panel were INVISIBLE a click would
                // do nothing. Opening turns the arrow to 180 degrees and closing to 360, which
                // looks the same as the starting 0.
                if (binding.applicantInfoDetails.getVisibility() == View.GONE) {
                    binding.applicantDetailsToggle.setRotation(180);
                    h1_2.k(context, R.drawable.background_gray_light_50p_top_bottom_circle1, binding.applicantInfoHeader);
                    // Reapplies _12cdp on all four sides after the call above, so the header keeps
                    // the same inset whichever branch runs.
                    binding.applicantInfoHeader.setPadding(
                            getResources().getDimensionPixelSize(R.dimen._12cdp),
                            getResources().getDimensionPixelSize(R.dimen._12cdp),
                            getResources().getDimensionPixelSize(R.dimen._12cdp),
                            getResources().getDimensionPixelSize(R.dimen._12cdp));
                    binding.applicantInfoDetails.setVisibility(View.VISIBLE);
                } else if (binding.applicantInfoDetails.getVisibility() == View.VISIBLE) {
                    binding.applicantDetailsToggle.setRotation(360);
                    h1_2.k(context, R.drawable.background_gray_light_50p_top_bottom_circle, binding.applicantInfoHeader);
                    binding.applicantInfoHeader.setPadding(
                            getResources().getDimensionPixelSize(R.dimen._12cdp),
                            getResources().getDimensionPixelSize(R.dimen._12cdp),
                            getResources().getDimensionPixelSize(R.dimen._12cdp),
                            getResources().getDimensionPixelSize(R.dimen._12cdp));
                    binding.applicantInfoDetails.setVisibility(View.GONE);
                }
            }
        });

        // Same open/close logic as the applicant header, applied to the supplier views.
        binding.supplierInfoHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.supplierInfoDetails.getVisibility() == View.GONE) {
                    binding.supplierDetailsToggle.setRotation(180);
                    h1_2.k(context, R.drawable.background_gray_light_50p_top_bottom_circle1, binding.supplierInfoHeader);
                    binding.supplierInfoHeader.setPadding(
                            getResources().getDimensionPixelSize(R.dimen._12cdp),
                            getResources().getDimensionPixelSize(R.dimen._12cdp),
                            getResources().getDimensionPixelSize(R.dimen._12cdp),
                            getResources().getDimensionPixelSize(R.dimen._12cdp));
                    binding.supplierInfoDetails.setVisibility(View.VISIBLE);
                } else if (binding.supplierInfoDetails.getVisibility() == View.VISIBLE) {
                    binding.supplierDetailsToggle.setRotation(360);
                    h1_2.k(context, R.drawable.background_gray_light_50p_top_bottom_circle, binding.supplierInfoHeader);
                    binding.supplierInfoHeader.setPadding(
                            getResources().getDimensionPixelSize(R.dimen._12cdp),
                            getResources().getDimensionPixelSize(R.dimen._12cdp),
                            getResources().getDimensionPixelSize(R.dimen._12cdp),
                            getResources().getDimensionPixelSize(R.dimen._12cdp));
                    binding.supplierInfoDetails.setVisibility(View.GONE);
                }
            }
        });
        LinearLayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(getContext());
        // Items using the newer layout are shown in version 2 form
        for (InvoiceModel x : invoice.invoiceItems) {
            // Only items with the flag set are changed; the others keep whatever version they had,
            // since nothing is reset. The change is made on the invoice's own item objects before
            // the adapter is created from that invoice.
            if (x.settings.useNewVersion) {
                x.version = 2;
            }
        }
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new InvoiceItemAdapter(invoice, 5);
        binding.selectedCommodityList.setLayoutManager(mLayoutManager);
        binding.selectedCommodityList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        return binding.root;
    }

    @Override
    public InvoiceModel getItem() {
        return null;
    }

    @Override
    public CallbackResult getSelectedItem() {
        return null;
    }

    /**
     * Empty: change notifications from the host leave the summary as onCreateView built it.
     */
    @Override
    public void notifyChanged() {

    }

    /**
     * Empty; all restore arguments are ignored.
     */
    @Override
    public void restore(InvoiceModel currentItem, boolean updateBottomPanel, RecyclerView.Adapter adapter, boolean isSwitch, SelectionStateChange listener) {

    }
}
