/*
 * Builds the first step of sending an invoice. It inflates a fixed layout, checks that every
 * needed child view exists, wraps them in a binding, and fills them from the invoice the host
 * activity supplies. onAttach casts the host to SelectionHolder and registers this fragment as its
 * listener. onCreateView then reads the invoice through that holder, and the register button asks
 * the holder to move to position 2. The sender block differs by whether the sender is a legal
 * person, and a header button folds the details panel open and shut.
 */
package app.invoice.send;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SelectedCommodityAdapter;
import invoices.Invoice;
import app.model.invoice.InvoiceModel;
import app.selection.SelectionHolder;
import app.selection.SelectionStateChange;
import app.bravitia.R;
import app.bravitia.model.CallbackResult;
import ui.binding.SendInvoiceStep1Binding;
import views.ViewFinder;

public class SendInvoiceStep1Fragment extends Fragment implements SelectionStateChange {

    /**
     * Set only when every required view was found in onCreateView; before that, and if a view is
     * missing, it stays null.
     */
    public SendInvoiceStep1Binding binding;
    public SelectionHolder listener;
    /**
     * Height in pixels given to the bottom spacer view; it stays 0 when the no-argument
     * constructor is used, which collapses the spacer.
     */
    public int height;


    /**
     * onCreateView reads the height field directly, so the spacer height has to be fixed here,
     * before the view is built.
     */
    public SendInvoiceStep1Fragment( int height) {
        getContext();
        this.height = height;
    }

    /**
     * Leaves height at 0. Android uses the no-argument constructor when it recreates a fragment,
     * so a recreated fragment gets a zero-height spacer.
     */
    public SendInvoiceStep1Fragment() {
        getContext();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host context implements SelectionHolder. onAttach
        // runs before onCreateView, so listener is ready when the view reads the invoice from it.
        listener = (SelectionHolder) context;
        listener.setListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates without attaching to container, then looks up the required ids in order inside the
     * labeled block. Each lookup first stores its id, so a break leaves id naming the missing
     * view. If all are found, the binding is built and filled and its root returned; otherwise the
     * code after the block throws.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dos_send_invoice_step1, container, false);

        // Every view of the layout is required; the first missing one is reported by its resource name
        int id = R.id.btn_register_info;
        missingId:
        {
            TextView btnRegisterInfo = (TextView) ViewFinder.findChildViewById(view, R.id.btn_register_info);
            if (btnRegisterInfo == null) break missingId;
            id = R.id.btn_show_applicant_info_details;
            RelativeLayout btnShowApplicantInfoDetails = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.btn_show_applicant_info_details);
            if (btnShowApplicantInfoDetails == null) break missingId;
            id = R.id.btn_show_applicant_info_details_img;
            ImageView btnShowApplicantInfoDetailsImg = (ImageView) ViewFinder.findChildViewById(view, R.id.btn_show_applicant_info_details_img);
            if (btnShowApplicantInfoDetailsImg == null) break missingId;
            id = R.id.divider2;
            // divider2, layout_applicant_info, txt_letter and txt_selected_commodity_hint are only
            // checked for presence; they are not passed to the binding.
            if (ViewFinder.findChildViewById(view, R.id.divider2) == null) break missingId;
            id = R.id.factor_req;
            LinearLayout factorReq = (LinearLayout) ViewFinder.findChildViewById(view, R.id.factor_req);
            if (factorReq == null) break missingId;
            id = R.id.layout_applicant_info;
            if ((LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_applicant_info) == null) break missingId;
            id = R.id.layout_applicant_info_details;
            LinearLayout layoutApplicantInfoDetails = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_applicant_info_details);
            if (layoutApplicantInfoDetails == null) break missingId;
            id = R.id.name;
            TextView name = (TextView) ViewFinder.findChildViewById(view, R.id.name);
            if (name == null) break missingId;
            id = R.id.recycler_selected_commodity;
            RecyclerView recyclerSelectedCommodity = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recycler_selected_commodity);
            if (recyclerSelectedCommodity == null) break missingId;
            id = R.id.titleTxt;
            TextView titleTxt = (TextView) ViewFinder.findChildViewById(view, R.id.titleTxt);
            if (titleTxt == null) break missingId;
            id = R.id.txt_applicant_address;
            TextView txtApplicantAddress = (TextView) ViewFinder.findChildViewById(view, R.id.txt_applicant_address);
            if (txtApplicantAddress == null) break missingId;
            id = R.id.txt_applicant_city;
            TextView txtApplicantCity = (TextView) ViewFinder.findChildViewById(view, R.id.txt_applicant_city);
            if (txtApplicantCity == null) break missingId;
            id = R.id.txt_applicant_economic_code;
            TextView txtApplicantEconomicCode = (TextView) ViewFinder.findChildViewById(view, R.id.txt_applicant_economic_code);
            if (txtApplicantEconomicCode == null) break missingId;
            id = R.id.txt_applicant_is_factor;
            TextView txtApplicantIsFactor = (TextView) ViewFinder.findChildViewById(view, R.id.txt_applicant_is_factor);
            if (txtApplicantIsFactor == null) break missingId;
            id = R.id.txt_applicant_mobile_phone;
            TextView txtApplicantMobilePhone = (TextView) ViewFinder.findChildViewById(view, R.id.txt_applicant_mobile_phone);
            if (txtApplicantMobilePhone == null) break missingId;
            id = R.id.txt_applicant_name;
            TextView txtApplicantName = (TextView) ViewFinder.findChildViewById(view, R.id.txt_applicant_name);
            if (txtApplicantName == null) break missingId;
            id = R.id.txt_applicant_national_code;
            TextView txtApplicantNationalCode = (TextView) ViewFinder.findChildViewById(view, R.id.txt_applicant_national_code);
            if (txtApplicantNationalCode == null) break missingId;
            id = R.id.txt_applicant_postal_code;
            TextView txtApplicantPostalCode = (TextView) ViewFinder.findChildViewById(view, R.id.txt_applicant_postal_code);
            if (txtApplicantPostalCode == null) break missingId;
            id = R.id.txt_from_name;
            TextView txtFromName = (TextView) ViewFinder.findChildViewById(view, R.id.txt_from_name);
            if (txtFromName == null) break missingId;
            id = R.id.txt_letter;
            if ((TextView) ViewFinder.findChildViewById(view, R.id.txt_letter) == null) break missingId;
            id = R.id.txt_selected_commodity_count;
            TextView txtSelectedCommodityCount = (TextView) ViewFinder.findChildViewById(view, R.id.txt_selected_commodity_count);
            if (txtSelectedCommodityCount == null) break missingId;
            id = R.id.txt_selected_commodity_hint;
            if ((TextView) ViewFinder.findChildViewById(view, R.id.txt_selected_commodity_hint) == null) break missingId;
            id = R.id.txt_to_name;
            TextView txtToName = (TextView) ViewFinder.findChildViewById(view, R.id.txt_to_name);
            if (txtToName == null) break missingId;
            id = R.id.view_bottom;
            View viewBottom = ViewFinder.findChildViewById(view, R.id.view_bottom);
            if (viewBottom == null) break missingId;

            // The inflated root is cast to LinearLayout, so any other root type throws
            // ClassCastException here.
            binding = new SendInvoiceStep1Binding((LinearLayout) view, btnRegisterInfo,
                    btnShowApplicantInfoDetails, btnShowApplicantInfoDetailsImg, factorReq,
                    layoutApplicantInfoDetails, name, recyclerSelectedCommodity, titleTxt,
                    txtApplicantAddress, txtApplicantCity, txtApplicantEconomicCode,
                    txtApplicantIsFactor, txtApplicantMobilePhone, txtApplicantName,
                    txtApplicantNationalCode, txtApplicantPostalCode, txtFromName,
                    txtSelectedCommodityCount, txtToName, viewBottom);

            // The spacer gets full width and the constructor's height, so a height of 120 gives a
            // 120-pixel strip at the bottom.
            viewBottom.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            // The invoice and its toInfo and fromInfo must be non-null, because the log lines
            // below already dereference them.
            Invoice invoice = listener.getAdapter();
            Log.d("TestApplicationTag", "SOD SEND STEP 1: " );
            Log.d("TestApplicationTag", " 1 -------> " + invoice.toInfo.fullName );
            Log.d("TestApplicationTag", " 2 -------> " + invoice.fromInfo.fullName );
            ((TextView) binding.txtToName).setText(invoice.toInfo.fullName);
            ((TextView) binding.txtFromName).setText(invoice.fromInfo.fullName);

            // Legal persons get the full company block and the factor_req row is made visible.
            // Other senders get only the name, mobile and factor text, so their remaining fields
            // keep whatever the layout defines.
            if (invoice.fromInfo.isLegalPerson) {

                binding.txtApplicantName.setText("مدیر فروش شرکت");
                binding.factorReq.setVisibility(View.VISIBLE);
                binding.name.setText(invoice.fromInfo.fullName);
                ((TextView) binding.txtApplicantNationalCode).setText(invoice.fromInfo.corporationNationalCode);
                ((TextView) binding.txtApplicantEconomicCode).setText(invoice.fromInfo.economicCode);
                // postalCode must be non-null here because toString is called on it; the other
                // fields are passed to setText as they are.
                binding.txtApplicantPostalCode.setText(invoice.fromInfo.postalCode.toString());
                binding.txtApplicantAddress.setText(invoice.fromInfo.address);
                ((TextView) binding.txtApplicantCity).setText(invoice.fromInfo.city);
                binding.txtApplicantMobilePhone.setText(invoice.fromInfo.mobile);
                binding.txtApplicantIsFactor.setText("" + (invoice.fromInfo.isLegalPerson ? "دارم" : "ندارم"));

            } else {
                binding.txtApplicantName.setText("آقای/خانم");
                binding.name.setText(invoice.fromInfo.fullName);
                binding.txtApplicantMobilePhone.setText(invoice.fromInfo.mobile);
                binding.txtApplicantIsFactor.setText("" + (invoice.fromInfo.isLegalPerson ? "دارم" : "ندارم"));
            }

            // The register button only tells the holder to switch to position 2; what that
            // position shows is up to the holder.
            binding.btnRegisterInfo.setOnClickListener(v -> {
                listener.setPosition(2);
            });

            // From GONE, a click rotates the arrow to 180 degrees, switches to the circle1
            // background and shows the panel. From VISIBLE, it rotates the arrow to 360, which
            // looks the same as 0, restores the other background and hides the panel. An INVISIBLE
            // panel matches neither branch, so a click does nothing.
            binding.btnShowApplicantInfoDetails.setOnClickListener(v -> {
                if (((LinearLayout) binding.layoutApplicantInfoDetails).getVisibility() == View.GONE) {
                    binding.btnShowApplicantInfoDetailsImg.setRotation(180);
                    binding.btnShowApplicantInfoDetails.setBackground(getResources().getDrawable(R.drawable.background_gray_light_50p_top_bottom_circle1));
                    ((LinearLayout) binding.layoutApplicantInfoDetails).setVisibility(View.VISIBLE);
                } else if (((LinearLayout) binding.layoutApplicantInfoDetails).getVisibility() == View.VISIBLE) {
                    binding.btnShowApplicantInfoDetailsImg.setRotation(360);
                    binding.btnShowApplicantInfoDetails.setBackground(getResources().getDrawable(R.drawable.background_gray_light_50p_top_bottom_circle));
                    ((LinearLayout) binding.layoutApplicantInfoDetails).setVisibility(View.GONE);
                }
            });

            ((TextView) binding.txtSelectedCommodityCount).setText(invoice.commodities.size() + " درخواست");
            ((RecyclerView) binding.recyclerSelectedCommodity).setLayoutManager(new LinearLayoutManager(getContext()));
            ((RecyclerView) binding.recyclerSelectedCommodity).setAdapter(new SelectedCommodityAdapter(invoice.commodities, null, false));


            // The lines above set the count text to the commodity list size plus a fixed suffix
            // (three commodities show 3 and then the suffix) and attach the list to a vertical
            // RecyclerView.
            return binding.root;
        }
        // Reached only through a break. id holds the first missing view, and getResourceName turns
        // it into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns null, and getItem below does too: this fragment keeps no selection of its own.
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
     * restore and notifyChanged are empty, so the fragment ignores these calls.
     */
    @Override
    public void restore(@NonNull InvoiceModel item, boolean holderIsOpen, @NonNull RecyclerView.Adapter viewHolder, boolean loading, @Nullable SelectionStateChange listener) {

    }

    @Override
    public void notifyChanged() {

    }
}
