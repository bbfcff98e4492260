/*
 * Wraps the contact section of an account resume. bind finds the edit button and five contact
 * fields by id and throws naming the first missing one. Otherwise it stores them with the root
 * cast to LinearLayout, and getRoot returns that same root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bravitia.R;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;
import views.ViewFinder;

/**
 * Holds the contact section of an account resume: the contact fields and the edit button.
 */
public final class ContactUsBinding {
    public final LinearLayout root;

    public final ConstraintLayout btnEdit;

    public final BravitiaTextField emailField;

    public final BravitiaTextField instagramField;

    public final BravitiaTextField linkedinField;

    public final BravitiaTextField websiteField;

    public final BravitiaTextField whatsappField;

    /**
     * Stores the arguments as given and checks nothing, unlike bind, so a caller building it
     * directly must supply non-null views.
     */
    public ContactUsBinding(LinearLayout root, ConstraintLayout btnEdit,
            BravitiaTextField emailField, BravitiaTextField instagramField,
            BravitiaTextField linkedinField, BravitiaTextField websiteField,
            BravitiaTextField whatsappField) {
        this.root = root;
        this.btnEdit = btnEdit;
        this.emailField = emailField;
        this.instagramField = instagramField;
        this.linkedinField = linkedinField;
        this.websiteField = websiteField;
        this.whatsappField = whatsappField;
    }

    /**
     * Looks each view up by id. The first one missing is named in the thrown NullPointerException.
     */
    public static ContactUsBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups run in a fixed order, btn_edit first and whatsapp_field last, and that order
            // decides which id is reported when several views are missing. For example, with
            // email_field and website_field both absent the message names email_field.
            id = R.id.btn_edit;
            ConstraintLayout btnEdit = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.email_field;
            BravitiaTextField emailField = (BravitiaTextField) ViewFinder.findChildViewById(rootView, id);
            if (emailField == null) {
                break missingId;
            }

            id = R.id.instagram_field;
            BravitiaTextField instagramField = (BravitiaTextField) ViewFinder.findChildViewById(rootView, id);
            if (instagramField == null) {
                break missingId;
            }

            id = R.id.linkedin_field;
            BravitiaTextField linkedinField = (BravitiaTextField) ViewFinder.findChildViewById(rootView, id);
            if (linkedinField == null) {
                break missingId;
            }

            id = R.id.website_field;
            BravitiaTextField websiteField = (BravitiaTextField) ViewFinder.findChildViewById(rootView, id);
            if (websiteField == null) {
                break missingId;
            }

            id = R.id.whatsapp_field;
            BravitiaTextField whatsappField = (BravitiaTextField) ViewFinder.findChildViewById(rootView, id);
            if (whatsappField == null) {
                break missingId;
            }

            // The root is cast, not searched for, so bind needs a LinearLayout root. A root of
            // another type fails with ClassCastException, and only after all six lookups succeed.
            return new ContactUsBinding((LinearLayout) rootView,
                    btnEdit, emailField, instagramField, linkedinField, websiteField,
                    whatsappField);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the LinearLayout cast from the view passed to bind, or the root given to the
     * constructor.
     */
    public final LinearLayout getRoot() {
        return root;
    }
}
