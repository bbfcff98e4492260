/*
 * Binds the job demands section's views: bind looks up each required child of a root view by id,
 * in a fixed order, and passes them to the constructor, which only stores them in public final
 * fields for callers to read. Lookup stops at the first id that finds nothing, and that id's
 * resource name is put into a NullPointerException. A layout lacking any of the seven views
 * therefore fails when it is bound, not later when a field is used.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bravitia.R;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;
import views.ViewFinder;

/**
 * Holds the job demands section of a resume: its location and work fields.
 */
public final class DemandsBinding {
    public final ConstraintLayout contentLayout;

    public final BravitiaTextField citiesField;

    public final BravitiaTextField experienceField;

    public final BravitiaTextField noteField;

    public final BravitiaTextField positionsField;

    public final BravitiaTextField provincesField;

    public final BravitiaTextField workFieldsField;

    /**
     * The root passed in is not kept; only the content layout and the six text fields are stored.
     * Nothing here checks that the views belong to one inflated layout, so the caller must pass
     * matching views.
     */
    public DemandsBinding(LinearLayout root, ConstraintLayout contentLayout,
            BravitiaTextField citiesField, BravitiaTextField experienceField,
            BravitiaTextField noteField, BravitiaTextField positionsField,
            BravitiaTextField provincesField, BravitiaTextField workFieldsField) {
        this.contentLayout = contentLayout;
        this.citiesField = citiesField;
        this.experienceField = experienceField;
        this.noteField = noteField;
        this.positionsField = positionsField;
        this.provincesField = provincesField;
        this.workFieldsField = workFieldsField;
    }

    /**
     * Looks each view up by id. The first one missing is named in the thrown NullPointerException.
     */
    public static DemandsBinding bind(View rootView) {
        // Each step sets this before its lookup, so when a break leaves the block the value still
        // names the view that was not found.
        int id;
        // The labeled block gives an early exit: any missing view breaks out to the throw below,
        // and only a complete set of views reaches the return.
        missingId: {
            id = R.id.content_lay;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.cities_field;
            BravitiaTextField citiesField = (BravitiaTextField) ViewFinder.findChildViewById(rootView, id);
            if (citiesField == null) {
                break missingId;
            }

            id = R.id.experience_field;
            BravitiaTextField experienceField = (BravitiaTextField) ViewFinder.findChildViewById(rootView, id);
            if (experienceField == null) {
                break missingId;
            }

            id = R.id.note_field;
            BravitiaTextField noteField = (BravitiaTextField) ViewFinder.findChildViewById(rootView, id);
            if (noteField == null) {
                break missingId;
            }

            id = R.id.positions_field;
            BravitiaTextField positionsField = (BravitiaTextField) ViewFinder.findChildViewById(rootView, id);
            if (positionsField == null) {
                break missingId;
            }

            id = R.id.provinces_field;
            BravitiaTextField provincesField = (BravitiaTextField) ViewFinder.findChildViewById(rootView, id);
            if (provincesField == null) {
                break missingId;
            }

            id = R.id.work_fields_field;
            BravitiaTextField workFieldsField = (BravitiaTextField) ViewFinder.findChildViewById(rootView, id);
            if (workFieldsField == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, so a root of another type fails with a
            // ClassCastException even when every child was found.
            return new DemandsBinding((LinearLayout) rootView,
                    contentLayout, citiesField, experienceField, noteField, positionsField,
                    provincesField, workFieldsField);
        }
        // getResourceName turns the numeric id into its resource name, so if the note field is
        // absent the message names that entry rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
