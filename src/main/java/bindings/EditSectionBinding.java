/*
 * Binds an editable tags section and extends SkillsBinding, so code written against that type can
 * drive it too. The superclass gets the root, button row, add button, progress circle and tags
 * list; this class adds the text input and the cancel and save views.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ui.binding.SkillsBinding;

/**
 * Holds an editable tags section: the text input, the tags list and the add, save and cancel
 * buttons.
 */
public final class EditSectionBinding extends SkillsBinding {
    public final LinearLayout root;

    public final ConstraintLayout addButton;

    public final TextView cancelButton;

    public final BravitiaEditText skillInput;

    public final RecyclerView tagsRecycler;

    public final TextView saveButton;

    public EditSectionBinding(LinearLayout root, ConstraintLayout btnPlus, LinearLayout buttonsLay,
            TextView cancel, BravitiaEditText edt, ProgressBar progressCircular,
            RecyclerView tagsRecycler, TextView save) {
        // buttonsLay and progressCircular go only to the superclass, so they are reached through
        // SkillsBinding's members; root, btnPlus and tagsRecycler are also kept here under their
        // own names.
        super(root, buttonsLay, btnPlus, progressCircular, tagsRecycler);
        this.root = root;
        this.addButton = btnPlus;
        this.cancelButton = cancel;
        this.skillInput = edt;
        this.tagsRecycler = tagsRecycler;
        this.saveButton = save;
    }
}
