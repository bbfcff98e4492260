/*
 * Routes LiveData changes, tab setup, map clicks and pull-to-refresh to one of many screens,
 * chosen by the type code passed with the target. onChanged casts target and value by type, then
 * updates that screen's views, lists and view-model flags. onConfigureTab treats type 6 as
 * JobHomeFragment and any other as ResumesHistoryFragment. onMapClick and onRefresh ignore type
 * and always cast target to MapDialog and AnnouncementsFragment. The only state kept between calls
 * is the ads scroll listener; a type that does not match its target fails with ClassCastException
 * at the cast.
 */
package app.api;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.my_commodities.MyBravitiaCommoditiesFragment;
import ir.ralteria.tamukandroidclient.ui.job.add_edit_advertise.AddEditEmploymentAdFragment;
import ir.ralteria.tamukandroidclient.ui.job.add_edit_advertise.AddEditJobAdFragment;
import ir.ralteria.tamukandroidclient.ui.job.home.JobHomeFragment;
import ir.ralteria.tamukandroidclient.ui.job.home.search_filters.SearchFiltersFragment;
import ir.ralteria.tamukandroidclient.ui.job.resume_history.ResumesHistoryFragment;
import ir.ralteria.tamukandroidclient.ui.job.show_advertise_details.EmploymentAdvertiseDetailFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.common_pages.map_dialog.MapDialog;
import ir.ralteria.tamukandroidclient.ui.super_app.landing_page.home.SuperAppHomeFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.all_accounts.MyBravitiaAccountsFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.settings.MyBravitiaSettingsFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.teammates.all_teammates.MyBravitiaTeammatesFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.wallet.transactions.TransactionsFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.wallet.wallet_balances.WalletFragment;

import java.util.ArrayList;

import org.neshan.mapsdk.MapView;

import app.jobad.request.ResumeProfile;
import ad.editor.EmploymentAdResultListener;
import dialogs.PaymentGatewayDialog;
import app.cache2.DialogUtils;
import app.cache2.SnackbarHelper;
import app.cache2.ViewUtils;
import adapters.FilterAdapter;
import app.velleren.VelleRenCallback;
import app.velleren.VelleRenFragment;
import app.velleren.AdsScrollListener;
import resume.address.LegalResumeAddressFragment;
import models.LegalResumeAddress;
import model.ContactInfo;
import obnelix.ObneLixUsFragment;
import app.resume.WorkExperienceFragment;
import app.resume.aboutme.ResumeAboutMeFragment;
import app.resume.editor.PersonalInformationFragment;
import app.home.model.ImageInfo;
import app.skills.SkillsFragment;
import sylafen.SylaFenDetailFragment;
import app.resume.ui.AccountResumeFragment;
import app.resume.ui.RealResumeFragment;
import app.storage.WpPost;
import accounts.ui.WpPostAdapter;
import wp.posts.SuperAppHomeActionListener;
import app.bravitia.announcements.AnnouncementsFragment;
import geo.GeoPoint;
import app.jobad.shared.MyAdsFragment;
import ui.binding.TagsSectionBinding;
import ui.binding.EditInfoBinding2;

/**
 * The type given at construction fixes which branch every later callback of this instance takes.
 */
public final class UiEventHandler implements SwipeRefreshLayout.OnRefreshListener, Observer,
        TabLayoutMediator.TabConfigurationStrategy, MapView.OnMapClickListener {
    // Selects which screen the target is and how each callback updates it
    public final int type;
    /**
     * Screen or dialog the callbacks act on; every branch casts it to the class its type expects.
     */
    public final Object target;
    // Scroll listener last added to the ads list (type 8), removed before a rebuild adds another
    private RecyclerView.OnScrollListener adsScrollListener;

    public UiEventHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * The class of value depends on type (message String, list, Boolean or a model object); a type
     * without its own case, such as 27, falls to the WalletFragment default branch.
     */
    @Override
    public final void onChanged(Object value) {
        switch (type) {

            case 2:
                MyBravitiaCommoditiesFragment fragment1 = (MyBravitiaCommoditiesFragment) target;
                String message0 = (String) value;
                // First-page error: the error screen replaces the content only while showError
                // is false (the view model clears it with each first-page error).
                if (!fragment1.viewModel.showError) {
                    // This branch leaves showError unchanged, so each repeated message redraws the
                    // error screen over the hidden content and list.
                    fragment1.binding.errorScreen.setErrorMessage(message0);
                    fragment1.binding.contentLayout.setVisibility(View.GONE);
                    fragment1.binding.recyclerView.setVisibility(View.GONE);
                    fragment1.binding.errorScreen.setVisibility(View.VISIBLE);
                    fragment1.binding.errorScrollView.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                AddEditEmploymentAdFragment fragment2 = (AddEditEmploymentAdFragment) target;
                ResumeProfile profile = (ResumeProfile) value;
                // The shared view model is marked for refresh and the ad id from the result is
                // kept before choosing the next step.
                fragment2.sharedViewModel.needsRefresh = true;
                fragment2.adId = profile.advertiseId;
                // A visible ad is published by simulating a tap on the publish button; otherwise
                // the payment dialog opens for the same ad id with an EmploymentAdResultListener
                // for this fragment.
                if (profile.isVisible) {
                    fragment2.binding.publishButton.performClick();
                } else {
                    PaymentGatewayDialog dialog = new PaymentGatewayDialog(fragment2.requireContext(), fragment2.adId, new EmploymentAdResultListener(fragment2));
                    // A hiring ad is priced as one (the dialog's default is the job seeker's price).
                    dialog.priceKind = 3;
                    DialogUtils.showTransparentDialog(dialog);
                }
                break;
            case 4:
                AddEditJobAdFragment fragment3 = (AddEditJobAdFragment) target;
                String message = (String) value;
                // The flag is set before the message is shown, so later messages are dropped until
                // hasDialogError is reset.
                if (!fragment3.viewModel.hasDialogError) {
                    fragment3.viewModel.hasDialogError = true;
                    fragment3.showMessage(message);
                }
                break;
            case 5:
                MyAdsFragment fragment4 = (MyAdsFragment) target;
                message = (String) value;
                // The first-page error is shown only while firstPageOk is false (the view model
                // clears it with each first-page error); this branch does not set it.
                if (!fragment4.viewModel.firstPageOk) {
                    fragment4.binding.errorScreen.setErrorMessage(message);
                    // List and empty text are both hidden so the error screen is the only content
                    // shown.
                    fragment4.binding.recyclerView.setVisibility(View.GONE);
                    fragment4.binding.emptyText.setVisibility(View.GONE);
                    fragment4.binding.errorScreen.setVisibility(View.VISIBLE);
                }
                break;
            case 7:
            SearchFiltersFragment fragment6 = (SearchFiltersFragment) target;
            ArrayList list = (ArrayList) value;
            // The tags adapter is refreshed on every delivery; the selected-filters title and list
            // show only when the list has items, e.g. an empty list hides both.
            fragment6.tagsAdapter.notifyDataSetChanged();
            fragment6.binding.selectedFiltersTitle.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
            fragment6.binding.selectedFiltersList.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
            break;
            case 8:
            VelleRenFragment fragment8 = (VelleRenFragment) target;
            ArrayList<ResumeProfile> allAds = (ArrayList<ResumeProfile>) value;
            // The fragment's own items list is refilled in place because the FilterAdapter built
            // below holds that same list, so notifying the existing adapter shows the new rows.
            fragment8.items.clear();
            fragment8.items.addAll(allAds);
            // An empty result shows the empty text, otherwise the list; the error screen is hidden
            // either way.
            if (fragment8.items.isEmpty()) {
                fragment8.binding.recyclerView.setVisibility(View.GONE);
                fragment8.binding.emptyText.setVisibility(View.VISIBLE);
                fragment8.binding.errorScreen.setVisibility(View.GONE);
            } else {
                fragment8.binding.recyclerView.setVisibility(View.VISIBLE);
                fragment8.binding.emptyText.setVisibility(View.GONE);
                fragment8.binding.errorScreen.setVisibility(View.GONE);
            }
            // Adapter, layout manager and scroll listener are rebuilt when the view model asks for
            // it or no adapter exists yet; otherwise the existing adapter is only notified.
            if (fragment8.velleRenViewModel.needsNewAdapter || fragment8.adapter == null) {
                fragment8.adapter = new FilterAdapter(fragment8.items, new VelleRenCallback(fragment8));
                ((RecyclerView) fragment8.binding.recyclerView).setAdapter(fragment8.adapter);
                // The same manager instance is handed to AdsScrollListener below.
                LinearLayoutManager layoutManager = new LinearLayoutManager(fragment8.requireContext(), LinearLayoutManager.VERTICAL, false);
                ((RecyclerView) fragment8.binding.recyclerView).setLayoutManager(layoutManager);
                ((RecyclerView) fragment8.binding.recyclerView).setHasFixedSize(true);
                ((RecyclerView) fragment8.binding.recyclerView).removeOnScrollListener(adsScrollListener);
                // The old listener was removed just before, so repeated rebuilds leave one
                // AdsScrollListener attached; the field keeps it for the next rebuild.
                adsScrollListener = new AdsScrollListener(fragment8, layoutManager);
                ((RecyclerView) fragment8.binding.recyclerView).addOnScrollListener(adsScrollListener);
                // An empty result keeps needsNewAdapter true so the next delivery rebuilds again;
                // e.g. after 5 ads it becomes false and later deliveries only notify.
                fragment8.velleRenViewModel.needsNewAdapter = fragment8.items.isEmpty();
            } else {
                fragment8.adapter.notifyDataSetChanged();
            }
            // Set on every path, including an empty result.
            fragment8.velleRenViewModel.adsLoaded = true;
            break;
            case 9:
                LegalResumeAddressFragment fragment7 = (LegalResumeAddressFragment) target;
                LegalResumeAddress resumeAddress = (LegalResumeAddress) value;
                int headerId = LegalResumeAddressFragment.DEFAULT_MODE;
                // The address is bound first; while displayMode is true the flag is only reset, so
                // that delivery stays in the current view and later ones call showEditForm.
                fragment7.bindResume(resumeAddress);
                if (fragment7.displayMode) {
                    fragment7.displayMode = false;
                } else {
                    fragment7.showEditForm();
                }
                break;
            case 10:
                ObneLixUsFragment fragment9 = (ObneLixUsFragment) target;
                ContactInfo contactUs = (ContactInfo) value;
                int errorViewId = ObneLixUsFragment.DEFAULT_STATE;
                // Same pattern as case 9: contact info is bound, a delivery with initialized true
                // only clears the flag, and later ones call showDisplayMode.
                fragment9.showContactInfo(contactUs);
                if (fragment9.initialized) {
                    fragment9.initialized = false;
                } else {
                    fragment9.showDisplayMode();
                }
                break;
            case 11:
            WorkExperienceFragment fragment11 = (WorkExperienceFragment) target;
            Boolean isLoading = (Boolean) value;
            int defaultOption = WorkExperienceFragment.DEFAULT_OPTION;
            // Loading hides the form and save button and shows the progress bar; when done the bar
            // becomes INVISIBLE rather than GONE, so it keeps its layout space. A null value
            // throws on unboxing.
            if (isLoading) {
                fragment11.binding.formLayout.setVisibility(View.GONE);
                fragment11.binding.saveButton.setVisibility(View.GONE);
                fragment11.binding.progressBar.setVisibility(View.VISIBLE);
            } else {
                fragment11.binding.formLayout.setVisibility(View.VISIBLE);
                fragment11.binding.saveButton.setVisibility(View.VISIBLE);
                fragment11.binding.progressBar.setVisibility(View.INVISIBLE);
            }
            break;
            case 12:
            ResumeAboutMeFragment fragment12 = (ResumeAboutMeFragment) target;
            message = (String) value;
            // saveSuccess is set before the snackbar, so only the first message shows until the
            // flag is reset; the keyboard is hidden before the error snackbar appears.
            if (!fragment12.viewModel.saveSuccess) {
                fragment12.viewModel.saveSuccess = true;
                ViewUtils.hideKeyboard(fragment12.requireActivity());
                SnackbarHelper.showErrorSnackbar(fragment12.requireContext(), fragment12.binding.getContainerLayout(), message);
            }
            break;
            case 13:
            PersonalInformationFragment fragment13 = (PersonalInformationFragment) target;
            ImageInfo imageInfo = (ImageInfo) value;
            // The name comes from the view model, and only the image comes from the delivered
            // value.
            ((EditInfoBinding2) fragment13.binding.editInfo).profileCircle.bind(fragment13.viewModel.userFullName, imageInfo.description);
            break;
            case 14:
            SkillsFragment fragment14 = (SkillsFragment) target;
            message = (String) value;
            // The error replaces only the tags section, and only while isOnline is false (cleared
            // with each load error).
            if (!fragment14.viewModel.isOnline) {
                ((TagsSectionBinding) fragment14.binding.content).errorScreen.setErrorMessage(message);
                ((TagsSectionBinding) fragment14.binding.content).errorScreen.setVisibility(View.VISIBLE);
                ((TagsSectionBinding) fragment14.binding.content).contentLayout.setVisibility(View.GONE);
            }
            break;
            case 17:
            EmploymentAdvertiseDetailFragment fragment17 = (EmploymentAdvertiseDetailFragment) target;
            Boolean applied = (Boolean) value;
            // The send-resume button gets the same fixed label on every delivery.
            fragment17.binding.sendResumeView.binding.button.setText("برای این آگهی رزومه ارسال کرده اید");
            break;
            case 18:
            SylaFenDetailFragment fragment18 = (SylaFenDetailFragment) target;
            message = (String) value;
            // Guarded like case 12: showError is set first, so consecutive errors produce one
            // snackbar on the root view until it is reset.
            if (!fragment18.viewModel.showError) {
                fragment18.viewModel.showError = true;
                SnackbarHelper.showErrorSnackbar(fragment18.requireContext(), fragment18.binding.rootView, message);
            }
            break;
            case 19:
            AccountResumeFragment fragment19 = (AccountResumeFragment) target;
            message = (String) value;
            // Same guard with isFirstLoad: the flag is set before the snackbar, so only the first
            // error message is shown.
            if (!fragment19.viewModel.isFirstLoad) {
                fragment19.viewModel.isFirstLoad = true;
                SnackbarHelper.showErrorSnackbar(fragment19.requireContext(), fragment19.binding.rootLayout, message);
            }
            break;
            case 20:
            RealResumeFragment fragment20 = (RealResumeFragment) target;
            message = (String) value;
            // While canRetry is false the error screen replaces the content, and swipe refresh is
            // stopped and disabled so no pull gesture can start a refresh over the error.
            if (!fragment20.viewModel.canRetry) {
                fragment20.binding.errorScreen.setErrorMessage(message);
                fragment20.binding.errorScreen.setVisibility(View.VISIBLE);
                fragment20.binding.contentLayout.setVisibility(View.GONE);
                fragment20.binding.swipeRefresh.setRefreshing(false);
                fragment20.binding.swipeRefresh.setEnabled(false);
            }
            break;
            case 22:
            SuperAppHomeFragment fragment22 = (SuperAppHomeFragment) target;
            ArrayList<WpPost> posts = (ArrayList<WpPost>) value;
            // Posts are refilled in place because WpPostAdapter is built on this same list;
            // adapter and layout manager are created only on the first delivery, later ones just
            // notify.
            fragment22.posts.clear();
            fragment22.posts.addAll(posts);
            if (fragment22.postsAdapter == null) {
                fragment22.postsAdapter = new WpPostAdapter(fragment22.posts, new SuperAppHomeActionListener(fragment22));
                fragment22.binding.postsList.setAdapter(fragment22.postsAdapter);
                LinearLayoutManager layoutManager = new LinearLayoutManager(fragment22.requireContext(), RecyclerView.VERTICAL, false);
                fragment22.binding.postsList.setLayoutManager(layoutManager);
            } else {
                fragment22.postsAdapter.notifyDataSetChanged();
            }
            break;
            case 23:
            MyBravitiaAccountsFragment fragment23 = (MyBravitiaAccountsFragment) target;
            ArrayList accounts = (ArrayList) value;
            int initialState = MyBravitiaAccountsFragment.INITIAL_STATE;
            // Titles are emptied and their adapter notified, then accountItems is replaced in
            // place; e.g. 3 delivered accounts leave exactly those 3 items and no titles.
            fragment23.titles.clear();
            fragment23.textAdapter.notifyDataSetChanged();
            fragment23.accountItems.clear();
            fragment23.accountItems.addAll(accounts);
            fragment23.accountsAdapter.notifyDataSetChanged();
            break;
            case 24:
                MyBravitiaSettingsFragment fragment24 = (MyBravitiaSettingsFragment) target;
                message = (String) value;
                if (!fragment24.viewModel.hasContent) {
                    // Unlike case 20, swipe refresh stays enabled with its spinner stopped, so the
                    // user can pull again from the error screen.
                    fragment24.binding.swipeRefresh.setEnabled(true);
                    fragment24.binding.swipeRefresh.setRefreshing(false);
                    fragment24.binding.contentLayout.setVisibility(View.GONE);
                    fragment24.binding.errorScreen.setVisibility(View.VISIBLE);
                    fragment24.binding.errorScreen.setErrorMessage(message);
                }
                break;
            case 25:
                MyBravitiaTeammatesFragment fragment25 = (MyBravitiaTeammatesFragment) target;
                message = (String) value;
                // The error screen replaces content only while isRefreshEnabled is false; the flag
                // is not changed here, so each repeated message redraws it.
                if (!fragment25.viewModel.isRefreshEnabled) {
                    fragment25.binding.errorScreen.setErrorMessage(message);
                    fragment25.binding.contentLayout.setVisibility(View.GONE);
                    fragment25.binding.errorScreen.setVisibility(View.VISIBLE);
                }
                break;
            case 26:
                TransactionsFragment fragment26 = (TransactionsFragment) target;
                Boolean isLoading26 = (Boolean) value;
                // The refresh spinner follows the delivered Boolean; a null value throws on
                // unboxing.
                fragment26.binding.swipeRefresh.setRefreshing(isLoading26);
                break;
            default:
                WalletFragment fragment27 = (WalletFragment) target;
                message = (String) value;
                // With no content yet, all three lists are cleared and the message becomes the
                // only label, e.g. message X leaves labels as [X] with headers and cards empty;
                // each adapter is then notified.
                if (!fragment27.viewModel.hasContent) {
                    fragment27.headers.clear();
                    fragment27.labels.clear();
                    fragment27.cards.clear();
                    fragment27.labels.add(message);
                    fragment27.balancesAdapter.notifyDataSetChanged();
                    fragment27.labelAdapter.notifyDataSetChanged();
                    fragment27.headerAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Both branches use the same fallback and differ only in which fragment supplies
        // tabTitles.
        switch (type) {
            case 6:
                JobHomeFragment fragment = (JobHomeFragment) target;
                // A position past the end of tabTitles falls back to the first title, e.g. with 3
                // titles, position 3 gets title 0.
                tab.setText(fragment.tabTitles.get(position >= fragment.tabTitles.size() ? 0 : position));
                break;
            default:
                ResumesHistoryFragment fragment13 = (ResumesHistoryFragment) target;
                tab.setText(fragment13.tabTitles.get(position >= fragment13.tabTitles.size() ? 0 : position));
                break;
        }
    }

    @Override
    public final void onMapClick(GeoPoint location) {
        MapDialog mapDialog = (MapDialog) target;
        // The clicked point is stored as initialLocation before the pin is drawn, so the dialog
        // keeps the last clicked point.
        mapDialog.initialLocation = location;
        mapDialog.showPinMarker(location);
    }

    @Override
    public final void onRefresh() {
        AnnouncementsFragment fragment = (AnnouncementsFragment) target;
        // Both flags are set to true before loadAnnouncements, so the load that follows runs with
        // them reset whatever earlier paging left.
        fragment.isFirstLoad = true;
        fragment.canLoadMore = true;
        fragment.loadAnnouncements();
    }
}
