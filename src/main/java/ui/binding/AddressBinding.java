/*
 * Binds the address section from an inflated view: bind looks up the required children, and the
 * resulting object keeps the root and those children for the screen to wire.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bravitia.R;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;
import views.ViewFinder;

/**
 * Holds the address section of an account resume: its edit button.
 */
public final class AddressBinding {
    public final LinearLayout root;

    /**
     * The view found under R.id.btn_edit, which is the section's edit button.
     */
    public final ConstraintLayout secondaryContainer;

    public final BravitiaTextField postField;

    public AddressBinding(LinearLayout root, ConstraintLayout secondaryContainer,
            BravitiaTextField postField) {
        this.root = root;
        this.secondaryContainer = secondaryContainer;
        this.postField = postField;
    }

    /**
     * Looks each view up by id. The first one missing is named in the thrown NullPointerException.
     */
    public static AddressBinding bind(View rootView) {
        // id always holds the id being looked up, so after a break it names the view that was
        // missing.
        int id;
        missingId: {
            // btn_edit is checked first, so if both views are absent the exception names btn_edit.
            id = R.id.btn_edit;
            ConstraintLayout secondaryContainer = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (secondaryContainer == null) {
                break missingId;
            }

            id = R.id.post_field;
            BravitiaTextField postField = (BravitiaTextField) ViewFinder.findChildViewById(rootView, id);
            if (postField == null) {
                break missingId;
            }

            // The root passed in must be a LinearLayout, or this cast throws ClassCastException.
            return new AddressBinding((LinearLayout) rootView, secondaryContainer, postField);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

/**
 * Returns the same root view that bind received.
 */
public final LinearLayout getContentLayout() {
return root;
}
}
