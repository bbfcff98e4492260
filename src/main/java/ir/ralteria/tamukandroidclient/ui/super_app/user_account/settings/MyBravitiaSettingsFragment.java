/*
 * Builds the account settings screen. onCreateView inflates the layout, checks each required child
 * view in a fixed order and packs them into a SettingsBinding, then gets a SettingsViewModel
 * scoped to the host activity and returns the binding's root. onViewCreated then reads both
 * binding and viewModel, so it depends on onCreateView having completed first. It registers
 * LiveData observers tied to the view lifecycle and click listeners on the two submit buttons and
 * the error screen. It also sets up swipe-to-refresh and a back handler that navigates up.
 */
package ir.ralteria.tamukandroidclient.ui.super_app.user_account.settings;

import accountsettings.SettingsObserver;
import accountsettings.SettingsRefreshListener;
import accountsettings.SettingsViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bravitia.R;

import accounts.all_accounts.support.FragmentCallback;

import app.ui.account.ActionClickListener;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaPrimaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaDateField;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;

import app.adapter.ViewClickListener;

import accounts.all_accounts.support.FragmentCallback;

import app.model4.UserProfile;

import androidx.navigation.Navigation;

import app.ui.profile.FragmentActionListener;
import app.ui.profile.FragmentStateObserver;

import app.api.UiEventHandler;

import ui.binding.SettingsBinding;

import views.ViewFinder;

public class MyBravitiaSettingsFragment extends Fragment {

    /**
     * Null until onCreateView succeeds; onViewCreated and the edit-mode observer dereference it
     * without checks.
     */
    public SettingsBinding binding;
    /**
     * A fresh UserProfile per fragment instance; the edit-mode observer writes the entered birth
     * date into it.
     */
    public UserProfile profileUpdate = new UserProfile();
    /**
     * Scoped to the activity, so it outlives this fragment's view and is the same instance for any
     * fragment of that activity asking for SettingsViewModel.
     */
    public SettingsViewModel viewModel;
    /**
     * A blank final assigned in the static block, so Java does not treat it as a compile-time
     * constant expression.
     */
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_my_bravitia_settings, container, false);
        // Always holds the ID about to be looked up, since each successful find moves it to the
        // next ID first; if edt_birth_date is absent, missingId is already R.id.edt_birth_date
        // when the nested ifs fall through.
        int missingId = R.id.btn_submit_password;
        BravitiaPrimaryDarkButton btnSubmitPassword = (BravitiaPrimaryDarkButton) ViewFinder.findView(view, R.id.btn_submit_password);
        if (btnSubmitPassword != null) {
            missingId = R.id.btn_submit_user_profile;
            BravitiaPrimaryDarkButton btnSubmitUserProfile = (BravitiaPrimaryDarkButton) ViewFinder.findView(view, R.id.btn_submit_user_profile);
            if (btnSubmitUserProfile != null) {
                missingId = R.id.content_lay;
                LinearLayout contentLay = (LinearLayout) ViewFinder.findView(view, R.id.content_lay);
                if (contentLay != null) {
                    missingId = R.id.edt_birth_date;
                    BravitiaDateField edtBirthDate = (BravitiaDateField) ViewFinder.findView(view, R.id.edt_birth_date);
                    if (edtBirthDate != null) {
                        missingId = R.id.edt_national_code;
                        BravitiaEditText edtNationalCode = (BravitiaEditText) ViewFinder.findView(view, R.id.edt_national_code);
                        if (edtNationalCode != null) {
                            missingId = R.id.edt_new_password;
                            BravitiaEditText edtNewPassword = (BravitiaEditText) ViewFinder.findView(view, R.id.edt_new_password);
                            if (edtNewPassword != null) {
                                missingId = R.id.edt_repeat_password;
                                BravitiaEditText edtRepeatPassword = (BravitiaEditText) ViewFinder.findView(view, R.id.edt_repeat_password);
                                if (edtRepeatPassword != null) {
                                    missingId = R.id.error_lay;
                                    BravitiaErrorScreen errorLay = (BravitiaErrorScreen) ViewFinder.findView(view, R.id.error_lay);
                                    if (errorLay != null) {
                                        missingId = R.id.refresh_lay;
                                        SwipeRefreshLayout refreshLay = (SwipeRefreshLayout) ViewFinder.findView(view,
                                                R.id.refresh_lay);
                                        if (refreshLay != null) {
                                            missingId = R.id.scrollView;
                                            ScrollView scrollView = (ScrollView) ViewFinder.findView(view, R.id.scrollView);
                                            if (scrollView != null) {
                                                missingId = R.id.txt_name_field;
                                                BravitiaTextField txtNameField = (BravitiaTextField) ViewFinder.findView(view,
                                                        R.id.txt_name_field);
                                                if (txtNameField != null) {
                                                    missingId = R.id.txt_national_code_field;
                                                    BravitiaTextField txtNationalCodeField = (BravitiaTextField) ViewFinder.findView(view,
                                                            R.id.txt_national_code_field);
                                                    if (txtNationalCodeField != null) {
                                                        // The inflated root is cast to ConstraintLayout, so
                                                        // the layout's top element must be one or this line
                                                        // throws ClassCastException.
                                                        binding = new SettingsBinding((ConstraintLayout) view, btnSubmitPassword,
                                                                btnSubmitUserProfile, contentLay, edtBirthDate, edtNationalCode,
                                                                edtNewPassword, edtRepeatPassword, errorLay, refreshLay, scrollView,
                                                                txtNameField, txtNationalCodeField);
                                                        // Returns the activity's existing SettingsViewModel
                                                        // if one was already created, otherwise makes one;
                                                        // requireActivity is valid here because onCreateView
                                                        // runs while attached.
                                                        viewModel = new ViewModelProvider(requireActivity()).get(SettingsViewModel.class);
                                                        SettingsBinding settingsBinding = binding;
                                                        // Every binding variant exposes the same root view
                                                        ConstraintLayout root;
                                                        switch (settingsBinding.variant) {
                                                            case 0:
                                                                root = settingsBinding.root;
                                                                break;
                                                            default:
                                                                root = settingsBinding.root;
                                                                break;
                                                        }
                                                        return root;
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
        // Reached only when some lookup returned null; getResourceName gives the full
        // package:type/entry name for the error text.
        String resourceName = view.getResources().getResourceName(missingId);
        // Failing here stops the screen at inflation rather than leaving a binding with null
        // views.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((SwipeRefreshLayout) binding.refreshLay).setColorSchemeColors(getResources().getColor(R.color.primary), getResources().getColor(R.color.error));
        // Each observer uses the view lifecycle owner, so it is removed when the view is destroyed
        // and a recreated view registers a fresh set without duplicates.
        viewModel.progressLiveData.observe(getViewLifecycleOwner(), new SettingsObserver(this, 0));
        viewModel.loading.observe(getViewLifecycleOwner(), new FragmentActionListener(4, this));
        // The same listener type also serves as the swipe-refresh and error-screen click listener
        // below.
        viewModel.refreshTriggered.observe(getViewLifecycleOwner(), new SettingsRefreshListener(this));
        viewModel.message.observe(getViewLifecycleOwner(), new FragmentCallback(6, this));
        viewModel.errorLiveData.observe(getViewLifecycleOwner(), new FragmentStateObserver(this, 3));
        viewModel.profileLoaded.observe(getViewLifecycleOwner(), new UiEventHandler(24, this));
        viewModel.messageLiveData.observe(getViewLifecycleOwner(), new SettingsObserver(this, 1));

        ((BravitiaPrimaryDarkButton) binding.btnSubmitPassword).setOnClickListener(new ActionClickListener(8, this));

        ((BravitiaPrimaryDarkButton) binding.btnSubmitUserProfile).setOnClickListener(new ViewClickListener(29, this));

        // 1 resets the password fields; 2 shows the entered national code as plain text
        viewModel.editMode.observe(getViewLifecycleOwner(),
                buttonType -> {
                    // Values are unboxed to int, so editMode must never carry null; any value
                    // other than 1 or 2 is ignored.
                    switch ((Integer) buttonType) {
                        case 1:
                            ((BravitiaEditText) binding.edtRepeatPassword).clearText();
                            ((BravitiaEditText) binding.edtNewPassword).clearText();
                            break;
                        case 2:
                            // The birth date is copied into profileUpdate before the national code
                            // fields are swapped.
                            profileUpdate.birthDate = ((BravitiaDateField) binding.edtBirthDate).getText();
                            ((BravitiaTextField) binding.txtNationalCodeField).setValue(((BravitiaEditText) binding.edtNationalCode).getText());
                            ((BravitiaEditText) binding.edtNationalCode).setVisibility(View.GONE);
                            ((BravitiaTextField) binding.txtNationalCodeField).setVisibility(View.VISIBLE);
                            break;
                    }
                });

        ((SwipeRefreshLayout) binding.refreshLay).setOnRefreshListener(new SettingsRefreshListener(this));

        ((BravitiaErrorScreen) binding.errorLay).setOnClickListener(new SettingsRefreshListener(this));

        // Enabled from the start and bound to the view lifecycle, so it consumes back presses only
        // while this view exists and is removed with it.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                // Navigates up in the navigation graph instead of the default back behavior;
                // requireView is safe because the callback dies with the view.
                Navigation.findNavController(requireView())
                        .navigateUp();
            }
        });
    }
}
