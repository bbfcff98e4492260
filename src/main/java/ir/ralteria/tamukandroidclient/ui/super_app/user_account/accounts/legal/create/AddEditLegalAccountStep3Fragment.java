/*
 * Shows the third step of adding or editing a legal account, where the account's data appears in
 * non-editable field views next to confirm, edit and cancel buttons. onCreateView inflates the
 * layout and checks that every expected child view exists. It then packs those views into a
 * binding and takes the LegalAccountViewModel from the activity scope. onViewCreated depends on
 * both of those fields: it asks the view model to load the account and subscribes to four of its
 * live-data streams. Button clicks, error-screen clicks and the header title go to listener
 * objects built with this fragment, and the system back action leads to step 2 instead of the
 * default pop.
 */
package ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create;

import views.ViewFinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.bravitia.R;
import app.ui.common.ActionClickListener;
import app.ui.profile.FragmentActionListener;
import app.ui.profile.FragmentStateObserver;
import app.ui.profile.LegalAccountViewModel;
import app.ui.profile.StepClickListener;
import accounts.all_accounts.support.FragmentCallback;
import category.UpdateHandler;
import dialogs.ViewClickListener;
import navigation.NavigationHelper;
import titlebar.TitleClickListener;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaSecondaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaWhiteBorderedButton;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaImageField;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaMapField;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.UserAccountFragment;

import ui.binding.AddEditLegalAccountStep3Binding;

/**
 * Both public fields stay null until onCreateView succeeds, and Android calls onViewCreated only
 * after onCreateView has returned a view, so onViewCreated always sees them set.
 */
public class AddEditLegalAccountStep3Fragment extends Fragment {

    public static final int zeroValue = 0;

    /**
     * Holds every looked-up view; its root is the inflated ConstraintLayout that onCreateView
     * returns to the framework.
     */
    public AddEditLegalAccountStep3Binding binding;
    /**
     * Scoped to the activity, so any fragment of the same activity that requests
     * LegalAccountViewModel gets this same instance, and its data outlives this fragment's view.
     */
    public LegalAccountViewModel viewModel;

    /**
     * Builds the binding by hand. Each nested check looks up one child by ID and continues only if
     * it is found, and id is updated before each lookup. When a lookup returns null, every
     * enclosing if fails, and control reaches the throw at the end with id still naming the
     * missing view. For example, if email_field is absent, id holds the email_field ID and the
     * exception message names that resource.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the fragment's own getLayoutInflater() with attachToRoot false, so the framework,
        // not this call, attaches the view to container; the inflater argument is not read.
        View view = getLayoutInflater().inflate(R.layout.fragment_add_edit_legal_account_step3, container, false);
        // Remembers the view being looked up so a missing one can be reported by name
        int id = R.id.about_field;
        BravitiaTextField aboutField = (BravitiaTextField) ViewFinder.findChildViewById(view, R.id.about_field);
        if (aboutField != null) {
            id = R.id.address_field;
            BravitiaTextField addressField = (BravitiaTextField) ViewFinder.findChildViewById(view, R.id.address_field);
            if (addressField != null) {
                id = R.id.btn_cancel;
                BravitiaWhiteBorderedButton btnCancel = (BravitiaWhiteBorderedButton) ViewFinder.findChildViewById(view, R.id.btn_cancel);
                if (btnCancel != null) {
                    id = R.id.btn_confirm;
                    BravitiaSecondaryDarkButton btnConfirm = (BravitiaSecondaryDarkButton) ViewFinder.findChildViewById(view, R.id.btn_confirm);
                    if (btnConfirm != null) {
                        id = R.id.btn_edit;
                        BravitiaWhiteBorderedButton btnEdit = (BravitiaWhiteBorderedButton) ViewFinder.findChildViewById(view, R.id.btn_edit);
                        if (btnEdit != null) {
                            id = R.id.circle_1;
                            // circle_1 to circle_3, line_1, line_2 and progress_bar are only
                            // checked for presence and are not passed to the binding, yet a
                            // missing one still ends in the exception below.
                            if (ViewFinder.findChildViewById(view, R.id.circle_1) != null) {
                                id = R.id.circle_2;
                                if (ViewFinder.findChildViewById(view, R.id.circle_2) != null) {
                                    id = R.id.circle_3;
                                    if (ViewFinder.findChildViewById(view, R.id.circle_3) != null) {
                                        id = R.id.content_lay;
                                        NestedScrollView contentLay = (NestedScrollView) ViewFinder.findChildViewById(view, R.id.content_lay);
                                        if (contentLay != null) {
                                            id = R.id.economic_code_field;
                                            BravitiaTextField economicCodeField = (BravitiaTextField) ViewFinder.findChildViewById(view,
                                                    R.id.economic_code_field);
                                            if (economicCodeField != null) {
                                                id = R.id.email_field;
                                                BravitiaTextField emailField = (BravitiaTextField) ViewFinder.findChildViewById(view, R.id.email_field);
                                                if (emailField != null) {
                                                    id = R.id.error_lay;
                                                    BravitiaErrorScreen errorLay = (BravitiaErrorScreen) ViewFinder.findChildViewById(view,
                                                            R.id.error_lay);
                                                    if (errorLay != null) {
                                                        id = R.id.img_profile_circle;
                                                        BravitiaProfileCircle imgProfileCircle = (BravitiaProfileCircle) ViewFinder.findChildViewById(view,
                                                                R.id.img_profile_circle);
                                                        if (imgProfileCircle != null) {
                                                            id = R.id.instagram_field;
                                                            BravitiaTextField instagramField = (BravitiaTextField) ViewFinder.findChildViewById(view,
                                                                    R.id.instagram_field);
                                                            if (instagramField != null) {
                                                                id = R.id.line_1;
                                                                if (ViewFinder.findChildViewById(view, R.id.line_1) != null) {
                                                                    id = R.id.line_2;
                                                                    if (ViewFinder.findChildViewById(view, R.id.line_2) != null) {
                                                                        id = R.id.linkedin_field;
                                                                        BravitiaTextField linkedinField = (BravitiaTextField) ViewFinder.findChildViewById(view,
                                                                                R.id.linkedin_field);
                                                                        if (linkedinField != null) {
                                                                            id = R.id.map;
                                                                            BravitiaMapField map = (BravitiaMapField) ViewFinder.findChildViewById(view,
                                                                                    R.id.map);
                                                                            if (map != null) {
                                                                                id = R.id.name_en_field;
                                                                                BravitiaTextField nameEnField = (BravitiaTextField) ViewFinder.findChildViewById(view,
                                                                                        R.id.name_en_field);
                                                                                if (nameEnField != null) {
                                                                                    id = R.id.name_fa_field;
                                                                                    BravitiaTextField nameFaField = (BravitiaTextField) ViewFinder.findChildViewById(view,
                                                                                            R.id.name_fa_field);
                                                                                    if (nameFaField != null) {
                                                                                        id = R.id.phone_field;
                                                                                        BravitiaTextField phoneField = (BravitiaTextField) ViewFinder.findChildViewById(view,
                                                                                                R.id.phone_field);
                                                                                        if (phoneField != null) {
                                                                                            id = R.id.places_field;
                                                                                            BravitiaTextField placesField = (BravitiaTextField) ViewFinder.findChildViewById(view,
                                                                                                    R.id.places_field);
                                                                                            if (placesField != null) {
                                                                                                id = R.id.postal_code_field;
                                                                                                BravitiaTextField postalCodeField = (BravitiaTextField) ViewFinder.findChildViewById(view,
                                                                                                        R.id.postal_code_field);
                                                                                                if (postalCodeField != null) {
                                                                                                id = R.id.progress_bar;
                                                                                                if (ViewFinder.findChildViewById(view,
                                                                                                        R.id.progress_bar) != null) {
                                                                                                id = R.id.short_description_field;
                                                                                                BravitiaTextField shortDescriptionField = (BravitiaTextField) ViewFinder.findChildViewById(view,
                                                                                                        R.id.short_description_field);
                                                                                                if (shortDescriptionField != null) {
                                                                                                id = R.id.signature_field;
                                                                                                BravitiaImageField signatureField = (BravitiaImageField) ViewFinder.findChildViewById(view,
                                                                                                        R.id.signature_field);
                                                                                                if (signatureField != null) {
                                                                                                id = R.id.stamp_field;
                                                                                                BravitiaImageField stampField = (BravitiaImageField) ViewFinder.findChildViewById(view,
                                                                                                        R.id.stamp_field);
                                                                                                if (stampField != null) {
                                                                                                id = R.id.website_field;
                                                                                                BravitiaTextField websiteField = (BravitiaTextField) ViewFinder.findChildViewById(view,
                                                                                                        R.id.website_field);
                                                                                                if (websiteField != null) {
                                                                                                id = R.id.whatsapp_field;
                                                                                                BravitiaTextField whatsappField = (BravitiaTextField) ViewFinder.findChildViewById(view,
                                                                                                        R.id.whatsapp_field);
                                                                                                if (whatsappField != null) {
                                                                                                // The cast requires the layout's top-level element
                                                                                                // to be a ConstraintLayout; otherwise a
                                                                                                // ClassCastException is thrown instead of the
                                                                                                // missing-view message.
                                                                                                binding = new AddEditLegalAccountStep3Binding((ConstraintLayout) view, aboutField,
                                                                                                        addressField, btnCancel, btnConfirm, btnEdit, contentLay,
                                                                                                        economicCodeField, emailField, errorLay, imgProfileCircle, instagramField,
                                                                                                        linkedinField, map, nameEnField, nameFaField, phoneField,
                                                                                                        placesField, postalCodeField, shortDescriptionField, signatureField,
                                                                                                        stampField, websiteField, whatsappField);
                                                                                                // Reached only after every lookup succeeded, so a
                                                                                                // broken layout throws before any view model is
                                                                                                // requested.
                                                                                                viewModel = new ViewModelProvider(requireActivity()).get(LegalAccountViewModel.class);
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
        // Reached only when a lookup returned null; getResourceName turns the remembered id into
        // its full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Wires the screen once the view exists, in this order: header title, initial load,
     * view-lifecycle observers, click listeners, then a back handler.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Requires this fragment to sit in a NavHostFragment whose parent is a
        // UserAccountFragment. A different host makes the casts throw ClassCastException. A null
        // direct parent throws NullPointerException before the check below, which guards only the
        // grandparent.
        UserAccountFragment userAccountFragment = ((UserAccountFragment) ((NavHostFragment) getParentFragment()).getParentFragment());
        if (userAccountFragment != null)
            userAccountFragment.showTitle("/ .. / .. / ویرایش / تایید ", new TitleClickListener(26, this));

        // Called before the observers are attached. LiveData hands its current value to an
        // observer once it becomes active, so a value this call sets is still delivered to the
        // observers below.
        viewModel.loadAccountInfo();

        binding.errorLay.setOnClickListener(new StepClickListener(this, 0));

        // All four observers use getViewLifecycleOwner(), so they are removed when the view is
        // destroyed and added anew by the next onViewCreated rather than piling up across
        // back-stack trips.
        viewModel.accountLiveData.observe(getViewLifecycleOwner(), new FragmentActionListener(1, this));
        viewModel.submittingLiveData.observe(getViewLifecycleOwner(), new UpdateHandler(29, this));
        viewModel.errorLiveData.observe(getViewLifecycleOwner(), new FragmentCallback(3, this));
        viewModel.messageLiveData.observe(getViewLifecycleOwner(), new FragmentStateObserver(this, 1));

        // Button listeners are set only here, after the binding exists; a recreated view gets new
        // listener objects from the next onViewCreated call.
        binding.btnConfirm.setOnClickListener(new ViewClickListener(5, this));
        binding.btnEdit.setOnClickListener(new ActionClickListener(9, this));
        binding.btnCancel.setOnClickListener(new StepClickListener(this, 1));

        // Created enabled, so it replaces the default back behaviour for as long as this view is
        // alive.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public final void handleOnBackPressed() {
                // Pops this destination first, then opens step 2 with no arguments and no
                // navigation options, so step 2 lands on the stack that was under this screen
                // rather than above it.
                NavigationHelper.findController(requireView()).popBackStack();
                NavigationHelper.findController(requireView()).navigate(R.id.action_to_addEditLegalAccountStep2Fragment, null, null);
            }
        };
        // Bound to the view lifecycle owner, so the dispatcher drops the callback when the view is
        // destroyed and a later onViewCreated registers a fresh one instead of stacking two.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

    }

}
