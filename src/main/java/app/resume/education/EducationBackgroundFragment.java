/*
 * Runs the education-background screen of the resume: it builds the form layout, shows saved
 * entries in a list and switches between that list and an edit form. Entries come from an
 * activity-scoped EducationViewModel, and onViewCreated registers observers on its LiveData
 * streams. Those observers refill the shared items list, show errors and toggle the header's
 * loading state. Tapping an entry fills the form through EducationDataObserver, grade chips are
 * edited through GradeChipsListener, and collectForm turns the form back into an EducationItem.
 * onCreateView must run before onViewCreated, because the latter uses the binding and viewModel
 * that it sets.
 */
package app.resume.education;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aboutus.AboutUsErrorObserver;

import adapters.EducationAdapter;

import app.bravitia.R;

import ui.binding.FormScreenBinding;

import app.home.model.CategoryItem;

import app.adapter.BravitiaClickDispatcher;
import app.adapter.ClickDispatcher;
import app.adapter.DispatchingClickListener;
import app.adapter.MultiActionClickListener;
import app.adapter.ScreenClickListener;

import constants.ConstantsHelper;

import dialogs.DialogViews;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaDateField;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.other.BravitiaFormsHeader;

import java.util.ArrayList;

import model.EducationItem;

import app.callbacks.ViewStateDispatcher;

import resume2.ResumeFragment;

import app.cache2.SnackbarHelper;
import app.cache2.ViewUtils;

import views.ViewFinder;

import app.bravitia.callbacks.CallbackDispatcher;

public class EducationBackgroundFragment extends Fragment {
    public static final int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
    }

    /**
     * Set in onViewCreated from the parent fragment. showList and EducationDataObserver call it to
     * swap the parent's containers, so both need this fragment to sit inside a ResumeFragment.
     */
    public ResumeFragment parentListener;
    public FormScreenBinding binding;
    /**
     * The same list instance is handed to the adapter in onViewCreated. ErrorAndListObserver
     * refills it in place and then notifies the adapter, so the reference must stay the same,
     * which final enforces.
     */
    public final ArrayList<EducationItem> items = new ArrayList<EducationItem>();
    /**
     * Selected grade chips. GradeChipsListener and EducationDataObserver replace its contents, and
     * collectForm reads only the first element.
     */
    public final ArrayList<CategoryItem> chips = new ArrayList<CategoryItem>();
    public EducationViewModel viewModel;
    public EducationAdapter adapter;
    /**
     * True until the first list delivery. ErrorAndListObserver uses it to fill the list without
     * leaving the form on that first delivery, then clears it.
     */
    public boolean skipNextUpdate = true;
    /**
     * Empty while a new record is being entered. EducationDataObserver sets it to the tapped
     * entry's id, and collectForm copies it into the item so the entry can be recognised as an
     * edit.
     */
    public String recordId = "";
    public Animation fadeOut;
    public Animation fadeIn;

    /**
     * Empties the chip list before pushing it to the chips view, so the view shows no grade. It
     * then blanks both text fields, resets both dates and unticks the still-busy box.
     */
    public final void clearForm() {
        this.chips.clear();
        ((BravitiaChipsViewWithBottomActionSheet)this.binding.chipsView).setChips(this.chips);
        ((BravitiaEditText)this.binding.firstField).clearText();
        ((BravitiaEditText)this.binding.secondDivider).clearText();
        ((BravitiaDateField)this.binding.dateField).reset();
        ((BravitiaDateField)this.binding.endDateField).reset();
        ((CheckBox)this.binding.checkBoxDivider).setChecked(false);
    }

    /**
     * Builds an EducationItem from the current form, tagged with recordId. The grade defaults to 0
     * when no chip is selected or when no candidate's title matches the first chip. For example, a
     * chip whose title equals DialogViews.titleOf(3) gives grade 3.
     */
    public final EducationItem collectForm() {
        final EducationItem instance = new EducationItem();
        instance.id = this.recordId;
        final CategoryItem categoryItem = this.chips.isEmpty() ? null : this.chips.get(0);
        int grade = 0;
        if (categoryItem != null) {
            // Find the grade whose title matches the selected chip.
            for (final int n : ConstantsHelper.values(6)) {
                if (categoryItem.title.equals(DialogViews.titleOf(n))) {
                    grade = n;
                    break;
                }
            }
        }
        instance.grade = grade;
        instance.fieldOfStudy = ((BravitiaEditText)this.binding.firstField).getText();
        instance.institutionName = ((BravitiaEditText)this.binding.secondDivider).getText();
        instance.startDate = ((BravitiaDateField)this.binding.dateField).getText();
        instance.endDate = ((BravitiaDateField)this.binding.endDateField).getText();
        instance.stillBusy = ((CheckBox)this.binding.checkBoxDivider).isChecked();
        // The save sends the dates under from and to.
        instance.from = instance.startDate;
        instance.to = instance.endDate;
        return instance;
    }

    /**
     * Returns from the form to the list. Clearing recordId makes the next collectForm start a new
     * record. The panel and header visibility are the reverse of what EducationDataObserver sets
     * when an entry is opened.
     */
    public final void showList() {
        this.recordId = "";
        ((LinearLayout)this.binding.thirdPanel).setVisibility(View.GONE);
        this.binding.headerLayout.setVisibility(View.VISIBLE);

        // Fails with a NullPointerException if onViewCreated has not yet set parentListener.
        ResumeFragment parentFragment = this.parentListener;
        parentFragment.revealSecondContainer((FrameLayout) parentFragment.binding.contentLayout);
    }

    /**
     * Hides the keyboard first so it does not cover the snackbar. The snackbar is anchored to the
     * binding's content layout.
     */
    public final void showMessage(final String s) {
        ViewUtils.hideKeyboard(this.requireActivity());
        SnackbarHelper.showErrorSnackbar(this.requireContext(), this.binding.getContentLayout(), s);
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // The view is not attached to the container here; the fragment manager adds the returned
        // view itself.
        final View inflate = this.getLayoutInflater().inflate(R.layout.fragment_real_resume_educational_background, viewGroup, false);
        // id always holds the resource id of the lookup being tried. When any lookup returns null,
        // the exception at the end names that view. For example, if the cancel view is missing, id
        // is already R.id.cancel when its lookup fails.
        int id = R.id.btn_delete;
        final TextView textView = (TextView) ViewFinder.find(inflate, R.id.btn_delete);
        if (textView != null) {
            id = R.id.btn_plus;
            final ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.find(inflate, R.id.btn_plus);
            if (constraintLayout != null) {
                id = R.id.buttons_lay;
                final LinearLayout linearLayout = (LinearLayout) ViewFinder.find(inflate, R.id.buttons_lay);
                if (linearLayout != null) {
                    id = R.id.cancel;
                    final TextView textView2 = (TextView) ViewFinder.find(inflate, R.id.cancel);
                    if (textView2 != null) {
                        id = R.id.container;
                        final LinearLayout containerLayout = (LinearLayout) ViewFinder.find(inflate, R.id.container);
                        if (containerLayout != null) {
                            id = R.id.content_lay;
                            final LinearLayout contentLayout = (LinearLayout) ViewFinder.find(inflate, id);
                            if (contentLayout != null) {
                                id = R.id.delete_loading;
                                final ProgressBar loadingDelete = (ProgressBar) ViewFinder.find(inflate, id);
                                if (loadingDelete != null) {
                                    id = R.id.edit_lay;
                                    final LinearLayout editLayout = (LinearLayout) ViewFinder.find(inflate, id);
                                    if (editLayout != null) {
                                        id = R.id.error_lay;
                                        final BravitiaErrorScreen errorScreen = (BravitiaErrorScreen) ViewFinder.find(inflate, id);
                                        if (errorScreen != null) {
                                            id = R.id.field_of_study_field;
                                            final BravitiaEditText fieldOfStudyField = (BravitiaEditText) ViewFinder.find(inflate, R.id.field_of_study_field);
                                            if (fieldOfStudyField != null) {
                                                id = R.id.from_field;
                                                final BravitiaDateField firstField = (BravitiaDateField) ViewFinder.find(inflate, R.id.from_field);
                                                if (firstField != null) {
                                                    id = R.id.grade_field;
                                                    final BravitiaChipsViewWithBottomActionSheet gradeField = (BravitiaChipsViewWithBottomActionSheet) ViewFinder.find(inflate, R.id.grade_field);
                                                    if (gradeField != null) {
                                                        id = R.id.header;
                                                        final BravitiaFormsHeader formsHeader = (BravitiaFormsHeader) ViewFinder.find(inflate, R.id.header);
                                                        if (formsHeader != null) {
                                                            id = R.id.name_of_institution_field;
                                                            final BravitiaEditText secondDivider = (BravitiaEditText) ViewFinder.find(inflate, R.id.name_of_institution_field);
                                                            if (secondDivider != null) {
                                                                id = R.id.recycler;
                                                                final RecyclerView recyclerView = (RecyclerView) ViewFinder.find(inflate, R.id.recycler);
                                                                if (recyclerView != null) {
                                                                    id = R.id.save;
                                                                    final TextView textView3 = (TextView) ViewFinder.find(inflate, R.id.save);
                                                                    if (textView3 != null) {
                                                                        id = R.id.save_loading;
                                                                        final ProgressBar progressBar = (ProgressBar) ViewFinder.find(inflate, R.id.save_loading);
                                                                        if (progressBar != null) {
                                                                            id = R.id.still_busy_check_box;
                                                                            final CheckBox checkBox = (CheckBox) ViewFinder.find(inflate, R.id.still_busy_check_box);
                                                                            if (checkBox != null) {
                                                                                id = R.id.to_field;
                                                                                final BravitiaDateField endDateField = (BravitiaDateField) ViewFinder.find(inflate, R.id.to_field);
                                                                                if (endDateField != null) {
                                                                                    // Runs only once every required view has been found.
                                                                                    // The binding then keeps all of them, so the rest of
                                                                                    // the class reads views through the binding and
                                                                                    // never calls the finder again.
                                                                                    this.binding = new FormScreenBinding((LinearLayout)inflate, textView, constraintLayout, linearLayout, textView2, containerLayout, contentLayout, loadingDelete, editLayout, errorScreen, fieldOfStudyField, firstField, gradeField, formsHeader, secondDivider, recyclerView, textView3, progressBar, checkBox, endDateField);
                                                                                    // Scoped to the activity, so this fragment shares
                                                                                    // one ViewModel instance with anything else in that
                                                                                    // activity that asks for it. The first request
                                                                                    // constructs it, and construction starts the network
                                                                                    // load.
                                                                                    this.viewModel = new ViewModelProvider(this.requireActivity()).get(EducationViewModel.class);
                                                                                    return this.binding.getContentLayout();
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup above returned null; the message carries the resource name
        // of the id that failed.
        final NullPointerException cause = new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        throw cause;
    }

    @Override
    @SuppressLint({ "NotifyDataSetChanged" })
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Throws ClassCastException if the parent fragment is not a ResumeFragment. If there is no
        // parent, the field is left null.
        this.parentListener = (ResumeFragment) this.getParentFragment();

        fadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.job_fade_out);
        fadeIn = AnimationUtils.loadAnimation(getContext(), R.anim.job_fade_in);

        ((BravitiaChipsViewWithBottomActionSheet)this.binding.chipsView).setItems(this.chips, new GradeChipsListener(this));
        // The adapter reads the fragment's own items list. Taps on a row reach
        // EducationDataObserver, which opens that entry in the form.
        this.adapter = new EducationAdapter(items, new EducationDataObserver(this));
        this.binding.recyclerView.setAdapter(this.adapter);
        // Fails early if the fragment is not attached to a context.
        this.requireContext();
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        ((BravitiaFormsHeader)this.binding.formsHeader).setOnClickListener(new ClickDispatcher(22, this));
        this.binding.headerLayout.setOnClickListener(new MultiActionClickListener(25, this));
        this.binding.subtitleText.setOnClickListener(new app.adapter.ActionClickListener(21, this));
        this.binding.titleText.setOnClickListener(new DispatchingClickListener(22, this));
        this.binding.actionText.setOnClickListener(new BravitiaClickDispatcher(28, this));
        this.binding.errorScreen.setOnClickListener(new CallbackDispatcher(16, this));
        // Items and page errors go to ErrorAndListObserver, and loading state and form errors go
        // to ErrorAndBusyObserver. The second argument chooses the branch each instance takes.
        // Binding them to the view lifecycle owner detaches them when the view is destroyed,
        // because the ViewModel outlives the view.
        this.viewModel.itemsLiveData.observe(this.getViewLifecycleOwner(), new ErrorAndListObserver(this, 1));
        this.viewModel.loadingLiveData.observe(this.getViewLifecycleOwner(), new ErrorAndBusyObserver(this, 1));
        this.viewModel.savingLiveData.observe(this.getViewLifecycleOwner(), new ViewStateDispatcher(17, this));
        this.viewModel.deletingLiveData.observe(this.getViewLifecycleOwner(), new AboutUsErrorObserver(15, this));
        // Kind 0 here shows page errors as a snackbar through showMessage.
        this.viewModel.pageErrorLiveData.observe(this.getViewLifecycleOwner(), new ErrorAndListObserver(this, 0));
        // Kind 0 here shows form errors on the full error screen.
        this.viewModel.formErrorLiveData.observe(this.getViewLifecycleOwner(), new ErrorAndBusyObserver(this, 0));
    }
}
