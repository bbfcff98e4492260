/*
 * Shows the work-experience part of a resume, inside a parent ResumeFragment, as a list plus an
 * edit form. onCreateView builds the WorkExperienceFormBinding and gets the activity-scoped
 * WorkExperienceViewModel. onViewCreated runs after it and needs both: it wires the SkillAdapter,
 * the click handlers and the LiveData observers. Clicking an item (through WorkExperienceObserver)
 * fills the form and sets workExperienceId. buildItem reads the form back into a SkillItem, and
 * showList clears the id and hides the form.
 */
package app.ui.common;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.callbacks.CallbackDispatcher;

import adapters.SkillAdapter;

import app.bravitia.R;

import ui.binding.WorkExperienceFormBinding;

import app.ui.common.ActionClickListener;
import app.adapter.DispatchingClickListener;
import app.adapter.MultiActionClickListener;
import clicks.SelectorClickListener;

import handlers.DispatchObserver;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaDateField;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.other.BravitiaFormsHeader;

import java.util.ArrayList;

import app.model6.SkillItem;

import app.callbacks.ViewStateDispatcher;

import resume2.ResumeFragment;

import util.ViewLookup;

public class WorkExperienceFragment extends Fragment {
    public static final int DEFAULT_ID = 0;
    /**
     * The adapter built in onViewCreated is given this list; the field is final, so every new
     * adapter gets the same list object.
     */
    public final ArrayList<SkillItem> items = new ArrayList<>();
    public boolean initialized = true;
    /**
     * Set from the clicked item by WorkExperienceObserver, copied into every item buildItem makes,
     * and set back to an empty string by showList.
     */
    public String workExperienceId = "";
    /**
     * Set in onViewCreated by casting the parent fragment, so this fragment must be nested in a
     * ResumeFragment or the cast throws ClassCastException.
     */
    public ResumeFragment parentHost;
    public SkillAdapter adapter;
    public WorkExperienceViewModel viewModel;
    public Animation fadeInAnimation, fadeOutAnimation;
    /**
     * Set in onCreateView, which Android runs before onViewCreated, so onViewCreated and
     * everything after it finds the binding filled.
     */
    public WorkExperienceFormBinding binding;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parentHost = (ResumeFragment) getParentFragment();

        fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.job_fade_out);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.job_fade_in);
        // A new adapter is made on each view creation; its item clicks go to a
        // WorkExperienceObserver that fills this fragment's form.
        adapter = new SkillAdapter(items, new WorkExperienceObserver(this));
        binding.recycler.setAdapter(adapter);
        binding.recycler.setLayoutManager(new LinearLayoutManager(requireContext()));

        binding.header.setOnClickListener(new app.adapter.ClickDispatcher(23, this));
        binding.btnPlus.setOnClickListener(new MultiActionClickListener(26, this));
        binding.cancel.setOnClickListener(new SelectorClickListener(22, this));
        binding.btnDelete.setOnClickListener(new DispatchingClickListener(26, this));
        binding.save.setOnClickListener(new ActionClickListener(0, this));
        binding.errorLayout.setOnClickListener(new CallbackDispatcher(14, this));

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are added again on each onViewCreated; LiveData hands its latest value, such as the
        // loaded list, to each new observer.
        viewModel.experiencesData.observe(getViewLifecycleOwner(), new ListObserver(this, 1));
        viewModel.listLoading.observe(getViewLifecycleOwner(), new MessageObserver(this, 1));
        viewModel.saveLoading.observe(getViewLifecycleOwner(), new ViewStateDispatcher(21, this));
        viewModel.deleteLoading.observe(getViewLifecycleOwner(), new DispatchObserver(19, this));
        viewModel.saveError.observe(getViewLifecycleOwner(), new ListObserver(this, 0));
        viewModel.listError.observe(getViewLifecycleOwner(), new MessageObserver(this, 0));
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                   @Nullable Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = getLayoutInflater().inflate(R.layout.fragment_real_resume_work_experience, viewGroup, false);
        // Every view below is required; a layout that lacks one fails here rather than at its
        // first use.
        TextView btnDelete = (TextView) requireChild(view, R.id.btn_delete);
        ConstraintLayout btnPlus = (ConstraintLayout) requireChild(view, R.id.btn_plus);
        LinearLayout buttonsLay = (LinearLayout) requireChild(view, R.id.buttons_lay);
        TextView cancel = (TextView) requireChild(view, R.id.cancel);
        LinearLayout container = (LinearLayout) requireChild(view, R.id.container);
        LinearLayout contentLay = (LinearLayout) requireChild(view, R.id.content_lay);
        ProgressBar deleteLoading = (ProgressBar) requireChild(view, R.id.delete_loading);
        BravitiaEditText descriptionField = (BravitiaEditText) requireChild(view, R.id.description_field);
        LinearLayout editLayout = (LinearLayout) requireChild(view, R.id.edit_lay);
        BravitiaErrorScreen errorLayout = (BravitiaErrorScreen) requireChild(view, R.id.error_lay);
        BravitiaDateField fromField = (BravitiaDateField) requireChild(view, R.id.from_field);
        BravitiaFormsHeader header = (BravitiaFormsHeader) requireChild(view, R.id.header);
        BravitiaEditText organizationTitleField = (BravitiaEditText) requireChild(view, R.id.organization_title_field);
        BravitiaEditText positionField = (BravitiaEditText) requireChild(view, R.id.position_field);
        RecyclerView recycler = (RecyclerView) requireChild(view, R.id.recycler);
        TextView save = (TextView) requireChild(view, R.id.save);
        ProgressBar saveLoading = (ProgressBar) requireChild(view, R.id.save_loading);
        CheckBox stillBusyCheckBox = (CheckBox) requireChild(view, R.id.still_busy_check_box);
        BravitiaDateField toField = (BravitiaDateField) requireChild(view, R.id.to_field);
        // The inflated root is cast to LinearLayout, so the layout's top element must be one.
        binding = new WorkExperienceFormBinding((LinearLayout) view, btnDelete, btnPlus, buttonsLay, cancel,
                container, contentLay, deleteLoading, descriptionField, editLayout, errorLayout, fromField,
                header, organizationTitleField, positionField, recycler, save, saveLoading, stillBusyCheckBox,
                toField);
        // Scoped to the activity, so the instance, and the list request its constructor started,
        // is shared by every recreation of this fragment.
        viewModel = new ViewModelProvider(requireActivity()).get(WorkExperienceViewModel.class);
        return binding.root;
    }

    // Looks up a view of the layout and fails with its resource name when it is missing.
    private static View requireChild(View root, int id) {
        View child = ViewLookup.findChildViewById(root, id);
        if (child == null) {
            // getResourceName itself throws Resources.NotFoundException if id is not a valid
            // resource.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    /**
     * Empties the six inputs but leaves workExperienceId as it is, so buildItem keeps the last
     * opened entry's id until showList runs.
     */
    public final void clearForm() {
        binding.positionField.clearText();
        binding.organizationTitleField.clearText();
        binding.descriptionField.clearText();
        binding.fromField.reset();
        binding.toField.reset();
        binding.stillBusyCheckBox.setChecked(false);
    }

    @NonNull
    public final SkillItem buildItem() {
        // A new SkillItem is built from the current form on each call; the texts are copied
        // without trimming or checks.
        SkillItem item = new SkillItem();
        item.id = workExperienceId;
        item.position = binding.positionField.getText();
        item.organizationTitle = binding.organizationTitleField.getText();
        item.description = binding.descriptionField.getText();
        item.fromDate = binding.fromField.getText();
        item.toDate = binding.toField.getText();
        item.stillBusy = binding.stillBusyCheckBox.isChecked();
        // The save sends these under from, to and descriptions.
        item.from = item.fromDate;
        item.to = item.toDate;
        item.descriptions = item.description;

        return item;
    }

    // Leaves the edit form and shows the add button again.
    public final void showList() {
        // Clearing the id first means a later buildItem no longer carries the previously edited
        // entry's id.
        workExperienceId = "";
        binding.editLayout.setVisibility(View.GONE);
        binding.btnPlus.setVisibility(View.VISIBLE);
        parentHost.revealSecondContainer((FrameLayout) parentHost.binding.containerLayout);
    }
}
