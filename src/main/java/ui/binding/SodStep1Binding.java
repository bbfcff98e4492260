/*
 * Collects the views of the first invoice step into final fields, one per constructor argument,
 * with no aliasing, lookup or null checks. Each of four MaterialSpinner pickers (criterion,
 * criterion kind, order-date type and payment method) has a TextView of the same prefix ending in
 * Input. The editable amount, unit price, package type, time and description fields sit beside the
 * txtRequestInvoiceCommodity texts. edtTotalPrice is a TextView, not an EditText.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import ir.ralteria.materialspinner.MaterialSpinner;

/**
 * Holds step 1 of the supplier's invoice form: the commodity, amounts, descriptions, the four
 * spinners with their input labels, and the register buttons.
 */
public final class SodStep1Binding {
    public final LinearLayout rootView;

    public final TextView btnRegisterInfo;

    public final TextView btnRequestToInvoiceInfo;

    public final EditText edtAmount;

    public final EditText edtDesc;

    public final EditText edtPackageType;

    public final EditText edtTime;

    /**
     * Typed as TextView, so only display calls are available through this field. EditText-only
     * methods such as selection handling cannot be called on it without a cast.
     */
    public final TextView edtTotalPrice;

    public final EditText edtUnitPrice;

    public final ShapeableImageView imgCommodityPhoto;

    public final RelativeLayout layoutCriterionKind;

    /**
     * Each spinner field has an Input TextView with the same prefix. When adding or removing a
     * spinner, change both fields, both parameters and both assignments together.
     */
    public final TextView spinnerCriterionInput;

    public final MaterialSpinner spinnerCriterionItems;

    public final TextView spinnerCriterionKindInput;

    public final MaterialSpinner spinnerCriterionKindItems;

    public final TextView spinnerOrderDateInput;

    public final MaterialSpinner spinnerOrderDateType;

    public final TextView spinnerPaymentMethodInput;

    public final MaterialSpinner spinnerPaymentMethodItems;

    public final TextView txtCommodityName;

    public final TextView txtRequestInvoiceCommodityAmount;

    public final TextView txtRequestInvoiceCommodityCriterionKind;

    public final TextView txtRequestInvoiceCommodityCriterionType;

    public final TextView txtRequestInvoiceCommodityDesc;

    public final TextView txtRequestInvoiceCommodityOrderDate;

    public final TextView txtRequestInvoiceCommodityPackageType;

    public final TextView txtRequestInvoiceCommodityPaymentMethod;

    public final View viewBottom;

    /**
     * Takes 28 views in the same order as the fields. Twenty of them are TextView or EditText, so
     * a swapped argument compiles and only appears at run time as the wrong view.
     */
    public SodStep1Binding(LinearLayout rootView, TextView btnRegisterInfo,
            TextView btnRequestToInvoiceInfo, EditText edtAmount, EditText edtDesc,
            EditText edtPackageType, EditText edtTime, TextView edtTotalPrice,
            EditText edtUnitPrice, ShapeableImageView imgCommodityPhoto,
            RelativeLayout layoutCriterionKind, TextView spinnerCriterionInput,
            MaterialSpinner spinnerCriterionItems, TextView spinnerCriterionKindInput,
            MaterialSpinner spinnerCriterionKindItems, TextView spinnerOrderDateInput,
            MaterialSpinner spinnerOrderDateType, TextView spinnerPaymentMethodInput,
            MaterialSpinner spinnerPaymentMethodItems, TextView txtCommodityName,
            TextView txtRequestInvoiceCommodityAmount,
            TextView txtRequestInvoiceCommodityCriterionKind,
            TextView txtRequestInvoiceCommodityCriterionType,
            TextView txtRequestInvoiceCommodityDesc, TextView txtRequestInvoiceCommodityOrderDate,
            TextView txtRequestInvoiceCommodityPackageType,
            TextView txtRequestInvoiceCommodityPaymentMethod, View viewBottom) {
        // Each field receives its own argument; no argument is stored under two names here.
        this.rootView = rootView;
        this.btnRegisterInfo = btnRegisterInfo;
        this.btnRequestToInvoiceInfo = btnRequestToInvoiceInfo;
        this.edtAmount = edtAmount;
        this.edtDesc = edtDesc;
        this.edtPackageType = edtPackageType;
        this.edtTime = edtTime;
        this.edtTotalPrice = edtTotalPrice;
        this.edtUnitPrice = edtUnitPrice;
        this.imgCommodityPhoto = imgCommodityPhoto;
        this.layoutCriterionKind = layoutCriterionKind;
        this.spinnerCriterionInput = spinnerCriterionInput;
        this.spinnerCriterionItems = spinnerCriterionItems;
        this.spinnerCriterionKindInput = spinnerCriterionKindInput;
        this.spinnerCriterionKindItems = spinnerCriterionKindItems;
        this.spinnerOrderDateInput = spinnerOrderDateInput;
        this.spinnerOrderDateType = spinnerOrderDateType;
        this.spinnerPaymentMethodInput = spinnerPaymentMethodInput;
        this.spinnerPaymentMethodItems = spinnerPaymentMethodItems;
        this.txtCommodityName = txtCommodityName;
        this.txtRequestInvoiceCommodityAmount = txtRequestInvoiceCommodityAmount;
        this.txtRequestInvoiceCommodityCriterionKind = txtRequestInvoiceCommodityCriterionKind;
        this.txtRequestInvoiceCommodityCriterionType = txtRequestInvoiceCommodityCriterionType;
        this.txtRequestInvoiceCommodityDesc = txtRequestInvoiceCommodityDesc;
        this.txtRequestInvoiceCommodityOrderDate = txtRequestInvoiceCommodityOrderDate;
        this.txtRequestInvoiceCommodityPackageType = txtRequestInvoiceCommodityPackageType;
        this.txtRequestInvoiceCommodityPaymentMethod = txtRequestInvoiceCommodityPaymentMethod;
        this.viewBottom = viewBottom;
    }
}
