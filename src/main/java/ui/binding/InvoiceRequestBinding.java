/*
 * Holds references to the child views of an inflated layout so callers can reach them without
 * repeated lookups. The static bind method finds eighteen child views by resource ID in a fixed
 * order and throws with the resource name of the first one missing. On success it builds the
 * binding through the second constructor. The first constructor stores a differently shaped set of
 * views, from a constraint-based layout, into the same fields. For that reason most fields are
 * typed View or ViewGroup, and no field records which constructor ran. Code that casts a field to
 * a concrete class must therefore know which constructor built the instance.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.bravitia.R;

import com.google.android.material.imageview.ShapeableImageView;

import util.ViewLookup;

public final class InvoiceRequestBinding {
    /**
     * A TextView in both constructors, as are writeInvoiceButton and commodityName.
     * showDetailsButton is an ImageView and commodityInfoDetails a LinearLayout in both, so only
     * these five fields can be used without a cast.
     */
    @NonNull
    public final TextView rejectButton;

    @NonNull
    public final ImageView showDetailsButton;

    @NonNull
    public final TextView writeInvoiceButton;

    /**
     * A ShapeableImageView when built by bind, a plain View from the first constructor.
     */
    @NonNull
    public final View commodityPhoto;

    @NonNull
    public final LinearLayout commodityInfoDetails;

    /**
     * A RelativeLayout from bind, a Barrier from the first constructor; Barrier is a
     * ConstraintLayout helper view, not a container.
     */
    @NonNull
    public final View header;

    /**
     * A LinearLayout from bind, a ConstraintLayout from the first constructor; placeholderLayout
     * always points to the same object.
     */
    @NonNull
    public final ViewGroup requestDetailsButtons;

    public final ViewGroup placeholderLayout;

    /**
     * A LinearLayout from bind but a ProgressBar from the first constructor.
     */
    @NonNull
    public final View requestInvoiceDetails;

    @NonNull
    public final TextView commodityName;

    /**
     * A TextView from bind, a ConstraintLayout from the first constructor.
     */
    @NonNull
    public final View commodityStatus;

    /**
     * invoiceAmount holds the same object as this field in both constructors.
     */
    @NonNull
    public final View amountText;

    public final View invoiceAmount;

    @NonNull
    public final View criterionKindText;

    /**
     * A TextView from bind, a Guideline from the first constructor.
     */
    @NonNull
    public final View criterionTypeText;

    @NonNull
    public final View descText;

    @NonNull
    public final View orderDateText;

    /**
     * imageView always holds the same object as this field; it is an ImageView only when the first
     * constructor ran, and a TextView from bind.
     */
    @NonNull
    public final View packageTypeText;

    public final View imageView;

    /**
     * A TextView from bind, a ConstraintLayout from the first constructor.
     */
    @NonNull
    public final View paymentMethodText;

    // Holds the views of a second, constraint-based layout in the same fields.
    public InvoiceRequestBinding(@NonNull Barrier barrier, @NonNull ConstraintLayout firstLayout,
            @NonNull ConstraintLayout secondLayout, @NonNull ConstraintLayout thirdLayout,
            @NonNull TextView firstText, @NonNull Guideline guideline, @NonNull ImageView firstImage,
            @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
            @NonNull TextView secondText, @NonNull ConstraintLayout fourthLayout, @NonNull View view,
            @NonNull ConstraintLayout fifthLayout, @NonNull ProgressBar progressBar,
            @NonNull TextView thirdText, @NonNull LinearLayout linearLayout) {
        // Fields are filled by argument position: the Barrier becomes header, and the first three
        // ConstraintLayouts become commodityStatus, amountText and criterionKindText. The four
        // ImageViews fill showDetailsButton, descText, orderDateText and packageTypeText.
        this.header = barrier;
        this.commodityStatus = firstLayout;
        this.amountText = secondLayout;
        this.invoiceAmount = secondLayout;
        this.criterionKindText = thirdLayout;
        this.rejectButton = firstText;
        this.criterionTypeText = guideline;
        this.showDetailsButton = firstImage;
        this.descText = secondImage;
        this.orderDateText = thirdImage;
        this.packageTypeText = fourthImage;
        this.imageView = fourthImage;
        this.writeInvoiceButton = secondText;
        // The fourth and fifth ConstraintLayouts go to paymentMethodText and
        // requestDetailsButtons, the plain View to commodityPhoto and the ProgressBar to
        // requestInvoiceDetails.
        this.paymentMethodText = fourthLayout;
        this.commodityPhoto = view;
        this.requestDetailsButtons = fifthLayout;
        this.placeholderLayout = fifthLayout;
        this.requestInvoiceDetails = progressBar;
        this.commodityName = thirdText;
        this.commodityInfoDetails = linearLayout;
    }

    /**
     * Constructor used by bind: each argument goes to the field of the same name.
     * placeholderLayout, invoiceAmount and imageView receive the same objects as
     * requestDetailsButtons, amountText and packageTypeText.
     */
    public InvoiceRequestBinding(@NonNull TextView rejectButton, @NonNull ImageView showDetailsButton,
            @NonNull TextView writeInvoiceButton, @NonNull ShapeableImageView commodityPhoto,
            @NonNull LinearLayout commodityInfoDetails, @NonNull RelativeLayout header,
            @NonNull LinearLayout requestDetailsButtons,
            @NonNull LinearLayout requestInvoiceDetails, @NonNull TextView commodityName,
            @NonNull TextView commodityStatus, @NonNull TextView amountText,
            @NonNull TextView criterionKindText, @NonNull TextView criterionTypeText,
            @NonNull TextView descText, @NonNull TextView orderDateText,
            @NonNull TextView packageTypeText, @NonNull TextView paymentMethodText) {
        this.rejectButton = rejectButton;
        this.showDetailsButton = showDetailsButton;
        this.writeInvoiceButton = writeInvoiceButton;
        this.commodityPhoto = commodityPhoto;
        this.commodityInfoDetails = commodityInfoDetails;
        this.header = header;
        this.requestDetailsButtons = requestDetailsButtons;
        this.placeholderLayout = requestDetailsButtons;
        this.requestInvoiceDetails = requestInvoiceDetails;
        this.commodityName = commodityName;
        this.commodityStatus = commodityStatus;
        this.amountText = amountText;
        this.invoiceAmount = amountText;
        this.criterionKindText = criterionKindText;
        this.criterionTypeText = criterionTypeText;
        this.descText = descText;
        this.orderDateText = orderDateText;
        this.packageTypeText = packageTypeText;
        this.imageView = packageTypeText;
        this.paymentMethodText = paymentMethodText;
    }

    @NonNull
    public static InvoiceRequestBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a failed null check it names the view that was absent.
        int id;
        // Control leaves this labelled block only by falling through a failed null check; a
        // complete set of views returns from the innermost branch.
        missingId: {
            id = R.id.btn_reject_invoice_commodity;
            // Every cast in the chain throws ClassCastException if the ID belongs to a view of
            // another class, which is reported differently from a missing view.
            TextView rejectButton = (TextView) ViewLookup.findChildViewById(rootView, R.id.btn_reject_invoice_commodity);
            if (rejectButton != null) {
                // This ID and several later ones are also looked up by
                // InvoiceCommodityBinding2.bind with the same casts, so both bindings expect those
                // views with the same classes.
                id = R.id.btn_show_commodity_info_details;
                ImageView showDetailsButton = (ImageView) ViewLookup.findChildViewById(rootView, R.id.btn_show_commodity_info_details);
                if (showDetailsButton != null) {
                    id = R.id.btn_write_invoice_commodity;
                    TextView writeInvoiceButton = (TextView) ViewLookup.findChildViewById(rootView, R.id.btn_write_invoice_commodity);
                    if (writeInvoiceButton != null) {
                        id = R.id.img_commodity_photo;
                        ShapeableImageView commodityPhoto = (ShapeableImageView) ViewLookup.findChildViewById(rootView, R.id.img_commodity_photo);
                        if (commodityPhoto != null) {
                            id = R.id.layout_commodity_info_details;
                            LinearLayout commodityInfoDetails = (LinearLayout) ViewLookup.findChildViewById(rootView, R.id.layout_commodity_info_details);
                            if (commodityInfoDetails != null) {
                                id = R.id.layout_header;
                                RelativeLayout header = (RelativeLayout) ViewLookup.findChildViewById(rootView, R.id.layout_header);
                                if (header != null) {
                                    id = R.id.layout_request_details_btn;
                                    LinearLayout requestDetailsButtons = (LinearLayout) ViewLookup.findChildViewById(rootView, R.id.layout_request_details_btn);
                                    if (requestDetailsButtons != null) {
                                        id = R.id.layout_request_invoice_details;
                                        LinearLayout requestInvoiceDetails = (LinearLayout) ViewLookup.findChildViewById(rootView, R.id.layout_request_invoice_details);
                                        if (requestInvoiceDetails != null) {
                                            // This RelativeLayout must also be present; its
                                            // absence ends bind with this ID named in the message.
                                            id = R.id.layout_request_invoice_details_btn;
                                            RelativeLayout layoutRequestInvoiceDetailsBtn = (RelativeLayout) ViewLookup.findChildViewById(rootView, R.id.layout_request_invoice_details_btn);
                                            if (layoutRequestInvoiceDetailsBtn != null) {
                                                id = R.id.txt_commodity_name;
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
                                                                                // Reached only after all eighteen lookups returned
                                                                                // non-null views.
                                                                                if (paymentMethodText != null) {
                                                                                    // The root view must be a RelativeLayout.
                                                                                    RelativeLayout root = (RelativeLayout) rootView;
                                                                                    // Arguments follow the second constructor's order.
                                                                                    // Several TextViews come in a row, so a swap would
                                                                                    // compile yet bind the wrong text.
                                                                                    return new InvoiceRequestBinding(rejectButton, showDetailsButton,
                                                                                            writeInvoiceButton, commodityPhoto, commodityInfoDetails,
                                                                                            header, requestDetailsButtons, requestInvoiceDetails,
                                                                                            commodityName, commodityStatus, amountText, criterionKindText,
                                                                                            criterionTypeText, descText, orderDateText, packageTypeText,
                                                                                            paymentMethodText);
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
        // Example: a layout that has every view up to layout_request_invoice_details but lacks
        // layout_request_invoice_details_btn leaves id at that ID, and the exception message ends
        // with its package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
