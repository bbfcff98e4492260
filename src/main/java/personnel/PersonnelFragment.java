/*
 * Lists and edits a business's personnel inside a BusinessInfoFragment parent. onCreateView
 * inflates the layout, checks each required view, builds the binding and gets the activity-scoped
 * PersonnelViewModel. onViewCreated then connects the RecyclerView adapter to the shared personnel
 * list, attaches click listeners and subscribes PersonnelObserver, StateObserver and
 * CallbackDispatcher instances to the view model's LiveData. Tapping an item enters edit mode
 * through PersonnelCallback; collectInput reads the form back and resetUi returns to add mode.
 * onDestroyView clears the binding, so code that runs after it finds a null binding.
 */
package personnel;

import views.ViewFinder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import app.bravitia.callbacks.CallbackDispatcher;
import app.bravitia.callbacks.ClickListener;

import app.callbacks.ViewStateDispatcher;

import app.adapter.ActionClickListener2;
import app.adapter.ClickDispatcher;
import app.adapter.MultiActionClickListener;
import app.adapter.ViewClickListener;

import adapters.PersonnelAdapter;

import business.BusinessInfoFragment;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.other.BravitiaFormsHeader;

import java.util.ArrayList;

import ui.binding.FragmentLegalResumePersonnelBinding;

import entities.PersonnelItem;

import app.cache2.SnackbarHelper;
import app.cache2.ViewUtils;

public class PersonnelFragment extends Fragment {

    public static final int DEFAULT_STATE = 0;

    /**
     * This is the list the adapter displays. PersonnelObserver clears and refills it in place and
     * then notifies the adapter, so it is never reassigned.
     */
    public final ArrayList<PersonnelItem> personnel = new ArrayList<>();
    /**
     * Starts true, so the first list delivered to PersonnelObserver only fills the list, without
     * hiding the error screen or calling resetUi. Every later delivery does both.
     */
    public boolean ignoreNextUpdate = true;

    public Animation fadeOutAnimation;
    public Animation fadeInAnimation;
    /**
     * Set by PersonnelCallback to the tapped item's id and reset by resetUi; collectInput copies
     * it into the item it returns.
     */
    public String selectedId = "";
    /**
     * Null until onViewCreated assigns it, so resetUi and PersonnelCallback can only run after
     * that.
     */
    public BusinessInfoFragment parentFragment;
    /**
     * Obtained from the activity scope in onCreateView, so the loaded list outlives this
     * fragment's view and is available when onViewCreated subscribes.
     */
    public PersonnelViewModel viewModel;

    public FragmentLegalResumePersonnelBinding binding;

    public PersonnelAdapter adapter;

    // Returns a PersonnelItem containing the selected ID, name and position
    public final PersonnelItem collectInput() {
        // Builds a fresh item on each call. It reads the fields through the binding, so it works
        // only between onCreateView and onDestroyView.
        PersonnelItem item = new PersonnelItem();
        item.id = this.selectedId;
        item.name = this.binding.nameField.getText();
        item.position = this.binding.positionField.getText();
        return item;
    }

    // Resets the UI
    public final void resetUi() {
        // Returns to add mode, reversing what PersonnelCallback does on selection. Both paths ask
        // the parent to reveal the personnel tab.
        this.selectedId = "";
        this.binding.editLayout.setVisibility(View.GONE);
        this.binding.btnPlus.setVisibility(View.VISIBLE);
        this.parentFragment.revealContainer(this.parentFragment.binding.personnelTab);
    }

    // Shows an error Snackbar with the given error message
    public final void showError(String errorMessage) {
        // Needs an attached activity and a live binding; PersonnelObserver calls it for personnel
        // errors, at most once per posted error.
        ViewUtils.hideKeyboard(requireActivity());

        SnackbarHelper.showErrorSnackbar(
                requireContext(), this.binding.root, errorMessage);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView, which has already set the binding and view model that
        // everything below dereferences.
        super.onViewCreated(view, savedInstanceState);

        // Reference to the parent fragment
        this.parentFragment = (BusinessInfoFragment) getParentFragment();

        // Load the fade out and fade in animations
        this.fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.job_fade_out);
        this.fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.job_fade_in);

        // Callback for the adapter item click
        PersonnelCallback personnelCallback = new PersonnelCallback(this);

        // Create a new PersonnelAdapter with the personnel list and callback
        this.adapter = new PersonnelAdapter(this.personnel, personnelCallback);
        // Set the adapter to the RecyclerView
        this.binding.recycler.setAdapter(this.adapter);

        // Vertical LayoutManager to the RecyclerView (list) to display items in a vertical scrolling list
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        this.binding.recycler.setLayoutManager(layoutManager);

        // Set click listeners for buttons and views
        this.binding.header.setOnClickListener(
                new app.adapter.ScreenClickListener(23, this));

        this.binding.btnPlus.setOnClickListener(
                new app.adapter.BravitiaClickDispatcher(27, this));

        this.binding.cancel.setOnClickListener(
                new ClickDispatcher(20, this));

        this.binding.btnDelete.setOnClickListener(
                new ViewClickListener(15, this));

        this.binding.save.setOnClickListener(
                new ActionClickListener2(20, this));

        this.binding.errorScreen.setOnClickListener(
                new ViewStateDispatcher(14, this));

        // Observe the personnelLiveData in the viewModel and update the UI when the data changes
        this.viewModel.personnelLiveData.observe(getViewLifecycleOwner(), new PersonnelObserver(this, 1));
        this.viewModel.loadingLiveData.observe(getViewLifecycleOwner(), new StateObserver(this, 1));

        // Edit and delete loading flags both go to CallbackDispatcher objects built with the same
        // selector, so they are handled the same way.
        this.viewModel.editLoadingLiveData.observe(getViewLifecycleOwner(), new CallbackDispatcher(13, this));
        this.viewModel.deleteLoadingLiveData.observe(getViewLifecycleOwner(), new CallbackDispatcher(13, this));

        this.viewModel.personnelErrorLiveData.observe(getViewLifecycleOwner(), new PersonnelObserver(this, 0));
        // StateObserver shows this error only while the view model's isLoadingAllowed is false.
        this.viewModel.generalErrorLiveData.observe(getViewLifecycleOwner(), new StateObserver(this, 0));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View root = this.getLayoutInflater().inflate(R.layout.fragment_legal_resume_personnel, container, false);
        // The id being checked names the missing view if a lookup fails
        int id = R.id.btn_delete;
        // Fifteen views are checked in a fixed order. If header is missing, id holds R.id.header
        // when control falls through, and the message names that resource.
        TextView btnDelete = (TextView) ViewFinder.findChild(root, R.id.btn_delete);
        if (btnDelete != null) {
            id = R.id.btn_plus;
            ConstraintLayout btnPlus = (ConstraintLayout) ViewFinder.findChild(root, R.id.btn_plus);
            if (btnPlus != null) {
                id = R.id.buttons_lay;
                LinearLayout buttonsLayout = (LinearLayout) ViewFinder.findChild(root, R.id.buttons_lay);
                if (buttonsLayout != null) {
                    id = R.id.cancel;
                    TextView cancel = (TextView) ViewFinder.findChild(root, R.id.cancel);
                    if (cancel != null) {
                        id = R.id.container;
                        LinearLayout containerLayout = (LinearLayout) ViewFinder.findChild(root, R.id.container);
                        if (containerLayout != null) {
                            id = R.id.content_lay;
                            LinearLayout contentLayout = (LinearLayout) ViewFinder.findChild(root, R.id.content_lay);
                            if (contentLayout != null) {
                                id = R.id.delete_loading;
                                ProgressBar deleteLoading = (ProgressBar) ViewFinder.findChild(root,
                                        R.id.delete_loading);
                                if (deleteLoading != null) {
                                    id = R.id.edit_lay;
                                    LinearLayout editLayout = (LinearLayout) ViewFinder.findChild(root, R.id.edit_lay);
                                    if (editLayout != null) {
                                        id = R.id.error_lay;
                                        BravitiaErrorScreen errorScreen = (BravitiaErrorScreen) ViewFinder.findChild(root,
                                                R.id.error_lay);
                                        if (errorScreen != null) {
                                            id = R.id.header;
                                            BravitiaFormsHeader header = (BravitiaFormsHeader) ViewFinder.findChild(root,
                                                    R.id.header);
                                            if (header != null) {
                                                id = R.id.name_field;
                                                BravitiaEditText nameField = (BravitiaEditText) ViewFinder.findChild(root,
                                                        R.id.name_field);
                                                if (nameField != null) {
                                                    id = R.id.position_field;
                                                    BravitiaEditText positionField = (BravitiaEditText) ViewFinder
                                                            .findChild(root, R.id.position_field);
                                                    if (positionField != null) {
                                                        id = R.id.recycler;
                                                        RecyclerView recycler = (RecyclerView) ViewFinder.findChild(root,
                                                                R.id.recycler);
                                                        if (recycler != null) {
                                                            id = R.id.save;
                                                            TextView save = (TextView) ViewFinder.findChild(root, R.id.save);
                                                            if (save != null) {
                                                                id = R.id.save_loading;
                                                                ProgressBar saveLoading = (ProgressBar) ViewFinder
                                                                        .findChild(root, R.id.save_loading);
                                                                if (saveLoading != null) {
                                                                    // The root must be a LinearLayout for this cast.
                                                                    // Unlike the category screen, every checked view
                                                                    // goes into the binding.
                                                                    this.binding = new FragmentLegalResumePersonnelBinding(
                                                                            (LinearLayout) root, btnDelete, btnPlus,
                                                                            buttonsLayout, cancel, containerLayout,
                                                                            contentLayout, deleteLoading, editLayout,
                                                                            errorScreen, header, nameField,
                                                                            positionField, recycler, save,
                                                                            saveLoading);

                                                                    // Fetched here, before onViewCreated subscribes to
                                                                    // its LiveData fields; the view model's constructor
                                                                    // has already called loadPersonnel.
                                                                    this.viewModel =
                                                                            new ViewModelProvider(this.requireActivity())
                                                                                    .get(PersonnelViewModel.class);

                                                                    return binding.root;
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
        // Reached only when some lookup returned null.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed view hierarchy while the fragment instance itself
        // may live on, for example on the back stack. HideProgressRunnable checks for this null
        // before touching views.
        this.binding = null;
    }
}
