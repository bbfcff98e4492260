package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bravitia.R;
import views.ViewFinder;

/**
 * Holds the business info section of an account resume: its edit button.
 */
public final class BusinessInfoBinding {
    public final LinearLayout contentLayout;

    public final ConstraintLayout editButton;

    public BusinessInfoBinding(LinearLayout contentLayout, ConstraintLayout editButton) {
        this.contentLayout = contentLayout;
        this.editButton = editButton;
    }

    /**
     * Looks each view up by id. The first one missing is named in the thrown NullPointerException.
     */
    public static BusinessInfoBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_edit;
            ConstraintLayout editButton = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }

            return new BusinessInfoBinding((LinearLayout) rootView, editButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
