/*
 * Holds the views of one of three fixed-segment layouts, one constructor per layout, and sets the
 * views a layout lacks to null. Only the commodity row can be built from an inflated view. bind
 * looks up its five views by id and stops at the first one that is missing. Several fields are
 * second names for the same widget, so reading either name gives the same view.
 */
package segments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.imageview.ShapeableImageView;

import app.bravitia.R;
import images.ImageBinding;
import views.ViewFinder;

/**
 * Holds a fixed segment: a permission group header (two check boxes and a title), a row of four
 * home images, or a selected commodity row (bind: image, number, name, edit and delete).
 */
public final class FixSegmentBinding {
    /**
     * Set only by the permission group header constructor. It is the same check box as
     * firstOption.
     */
    public final CheckBox selectAllCheckBox;

    public final CheckBox firstOption;

    public final CheckBox clearCheckBox;

    public final CheckBox secondOption;

    public final TextView titleText;

    public final ImageBinding card1;

    public final ImageBinding card2;

    public final ImageBinding card3;

    public final ImageBinding card4;

    /**
     * Set only by the commodity row constructor, which bind calls. It is null in the other two
     * layouts.
     */
    public final TextView deleteButton;

    public final TextView editButton;

    public final TextView detailButton;

    public final ShapeableImageView imageView;

    public final TextView numberText;

    public final TextView indexText;

    public final TextView nameText;

    /**
     * Permission group header: firstOption and secondOption hold the same check boxes as
     * selectAllCheckBox and clearCheckBox, and titleText holds the title. The guideline and the
     * permissions layout are accepted as parameters but are not stored in any field.
     */
    public FixSegmentBinding(ConstraintLayout rootView, CheckBox checkboxAll,
            CheckBox checkboxNothing, Guideline guideline, LinearLayout permissionsLay,
            TextView title) {
        this.selectAllCheckBox = checkboxAll;
        this.firstOption = checkboxAll;
        this.clearCheckBox = checkboxNothing;
        this.secondOption = checkboxNothing;
        this.titleText = title;
        // This layout has no view for these.
        this.card1 = null;
        this.card2 = null;
        this.card3 = null;
        this.card4 = null;
        this.deleteButton = null;
        this.editButton = null;
        this.detailButton = null;
        this.imageView = null;
        this.numberText = null;
        this.indexText = null;
        this.nameText = null;
    }

    /**
     * Four-image home row: only the four card bindings are set. Every check box, text and image
     * field stays null.
     */
    public FixSegmentBinding(LinearLayout rootView, ImageBinding card1, ImageBinding card2,
            ImageBinding card3, ImageBinding card4, LinearLayout rootLayout) {
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.card4 = card4;
        // This layout has no view for these.
        this.selectAllCheckBox = null;
        this.firstOption = null;
        this.clearCheckBox = null;
        this.secondOption = null;
        this.titleText = null;
        this.deleteButton = null;
        this.editButton = null;
        this.detailButton = null;
        this.imageView = null;
        this.numberText = null;
        this.indexText = null;
        this.nameText = null;
    }

    /**
     * Commodity row: detailButton is the edit button, indexText is the number text, and titleText
     * is the name text. Each of these TextViews can be reached under two names.
     */
    public FixSegmentBinding(ConstraintLayout root, TextView deleteButton, TextView editButton,
            ShapeableImageView imageView, TextView numberText, TextView nameText) {
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.detailButton = editButton;
        this.imageView = imageView;
        this.numberText = numberText;
        this.indexText = numberText;
        this.nameText = nameText;
        this.titleText = nameText;
        // This layout has no view for these.
        this.selectAllCheckBox = null;
        this.firstOption = null;
        this.clearCheckBox = null;
        this.secondOption = null;
        this.card1 = null;
        this.card2 = null;
        this.card3 = null;
        this.card4 = null;
    }

    /**
     * Looks each view up by id. The first one missing is named in the thrown NullPointerException.
     */
    public static FixSegmentBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so that after leaving the labeled block the
        // error can name the view that was not found.
        int id;
        // Each failed lookup breaks out of this block. The return inside it runs only when all
        // five views are found, in the order delete, edit, photo, number, name.
        missingId: {
            id = R.id.btn_delete_invoice_commodity;
            TextView deleteButton = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (deleteButton == null) {
                // If the delete button is missing, the lookups after it are never tried, so only
                // the first missing view is reported.
                break missingId;
            }

            id = R.id.btn_edit_invoice_commodity;
            TextView editButton = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }

            id = R.id.img_commodity_photo;
            ShapeableImageView imageView = (ShapeableImageView) ViewFinder.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.txt_number;
            TextView numberText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (numberText == null) {
                break missingId;
            }

            id = R.id.txt_commodity_name;
            TextView nameText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout. A root of any other type throws
            // ClassCastException, not the missing-view error.
            return new FixSegmentBinding((ConstraintLayout) rootView,
                    deleteButton, editButton, imageView, numberText, nameText);
        }
        // For example, if the number text is absent, id still holds R.id.txt_number here.
        // getResourceName returns its full "package:id/txt_number" form, and that name ends the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
