/*
 * Keeps direct references to the views of the work experience screen: the item list, the edit form
 * with text, date and photo fields, the links list with its text field, the action buttons, the
 * error screen and a progress bar. The constructor takes each view once and stores it. A few views
 * are stored under two names, so either field reaches the same object.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaDateField;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaUploadPhotoField;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.other.BravitiaFormsHeader;

/**
 * Holds the work experience section: its list, the edit form (fields, links, photo) and the
 * save, cancel, delete and error views.
 */
public final class WorkExperienceBinding {
    public final LinearLayout root;

    public final TextView btnDelete;

    public final ConstraintLayout btnPlus;

    public final ConstraintLayout btnPlusLinks;

    /**
     * Same object as closeButton, since both are assigned from the cancel parameter; a change made
     * through one name shows through the other.
     */
    public final TextView cancel;

    public final TextView closeButton;

    public final LinearLayout container;

    /**
     * Same object as listLayout; both come from contentLay.
     */
    public final LinearLayout contentLay;

    public final LinearLayout listLayout;

    public final BravitiaEditText descriptionField;

    /**
     * Same object as formLayout; both come from editLay.
     */
    public final LinearLayout editLay;

    public final LinearLayout formLayout;

    /**
     * Filled from the edtLinks parameter, so the field name and the parameter name differ.
     */
    public final BravitiaEditText input;

    public final BravitiaEditText employerField;

    public final BravitiaErrorScreen errorLay;

    public final BravitiaDateField fromField;

    public final BravitiaFormsHeader header;

    public final BravitiaUploadPhotoField imageField;

    public final RecyclerView recycler;

    public final RecyclerView recyclerLinks;

    /**
     * Same object as saveButton; both come from save.
     */
    public final TextView save;

    public final TextView saveButton;

    /**
     * Filled from the saveLoading parameter.
     */
    public final ProgressBar progressBar;

    public final BravitiaEditText titleField;

    public final BravitiaDateField toField;

    /**
     * After root, the parameters come in alphabetical order of the view names, not in field order.
     * Many of them share a type (TextView, LinearLayout, BravitiaEditText), so two swapped
     * arguments still compile and leave views in the wrong fields.
     */
    public WorkExperienceBinding(LinearLayout root, TextView btnDelete, ConstraintLayout btnPlus,
            ConstraintLayout btnPlusLinks, LinearLayout buttonsLay, TextView cancel,
            LinearLayout container, LinearLayout contentLay, ProgressBar deleteLoading,
            BravitiaEditText descriptionField, LinearLayout editLay, BravitiaEditText edtLinks,
            BravitiaEditText employerField, BravitiaErrorScreen errorLay,
            BravitiaDateField fromField, BravitiaFormsHeader header,
            BravitiaUploadPhotoField imageField, RecyclerView recycler, RecyclerView recyclerLinks,
            TextView save, ProgressBar saveLoading, BravitiaEditText titleField,
            BravitiaDateField toField) {
        this.root = root;
        this.btnDelete = btnDelete;
        this.btnPlus = btnPlus;
        this.btnPlusLinks = btnPlusLinks;
        this.cancel = cancel;
        this.closeButton = cancel;
        this.container = container;
        this.contentLay = contentLay;
        this.listLayout = contentLay;
        this.descriptionField = descriptionField;
        this.editLay = editLay;
        this.formLayout = editLay;
        this.input = edtLinks;
        this.employerField = employerField;
        this.errorLay = errorLay;
        this.fromField = fromField;
        this.header = header;
        this.imageField = imageField;
        this.recycler = recycler;
        this.recyclerLinks = recyclerLinks;
        this.save = save;
        this.saveButton = save;
        this.progressBar = saveLoading;
        this.titleField = titleField;
        this.toField = toField;
    }
}
