/*
 * Keeps the views of the complete business profile screen in public final fields. Each view is
 * stored under two names set from the same constructor argument, so either name acts on one
 * object.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaPrimaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;

/**
 * Holds the complete business profile screen: the username title, the two chips fields and the
 * submit button.
 */
public final class FragmentCompleteBizProfileBinding {
    public final ConstraintLayout root;

    public final BravitiaPrimaryDarkButton submitButton;

    public final BravitiaPrimaryDarkButton headerLayout;

    public final BravitiaChipsViewWithBottomActionSheet fieldsOfActivityChips;

    public final BravitiaChipsViewWithBottomActionSheet content;

    public final TextView title;

    public final BravitiaChipsViewWithBottomActionSheet activityTypeChips;

    public final BravitiaChipsViewWithBottomActionSheet footer;

    public FragmentCompleteBizProfileBinding(ConstraintLayout root,
            BravitiaPrimaryDarkButton btnLogin,
            BravitiaChipsViewWithBottomActionSheet categoriesField, TextView txtUsername,
            BravitiaChipsViewWithBottomActionSheet typesOfActivityFiled) {
        this.root = root;
        this.submitButton = btnLogin;
        // headerLayout holds the submit button passed as btnLogin. Likewise, content and footer
        // below hold the two chips fields passed as categoriesField and typesOfActivityFiled.
        this.headerLayout = btnLogin;
        this.fieldsOfActivityChips = categoriesField;
        this.content = categoriesField;
        this.title = txtUsername;
        this.activityTypeChips = typesOfActivityFiled;
        this.footer = typesOfActivityFiled;
    }

    /**
     * Returns the root layout handed to the constructor.
     */
    public final ConstraintLayout getRoot() {
        return root;
    }
}
