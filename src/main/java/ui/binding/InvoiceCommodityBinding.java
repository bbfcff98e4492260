/*
 * Holds the views of one invoice line: a header with delete, edit and details buttons, the
 * commodity photo and name, and two parallel sets of text views, one for invoice values and one
 * for request values. bind looks up 32 child IDs in alphabetical order and passes 27 of them to
 * the constructor in that same order. The other five must exist but are not kept. The constructor
 * stores every view it receives and gives many of them a second or third field name that points to
 * the same object.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.bravitia.R;

import views.ViewFinder;

import com.google.android.material.imageview.ShapeableImageView;

public final class InvoiceCommodityBinding {
    /**
     * The layout_header view; header holds the same reference.
     */
    public final RelativeLayout headerLayout;

    public final RelativeLayout header;
    /**
     * The txt_commodity_name view, kept under this one name.
     */
    public final TextView commodityName;
    /**
     * The btn_delete_invoice_commodity view, kept under this one name.
     */
    public final TextView deleteButton;
    /**
     * The layout_commodity_info_details view; commodityInfoDetails holds the same reference.
     */
    public final LinearLayout commodityInfoLayout;

    public final LinearLayout commodityInfoDetails;
    /**
     * The btn_show_commodity_info_details view; showDetailsButton holds the same reference.
     */
    public final ImageView infoButton;

    public final ImageView showDetailsButton;
    /**
     * The btn_edit_invoice_commodity view; writeInvoiceButton holds the same reference.
     */
    public final TextView editButton;

    public final TextView writeInvoiceButton;
    /**
     * The img_commodity_photo view, kept under this one name.
     */
    public final ShapeableImageView commodityPhoto;
    /**
     * The txt_invoice_commodity_order_date view; deliveryTimeText holds the same reference.
     */
    public final TextView invoiceOrderDate;

    public final TextView deliveryTimeText;
    /**
     * The txt_invoice_commodity_amount view; amountText holds the same reference.
     */
    public final TextView invoiceAmount;

    public final TextView amountText;
    /**
     * The txt_invoice_commodity_package_type view; packageTypeText holds the same reference.
     */
    public final TextView invoicePackageType;

    public final TextView packageTypeText;
    /**
     * The txt_invoice_commodity_payment_method view, with no alias field.
     */
    public final TextView invoicePaymentMethod;
    /**
     * The txt_invoice_commodity_criterion_type view; criterionTypeText holds the same reference.
     */
    public final TextView invoiceCriterionType;

    public final TextView criterionTypeText;
    /**
     * The txt_invoice_commodity_unit_price view; unitText and unitPriceText both hold the same
     * reference.
     */
    public final TextView invoiceUnitPrice;

    public final TextView unitText;

    public final TextView unitPriceText;
    /**
     * The txt_invoice_commodity_tax view, with no alias field.
     */
    public final TextView invoiceTax;
    /**
     * The txt_invoice_commodity_desc view; descText holds the same reference.
     */
    public final TextView invoiceDesc;

    public final TextView descText;
    /**
     * The txt_invoice_final_price view, with no alias field.
     */
    public final TextView invoiceFinalPrice;
    /**
     * The txt_invoice_commodity_criterion_kind view; criterionKindText holds the same reference.
     */
    public final TextView invoiceCriterionKind;

    public final TextView criterionKindText;
    /**
     * The txt_invoice_commodity_total_price view; totalPriceText holds the same reference.
     */
    public final TextView invoiceTotalPrice;

    public final TextView totalPriceText;
    /**
     * The txt_request_invoice_commodity_order_date view; requestOrderDateText holds the same
     * reference.
     */
    public final TextView requestOrderDate;

    public final TextView requestOrderDateText;
    /**
     * The txt_request_invoice_commodity_amount view; requestUnitText and requestAmountText both
     * hold the same reference.
     */
    public final TextView requestAmount;

    public final TextView requestUnitText;

    public final TextView requestAmountText;
    /**
     * The txt_request_invoice_commodity_package_type view; requestPackageTypeText holds the same
     * reference.
     */
    public final TextView requestPackageType;

    public final TextView requestPackageTypeText;
    /**
     * The txt_request_invoice_commodity_payment_method view, with no alias field.
     */
    public final TextView requestPaymentMethod;
    /**
     * The txt_request_invoice_commodity_criterion_type view; requestCriterionTypeText holds the
     * same reference.
     */
    public final TextView requestCriterionType;

    public final TextView requestCriterionTypeText;
    /**
     * The txt_request_invoice_commodity_desc view; requestDescText holds the same reference.
     */
    public final TextView requestDesc;

    public final TextView requestDescText;
    /**
     * The txt_request_invoice_commodity_criterion_kind view; requestCriterionKindText holds the
     * same reference.
     */
    public final TextView requestCriterionKind;

    public final TextView requestCriterionKindText;
    /**
     * The layout_tax view, not the layout_request_invoice_details_btn view that bind also looks
     * up.
     */
    public final RelativeLayout taxLayout;
    /**
     * The layout_final_price view.
     */
    public final RelativeLayout finalPriceLayout;

    /**
     * Parameters follow the alphabetical order of the view IDs that bind looks up, not the order
     * of the fields. A new view belongs where its ID sorts, and the argument list in bind must be
     * changed to match. Two adjacent TextViews swapped in that call would still compile, because
     * every text parameter has the same type.
     */
    public InvoiceCommodityBinding(TextView deleteButton,
                                   TextView editButton,
                                   ImageView infoButton,
                                   ShapeableImageView commodityPhoto,
                                   LinearLayout commodityInfoLayout,
                                   RelativeLayout finalPriceLayout,
                                   RelativeLayout headerLayout,
                                   RelativeLayout taxLayout,
                                   TextView commodityName,
                                   TextView invoiceAmount,
                                   TextView invoiceCriterionKind,
                                   TextView invoiceCriterionType,
                                   TextView invoiceDesc,
                                   TextView invoiceOrderDate,
                                   TextView invoicePackageType,
                                   TextView invoicePaymentMethod,
                                   TextView invoiceTax,
                                   TextView invoiceTotalPrice,
                                   TextView invoiceUnitPrice,
                                   TextView invoiceFinalPrice,
                                   TextView requestAmount,
                                   TextView requestCriterionKind,
                                   TextView requestCriterionType,
                                   TextView requestDesc,
                                   TextView requestOrderDate,
                                   TextView requestPackageType,
                                   TextView requestPaymentMethod) {
        // Reference assignment only, with no null checks. Each alias field gets the same object as
        // the main field it shadows.
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.writeInvoiceButton = editButton;
        this.infoButton = infoButton;
        this.showDetailsButton = infoButton;
        this.commodityPhoto = commodityPhoto;
        this.commodityInfoLayout = commodityInfoLayout;
        this.commodityInfoDetails = commodityInfoLayout;
        this.finalPriceLayout = finalPriceLayout;
        this.headerLayout = headerLayout;
        this.header = headerLayout;
        this.taxLayout = taxLayout;
        this.commodityName = commodityName;
        this.invoiceAmount = invoiceAmount;
        this.amountText = invoiceAmount;
        this.invoiceCriterionKind = invoiceCriterionKind;
        this.criterionKindText = invoiceCriterionKind;
        this.invoiceCriterionType = invoiceCriterionType;
        this.criterionTypeText = invoiceCriterionType;
        this.invoiceDesc = invoiceDesc;
        this.descText = invoiceDesc;
        this.invoiceOrderDate = invoiceOrderDate;
        this.deliveryTimeText = invoiceOrderDate;
        this.invoicePackageType = invoicePackageType;
        this.packageTypeText = invoicePackageType;
        this.invoicePaymentMethod = invoicePaymentMethod;
        this.invoiceTax = invoiceTax;
        this.invoiceTotalPrice = invoiceTotalPrice;
        this.totalPriceText = invoiceTotalPrice;
        this.invoiceUnitPrice = invoiceUnitPrice;
        this.unitText = invoiceUnitPrice;
        this.unitPriceText = invoiceUnitPrice;
        this.invoiceFinalPrice = invoiceFinalPrice;
        this.requestAmount = requestAmount;
        this.requestUnitText = requestAmount;
        this.requestAmountText = requestAmount;
        this.requestCriterionKind = requestCriterionKind;
        this.requestCriterionKindText = requestCriterionKind;
        this.requestCriterionType = requestCriterionType;
        this.requestCriterionTypeText = requestCriterionType;
        this.requestDesc = requestDesc;
        this.requestDescText = requestDesc;
        this.requestOrderDate = requestOrderDate;
        this.requestOrderDateText = requestOrderDate;
        this.requestPackageType = requestPackageType;
        this.requestPackageTypeText = requestPackageType;
        this.requestPaymentMethod = requestPaymentMethod;
    }

    /**
     * Requires 32 child views, looked up in alphabetical ID order. The three button lookups throw
     * at once when they find nothing. Every later lookup sits inside a chain of nested ifs, so any
     * null result skips the rest and falls through to the single throw at the end. Only a complete
     * set of views reaches the constructor.
     */
    public static InvoiceCommodityBinding bind(View rootView) {
        // id is set before each lookup so that both kinds of throw can name the view that was just
        // missing.
        int id = R.id.btn_delete_invoice_commodity;
        TextView deleteButton = (TextView) ViewFinder.findOptionalView(rootView, R.id.btn_delete_invoice_commodity);
        if (deleteButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.btn_edit_invoice_commodity;
        TextView editButton = (TextView) ViewFinder.findOptionalView(rootView, R.id.btn_edit_invoice_commodity);
        if (editButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.btn_show_commodity_info_details;
        ImageView infoButton = (ImageView) ViewFinder.findOptionalView(rootView, R.id.btn_show_commodity_info_details);
        if (infoButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.divider_last_invoice_details;
        // divider_last_invoice_details must exist for binding to succeed, but the view is only
        // tested for null and is not handed to the constructor.
        View shareLayout = ViewFinder.findOptionalView(rootView, R.id.divider_last_invoice_details);
        if (shareLayout != null) {
            id = R.id.img_commodity_photo;
            ShapeableImageView commodityPhoto = (ShapeableImageView) ViewFinder.findOptionalView(rootView, R.id.img_commodity_photo);
            if (commodityPhoto != null) {
                id = R.id.layout_commodity_info_details;
                LinearLayout commodityInfoLayout = (LinearLayout) ViewFinder.findOptionalView(rootView, R.id.layout_commodity_info_details);
                if (commodityInfoLayout != null) {
                    id = R.id.layout_final_price;
                    RelativeLayout finalPriceLayout = (RelativeLayout) ViewFinder.findOptionalView(rootView, R.id.layout_final_price);
                    if (finalPriceLayout != null) {
                        id = R.id.layout_header;
                        RelativeLayout headerLayout = (RelativeLayout) ViewFinder.findOptionalView(rootView, R.id.layout_header);
                        if (headerLayout != null) {
                            id = R.id.layout_invoice_details;
                            // layout_invoice_details, and layout_request_invoice_details on the
                            // next lookup, are required in the same way without being kept.
                            LinearLayout invoiceDetails = (LinearLayout) ViewFinder.findOptionalView(rootView, R.id.layout_invoice_details);
                            if (invoiceDetails != null) {
                                id = R.id.layout_request_invoice_details;
                                LinearLayout requestDetails = (LinearLayout) ViewFinder.findOptionalView(rootView, R.id.layout_request_invoice_details);
                                if (requestDetails != null) {
                                    id = R.id.layout_request_invoice_details_btn;
                                    // Despite the local name, this is
                                    // layout_request_invoice_details_btn, which is checked for
                                    // presence only. The tax layout passed on is the layout_tax
                                    // view found next.
                                    RelativeLayout taxLayout = (RelativeLayout) ViewFinder.findOptionalView(rootView, R.id.layout_request_invoice_details_btn);
                                    if (taxLayout != null) {
                                        id = R.id.layout_tax;
                                        // layout_tax is held in finalPriceLayout2 and passed in
                                        // the taxLayout slot.
                                        RelativeLayout finalPriceLayout2 = (RelativeLayout) ViewFinder.findOptionalView(rootView, R.id.layout_tax);
                                        if (finalPriceLayout2 != null) {
                                            id = R.id.txt_commodity_name;
                                            // This local holds txt_commodity_name and is passed as
                                            // the commodityName argument.
                                            TextView invoiceOrderDate = (TextView) ViewFinder.findOptionalView(rootView, R.id.txt_commodity_name);
                                            if (invoiceOrderDate != null) {
                                                id = R.id.txt_commodity_status;
                                                // txt_commodity_status is required but only checked
                                                // for null; it is not among the constructor
                                                // arguments.
                                                TextView invoiceCriterionKind = (TextView) ViewFinder.findOptionalView(rootView, R.id.txt_commodity_status);
                                                if (invoiceCriterionKind != null) {
                                                    id = R.id.txt_invoice_commodity_amount;
                                                    TextView invoiceAmount = (TextView) ViewFinder.findOptionalView(rootView, R.id.txt_invoice_commodity_amount);
                                                    if (invoiceAmount != null) {
                                                        id = R.id.txt_invoice_commodity_criterion_kind;
                                                        // From here on, each local is named after the
                                                        // parameter that comes right after the one it fills.
                                                        // For example, invoiceCriterionType holds
                                                        // txt_invoice_commodity_criterion_kind and is passed
                                                        // as invoiceCriterionKind, and invoiceDesc holds the
                                                        // criterion_type view and is passed as
                                                        // invoiceCriterionType.
                                                        TextView invoiceCriterionType = (TextView) ViewFinder.findOptionalView(rootView, R.id.txt_invoice_commodity_criterion_kind);
                                                        if (invoiceCriterionType != null) {
                                                            id = R.id.txt_invoice_commodity_criterion_type;
                                                            TextView invoiceDesc = (TextView) ViewFinder.findOptionalView(rootView, R.id.txt_invoice_commodity_criterion_type);
                                                            if (invoiceDesc != null) {
                                                                id = R.id.txt_invoice_commodity_desc;
                                                                TextView invoiceOrderDate2 = (TextView) ViewFinder.findOptionalView(rootView, R.id.txt_invoice_commodity_desc);
                                                                if (invoiceOrderDate2 != null) {
                                                                    id = R.id.txt_invoice_commodity_order_date;
                                                                    TextView invoicePackageType = (TextView) ViewFinder.findOptionalView(rootView, R.id.txt_invoice_commodity_order_date);
                                                                    if (invoicePackageType != null) {
                                                                        id = R.id.txt_invoice_commodity_package_type;
                                                                        TextView invoicePaymentMethod = (TextView) ViewFinder.findOptionalView(rootView, R.id.txt_invoice_commodity_package_type);
                                                                        if (invoicePaymentMethod != null) {
                                                                            id = R.id.txt_invoice_commodity_payment_method;
                                                                            TextView invoiceTax = (TextView) ViewFinder.findOptionalView(rootView, R.id.txt_invoice_commodity_payment_method);
                                                                            if (invoiceTax != null) {
                                                                                id = R.id.txt_invoice_commodity_tax;
                                                                                TextView invoiceTotalPrice = (TextView) ViewFinder.findOptionalView(rootView, R.id.txt_invoice_commodity_tax);
                                                                                if (invoiceTotalPrice != null) {
                                                                                    id = R.id.txt_invoice_commodity_total_price;
                                                                                    TextView invoiceUnitPrice = (TextView) ViewFinder.findOptionalView(rootView, R.id.txt_invoice_commodity_total_price);
                                                                                    if (invoiceUnitPrice != null) {
                                                                                        id = R.id.txt_invoice_commodity_unit_price;
                                                                                        TextView invoiceFinalPrice = (TextView) ViewFinder.findOptionalView(rootView, R.id.txt_invoice_commodity_unit_price);
                                                                                        if (invoiceFinalPrice != null) {
                                                                                            id = R.id.txt_invoice_final_price;
                                                                                            // txt_invoice_final_price sits in a local named
                                                                                            // requestAmount and becomes invoiceFinalPrice.
                                                                                            TextView requestAmount = (TextView) ViewFinder.findOptionalView(rootView, R.id.txt_invoice_final_price);
                                                                                            if (requestAmount != null) {
                                                                                                id = R.id.txt_request_invoice_commodity_amount;
                                                                                                TextView requestCriterionKind = (TextView) ViewFinder.findOptionalView(rootView, R.id.txt_request_invoice_commodity_amount);
                                                                                                if (requestCriterionKind != null) {
                                                                                                    id = R.id.txt_request_invoice_commodity_criterion_kind;
                                                                                                    TextView requestCriterionType = (TextView) ViewFinder.findOptionalView(rootView, R.id.txt_request_invoice_commodity_criterion_kind);
                                                                                                    if (requestCriterionType != null) {
                                                                                                        id = R.id.txt_request_invoice_commodity_criterion_type;
                                                                                                        TextView requestDesc = (TextView) ViewFinder.findOptionalView(rootView, R.id.txt_request_invoice_commodity_criterion_type);
                                                                                                        if (requestDesc != null) {
                                                                                                            id = R.id.txt_request_invoice_commodity_desc;
                                                                                                            TextView requestOrderDate = (TextView) ViewFinder.findOptionalView(rootView, R.id.txt_request_invoice_commodity_desc);
                                                                                                            if (requestOrderDate != null) {
                                                                                                                id = R.id.txt_request_invoice_commodity_order_date;
                                                                                                                TextView requestPackageType = (TextView) ViewFinder.findOptionalView(rootView, R.id.txt_request_invoice_commodity_order_date);
                                                                                                                if (requestPackageType != null) {
                                                                                                                    id = R.id.txt_request_invoice_commodity_package_type;
                                                                                                                    TextView requestPaymentMethod = (TextView) ViewFinder.findOptionalView(rootView, R.id.txt_request_invoice_commodity_package_type);
                                                                                                                    if (requestPaymentMethod != null) {
                                                                                                                        id = R.id.txt_request_invoice_commodity_payment_method;
                                                                                                                        // The last of the 32 lookups: textview holds
                                                                                                                        // txt_request_invoice_commodity_payment_method and
                                                                                                                        // fills requestPaymentMethod.
                                                                                                                        TextView textview = (TextView) ViewFinder.findOptionalView(rootView, R.id.txt_request_invoice_commodity_payment_method);
                                                                                                                        if (textview != null) {
                                                                                                                            // the root view must be a RelativeLayout
                                                                                                                            RelativeLayout root = (RelativeLayout) rootView;
                                                                                                                            // The arguments are in ID order and match the
                                                                                                                            // parameters slot by slot, while the local names do
                                                                                                                            // not, so check the ID when editing this list. The
                                                                                                                            // RelativeLayout cast above runs only after all
                                                                                                                            // lookups succeed, so a missing view is reported
                                                                                                                            // before a wrong root type.
                                                                                                                            return new InvoiceCommodityBinding(
                                                                                                                                    deleteButton,
                                                                                                                                    editButton,
                                                                                                                                    infoButton,
                                                                                                                                    commodityPhoto,
                                                                                                                                    commodityInfoLayout,
                                                                                                                                    finalPriceLayout,
                                                                                                                                    headerLayout,
                                                                                                                                    finalPriceLayout2,
                                                                                                                                    invoiceOrderDate,
                                                                                                                                    invoiceAmount,
                                                                                                                                    invoiceCriterionType,
                                                                                                                                    invoiceDesc,
                                                                                                                                    invoiceOrderDate2,
                                                                                                                                    invoicePackageType,
                                                                                                                                    invoicePaymentMethod,
                                                                                                                                    invoiceTax,
                                                                                                                                    invoiceTotalPrice,
                                                                                                                                    invoiceUnitPrice,
                                                                                                                                    invoiceFinalPrice,
                                                                                                                                    requestAmount,
                                                                                                                                    requestCriterionKind,
                                                                                                                                    requestCriterionType,
                                                                                                                                    requestDesc,
                                                                                                                                    requestOrderDate,
                                                                                                                                    requestPackageType,
                                                                                                                                    requestPaymentMethod,
                                                                                                                                    textview
                                                                                                                            );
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
        // Reached only when a nested lookup returned null. id still names that lookup because no
        // later assignment ran. For example, a missing layout_header leaves id at
        // R.id.layout_header, and the message names that resource.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
