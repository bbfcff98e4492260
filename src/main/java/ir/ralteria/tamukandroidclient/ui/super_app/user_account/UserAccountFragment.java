/*
 * Builds and drives a user account screen with a tab row, an account header and a nested
 * navigation host. onCreateView inflates the layout, looks up every required child view and wraps
 * them in a ProfileRowBinding. onViewCreated then fetches the nested NavController, labels and
 * tints five tab buttons, styles the first one as selected, and wires click, back-press and
 * destination listeners. handleTabClick restyles the tabs by giving one button the selected look
 * and the other four the unselected look. showAccountInfo, showTitle and updateHeaderVisibility
 * switch header sections between visible, invisible and gone; since every method reads the shared
 * binding field, none may run before onCreateView has returned.
 */
package ir.ralteria.tamukandroidclient.ui.super_app.user_account;

import views.ViewFinder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.bravitia.R;

import widgets.ButtonView;

import landing.DestinationChangeListener;

import ir.ralteria.tamukandroidclient.gui.other.BravitiaPercentage;
import ir.ralteria.tamukandroidclient.gui.tags.BravitiaTag;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;

import app.ui.account.ActionClickListener;

import app.adapter.ScreenClickListener;

import account.ClickDispatcher;
import account.ScrollToTopRunnable;

import compat.ContextCompatHelper;

import app.ui.buttons.ClickRouter;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import ui.binding.ProfileRowBinding;

import dialogs.ViewClickListener;

import app.ui.buttons.ClickRouter;

import app.selection.AccountDialog;

import app.model4.AccountInfo;

public class UserAccountFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Holds every looked-up child view; it stays null until onCreateView finishes all lookups, so
     * any method here that is called earlier fails with a NullPointerException.
     */
    public ProfileRowBinding binding;
    /**
     * Set in onViewCreated from the nested NavHostFragment, not from the activity's graph; it is
     * null before that point.
     */
    public NavController navController;
    /**
     * Read by the back-press callback: a back press pops the back stack only while this still
     * equals myBravitiaAccountsFragment, which is its starting value.
     */
    public int selectedTabId = R.id.myBravitiaAccountsFragment;
    public boolean flagEnabled = false;

    /**
     * Gives a tab the selected look, with the selected background drawable and with both the label
     * color and the icon tint set to accent_surface; setUnselectedTabStyle is its counterpart, and
     * the two together define the only two tab states.
     */
    public final void setSelectedTabStyle(ConstraintLayout btn, TextView text, ImageView icon) {
        btn.setBackgroundResource(R.drawable.bg_secondary20_no_border_radius_8cdp);
        text.setTextColor(getResources().getColor(R.color.accent_surface));
        icon.setColorFilter(ContextCompatHelper.getColor(requireContext(), R.color.accent_surface));
    }

    @SuppressLint("NonConstantResourceId")
    public final void handleTabClick(View tabView) {
        // Switches on the clicked view's id, and an id that matches none of the five cases leaves
        // every button as it was. Each case selects exactly one button and unselects the other
        // four, so after any matching click exactly one tab looks selected.
        switch (tabView.getId()) {
            case R.id.tab_accounts:
                setSelectedTabStyle((ConstraintLayout) binding.primaryButton.body,
                        (TextView) binding.primaryButton.label,
                        (ImageView) binding.primaryButton.icon);

                // The final argument chooses the icon tint: true removes the color filter so the
                // icon shows its own drawable colors, while false reapplies
                // text_secondary_on_accent. On tab_accounts, for example, only secondary is
                // cleared and quaternary, quinary and tertiary stay tinted.
                setUnselectedTabStyle((ConstraintLayout) binding.secondaryButton.body,
                        (TextView) binding.secondaryButton.label,
                        (ImageView) binding.secondaryButton.icon, true);

                setUnselectedTabStyle((ConstraintLayout) binding.quaternaryButton.body,
                        (TextView) binding.quaternaryButton.label,
                        (ImageView) binding.quaternaryButton.icon, false);

                setUnselectedTabStyle((ConstraintLayout) binding.quinaryButton.body,
                        (TextView) binding.quinaryButton.label,
                        (ImageView) binding.quinaryButton.icon, false);

                setUnselectedTabStyle((ConstraintLayout) binding.tertiaryButton.body,
                        (TextView) binding.tertiaryButton.label,
                        (ImageView) binding.tertiaryButton.icon, false);
                break;

            case R.id.tab_services:
                // On tab_services all four unselected buttons pass false, so every unselected icon
                // gets the text_secondary_on_accent tint.
                setUnselectedTabStyle((ConstraintLayout) binding.primaryButton.body,
                        (TextView) binding.primaryButton.label,
                        (ImageView) binding.primaryButton.icon, false);

                setSelectedTabStyle((ConstraintLayout) binding.secondaryButton.body,
                        (TextView) binding.secondaryButton.label,
                        (ImageView) binding.secondaryButton.icon);

                setUnselectedTabStyle((ConstraintLayout) binding.quaternaryButton.body,
                        (TextView) binding.quaternaryButton.label,
                        (ImageView) binding.quaternaryButton.icon, false);

                setUnselectedTabStyle((ConstraintLayout) binding.quinaryButton.body,
                        (TextView) binding.quinaryButton.label,
                        (ImageView) binding.quinaryButton.icon, false);

                setUnselectedTabStyle((ConstraintLayout) binding.tertiaryButton.body,
                        (TextView) binding.tertiaryButton.label,
                        (ImageView) binding.tertiaryButton.icon, false);
                break;

            case R.id.tab_teammates:
                setUnselectedTabStyle((ConstraintLayout) binding.primaryButton.body,
                        (TextView) binding.primaryButton.label,
                        (ImageView) binding.primaryButton.icon, false);

                setUnselectedTabStyle((ConstraintLayout) binding.secondaryButton.body,
                        (TextView) binding.secondaryButton.label,
                        (ImageView) binding.secondaryButton.icon, true);

                setSelectedTabStyle((ConstraintLayout) binding.quaternaryButton.body,
                        (TextView) binding.quaternaryButton.label,
                        (ImageView) binding.quaternaryButton.icon);

                setUnselectedTabStyle((ConstraintLayout) binding.quinaryButton.body,
                        (TextView) binding.quinaryButton.label,
                        (ImageView) binding.quinaryButton.icon, false);

                // On tab_teammates both secondary and tertiary have their tint cleared, while
                // primary and quinary keep the secondary tint.
                setUnselectedTabStyle((ConstraintLayout) binding.tertiaryButton.body,
                        (TextView) binding.tertiaryButton.label,
                        (ImageView) binding.tertiaryButton.icon, true);
                break;

            case R.id.tab_wallet:
                setUnselectedTabStyle((ConstraintLayout) binding.primaryButton.body,
                        (TextView) binding.primaryButton.label,
                        (ImageView) binding.primaryButton.icon, false);

                setUnselectedTabStyle((ConstraintLayout) binding.secondaryButton.body,
                        (TextView) binding.secondaryButton.label,
                        (ImageView) binding.secondaryButton.icon, true);

                // On tab_wallet three of the four unselected buttons pass true, so primary is the
                // only unselected icon still tinted.
                setUnselectedTabStyle((ConstraintLayout) binding.quaternaryButton.body,
                        (TextView) binding.quaternaryButton.label,
                        (ImageView) binding.quaternaryButton.icon, true);

                setSelectedTabStyle((ConstraintLayout) binding.quinaryButton.body,
                        (TextView) binding.quinaryButton.label,
                        (ImageView) binding.quinaryButton.icon);

                setUnselectedTabStyle((ConstraintLayout) binding.tertiaryButton.body,
                        (TextView) binding.tertiaryButton.label,
                        (ImageView) binding.tertiaryButton.icon, true);
                break;

            case R.id.tab_settings:
                setUnselectedTabStyle((ConstraintLayout) binding.primaryButton.body,
                        (TextView) binding.primaryButton.label,
                        (ImageView) binding.primaryButton.icon, false);

                setUnselectedTabStyle((ConstraintLayout) binding.secondaryButton.body,
                        (TextView) binding.secondaryButton.label,
                        (ImageView) binding.secondaryButton.icon, true);

                // On tab_settings secondary and quaternary are cleared, while primary and quinary
                // keep the tint.
                setUnselectedTabStyle((ConstraintLayout) binding.quaternaryButton.body,
                        (TextView) binding.quaternaryButton.label,
                        (ImageView) binding.quaternaryButton.icon, true);

                setUnselectedTabStyle((ConstraintLayout) binding.quinaryButton.body,
                        (TextView) binding.quinaryButton.label,
                        (ImageView) binding.quinaryButton.icon, false);

                setSelectedTabStyle((ConstraintLayout) binding.tertiaryButton.body,
                        (TextView) binding.tertiaryButton.label,
                        (ImageView) binding.tertiaryButton.icon);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    public final void showAccountInfo(AccountInfo accountInfo,
                                      AccountDialog listener) {

        // The header listener is attached before the null check, so the header remains clickable
        // even when accountInfo is null and the account sections are hidden.
        binding.headerLayout.setOnClickListener(new ClickDispatcher(1, listener));

        if (accountInfo != null) {
            // Only accountType 1 takes this branch, and every other value, including 0, falls to
            // the else branch with its different layout.
            if (accountInfo.accountType == 1) {
                binding.labelText.setText((String) accountInfo.user.name);
                binding.percentageView.setPercentage(accountInfo.percent);

                // rowLayout appears only for a verified type-1 account; unverified type-1 accounts
                // and every other type have it set to GONE.
                if (accountInfo.verified) {
                    binding.rowLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.rowLayout.setVisibility(View.GONE);
                }

                // tagView and statusLayout are mutually exclusive: type 1 shows the tag and hides
                // the status block, and other types do the reverse.
                binding.tagView.setVisibility(View.VISIBLE);
                binding.statusLayout.setVisibility(View.GONE);
            } else {
                binding.rowLayout.setVisibility(View.GONE);
                // Other account types show displayName as the label but build the profile circle
                // initials from user.name, so the two texts can differ. With displayName "Shop"
                // and a different user.name, for example, the label reads "Shop" while the circle
                // takes its initials from user.name.
                binding.labelText.setText(accountInfo.displayName);
                binding.percentageView.setPercentage(accountInfo.percent);
                binding.profileCircle.setInitials((String) accountInfo.user.name);
                binding.tagView.setVisibility(View.GONE);
                binding.statusLayout.setVisibility(View.VISIBLE);
            }

            binding.container.setVisibility(View.VISIBLE);
            binding.actionsLayout.setVisibility(View.VISIBLE);
            binding.labelText.setVisibility(View.VISIBLE);
        } else {
            // With no account, container is GONE and gives up its space, whereas actionsLayout and
            // labelText below are only INVISIBLE, so they keep their size and the rest of the
            // layout does not shift.
            binding.container.setVisibility(View.GONE);
            binding.actionsLayout.setVisibility(View.INVISIBLE);
            binding.labelText.setVisibility(View.INVISIBLE);
        }
    }

    public final void showTitle(String title, AccountDialog listener) {
        // Forces actionsLayout visible, which undoes the INVISIBLE state that
        // showAccountInfo(null) leaves behind.
        binding.actionsLayout.setVisibility(View.VISIBLE);
        binding.valueText.setText(title);
        // This replaces the ActionClickListener that onViewCreated put on detailsLayout, because a
        // view keeps only its most recent click listener.
        binding.detailsLayout.setOnClickListener(new ClickRouter(3, listener));
    }

    @SuppressLint("NonConstantResourceId")
    public final void updateHeaderVisibility(ConstraintLayout id) {
        // Each matched id leaves exactly one of footerLayout, container and badgeLayout visible
        // and hides the other two; an unknown id changes nothing. showAccountInfo also toggles
        // container, so whichever of the two methods runs last decides its visibility.
        switch (id.getId()) {
            case R.id.account_info_lay:
                binding.footerLayout.setVisibility(View.GONE);
                binding.container.setVisibility(View.VISIBLE);
                binding.badgeLayout.setVisibility(View.GONE);
                break;

            case R.id.page_title_lay:
                binding.footerLayout.setVisibility(View.VISIBLE);
                binding.container.setVisibility(View.GONE);
                binding.badgeLayout.setVisibility(View.GONE);
                break;

            case R.id.path_lay:
                binding.footerLayout.setVisibility(View.GONE);
                binding.container.setVisibility(View.GONE);
                binding.badgeLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself,
        // and attaching it here as well would add it to the parent twice.
        View view = inflater.inflate(R.layout.fragment_user_account, container, false);
        // i holds the id of the view being looked up, so a missing one can be reported
        int i = R.id.account_info_lay;
        // Each step in the nested chain below first records the id it is about to look up in i, so
        // when a lookup returns null, i already names the missing view for the exception at the
        // end.
        ConstraintLayout accountInfoLay = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.account_info_lay);
        if (accountInfoLay != null) {
            i = R.id.connected_account_profile_circle;
            BravitiaProfileCircle connectedAccountProfileCircle = (BravitiaProfileCircle) ViewFinder.findChildViewById(view, R.id.connected_account_profile_circle);
            if (connectedAccountProfileCircle != null) {
                i = R.id.connected_account_tag;
                BravitiaTag connectedAccountTag = (BravitiaTag) ViewFinder.findChildViewById(view, R.id.connected_account_tag);
                if (connectedAccountTag != null) {
                    i = R.id.connection_line;
                    View connectionLine = ViewFinder.findChildViewById(view, R.id.connection_line);
                    if (connectionLine != null) {
                        i = R.id.ic_arrow_back;
                        ConstraintLayout icArrowBack = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.ic_arrow_back);
                        if (icArrowBack != null) {
                            i = R.id.ic_arrow_back_2;
                            ConstraintLayout icArrowBack2 = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.ic_arrow_back_2);
                            if (icArrowBack2 != null) {
                                i = R.id.icons_lay;
                                LinearLayout iconsLay = (LinearLayout) ViewFinder.findChildViewById(view, R.id.icons_lay);
                                if (iconsLay != null) {
                                    i = R.id.legal_account_tag;
                                    ConstraintLayout legalAccountTag = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.legal_account_tag);
                                    if (legalAccountTag != null) {
                                        i = R.id.page_title;
                                        TextView pageTitle = (TextView) ViewFinder.findChildViewById(view, R.id.page_title);
                                        if (pageTitle != null) {
                                            i = R.id.page_title_lay;
                                            ConstraintLayout pageTitleLay = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.page_title_lay);
                                            if (pageTitleLay != null) {
                                                i = R.id.path_lay;
                                                ConstraintLayout pathLay = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.path_lay);
                                                if (pathLay != null) {
                                                    i = R.id.percentage;
                                                    BravitiaPercentage percentage = (BravitiaPercentage) ViewFinder.findChildViewById(view, R.id.percentage);
                                                    if (percentage != null) {
                                                        i = R.id.real_account_tag;
                                                        BravitiaTag realAccountTag = (BravitiaTag) ViewFinder.findChildViewById(view, R.id.real_account_tag);
                                                        if (realAccountTag != null) {
                                                            i = R.id.tab_accounts;
                                                            View tabAccounts = ViewFinder.findChildViewById(view, R.id.tab_accounts);
                                                            if (tabAccounts != null) {
                                                                // ButtonView.bind wraps the tab's included layout so
                                                                // that its body, label and icon can be reached later
                                                                // through the binding.
                                                                ButtonView tabAccounts1 = ButtonView.bind(tabAccounts);
                                                                i = R.id.tab_services;
                                                                View tabServices = ViewFinder.findChildViewById(view, R.id.tab_services);
                                                                if (tabServices != null) {
                                                                    ButtonView tabServices1 = ButtonView.bind(tabServices);
                                                                    i = R.id.tab_settings;
                                                                    View tabSettings = ViewFinder.findChildViewById(view, R.id.tab_settings);
                                                                    if (tabSettings != null) {
                                                                        ButtonView tabSettings1 = ButtonView.bind(tabSettings);
                                                                        i = R.id.tab_teammates;
                                                                        View tabTeammates = ViewFinder.findChildViewById(view, R.id.tab_teammates);
                                                                        if (tabTeammates != null) {
                                                                            ButtonView tabTeammates1 = ButtonView.bind(tabTeammates);
                                                                            i = R.id.tab_wallet;
                                                                            View tabWallet = ViewFinder.findChildViewById(view, R.id.tab_wallet);
                                                                            if (tabWallet != null) {
                                                                                ButtonView tabWallet1 = ButtonView.bind(tabWallet);
                                                                                i = R.id.tabs;
                                                                                HorizontalScrollView tabs = (HorizontalScrollView) ViewFinder.findChildViewById(view, R.id.tabs);
                                                                                if (tabs != null) {
                                                                                    i = R.id.toolbar;
                                                                                    ConstraintLayout toolbar = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.toolbar);
                                                                                    if (toolbar != null) {
                                                                                        i = R.id.txt_path;
                                                                                        TextView txtPath = (TextView) ViewFinder.findChildViewById(view, R.id.txt_path);
                                                                                        if (txtPath != null) {
                                                                                            i = R.id.txt_username;
                                                                                            TextView txtUsername = (TextView) ViewFinder.findChildViewById(view, R.id.txt_username);
                                                                                            if (txtUsername != null) {
                                                                                                i = R.id.verification_lay;
                                                                                                LinearLayout verificationLay = (LinearLayout) ViewFinder.findChildViewById(view, R.id.verification_lay);
                                                                                                if (verificationLay != null) {
                                                                                                    // The cast requires the inflated layout's root to be
                                                                                                    // a ConstraintLayout, and any other root type throws
                                                                                                    // ClassCastException here.
                                                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                                                    // binding is assigned only on this innermost path,
                                                                                                    // which is reached only after every lookup in the
                                                                                                    // chain has returned a non-null view.
                                                                                                    binding = new ProfileRowBinding(root, accountInfoLay, connectedAccountProfileCircle, icArrowBack, icArrowBack2, iconsLay, legalAccountTag, pageTitle, pageTitleLay, pathLay, percentage, realAccountTag, tabAccounts1, tabServices1, tabSettings1, tabTeammates1, tabWallet1, tabs, txtPath, txtUsername, verificationLay);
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
        // Reached only when some lookup returned null, with i holding that view's id;
        // getResourceName turns it into a "package:type/entry" string. If tab_wallet were absent,
        // for example, the message would end with that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The NavHostFragment is searched in the child fragment manager because its container sits
        // inside this fragment's own layout, not the activity's.
        NavController navController = ((NavHostFragment) getChildFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main_2)).getNavController();
        if (navController == null) {
            throw new IllegalStateException("NavController is not available before onCreate()");
        }
        // The NavController is stored only after the null check passes, so the field is never
        // assigned null on this path.
        this.navController = navController;

        ((TextView) binding.primaryButton.label).setText("حساب ها");
        ((TextView) binding.secondaryButton.label).setText("خدمات");
        ((TextView) binding.quaternaryButton.label).setText("همکاران");
        ((TextView) binding.quinaryButton.label).setText("کیف پول");
        ((TextView) binding.tertiaryButton.label).setText("تنظیمات");

        ((ImageView) binding.primaryButton.icon).setImageDrawable(ContextCompatHelper.getDrawable(requireContext(), R.drawable.icon_person_filled));
        ((ImageView) binding.secondaryButton.icon).setImageDrawable(ContextCompatHelper.getDrawable(requireContext(), R.drawable.icon_bravitia_logo));
        ((ImageView) binding.quaternaryButton.icon).setImageDrawable(ContextCompatHelper.getDrawable(requireContext(), R.drawable.icon_group_add));
        ((ImageView) binding.quinaryButton.icon).setImageDrawable(ContextCompatHelper.getDrawable(requireContext(), R.drawable.icon_wallet));
        ((ImageView) binding.tertiaryButton.icon).setImageDrawable(ContextCompatHelper.getDrawable(requireContext(), R.drawable.icon_settings));

        ((ImageView) binding.primaryButton.icon).setColorFilter(ContextCompatHelper.getColor(requireContext(), R.color.text_secondary_on_accent));
        ((ImageView) binding.quaternaryButton.icon).setColorFilter(ContextCompatHelper.getColor(requireContext(), R.color.text_secondary_on_accent));
        ((ImageView) binding.tertiaryButton.icon).setColorFilter(ContextCompatHelper.getColor(requireContext(), R.color.text_secondary_on_accent));

        // The primary button's root is passed as if it had been clicked, so the tabs start with
        // that button's styling; this applies only if its id matches one of the case ids in
        // handleTabClick.
        ConstraintLayout defaultTab = (ConstraintLayout) binding.primaryButton.root;
        handleTabClick(defaultTab);

        // postDelayed queues the runnable on the view's message queue to run about 10 ms later,
        // after onViewCreated has returned, instead of running it during view setup.
        binding.scrollView.postDelayed(new ScrollToTopRunnable(this), 10);

        // Created disabled, so it receives no back presses and the system handles them as usual.
        // Once enabled it consumes every back press, but it navigates only while selectedTabId
        // still equals myBravitiaAccountsFragment. Otherwise the press does nothing.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(false) {
            @Override
            public final void handleOnBackPressed() {
                if (selectedTabId == R.id.myBravitiaAccountsFragment) {
                    Navigation.findNavController(requireView()).popBackStack();
                }
            }
        };

        // Registering with the view lifecycle owner removes the callback when the view is
        // destroyed, so recreating the view does not pile up duplicate callbacks.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), onBackPressedCallback);

        ((ConstraintLayout) binding.primaryButton.root).setOnClickListener(new ClickDispatcher(0, this));
        ((ConstraintLayout) binding.secondaryButton.root).setOnClickListener(new ClickRouter(2, this));
        ((ConstraintLayout) binding.quaternaryButton.root)
                .setOnClickListener(new app.adapter.ActionClickListener(29, this));

        ((ConstraintLayout) binding.quinaryButton.root).setOnClickListener(new ViewClickListener(4, this));

        ((ConstraintLayout) binding.tertiaryButton.root)
                .setOnClickListener(new app.ui.common.ActionClickListener(7, this));

        // This listener stays in place only until showTitle puts a different one on detailsLayout.
        binding.detailsLayout.setOnClickListener(new ActionClickListener(1, this));

        // The listener is added to the nested NavController every time the view is created, so it
        // sees destination changes only inside this fragment's host.
        this.navController.addOnDestinationChangedListener(new DestinationChangeListener(1, this));
    }

    /**
     * Gives a tab the unselected look: the bordered background and the secondary text color
     * always, with the icon tint set by clearTint. When clearTint is true the filter is set to
     * null so the icon keeps its drawable colors; when it is false the text_secondary_on_accent
     * tint is applied.
     */
    public final void setUnselectedTabStyle(ConstraintLayout btn, TextView text, ImageView icon, boolean clearTint) {
        btn.setBackgroundResource(R.drawable.bg_secondary99_border_secondary20_1px_radius_8cdp);
        text.setTextColor(getResources().getColor(R.color.text_secondary_on_accent));
        if (clearTint) {
            icon.setColorFilter(null);
        } else {
            icon.setColorFilter(ContextCompatHelper.getColor(requireContext(), R.color.text_secondary_on_accent));
        }
    }

    public final void hideProgress() {
        // GONE removes the scroll view and everything inside it from the layout, and no method in
        // this class sets it back to visible.
        binding.scrollView.setVisibility(View.GONE);
    }

}
