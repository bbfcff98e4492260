/*
 * Looks up views by ID in an inflated view tree and keeps typed references to them, failing fast
 * when one is absent. bind tries each ID in turn inside a labelled block. The first lookup that
 * returns null breaks out, and the ID held at that moment is turned into a resource name for a
 * NullPointerException. Only when every lookup succeeds are the found views passed by position to
 * the constructor, which stores each reference in one or more public final fields. Many fields are
 * second or third names for the same view, so a change made through one name shows through the
 * others.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import views.ViewFinder;
import app.bravitia.R;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Instances carry no state beyond these view references, all set once in the constructor. Every
 * field is final, so a binding points at the same widgets for its whole life.
 */
public final class CommodityInvoiceBinding {

    /**
     * Holds the same LinearLayout as confirmIgnoreLayout. bind fills both from the
     * layout_confirm_ignore_btn view, which must be a LinearLayout or the cast there throws
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout confirmIgnoreBtn;

    public final LinearLayout confirmIgnoreLayout;

    @NonNull
    public final LinearLayout editLayout;

    /**
     * Comes from layout_final_price and, unlike most views here, has no second field name.
     */
    @NonNull
    public final RelativeLayout finalPriceLayout;

    /**
     * Comes from layout_header, cast to RelativeLayout in bind.
     */
    @NonNull
    public final RelativeLayout headerLayout;

    /**
     * Comes from layout_invoice_details. The separate layout_invoice_details_btn view is checked
     * for presence in bind but is not stored in any field.
     */
    @NonNull
    public final LinearLayout invoiceDetailsLayout;

    /**
     * Comes from layout_request_invoice_details. layout_request_invoice_details_btn is likewise
     * only checked in bind.
     */
    @NonNull
    public final LinearLayout requestInvoiceDetailsLayout;

    /**
     * Same RelativeLayout object as extraCostLayout, because the constructor assigns layoutTax to
     * both.
     */
    @NonNull
    public final RelativeLayout taxLayout;

    public final RelativeLayout extraCostLayout;

    @NonNull
    public final TextView txtAcceptEdit;

    public final TextView acceptEditText;

    @NonNull
    public final TextView txtCancellEdit;

    public final TextView cancelEditText;

    @NonNull
    public final TextView txtCommodityStatus;

    public final TextView commodityStatusText;

    @NonNull
    public final TextView txtInvoiceCommodityAmount;

    /**
     * Unannotated twin of txtInvoiceCommodityAmount. Reading or writing either one reaches the
     * same TextView.
     */
    public final TextView invoiceAmountText;

    @NonNull
    public final TextView txtInvoiceCommodityCriterionKind;

    public final TextView criterionKindText;

    @NonNull
    public final TextView txtInvoiceCommodityCriterionType;

    public final TextView criterionTypeText;

    @NonNull
    public final TextView txtInvoiceCommodityDesc;

    public final TextView descText;

    @NonNull
    public final TextView txtInvoiceCommodityOrderDate;

    public final TextView orderDateText;

    @NonNull
    public final TextView txtInvoiceCommodityPackageType;

    public final TextView packageTypeText;

    @NonNull
    public final TextView txtInvoiceCommodityPaymentMethod;

    public final TextView paymentMethodText;

    /**
     * txtInvoiceCommodityTax, extraCostText and taxText are three names for the single
     * txt_invoice_commodity_tax view, so text written through any one replaces what another
     * showed.
     */
    @NonNull
    public final TextView txtInvoiceCommodityTax;

    public final TextView extraCostText;

    public final TextView taxText;

    @NonNull
    public final TextView txtInvoiceCommodityTotalPrice;

    public final TextView totalPriceText;

    @NonNull
    public final TextView txtInvoiceCommodityUnitPrice;

    public final TextView unitPriceText;

    @NonNull
    public final TextView txtInvoiceFinalPrice;

    public final TextView finalPriceText;

    /**
     * Also reachable as requestUnitText and requestAmountText, both assigned this
     * txt_request_invoice_commodity_amount view. Setting text through one of them replaces text
     * set through the other.
     */
    @NonNull
    public final TextView txtRequestInvoiceCommodityAmount;

    /**
     * Holds the amount view, not a separate unit view; bind looks up no unit ID for it.
     */
    public final TextView requestUnitText;

    public final TextView requestAmountText;

    @NonNull
    public final TextView txtRequestInvoiceCommodityCriterionKind;

    public final TextView requestCriterionKindText;

    @NonNull
    public final TextView txtRequestInvoiceCommodityCriterionType;

    public final TextView requestCriterionTypeText;

    @NonNull
    public final TextView txtRequestInvoiceCommodityDesc;

    public final TextView requestDescText;

    @NonNull
    public final TextView txtRequestInvoiceCommodityOrderDate;

    public final TextView requestOrderDateText;

    @NonNull
    public final TextView txtRequestInvoiceCommodityPackageType;

    public final TextView requestPackageTypeText;

    @NonNull
    public final TextView txtRequestInvoiceCommodityPaymentMethod;

    public final TextView requestPaymentMethodText;

    /**
     * Must be a ShapeableImageView in the layout under img_commodity_photo; otherwise the cast in
     * bind throws ClassCastException and the constructor is never reached.
     */
    @NonNull
    public final ShapeableImageView commodityPhoto;

    @NonNull
    public final TextView txtCommodityName;

    public final TextView commodityNameText;

    @NonNull
    public final TextView confirmInvoice;

    public final TextView confirmInvoiceText;

    @NonNull
    public final TextView editInvoice;

    public final TextView editInvoiceText;

    @NonNull
    public final TextView ignoreInvoice;

    public final TextView ignoreInvoiceText;

    /**
     * Found under ID divder_cancel and kept as a plain View, so any view class is accepted.
     * cancelDivider holds the same reference.
     */
    @NonNull
    public final View dividerCancel;

    public final View cancelDivider;

    /**
     * Cast to ImageView in bind; showCommodityInfoButton holds the same reference.
     */
    @NonNull
    public final ImageView btnShowCommodityInfoDetails;

    public final ImageView showCommodityInfoButton;

    /**
     * Bound as a RelativeLayout, so the view under btn_show_request_invoice_details must be that
     * class or a subclass. showRequestInvoiceButton is the same object.
     */
    @NonNull
    public final RelativeLayout btnShowRequestInvoiceDetails;

    public final RelativeLayout showRequestInvoiceButton;

    /**
     * Looked up separately under btn_show_request_invoice_details_img and cast to ImageView.
     * showRequestInvoiceImage is a second name for it.
     */
    @NonNull
    public final ImageView btnShowRequestInvoiceDetailsImg;

    public final ImageView showRequestInvoiceImage;

    public CommodityInvoiceBinding(
            @NonNull ImageView btnShowCommodityInfoDetails,
            @NonNull RelativeLayout btnShowRequestInvoiceDetails,
            @NonNull ImageView btnShowRequestInvoiceDetailsImg,
            @NonNull TextView confirmInvoice,
            @NonNull View dividerCancel,
            @NonNull TextView editInvoice,
            @NonNull LinearLayout editLayout,
            @NonNull TextView ignoreInvoice,
            @NonNull ShapeableImageView imgCommodityPhoto,
            @NonNull LinearLayout layoutConfirmIgnoreBtn,
            @NonNull RelativeLayout layoutFinalPrice,
            @NonNull RelativeLayout layoutHeader,
            @NonNull LinearLayout layoutInvoiceDetails,
            @NonNull LinearLayout layoutRequestInvoiceDetails,
            @NonNull RelativeLayout layoutTax,
            @NonNull TextView txtAcceptEdit,
            @NonNull TextView txtCancellEdit,
            @NonNull TextView txtCommodityName,
            @NonNull TextView txtCommodityStatus,
            @NonNull TextView txtInvoiceCommodityAmount,
            @NonNull TextView txtInvoiceCommodityCriterionKind,
            @NonNull TextView txtInvoiceCommodityCriterionType,
            @NonNull TextView txtInvoiceCommodityDesc,
            @NonNull TextView txtInvoiceCommodityOrderDate,
            @NonNull TextView txtInvoiceCommodityPackageType,
            @NonNull TextView txtInvoiceCommodityPaymentMethod,
            @NonNull TextView txtInvoiceCommodityTax,
            @NonNull TextView txtInvoiceCommodityTotalPrice,
            @NonNull TextView txtInvoiceCommodityUnitPrice,
            @NonNull TextView txtInvoiceFinalPrice,
            @NonNull TextView txtRequestInvoiceCommodityAmount,
            @NonNull TextView txtRequestInvoiceCommodityCriterionKind,
            @NonNull TextView txtRequestInvoiceCommodityCriterionType,
            @NonNull TextView txtRequestInvoiceCommodityDesc,
            @NonNull TextView txtRequestInvoiceCommodityOrderDate,
            @NonNull TextView txtRequestInvoiceCommodityPackageType,
            @NonNull TextView txtRequestInvoiceCommodityPaymentMethod) {
        this.confirmInvoice = confirmInvoice;
        // Assigning the same argument twice is what makes confirmInvoiceText an alias of
        // confirmInvoice rather than a separate view.
        this.confirmInvoiceText = confirmInvoice;
        // Field and parameter names differ in places. imgCommodityPhoto goes to commodityPhoto,
        // and most layoutX parameters go to an xLayout field, for example layoutFinalPrice to
        // finalPriceLayout.
        this.commodityPhoto = imgCommodityPhoto;
        this.txtCommodityName = txtCommodityName;
        this.commodityNameText = txtCommodityName;
        this.finalPriceLayout = layoutFinalPrice;
        this.ignoreInvoice = ignoreInvoice;
        this.ignoreInvoiceText = ignoreInvoice;
        // editLayout, finalPriceLayout, headerLayout, invoiceDetailsLayout and
        // requestInvoiceDetailsLayout each fill one field only, with no alias.
        this.editLayout = editLayout;
        this.btnShowCommodityInfoDetails = btnShowCommodityInfoDetails;
        this.showCommodityInfoButton = btnShowCommodityInfoDetails;
        this.btnShowRequestInvoiceDetails = btnShowRequestInvoiceDetails;
        this.showRequestInvoiceButton = btnShowRequestInvoiceDetails;
        this.btnShowRequestInvoiceDetailsImg = btnShowRequestInvoiceDetailsImg;
        this.showRequestInvoiceImage = btnShowRequestInvoiceDetailsImg;
        this.dividerCancel = dividerCancel;
        this.cancelDivider = dividerCancel;
        this.editInvoice = editInvoice;
        this.editInvoiceText = editInvoice;
        this.headerLayout = layoutHeader;
        this.taxLayout = layoutTax;
        // layoutTax is stored twice, once as taxLayout and once as extraCostLayout.
        this.extraCostLayout = layoutTax;
        this.txtCommodityStatus = txtCommodityStatus;
        this.commodityStatusText = txtCommodityStatus;
        // layoutConfirmIgnoreBtn fills both confirmIgnoreBtn and confirmIgnoreLayout.
        this.confirmIgnoreBtn = layoutConfirmIgnoreBtn;
        this.confirmIgnoreLayout = layoutConfirmIgnoreBtn;
        this.invoiceDetailsLayout = layoutInvoiceDetails;
        this.txtInvoiceCommodityUnitPrice = txtInvoiceCommodityUnitPrice;
        this.unitPriceText = txtInvoiceCommodityUnitPrice;
        this.txtInvoiceCommodityDesc = txtInvoiceCommodityDesc;
        this.descText = txtInvoiceCommodityDesc;
        this.txtInvoiceCommodityAmount = txtInvoiceCommodityAmount;
        this.invoiceAmountText = txtInvoiceCommodityAmount;
        this.txtInvoiceCommodityPaymentMethod = txtInvoiceCommodityPaymentMethod;
        this.paymentMethodText = txtInvoiceCommodityPaymentMethod;
        this.txtInvoiceCommodityOrderDate = txtInvoiceCommodityOrderDate;
        this.orderDateText = txtInvoiceCommodityOrderDate;
        this.txtInvoiceCommodityTotalPrice = txtInvoiceCommodityTotalPrice;
        this.totalPriceText = txtInvoiceCommodityTotalPrice;
        this.txtInvoiceFinalPrice = txtInvoiceFinalPrice;
        this.finalPriceText = txtInvoiceFinalPrice;
        this.txtInvoiceCommodityCriterionKind = txtInvoiceCommodityCriterionKind;
        this.criterionKindText = txtInvoiceCommodityCriterionKind;
        this.txtInvoiceCommodityTax = txtInvoiceCommodityTax;
        this.extraCostText = txtInvoiceCommodityTax;
        // Third assignment of txtInvoiceCommodityTax; after it, extraCostText and taxText are
        // identical.
        this.taxText = txtInvoiceCommodityTax;
        this.txtAcceptEdit = txtAcceptEdit;
        this.acceptEditText = txtAcceptEdit;
        this.txtCancellEdit = txtCancellEdit;
        this.cancelEditText = txtCancellEdit;
        this.requestInvoiceDetailsLayout = layoutRequestInvoiceDetails;
        this.txtInvoiceCommodityPackageType = txtInvoiceCommodityPackageType;
        this.packageTypeText = txtInvoiceCommodityPackageType;
        this.txtInvoiceCommodityCriterionType = txtInvoiceCommodityCriterionType;
        this.criterionTypeText = txtInvoiceCommodityCriterionType;
        this.txtRequestInvoiceCommodityAmount = txtRequestInvoiceCommodityAmount;
        this.requestUnitText = txtRequestInvoiceCommodityAmount;
        // requestAmountText gets the same amount view already stored in requestUnitText; no
        // separate unit view is passed in.
        this.requestAmountText = txtRequestInvoiceCommodityAmount;
        this.txtRequestInvoiceCommodityPaymentMethod = txtRequestInvoiceCommodityPaymentMethod;
        this.requestPaymentMethodText = txtRequestInvoiceCommodityPaymentMethod;
        this.txtRequestInvoiceCommodityOrderDate = txtRequestInvoiceCommodityOrderDate;
        this.requestOrderDateText = txtRequestInvoiceCommodityOrderDate;
        this.txtRequestInvoiceCommodityCriterionKind = txtRequestInvoiceCommodityCriterionKind;
        this.requestCriterionKindText = txtRequestInvoiceCommodityCriterionKind;
        this.txtRequestInvoiceCommodityCriterionType = txtRequestInvoiceCommodityCriterionType;
        this.requestCriterionTypeText = txtRequestInvoiceCommodityCriterionType;
        this.txtRequestInvoiceCommodityPackageType = txtRequestInvoiceCommodityPackageType;
        this.requestPackageTypeText = txtRequestInvoiceCommodityPackageType;
        this.txtRequestInvoiceCommodityDesc = txtRequestInvoiceCommodityDesc;
        // After this line every field is set, and there is no further initialisation, so the
        // binding is usable as soon as the constructor returns.
        this.requestDescText = txtRequestInvoiceCommodityDesc;
    }

    // Every listed view must exist; some are only checked and not kept.
    @NonNull
    public static CommodityInvoiceBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so that, after a break, it still holds the ID of the view
        // that was missing. The throw below depends on this.
        int id;
        // Labelled block: each break missingId skips the rest of the block, including the return,
        // and lands on the resource-name lookup after it. Passing every check returns from inside
        // the block, so the throw runs only on a miss. Checks run in alphabetical order of ID
        // name, so when several views are absent the message names the alphabetically first.
        missingId: {
            // The four btn_delete and btn_edit IDs are cast to TextView and compared with null but
            // not kept. A view of another class under one of these IDs makes the cast throw
            // ClassCastException rather than the missing-view NullPointerException.
            id = R.id.btn_delete_invoice_commodity;
            if ((TextView) ViewFinder.findChildView(rootView, id) == null) {
                break missingId;
            }

            id = R.id.btn_delete_request_invoice_commodity;
            if ((TextView) ViewFinder.findChildView(rootView, id) == null) {
                break missingId;
            }

            id = R.id.btn_edit_invoice_commodity;
            if ((TextView) ViewFinder.findChildView(rootView, id) == null) {
                break missingId;
            }

            id = R.id.btn_edit_request_invoice_commodity;
            if ((TextView) ViewFinder.findChildView(rootView, id) == null) {
                break missingId;
            }

            id = R.id.btn_show_commodity_info_details;
            // The cast happens before the null test; casting null is allowed in Java, so a missing
            // view still reaches the null check.
            ImageView btnShowCommodityInfoDetails = (ImageView) ViewFinder.findChildView(rootView, id);
            if (btnShowCommodityInfoDetails == null) {
                break missingId;
            }

            id = R.id.btn_show_request_invoice_details;
            RelativeLayout btnShowRequestInvoiceDetails = (RelativeLayout) ViewFinder.findChildView(rootView, id);
            if (btnShowRequestInvoiceDetails == null) {
                break missingId;
            }

            id = R.id.btn_show_request_invoice_details_img;
            ImageView btnShowRequestInvoiceDetailsImg = (ImageView) ViewFinder.findChildView(rootView, id);
            if (btnShowRequestInvoiceDetailsImg == null) {
                break missingId;
            }

            // Worked case: if the seven lookups before this one succeed and confirm_invoice is
            // absent, id becomes R.id.confirm_invoice and the lookup returns null. The break then
            // leaves the block and the message names confirm_invoice; no later ID is looked up.
            id = R.id.confirm_invoice;
            TextView confirmInvoice = (TextView) ViewFinder.findChildView(rootView, id);
            if (confirmInvoice == null) {
                break missingId;
            }

            id = R.id.divder_cancel;
            View dividerCancel = ViewFinder.findChildView(rootView, id);
            if (dividerCancel == null) {
                break missingId;
            }

            // divider_last and divider_last_request_invoice_details need only exist. They are
            // neither cast nor stored, so any view class passes.
            id = R.id.divider_last;
            if (ViewFinder.findChildView(rootView, id) == null) {
                break missingId;
            }

            id = R.id.divider_last_request_invoice_details;
            if (ViewFinder.findChildView(rootView, id) == null) {
                break missingId;
            }

            id = R.id.edit_invoice;
            TextView editInvoice = (TextView) ViewFinder.findChildView(rootView, id);
            if (editInvoice == null) {
                break missingId;
            }

            id = R.id.edit_layout;
            LinearLayout editLayout = (LinearLayout) ViewFinder.findChildView(rootView, id);
            if (editLayout == null) {
                break missingId;
            }

            id = R.id.ignore_invoice;
            TextView ignoreInvoice = (TextView) ViewFinder.findChildView(rootView, id);
            if (ignoreInvoice == null) {
                break missingId;
            }

            id = R.id.img_commodity_photo;
            ShapeableImageView imgCommodityPhoto = (ShapeableImageView) ViewFinder.findChildView(rootView, id);
            if (imgCommodityPhoto == null) {
                break missingId;
            }

            id = R.id.layout_confirm_ignore_btn;
            LinearLayout layoutConfirmIgnoreBtn = (LinearLayout) ViewFinder.findChildView(rootView, id);
            if (layoutConfirmIgnoreBtn == null) {
                break missingId;
            }

            id = R.id.layout_final_price;
            RelativeLayout layoutFinalPrice = (RelativeLayout) ViewFinder.findChildView(rootView, id);
            if (layoutFinalPrice == null) {
                break missingId;
            }

            id = R.id.layout_header;
            RelativeLayout layoutHeader = (RelativeLayout) ViewFinder.findChildView(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.layout_invoice_details;
            LinearLayout layoutInvoiceDetails = (LinearLayout) ViewFinder.findChildView(rootView, id);
            if (layoutInvoiceDetails == null) {
                break missingId;
            }

            // layout_invoice_details_btn must be a LinearLayout, while
            // layout_request_invoice_details_btn two checks later must be a RelativeLayout.
            // Neither result is stored.
            id = R.id.layout_invoice_details_btn;
            if ((LinearLayout) ViewFinder.findChildView(rootView, id) == null) {
                break missingId;
            }

            id = R.id.layout_request_invoice_details;
            LinearLayout layoutRequestInvoiceDetails = (LinearLayout) ViewFinder.findChildView(rootView, id);
            if (layoutRequestInvoiceDetails == null) {
                break missingId;
            }

            id = R.id.layout_request_invoice_details_btn;
            if ((RelativeLayout) ViewFinder.findChildView(rootView, id) == null) {
                break missingId;
            }

            id = R.id.layout_tax;
            RelativeLayout layoutTax = (RelativeLayout) ViewFinder.findChildView(rootView, id);
            if (layoutTax == null) {
                break missingId;
            }

            id = R.id.txt_accept_edit;
            TextView txtAcceptEdit = (TextView) ViewFinder.findChildView(rootView, id);
            if (txtAcceptEdit == null) {
                break missingId;
            }

            id = R.id.txt_cancell_edit;
            TextView txtCancellEdit = (TextView) ViewFinder.findChildView(rootView, id);
            if (txtCancellEdit == null) {
                break missingId;
            }

            id = R.id.txt_commodity_name;
            TextView txtCommodityName = (TextView) ViewFinder.findChildView(rootView, id);
            if (txtCommodityName == null) {
                break missingId;
            }

            id = R.id.txt_commodity_status;
            TextView txtCommodityStatus = (TextView) ViewFinder.findChildView(rootView, id);
            if (txtCommodityStatus == null) {
                break missingId;
            }

            id = R.id.txt_invoice_commodity_amount;
            TextView txtInvoiceCommodityAmount = (TextView) ViewFinder.findChildView(rootView, id);
            if (txtInvoiceCommodityAmount == null) {
                break missingId;
            }

            id = R.id.txt_invoice_commodity_criterion_kind;
            TextView txtInvoiceCommodityCriterionKind = (TextView) ViewFinder.findChildView(rootView, id);
            if (txtInvoiceCommodityCriterionKind == null) {
                break missingId;
            }

            id = R.id.txt_invoice_commodity_criterion_type;
            TextView txtInvoiceCommodityCriterionType = (TextView) ViewFinder.findChildView(rootView, id);
            if (txtInvoiceCommodityCriterionType == null) {
                break missingId;
            }

            id = R.id.txt_invoice_commodity_desc;
            TextView txtInvoiceCommodityDesc = (TextView) ViewFinder.findChildView(rootView, id);
            if (txtInvoiceCommodityDesc == null) {
                break missingId;
            }

            id = R.id.txt_invoice_commodity_order_date;
            TextView txtInvoiceCommodityOrderDate = (TextView) ViewFinder.findChildView(rootView, id);
            if (txtInvoiceCommodityOrderDate == null) {
                break missingId;
            }

            id = R.id.txt_invoice_commodity_package_type;
            TextView txtInvoiceCommodityPackageType = (TextView) ViewFinder.findChildView(rootView, id);
            if (txtInvoiceCommodityPackageType == null) {
                break missingId;
            }

            id = R.id.txt_invoice_commodity_payment_method;
            TextView txtInvoiceCommodityPaymentMethod = (TextView) ViewFinder.findChildView(rootView, id);
            if (txtInvoiceCommodityPaymentMethod == null) {
                break missingId;
            }

            // The TextView found here is passed once to the constructor but becomes three fields.
            id = R.id.txt_invoice_commodity_tax;
            TextView txtInvoiceCommodityTax = (TextView) ViewFinder.findChildView(rootView, id);
            if (txtInvoiceCommodityTax == null) {
                break missingId;
            }

            id = R.id.txt_invoice_commodity_total_price;
            TextView txtInvoiceCommodityTotalPrice = (TextView) ViewFinder.findChildView(rootView, id);
            if (txtInvoiceCommodityTotalPrice == null) {
                break missingId;
            }

            id = R.id.txt_invoice_commodity_unit_price;
            TextView txtInvoiceCommodityUnitPrice = (TextView) ViewFinder.findChildView(rootView, id);
            if (txtInvoiceCommodityUnitPrice == null) {
                break missingId;
            }

            id = R.id.txt_invoice_final_price;
            TextView txtInvoiceFinalPrice = (TextView) ViewFinder.findChildView(rootView, id);
            if (txtInvoiceFinalPrice == null) {
                break missingId;
            }

            id = R.id.txt_request_invoice_commodity_amount;
            TextView txtRequestInvoiceCommodityAmount = (TextView) ViewFinder.findChildView(rootView, id);
            if (txtRequestInvoiceCommodityAmount == null) {
                break missingId;
            }

            id = R.id.txt_request_invoice_commodity_criterion_kind;
            TextView txtRequestInvoiceCommodityCriterionKind = (TextView) ViewFinder.findChildView(rootView, id);
            if (txtRequestInvoiceCommodityCriterionKind == null) {
                break missingId;
            }

            id = R.id.txt_request_invoice_commodity_criterion_type;
            TextView txtRequestInvoiceCommodityCriterionType = (TextView) ViewFinder.findChildView(rootView, id);
            if (txtRequestInvoiceCommodityCriterionType == null) {
                break missingId;
            }

            id = R.id.txt_request_invoice_commodity_desc;
            TextView txtRequestInvoiceCommodityDesc = (TextView) ViewFinder.findChildView(rootView, id);
            if (txtRequestInvoiceCommodityDesc == null) {
                break missingId;
            }

            id = R.id.txt_request_invoice_commodity_order_date;
            TextView txtRequestInvoiceCommodityOrderDate = (TextView) ViewFinder.findChildView(rootView, id);
            if (txtRequestInvoiceCommodityOrderDate == null) {
                break missingId;
            }

            id = R.id.txt_request_invoice_commodity_package_type;
            TextView txtRequestInvoiceCommodityPackageType = (TextView) ViewFinder.findChildView(rootView, id);
            if (txtRequestInvoiceCommodityPackageType == null) {
                break missingId;
            }

            // Last lookup; once it passes, every local handed to the constructor below is
            // non-null.
            id = R.id.txt_request_invoice_commodity_payment_method;
            TextView txtRequestInvoiceCommodityPaymentMethod = (TextView) ViewFinder.findChildView(rootView, id);
            if (txtRequestInvoiceCommodityPaymentMethod == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; the cast fails otherwise.
            RelativeLayout rootLayout = (RelativeLayout) rootView;
            // Arguments go by position and most share the type TextView, so swapping two still
            // compiles but wires the wrong views. The list must match the constructor's parameter
            // order exactly.
            return new CommodityInvoiceBinding(btnShowCommodityInfoDetails, btnShowRequestInvoiceDetails,
                    btnShowRequestInvoiceDetailsImg, confirmInvoice, dividerCancel, editInvoice, editLayout,
                    ignoreInvoice, imgCommodityPhoto, layoutConfirmIgnoreBtn, layoutFinalPrice, layoutHeader,
                    layoutInvoiceDetails, layoutRequestInvoiceDetails, layoutTax, txtAcceptEdit, txtCancellEdit,
                    txtCommodityName, txtCommodityStatus, txtInvoiceCommodityAmount,
                    txtInvoiceCommodityCriterionKind, txtInvoiceCommodityCriterionType, txtInvoiceCommodityDesc,
                    txtInvoiceCommodityOrderDate, txtInvoiceCommodityPackageType,
                    txtInvoiceCommodityPaymentMethod, txtInvoiceCommodityTax, txtInvoiceCommodityTotalPrice,
                    txtInvoiceCommodityUnitPrice, txtInvoiceFinalPrice, txtRequestInvoiceCommodityAmount,
                    txtRequestInvoiceCommodityCriterionKind, txtRequestInvoiceCommodityCriterionType,
                    txtRequestInvoiceCommodityDesc, txtRequestInvoiceCommodityOrderDate,
                    txtRequestInvoiceCommodityPackageType, txtRequestInvoiceCommodityPaymentMethod);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // package:type/entry name, so a miss on confirm_invoice yields a message ending in
        // id/confirm_invoice. If the ID has no resource, it throws Resources.NotFoundException
        // instead.
        String resourceName = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException rather than a null return, so
        // callers receive either a fully bound object or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
