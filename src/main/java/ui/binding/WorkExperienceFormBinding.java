/*
 * Keeps the views of a work experience form as public final fields, each set once by the
 * constructor from views the caller has already found. Several fields are second names for one
 * view: closeButton is cancel, errorView is errorLayout, listView is recycler, saveButton is save,
 * and titleInput is positionField. Any change made through either name reaches the same widget.
 * The constructor is the only place where these pairs are joined.
 */
package ui.binding;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaDateField;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.other.BravitiaFormsHeader;

/**
 * Holds the work experience section of a legal resume: the list, the edit form and its buttons.
 */
public final class WorkExperienceFormBinding {
    public final LinearLayout root;

    public final TextView btnDelete;

    public final ConstraintLayout btnPlus;

    public final TextView cancel;

    /**
     * The same TextView object as cancel.
     */
    public final TextView closeButton;

    public final LinearLayout contentLayout;

    /**
     * Holds the view passed as deleteLoading.
     */
    public final ProgressBar progressView;

    public final BravitiaEditText descriptionField;

    public final LinearLayout editLayout;

    public final BravitiaErrorScreen errorLayout;

    /**
     * The same BravitiaErrorScreen object as errorLayout.
     */
    public final BravitiaErrorScreen errorView;

    public final BravitiaDateField fromField;

    public final BravitiaFormsHeader header;

    public final BravitiaEditText organizationTitleField;

    public final BravitiaEditText titleInput;

    public final BravitiaEditText positionField;

    public final RecyclerView recycler;

    /**
     * The same RecyclerView object as recycler.
     */
    public final RecyclerView listView;

    public final TextView save;

    /**
     * The same TextView object as save.
     */
    public final TextView saveButton;

    /**
     * Holds the view passed as saveLoading, a different object from progressView.
     */
    public final ProgressBar progressBar;

    public final CheckBox stillBusyCheckBox;

    public final BravitiaDateField toField;

    /**
     * Takes 20 views and stores them without null checks, so a null argument leaves its field, and
     * any alias of that field, null.
     */
    public WorkExperienceFormBinding(LinearLayout root, TextView btnDelete,
            ConstraintLayout btnPlus, LinearLayout buttonsLay, TextView cancel,
            LinearLayout container, LinearLayout contentLay, ProgressBar deleteLoading,
            BravitiaEditText descriptionField, LinearLayout editLayout,
            BravitiaErrorScreen errorLayout, BravitiaDateField fromField,
            BravitiaFormsHeader header, BravitiaEditText organizationTitleField,
            BravitiaEditText positionField, RecyclerView recycler, TextView save,
            ProgressBar saveLoading, CheckBox stillBusyCheckBox, BravitiaDateField toField) {
        this.root = root;
        this.btnDelete = btnDelete;
        this.btnPlus = btnPlus;
        this.cancel = cancel;
        this.closeButton = cancel;
        this.contentLayout = contentLay;
        this.progressView = deleteLoading;
        this.descriptionField = descriptionField;
        this.editLayout = editLayout;
        this.errorLayout = errorLayout;
        this.errorView = errorLayout;
        this.fromField = fromField;
        this.header = header;
        this.organizationTitleField = organizationTitleField;
        // The required job title (position), as the save checks it.
        this.titleInput = positionField;
        // positionField is stored under two names, so titleInput and positionField always point to
        // one widget.
        this.positionField = positionField;
        this.recycler = recycler;
        this.listView = recycler;
        this.save = save;
        this.saveButton = save;
        this.progressBar = saveLoading;
        this.stillBusyCheckBox = stillBusyCheckBox;
        this.toField = toField;
    }
}
