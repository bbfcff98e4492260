/*
 * Holds the edit-my-profile screen's views as public final fields, set once by the constructor:
 * the back button, a scrolling form with four chips fields and a submit button, and an error
 * screen. There is no bind method and no getter, so whoever inflates the layout must pass each
 * view itself and read the root from the root field. No field is checked for null.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaPrimaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;

/**
 * Holds the edit-my-profile screen: its back button, the four chips fields (fields and types of
 * activity, skills, languages), the submit button and the error screen shown when the profile
 * cannot be loaded.
 */
public final class EditMyProfileBinding {
    public final LinearLayout root;

    public final ImageView backButton;

    public final NestedScrollView formLayout;

    public final BravitiaChipsViewWithBottomActionSheet fieldsOfActivityChips;

    public final BravitiaChipsViewWithBottomActionSheet activityTypeChips;

    public final BravitiaChipsViewWithBottomActionSheet skillsView;

    public final BravitiaChipsViewWithBottomActionSheet languagesView;

    public final BravitiaPrimaryDarkButton submitButton;

    public final BravitiaErrorScreen errorScreen;

    /**
     * Each argument is stored under the field of the same name. The four chips arguments share one
     * type, so the compiler cannot catch two of them being swapped; a swap still compiles but
     * binds the wrong view.
     */
    public EditMyProfileBinding(LinearLayout root, ImageView backButton, NestedScrollView formLayout,
            BravitiaChipsViewWithBottomActionSheet fieldsOfActivityChips,
            BravitiaChipsViewWithBottomActionSheet activityTypeChips,
            BravitiaChipsViewWithBottomActionSheet skillsView,
            BravitiaChipsViewWithBottomActionSheet languagesView, BravitiaPrimaryDarkButton submitButton,
            BravitiaErrorScreen errorScreen) {
        this.root = root;
        this.backButton = backButton;
        this.formLayout = formLayout;
        this.fieldsOfActivityChips = fieldsOfActivityChips;
        this.activityTypeChips = activityTypeChips;
        this.skillsView = skillsView;
        this.languagesView = languagesView;
        this.submitButton = submitButton;
        this.errorScreen = errorScreen;
    }
}
