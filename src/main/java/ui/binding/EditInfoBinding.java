package ui.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;

/**
 * Holds the about-me editor: its text field, the save and cancel buttons and the progress bar.
 */
public final class EditInfoBinding {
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

    public final LinearLayout getRoot() {
        return root;
    }
}
