/*
 * Keeps a read-only field's parts in final fields set by the constructor. subText and status name
 * the same TextView, so text set through one shows under the other. The three icons icLock,
 * icMandatory and icRequired are separate views that a caller shows or hides one by one.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a read-only text field: label, value, chips, icons and the sub text.
 */
public final class TextFieldBinding {
    public final RecyclerView chipsRecycler;

    public final ImageView icLock;

    public final ImageView icMandatory;

    public final ImageView icRequired;

    public final TextView label;

    public final View line;

    public final TextView subText;

    public final TextView status;

    public final TextView txt;

    /**
     * Stores the kept arguments as given, so a null argument becomes a null field.
     */
    public TextFieldBinding(ConstraintLayout rootView, Barrier barrier, RecyclerView chipsRecycler,
            ImageView icLock, ImageView icMandatory, ImageView icRequired, TextView label,
            ConstraintLayout labelLay, View line, TextView subText, ConstraintLayout textLay,
            TextView txt) {
        this.chipsRecycler = chipsRecycler;
        this.icLock = icLock;
        this.icMandatory = icMandatory;
        this.icRequired = icRequired;
        this.label = label;
        this.line = line;
        this.subText = subText;
        this.status = subText;
        this.txt = txt;
    }
}
