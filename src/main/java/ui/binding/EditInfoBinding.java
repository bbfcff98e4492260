package ui.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;

/**
 * Holds an editor form's save and cancel buttons and progress bar: the about-me editor with its
 * text field, or (as {@link EditInfoBinding2}) the personal information editor with its fields
 * and types of activity.
 */
public class EditInfoBinding {
    public final LinearLayout root;

    public final BravitiaEditText editText;

    public final LinearLayout myInfoContent;

    public final TextView cancelButton;

    public final ProgressBar realInfoProgress;

    public final TextView saveButton;

    public final BravitiaChipsViewWithBottomActionSheet fieldsOfActivityEditor;

    public final BravitiaChipsViewWithBottomActionSheet typesOfActivityEditor;

    public EditInfoBinding(LinearLayout root, BravitiaEditText aboutMeField,
            LinearLayout buttonsLay, TextView cancel, ProgressBar progressCircular, TextView save) {
        this.root = root;
        this.editText = aboutMeField;
        this.myInfoContent = buttonsLay;
        this.cancelButton = cancel;
        this.realInfoProgress = progressCircular;
        this.saveButton = save;
        // This layout has no view for these.
        this.fieldsOfActivityEditor = null;
        this.typesOfActivityEditor = null;
    }

    /** The personal information editor's part of this binding (it has no single text field). */
    EditInfoBinding(LinearLayout root, LinearLayout buttonsLay, TextView cancel, ProgressBar progressCircular,
            TextView save, BravitiaChipsViewWithBottomActionSheet fieldsOfActivityField,
            BravitiaChipsViewWithBottomActionSheet typesOfActivityField) {
        this.root = root;
        this.editText = null;
        this.myInfoContent = buttonsLay;
        this.cancelButton = cancel;
        this.realInfoProgress = progressCircular;
        this.saveButton = save;
        this.fieldsOfActivityEditor = fieldsOfActivityField;
        this.typesOfActivityEditor = typesOfActivityField;
    }

    public final LinearLayout getRoot() {
        return root;
    }
}
