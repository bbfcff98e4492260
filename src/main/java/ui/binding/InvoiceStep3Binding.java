/*
 * Keeps the views of one invoice form step in public final fields set once by the constructor. The
 * location controls come in as a nested LocationSpinnerBinding, so they are reached through
 * locationBinding rather than through this class. isFactorCheckBox is also stored as checkBox, so
 * both names reach one CheckBox with one checked state. Five ImageView fields named necessary pair
 * by name with the address, city, economic code, national code and postal code inputs.
 */
package ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds step 3 of the invoice form: the party's name, codes, contact and location inputs.
 */
public final class InvoiceStep3Binding {
    public final TextView registerInfoButton;

    public final CheckBox isFactorCheckBox;

    public final CheckBox checkBox;

    public final EditText addressInput;

    public final EditText economicCodeInput;

    public final LocationSpinnerBinding locationBinding;

    public final EditText mobileInput;

    public final TextView nameView;

    public final EditText nationalCodeInput;

    public final EditText postalCodeInput;

    public final LinearLayout factorRequired;

    public final RelativeLayout faxRelative;

    public final ImageView necessaryAddressIcon;

    public final ImageView necessaryCityIcon;

    public final ImageView necessaryEconomicCodeIcon;

    public final ImageView necessaryNationalCodeIcon;

    public final ImageView necessaryPostalCodeIcon;

    public final ProgressBar progressBar;

    public final View bottomView;

    /**
     * Stores each argument as given, without null checks.
     */
    public InvoiceStep3Binding(LinearLayout rootView, TextView registerInfoButton,
            CheckBox isFactorCheckBox, EditText addressInput, EditText economicCodeInput,
            LocationSpinnerBinding locationBinding, EditText mobileInput, TextView nameView,
            EditText nationalCodeInput, EditText postalCodeInput, LinearLayout factorRequired,
            RelativeLayout faxRelative, ImageView necessaryAddressIcon, ImageView necessaryCityIcon,
            ImageView necessaryEconomicCodeIcon, ImageView necessaryNationalCodeIcon,
            ImageView necessaryPostalCodeIcon, ProgressBar progressBar, View bottomView) {
        this.registerInfoButton = registerInfoButton;
        this.isFactorCheckBox = isFactorCheckBox;
        // checkBox aliases isFactorCheckBox; a change listener set through either replaces the
        // single listener the CheckBox holds.
        this.checkBox = isFactorCheckBox;
        this.addressInput = addressInput;
        this.economicCodeInput = economicCodeInput;
        // A nested binding passed in already built; its own fields give access to the location
        // views.
        this.locationBinding = locationBinding;
        this.mobileInput = mobileInput;
        this.nameView = nameView;
        this.nationalCodeInput = nationalCodeInput;
        this.postalCodeInput = postalCodeInput;
        this.factorRequired = factorRequired;
        this.faxRelative = faxRelative;
        this.necessaryAddressIcon = necessaryAddressIcon;
        this.necessaryCityIcon = necessaryCityIcon;
        this.necessaryEconomicCodeIcon = necessaryEconomicCodeIcon;
        this.necessaryNationalCodeIcon = necessaryNationalCodeIcon;
        this.necessaryPostalCodeIcon = necessaryPostalCodeIcon;
        this.progressBar = progressBar;
        // bottomView is a plain View, so only generic View calls such as visibility apply to it.
        this.bottomView = bottomView;
    }
}
