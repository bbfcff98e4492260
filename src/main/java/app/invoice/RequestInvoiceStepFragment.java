/*
 * Builds the invoice review screen inside RequestInvoiceActivity from the invoice the activity
 * already holds. onAttach links the fragment to that activity and registers it as the activity's
 * currentFragment, and onCreate reads the completion flag from the arguments. onCreateView then
 * inflates the layout, checks that every required child view exists, and builds the binding. It
 * fills the sender, recipient and title from the invoice, and a supplier's isLegalPerson flag
 * decides which deferred runnables are posted and whether the factor section is hidden. Last, it
 * wires the applicant header toggle, the register button, the detail dialog opener and the
 * commodity list.
 */
package app.invoice;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.s1;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.h1_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import app.adapter.InvoiceCommodityAdapter;

import app.model.invoice.InvoiceModel;

import invoices.Invoice;

import app.selection.SelectionState;

import app.bravitia.R;

import app.bravitia.model.CallbackResult;

import ir.ralteria.tamukandroidclient.ui.biz.invoices.dos.request.RequestInvoiceActivity;

import ui.binding.RequestInvoiceStep4And5Binding;

/**
 * Through onAttach each instance becomes the host activity's currentFragment, and
 * RequestInvoiceUpdateRunnable's default step then calls getItem() on it.
 */
public class RequestInvoiceStepFragment extends Fragment implements SelectionState
{
    /**
     * Taken from activity.invoice in onCreateView and null before that; the layoutApplicantInfoBtn
     * click listener reads its supplier at tap time, so it must still be set then.
     */
    public Invoice invoice;
    /**
     * At construction the fragment has no host yet, so getContext() yields null here; onAttach
     * overwrites it with the host context, and the click listeners read this field, so they rely
     * on onAttach having run.
     */
    public Context context=getContext();
    /**
     * Pixel height given to view_bottom in onCreateView through LinearLayout.LayoutParams; the
     * no-argument constructor leaves it at 0, which gives that view no vertical space.
     */
    public int height;
    /**
     * Holds the fragment's arguments only when some were supplied and stays null otherwise;
     * onCreate reads the completion flag from it.
     */
    public Bundle arguments;
    /**
     * True only when the "isComplete" argument was true; onCreateView uses it to hide the register
     * and applicant-info buttons and passes it to the commodity adapter. Missing arguments or a
     * missing key leave it false.
     */
    public boolean complete;
    /**
     * Assigned only after every required view is found, so it stays null if onCreateView throws;
     * all the listeners below reach their views through it.
     */
    public RequestInvoiceStep4And5Binding binding;
    /**
     * The host, set by the cast in onAttach; onCreateView reads its invoice and the register
     * button calls its setPosition.
     */
    public RequestInvoiceActivity activity;
    /**
     * The value is a raw pixel count, not dp, because onCreateView passes it straight to
     * LayoutParams as the height; for example 300 gives a 300-pixel-tall view_bottom on every
     * screen density.
     */
    public RequestInvoiceStepFragment(int height)
    {
     this.height=height;
    }

    /**
     * Leaves height at 0. The framework uses this public no-argument form whenever it re-creates
     * the fragment itself, so such an instance lays out view_bottom with zero height unless height
     * is set before onCreateView.
     */
    public RequestInvoiceStepFragment()
    {
     height=0;
    }
    @Override
    public void onAttach(Context context) {
        // Fragment requires the superclass call; without it the framework throws
        // SuperNotCalledException.
        super.onAttach(context);
        // Replaces the null captured at construction with the host context.
        this.context = context;
        // Throws ClassCastException when the host is any other activity, so this fragment only
        // works inside RequestInvoiceActivity.
        activity = (RequestInvoiceActivity) context;
        // The field holds one reference, so a fragment attached later replaces this one there;
        // RequestInvoiceUpdateRunnable's default step calls getItem() on whatever is stored at
        // that moment.
        activity.currentFragment = this;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments must be set before the fragment is added, so they are already readable here.
        super.onCreate(savedInstanceState);

        // Without arguments nothing is read, so arguments stays null and complete keeps its
        // default false.
        if (getArguments() != null) {
            arguments = getArguments();
            arguments.getBoolean("isRequest");
            // Bundle.getBoolean returns false for an absent key, so a bundle without "isComplete"
            // yields an editable screen on which the register button is shown.
            complete =arguments.getBoolean("isComplete");
            arguments.getBoolean("isExpandedAll");
        }
    }

    @Override
    public void restore(InvoiceModel item, boolean isSelected, RecyclerView.Adapter viewHolder, boolean isRequest, SelectionState fragmentCommodities) {

    }

    /**
     * Returns null, so while this fragment is currentFragment, RequestInvoiceUpdateRunnable's
     * default step hands null to activity.setItem.
     */
    @Override
    public InvoiceModel getItem() {
        return null;
    }

    /**
     * Returns null, so a caller asking this step for its selected CallbackResult gets none and
     * must handle null.
     */
    @Override
    public CallbackResult getSelectedItem() {
        return null;
    }

    /**
     * Finds each required child in turn and creates and fills the binding only if all exist;
     * otherwise control drops out of every nested block to the exception at the end.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; container is passed only so the root's layout parameters are resolved against
        // it.
        View rootView = inflater.inflate(
                R.layout.fragment_dos_request_invoice_step4_and_5, container, false);
        // Every view of the layout must be present; the id of the first missing one is reported below
        int i = R.id.btn_edit_applicant_info;
        // findChildViewById searches the views below rootView, skipping rootView itself, and
        // returns null when none has the id.
        TextView btnEditApplicantInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_edit_applicant_info);
        // Each level guards the next; adding a required view means another nested level with its
        // own assignment to i, placed before the binding is created.
        if (btnEditApplicantInfo != null) {
            // i is updated just before each lookup, so when that lookup returns null, i still
            // names the view it looked for; for example, a layout without txt_supplier_fax leaves
            // i equal to R.id.txt_supplier_fax when the exception is built.
            i = R.id.btn_edit_supplier_info;
            // Some views found here, such as the edit buttons, the supplier detail views and
            // txt_letter, are only checked for presence and are not passed to the binding
            // constructor; the layout must still contain them or this method throws.
            TextView btnEditSupplierInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_edit_supplier_info);
            if (btnEditSupplierInfo != null) {
                i = R.id.btn_register_info;
                TextView btnRegisterInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_register_info);
                if (btnRegisterInfo != null) {
                    i = R.id.btn_show_applicant_info_details;
                    ImageView btnShowApplicantInfoDetails = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_show_applicant_info_details);
                    if (btnShowApplicantInfoDetails != null) {
                        i = R.id.btn_show_supplier_info_details;
                        ImageView btnShowSupplierInfoDetails = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_show_supplier_info_details);
                        if (btnShowSupplierInfoDetails != null) {
                            i = R.id.factor_req;
                            // findChildViewById returns a plain View, so a different widget type
                            // under this id throws ClassCastException here instead of the
                            // missing-view exception.
                            LinearLayout factorReq = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.factor_req);
                            if (factorReq != null) {
                                i = R.id.layout_applicant_info;
                                LinearLayout layoutApplicantInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_applicant_info);
                                if (layoutApplicantInfo != null) {
                                    i = R.id.layout_applicant_info_btn;
                                    LinearLayout layoutApplicantInfoBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_applicant_info_btn);
                                    if (layoutApplicantInfoBtn != null) {
                                        i = R.id.layout_applicant_info_details;
                                        LinearLayout layoutApplicantInfoDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_applicant_info_details);
                                        if (layoutApplicantInfoDetails != null) {
                                            i = R.id.layout_applicant_info_header;
                                            RelativeLayout layoutApplicantInfoHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layout_applicant_info_header);
                                            if (layoutApplicantInfoHeader != null) {
                                                i = R.id.layout_supplier_info;
                                                LinearLayout layoutSupplierInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_supplier_info);
                                                if (layoutSupplierInfo != null) {
                                                    i = R.id.layout_supplier_info_btn;
                                                    LinearLayout layoutSupplierInfoBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_supplier_info_btn);
                                                    if (layoutSupplierInfoBtn != null) {
                                                        i = R.id.layout_supplier_info_details;
                                                        LinearLayout layoutSupplierInfoDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_supplier_info_details);
                                                        if (layoutSupplierInfoDetails != null) {
                                                            i = R.id.layout_supplier_info_header;
                                                            RelativeLayout layoutSupplierInfoHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layout_supplier_info_header);
                                                            if (layoutSupplierInfoHeader != null) {
                                                                i = R.id.recyler_selected_commodity;
                                                                // The commodity list; it gets its layout manager and
                                                                // adapter at the end of the method.
                                                                RecyclerView recylerSelectedCommodity = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyler_selected_commodity);
                                                                if (recylerSelectedCommodity != null) {
                                                                    i = R.id.titleTxt;
                                                                    TextView titleTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleTxt);
                                                                    if (titleTxt != null) {
                                                                        i = R.id.txt_applicant_address;
                                                                        TextView txtApplicantAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_applicant_address);
                                                                        if (txtApplicantAddress != null) {
                                                                            i = R.id.txt_applicant_city;
                                                                            TextView txtApplicantCity = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_applicant_city);
                                                                            if (txtApplicantCity != null) {
                                                                                i = R.id.txt_applicant_economic_code;
                                                                                TextView txtApplicantEconomicCode = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_applicant_economic_code);
                                                                                if (txtApplicantEconomicCode != null) {
                                                                                    i = R.id.txt_applicant_is_factor;
                                                                                    TextView txtApplicantIsFactor = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_applicant_is_factor);
                                                                                    if (txtApplicantIsFactor != null) {
                                                                                        i = R.id.txt_applicant_mobile_phone;
                                                                                        TextView txtApplicantMobilePhone = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_applicant_mobile_phone);
                                                                                        if (txtApplicantMobilePhone != null) {
                                                                                            i = R.id.txt_applicant_name;
                                                                                            TextView txtApplicantName = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_applicant_name);
                                                                                            if (txtApplicantName != null) {
                                                                                                i = R.id.txt_applicant_national_code;
                                                                                                TextView txtApplicantNationalCode = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_applicant_national_code);
                                                                                                if (txtApplicantNationalCode != null) {
                                                                                                    i = R.id.txt_applicant_postal_code;
                                                                                                    TextView txtApplicantPostalCode = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_applicant_postal_code);
                                                                                                    if (txtApplicantPostalCode != null) {
                                                                                                        i = R.id.txt_from_name;
                                                                                                        TextView txtFromName = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_from_name);
                                                                                                        if (txtFromName != null) {
                                                                                                            i = R.id.txt_letter;
                                                                                                            // The txt_letter view, held in a generically named
                                                                                                            // local; like the other presence-only views, it must
                                                                                                            // exist.
                                                                                                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_letter);
                                                                                                            if (textView != null) {
                                                                                                                i = R.id.txt_supplier_address;
                                                                                                                TextView txtSupplierAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_supplier_address);
                                                                                                                if (txtSupplierAddress != null) {
                                                                                                                    i = R.id.txt_supplier_city;
                                                                                                                    TextView txtSupplierCity = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_supplier_city);
                                                                                                                    if (txtSupplierCity != null) {
                                                                                                                        i = R.id.txt_supplier_economic_code;
                                                                                                                        TextView txtSupplierEconomicCode = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_supplier_economic_code);
                                                                                                                        if (txtSupplierEconomicCode != null) {
                                                                                                                            i = R.id.txt_supplier_fax;
                                                                                                                            TextView txtSupplierFax = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_supplier_fax);
                                                                                                                            if (txtSupplierFax != null) {
                                                                                                                                i = R.id.txt_supplier_is_factor;
                                                                                                                                TextView txtSupplierIsFactor = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_supplier_is_factor);
                                                                                                                                if (txtSupplierIsFactor != null) {
                                                                                                                                    i = R.id.txt_supplier_mobile_phone;
                                                                                                                                    TextView txtSupplierMobilePhone = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_supplier_mobile_phone);
                                                                                                                                    if (txtSupplierMobilePhone != null) {
                                                                                                                                        i = R.id.txt_supplier_name;
                                                                                                                                        TextView txtSupplierName = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_supplier_name);
                                                                                                                                        if (txtSupplierName != null) {
                                                                                                                                            i = R.id.txt_supplier_national_code;
                                                                                                                                            TextView txtSupplierNationalCode = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_supplier_national_code);
                                                                                                                                            if (txtSupplierNationalCode != null) {
                                                                                                                                                i = R.id.txt_supplier_postal_code;
                                                                                                                                                TextView txtSupplierPostalCode = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_supplier_postal_code);
                                                                                                                                                if (txtSupplierPostalCode != null) {
                                                                                                                                                    i = R.id.txt_to_name;
                                                                                                                                                    TextView txtToName = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_to_name);
                                                                                                                                                    if (txtToName != null) {
                                                                                                                                                        i = R.id.view_bottom;
                                                                                                                                                        // Looked up as a plain View because only its layout
                                                                                                                                                        // parameters are changed later.
                                                                                                                                                        View viewBottom = ViewBindings.findChildViewById(rootView, R.id.view_bottom);
                                                                                                                                                        if (viewBottom != null) {
                                                                                                                                                            // The inflated root must itself be a LinearLayout,
                                                                                                                                                            // because the binding stores it with that type; a
                                                                                                                                                            // different root type fails this cast.
                                                                                                                                                            LinearLayout rootLayout = (LinearLayout) rootView;

                                                                                                                                                            // Arguments are matched by position and most are
                                                                                                                                                            // TextViews, so swapping two of them still compiles
                                                                                                                                                            // but puts text into the wrong field; the order must
                                                                                                                                                            // follow the binding constructor's parameter list.
                                                                                                                                                            binding = new RequestInvoiceStep4And5Binding(rootLayout, btnRegisterInfo, btnShowApplicantInfoDetails, factorReq, layoutApplicantInfo, layoutApplicantInfoBtn, layoutApplicantInfoDetails, layoutApplicantInfoHeader, recylerSelectedCommodity, titleTxt, txtApplicantAddress, txtApplicantCity, txtApplicantEconomicCode, txtApplicantIsFactor, txtApplicantMobilePhone, txtApplicantName, txtApplicantNationalCode, txtApplicantPostalCode, txtFromName, txtToName, viewBottom );
                                                                                                                                                            // Replaces view_bottom's layout parameters entirely,
                                                                                                                                                            // so any width, margins or weight from the XML are
                                                                                                                                                            // dropped; width becomes MATCH_PARENT and height the
                                                                                                                                                            // constructor's pixel value, for example 0 when the
                                                                                                                                                            // no-argument constructor was used.
                                                                                                                                                            viewBottom.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
                                                                                                                                                            // Read when the view is created, so the activity
                                                                                                                                                            // must already hold the invoice; if the activity
                                                                                                                                                            // later assigns a different invoice object, this
                                                                                                                                                            // fragment keeps the earlier one until onCreateView
                                                                                                                                                            // runs again.
                                                                                                                                                            invoice=activity.invoice;

                                                                                                                                                            // supplier must be non-null; its isLegalPerson flag
                                                                                                                                                            // picks one of the two branches below, and its name
                                                                                                                                                            // becomes the sender text in both.
                                                                                                                                                            CallbackResult supplier = invoice.supplier;
                                                                                                                                                            // Legal-person branch: the title depends on whether
                                                                                                                                                            // the recipient has a company name, eight runnables
                                                                                                                                                            // are posted, and factorReq keeps the visibility the
                                                                                                                                                            // layout gives it.
                                                                                                                                                            if (supplier.isLegalPerson) {
                                                                                                                                                                // A null supplier name shows as empty text, because
                                                                                                                                                                // TextView.setText treats null as empty.
                                                                                                                                                                binding.txtFromName.setText(supplier.name);

                                                                                                                                                                // Here companyName is trimmed, so a whitespace-only
                                                                                                                                                                // company name counts as absent and the recipient's
                                                                                                                                                                // personal name is shown. The branch below trims it
                                                                                                                                                                // the same way before its isEmpty() check.
                                                                                                                                                                // In both branches
                                                                                                                                                                // companyName must be non-null.
                                                                                                                                                                if (invoice.recipient.companyName.trim().equals(""))
                                                                                                                                                                {
                                                                                                                                                                    // Used when the trimmed company name is empty, and
                                                                                                                                                                    // the non-legal branch sets this same title
                                                                                                                                                                    // unconditionally; for example, a companyName of
                                                                                                                                                                    // three spaces trims to empty, so this title and
                                                                                                                                                                    // recipient.name are shown.
                                                                                                                                                                    binding.titleTxt.setText("آقای/خانم");
                                                                                                                                                                    binding.txtToName.setText(invoice.recipient.name);
                                                                                                                                                                } else
                                                                                                                                                                {
                                                                                                                                                                    // Chosen for any company name with visible
                                                                                                                                                                    // characters; a value with leading spaces still
                                                                                                                                                                    // takes this branch.
                                                                                                                                                                    binding.titleTxt.setText("مدیر فروش شرکت");
                                                                                                                                                                    // The untrimmed value is displayed, so leading or
                                                                                                                                                                    // trailing spaces in companyName stay in the text.
                                                                                                                                                                    binding.txtToName.setText(
                                                                                                                                                                            invoice.recipient.companyName
                                                                                                                                                                    );
                                                                                                                                                                }

                                                                                                                                                                // View.post never runs the runnable inside this
                                                                                                                                                                // call; it waits for the view's message queue or for
                                                                                                                                                                // the view to be attached, so these runnables
                                                                                                                                                                // execute after onCreateView has returned, when
                                                                                                                                                                // binding is already set. Each receives this
                                                                                                                                                                // fragment, and the integer passed with a given
                                                                                                                                                                // class differs between the two branches.
                                                                                                                                                                binding.txtApplicantMobilePhone.post(new ItemTextRunnable( RequestInvoiceStepFragment.this, 0));
                                                                                                                                                                binding.txtApplicantName.post(new ItemFirstTextRunnable( RequestInvoiceStepFragment.this, 0));
                                                                                                                                                                binding.txtApplicantIsFactor.post(new ItemBoolRunnable( RequestInvoiceStepFragment.this, 0));
                                                                                                                                                                // Like its neighbours, this runnable receives this
                                                                                                                                                                // fragment and a number; the view it is posted on
                                                                                                                                                                // decides when it runs, not necessarily what it
                                                                                                                                                                // changes.
                                                                                                                                                                binding.txtApplicantAddress.post(new androidx.activity.k_2(7, RequestInvoiceStepFragment.this));
                                                                                                                                                                binding.txtApplicantEconomicCode.post(new z0.c_2(5, RequestInvoiceStepFragment.this));
                                                                                                                                                                binding.txtApplicantNationalCode.post(new s1(6, RequestInvoiceStepFragment.this));
                                                                                                                                                                // ItemTextRunnable is posted twice in this branch,
                                                                                                                                                                // once with 0 and once with 1, on different views.
                                                                                                                                                                binding.txtApplicantPostalCode.post(new ItemTextRunnable( RequestInvoiceStepFragment.this, 1));
                                                                                                                                                                binding.txtApplicantCity.post(new ItemBoolTextRunnable( RequestInvoiceStepFragment.this, 1));
                                                                                                                                                            } else {
                                                                                                                                                                // Non-legal branch: the sender name is set the same
                                                                                                                                                                // way, but the title is always the same string the
                                                                                                                                                                // legal branch uses only for a blank company name.
                                                                                                                                                                binding.txtFromName.setText(supplier.name);
                                                                                                                                                                binding.titleTxt.setText("آقای/خانم");

                                                                                                                                                                // Unlike the legal branch, only the recipient line
                                                                                                                                                                // depends on the company name here, not the title; a
                                                                                                                                                                // blank name falls back to recipient.name.
                                                                                                                                                                if (invoice.recipient.companyName.trim().isEmpty()) {
                                                                                                                                                                    binding.txtToName.setText(invoice.recipient.name);
                                                                                                                                                                } else {
                                                                                                                                                                    binding.txtToName.setText(
                                                                                                                                                                        invoice.recipient.companyName
                                                                                                                                                                    );
                                                                                                                                                                }

                                                                                                                                                                // Only three runnables are posted here; the address,
                                                                                                                                                                // economic code, national code, postal code and city
                                                                                                                                                                // views get none in this branch.
                                                                                                                                                                binding.txtApplicantMobilePhone.post(new ItemFirstTextRunnable( RequestInvoiceStepFragment.this, 1));
                                                                                                                                                                binding.txtApplicantName.post(new ItemBoolRunnable( RequestInvoiceStepFragment.this, 1));
                                                                                                                                                                binding.txtApplicantIsFactor.post(new ItemBoolTextRunnable( RequestInvoiceStepFragment.this, 0));
                                                                                                                                                                // Hidden only for non-legal suppliers; GONE also
                                                                                                                                                                // frees the space it took in the layout.
                                                                                                                                                                binding.factorReq.setVisibility(View.GONE);
                                                                                                                                                            }

                                                                                                                                                            // Toggles the applicant details; the visibility of
                                                                                                                                                            // layoutApplicantInfoDetails is the only state, and
                                                                                                                                                            // the header drawable and arrow rotation follow it.
                                                                                                                                                            binding.layoutApplicantInfoHeader.setOnClickListener(new View.OnClickListener() {
                                                                                                                                                                @Override
                                                                                                                                                                public void onClick(View view) {
                                                                                                                                                                    // Collapse path; any visibility other than VISIBLE,
                                                                                                                                                                    // INVISIBLE included, counts as collapsed and leads
                                                                                                                                                                    // to the expand path instead.
                                                                                                                                                                    if (binding.layoutApplicantInfoDetails.getVisibility() == View.VISIBLE) {
                                                                                                                                                                        // h1_2.k gets the context field, a drawable resource
                                                                                                                                                                        // and the header; the two paths pass different
                                                                                                                                                                        // drawable ids.
                                                                                                                                                                        h1_2.k(context,R.drawable.background_gray_light_50p_top_bottom_circle, binding.layoutApplicantInfoHeader);
                                                                                                                                                                        // getResources() requires the fragment to be
                                                                                                                                                                        // attached, else it throws IllegalStateException;
                                                                                                                                                                        // both paths then set padding to _12cdp on all four
                                                                                                                                                                        // sides after the h1_2.k call.
                                                                                                                                                                        binding.layoutApplicantInfoHeader.setPadding(getResources().getDimensionPixelSize(R.dimen._12cdp),
                                                                                                                                                                                getResources().getDimensionPixelSize(R.dimen._12cdp),
                                                                                                                                                                                getResources().getDimensionPixelSize(R.dimen._12cdp),
                                                                                                                                                                                getResources().getDimensionPixelSize(R.dimen._12cdp)
                                                                                                                                                                        );
                                                                                                                                                                        // setRotation sets an absolute angle rather than
                                                                                                                                                                        // adding to it, so repeated taps alternate between
                                                                                                                                                                        // 360, drawn the same as 0, and 180 instead of
                                                                                                                                                                        // accumulating.
                                                                                                                                                                        binding.btnShowApplicantInfoDetails.setRotation(360);
                                                                                                                                                                        binding.layoutApplicantInfoDetails.setVisibility(View.GONE);
                                                                                                                                                                    } else {
                                                                                                                                                                        // Expand path: mirrors the collapse path with the
                                                                                                                                                                        // other drawable id.
                                                                                                                                                                        h1_2.k(context,R.drawable.background_gray_light_50p_top_bottom_circle1, binding.layoutApplicantInfoHeader);
                                                                                                                                                                        binding.layoutApplicantInfoHeader.setPadding(getResources().getDimensionPixelSize(R.dimen._12cdp),
                                                                                                                                                                                getResources().getDimensionPixelSize(R.dimen._12cdp),
                                                                                                                                                                                getResources().getDimensionPixelSize(R.dimen._12cdp),
                                                                                                                                                                                getResources().getDimensionPixelSize(R.dimen._12cdp)
                                                                                                                                                                        );
                                                                                                                                                                        binding.btnShowApplicantInfoDetails.setRotation(180);
                                                                                                                                                                        // The next tap tests this VISIBLE value and goes
                                                                                                                                                                        // back to the collapse path.
                                                                                                                                                                        binding.layoutApplicantInfoDetails.setVisibility(View.VISIBLE);
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            });

                                                                                                                                                            // The listener is always set, but the button is
                                                                                                                                                            // hidden below when complete is true.
                                                                                                                                                            binding.btnRegisterInfo.setOnClickListener(new View.OnClickListener() {
                                                                                                                                                                @Override
                                                                                                                                                                public void onClick(View view) {
                                                                                                                                                                    // Passes 5 to activity.setPosition on every tap.
                                                                                                                                                                    activity.setPosition(5);
                                                                                                                                                                }
                                                                                                                                                            });
                                                                                                                                                            // Forced visible whatever the layout's default, so
                                                                                                                                                            // the applicant section always shows on this screen.
                                                                                                                                                            binding.layoutApplicantInfo.setVisibility(View.VISIBLE);
                                                                                                                                                            // Example: with isComplete true, both the
                                                                                                                                                            // applicant-info button and the register button are
                                                                                                                                                            // hidden; with false, only the register button is
                                                                                                                                                            // made visible, and layoutApplicantInfoBtn keeps its
                                                                                                                                                            // layout visibility.
                                                                                                                                                            if (complete) {
                                                                                                                                                                binding.layoutApplicantInfoBtn.setVisibility(View.GONE);
                                                                                                                                                                binding.btnRegisterInfo.setVisibility(View.GONE);
                                                                                                                                                            } else {
                                                                                                                                                                // Set explicitly so the button shows even if the
                                                                                                                                                                // layout starts it hidden.
                                                                                                                                                                binding.btnRegisterInfo.setVisibility(View.VISIBLE);
                                                                                                                                                            }

                                                                                                                                                            // Opens InvoiceDetailDialogFragment over the
                                                                                                                                                            // activity's content area for the invoice's
                                                                                                                                                            // supplier.
                                                                                                                                                            binding.layoutApplicantInfoBtn.setOnClickListener(new View.OnClickListener()
                                                                                                                                                            {
                                                                                                                                                                @Override
                                                                                                                                                                public void onClick(View view) {
                                                                                                                                                                    // Read at tap time from the invoice field, so it is
                                                                                                                                                                    // whatever supplier object the invoice holds at that
                                                                                                                                                                    // moment.
                                                                                                                                                                    CallbackResult selectedItem=invoice.supplier;
                                                                                                                                                                    // context must also be an androidx.fragment.app.FragmentActivity,
                                                                                                                                                                    // or this cast throws ClassCastException on click.
                                                                                                                                                                    FragmentManager fragmentManager = ((androidx.fragment.app.FragmentActivity) context).getSupportFragmentManager();
                                                                                                                                                                    // A new instance is created on every tap, so two
                                                                                                                                                                    // quick taps add two of them.
                                                                                                                                                                    InvoiceDetailDialogFragment full_dialog = new InvoiceDetailDialogFragment();
                                                                                                                                                                    // Handed over as a plain field rather than through
                                                                                                                                                                    // the fragment's arguments Bundle, and set before
                                                                                                                                                                    // the transaction commits.
                                                                                                                                                                    full_dialog.supplier=selectedItem;
                                                                                                                                                                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                                                                                                                                                                    transaction.setTransition(4097);
                                                                                                                                                                    // add, not replace, places it on top of
                                                                                                                                                                    // android.R.id.content, so this fragment's view
                                                                                                                                                                    // stays underneath; no tag is given, so it cannot be
                                                                                                                                                                    // found by tag later.
                                                                                                                                                                    transaction.add(android.R.id.content, full_dialog, null);
                                                                                                                                                                    // Being on the back stack lets the Back button pop
                                                                                                                                                                    // the transaction and remove the dialog.
                                                                                                                                                                    transaction.addToBackStack("full_dialog");
                                                                                                                                                                    // commit() runs asynchronously and throws
                                                                                                                                                                    // IllegalStateException if called after the activity
                                                                                                                                                                    // has saved its state.
                                                                                                                                                                    transaction.commit();
                                                                                                                                                                }
                                                                                                                                                            });

                                                                                                                                                            // The adapter receives the same invoice object as
                                                                                                                                                            // this fragment, along with the complete flag.
                                                                                                                                                            InvoiceCommodityAdapter commodityAdapter = new InvoiceCommodityAdapter(invoice,complete);
                                                                                                                                                            // The default LinearLayoutManager gives a vertical,
                                                                                                                                                            // non-reversed list; getContext() is non-null here
                                                                                                                                                            // because the fragment is attached.
                                                                                                                                                            LinearLayoutManager    manager = new LinearLayoutManager(getContext());
                                                                                                                                                            binding.recylerSelectedCommodity.setLayoutManager(manager);
                                                                                                                                                            // The list shows nothing until it has both a layout
                                                                                                                                                            // manager and an adapter, and both are set before
                                                                                                                                                            // the view is returned.
                                                                                                                                                            binding.recylerSelectedCommodity.setAdapter(commodityAdapter);
                                                                                                                                                            // The same view as rootView, typed as LinearLayout
                                                                                                                                                            // by the binding.
                                                                                                                                                            return binding.rootView;
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives a package:type/entry
        // name, such as one ending in id/titleTxt when titleTxt is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
