/*
 * Keeps the views of one personnel list-and-edit layout in public final fields set once by the
 * constructor. The plus button, the form header and the name and position inputs each appear under
 * more than one name. Each such group shares one view, so text, visibility and listeners set
 * through one name apply to all of them. The two progress bars stay distinct: progressBar comes
 * from the delete loading view and loadingView from the save loading view.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.other.BravitiaFormsHeader;

/**
 * Holds the personnel section of a legal resume: the list, the edit form and its buttons.
 */
public final class FragmentLegalResumePersonnelBinding {
    public final LinearLayout root;

    public final TextView btnDelete;

    public final ConstraintLayout btnPlus;

    public final ConstraintLayout chooseButton;

    public final LinearLayout actionLayout;

    public final TextView cancel;

    public final LinearLayout container;

    public final LinearLayout contentLayout;

    public final ProgressBar progressBar;

    public final LinearLayout editLayout;

    public final BravitiaErrorScreen errorScreen;

    public final BravitiaFormsHeader header;

    public final BravitiaFormsHeader detailsHeader;

    public final BravitiaFormsHeader infoHeader;

    public final BravitiaEditText nameField;

    public final BravitiaEditText nameInput;

    public final BravitiaEditText positionField;

    public final BravitiaEditText positionInput;

    public final RecyclerView recycler;

    public final TextView save;

    public final ProgressBar loadingView;

    public FragmentLegalResumePersonnelBinding(LinearLayout root, TextView btnDelete,
            ConstraintLayout btnPlus, LinearLayout buttonsLay, TextView cancel,
            LinearLayout container, LinearLayout contentLayout, ProgressBar deleteLoading,
            LinearLayout editLayout, BravitiaErrorScreen errorScreen, BravitiaFormsHeader header,
            BravitiaEditText nameField, BravitiaEditText positionField, RecyclerView recycler,
            TextView save, ProgressBar saveLoading) {
        this.root = root;
        this.btnDelete = btnDelete;
        this.btnPlus = btnPlus;
        // chooseButton aliases btnPlus, so a click listener set through either replaces the
        // other's.
        this.chooseButton = btnPlus;
        // actionLayout is filled from the buttonsLay argument.
        this.actionLayout = buttonsLay;
        this.cancel = cancel;
        this.container = container;
        this.contentLayout = contentLayout;
        // progressBar is the delete spinner, not the save spinner; showing it while saving would
        // show loading on the wrong action.
        this.progressBar = deleteLoading;
        this.editLayout = editLayout;
        this.errorScreen = errorScreen;
        this.header = header;
        // detailsHeader and infoHeader both receive header, so a title set through any of the
        // three names retitles the same header.
        this.detailsHeader = header;
        this.infoHeader = header;
        this.nameField = nameField;
        // nameInput and nameField are one edit text, as are positionInput and positionField below;
        // reading text through either name gives the same value.
        this.nameInput = nameField;
        this.positionField = positionField;
        this.positionInput = positionField;
        this.recycler = recycler;
        this.save = save;
        this.loadingView = saveLoading;
    }
}
