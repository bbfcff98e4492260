/*
 * Holds references to the child views of one inflated layout so callers can reach them without
 * repeated lookups. The static bind method looks up sixteen child views by resource ID in a fixed
 * order. It stops at the first one that is absent and throws with that ID's resource name. Only
 * when all are present does it build the binding. All fields are final, so an instance stays tied
 * to the views of the layout it was bound to.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.bravitia.R;

import com.google.android.material.imageview.ShapeableImageView;

import util.ViewLookup;

public final class InvoiceCommodityBinding2 {
    @NonNull
    public final ImageView showDetailsButton;

    @NonNull
    public final View divider;

    /**
     * ShapeableImageView is the Material Components ImageView subclass; bind requires the view
     * with this ID to be one.
     */
    @NonNull
    public final ShapeableImageView commodityPhoto;

    /**
     * The same ID and class are required by InvoiceRequestBinding.bind.
     */
    @NonNull
    public final LinearLayout commodityInfoDetails;

    @NonNull
    public final RelativeLayout header;

    /**
     * Always the same RelativeLayout as header; the constructor fills both from one argument.
     */
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextView cancelRequestText;

    @NonNull
    public final TextView commodityName;

    @NonNull
    public final TextView commodityStatus;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView criterionKindText;

    @NonNull
    public final TextView criterionTypeText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView orderDateText;

    @NonNull
    public final TextView packageTypeText;

    @NonNull
    public final TextView paymentMethodText;

    /**
     * Stores each argument in the field of the same name, with header also copied into
     * headerLayout. No argument is checked for null here, so bind is the path that ensures every
     * view is non-null.
     */
    public InvoiceCommodityBinding2(@NonNull ImageView showDetailsButton, @NonNull View divider,
            @NonNull ShapeableImageView commodityPhoto,
            @NonNull LinearLayout commodityInfoDetails, @NonNull RelativeLayout header,
            @NonNull TextView cancelRequestText, @NonNull TextView commodityName,
            @NonNull TextView commodityStatus, @NonNull TextView amountText,
            @NonNull TextView criterionKindText, @NonNull TextView criterionTypeText,
            @NonNull TextView descText, @NonNull TextView orderDateText,
            @NonNull TextView packageTypeText, @NonNull TextView paymentMethodText) {
        this.showDetailsButton = showDetailsButton;
        this.divider = divider;
        this.commodityPhoto = commodityPhoto;
        this.commodityInfoDetails = commodityInfoDetails;
        this.header = header;
        this.headerLayout = header;
        this.cancelRequestText = cancelRequestText;
        this.commodityName = commodityName;
        this.commodityStatus = commodityStatus;
        this.amountText = amountText;
        this.criterionKindText = criterionKindText;
        this.criterionTypeText = criterionTypeText;
        this.descText = descText;
        this.orderDateText = orderDateText;
        this.packageTypeText = packageTypeText;
        this.paymentMethodText = paymentMethodText;
    }

    @NonNull
    public static InvoiceCommodityBinding2 bind(@NonNull View rootView) {
        // Updated before each lookup so that, when the chain stops, it holds the ID of the view
        // that was not found.
        int id;
        // A null result leaves the nested ifs and drops out of this labelled block to the throw;
        // success returns from the innermost branch.
        missingId: {
            id = R.id.btn_show_commodity_info_details;
            // Each cast in this chain throws ClassCastException if a view with the ID exists but
            // has another class, so a wrong-typed view is reported differently from a missing one.
            ImageView showDetailsButton = (ImageView) ViewLookup.findChildViewById(rootView, R.id.btn_show_commodity_info_details);
            if (showDetailsButton != null) {
                id = R.id.divder_cancel;
                // Kept as a plain View, so a view of any class with this ID is accepted.
                View divider = ViewLookup.findChildViewById(rootView, R.id.divder_cancel);
                if (divider != null) {
                    id = R.id.img_commodity_photo;
                    ShapeableImageView commodityPhoto = (ShapeableImageView) ViewLookup.findChildViewById(rootView, R.id.img_commodity_photo);
                    if (commodityPhoto != null) {
                        id = R.id.layout_commodity_info_details;
                        LinearLayout commodityInfoDetails = (LinearLayout) ViewLookup.findChildViewById(rootView, R.id.layout_commodity_info_details);
                        if (commodityInfoDetails != null) {
                            id = R.id.layout_header;
                            // The header must be a RelativeLayout, the class of both header
                            // fields.
                            RelativeLayout header = (RelativeLayout) ViewLookup.findChildViewById(rootView, R.id.layout_header);
                            if (header != null) {
                                id = R.id.layout_request_invoice_details;
                                // This view must also be present; its absence ends bind with
                                // layout_request_invoice_details named in the message.
                                LinearLayout layoutRequestInvoiceDetails = (LinearLayout) ViewLookup.findChildViewById(rootView, R.id.layout_request_invoice_details);
                                if (layoutRequestInvoiceDetails != null) {
                                    id = R.id.txt_cancell_requestt;
                                    // IDs such as txt_cancell_requestt must match the layout's IDs
                                    // exactly as spelled here, or the lookup returns null and bind
                                    // throws.
                                    TextView cancelRequestText = (TextView) ViewLookup.findChildViewById(rootView, R.id.txt_cancell_requestt);
                                    if (cancelRequestText != null) {
                                        id = R.id.txt_commodity_name;
                                        // From here on every lookup expects a TextView; the first
                                        // view of another class among them throws
                                        // ClassCastException.
                                        TextView commodityName = (TextView) ViewLookup.findChildViewById(rootView, R.id.txt_commodity_name);
                                        if (commodityName != null) {
                                            id = R.id.txt_commodity_status;
                                            TextView commodityStatus = (TextView) ViewLookup.findChildViewById(rootView, R.id.txt_commodity_status);
                                            if (commodityStatus != null) {
                                                id = R.id.txt_request_invoice_commodity_amount;
                                                TextView amountText = (TextView) ViewLookup.findChildViewById(rootView, R.id.txt_request_invoice_commodity_amount);
                                                if (amountText != null) {
                                                    id = R.id.txt_request_invoice_commodity_criterion_kind;
                                                    TextView criterionKindText = (TextView) ViewLookup.findChildViewById(rootView, R.id.txt_request_invoice_commodity_criterion_kind);
                                                    if (criterionKindText != null) {
                                                        id = R.id.txt_request_invoice_commodity_criterion_type;
                                                        TextView criterionTypeText = (TextView) ViewLookup.findChildViewById(rootView, R.id.txt_request_invoice_commodity_criterion_type);
                                                        if (criterionTypeText != null) {
                                                            id = R.id.txt_request_invoice_commodity_desc;
                                                            TextView descText = (TextView) ViewLookup.findChildViewById(rootView, R.id.txt_request_invoice_commodity_desc);
                                                            if (descText != null) {
                                                                id = R.id.txt_request_invoice_commodity_order_date;
                                                                TextView orderDateText = (TextView) ViewLookup.findChildViewById(rootView, R.id.txt_request_invoice_commodity_order_date);
                                                                if (orderDateText != null) {
                                                                    id = R.id.txt_request_invoice_commodity_package_type;
                                                                    TextView packageTypeText = (TextView) ViewLookup.findChildViewById(rootView, R.id.txt_request_invoice_commodity_package_type);
                                                                    if (packageTypeText != null) {
                                                                        id = R.id.txt_request_invoice_commodity_payment_method;
                                                                        TextView paymentMethodText = (TextView) ViewLookup.findChildViewById(rootView, R.id.txt_request_invoice_commodity_payment_method);
                                                                        // Reached only after all sixteen lookups have
                                                                        // returned non-null views.
                                                                        if (paymentMethodText != null) {
                                                                            // The root view must be a RelativeLayout.
                                                                            RelativeLayout root = (RelativeLayout) rootView;
                                                                            // Argument order must match the constructor's
                                                                            // parameter order. Most of these are TextViews, so a
                                                                            // swap would still compile but bind the wrong text.
                                                                            return new InvoiceCommodityBinding2(showDetailsButton, divider, commodityPhoto,
                                                                                    commodityInfoDetails, header, cancelRequestText, commodityName, commodityStatus,
                                                                                    amountText, criterionKindText, criterionTypeText, descText,
                                                                                    orderDateText, packageTypeText, paymentMethodText);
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
        // Example: if every view up to txt_commodity_status is found but
        // txt_request_invoice_commodity_amount is not, id holds
        // R.id.txt_request_invoice_commodity_amount, and the message ends with its
        // package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is signalled with NullPointerException, and the failing ID can be read
        // only from the message text.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
