/*
 * Holds the views of one of three row layouts, one constructor per layout, and sets the fields a
 * layout lacks to null. Several fields are second names for the same object: stateLayout for
 * displayInformation, buttonBinding for editInformation, and title for label. Reading either name
 * gives the same view. Code that reads a field has to know which constructor built the row, or it
 * may get null.
 */
package rows;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import images.ImageBinding;
import ir.ralteria.tamukandroidclient.gui.other.BravitiaFormsHeader;
import ui.binding.CommodityItemBinding3;
import ui.binding.JobFormBinding;

/**
 * Holds a collapsible section (display form, edit form and header), a forms header (arrow, label
 * and loading), or a home row of two images and a card. Nested bindings are kept as Object.
 */
public final class SupplyRowBinding {
    public final View root;

    /**
     * Set by the section and forms-header layouts. It is null for the home row.
     */
    public final ConstraintLayout contentLayout;

    /**
     * A nested binding for the section's display form, stored as Object, so callers cast it back
     * to its binding type.
     */
    public final Object displayInformation;

    public final Object stateLayout;

    public final Object editInformation;

    public final Object buttonBinding;

    public final BravitiaFormsHeader header;

    public final ImageView arrow;

    public final TextView label;

    public final TextView title;

    public final ProgressBar loading;

    public final Object card1;

    public final Object card2;

    public final Object card3;

    /**
     * Section layout: two nested form bindings and the forms header. The header widgets (arrow,
     * label, title and loading) and the three cards are null.
     */
    public SupplyRowBinding(LinearLayout root, ConstraintLayout contentLayout,
            CommodityItemBinding3 displayInformation, CommodityItemBinding3 editInformation,
            BravitiaFormsHeader header) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.displayInformation = displayInformation;
        // The same object as displayInformation, so the two fields can never differ.
        this.stateLayout = displayInformation;
        this.editInformation = editInformation;
        this.buttonBinding = editInformation;
        this.header = header;
        // This layout has no view for these.
        this.arrow = null;
        this.label = null;
        this.title = null;
        this.loading = null;
        this.card1 = null;
        this.card2 = null;
        this.card3 = null;
    }

    /**
     * Forms header layout: the label is also stored as title, so text set through either name
     * changes the one TextView.
     */
    public SupplyRowBinding(ConstraintLayout root, ConstraintLayout contentLayout, ImageView arrow,
            TextView label, ProgressBar loading) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.arrow = arrow;
        this.label = label;
        this.title = label;
        // The progress bar is kept so callers can show loading beside the label. The section and
        // home layouts have none.
        this.loading = loading;
        // This layout has no view for these.
        this.displayInformation = null;
        this.stateLayout = null;
        this.editInformation = null;
        this.buttonBinding = null;
        this.header = null;
        this.card1 = null;
        this.card2 = null;
        this.card3 = null;
    }

    /**
     * Home row layout: card1 and card2 are image bindings and card3 is a job form binding, all
     * stored as Object. contentLayout is null here, unlike in the other two layouts.
     */
    public SupplyRowBinding(LinearLayout root, ImageBinding card1, ImageBinding card2,
            JobFormBinding card3, LinearLayout rootLayout) {
        this.root = root;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        // This layout has no view for these.
        this.contentLayout = null;
        this.displayInformation = null;
        this.stateLayout = null;
        this.editInformation = null;
        this.buttonBinding = null;
        this.header = null;
        this.arrow = null;
        this.label = null;
        this.title = null;
        this.loading = null;
    }
}
