/*
 * Inflates a collapsible resume section and holds its three views: the root, the header and the
 * form layout. The static inflate finds the two children through AnswerInvoiceBinding.required and
 * passes them, cast to their expected types, to the constructor.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.bravitia.R;

import ir.ralteria.tamukandroidclient.gui.other.BravitiaFormsHeader;

/**
 * Holds the views of a collapsible resume section: its header and the form it opens.
 */
public final class ResumeSectionBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final BravitiaFormsHeader header;

    @NonNull
    public final ConstraintLayout formLayout;

    public ResumeSectionBinding(@NonNull LinearLayout root, @NonNull BravitiaFormsHeader header,
            @NonNull ConstraintLayout formLayout) {
        this.root = root;
        this.header = header;
        this.formLayout = formLayout;
    }

    @NonNull
    public static ResumeSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // With a parent given but attachToRoot false, the parent only supplies layout params; the
        // caller must still add the returned root to the view tree.
        View root = inflater.inflate(R.layout.fragment_resume_section, parent, false);
        // The casts throw ClassCastException if the root or either child has another type.
        return new ResumeSectionBinding((LinearLayout) root,
                (BravitiaFormsHeader) AnswerInvoiceBinding.required(root, R.id.header),
                (ConstraintLayout) AnswerInvoiceBinding.required(root, R.id.form_layout));
    }
}
