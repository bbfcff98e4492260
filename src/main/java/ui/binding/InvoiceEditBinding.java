/*
 * Inflates the invoice commercial-data form and gathers its child views into one holder of public
 * final references. The static inflate method inflates the layout without attaching it to the
 * parent, looks up the required children by id in a fixed order, and stops at the first lookup
 * that returns null. When all lookups succeed, it passes the views it found to the constructor,
 * along with the layout root cast to LinearLayout. Otherwise it throws, naming the id that was
 * missing. Callers then read the fields to fill, show or hide the widgets.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import views.ViewFinder;
import app.bravitia.R;

/**
 *  Holds the views of fragment_dos_request_invoice_edit_commerical_data.
 */
public final class InvoiceEditBinding {
    /**
     * Set by inflate to the root of the inflated hierarchy, so the layout's top element must be a
     * LinearLayout.
     */
    public final LinearLayout rootLayout;

    public final TextView registerInfoButton;

    public final CheckBox factorCheckBox;

    public final EditText addressField;

    /**
     * Not a widget of its own: the constructor assigns it the same EditText as addressField, so
     * anything done through either name affects one view.
     */
    public final EditText addressLayout;

    public final EditText economicCodeField;

    /**
     * Holds the binding of the included location view rather than the view itself; inflate builds
     * it from the edt_location child once that child has been found.
     */
    public final LocationSpinnerBinding locationField;

    public final EditText mobileField;

    public final TextView nameText;

    public final EditText nationalCodeField;

    public final EditText postalCodeField;

    public final LinearLayout factorRequestLayout;

    public final RelativeLayout faxLayout;

    public final ImageView addressRequiredIcon;

    public final ImageView cityRequiredIcon;

    public final ImageView economicCodeRequiredIcon;

    public final ImageView nationalCodeRequiredIcon;

    public final ImageView postalCodeRequiredIcon;

    public final ProgressBar progressBar;

    public final View bottomDivider;

    /**
     * Stores the references as given, with no checks. inflate calls it only after every lookup has
     * succeeded, so none of them is null on that path. addressLayout has no parameter of its own
     * and is filled from addressField.
     */
    public InvoiceEditBinding(LinearLayout rootLayout,
                               TextView registerInfoButton,
                               CheckBox factorCheckBox,
                               EditText addressField,
                               EditText economicCodeField,
                               LocationSpinnerBinding locationField,
                               EditText mobileField,
                               TextView nameText,
                               EditText nationalCodeField,
                               EditText postalCodeField,
                               LinearLayout factorRequestLayout,
                               RelativeLayout faxLayout,
                               ImageView addressRequiredIcon,
                               ImageView cityRequiredIcon,
                               ImageView economicCodeRequiredIcon,
                               ImageView nationalCodeRequiredIcon,
                               ImageView postalCodeRequiredIcon,
                               ProgressBar progressBar,
                               View bottomDivider) {
        this.rootLayout = rootLayout;
        this.registerInfoButton = registerInfoButton;
        this.factorCheckBox = factorCheckBox;
        this.addressField = addressField;
        this.addressLayout = addressField;
        this.economicCodeField = economicCodeField;
        this.locationField = locationField;
        this.mobileField = mobileField;
        this.nameText = nameText;
        this.nationalCodeField = nationalCodeField;
        this.postalCodeField = postalCodeField;
        this.factorRequestLayout = factorRequestLayout;
        this.faxLayout = faxLayout;
        this.addressRequiredIcon = addressRequiredIcon;
        this.cityRequiredIcon = cityRequiredIcon;
        this.economicCodeRequiredIcon = economicCodeRequiredIcon;
        this.nationalCodeRequiredIcon = nationalCodeRequiredIcon;
        this.postalCodeRequiredIcon = postalCodeRequiredIcon;
        this.progressBar = progressBar;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Builds the binding from a fresh inflation. Throws NullPointerException naming the first
     * absent id, or ClassCastException if a child found by id, or the root, is of another widget
     * type than the one it is cast to.
     */
    public static InvoiceEditBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, the returned view is the root of the inflated layout itself and
        // the parent only supplies layout parameters, so the caller must add the view to a
        // container.
        View binding = inflater.inflate(R.layout.fragment_dos_request_invoice_edit_commerical_data, parent, false);
        // Declared outside the labeled block, so after a break it still holds the id of the lookup
        // that failed, which the code after the block reports.
        int id;
        // The block ends in a return, so the statements after it run only when a break leaves the
        // block early because a view was not found.
        bindError:
        {
            id = R.id.btn_register_info;
            // Casting a null result does not throw, so the null check after the cast still catches
            // a missing view; a view with this id but of another type throws ClassCastException
            // here instead.
            TextView registerInfoButton = (TextView) ViewFinder.findChildViewById(binding, id);
            if (registerInfoButton == null) break bindError;

            id = R.id.cb_is_factor;
            CheckBox factorCheckBox = (CheckBox) ViewFinder.findChildViewById(binding, id);
            if (factorCheckBox == null) break bindError;

            id = R.id.edt_address;
            EditText addressField = (EditText) ViewFinder.findChildViewById(binding, id);
            if (addressField == null) break bindError;

            id = R.id.edt_economic_code;
            EditText economicCodeField = (EditText) ViewFinder.findChildViewById(binding, id);
            if (economicCodeField == null) break bindError;

            id = R.id.edt_location;
            // Kept as a plain View because it is handed to LocationSpinnerBinding.bind rather than
            // used directly; the null check comes first, so bind never receives null.
            View edtLocation = ViewFinder.findChildViewById(binding, id);
            if (edtLocation == null) break bindError;
            LocationSpinnerBinding locationField = LocationSpinnerBinding.bind(edtLocation);

            id = R.id.edt_mobile;
            EditText mobileField = (EditText) ViewFinder.findChildViewById(binding, id);
            if (mobileField == null) break bindError;

            id = R.id.edt_name;
            TextView nameText = (TextView) ViewFinder.findChildViewById(binding, id);
            if (nameText == null) break bindError;

            id = R.id.edt_national_code;
            EditText nationalCodeField = (EditText) ViewFinder.findChildViewById(binding, id);
            if (nationalCodeField == null) break bindError;

            id = R.id.edt_postal_code;
            EditText postalCodeField = (EditText) ViewFinder.findChildViewById(binding, id);
            if (postalCodeField == null) break bindError;

            id = R.id.factor_req;
            LinearLayout factorRequestLayout = (LinearLayout) ViewFinder.findChildViewById(binding, id);
            if (factorRequestLayout == null) break bindError;

            id = R.id.fax_rel;
            RelativeLayout faxLayout = (RelativeLayout) ViewFinder.findChildViewById(binding, id);
            if (faxLayout == null) break bindError;

            id = R.id.img_necessary_address;
            ImageView addressRequiredIcon = (ImageView) ViewFinder.findChildViewById(binding, id);
            if (addressRequiredIcon == null) break bindError;

            id = R.id.img_necessary_city;
            ImageView cityRequiredIcon = (ImageView) ViewFinder.findChildViewById(binding, id);
            if (cityRequiredIcon == null) break bindError;

            id = R.id.img_necessary_economic_code;
            ImageView economicCodeRequiredIcon = (ImageView) ViewFinder.findChildViewById(binding, id);
            if (economicCodeRequiredIcon == null) break bindError;

            id = R.id.img_necessary_fax;
            ImageView imgNecessaryFax = (ImageView) ViewFinder.findChildViewById(binding, id);
            if (imgNecessaryFax == null) break bindError;

            id = R.id.img_necessary_mobile;
            ImageView imgNecessaryMobile = (ImageView) ViewFinder.findChildViewById(binding, id);
            if (imgNecessaryMobile == null) break bindError;

            id = R.id.img_necessary_name;
            ImageView imgNecessaryName = (ImageView) ViewFinder.findChildViewById(binding, id);
            if (imgNecessaryName == null) break bindError;

            id = R.id.img_necessary_national_code;
            ImageView nationalCodeRequiredIcon = (ImageView) ViewFinder.findChildViewById(binding, id);
            if (nationalCodeRequiredIcon == null) break bindError;

            id = R.id.img_necessary_postal_code;
            ImageView postalCodeRequiredIcon = (ImageView) ViewFinder.findChildViewById(binding, id);
            if (postalCodeRequiredIcon == null) break bindError;

            // Only the presence of this layout is checked here; the root passed to the constructor
            // is the inflated view itself, not this child.
            id = R.id.layout_main_content;
            LinearLayout layoutParent = (LinearLayout) ViewFinder.findChildViewById(binding, id);
            if (layoutParent == null) break bindError;

            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(binding, id);
            if (progressBar == null) break bindError;

            id = R.id.view_bottom;
            View bottomDivider = ViewFinder.findChildViewById(binding, id);
            if (bottomDivider == null) break bindError;

            // The root is cast only after all child lookups have passed, so a missing child is
            // reported before any type mismatch of the root.
            return new InvoiceEditBinding((LinearLayout) binding,
                    registerInfoButton,
                    factorCheckBox,
                    addressField,
                    economicCodeField,
                    locationField,
                    mobileField,
                    nameText,
                    nationalCodeField,
                    postalCodeField,
                    factorRequestLayout,
                    faxLayout,
                    addressRequiredIcon,
                    cityRequiredIcon,
                    economicCodeRequiredIcon,
                    nationalCodeRequiredIcon,
                    postalCodeRequiredIcon,
                    progressBar,
                    bottomDivider);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name (package, type and entry). For example, if cb_is_factor is absent, the
        // break at that check leaves id set to R.id.cb_is_factor, so the message ends with that
        // view's name and no later lookup runs.
        String missingId = binding.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
