/*
 * Gathers the views of a business-info edit form and passes its button row and circular progress
 * up to LoadingButtonBinding. Everything else is kept in final fields here. Three chips fields,
 * and the button row, are each stored under two names; that aliasing is set up in the constructor.
 * The view that super receives as the progress bar is also exposed here as userNameText.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LoadingButtonBinding;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaGrayBorderedButton;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;

/**
 * Holds the business info edit form of a legal resume: photo controls, name and introduction,
 * chips fields and the save and cancel buttons.
 */
public final class ResumeBinding extends LoadingButtonBinding {
    /**
     * The form's root layout.
     */
    public final LinearLayout rootView;

    public final BravitiaGrayBorderedButton changePhotoButton;

    public final ConstraintLayout deletePhotoLayout;

    public final LinearLayout secondaryContainer;

    public final TextView cancelButton;

    public final BravitiaChipsViewWithBottomActionSheet fieldsOfActivityField;

    /**
     * fieldsOfActivityInput holds the same view as fieldsOfActivityField; placesInput and
     * typesOfActivityInput mirror their Field twins in the same way.
     */
    public final BravitiaChipsViewWithBottomActionSheet fieldsOfActivityInput;

    public final ImageView deleteIcon;

    public final BravitiaEditText introductionField;

    public final BravitiaTextField nameField;

    public final BravitiaChipsViewWithBottomActionSheet placesField;

    public final BravitiaChipsViewWithBottomActionSheet placesInput;

    public final BravitiaProfileCircle profileCircle;

    /**
     * userNameText is a ProgressBar: the same circular progress handed to LoadingButtonBinding,
     * not a text view.
     */
    public final ProgressBar userNameText;

    /**
     * A separate progress bar for deleting the photo, not shared with the base class.
     */
    public final ProgressBar progressDelete;

    public final TextView saveButton;

    public final BravitiaChipsViewWithBottomActionSheet typesOfActivityField;

    public final BravitiaChipsViewWithBottomActionSheet typesOfActivityInput;

    /**
     * Views are stored without null checks. The buttonsLay and progressCircular arguments go both
     * to the base class and to fields here.
     */
    public ResumeBinding(LinearLayout rootView, BravitiaGrayBorderedButton changePhotoButton,
            ConstraintLayout deletePhotoLayout, LinearLayout buttonsLay, TextView cancelButton,
            BravitiaChipsViewWithBottomActionSheet fieldsOfActivityField, ImageView deleteIcon,
            BravitiaEditText introductionField, BravitiaTextField nameField,
            BravitiaChipsViewWithBottomActionSheet placesField, BravitiaProfileCircle profileCircle,
            ProgressBar progressCircular, ProgressBar progressDelete, TextView saveButton,
            BravitiaChipsViewWithBottomActionSheet typesOfActivityField) {
        // Java requires the super call to come first. The base therefore holds the button row and
        // progress before any field of this class is set.
        super(buttonsLay, progressCircular);
        this.rootView = rootView;
        this.changePhotoButton = changePhotoButton;
        this.deletePhotoLayout = deletePhotoLayout;
        // secondaryContainer is the same layout the base class received.
        this.secondaryContainer = buttonsLay;
        this.cancelButton = cancelButton;
        this.fieldsOfActivityField = fieldsOfActivityField;
        this.fieldsOfActivityInput = fieldsOfActivityField;
        this.deleteIcon = deleteIcon;
        this.introductionField = introductionField;
        this.nameField = nameField;
        this.placesField = placesField;
        this.placesInput = placesField;
        this.profileCircle = profileCircle;
        this.userNameText = progressCircular;
        this.progressDelete = progressDelete;
        this.saveButton = saveButton;
        this.typesOfActivityField = typesOfActivityField;
        this.typesOfActivityInput = typesOfActivityField;
    }
}
