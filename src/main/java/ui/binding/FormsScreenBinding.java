/*
 * Holds the views of one of several screen layouts, or plain strings, and records which one in
 * variant, set by the constructor used. Every constructor sets the five shared Object fields,
 * while each typed view field is filled only by the constructor whose layout has it and stays null
 * otherwise. Callers read variant first and cast the Object fields to the class that constructor
 * stored.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaPrimaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.other.BravitiaFormsHeader;

public final class FormsScreenBinding {
    // Which kind of content this holder carries, set by the constructor used.
    public final int variant;

    @NonNull
    public Object headerLayout;

    @NonNull
    public Object root;

    @NonNull
    public Object content;

    @NonNull
    public Object footer;

    @NonNull
    public Object title;

    // Views of the list layout (variant 2); null in the other layouts.
    public RecyclerView adsList;

    public RecyclerView recyclerView;

    public TextView emptyText;

    public BravitiaErrorScreen errorScreen;

    public BravitiaErrorScreen errorLay;

    public SwipeRefreshLayout refreshLay;

    public SwipeRefreshLayout swipeRefresh;

    // Views of the section layout (first constructor); null in the other layouts.
    public ConstraintLayout contentLayout;

    public ConstraintLayout formLayout;

    public BravitiaFormsHeader header;

    public Object buttonBinding;

    public Object skillInputLayout;

    public Object skillsSection;

    public Object tagsSection;

    // Plain values, when this holder carries strings instead of views.
    public Object label;

    public Object value;

    /**
     * Section-layout constructor; the caller picks the variant number. root also fills
     * contentLayout and formLayout, title fills header, content fills tagsSection, and footer
     * fills buttonBinding and skillInputLayout.
     */
    public FormsScreenBinding(@NonNull LinearLayout headerLayout, @NonNull ConstraintLayout root,
            @NonNull Object content, @NonNull Object footer,
            @NonNull BravitiaFormsHeader title, int variant) {
        this.variant = variant;
        this.headerLayout = headerLayout;
        this.root = root;
        this.content = content;
        this.footer = footer;
        this.title = title;
        this.contentLayout = root;
        this.formLayout = root;
        this.header = title;
        // The skills editor's save progress is in its edit section (the footer).
        this.skillsSection = footer;
        this.tagsSection = content;
        this.buttonBinding = footer;
        this.skillInputLayout = footer;
    }

    @NonNull
    public LinearLayout getRoot() {
        // Every branch returns headerLayout cast to LinearLayout. This succeeds for the section
        // constructor's LinearLayout, while the no-argument constructor's strings or the list
        // constructor's RecyclerView throw ClassCastException.
        switch (variant) {
            case 1:
                return (LinearLayout) headerLayout;
            default:
                return (LinearLayout) headerLayout;
        }
    }

    /**
     * Variant 4: the five shared fields hold strings, not views, and every typed view field stays
     * null.
     */
    public FormsScreenBinding() {
        this.variant = 4;
        this.root = "";
        this.headerLayout = "";
        this.content = "";
        this.footer = "";
        this.title = "";
    }

    /**
     * List-layout constructor (variant 2); each view is stored in a shared Object field and again
     * in one or two typed fields, for example the RecyclerView in headerLayout, adsList and
     * recyclerView.
     */
    public FormsScreenBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView,
            @NonNull TextView emptyText, @NonNull BravitiaErrorScreen errorScreen,
            @NonNull SwipeRefreshLayout swipeRefresh) {
        this.variant = 2;
        this.root = root;
        this.headerLayout = recyclerView;
        this.title = emptyText;
        this.content = errorScreen;
        this.footer = swipeRefresh;
        this.adsList = recyclerView;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.errorScreen = errorScreen;
        this.errorLay = errorScreen;
        this.refreshLay = swipeRefresh;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Variant 0 constructor: the confirm button goes into headerLayout, the two chips views into
     * content and footer and the title text into title; no typed field is set.
     */
    public FormsScreenBinding(@NonNull ConstraintLayout root, @NonNull BravitiaPrimaryDarkButton confirmButton,
            @NonNull BravitiaChipsViewWithBottomActionSheet firstChips, @NonNull TextView titleText,
            @NonNull BravitiaChipsViewWithBottomActionSheet secondChips) {
        this.variant = 0;
        this.root = root;
        this.headerLayout = confirmButton;
        this.content = firstChips;
        this.title = titleText;
        this.footer = secondChips;
    }
}
