/*
 * Routes callbacks from many screens through one class. Each instance pairs an integer caseId with
 * a target object, and each callback method switches on caseId, casts target to the screen type
 * that case expects, and then updates that screen's binding views and view-model fields. The four
 * interfaces let one instance serve as a LiveData observer, a pull-to-refresh listener, an
 * error-retry listener or a result supplier, depending on where the caller registers it. A caseId
 * a switch does not list falls to that switch's default branch, and a target of the wrong type
 * fails with ClassCastException only when the callback fires. Instances share no state; the state
 * that matters lives in the targets' view models, whose flags act as one-shot guards or first-page
 * markers that later callbacks read and set.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.async.ResultResolver;
import app.callback2.ErrorRetryListener;
import app.cache2.AppUtils;
import app.cache2.SnackbarHelper;
import app.cache2.UserPrefs;
import app.cache2.ViewUtils;
import app.home.model.CategoryItem;
import app.home.model.ImageInfo;
import app.home.ui.HomeFragment;
import app.home.ui.HomeViewModel;
import app.jobad.shared.CallbackBinder;
import app.jobad.shared.InfiniteScrollListener;
import app.jobad.shared.MyAdsFragment;
import app.belraro.BelraRoFragment;
import app.belraro.BelraRoViewModel;
import app.post.model.PostState;
import app.jobad.request.ResumeProfile;
import app.resume.aboutme.ResumeAboutMeFragment;
import app.resume.education.EducationBackgroundFragment;
import app.resume.editor.PersonalInformationFragment;
import app.resume.editor.ResumeViewModel;
import app.resume.ui.AccountResumeFragment;
import app.resume.ui.RealResumeFragment;
import app.skills.SkillsFragment;
import app.velleren.VelleRenFragment;
import app.velleren.VelleRenViewModel;
import app.ui.account.SuperAppViewModel;
import app.ui.account.ToastRunnable;
import app.ui.common.WorkExperienceFragment;
import app.util.Utils;
import app.employment.receivedresumes.ReceivedResumesFragment;
import app.employment.receivedresumes.ReceivedResumesViewModel;
import ad.editor.EmploymentAdViewModel;
import category.CategoriesFragment;
import network.NetworkUtils;
import geo.GeoPoint;
import jobsearch.AdsListener;
import jobsearch.EndlessScrollListener;
import jobsearch.SearchFragment;
import personnel.PersonnelFragment;
import personnel.PersonnelViewModel;
import resume.LegalResumeBusinessInfoFragment;
import resume.jobdemands.RealResumeJobDemandsFragment;
import resume.jobdemands.RealResumeJobDemandsViewModel;
import resumesection.ResumeSectionFragment;
import teldaza.TeldaZaFragment;
import teldaza.TeldaZaViewModel;
import ui.binding.AboutMeBinding;
import ui.binding.ContactUsBinding;
import ui.binding.CommodityItemBinding3;
import ui.binding.AddressBinding;
import ui.binding.ProfileEditBinding;
import ui.binding.ResumeBinding;
import ui.binding.SkillsBinding;

import adapters.FilterAdapter;
import adapters.PersonnelAdapter;
import adapters.WorkExperienceAdapter;

import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.other.BravitiaFormsHeader;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaMapField;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.about_us.MyBravitiaAboutUsFragment;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.my_commodities.MyBravitiaCommoditiesFragment;
import ir.ralteria.tamukandroidclient.ui.job.add_edit_advertise.AddEditEmploymentAdFragment;
import ir.ralteria.tamukandroidclient.ui.job.add_edit_advertise.AddEditJobAdFragment;
import ir.ralteria.tamukandroidclient.ui.job.resume_history.resumes_received_each_advertise.ResumesReceivedEachAdFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.login.select_account_to_login.SelectAccountToLoginFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.splash.SuperAppSplashActivity;

import java.util.ArrayList;

import items.BatchItem;
import batching.ItemBatch;

import adresumes.ResumesEachAdViewModel;

import sylafen.SylaFenDetailFragment;

/**
 * One object stands in for each registered callback. Which switch runs depends on the interface
 * method the framework calls, and which branch runs depends on caseId. The get method is the one
 * exception: it ignores caseId and always treats target as an ItemBatch.
 */
public final class ViewStateDispatcher implements ResultResolver.Supplier, Observer, SwipeRefreshLayout.OnRefreshListener, ErrorRetryListener {
    /**
     * The screen or batch the callbacks act on. It is typed as Object, so each branch casts it.
     * The caller must pass the type that matches caseId for the method that will be called, or
     * that branch throws ClassCastException.
     */
    public final Object target;
    /**
     * Selects the switch branch in every method except get. It is fixed at construction, so one
     * instance always takes the same branch of a given method.
     */
    public final int caseId;

    /**
     * Arguments come in the order caseId, then target. Neither is checked here, so a mismatched
     * pair surfaces only later, as a cast failure inside whichever callback first fires.
     */
    public ViewStateDispatcher(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * Case 14 retries the personnel list. Every other caseId reaches the default branch and
     * retries the personal-information resume load, so the target must then be a
     * PersonalInformationFragment.
     */
    @Override
    public void onRetry() {
        switch (caseId) {
            case 14:
                PersonnelViewModel viewModel = ((PersonnelFragment) target).viewModel;
                // The flag is set before loadPersonnel is called, so that load sees loading
                // allowed again after the failure that showed the retry screen.
                viewModel.isLoadingAllowed = true;
                viewModel.loadPersonnel();
                break;
            default:
                ResumeViewModel vm2 = ((PersonalInformationFragment) target).viewModel;
                // isValid is set back to true before loadResumeInfo runs, so the reload starts
                // from the reset value rather than the one left by the failed attempt.
                vm2.isValid = true;
                vm2.loadResumeInfo();
                break;
        }
    }

    /**
     * Runs the batch synchronously. Each item that batch.source.getItems() yields is passed to
     * batch.handler.handle with the constant 1, in the order the source returns them. For three
     * items, handle runs three times, each time with 1.
     */
    @Override
    public Object get() {
        ItemBatch batch = (ItemBatch) target;
        for (BatchItem item : batch.source.getItems())
            batch.handler.handle(item, 1);
        // Returns null, so whoever consumes this Supplier gets no value back; the work done is
        // only the handler calls above.
        return null;
    }


    /**
     * Pull-to-refresh entry point. Case 4 resets and reloads the home feed, case 12 reloads the
     * VelleRen list, and every other caseId calls reload on a SelectAccountToLoginFragment.
     */
    @Override
    public void onRefresh() {
        switch (caseId) {
            case 4:
                HomeFragment fragment = (HomeFragment) target;
                int page = fragment.DEFAULT_TYPE;
                // The log records canLoadMore before the branch below reads it, so the logged
                // value is the one that decides whether the refresh does anything.
                Log.i("TestApplicationTag", "onCreateView: isAllowToLoadApi=" + fragment.viewModel.canLoadMore);
                HomeViewModel viewModel = fragment.viewModel;
                // Retry acts only when canLoadMore is already true; otherwise nothing is reset and
                // no load starts. The flags and scrollPosition are set before loadData, so
                // that call sees the reset values.
                if (viewModel.canLoadMore) {
                    viewModel.isRefresh = true;
                    viewModel.canLoadMore = true;
                    viewModel.requestSucceeded = true;
                    // The stored scroll position goes back to 0 before loadData, so the refreshed
                    // list is not restored to the old offset.
                    viewModel.scrollPosition.setValue(0);
                    viewModel.loadData();
                }
                break;
            case 12:
                VelleRenFragment fragment1 = (VelleRenFragment) target;
                VelleRenViewModel vm1 = fragment1.velleRenViewModel;
                // All three flags are set before loadVelleRen is called, so the load sees the
                // reset state.
                vm1.isFirstPage = true;
                vm1.loadFailed = false;
                vm1.showFullScreenError = true;
                vm1.loadVelleRen();
                break;
            default:
                ((SelectAccountToLoginFragment) target).reload();
                break;
        }
    }

    @Override
    public void onChanged(Object it) {
        switch (caseId) {
            case 24:
                TeldaZaFragment fragment = (TeldaZaFragment) target;
                String message = (String) it;
                TeldaZaViewModel viewModel = fragment.viewModel;
                // One-shot guard on pagingEnabled. The toast appears only while the flag is false,
                // and the flag is then set to true. If two messages arrive in a row with the flag
                // false, only the first is shown until other code clears the flag.
                if (!viewModel.pagingEnabled) {
                    viewModel.pagingEnabled = true;
                    android.widget.Toast.makeText(fragment.requireContext(), message, android.widget.Toast.LENGTH_LONG).show();
                }
                break;
            case 25:
                SylaFenDetailFragment fragment2 = (SylaFenDetailFragment) target;
                ResumeProfile mdl = (ResumeProfile) it;
                // The loading spinner is hidden and the content shown first, so the content
                // appears even if a later step, such as the date conversion, fails.
                fragment2.binding.progressBar.setVisibility(android.view.View.GONE);
                fragment2.binding.contentLayout.setVisibility(android.view.View.VISIBLE);
                // Compares the profile's user id with the account id stored in preferences. A
                // match means the viewer owns the profile, so both send-related buttons are hidden
                // and only the edit button is shown.
                if (mdl.userInfo.id.equals(UserPrefs.getProfileAccountId(fragment2.requireContext()))) {
                    fragment2.binding.sendResumeButton.setVisibility(android.view.View.GONE);
                    fragment2.binding.resumeSentButton.setVisibility(android.view.View.GONE);
                    fragment2.binding.editButton.setVisibility(android.view.View.VISIBLE);
                } else {
                    fragment2.binding.sendResumeButton.setVisibility(android.view.View.VISIBLE);
                    fragment2.binding.resumeSentButton.setVisibility(android.view.View.VISIBLE);
                    fragment2.binding.editButton.setVisibility(android.view.View.GONE);
                    // Overrides the two visibilities just set, so for another user's profile
                    // exactly one of the two buttons stays visible. If isDirty is true, resumeSent
                    // shows and sendResume hides; otherwise the reverse.
                    if (mdl.isDirty) {
                        fragment2.binding.resumeSentButton.setVisibility(android.view.View.VISIBLE);
                        fragment2.binding.sendResumeButton.setVisibility(android.view.View.GONE);
                    } else {
                        fragment2.binding.resumeSentButton.setVisibility(android.view.View.GONE);
                        fragment2.binding.sendResumeButton.setVisibility(android.view.View.VISIBLE);
                    }
                }
                // The conversion runs in its own try block. If it throws, the stack trace is
                // printed, dateText keeps its previous text, and all the bindings after it still
                // run.
                try {
                    // Asia/Tehran is a standard zone ID, so getTimeZone returns that zone rather
                    // than falling back to GMT.
                    java.util.TimeZone iranTimeZone = java.util.TimeZone.getTimeZone("Asia/Tehran");
                    String jalaliDate = AppUtils.toJalaliDate(mdl.description, iranTimeZone);
                    fragment2.binding.dateText.setText(jalaliDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                fragment2.binding.titleText.setText(mdl.userId);
                java.util.ArrayList<CategoryItem> list = mdl.skills;
                fragment2.bindList(list, fragment2.binding.skillsChips, fragment2.binding.skillsSection);
                java.util.ArrayList<CategoryItem> list2 = mdl.tags;
                fragment2.bindList(list2, fragment2.binding.tagsChips, fragment2.binding.tagsSection);
                // Builds a fresh list combining three sources in a fixed order: educations, then
                // experiences, then certificates. For example, 2 educations, 1 experience and 0
                // certificates give 3 entries with the two educations first, all shown in the
                // requirements section.
                java.util.ArrayList<CategoryItem> allExperiences = new java.util.ArrayList<>();
                allExperiences.addAll(NetworkUtils.mapEducations(mdl.educations));
                allExperiences.addAll(NetworkUtils.mapExperiences(mdl.experiences));
                allExperiences.addAll(NetworkUtils.mapCertificates(mdl.certificates));
                fragment2.bindList(allExperiences, fragment2.binding.requirementsChips, fragment2.binding.requirementsSection);
                // Each optional text section is hidden when its string is empty, so a blank value
                // never leaves an empty labelled block on screen.
                if (mdl.displayName.isEmpty()) {
                    fragment2.binding.descriptionSection.setVisibility(android.view.View.GONE);
                } else {
                    fragment2.binding.descriptionSection.setVisibility(android.view.View.VISIBLE);
                    fragment2.binding.descriptionText.setText(mdl.displayName);
                }
                if (mdl.accountType.isEmpty()) {
                    fragment2.binding.accountTypeSection.setVisibility(android.view.View.GONE);
                } else {
                    fragment2.binding.accountTypeSection.setVisibility(android.view.View.VISIBLE);
                    fragment2.binding.accountTypeText.setText(mdl.accountType);
                }
                break;
            case 26:
                AccountResumeFragment fragment3 = (AccountResumeFragment) target;
                PostState mdl2 = (PostState) it;
                int loadData = fragment3.DEFAULT_TYPE;
                // The offline check runs once and is reused below. While offline, the post card,
                // the contacts layout and the stats card are all hidden, whatever data the model
                // carries.
                boolean isOffline = Utils.isOffline(fragment3.requireContext());
                ((BravitiaErrorScreen) fragment3.binding.errorScreen).setVisibility(android.view.View.GONE);
                ((LinearLayout) fragment3.binding.contentLayout).setVisibility(android.view.View.VISIBLE);
                ((BravitiaProfileCircle) ((ProfileEditBinding) fragment3.binding.profileSection).profileCircle).bind(mdl2.header.title, mdl2.details.image.url);
                ((BravitiaTextField) ((ProfileEditBinding) fragment3.binding.profileSection).introductionField).setValue(mdl2.header.title);
                ((BravitiaTextField) ((ProfileEditBinding) fragment3.binding.profileSection).nameField).setValue(mdl2.details.name);
                ((BravitiaTextField) ((ProfileEditBinding) fragment3.binding.profileSection).placesField).setChips(mdl2.details.places);
                // Activity fields and activity types follow the same rule: a field with no entries
                // is hidden, and one with entries is made visible and given its chips.
                if (mdl2.details.fieldsOfActivity.isEmpty()) {
                    ((BravitiaTextField) ((ProfileEditBinding) fragment3.binding.profileSection).fieldsOfActivity).setVisibility(android.view.View.GONE);
                } else {
                    ((BravitiaTextField) ((ProfileEditBinding) fragment3.binding.profileSection).fieldsOfActivity).setVisibility(android.view.View.VISIBLE);
                    ((BravitiaTextField) ((ProfileEditBinding) fragment3.binding.profileSection).fieldsOfActivity).setChips(mdl2.details.fieldsOfActivity);
                }
                if (!mdl2.details.typesOfActivity.isEmpty()) {
                    ((BravitiaTextField) ((ProfileEditBinding) fragment3.binding.profileSection).typesOfActivityField).setVisibility(android.view.View.VISIBLE);
                    ((BravitiaTextField) ((ProfileEditBinding) fragment3.binding.profileSection).typesOfActivityField).setChips(mdl2.details.typesOfActivity);
                } else {
                    ((BravitiaTextField) ((ProfileEditBinding) fragment3.binding.profileSection).typesOfActivityField).setVisibility(android.view.View.GONE);
                }
                // A new PersonnelAdapter is built on every emission with no attachments check
                // beyond emptiness. The layout manager uses orientation 1, which is
                // LinearLayoutManager.VERTICAL, and is not reversed.
                if (mdl2.attachments.isEmpty()) {
                    ((LinearLayout) fragment3.binding.attachmentsLayout).setVisibility(android.view.View.GONE);
                } else {
                    ((LinearLayout) fragment3.binding.attachmentsLayout).setVisibility(android.view.View.VISIBLE);
                    PersonnelAdapter attachmentAdapter = new PersonnelAdapter(mdl2.attachments);
                    ((androidx.recyclerview.widget.RecyclerView) fragment3.binding.attachmentsList).setAdapter(attachmentAdapter);
                    ((androidx.recyclerview.widget.RecyclerView) fragment3.binding.attachmentsList).setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(fragment3.requireContext(), 1, false));
                }
                // The post card needs both a network connection and a non-empty postId; either
                // condition alone hides it.
                if (isOffline || mdl2.postId.isEmpty()) {
                    fragment3.binding.postCard.setVisibility(android.view.View.GONE);
                } else {
                    fragment3.binding.postCard.setVisibility(android.view.View.VISIBLE);
                    ((BravitiaTextField) ((AddressBinding) fragment3.binding.postSection).postField).setValue(mdl2.postId);
                }
                // The contacts block shows only when online and at least one of the five channels
                // is non-empty. Each channel is then hidden on its own when empty. With only email
                // set, for example, the block and the email field are visible and the other four
                // fields are gone.
                if (!isOffline && (!mdl2.owner.email.isEmpty() || !mdl2.owner.instagram.isEmpty() || !mdl2.owner.whatsapp.isEmpty() || !mdl2.owner.linkedin.isEmpty() || !mdl2.owner.website.isEmpty())) {
                    ((LinearLayout) fragment3.binding.contactsLayout).setVisibility(android.view.View.VISIBLE);
                    if (mdl2.owner.email.isEmpty()) {
                        ((BravitiaTextField) ((ContactUsBinding) fragment3.binding.contactsSection).emailField).setVisibility(android.view.View.GONE);
                    } else {
                        ((BravitiaTextField) ((ContactUsBinding) fragment3.binding.contactsSection).emailField).setVisibility(android.view.View.VISIBLE);
                        ((BravitiaTextField) ((ContactUsBinding) fragment3.binding.contactsSection).emailField).setValue(mdl2.owner.email);
                    }
                    if (mdl2.owner.instagram.isEmpty()) {
                        ((BravitiaTextField) ((ContactUsBinding) fragment3.binding.contactsSection).instagramField).setVisibility(android.view.View.GONE);
                    } else {
                        ((BravitiaTextField) ((ContactUsBinding) fragment3.binding.contactsSection).instagramField).setVisibility(android.view.View.VISIBLE);
                        ((BravitiaTextField) ((ContactUsBinding) fragment3.binding.contactsSection).instagramField).setValue(mdl2.owner.instagram);
                    }
                    if (mdl2.owner.whatsapp.isEmpty()) {
                        ((BravitiaTextField) ((ContactUsBinding) fragment3.binding.contactsSection).whatsappField).setVisibility(android.view.View.GONE);
                    } else {
                        ((BravitiaTextField) ((ContactUsBinding) fragment3.binding.contactsSection).whatsappField).setVisibility(android.view.View.VISIBLE);
                        ((BravitiaTextField) ((ContactUsBinding) fragment3.binding.contactsSection).whatsappField).setValue(mdl2.owner.whatsapp);
                    }
                    if (mdl2.owner.linkedin.isEmpty()) {
                        ((BravitiaTextField) ((ContactUsBinding) fragment3.binding.contactsSection).linkedinField).setVisibility(android.view.View.GONE);
                    } else {
                        ((BravitiaTextField) ((ContactUsBinding) fragment3.binding.contactsSection).linkedinField).setVisibility(android.view.View.VISIBLE);
                        ((BravitiaTextField) ((ContactUsBinding) fragment3.binding.contactsSection).linkedinField).setValue(mdl2.owner.linkedin);
                    }
                    if (mdl2.owner.website.isEmpty()) {
                        ((BravitiaTextField) ((ContactUsBinding) fragment3.binding.contactsSection).websiteField).setVisibility(android.view.View.GONE);
                    } else {
                        ((BravitiaTextField) ((ContactUsBinding) fragment3.binding.contactsSection).websiteField).setVisibility(android.view.View.VISIBLE);
                        ((BravitiaTextField) ((ContactUsBinding) fragment3.binding.contactsSection).websiteField).setValue(mdl2.owner.website);
                    }
                } else {
                    ((LinearLayout) fragment3.binding.contactsLayout).setVisibility(android.view.View.GONE);
                }
                // The stats card hides when offline or when all five stats strings are empty. Any
                // single non-empty value shows the card, and each field inside is then shown or
                // hidden separately.
                if (isOffline || (mdl2.stats.userName.isEmpty() && mdl2.stats.primary.isEmpty() && mdl2.stats.value.isEmpty() && mdl2.stats.latitude.isEmpty() && mdl2.stats.longitude.isEmpty())) {
                    fragment3.binding.statsCard.setVisibility(android.view.View.GONE);
                } else {
                    fragment3.binding.statsCard.setVisibility(android.view.View.VISIBLE);
                    if (mdl2.stats.userName.isEmpty()) {
                        ((BravitiaTextField) ((CommodityItemBinding3) fragment3.binding.statsSection).userNameText).setVisibility(android.view.View.GONE);
                    } else {
                        ((BravitiaTextField) ((CommodityItemBinding3) fragment3.binding.statsSection).userNameText).setVisibility(android.view.View.VISIBLE);
                        ((BravitiaTextField) ((CommodityItemBinding3) fragment3.binding.statsSection).userNameText).setValue(mdl2.stats.userName);
                    }
                    if (mdl2.stats.primary.isEmpty()) {
                        ((BravitiaTextField) ((CommodityItemBinding3) fragment3.binding.statsSection).primaryField).setVisibility(android.view.View.GONE);
                    } else {
                        ((BravitiaTextField) ((CommodityItemBinding3) fragment3.binding.statsSection).primaryField).setVisibility(android.view.View.VISIBLE);
                        ((BravitiaTextField) ((CommodityItemBinding3) fragment3.binding.statsSection).primaryField).setValue(mdl2.stats.primary);
                    }
                    if (mdl2.stats.value.isEmpty()) {
                        ((BravitiaTextField) ((CommodityItemBinding3) fragment3.binding.statsSection).valueText).setVisibility(android.view.View.GONE);
                    } else {
                        ((BravitiaTextField) ((CommodityItemBinding3) fragment3.binding.statsSection).valueText).setVisibility(android.view.View.VISIBLE);
                        ((BravitiaTextField) ((CommodityItemBinding3) fragment3.binding.statsSection).valueText).setValue(mdl2.stats.value);
                    }
                    // The map needs both coordinates. They are parsed with Double.parseDouble, so
                    // they must be numeric text such as "35.7". showLocation is called before the
                    // map is made visible.
                    if (mdl2.stats.latitude.isEmpty() || mdl2.stats.longitude.isEmpty()) {
                        ((BravitiaMapField) ((CommodityItemBinding3) fragment3.binding.statsSection).mapField).setVisibility(android.view.View.GONE);
                    } else {
                        ((BravitiaMapField) ((CommodityItemBinding3) fragment3.binding.statsSection).mapField).showLocation(new GeoPoint(java.lang.Double.parseDouble(mdl2.stats.latitude), java.lang.Double.parseDouble(mdl2.stats.longitude)));
                        ((BravitiaMapField) ((CommodityItemBinding3) fragment3.binding.statsSection).mapField).setVisibility(android.view.View.VISIBLE);
                    }
                }
                // Comments use a separate WorkExperienceAdapter, built on each emission with the
                // same vertical layout as the attachments list.
                if (mdl2.comments.isEmpty()) {
                    ((LinearLayout) fragment3.binding.commentsLayout).setVisibility(android.view.View.GONE);
                } else {
                    ((LinearLayout) fragment3.binding.commentsLayout).setVisibility(android.view.View.VISIBLE);
                    WorkExperienceAdapter commentAdapter = new WorkExperienceAdapter(mdl2.comments);
                    ((androidx.recyclerview.widget.RecyclerView) fragment3.binding.commentsList).setAdapter(commentAdapter);
                    ((androidx.recyclerview.widget.RecyclerView) fragment3.binding.commentsList).setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(fragment3.requireContext(), 1, false));
                }
                break;
            case 27:
                ((RealResumeFragment) target).binding.swipeRefresh.setEnabled((Boolean) it);
                ((RealResumeFragment) target).binding.swipeRefresh.setRefreshing((Boolean) it);
                break;
            case 23:
                ResumesReceivedEachAdFragment fragment5 = (ResumesReceivedEachAdFragment) target;
                String msg5 = (String) it;
                ResumesEachAdViewModel vm5 = fragment5.viewModel;
                // Same one-shot toast pattern, keyed on errorShown. Only the first message after
                // the flag is cleared is shown.
                if (!vm5.errorShown) {
                    vm5.errorShown = true;
                    Toast.makeText(fragment5.requireContext(), msg5, Toast.LENGTH_LONG).show();
                }
                break;
            case 22:
                ReceivedResumesFragment fragment6 = (ReceivedResumesFragment) target;
                String msg6 = (String) it;
                ReceivedResumesViewModel vm6 = fragment6.viewModel;
                // Same one-shot toast pattern, keyed on pageErrorEnabled.
                if (!vm6.pageErrorEnabled) {
                    vm6.pageErrorEnabled = true;
                    android.widget.Toast.makeText(fragment6.requireContext(), msg6, android.widget.Toast.LENGTH_LONG).show();
                }
                break;
            case 21:
                WorkExperienceFragment fragment7 = (WorkExperienceFragment) target;
                int page7 = fragment7.DEFAULT_ID;
                // True means loading: the form and save button are removed and the progress bar is
                // shown. False restores them. The progress bar then becomes INVISIBLE rather than
                // GONE, so it still takes up its layout space.
                if ((Boolean) it) {
                    fragment7.binding.contentLayout.setVisibility(android.view.View.GONE);
                    fragment7.binding.saveButton.setVisibility(android.view.View.GONE);
                    fragment7.binding.progressBar.setVisibility(android.view.View.VISIBLE);
                } else {
                    fragment7.binding.contentLayout.setVisibility(android.view.View.VISIBLE);
                    fragment7.binding.saveButton.setVisibility(android.view.View.VISIBLE);
                    fragment7.binding.progressBar.setVisibility(android.view.View.INVISIBLE);
                }
                break;
            case 20:
                SkillsFragment fragment8 = (SkillsFragment) target;
                int page8 = fragment8.REQUEST_CODE;
                // Same loading swap as the work-experience form, applied inside the skills section
                // binding. The progress bar again becomes INVISIBLE rather than GONE when loading
                // ends.
                if ((Boolean) it) {
                    ((SkillsBinding) fragment8.binding.skillsSection).contentLayout.setVisibility(View.GONE);
                    ((SkillsBinding) fragment8.binding.skillsSection).progressBar.setVisibility(View.VISIBLE);
                } else {
                    ((SkillsBinding) fragment8.binding.skillsSection).contentLayout.setVisibility(View.VISIBLE);
                    ((SkillsBinding) fragment8.binding.skillsSection).progressBar.setVisibility(View.INVISIBLE);
                }
                break;
            case 18:
                RealResumeJobDemandsFragment fragment9 = (RealResumeJobDemandsFragment) target;
                String msg9 = (String) it;
                RealResumeJobDemandsViewModel vm9 = fragment9.viewModel;
                // One-shot guard on isSaveStateValid. The keyboard is hidden before the error
                // snackbar is shown on the root layout, so the keyboard does not cover it. Later
                // messages are ignored until the flag is cleared.
                if (!vm9.isSaveStateValid) {
                    vm9.isSaveStateValid = true;
                    ViewUtils.hideKeyboard(fragment9.requireActivity());
                    SnackbarHelper.showErrorSnackbar(fragment9.requireContext(), (android.widget.LinearLayout) fragment9.binding.rootLayout, msg9);
                }
                break;
            case 16:
                ResumeAboutMeFragment fragment10 = (ResumeAboutMeFragment) target;
                // The header's loading state follows the flag. The edit button becomes INVISIBLE
                // while loading, so it cannot be tapped mid-load and the layout does not shift.
                Boolean isLoading = (Boolean) it;
                ((BravitiaFormsHeader) fragment10.binding.formsHeader).setLoading(isLoading);
                ((ConstraintLayout) ((AboutMeBinding) fragment10.binding.aboutMeSection).editButton).setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
                break;
            case 15:
                ((app.resume.WorkExperienceFragment) target).binding.header.setLoading((Boolean) it);
                break;
            case 13:
                LegalResumeBusinessInfoFragment fragment12 = (LegalResumeBusinessInfoFragment) target;
                ImageInfo imageInfo = (ImageInfo) it;
                ((ResumeBinding) fragment12.binding.resumeSection).profileCircle.bind(fragment12.viewModel.token, imageInfo.description);
                break;
            case 17:
                EducationBackgroundFragment fragment13 = (EducationBackgroundFragment) target;
                int type13 = fragment13.DEFAULT_TYPE;
                // Same loading swap as case 21 for the education form, with the progress bar going
                // INVISIBLE, not GONE, when loading ends.
                if ((Boolean) it) {
                    fragment13.binding.contentLayout.setVisibility(View.GONE);
                    fragment13.binding.saveButton.setVisibility(View.GONE);
                    ((ProgressBar) fragment13.binding.progressBar).setVisibility(View.VISIBLE);
                } else {
                    fragment13.binding.contentLayout.setVisibility(View.VISIBLE);
                    fragment13.binding.saveButton.setVisibility(View.VISIBLE);
                    ((ProgressBar) fragment13.binding.progressBar).setVisibility(View.INVISIBLE);
                }
                break;
            case 10:
                BelraRoFragment fragment14 = (BelraRoFragment) target;
                String msg14 = (String) it;
                BelraRoViewModel vm14 = fragment14.viewModel;
                // Same one-shot guard, keyed on showErrorScreen (cleared with each page error).
                if (!vm14.showErrorScreen) {
                    vm14.showErrorScreen = true;
                    Toast.makeText(fragment14.requireContext(), msg14, Toast.LENGTH_LONG).show();
                }
                break;
            case 11:
                SearchFragment fragment15 = (SearchFragment) target;
                ArrayList list15 = (ArrayList) it;
                // Clears and refills the existing ads list instead of replacing it, so an adapter
                // already holding that list sees the new rows after notifyDataSetChanged.
                fragment15.ads.clear();
                fragment15.ads.addAll(list15);
                // An empty result shows the empty-state scroll view and message and hides the
                // list. The error view is hidden in both branches, so new data always clears a
                // previous error.
                if (fragment15.ads.isEmpty()) {
                    ((NestedScrollView) fragment15.binding.emptyState).setVisibility(View.VISIBLE);
                    fragment15.binding.resultList.setVisibility(View.GONE);
                    fragment15.binding.emptyMessage.setVisibility(View.VISIBLE);
                    fragment15.binding.errorView.setVisibility(View.GONE);
                } else {
                    ((NestedScrollView) fragment15.binding.emptyState).setVisibility(View.GONE);
                    fragment15.binding.resultList.setVisibility(View.VISIBLE);
                    fragment15.binding.emptyMessage.setVisibility(View.GONE);
                    fragment15.binding.errorView.setVisibility(View.GONE);
                }
                RecyclerView.Adapter adapter15;
                // A new adapter is built when isFirstPage is true or no adapter exists yet;
                // otherwise the current one is only notified. Because of short-circuit evaluation,
                // adapter15 is assigned only when isFirstPage is false.
                if (!fragment15.searchViewModel.isFirstPage && (adapter15 = fragment15.tagAdapter) != null) {
                    adapter15.notifyDataSetChanged();
                } else {
                    FilterAdapter newAdapter15 = new FilterAdapter(fragment15.ads, new AdsListener(fragment15));
                    fragment15.tagAdapter = newAdapter15;
                    fragment15.binding.resultList.setAdapter(newAdapter15);
                    LinearLayoutManager manager15 = new LinearLayoutManager(fragment15.requireContext(), LinearLayoutManager.VERTICAL, false);
                    fragment15.binding.resultList.setLayoutManager(manager15);
                    fragment15.binding.resultList.setHasFixedSize(true);
                    // Old scroll listeners are removed before a new EndlessScrollListener is
                    // added, so rebuilding the adapter does not stack listeners that would each
                    // trigger page loads.
                    fragment15.binding.resultList.clearOnScrollListeners();
                    fragment15.binding.resultList.addOnScrollListener(new EndlessScrollListener(fragment15, manager15));
                    // After a rebuild, isFirstPage stays true only if the result was empty. An
                    // empty first page therefore makes the next non-empty emission build a fresh
                    // adapter again, while a non-empty one switches later emissions to
                    // notify-only.
                    fragment15.searchViewModel.isFirstPage = fragment15.ads.isEmpty();
                }
                // dataLoaded is set on every emission, whichever adapter branch ran.
                fragment15.searchViewModel.dataLoaded = true;
                break;
            case 7:
                AddEditEmploymentAdFragment fragment16 = (AddEditEmploymentAdFragment) target;
                String msg16 = (String) it;
                EmploymentAdViewModel vm16 = fragment16.viewModel;
                // One-shot guard on hasDialogError. The message goes through the fragment's own
                // showMessage rather than a toast.
                if (!vm16.hasDialogError) {
                    vm16.hasDialogError = true;
                    fragment16.showMessage(msg16);
                }
                break;
            case 8:
                AddEditJobAdFragment fragment17 = (AddEditJobAdFragment) target;
                Boolean isLoading17 = (Boolean) it;
                int type17 = AddEditJobAdFragment.DEFAULT_TYPE;
                // Only a true flag hides the error screen and shows the form. A false flag leaves
                // both as they were and only updates the header's loading state.
                if (isLoading17) {
                    ((BravitiaErrorScreen) fragment17.binding.errorScreen).setVisibility(View.GONE);
                    fragment17.binding.formLayout.setVisibility(View.VISIBLE);
                }
                ((BravitiaFormsHeader) fragment17.binding.formsHeader).setLoading(isLoading17);
                break;
            case 9:
                MyAdsFragment fragment4 = (MyAdsFragment) target;
                ArrayList list4 = (ArrayList) it;
                fragment4.ads.clear();
                fragment4.ads.addAll(list4);
                // An empty list hides the ads list and shows the empty text. The error screen is
                // hidden in both branches.
                if (fragment4.ads.isEmpty()) {
                    ((RecyclerView) fragment4.binding.adsList).setVisibility(View.GONE);
                    ((TextView) fragment4.binding.emptyText).setVisibility(View.VISIBLE);
                    ((BravitiaErrorScreen) fragment4.binding.errorScreen).setVisibility(View.GONE);
                } else {
                    ((RecyclerView) fragment4.binding.adsList).setVisibility(View.VISIBLE);
                    ((TextView) fragment4.binding.emptyText).setVisibility(View.GONE);
                    ((BravitiaErrorScreen) fragment4.binding.errorScreen).setVisibility(View.GONE);
                }
                RecyclerView.Adapter adapter4;
                // Same rebuild rule as the search results, but keyed on needsNewAdapter and wired
                // to CallbackBinder and InfiniteScrollListener. Old scroll listeners are again
                // cleared before the new one is added.
                if (!fragment4.viewModel.needsNewAdapter && (adapter4 = fragment4.adapter) != null) {
                    adapter4.notifyDataSetChanged();
                } else {
                    FilterAdapter newAdapter4 = new FilterAdapter(fragment4.ads, new CallbackBinder(fragment4));
                    fragment4.adapter = newAdapter4;
                    ((RecyclerView) fragment4.binding.adsList).setAdapter(newAdapter4);
                    LinearLayoutManager manager4 = new LinearLayoutManager(fragment4.requireContext(), LinearLayoutManager.VERTICAL, false);
                    ((RecyclerView) fragment4.binding.adsList).setLayoutManager(manager4);
                    ((RecyclerView) fragment4.binding.adsList).setHasFixedSize(true);
                    ((RecyclerView) fragment4.binding.adsList).clearOnScrollListeners();
                    ((RecyclerView) fragment4.binding.adsList).addOnScrollListener(new InfiniteScrollListener(fragment4, manager4));
                    // needsNewAdapter stays true after an empty load, so the next non-empty load
                    // rebuilds the adapter; otherwise later loads only notify it.
                    fragment4.viewModel.needsNewAdapter = fragment4.ads.isEmpty();
                }
                fragment4.viewModel.dataLoaded = true;
                break;
            case 3:
                CategoriesFragment fragment18 = (CategoriesFragment) target;
                Boolean isLoading18 = (Boolean) it;
                // The list and the loading view swap using GONE in both directions, so exactly one
                // of them is visible for each flag value.
                fragment18.binding.categoryList.setVisibility(isLoading18 ? View.GONE : View.VISIBLE);
                fragment18.binding.loadingView.setVisibility(isLoading18 ? View.VISIBLE : View.GONE);
                break;
            case 5:
                MyBravitiaAboutUsFragment fragment19 = (MyBravitiaAboutUsFragment) target;
                Boolean refreshing19 = (Boolean) it;
                // Same pairing as case 27: true shows the spinner and enables pulling, and false
                // stops refreshing and disables pulling.
                fragment19.binding.swipeRefresh.setRefreshing(refreshing19);
                fragment19.binding.swipeRefresh.setEnabled(refreshing19);
                break;
            case 6:
                MyBravitiaCommoditiesFragment fragment20 = (MyBravitiaCommoditiesFragment) target;
                Boolean refreshing20 = (Boolean) it;
                ((SwipeRefreshLayout) fragment20.binding.swipeRefresh).setRefreshing(refreshing20);
                ((SwipeRefreshLayout) fragment20.binding.swipeRefresh).setEnabled(refreshing20);
                break;
            default:
                // Every caseId not listed above reaches this branch, so the target must be a
                // SuperAppSplashActivity and it must be a String.
                SuperAppSplashActivity activity = (SuperAppSplashActivity) target;
                String msg99 = (String) it;
                SuperAppViewModel vm99 = activity.viewModel;
                // One-shot guard on canStartDownload. runOnUiThread runs the toast at once when
                // already on the UI thread and otherwise posts it there.
                if (!vm99.canStartDownload) {
                    vm99.canStartDownload = true;
                    activity.runOnUiThread(new ToastRunnable(activity, msg99));
                }
                break;
        }
    }
}
