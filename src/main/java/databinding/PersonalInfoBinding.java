/*
 * Holds one of two layouts, depending on the constructor used. The first is a header above a
 * content layout holding a display form and an edit form; the second is a row of three compact
 * cards. Each constructor sets to null the fields that its layout lacks, so callers must check for
 * null. The display form is stored under five names and the edit form under seven. The class those
 * fields hold depends on the constructor that built the object.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import ir.ralteria.tamukandroidclient.gui.other.BravitiaFormsHeader;
import ui.binding.CompactCardBinding;
import ui.binding.EditInfoBinding2;
import ui.binding.ProfileEditBinding;
import ui.binding.ProfileEditFormBinding;
import ui.binding.ResumeBinding;

/**
 * Holds a section with a display form and an edit form under a collapsing header, or a row of
 * three compact cards. Nested bindings are kept as Object; callers cast them.
 */
public final class PersonalInfoBinding {
    public final LinearLayout root;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout loadingLayout;

    public final Object displayInfo;

    public final Object profileFormBinding;

    public final Object profileEditFormBinding;

    public final Object displayInformation;

    public final Object stateLayout;

    public final Object editInfo;

    public final Object editInfoBinding;

    public final Object actions;

    public final Object editInformation;

    public final Object form;

    public final Object resumeSection;

    public final Object buttonBinding;

    public final BravitiaFormsHeader header;

    public final int variant;

    public final Object card1;

    public final Object card2;

    public final Object card3;

    /**
     * Builds the form layout from a ProfileEditFormBinding and an EditInfoBinding2. contentLayout
     * also serves as loadingLayout, and the three card fields stay null.
     */
    public PersonalInfoBinding(LinearLayout root, ConstraintLayout contentLayout,
            ProfileEditFormBinding displayInformationLay, EditInfoBinding2 editInformationLay,
            BravitiaFormsHeader header, int variant) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.loadingLayout = contentLayout;
        this.displayInfo = displayInformationLay;
        this.profileFormBinding = displayInformationLay;
        this.profileEditFormBinding = displayInformationLay;
        this.displayInformation = displayInformationLay;
        this.stateLayout = displayInformationLay;
        this.editInfo = editInformationLay;
        this.editInfoBinding = editInformationLay;
        this.actions = editInformationLay;
        this.editInformation = editInformationLay;
        this.form = editInformationLay;
        this.resumeSection = editInformationLay;
        this.buttonBinding = editInformationLay;
        this.header = header;
        this.variant = variant;
        // This layout has no view for these.
        this.card1 = null;
        this.card2 = null;
        this.card3 = null;
    }

    /**
     * Builds the card layout: only root, the three cards and variant are set. Every form field,
     * both layouts and header are null, so, for example, reading displayInfo on such an object
     * yields null rather than a binding.
     */
    public PersonalInfoBinding(LinearLayout root, CompactCardBinding card1,
            CompactCardBinding card2, CompactCardBinding card3, LinearLayout rootLayout,
            int variant) {
        this.root = root;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.variant = variant;
        // This layout has no view for these.
        this.contentLayout = null;
        this.loadingLayout = null;
        this.displayInfo = null;
        this.profileFormBinding = null;
        this.profileEditFormBinding = null;
        this.displayInformation = null;
        this.stateLayout = null;
        this.editInfo = null;
        this.editInfoBinding = null;
        this.actions = null;
        this.editInformation = null;
        this.form = null;
        this.resumeSection = null;
        this.buttonBinding = null;
        this.header = null;
    }

    /**
     * Builds the same form layout as the first constructor, but from a ProfileEditBinding and a
     * ResumeBinding. The display and edit fields then hold those classes, so callers must cast
     * them to the types this constructor received.
     */
    public PersonalInfoBinding(LinearLayout root, ConstraintLayout contentLayout,
            ProfileEditBinding displayInformationLay, ResumeBinding editInformationLay,
            BravitiaFormsHeader header, int variant) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.loadingLayout = contentLayout;
        this.displayInfo = displayInformationLay;
        this.profileFormBinding = displayInformationLay;
        this.profileEditFormBinding = displayInformationLay;
        this.displayInformation = displayInformationLay;
        this.stateLayout = displayInformationLay;
        this.editInfo = editInformationLay;
        this.editInfoBinding = editInformationLay;
        this.actions = editInformationLay;
        this.editInformation = editInformationLay;
        this.form = editInformationLay;
        this.resumeSection = editInformationLay;
        this.buttonBinding = editInformationLay;
        this.header = header;
        this.variant = variant;
        // This layout has no view for these.
        this.card1 = null;
        this.card2 = null;
        this.card3 = null;
    }

    /**
     * Returns root, which every constructor sets from its first argument.
     */
    public final LinearLayout getRoot() {
        return root;
    }
}
