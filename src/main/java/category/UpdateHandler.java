/*
 * Routes LiveData updates, swipe-to-refresh gestures and error-screen retries to one of many
 * screens, using an integer kind to decide what the stored owner object is and how to apply the
 * event to it. Each callback switches on kind and casts owner to the screen type that branch
 * expects, so a handler only works through the callback whose switch lists its kind. Most
 * onChanged branches either bind a list into a RecyclerView, toggle a submit button against a
 * progress bar from a Boolean, or show a String error on a full-screen error view. List branches
 * refill the fragment's own list in place, then build or notify the adapter. Paging flags on the
 * owning view model decide whether the recycler is rebuilt.
 */
package category;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bravitia.R;

import com.google.android.flexbox.FlexboxLayoutManager;

import constants.ConstantsHelper;

import network.NetworkUtils;

import app.util.Utils;

import geo.GeoPoint;

import app.home.model.CategoryItem;

import jobs.ExperienceLevel;

import app.post.model.PostEditState;

import app.model4.AccountInfo;

import app.jobad.request.ResumeProfile;

import legal.LegalInfo;

import app.resume.ui.AccountResumeFragment;
import app.resume.ui.RealResumeFragment;
import app.resume.ui.ResumeViewModel;

import app.callback2.ErrorRetryListener;

import app.adapter.ActionClickListener;
import app.adapter.ActionClickListener4;
import app.adapter.ClickActionListener;
import app.adapter.FeedAdapter;
import app.adapter.GridSpacingItemDecoration;
import app.adapter.NavigationClickListener;
import app.adapter.SearchCategoriesAdapter;
import app.adapter.ServiceRegistrar;

import adapters.EducationAdapter;
import adapters.FilterAdapter;
import adapters.SentResumeAdapter;
import adapters.SharpTagAdapter;
import adapters.SkillAdapter;

import app.ui.profile.Step1ActionsListener;

import app.api.UiEventHandler;

import app.cache2.AppUtils;
import app.cache2.SnackbarHelper;

import app.jobad.shared.MyAdsFragment;

import app.belraro.InfiniteScrollListener;
import app.belraro.BelraRoFragment;
import app.belraro.BelraRoNavigator;

import app.resume.aboutme.ResumeAboutMeFragment;

import app.resume.editor.PersonalInformationFragment;

import app.skills.SkillsFragment;

import app.velleren.VelleRenFragment;
import app.velleren.VelleRenViewModel;

import app.ui.commodities.CommodityScrollListener;

import app.employment.receivedresumes.ReceivedResumeClickListener;
import app.employment.receivedresumes.ReceivedResumesFragment;
import app.employment.receivedresumes.ReceivedResumesScrollListener;

import app.viewmodel.ResumeStatusViewModel;

import jobsearch.SearchFragment;

import resume.LegalResumeBusinessInfoFragment;
import resume.address.LegalResumeAddressFragment;
import resume.jobdemands.RealResumeJobDemandsFragment;

import obnelix.ObneLixUsFragment;

import teldaza.CardNavigator;
import teldaza.PaginationScrollListener;
import teldaza.TeldaZaFragment;

import ui.binding.CommodityItemBinding3;
import ui.binding.ContactFieldsBinding;
import ui.binding.EditInfoBinding2;
import ui.binding.JobFormBinding;
import ui.binding.TagsSectionBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.TimeZone;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.layout_managers.RtlGridLayoutManager;
import ir.ralteria.tamukandroidclient.gui.other.BravitiaFormsHeader;
import ir.ralteria.tamukandroidclient.gui.tags.BravitiaTag;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.about_us.MyBravitiaAboutUsFragment;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.dashboard.MyBravitiaDashboardFragment;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.edit_my_profile.EditProfileActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.my_commodities.MyBravitiaCommoditiesFragment;
import ir.ralteria.tamukandroidclient.ui.biz.profile.other_profile.OtherProfileActivity;
import ir.ralteria.tamukandroidclient.ui.job.add_edit_advertise.AddEditEmploymentAdFragment;
import ir.ralteria.tamukandroidclient.ui.job.add_edit_advertise.AddEditJobAdFragment;
import ir.ralteria.tamukandroidclient.ui.job.resume_history.resumes_received_each_advertise.ResumesReceivedEachAdFragment;
import ir.ralteria.tamukandroidclient.ui.job.resume_history.show_received_resume_detail.ShowReceivedResumeDetailFragment;
import ir.ralteria.tamukandroidclient.ui.job.show_advertise_details.EmploymentAdvertiseDetailFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.splash.SuperAppSplashActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.all_accounts.MyBravitiaAccountsFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep1Fragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep3Fragment;

/**
 * Shared observer, refresh and retry callback; {@code kind} selects which screen
 * {@code owner} is and how the incoming event is applied to it.
 */
public final class UpdateHandler implements Observer, SwipeRefreshLayout.OnRefreshListener, ErrorRetryListener {
    /**
     * Selects the branch in every callback and so fixes the runtime type owner must have. The same
     * number means different owners in different callbacks: 3 is an EditProfileActivity in
     * onRetry, but in onChanged it falls to the default branch and is cast to
     * AddEditLegalAccountStep3Fragment.
     */
    public final int kind;
    /**
     * The screen the event is applied to, held as Object and cast per branch. A type that does not
     * match kind fails with ClassCastException when the callback runs, not when the handler is
     * built.
     */
    public final Object owner;


    /**
     * Fills the resume overview screen of a RealResumeFragment from a PostEditState, for kind 25.
     * Each optional field or section follows one rule: hidden when its value is empty, otherwise
     * shown and filled. Because visibility is set in both directions on every call, a later
     * delivery with fewer values correctly hides views that an earlier delivery showed.
     */
    private final void bindProfileState(Object value) {
        RealResumeFragment resumeFragment = (RealResumeFragment) this.owner;
        PostEditState resumeState = (PostEditState) value;
        int defaultTab = RealResumeFragment.DEFAULT_TAB;
        // Read once and reused by every contact-related check below. While offline, the name,
        // phone, email, mobile, website and about fields are hidden whatever the state holds.
        boolean isOffline = Utils.isOffline(resumeFragment.requireContext());
        // The loading placeholder is replaced by content on every delivery. This method has no
        // separate path for a state that is still loading.
        resumeFragment.binding.loadingView.setVisibility(View.GONE);
        resumeFragment.binding.contentView.setVisibility(View.VISIBLE);
        // The avatar receives the display name together with the photo's value string, so the
        // image and the name fallback are both rebound on each update.
        resumeFragment.binding.personalInfo.avatar.bind(resumeState.header.name, resumeState.contact.photo.value);
        // Offline, the name fields are hidden but not cleared, so they keep any earlier value
        // until a later online delivery overwrites it.
        if (isOffline) {
            resumeFragment.binding.personalInfo.firstNameField.setVisibility(View.GONE);
            resumeFragment.binding.personalInfo.lastNameField.setVisibility(View.GONE);
        } else {
            resumeFragment.binding.personalInfo.firstNameField.setVisibility(View.VISIBLE);
            resumeFragment.binding.personalInfo.lastNameField.setVisibility(View.VISIBLE);
            resumeFragment.binding.personalInfo.firstNameField.setValue(resumeState.header.firstName);
            resumeFragment.binding.personalInfo.lastNameField.setValue(resumeState.header.lastName);
        }
        // Birth date, gender and marital status are always written, even when empty, because these
        // fields have no hide-on-empty rule.
        resumeFragment.binding.personalInfo.birthDateField.setValue(resumeState.contact.birthDate);
        resumeFragment.binding.personalInfo.genderField.setValue(resumeState.contact.gender.value);
        resumeFragment.binding.personalInfo.maritalStatusField.setValue(resumeState.contact.maritalStatus.value);
        // Military service status only applies to men.
        if (resumeState.contact.gender.key.equals("male")) {
            resumeFragment.binding.personalInfo.militaryStatusField.setVisibility(View.VISIBLE);
            // The visibility test uses the gender's key, but the field shows militaryStatus.value,
            // the display text of the key/value pair.
            resumeFragment.binding.personalInfo.militaryStatusField.setValue(resumeState.contact.militaryStatus.value);
        } else {
            resumeFragment.binding.personalInfo.militaryStatusField.setVisibility(View.GONE);
        }
        // Cities get no empty check. An empty list leaves the field visible with no chips, unlike
        // the languages and interests fields below.
        resumeFragment.binding.personalInfo.cityField.setChips(resumeState.contact.cities);
        if (resumeState.contact.languages.isEmpty()) {
            resumeFragment.binding.personalInfo.languageField.setVisibility(View.GONE);
        } else {
            resumeFragment.binding.personalInfo.languageField.setVisibility(View.VISIBLE);
            resumeFragment.binding.personalInfo.languageField.setChips(resumeState.contact.languages);
        }
        if (resumeState.contact.interests.isEmpty()) {
            resumeFragment.binding.personalInfo.interestField.setVisibility(View.GONE);
        } else {
            resumeFragment.binding.personalInfo.interestField.setVisibility(View.VISIBLE);
            resumeFragment.binding.personalInfo.interestField.setChips(resumeState.contact.interests);
        }
        if (resumeState.contact.address.isEmpty()) {
            resumeFragment.binding.personalInfo.addressField.setVisibility(View.GONE);
        } else {
            resumeFragment.binding.personalInfo.addressField.setVisibility(View.VISIBLE);
            resumeFragment.binding.personalInfo.addressField.setValue(resumeState.contact.address);
        }
        // The phone field needs the device to be online and a non-empty phone value. Either
        // condition alone hides it. For example, an online device with phone "" hides the field.
        if (isOffline || resumeState.contact.phone.isEmpty()) {
            resumeFragment.binding.personalInfo.phoneField.setVisibility(View.GONE);
        } else {
            resumeFragment.binding.personalInfo.phoneField.setVisibility(View.VISIBLE);
            resumeFragment.binding.personalInfo.phoneField.setValue(resumeState.contact.phone);
        }
        if (isOffline || resumeState.contact.email.isEmpty()) {
            resumeFragment.binding.personalInfo.emailField.setVisibility(View.GONE);
        } else {
            resumeFragment.binding.personalInfo.emailField.setVisibility(View.VISIBLE);
            resumeFragment.binding.personalInfo.emailField.setValue(resumeState.contact.email);
        }
        if (isOffline || resumeState.contact.mobile.isEmpty()) {
            resumeFragment.binding.personalInfo.mobileField.setVisibility(View.GONE);
        } else {
            resumeFragment.binding.personalInfo.mobileField.setVisibility(View.VISIBLE);
            resumeFragment.binding.personalInfo.mobileField.setValue(resumeState.contact.mobile);
        }
        if (isOffline || resumeState.contact.website.isEmpty()) {
            resumeFragment.binding.personalInfo.websiteField.setVisibility(View.GONE);
        } else {
            resumeFragment.binding.personalInfo.websiteField.setVisibility(View.VISIBLE);
            resumeFragment.binding.personalInfo.websiteField.setValue(resumeState.contact.website);
        }
        // The about section is tied to network state as well as content, so offline it stays
        // hidden even when text is present.
        if (isOffline || resumeState.text.isEmpty()) {
            resumeFragment.binding.aboutSection.setVisibility(View.GONE);
        } else {
            resumeFragment.binding.aboutSection.setVisibility(View.VISIBLE);
            ((BravitiaTextField) resumeFragment.binding.aboutCard.aboutField).setValue(resumeState.text);
        }
        // The tag card's own spinner is cleared before the tags are checked, so it never stays
        // visible, even when the whole tag section is hidden.
        resumeFragment.binding.tagsCard.loadingView.setVisibility(View.GONE);
        ArrayList<CategoryItem> tags = resumeState.tags;
        RecyclerView recyclerView = resumeFragment.binding.tagsCard.tagsList;
        View view = resumeFragment.binding.tagsSection;
        // A new FlexboxLayoutManager and SharpTagAdapter are installed on every non-empty
        // delivery, replacing the earlier ones. Tags wrap onto lines instead of scrolling in one
        // direction.
        if (!tags.isEmpty()) {
            view.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new FlexboxLayoutManager(resumeFragment.requireContext()));
            recyclerView.setAdapter(new SharpTagAdapter(tags));
        } else {
            view.setVisibility(View.GONE);
        }
        if (resumeState.attachments.isEmpty()) {
            resumeFragment.binding.attachmentsSection.setVisibility(View.GONE);
        } else {
            resumeFragment.binding.attachmentsSection.setVisibility(View.VISIBLE);
            // Attachments are shown by a SkillAdapter in a vertical, non-reversed list. Adapter
            // and layout manager are recreated on each delivery, so nothing here depends on
            // previous list state.
            SkillAdapter adapter = new SkillAdapter(resumeState.attachments);
            resumeFragment.binding.attachmentsList.setAdapter(adapter);
            resumeFragment.requireContext();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(resumeFragment.requireContext(), LinearLayoutManager.VERTICAL, false);
            resumeFragment.binding.attachmentsList.setLayoutManager(linearLayoutManager);
        }
        if (resumeState.images.isEmpty()) {
            resumeFragment.binding.imagesSection.setVisibility(View.GONE);
        } else {
            resumeFragment.binding.imagesSection.setVisibility(View.VISIBLE);
            // Images use an EducationAdapter with the same vertical layout set-up as the
            // attachments list.
            EducationAdapter adapter2 = new EducationAdapter(resumeState.images);
            resumeFragment.binding.imagesList.setAdapter(adapter2);
            resumeFragment.requireContext();
            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(resumeFragment.requireContext(), LinearLayoutManager.VERTICAL, false);
            resumeFragment.binding.imagesList.setLayoutManager(linearLayoutManager2);
        }
        // The location section is hidden as a whole only when all six location values are empty or
        // null. The early return skips the per-field loop below, so child visibilities keep their
        // previous values while their parent is gone.
        if (resumeState.location.provinces.isEmpty() && resumeState.location.cities.isEmpty() && resumeState.location.note.isEmpty() && resumeState.location.positions.isEmpty() && resumeState.location.workFields.isEmpty() && resumeState.location.experienceLevel == null) {
            resumeFragment.binding.locationSection.setVisibility(View.GONE);
            return;
        }
        // With at least one location value present, each sub-field below is shown or hidden on its
        // own. For example, two provinces and no cities show provincesField and hide citiesField.
        resumeFragment.binding.locationSection.setVisibility(View.VISIBLE);
        if (resumeState.location.provinces.isEmpty()) {
            ((BravitiaTextField) resumeFragment.binding.locationFields.provincesField).setVisibility(View.GONE);
        } else {
            ((BravitiaTextField) resumeFragment.binding.locationFields.provincesField).setVisibility(View.VISIBLE);
            ((BravitiaTextField) resumeFragment.binding.locationFields.provincesField).setChips(resumeState.location.provinces);
        }
        if (resumeState.location.cities.isEmpty()) {
            ((BravitiaTextField) resumeFragment.binding.locationFields.citiesField).setVisibility(View.GONE);
        } else {
            ((BravitiaTextField) resumeFragment.binding.locationFields.citiesField).setVisibility(View.VISIBLE);
            ((BravitiaTextField) resumeFragment.binding.locationFields.citiesField).setChips(resumeState.location.cities);
        }
        // Experience level is a single nullable object, unlike the list-valued fields, so it is
        // checked against null.
        if (resumeState.location.experienceLevel == null) {
            ((BravitiaTextField) resumeFragment.binding.locationFields.experienceField).setVisibility(View.GONE);
        } else {
            ((BravitiaTextField) resumeFragment.binding.locationFields.experienceField).setVisibility(View.VISIBLE);
            BravitiaTextField bravitiaTextField = (BravitiaTextField) resumeFragment.binding.locationFields.experienceField;
            ExperienceLevel experienceLevel = resumeState.location.experienceLevel;
            // The single level is wrapped as a one-element chip list so it can reuse setChips. A
            // level with key "k" and value "v" becomes [CategoryItem("k", "v")].
            bravitiaTextField.setChips(new ArrayList<>(Collections.singletonList(new CategoryItem(experienceLevel.key, experienceLevel.value))));
        }
        // Positions are converted into chip items by NetworkUtils.toPositionItems before display.
        // The empty test is made on the raw list.
        if (resumeState.location.positions.isEmpty()) {
            ((BravitiaTextField) resumeFragment.binding.locationFields.positionsField).setVisibility(View.GONE);
        } else {
            ((BravitiaTextField) resumeFragment.binding.locationFields.positionsField).setVisibility(View.VISIBLE);
            ((BravitiaTextField) resumeFragment.binding.locationFields.positionsField).setChips(NetworkUtils.toPositionItems(resumeState.location.positions));
        }
        // Work fields follow the same rule as positions, converted by NetworkUtils.toFieldItems.
        if (resumeState.location.workFields.isEmpty()) {
            ((BravitiaTextField) resumeFragment.binding.locationFields.workFieldsField).setVisibility(View.GONE);
        } else {
            ((BravitiaTextField) resumeFragment.binding.locationFields.workFieldsField).setVisibility(View.VISIBLE);
            ((BravitiaTextField) resumeFragment.binding.locationFields.workFieldsField).setChips(NetworkUtils.toFieldItems(resumeState.location.workFields));
        }
        // The note is plain text, so it uses setValue instead of chips. This is the last step of
        // the method.
        if (resumeState.location.note.isEmpty()) {
            ((BravitiaTextField) resumeFragment.binding.locationFields.noteField).setVisibility(View.GONE);
        } else {
            ((BravitiaTextField) resumeFragment.binding.locationFields.noteField).setVisibility(View.VISIBLE);
            ((BravitiaTextField) resumeFragment.binding.locationFields.noteField).setValue(resumeState.location.note);
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // Only two owner types can handle a swipe refresh: kind 11 is a VelleRenFragment, and any
        // other kind is treated as an AccountResumeFragment.
        switch (this.kind) {
            case 11:
                VelleRenFragment velleRenFragment = (VelleRenFragment) this.owner;
                VelleRenViewModel velleRenViewModel = velleRenFragment.velleRenViewModel;
                // The three paging flags are reset before the reload, so the request starts again
                // from the first page. Whether a failure is shown full screen is also decided by
                // these flags.
                velleRenViewModel.isFirstPage = true;
                velleRenViewModel.loadFailed = false;
                velleRenViewModel.showFullScreenError = true;
                velleRenViewModel.loadVelleRen();
                return;
            default:
                // Any kind other than 11 is cast to AccountResumeFragment. A handler registered
                // for a different screen would fail here.
                AccountResumeFragment accountResumeFragment = (AccountResumeFragment) this.owner;
                ResumeViewModel resumeViewModel = accountResumeFragment.viewModel;
                String userId = accountResumeFragment.userId;
                // canRetry is set before loadResume so that a failure of this reload can be
                // retried. The view model's current resumeType and the fragment's userId are
                // passed as they stand.
                resumeViewModel.canRetry = true;
                resumeViewModel.loadResume(resumeViewModel.resumeType, userId);
                return;
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // The kind is copied into a local variable, and the switch below is the single entry point
        // for every LiveData observation this class handles.
        int kind = this.kind;
        // Holds 0, the value of View.VISIBLE, and is used as the "shown" result in the two
        // ternaries that are written with raw numbers.
        int visible = 0;
        switch (kind) {
            case 0:
                // Kind 0 receives the full category list.
                CategoriesFragment categoriesFragment = (CategoriesFragment) this.owner;
                ArrayList categories = (ArrayList) value;
                // The fragment's items list is refilled in place rather than replaced, because the
                // same list object was handed to SearchCategoriesAdapter when the adapter was
                // created.
                categoriesFragment.items.clear();
                categoriesFragment.items.addAll(categories);
                RecyclerView.Adapter categoriesAdapter = categoriesFragment.adapter;
                // The first delivery creates the adapter and a three-column RtlGridLayoutManager.
                // Later deliveries only call notifyDataSetChanged, which redraws every row.
                if (categoriesAdapter == null) {
                    categoriesFragment.adapter = new SearchCategoriesAdapter(categoriesFragment.items, categoriesFragment.getActivity(), categoriesFragment);
                    categoriesFragment.binding.categoriesList.setLayoutManager(new RtlGridLayoutManager(3));
                    categoriesFragment.binding.categoriesList.setAdapter(categoriesFragment.adapter);
                } else {
                    categoriesAdapter.notifyDataSetChanged();
                }
                categoriesFragment.binding.categoriesList.setVisibility(View.VISIBLE);
                return;
            case 1:
                // Kind 1 binds a business account's "about us" page from an AccountInfo. Text
                // fields are set first, then hidden when empty.
                MyBravitiaAboutUsFragment aboutUsFragment = (MyBravitiaAboutUsFragment) this.owner;
                AccountInfo accountInfo = (AccountInfo) value;
                aboutUsFragment.binding.contentView.setVisibility(View.VISIBLE);
                aboutUsFragment.binding.actionsView.setVisibility(View.VISIBLE);
                // Content and action bar are shown and the loader hidden before any field is
                // bound, so even an account with all fields empty shows an empty page, not a
                // spinner.
                aboutUsFragment.binding.loadingView.setVisibility(View.GONE);
                aboutUsFragment.binding.descriptionField.setValue(accountInfo.description);
                aboutUsFragment.binding.descriptionField.setVisibility(accountInfo.description.isEmpty() ? View.GONE : View.VISIBLE);
                // Working hours are turned into chip items by NetworkUtils.toTimeItems, but
                // visibility is decided from the raw hours list. Days and activity fields are
                // passed straight to setChips.
                aboutUsFragment.binding.workingHoursField.setChips(NetworkUtils.toTimeItems(accountInfo.workingTime.hours));
                aboutUsFragment.binding.workingHoursField.setVisibility(accountInfo.workingTime.hours.isEmpty() ? View.GONE : View.VISIBLE);
                aboutUsFragment.binding.workingDaysField.setChips(accountInfo.workingTime.days);
                aboutUsFragment.binding.workingDaysField.setVisibility(accountInfo.workingTime.days.isEmpty() ? View.GONE : View.VISIBLE);
                aboutUsFragment.binding.activityFieldsField.setChips(accountInfo.activityFields);
                aboutUsFragment.binding.activityFieldsField.setVisibility(accountInfo.activityFields.isEmpty() ? View.GONE : View.VISIBLE);
                aboutUsFragment.binding.introductionField.setValue(accountInfo.introduction);
                aboutUsFragment.binding.introductionField.setVisibility(accountInfo.introduction.isEmpty() ? View.GONE : View.VISIBLE);
                // A map pin needs both coordinates. If either string is empty the map is hidden
                // and cleared with null.
                if (accountInfo.latitude.isEmpty() || accountInfo.longitude.isEmpty()) {
                    aboutUsFragment.binding.mapField.setVisibility(View.GONE);
                    aboutUsFragment.binding.mapField.showLocation(null);
                } else {
                    aboutUsFragment.binding.mapField.setVisibility(View.VISIBLE);
                    // The coordinate strings are parsed with Double.parseDouble, so a non-numeric
                    // value throws NumberFormatException here. For example, "35.7" and "51.4"
                    // become GeoPoint(35.7, 51.4).
                    aboutUsFragment.binding.mapField.showLocation(new GeoPoint(Double.parseDouble(accountInfo.latitude), Double.parseDouble(accountInfo.longitude)));
                }
                aboutUsFragment.binding.addressField.setValue(accountInfo.postalAddress);
                aboutUsFragment.binding.addressField.setVisibility(accountInfo.postalAddress.isEmpty() ? View.GONE : View.VISIBLE);
                aboutUsFragment.binding.postalCodeField.setValue(accountInfo.postalCode);
                aboutUsFragment.binding.postalCodeField.setVisibility(accountInfo.postalCode.isEmpty() ? View.GONE : View.VISIBLE);
                aboutUsFragment.binding.faxField.setValue(accountInfo.fax);
                aboutUsFragment.binding.faxField.setVisibility(accountInfo.fax.isEmpty() ? View.GONE : View.VISIBLE);
                aboutUsFragment.binding.emailField.setValue(accountInfo.email);
                aboutUsFragment.binding.emailField.setVisibility(accountInfo.email.isEmpty() ? View.GONE : View.VISIBLE);
                aboutUsFragment.binding.websiteField.setValue(accountInfo.website);
                aboutUsFragment.binding.websiteField.setVisibility(accountInfo.website.isEmpty() ? View.GONE : View.VISIBLE);
                aboutUsFragment.binding.phoneField.setValue(accountInfo.phone);
                // 8 is View.GONE, and visible is 0, View.VISIBLE, so this matches the ternaries
                // above.
                aboutUsFragment.binding.phoneField.setVisibility(accountInfo.phone.isEmpty() ? 8 : visible);
                // Without a value the action button is tinted grey and gets no click listener. A
                // listener set by an earlier non-empty value is removed here.
                if (accountInfo.phone.isEmpty()) {
                    AppUtils.tintImage(aboutUsFragment.requireContext(), aboutUsFragment.binding.phoneButton, R.color.bravitia_g2);
                    aboutUsFragment.binding.phoneButton.setOnClickListener(null);
                } else {
                    // Each contact button gets its own listener type, built with a different
                    // integer selector and the same fragment and AccountInfo. The listener
                    // therefore captures the AccountInfo from this delivery.
                    aboutUsFragment.binding.phoneButton.setOnClickListener(new ActionClickListener(8, aboutUsFragment, accountInfo));
                }
                if (accountInfo.email.isEmpty()) {
                    AppUtils.tintImage(aboutUsFragment.requireContext(), aboutUsFragment.binding.emailButton, R.color.bravitia_g2);
                    aboutUsFragment.binding.emailButton.setOnClickListener(null);
                } else {
                    aboutUsFragment.binding.emailButton.setOnClickListener(new NavigationClickListener(7, aboutUsFragment, accountInfo));
                }
                if (accountInfo.website.isEmpty()) {
                    AppUtils.tintImage(aboutUsFragment.requireContext(), aboutUsFragment.binding.websiteButton, R.color.bravitia_g2);
                    aboutUsFragment.binding.websiteButton.setOnClickListener(null);
                } else {
                    aboutUsFragment.binding.websiteButton.setOnClickListener(new ClickActionListener(5, aboutUsFragment, accountInfo));
                }
                // Instagram is the last button, so both arms end the case here.
                if (accountInfo.instagram.isEmpty()) {
                    AppUtils.tintImage(aboutUsFragment.requireContext(), aboutUsFragment.binding.instagramButton, R.color.bravitia_g2);
                    aboutUsFragment.binding.instagramButton.setOnClickListener(null);
                    return;
                } else {
                    aboutUsFragment.binding.instagramButton.setOnClickListener(new ActionClickListener4(4, aboutUsFragment, accountInfo));
                    return;
                }
            case 2:
                MyBravitiaDashboardFragment dashboardFragment = (MyBravitiaDashboardFragment) this.owner;
                Boolean refreshing = (Boolean) value;
                // The same Boolean drives both the spinner and whether the pull gesture is
                // enabled, so the swipe gesture is allowed only while refreshing is true.
                dashboardFragment.binding.swipeRefresh.setRefreshing(refreshing.booleanValue());
                dashboardFragment.binding.swipeRefresh.setEnabled(refreshing.booleanValue());
                return;
            case 4:
                // Kind 4 receives the commodity list for the user's own feed.
                MyBravitiaCommoditiesFragment commoditiesFragment = (MyBravitiaCommoditiesFragment) this.owner;
                ArrayList commodityList = (ArrayList) value;
                // The commodities list is refilled in place because the FeedAdapter built below
                // keeps this same list object.
                commoditiesFragment.commodities.clear();
                commoditiesFragment.commodities.addAll(commodityList);
                if (commoditiesFragment.commodities.isEmpty()) {
                    TextView textView = commoditiesFragment.binding.emptyText;
                    String emptyMessage;
                    // The empty-state message depends on whether a search is active. Any non-empty
                    // search text uses a single "no results" text. Otherwise searchType picks one
                    // of four fixed messages: 1, 2 and 3 each have their own, and any other value
                    // uses the fourth. For example, empty search text with searchType 2 selects
                    // the second message.
                    if (!commoditiesFragment.viewModel.searchText.isEmpty()) {
                        emptyMessage = "نتیجه ای پیدا نشد!";
                    } else {
                        int commodityType = commoditiesFragment.viewModel.searchType;
                        emptyMessage = commodityType == 1 ? "شما تا کنون عرضه ای ثبت نکرده اید!" : commodityType == 2 ? "شما تا کنون تقاضایی ثبت نکرده اید!" : commodityType == 3 ? "شما تا کنون پستی ثبت نکرده اید!" : "شما تا کنون سندی ثبت نکرده اید!";
                    }
                    textView.setText(emptyMessage);
                    // An empty result shows the empty view and text, and hides both the list and
                    // the error screen, so a previous error does not remain visible over the empty
                    // state.
                    commoditiesFragment.binding.emptyText.setVisibility(View.VISIBLE);
                    ((RecyclerView) commoditiesFragment.binding.commoditiesList).setVisibility(View.GONE);
                    ((BravitiaErrorScreen) commoditiesFragment.binding.errorScreen).setVisibility(View.GONE);
                    ((NestedScrollView) commoditiesFragment.binding.emptyView).setVisibility(View.VISIBLE);
                } else {
                    ((RecyclerView) commoditiesFragment.binding.commoditiesList).setVisibility(View.VISIBLE);
                    ((NestedScrollView) commoditiesFragment.binding.emptyView).setVisibility(View.GONE);
                }
                // The recycler is rebuilt when the view model asks for it or no adapter exists.
                // Each rebuild installs a new layout manager and scroll listener, replacing the
                // previous ones; the decoration is added only once.
                if (commoditiesFragment.viewModel.isFirstPage || commoditiesFragment.adapter == null) {
                    Log.d("TestApplicationTag", "init recycler : ");
                    // Two staggered columns in vertical orientation. The same manager instance is
                    // given to CommodityScrollListener, which reads its positions to trigger
                    // paging.
                    StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    ((RecyclerView) commoditiesFragment.binding.commoditiesList).setLayoutManager(staggeredGridLayoutManager);
                    if (((RecyclerView) commoditiesFragment.binding.commoditiesList).getItemDecorationCount() == 0) {
                        ((RecyclerView) commoditiesFragment.binding.commoditiesList).addItemDecoration(new GridSpacingItemDecoration());
                    }
                    commoditiesFragment.adapter = new FeedAdapter(commoditiesFragment.requireContext(), commoditiesFragment.commodities);
                    ((RecyclerView) commoditiesFragment.binding.commoditiesList).setAdapter(commoditiesFragment.adapter);
                    ((RecyclerView) commoditiesFragment.binding.commoditiesList).clearOnScrollListeners();
                    ((RecyclerView) commoditiesFragment.binding.commoditiesList).addOnScrollListener(new CommodityScrollListener(commoditiesFragment, staggeredGridLayoutManager));
                    // An empty first load leaves isFirstPage true, so the next non-empty delivery
                    // rebuilds the adapter instead of only notifying it.
                    commoditiesFragment.viewModel.isFirstPage = commoditiesFragment.commodities.isEmpty();
                } else {
                    Log.d("TestApplicationTag", "notify : ");
                    commoditiesFragment.adapter.notifyDataSetChanged();
                }
                // Every delivery, even an empty one, reopens paging so the scroll listener may
                // request the next page.
                commoditiesFragment.viewModel.canLoadMore = true;
                return;
            case 6:
                AddEditEmploymentAdFragment employmentAdFragment = (AddEditEmploymentAdFragment) this.owner;
                Boolean saving = (Boolean) value;
                // Kind 6 maps a Boolean save-in-progress flag onto the ad form's submit button and
                // progress bar.
                int tabIndex = AddEditEmploymentAdFragment.defaultTabIndex;
                if (saving.booleanValue()) {
                    employmentAdFragment.binding.submitButton.setVisibility(View.GONE);
                    employmentAdFragment.binding.progressBar.setVisibility(View.VISIBLE);
                    return;
                }
                employmentAdFragment.binding.submitButton.setVisibility(View.VISIBLE);
                // INVISIBLE, not GONE, is used for the idle progress bar, so the bar keeps its
                // space and the layout does not shift when saving starts again.
                employmentAdFragment.binding.progressBar.setVisibility(View.INVISIBLE);
                return;
            case 7:
                // Kind 7 fills the add/edit job ad form from a loaded ad, clearing any earlier
                // error screen first.
                AddEditJobAdFragment jobAdFragment = (AddEditJobAdFragment) this.owner;
                ResumeProfile jobAd = (ResumeProfile) value;
                ((BravitiaErrorScreen) jobAdFragment.binding.errorScreen).setVisibility(View.GONE);
                jobAdFragment.binding.contentView.setVisibility(View.VISIBLE);
                // An empty adId means a new ad, which has no status, payment or activity to show,
                // so the whole status bar is hidden.
                if (jobAdFragment.adId.isEmpty()) {
                    ((LinearLayout) jobAdFragment.binding.statusBar).setVisibility(View.GONE);
                } else {
                    ((LinearLayout) jobAdFragment.binding.statusBar).setVisibility(View.VISIBLE);
                    // Status values 2, 1 and 3 map to tag styles 8, 9 and 10, each labelled by
                    // ServiceRegistrar.statusTextName. Any other status leaves the tag as it was.
                    if (ConstantsHelper.matches(jobAd.status, 2)) {
                        ((BravitiaTag) jobAdFragment.binding.statusTag).applyStyle(8);
                        ((BravitiaTag) jobAdFragment.binding.statusTag).setLabel(ServiceRegistrar.statusTextName(jobAd.status));
                    } else if (ConstantsHelper.matches(jobAd.status, 1)) {
                        ((BravitiaTag) jobAdFragment.binding.statusTag).applyStyle(9);
                        ((BravitiaTag) jobAdFragment.binding.statusTag).setLabel(ServiceRegistrar.statusTextName(jobAd.status));
                    } else if (ConstantsHelper.matches(jobAd.status, 3)) {
                        ((BravitiaTag) jobAdFragment.binding.statusTag).applyStyle(10);
                        ((BravitiaTag) jobAdFragment.binding.statusTag).setLabel(ServiceRegistrar.statusTextName(jobAd.status));
                    }
                    // For a paid ad, the label shows the expiry date converted to a Jalali date in
                    // the Asia/Tehran time zone.
                    if (jobAd.isPaid) {
                        ((BravitiaTag) jobAdFragment.binding.paymentTag).applyStyle(8);
                        try {
                            ((BravitiaTag) jobAdFragment.binding.paymentTag).setLabel("اعتبار تا " + AppUtils.toJalaliDate(jobAd.expireDate, TimeZone.getTimeZone("Asia/Tehran")));
                        } catch (Exception e2) {
                            // A conversion failure is only printed. The tag keeps style 8 but also
                            // keeps its previous label.
                            e2.printStackTrace();
                        }
                    } else {
                        ((BravitiaTag) jobAdFragment.binding.paymentTag).applyStyle(10);
                        ((BravitiaTag) jobAdFragment.binding.paymentTag).setLabel("در انتظار پرداخت");
                    }
                    // Styles 8 and 10 are reused as the positive and negative appearance for the
                    // active flag, matching the paid and unpaid tags.
                    if (jobAd.isActive) {
                        ((BravitiaTag) jobAdFragment.binding.activeTag).applyStyle(8);
                        ((BravitiaTag) jobAdFragment.binding.activeTag).setLabel("فعال");
                    } else {
                        ((BravitiaTag) jobAdFragment.binding.activeTag).applyStyle(10);
                        ((BravitiaTag) jobAdFragment.binding.activeTag).setLabel("غیرفعال");
                    }
                }
                // Each chip list is cleared and refilled before it is passed to setChips, so the
                // fragment keeps the same list objects that its bottom-sheet pickers edit. Three
                // of them are converted through NetworkUtils first.
                jobAdFragment.benefitItems.clear();
                jobAdFragment.benefitItems.addAll(jobAd.skills);
                jobAdFragment.placeItems.clear();
                jobAdFragment.placeItems.addAll(jobAd.tags);
                jobAdFragment.partnershipItems.clear();
                jobAdFragment.partnershipItems.addAll(NetworkUtils.toPartnershipItems(jobAd.experiences));
                jobAdFragment.positionItems.clear();
                jobAdFragment.positionItems.addAll(NetworkUtils.toPositionItems(jobAd.certificates));
                jobAdFragment.fieldItems.clear();
                jobAdFragment.fieldItems.addAll(NetworkUtils.toFieldItems(jobAd.educations));
                ((BravitiaEditText) jobAdFragment.binding.titleInput).setText(jobAd.userId);
                ((BravitiaChipsViewWithBottomActionSheet) jobAdFragment.binding.benefitsChips).setChips(jobAdFragment.benefitItems);
                ((BravitiaChipsViewWithBottomActionSheet) jobAdFragment.binding.placesChips).setChips(jobAdFragment.placeItems);
                ((BravitiaEditText) jobAdFragment.binding.salaryInput).setText(jobAd.displayName);
                ((BravitiaEditText) jobAdFragment.binding.descriptionInput).setText(jobAd.accountType);
                ((BravitiaChipsViewWithBottomActionSheet) jobAdFragment.binding.partnershipChips).setChips(jobAdFragment.partnershipItems);
                ((BravitiaChipsViewWithBottomActionSheet) jobAdFragment.binding.positionChips).setChips(jobAdFragment.positionItems);
                ((BravitiaChipsViewWithBottomActionSheet) jobAdFragment.binding.seventhInput).setChips(jobAdFragment.fieldItems);
                ((BravitiaEditText) jobAdFragment.binding.addressInput).setText(jobAd.profileImageUrl);
                return;
            case 8:
                // Kind 8 only mirrors a Boolean onto the my-ads swipe spinner. Unlike kind 2, the
                // gesture stays enabled.
                MyAdsFragment myAdsFragment = (MyAdsFragment) this.owner;
                Boolean myAdsRefreshing = (Boolean) value;
                ((SwipeRefreshLayout) myAdsFragment.binding.swipeRefresh).setRefreshing(myAdsRefreshing.booleanValue());
                return;
            case 9:
                // Kind 9 follows the same paged-list pattern as kind 4, using needsInit in place
                // of isFirstPage.
                BelraRoFragment belraRoFragment = (BelraRoFragment) this.owner;
                ArrayList belraRo = (ArrayList) value;
                // The cards list is refilled in place because FilterAdapter and BelraRoNavigator
                // keep references to this fragment's list.
                belraRoFragment.cards.clear();
                belraRoFragment.cards.addAll(belraRo);
                // Both branches hide the error screen, so any successful delivery clears an error
                // shown earlier.
                if (belraRoFragment.cards.isEmpty()) {
                    ((RecyclerView) belraRoFragment.binding.adsList).setVisibility(View.GONE);
                    ((TextView) belraRoFragment.binding.emptyText).setVisibility(View.VISIBLE);
                    ((BravitiaErrorScreen) belraRoFragment.binding.errorScreen).setVisibility(View.GONE);
                } else {
                    ((RecyclerView) belraRoFragment.binding.adsList).setVisibility(View.VISIBLE);
                    ((TextView) belraRoFragment.binding.emptyText).setVisibility(View.GONE);
                    ((BravitiaErrorScreen) belraRoFragment.binding.errorScreen).setVisibility(View.GONE);
                }
                // A rebuild replaces the adapter, installs a fresh vertical layout manager, and
                // swaps the scroll listener, so only one InfiniteScrollListener is ever attached.
                if (belraRoFragment.viewModel.needsInit || belraRoFragment.adapter == null) {
                    belraRoFragment.adapter = new FilterAdapter(belraRoFragment.cards, new BelraRoNavigator(belraRoFragment));
                    ((RecyclerView) belraRoFragment.binding.adsList).setAdapter(belraRoFragment.adapter);
                    belraRoFragment.requireContext();
                    LinearLayoutManager belraRoLayoutManager = new LinearLayoutManager(belraRoFragment.requireContext(), LinearLayoutManager.VERTICAL, false);
                    ((RecyclerView) belraRoFragment.binding.adsList).setLayoutManager(belraRoLayoutManager);
                    ((RecyclerView) belraRoFragment.binding.adsList).setHasFixedSize(true);
                    ((RecyclerView) belraRoFragment.binding.adsList).clearOnScrollListeners();
                    ((RecyclerView) belraRoFragment.binding.adsList).addOnScrollListener(new InfiniteScrollListener(belraRoFragment, belraRoLayoutManager));
                    // needsInit stays true after an empty load, so the next non-empty load
                    // rebuilds instead of just notifying an adapter built on an empty list.
                    belraRoFragment.viewModel.needsInit = belraRoFragment.cards.isEmpty();
                } else {
                    belraRoFragment.adapter.notifyDataSetChanged();
                }
                // Marks that data has arrived, after the adapter work, for whoever reads this flag
                // on the view model.
                belraRoFragment.viewModel.loaded = true;
                return;
            case 10:
                // Kind 10 does not copy the results into any list. It notifies the existing search
                // adapter and switches visibility from whether the delivered list is empty.
                SearchFragment searchFragment = (SearchFragment) this.owner;
                ArrayList results = (ArrayList) value;
                searchFragment.adapter.notifyDataSetChanged();
                searchFragment.binding.resultCount.setVisibility(results.isEmpty() ? View.GONE : View.VISIBLE);
                searchFragment.binding.resultCount.setVisibility(results.isEmpty() ? View.GONE : View.VISIBLE);
                // An empty result hides the list and the count and returns before the results
                // title is touched.
                if (results.isEmpty()) {
                    ((RecyclerView) searchFragment.binding.resultsList).setVisibility(View.GONE);
                    searchFragment.binding.resultCount.setVisibility(View.GONE);
                    return;
                }
                // The title, the list and the count are all shown for any non-empty result.
                searchFragment.binding.resultsTitle.setVisibility(View.VISIBLE);
                ((RecyclerView) searchFragment.binding.resultsList).setVisibility(View.VISIBLE);
                searchFragment.binding.resultCount.setVisibility(View.VISIBLE);
                return;
            case 12:
                // Kind 12 receives an error message for the legal resume address screen.
                LegalResumeAddressFragment addressFragment = (LegalResumeAddressFragment) this.owner;
                String addressError = (String) value;
                // The error replaces content only while no data has loaded. Once dataLoaded is
                // true, later errors are dropped without being shown here.
                if (!addressFragment.viewModel.dataLoaded) {
                    ((BravitiaErrorScreen) ((CommodityItemBinding3) addressFragment.binding.stateLayout).secondaryView).setErrorMessage(addressError);
                    ((BravitiaErrorScreen) ((CommodityItemBinding3) addressFragment.binding.stateLayout).secondaryView).setVisibility(View.VISIBLE);
                    ((LinearLayout) ((CommodityItemBinding3) addressFragment.binding.stateLayout).tagContainer).setVisibility(View.GONE);
                    return;
                }
                return;
            case 13:
                // Kind 13 shows the saved legal info and then leaves edit mode, in that order, so
                // the form is filled before the display mode appears.
                ObneLixUsFragment contactUsFragment = (ObneLixUsFragment) this.owner;
                LegalInfo legalInfo = (LegalInfo) value;
                int contactMode = ObneLixUsFragment.DEFAULT_MODE;
                contactUsFragment.showInfo(legalInfo);
                contactUsFragment.cancelEdit();
                return;
            case 5:
                // LegalResumeBusinessInfoFragment's resumeResult: the saved info is shown, then
                // edit mode is left.
                LegalResumeBusinessInfoFragment legalInfoFragment = (LegalResumeBusinessInfoFragment) this.owner;
                // The value must be a LegalInfo. A different payload type would fail at this cast.
                legalInfoFragment.bindResume((LegalInfo) value);
                legalInfoFragment.showDisplayMode();
                return;
            case 14:
                // Kind 14 applies the same error rule as kind 12 to the business info screen,
                // through a different binding type.
                LegalResumeBusinessInfoFragment businessInfoFragment = (LegalResumeBusinessInfoFragment) this.owner;
                String businessError = (String) value;
                if (!businessInfoFragment.viewModel.dataLoaded) {
                    ((BravitiaErrorScreen) ((ContactFieldsBinding) businessInfoFragment.binding.stateLayout).errorScreen).setErrorMessage(businessError);
                    ((BravitiaErrorScreen) ((ContactFieldsBinding) businessInfoFragment.binding.stateLayout).errorScreen).setVisibility(View.VISIBLE);
                    ((LinearLayout) ((ContactFieldsBinding) businessInfoFragment.binding.stateLayout).contentLayout).setVisibility(View.GONE);
                    return;
                }
                return;
            case 15:
                // Kind 15 shows the saved bio and then decides whether to leave edit mode.
                ResumeAboutMeFragment aboutMeFragment = (ResumeAboutMeFragment) this.owner;
                String bio = (String) value;
                int aboutMeState = ResumeAboutMeFragment.STATE_NONE;
                aboutMeFragment.showBio(bio);
                // enabled acts as a one-shot flag. If it is set, it is cleared and the screen
                // stays as it is. Otherwise cancelEdit runs. For example, enabled true on the
                // first delivery and false on the second means only the second delivery leaves
                // edit mode.
                if (aboutMeFragment.enabled) {
                    aboutMeFragment.enabled = false;
                    return;
                } else {
                    aboutMeFragment.cancelEdit();
                    return;
                }
            case 16:
                // Kind 16 applies the same saving toggle as kind 6 to the job-demands form's
                // bottom action bar.
                RealResumeJobDemandsFragment jobDemandsFragment = (RealResumeJobDemandsFragment) this.owner;
                Boolean jobDemandsSaving = (Boolean) value;
                int jobDemandsIndex = RealResumeJobDemandsFragment.INITIAL_INDEX;
                if (jobDemandsSaving.booleanValue()) {
                    ((JobFormBinding) jobDemandsFragment.binding.actions).bottomLayout.setVisibility(View.GONE);
                    ((ProgressBar) ((JobFormBinding) jobDemandsFragment.binding.actions).commodityPlace).setVisibility(View.VISIBLE);
                    return;
                }
                ((JobFormBinding) jobDemandsFragment.binding.actions).bottomLayout.setVisibility(View.VISIBLE);
                ((ProgressBar) ((JobFormBinding) jobDemandsFragment.binding.actions).commodityPlace).setVisibility(View.INVISIBLE);
                return;
            case 17:
                // Kind 17 applies the same saving toggle to the personal information form.
                PersonalInformationFragment personalInfoFragment = (PersonalInformationFragment) this.owner;
                Boolean personalInfoSaving = (Boolean) value;
                int personalPosition = PersonalInformationFragment.defaultPosition;
                if (personalInfoSaving.booleanValue()) {
                    ((EditInfoBinding2) personalInfoFragment.binding.actions).submitButton.setVisibility(View.GONE);
                    ((EditInfoBinding2) personalInfoFragment.binding.actions).progressBar.setVisibility(View.VISIBLE);
                    return;
                }
                ((EditInfoBinding2) personalInfoFragment.binding.actions).submitButton.setVisibility(View.VISIBLE);
                ((EditInfoBinding2) personalInfoFragment.binding.actions).progressBar.setVisibility(View.INVISIBLE);
                return;
            case 18:
                // Kind 18 passes the loading Boolean to the forms header.
                SkillsFragment skillsFragment = (SkillsFragment) this.owner;
                Boolean skillsLoading = (Boolean) value;
                ((BravitiaFormsHeader) skillsFragment.binding.header).setLoading(skillsLoading);
                ((TagsSectionBinding) skillsFragment.binding.tagsSection).editButton.setVisibility(skillsLoading.booleanValue() ? 4 : visible);
                return;
            case 19:
                // Kind 19 uses the same paged-list pattern as kinds 4 and 9, for received resumes,
                // with FilterAdapter's second argument set to false.
                ReceivedResumesFragment receivedResumesFragment = (ReceivedResumesFragment) this.owner;
                ArrayList receivedResumes = (ArrayList) value;
                receivedResumesFragment.resumes.clear();
                receivedResumesFragment.resumes.addAll(receivedResumes);
                if (receivedResumesFragment.resumes.isEmpty()) {
                    receivedResumesFragment.binding.resumesList.setVisibility(View.GONE);
                    receivedResumesFragment.binding.emptyText.setVisibility(View.VISIBLE);
                    receivedResumesFragment.binding.errorScreen.setVisibility(View.GONE);
                } else {
                    receivedResumesFragment.binding.resumesList.setVisibility(View.VISIBLE);
                    receivedResumesFragment.binding.emptyText.setVisibility(View.GONE);
                    receivedResumesFragment.binding.errorScreen.setVisibility(View.GONE);
                }
                if (receivedResumesFragment.viewModel.isFirstPage || receivedResumesFragment.adapter == null) {
                    receivedResumesFragment.adapter = new FilterAdapter(receivedResumesFragment.resumes, false, new ReceivedResumeClickListener(receivedResumesFragment));
                    receivedResumesFragment.binding.resumesList.setAdapter(receivedResumesFragment.adapter);
                    receivedResumesFragment.requireContext();
                    LinearLayoutManager receivedLayoutManager = new LinearLayoutManager(receivedResumesFragment.requireContext(), LinearLayoutManager.VERTICAL, false);
                    receivedResumesFragment.binding.resumesList.setLayoutManager(receivedLayoutManager);
                    receivedResumesFragment.binding.resumesList.setHasFixedSize(true);
                    receivedResumesFragment.binding.resumesList.clearOnScrollListeners();
                    receivedResumesFragment.binding.resumesList.addOnScrollListener(new ReceivedResumesScrollListener(receivedResumesFragment, receivedLayoutManager));
                    // isFirstPage stays true when the first page is empty, so the recycler is
                    // built again once resumes arrive.
                    receivedResumesFragment.viewModel.isFirstPage = receivedResumesFragment.resumes.isEmpty();
                } else {
                    receivedResumesFragment.adapter.notifyDataSetChanged();
                }
                // Set on every delivery, so the scroll listener is allowed to ask for another page
                // after each load.
                receivedResumesFragment.viewModel.hasMorePages = true;
                return;
            case 20:
                // Kind 20 shows the resumes for one ad. It differs from the other list branches:
                // it has no paging flag and no scroll listener, and the adapter is built only
                // once.
                ResumesReceivedEachAdFragment eachAdFragment = (ResumesReceivedEachAdFragment) this.owner;
                ArrayList adResumes = (ArrayList) value;
                eachAdFragment.resumes.clear();
                eachAdFragment.resumes.addAll(adResumes);
                // Pull-to-refresh is turned off on every delivery, whether or not the list is
                // empty.
                eachAdFragment.binding.swipeRefresh.setEnabled(false);
                // An empty list returns before any adapter is created, so the first non-empty
                // delivery builds the adapter.
                if (eachAdFragment.resumes.isEmpty()) {
                    eachAdFragment.binding.resumesList.setVisibility(View.GONE);
                    eachAdFragment.binding.emptyText.setVisibility(View.VISIBLE);
                    eachAdFragment.binding.errorScreen.setVisibility(View.GONE);
                    return;
                } else if (eachAdFragment.cardsAdapter == null) {
                    // The adapter receives a UiEventHandler with selector 16 and this fragment,
                    // which handles clicks on resume cards.
                    eachAdFragment.cardsAdapter = new SentResumeAdapter(eachAdFragment.resumes, new UiEventHandler(16, eachAdFragment));
                    eachAdFragment.binding.resumesList.setAdapter(eachAdFragment.cardsAdapter);
                    eachAdFragment.requireContext();
                    LinearLayoutManager adResumesLayoutManager = new LinearLayoutManager(eachAdFragment.requireContext(), LinearLayoutManager.VERTICAL, false);
                    eachAdFragment.binding.resumesList.setLayoutManager(adResumesLayoutManager);
                    eachAdFragment.binding.resumesList.setHasFixedSize(true);
                } else {
                    eachAdFragment.cardsAdapter.notifyDataSetChanged();
                }
                // These visibility changes apply to both the first-build and the notify paths.
                eachAdFragment.binding.resumesList.setVisibility(View.VISIBLE);
                eachAdFragment.binding.emptyText.setVisibility(View.GONE);
                eachAdFragment.binding.errorScreen.setVisibility(View.GONE);
                return;
            case 21:
                // Kind 21 mirrors kind 9 but with FilterAdapter's flag set to true, CardNavigator
                // for clicks, and PaginationScrollListener for paging.
                TeldaZaFragment teldaZaFragment = (TeldaZaFragment) this.owner;
                ArrayList teldaZa = (ArrayList) value;
                teldaZaFragment.cards.clear();
                teldaZaFragment.cards.addAll(teldaZa);
                if (teldaZaFragment.cards.isEmpty()) {
                    teldaZaFragment.binding.resumesList.setVisibility(View.GONE);
                    teldaZaFragment.binding.emptyText.setVisibility(View.VISIBLE);
                    teldaZaFragment.binding.errorScreen.setVisibility(View.GONE);
                } else {
                    teldaZaFragment.binding.resumesList.setVisibility(View.VISIBLE);
                    teldaZaFragment.binding.emptyText.setVisibility(View.GONE);
                    teldaZaFragment.binding.errorScreen.setVisibility(View.GONE);
                }
                if (teldaZaFragment.viewModel.needsInit || teldaZaFragment.adapter == null) {
                    teldaZaFragment.adapter = new FilterAdapter(teldaZaFragment.cards, true, new CardNavigator(teldaZaFragment));
                    teldaZaFragment.binding.resumesList.setAdapter(teldaZaFragment.adapter);
                    teldaZaFragment.requireContext();
                    LinearLayoutManager sentLayoutManager = new LinearLayoutManager(teldaZaFragment.requireContext(), LinearLayoutManager.VERTICAL, false);
                    teldaZaFragment.binding.resumesList.setLayoutManager(sentLayoutManager);
                    teldaZaFragment.binding.resumesList.setHasFixedSize(true);
                    teldaZaFragment.binding.resumesList.clearOnScrollListeners();
                    teldaZaFragment.binding.resumesList.addOnScrollListener(new PaginationScrollListener(teldaZaFragment, sentLayoutManager));
                    // As in kind 9, an empty delivery leaves needsInit true so the next one
                    // rebuilds the recycler.
                    teldaZaFragment.viewModel.needsInit = teldaZaFragment.cards.isEmpty();
                } else {
                    teldaZaFragment.adapter.notifyDataSetChanged();
                }
                teldaZaFragment.viewModel.loaded = true;
                return;
            case 22:
                ShowReceivedResumeDetailFragment detailFragment = (ShowReceivedResumeDetailFragment) this.owner;
                String detailError = (String) value;
                // Kind 22 receives an error message for the received-resume detail screen and
                // shows it as a snackbar rather than a full-screen error.
                ResumeStatusViewModel detailViewModel = detailFragment.viewModel;
                // Only the first error is shown.
                if (!detailViewModel.isSuccessful) {
                    // The view model clears isSuccessful with each error; setting it here shows
                    // each error once.
                    detailViewModel.isSuccessful = true;
                    SnackbarHelper.showErrorSnackbar(detailFragment.requireContext(), detailFragment.binding.getRoot(), detailError);
                }
                return;
            case 23:
                // Kind 23 disables the loading view's control while loading and enables it when
                // the Boolean turns false.
                EmploymentAdvertiseDetailFragment advertiseFragment = (EmploymentAdvertiseDetailFragment) this.owner;
                Boolean detailLoading = (Boolean) value;
                advertiseFragment.binding.loadingView.updateEnabledState(!detailLoading.booleanValue());
                return;
            case 25:
                // Kind 25 is handled by bindProfileState, which expects a RealResumeFragment owner
                // and a PostEditState value.
                bindProfileState(value);
                return;
            case 26:
                // Kind 26 waits on a readiness Boolean from the splash screen.
                SuperAppSplashActivity splashActivity = (SuperAppSplashActivity) this.owner;
                Boolean ready = (Boolean) value;
                int splashDelay = SuperAppSplashActivity.SPLASH_DELAY;
                // Only true moves to the next screen. False deliveries do nothing, so the splash
                // stays until a true value arrives.
                if (ready.booleanValue()) {
                    splashActivity.startNextScreen();
                    return;
                }
                return;
            case 27:
                // Kind 27 receives a String and, before any data has loaded, replaces all three
                // account lists with a single-title list containing it.
                MyBravitiaAccountsFragment accountsFragment = (MyBravitiaAccountsFragment) this.owner;
                String accountsTitle = (String) value;
                if (!accountsFragment.viewModel.dataLoaded) {
                    // All three backing lists are cleared, then each adapter is notified, so no
                    // adapter is left showing rows from a list that was just emptied. After
                    // dataLoaded is true the value is ignored.
                    accountsFragment.personalItems.clear();
                    accountsFragment.accountItems.clear();
                    accountsFragment.titles.clear();
                    accountsFragment.titles.add(accountsTitle);
                    accountsFragment.personalAdapter.notifyDataSetChanged();
                    accountsFragment.accountsAdapter.notifyDataSetChanged();
                    accountsFragment.textAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 28:
                // Kind 28 fills step 1 of the legal account form from an AccountInfo.
                AddEditLegalAccountStep1Fragment step1Fragment = (AddEditLegalAccountStep1Fragment) this.owner;
                AccountInfo legalAccountInfo = (AccountInfo) value;
                // isEditable is copied from the account's isActive flag and chooses between the
                // two toggle-button strings.
                step1Fragment.isEditable = legalAccountInfo.isActive;
                if (step1Fragment.isEditable) {
                    step1Fragment.binding.toggleActiveButton.setText(R.string.activate_account);
                } else {
                    step1Fragment.binding.toggleActiveButton.setText(R.string.deactivate_account);
                }
                step1Fragment.binding.avatar.bind(legalAccountInfo.displayName, legalAccountInfo.photo.value);
                // Name and registration number are written to both the editable input and the
                // read-only field, so either can be shown later without being bound again.
                step1Fragment.binding.nameInput.setText(legalAccountInfo.titleJobFa);
                step1Fragment.binding.nameField.setValue(legalAccountInfo.titleJobFa);
                step1Fragment.binding.registrationNumberInput.setText(legalAccountInfo.titleJobEn);
                step1Fragment.binding.registrationNumberField.setValue(legalAccountInfo.titleJobEn);
                // A new account can still edit its name and registration number.
                if (legalAccountInfo.id.isEmpty()) {
                    step1Fragment.binding.nameInput.setVisibility(View.VISIBLE);
                    step1Fragment.binding.registrationNumberInput.setVisibility(View.VISIBLE);
                    step1Fragment.binding.nameField.setVisibility(View.GONE);
                    step1Fragment.binding.registrationNumberField.setVisibility(View.GONE);
                } else {
                    // For an existing account, stepsCompleted[0] locks the name and
                    // stepsCompleted[1] locks the registration number into read-only fields. A
                    // step that is not completed leaves that pair's visibility as it was.
                    if (step1Fragment.viewModel.stepsCompleted[0]) {
                        step1Fragment.binding.nameInput.setVisibility(View.GONE);
                        step1Fragment.binding.nameField.setVisibility(View.VISIBLE);
                    }
                    if (step1Fragment.viewModel.stepsCompleted[1]) {
                        step1Fragment.binding.registrationNumberInput.setVisibility(View.GONE);
                        step1Fragment.binding.registrationNumberField.setVisibility(View.VISIBLE);
                    }
                }
                step1Fragment.binding.descriptionInput.setText(legalAccountInfo.introduction);
                step1Fragment.binding.economicCodeInput.setText(legalAccountInfo.linkedin);
                step1Fragment.binding.phoneInput.setText(legalAccountInfo.whatsApp);
                step1Fragment.binding.emailInput.setText(legalAccountInfo.bio);
                step1Fragment.binding.websiteInput.setText(legalAccountInfo.website);
                step1Fragment.binding.faxInput.setText(legalAccountInfo.instagram);
                // placeChoices is refilled in place and then passed, together with a
                // Step1ActionsListener for this fragment, to the activity-fields chip view.
                step1Fragment.placeChoices.clear();
                step1Fragment.placeChoices.addAll(legalAccountInfo.places);
                step1Fragment.binding.activityFieldsChips.setItems(step1Fragment.placeChoices, new Step1ActionsListener(step1Fragment));
                return;
            default:
                // Every onChanged kind without its own case, including 3, 11 and 24, arrives here
                // and is treated as a loading Boolean for legal account step 3.
                AddEditLegalAccountStep3Fragment step3Fragment = (AddEditLegalAccountStep3Fragment) this.owner;
                Boolean step3Loading = (Boolean) value;
                // The submit button is enabled only when loading is false.
                step3Fragment.binding.submitButton.updateEnabledState(!step3Loading.booleanValue());
                return;
        }
    }

    /**
     * Stores the pair without checking it. A wrong kind-owner combination is only detected by a
     * cast failure when a callback fires.
     */
    public UpdateHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // app.callback2.ErrorRetryListener
    public final void onRetry() {
        // Kind 3 reloads the profile directly. Any other kind treats the owner as an
        // OtherProfileActivity and replays a click on its retry button, so the retry goes through
        // that button's existing listener.
        switch (this.kind) {
            case 3:
                ((EditProfileActivity) this.owner).loadProfile();
                return;
            default:
                ((OtherProfileActivity) this.owner).binding.retryButton.performClick();
                return;
        }
    }
}
