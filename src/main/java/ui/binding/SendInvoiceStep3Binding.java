/*
 * Groups the views of the third send-invoice step into final fields so a caller can reach them by
 * name. The only constructor stores the root, the register button, the nested location spinner
 * binding, the mobile and national-code inputs and the name text. It looks nothing up and checks
 * nothing, so the caller must pass views already found in the inflated layout.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds step 3 of the send-invoice flow: the party's name, mobile, national code and location.
 */
public final class SendInvoiceStep3Binding {
    public final LinearLayout root;

    public final TextView registerInfoButton;

    /**
     * A nested binding rather than a view: the location spinner's own views are reached through
     * this object.
     */
    public final LocationSpinnerBinding locationBinding;

    public final EditText mobileEdit;

    public final TextView nameText;

    public final EditText nationalCodeEdit;

    /**
     * Stores each kept argument as given, so a null argument becomes a null field.
     */
    public SendInvoiceStep3Binding(LinearLayout root, TextView registerInfoButton,
            EditText edtAddress, EditText edtEconomicCode, EditText edtFax,
            EditText edtLandlinePhone, LocationSpinnerBinding locationBinding, EditText mobileEdit,
            TextView nameText, EditText nationalCodeEdit, EditText edtPostalCode,
            LinearLayout factorReq, RelativeLayout faxRel, ImageView imgNecessaryAddress,
            ImageView imgNecessaryCity, ImageView imgNecessaryEconomicCode,
            ImageView imgNecessaryFax, ImageView imgNecessaryMobile,
            ImageView imgNecessaryNationalCode, ImageView imgNecessaryPostalCode, View viewBottom) {
        this.root = root;
        this.registerInfoButton = registerInfoButton;
        this.locationBinding = locationBinding;
        this.mobileEdit = mobileEdit;
        this.nameText = nameText;
        this.nationalCodeEdit = nationalCodeEdit;
    }
}
