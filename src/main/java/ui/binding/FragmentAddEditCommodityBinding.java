/*
 * Holds the add/edit commodity step's views as public final fields, set once by the constructor,
 * with getRoot returning the top-level layout. Each of the four choices is held as a pair: a
 * MaterialSpinner with the items and a TextView for its input label, for example
 * spinnerCriterionItems with spinnerCriterionInput. The commodity summary is held as an image and
 * three text views, and the amount, description, package type and time inputs are plain EditTexts.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import ir.ralteria.materialspinner.MaterialSpinner;

/**
 * Holds the add/edit commodity step of the invoice form: the commodity summary, amount and text
 * inputs, the four spinners with their input labels, and the register button.
 */
public final class FragmentAddEditCommodityBinding {
    public final LinearLayout root;

    public final TextView btnRegisterInfo;

    public final EditText edtAmount;

    public final EditText edtDesc;

    public final EditText edtPackageType;

    public final EditText edtTime;

    public final ShapeableImageView imgCommodityPhoto;

    /**
     * A LinearLayout held on its own, beside the criterion kind spinner and its label, so it can
     * be addressed as a whole.
     */
    public final LinearLayout layoutCriterionKind;

    public final TextView spinnerCriterionInput;

    public final MaterialSpinner spinnerCriterionItems;

    public final TextView spinnerCriterionKindInput;

    public final MaterialSpinner spinnerCriterionKindItems;

    public final TextView spinnerOrderDateInput;

    public final MaterialSpinner spinnerOrderDateType;

    public final TextView spinnerPaymentMethodInput;

    public final MaterialSpinner spinnerPaymentMethodItems;

    public final TextView txtCommodityCategory;

    public final TextView txtCommodityName;

    public final TextView txtCommodityShortDesc;

    public final View viewBottom;

    /**
     * Each argument is stored under the field of the same name. With twenty views of only a few
     * types, the compiler cannot tell apart same-typed arguments such as the TextView labels or
     * the four spinners, so swapping two of them compiles but binds the wrong view.
     */
    public FragmentAddEditCommodityBinding(LinearLayout root, TextView btnRegisterInfo,
            EditText edtAmount, EditText edtDesc, EditText edtPackageType, EditText edtTime,
            ShapeableImageView imgCommodityPhoto, LinearLayout layoutCriterionKind,
            TextView spinnerCriterionInput, MaterialSpinner spinnerCriterionItems,
            TextView spinnerCriterionKindInput, MaterialSpinner spinnerCriterionKindItems,
            TextView spinnerOrderDateInput, MaterialSpinner spinnerOrderDateType,
            TextView spinnerPaymentMethodInput, MaterialSpinner spinnerPaymentMethodItems,
            TextView txtCommodityCategory, TextView txtCommodityName,
            TextView txtCommodityShortDesc, View viewBottom) {
        this.root = root;
        this.btnRegisterInfo = btnRegisterInfo;
        this.edtAmount = edtAmount;
        this.edtDesc = edtDesc;
        this.edtPackageType = edtPackageType;
        this.edtTime = edtTime;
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
        this.txtCommodityCategory = txtCommodityCategory;
        this.txtCommodityName = txtCommodityName;
        this.txtCommodityShortDesc = txtCommodityShortDesc;
        this.viewBottom = viewBottom;
    }

    /**
     * Returns the same LinearLayout that was passed in as root.
     */
    public final LinearLayout getRoot() {
        return root;
    }
}
