/*
 * Forwards Android UI callbacks to one of many screens, chosen by an integer kind given at
 * construction. Each of onRetry, onRefresh and onChanged switches on kind, casts target to the
 * screen that branch expects, and then does one of two things: it sets that screen's paging flags
 * and starts a reload, or it writes the observed value into the screen's views. The kind and the
 * target must agree, because a wrong pairing fails with ClassCastException only when the callback
 * fires. Each switch sends every kind it does not list to its default branch, and onConfigureTab
 * ignores kind.
 */
package app.bravitia.callbacks;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bravitia.R;

import app.adapter.NavigationClickListener;
import app.adapter.ServiceRegistrar;
import app.adapter.VersionAdapter;
import resume.address.LegalResumeAddressFragment;
import ad.editor.JobAdResultListener;
import adresumes.ResumesEachAdViewModel;
import ui.binding.ContactFieldsBinding;
import binding.LoadingButtonBinding;
import ui.binding.CommodityItemBinding3;
import ui.binding.ResumeBinding;
import resume.LegalResumeBusinessInfoFragment;
import network.NetworkUtils;
import dialogs.PaymentGatewayDialog;
import app.resume.education.EducationBackgroundFragment;
import app.resume.education.EducationViewModel;
import app.melvetec.MelveTecFragment;
import constants.ConstantsHelper;
import app.home.ui.HomeFragment;
import app.home.ui.HomeViewModel;
import app.jobad.request.ResumeProfile;
import resume.jobdemands.RealResumeJobDemandsFragment;
import jobs.ApplicationStatus;
import obnelix.ObneLixUsFragment;
import app.callback2.ErrorRetryListener;
import app.belraro.BelraRoFragment;
import app.belraro.BelraRoViewModel;
import app.home.model.CategoryItem;
import app.jobad.shared.MyAdsFragment;
import app.jobad.shared.MyAdsViewModel;
import personnel.PersonnelFragment;
import app.employment.receivedresumes.ReceivedResumesFragment;
import model.JobDemands;
import teldaza.TeldaZaFragment;
import teldaza.TeldaZaViewModel;
import app.skills.SkillsFragment;
import app.skills.SkillsViewModel;
import app.ui.account.ActionClickListener;
import app.ui.account.SplashClickListener;
import app.ui.account.UpdateDismissListener;
import app.velleren.VelleRenFragment;
import app.state2.InvoiceState;
import app.cache2.AppUtils;
import app.cache2.DialogUtils;
import app.cache2.UserPrefs;
import app.model2.ResumeTextHolder;
import app.ui.common.WorkExperienceFragment;
import app.ui.common.WorkExperienceViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaUploadPhotoField;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.dashboard.MyBravitiaDashboardFragment;
import ir.ralteria.tamukandroidclient.ui.biz.strategics.StrategicActivity;
import ir.ralteria.tamukandroidclient.ui.job.add_edit_advertise.AddEditEmploymentAdFragment;
import ir.ralteria.tamukandroidclient.ui.job.add_edit_advertise.AddEditJobAdFragment;
import ir.ralteria.tamukandroidclient.ui.job.resume_history.resumes_received_each_advertise.ResumesReceivedEachAdFragment;
import ir.ralteria.tamukandroidclient.ui.job.resume_history.show_received_resume_detail.ShowReceivedResumeDetailFragment;
import ir.ralteria.tamukandroidclient.ui.job.show_advertise_details.EmploymentAdvertiseDetailFragment;
import ir.ralteria.tamukandroidclient.ui.job.show_job_card_details.JobCardDetailFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.landing_page.home.SuperAppHomeFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.splash.SuperAppSplashActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.all_accounts.MyBravitiaAccountsFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep1Fragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep2Fragment;

import java.util.ArrayList;
import java.util.TimeZone;

/**
 * Routes refresh, retry, observer and tab callbacks to the target selected by {@code kind}.
 */
public final class CallbackDispatcher implements SwipeRefreshLayout.OnRefreshListener,
        Observer, ErrorRetryListener, TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Selects the branch in onRetry, onChanged and onRefresh. One value is shared by all three, so
     * an instance only does something sensible in the callbacks whose switch lists its kind or
     * whose default fits its target.
     */
    public final int kind;
    /**
     * Cast in every branch to the screen type that branch expects. A mismatch with kind throws
     * ClassCastException at the cast, not at construction.
     */
    public final Object target;

    /**
     * Stores both values without checking them, so a kind with no case of its own still builds and
     * later falls into each switch's default branch.
     */
    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Retry from an error screen. Any kind other than 7, 14 or 16 is treated as the skills
     * screen.
     */
    @Override
    public void onRetry() {
        switch (kind) {
            case 7: {
                // The three flags are written before loadAds so the call runs with the first-page
                // state already in place. Calling loadAds first would start the request with the
                // flags left over from the failed attempt.
                MyAdsViewModel viewModel = ((MyAdsFragment) this.target).viewModel;
                viewModel.firstPage = true;
                viewModel.canLoadMore = false;
                viewModel.firstPageOk = true;
                viewModel.loadAds();
                break;
            }
            case 14: {
                // listValid is set before loadExperiences for the same reason: the load runs with
                // the flag already updated.
                WorkExperienceViewModel viewModel = ((WorkExperienceFragment) this.target).viewModel;
                viewModel.listValid = true;
                viewModel.loadExperiences();
                break;
            }
            case 16: {
                // showFormError is set before loadEducation so the reload starts with the flag in
                // place.
                EducationViewModel viewModel = ((EducationBackgroundFragment) this.target).viewModel;
                viewModel.showFormError = true;
                viewModel.loadEducation();
                break;
            }
            default: {
                // Every kind not handled above ends here. A target that is not a SkillsFragment
                // makes this cast throw.
                SkillsViewModel viewModel = ((SkillsFragment) this.target).viewModel;
                viewModel.isOnline = true;
                viewModel.fetchSkills();
                break;
            }
        }
    }

    @Override
    public void onChanged(Object arg) {
        // The runtime type of arg depends on kind. It is a String for 2, 9 and 24, InvoiceState
        // for 3, ResumeProfile for 5, 6 and 22, JobDemands for 15, ApplicationStatus for 21,
        // ResumeTextHolder for 26, and a Boolean for 10 to 13, 27, 28 and the default. A LiveData
        // of any other type throws at the cast.
        switch (kind) {
            case 2: {
                final HomeFragment fragment = (HomeFragment) target;
                String message = (String) arg;
                HomeViewModel viewModel = fragment.viewModel;

                // parseSucceeded is cleared with each parse error and set again here, so the toast
                // shows once per error; re-observing after a view is recreated does not repeat it.
                if (!viewModel.parseSucceeded) {
                    viewModel.parseSucceeded = true;
                    Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 3: {
                final MyBravitiaDashboardFragment fragment = (MyBravitiaDashboardFragment) target;
                InvoiceState invoiceState = (InvoiceState) arg;
                // The content is shown and the progress bar hidden before the numbers are filled,
                // so the first emission takes the dashboard out of its loading state.
                fragment.binding.contentLayout.setVisibility(View.VISIBLE);
                fragment.binding.progressBar.setVisibility(View.GONE);

                // String.valueOf turns each value into its text, for example 12 becomes "12", and
                // an object value that is null shows as "null". Each line writes its own view, so
                // the order of the groups has no effect.
                fragment.binding.pageIndexText.setText(String.valueOf(invoiceState.pageIndex));
                fragment.binding.secondFirstText.setText(String.valueOf(invoiceState.second.first));
                fragment.binding.secondSecondText.setText(String.valueOf(invoiceState.second.second));
                fragment.binding.secondThirdText.setText(String.valueOf(invoiceState.second.third));
                fragment.binding.secondFourthText.setText(String.valueOf(invoiceState.second.fourth));
                fragment.binding.secondFifthText.setText(String.valueOf(invoiceState.second.fifth));

                fragment.binding.firstFirstText.setText(String.valueOf(invoiceState.first.first));
                fragment.binding.firstSecondText.setText(String.valueOf(invoiceState.first.second));
                fragment.binding.firstThirdText.setText(String.valueOf(invoiceState.first.third));
                fragment.binding.firstFourthText.setText(String.valueOf(invoiceState.first.fourth));
                fragment.binding.firstFifthText.setText(String.valueOf(invoiceState.first.fifth));

                fragment.binding.thirdFirstText.setText(String.valueOf(invoiceState.third.first));
                fragment.binding.thirdSecondText.setText(String.valueOf(invoiceState.third.second));
                fragment.binding.thirdThirdText.setText(String.valueOf(invoiceState.third.third));
                fragment.binding.thirdFourthText.setText(String.valueOf(invoiceState.third.fourth));
                fragment.binding.thirdFifthText.setText(String.valueOf(invoiceState.third.fifth));

                fragment.binding.stateFirstText.setText(String.valueOf(invoiceState.fragmentState.first));
                fragment.binding.stateSecondText.setText(String.valueOf(invoiceState.fragmentState.second));
                fragment.binding.stateThirdText.setText(String.valueOf(invoiceState.fragmentState.third));
                fragment.binding.stateFourthText.setText(String.valueOf(invoiceState.fragmentState.fourth));
                fragment.binding.stateFifthText.setText(String.valueOf(invoiceState.fragmentState.fifth));

                // Only counter.first is displayed from the counter group; its other members are
                // not read here.
                fragment.binding.counterText.setText(String.valueOf(invoiceState.counter.first));
                fragment.binding.pageCountText.setText(String.valueOf(invoiceState.pageCount));
                break;
            }
            case 5: {
                final AddEditEmploymentAdFragment fragment = (AddEditEmploymentAdFragment) target;
                ResumeProfile resumeProfile = (ResumeProfile) arg;

                // The progress bar is swapped for the form on every emission, whether the ad is
                // new or existing.
                fragment.binding.progressBar.setVisibility(View.GONE);
                fragment.binding.formLayout.setVisibility(View.VISIBLE);

                // An empty adId hides the whole status block. Only with a non-empty id are the
                // three status views styled and labelled.
                if (!fragment.adId.isEmpty()) {
                    fragment.binding.statusLayout.setVisibility(View.VISIBLE);
                    // advertiseCount is tested against 2, 1 and 3 in that order through
                    // ConstantsHelper.matches, and the first match picks the style. If none
                    // matches, the advertise status view keeps its previous style and label.
                    if (ConstantsHelper.matches(resumeProfile.advertiseCount, 2)) {
                        fragment.binding.advertiseStatusView.applyStyle(8);
                        fragment.binding.advertiseStatusView.setLabel(ServiceRegistrar.statusTextName(resumeProfile.advertiseCount));
                    } else if (ConstantsHelper.matches(resumeProfile.advertiseCount, 1)) {
                        fragment.binding.advertiseStatusView.applyStyle(9);
                        fragment.binding.advertiseStatusView.setLabel(ServiceRegistrar.statusTextName(resumeProfile.advertiseCount));
                    } else if (ConstantsHelper.matches(resumeProfile.advertiseCount, 3)) {
                        fragment.binding.advertiseStatusView.applyStyle(10);
                        fragment.binding.advertiseStatusView.setLabel(ServiceRegistrar.statusTextName(resumeProfile.advertiseCount));
                    }
                    // When isVisible is true, imageUrl is converted to a Jalali date in the
                    // Asia/Tehran zone and appended to a fixed prefix. If the conversion fails,
                    // the stack trace is printed and the label keeps its old text, although style
                    // 8 has already been applied.
                    if (resumeProfile.isVisible) {
                        fragment.binding.paymentStatusView.applyStyle(8);
                        try {
                            String jalaliDate = AppUtils.toJalaliDate(resumeProfile.imageUrl, TimeZone.getTimeZone("Asia/Tehran"));
                            fragment.binding.paymentStatusView.setLabel("اعتبار تا " + jalaliDate);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        fragment.binding.paymentStatusView.applyStyle(10);
                        fragment.binding.paymentStatusView.setLabel("در انتظار پرداخت");
                    }
                    // isEditable alone decides between style 8 and style 10 and between the two
                    // fixed labels.
                    if (resumeProfile.isEditable) {
                        fragment.binding.activeStatusView.applyStyle(8);
                        fragment.binding.activeStatusView.setLabel("فعال");
                    } else {
                        fragment.binding.activeStatusView.applyStyle(10);
                        fragment.binding.activeStatusView.setLabel("غیرفعال");
                    }
                } else
                    fragment.binding.statusLayout.setVisibility(View.GONE);

                // Each list is cleared before addAll, so a repeated emission replaces the contents
                // instead of appending. Two emissions of three skills leave places with 3 items,
                // not 6.
                fragment.places.clear();
                fragment.places.addAll(resumeProfile.skills);

                fragment.fieldsOfActivity.clear();
                fragment.fieldsOfActivity.addAll(resumeProfile.tags);

                fragment.professionalPositions.clear();
                // These three lists are built by the NetworkUtils converters from educations,
                // experiences and certificates respectively, not copied from the profile.
                fragment.professionalPositions.addAll(NetworkUtils.toPositionItems(resumeProfile.educations));
                fragment.partnershipTypes.clear();
                fragment.partnershipTypes.addAll(NetworkUtils.toPartnershipItems(resumeProfile.experiences));
                fragment.jobBenefits.clear();
                fragment.jobBenefits.addAll(NetworkUtils.toPlaceItems(resumeProfile.certificates));

                // The chip fields are set only after all five lists have been refilled, so they
                // show this emission's data.
                fragment.binding.userIdField.setText(resumeProfile.userId);
                fragment.binding.placesField.setChips(fragment.places);
                fragment.binding.fieldsOfActivityField.setChips(fragment.fieldsOfActivity);
                fragment.binding.displayNameField.setText(resumeProfile.displayName);
                fragment.binding.titleField.setText(resumeProfile.title);
                fragment.binding.accountTypeField.setText(resumeProfile.accountType);
                fragment.binding.professionalPositionsField.setChips(fragment.professionalPositions);
                fragment.binding.partnershipTypesField.setChips(fragment.partnershipTypes);
                fragment.binding.jobBenefitsField.setChips(fragment.jobBenefits);
                break;
            }
            case 6: {
                final AddEditJobAdFragment fragment = (AddEditJobAdFragment) target;
                ResumeProfile jobAd = (ResumeProfile) arg;

                // Flags the shared my-ads list for reload (MyAdsFragment reloads on resume),
                // whichever of the two branches runs.
                fragment.sharedViewModel.needsRefresh = true;

                // adId is stored before branching because the payment dialog below reads
                // fragment.adId. This ensures it receives the id of the ad just returned.
                fragment.adId = jobAd.advertiseId;

                // A visible ad moves on by clicking nextButton programmatically, which runs the
                // same handler as a user tap. Otherwise the payment dialog opens for this ad, with
                // a JobAdResultListener holding the fragment.
                if (jobAd.isVisible) {
                    fragment.binding.nextButton.performClick();
                }
                else {
                    DialogUtils.showTransparentDialog(new PaymentGatewayDialog(fragment.requireContext(), fragment.adId, new JobAdResultListener(fragment)));
                }
                break;
            }
            case 9: {
                final VelleRenFragment fragment = (VelleRenFragment) target;
                String error = (String) arg;

                // The full-screen error replaces the list only while the first page is loading.
                // Errors on later pages change nothing here, so items already loaded stay visible.
                if (fragment.velleRenViewModel.isFirstPage) {
                    ((BravitiaErrorScreen) fragment.binding.errorScreen).setErrorMessage(error);
                    ((RecyclerView) fragment.binding.recyclerView).setVisibility(View.GONE);
                    ((TextView) fragment.binding.emptyText).setVisibility(View.GONE);
                    ((BravitiaErrorScreen) fragment.binding.errorScreen).setVisibility(View.VISIBLE);
                }
                break;
            }
            case 10: {
                final LegalResumeAddressFragment fragment = (LegalResumeAddressFragment) target;
                Boolean isLoading = (Boolean) arg;

                // Unboxing a null Boolean here would throw NullPointerException. While loading,
                // the button content is hidden and the progress view shown. Afterwards the
                // progress view becomes INVISIBLE rather than GONE, so it keeps its space in the
                // layout.
                if (isLoading) {
                    ((LinearLayout) ((CommodityItemBinding3) fragment.binding.buttonBinding).secondaryContainer).setVisibility(View.GONE);
                    ((ProgressBar) ((CommodityItemBinding3) fragment.binding.buttonBinding).userNameText).setVisibility(View.VISIBLE);
                }
                else {
                    ((LinearLayout) ((CommodityItemBinding3) fragment.binding.buttonBinding).secondaryContainer).setVisibility(View.VISIBLE);
                    ((ProgressBar) ((CommodityItemBinding3) fragment.binding.buttonBinding).userNameText).setVisibility(View.INVISIBLE);
                }
                break;
            }
            case 11: {
                final LegalResumeBusinessInfoFragment fragment = (LegalResumeBusinessInfoFragment) target;
                Boolean isLoading = (Boolean) arg;

                // Same loading toggle as the previous case, here through a LoadingButtonBinding's
                // content layout and progress bar.
                if (isLoading) {
                    ((LoadingButtonBinding) fragment.binding.buttonBinding).contentLayout.setVisibility(View.GONE);
                    ((LoadingButtonBinding) fragment.binding.buttonBinding).progressBar.setVisibility(View.VISIBLE);
                }
                else {
                    ((LoadingButtonBinding) fragment.binding.buttonBinding).contentLayout.setVisibility(View.VISIBLE);
                    ((LoadingButtonBinding) fragment.binding.buttonBinding).progressBar.setVisibility(View.INVISIBLE);
                }
                break;
            }
            case 12: {
                final ObneLixUsFragment fragment = (ObneLixUsFragment) target;
                Boolean isLoading = (Boolean) arg;

                // Same loading toggle again. The view cast to ProgressBar is the binding's
                // websiteField, and the container is its contentLayout.
                if (isLoading) {
                    ((LinearLayout) ((ContactFieldsBinding) fragment.binding.buttonBinding).contentLayout).setVisibility(View.GONE);
                    ((ProgressBar) ((ContactFieldsBinding) fragment.binding.buttonBinding).websiteField).setVisibility(View.VISIBLE);
                }
                else {
                    ((LinearLayout) ((ContactFieldsBinding) fragment.binding.buttonBinding).contentLayout).setVisibility(View.VISIBLE);
                    ((ProgressBar) ((ContactFieldsBinding) fragment.binding.buttonBinding).websiteField).setVisibility(View.INVISIBLE);
                }
                break;
            }
            case 13: {
                final PersonnelFragment fragment = (PersonnelFragment) target;
                Boolean isLoading = (Boolean) arg;

                // Both the content and the action row are hidden while loading. When loading ends
                // they reappear and the progress bar becomes INVISIBLE.
                if (isLoading) {
                    fragment.binding.contentLayout.setVisibility(View.GONE);
                    fragment.binding.actionLayout.setVisibility(View.GONE);
                    fragment.binding.progressBar.setVisibility(View.VISIBLE);
                }
                else {
                    fragment.binding.contentLayout.setVisibility(View.VISIBLE);
                    fragment.binding.actionLayout.setVisibility(View.VISIBLE);
                    fragment.binding.progressBar.setVisibility(View.INVISIBLE);
                }
                break;
            }
            case 15: {
                final RealResumeJobDemandsFragment fragment = (RealResumeJobDemandsFragment) target;
                JobDemands demandsData = (JobDemands) arg;

                // The demands are rendered on every emission. The first emission only clears
                // isFirstLoad, and each later one also calls showDisplayMode, so the initial load
                // does not switch the mode.
                fragment.showResumeDemands(demandsData);
                if (fragment.isFirstLoad)
                    fragment.isFirstLoad = false;
                else
                    fragment.showDisplayMode();
                break;
            }
            case 21: {
                final ShowReceivedResumeDetailFragment fragment = (ShowReceivedResumeDetailFragment) target;
                ApplicationStatus applicationStatus = (ApplicationStatus) arg;

                // The status object goes straight to the fragment, which decides how to display
                // it.
                fragment.setResumeStatus(applicationStatus);
                break;
            }
            case 22: {
                final EmploymentAdvertiseDetailFragment fragment = (EmploymentAdvertiseDetailFragment) target;
                ResumeProfile resumeProfile = (ResumeProfile) arg;

                fragment.binding.progressBar.setVisibility(View.GONE);
                fragment.binding.contentLayout.setVisibility(View.VISIBLE);

                // The send button is re-enabled at the start of each emission, so a disabled state
                // from an earlier profile does not persist when isLoading is false.
                fragment.binding.sendResumeView.updateEnabledState(Boolean.TRUE);
                // The ad owner's id is compared with the stored profile account id. If they are
                // equal, the viewer owns the ad, so every action is hidden and only the own-ad
                // label is shown. equals on a null userInfo.id would throw.
                if (resumeProfile.userInfo.id.equals(UserPrefs.getProfileAccountId(fragment.requireContext()))) {
                    fragment.binding.sendResumeView.setVisibility(View.GONE);
                    fragment.binding.markButton.setVisibility(View.GONE);
                    fragment.binding.unmarkButton.setVisibility(View.GONE);
                    fragment.binding.ownAdLabel.setVisibility(View.VISIBLE);
                }
                else {
                    // Both mark buttons are made visible first, and then isDirty hides one of
                    // them. Exactly one of them ends up visible on ads owned by someone else.
                    fragment.binding.sendResumeView.setVisibility(View.VISIBLE);
                    fragment.binding.markButton.setVisibility(View.VISIBLE);
                    fragment.binding.unmarkButton.setVisibility(View.VISIBLE);
                    fragment.binding.ownAdLabel.setVisibility(View.GONE);

                    if (resumeProfile.isDirty) {
                        fragment.binding.unmarkButton.setVisibility(View.VISIBLE);
                        fragment.binding.markButton.setVisibility(View.GONE);
                    }
                    else {
                        fragment.binding.unmarkButton.setVisibility(View.GONE);
                        fragment.binding.markButton.setVisibility(View.VISIBLE);
                    }

                    // isLoading disables sending and replaces the button text with a fixed
                    // message. This check only runs for ads the viewer does not own.
                    if (resumeProfile.isLoading) {
                        fragment.binding.sendResumeView.updateEnabledState(Boolean.FALSE);
                        ((MaterialButton) fragment.binding.sendResumeView.binding.button).setText("برای این آگهی رزومه ارسال کرده اید");
                    }
                }

                try {
                    // description is parsed as a date and shown in the Tehran zone. On failure the
                    // stack trace is printed and dateText keeps its previous text.
                    String date = AppUtils.toJalaliDate(resumeProfile.description, TimeZone.getTimeZone("Asia/Tehran"));
                    fragment.binding.dateText.setText(date);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                fragment.binding.userIdText.setText(resumeProfile.userId);

                ArrayList<CategoryItem> categoryItems = resumeProfile.skills;
                fragment.showItems(categoryItems, fragment.binding.skillsLayout, fragment.binding.skillsText);
                ArrayList<CategoryItem> tags = resumeProfile.tags;
                fragment.showItems(tags, fragment.binding.tagsLayout, fragment.binding.tagsText);
                // A raw list merges the three converted groups in a fixed order: positions, then
                // partnership types, then places. All of them appear in one requirements section.
                ArrayList list = new ArrayList<>();
                list.addAll(NetworkUtils.toPositionItems(resumeProfile.educations));
                list.addAll(NetworkUtils.toPartnershipItems(resumeProfile.experiences));
                list.addAll(NetworkUtils.toPlaceItems(resumeProfile.certificates));
                fragment.showItems(list, fragment.binding.requirementsLayout, fragment.binding.requirementsText);

                // Each of the three optional rows is hidden when its text is empty. Calling
                // isEmpty on a null string would throw here.
                if (resumeProfile.displayName.isEmpty())
                    fragment.binding.displayNameLayout.setVisibility(View.GONE);
                else {
                    fragment.binding.displayNameLayout.setVisibility(View.VISIBLE);
                    fragment.binding.displayNameText.setText(resumeProfile.displayName);
                }

                if (resumeProfile.title.isEmpty())
                    fragment.binding.titleLayout.setVisibility(View.GONE);
                else {
                    fragment.binding.titleLayout.setVisibility(View.VISIBLE);
                    fragment.binding.titleText.setText(resumeProfile.title);
                }

                if (resumeProfile.accountType.isEmpty())
                    fragment.binding.accountTypeLayout.setVisibility(View.GONE);
                else {
                    fragment.binding.accountTypeLayout.setVisibility(View.VISIBLE);
                    fragment.binding.accountTypeText.setText(resumeProfile.accountType);
                }
                break;
            }
            case 24: {
                final SuperAppHomeFragment fragment = (SuperAppHomeFragment) target;
                String error = (String) arg;

                // canLoad is used as a once-only flag. The error appears only while canLoad is
                // false, and it is then set to true, so later emissions do not show the error
                // again until something resets the flag.
                if (!fragment.viewModel.canLoad) {
                    fragment.viewModel.canLoad = true;
                    fragment.binding.errorText.setText(error);
                    fragment.binding.errorLayout.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 26: {
                final SuperAppSplashActivity activity = (SuperAppSplashActivity) target;
                ResumeTextHolder holder = (ResumeTextHolder) arg;

                // A new Dialog is built on every emission and stored in activity.dialog, which
                // replaces the reference to any earlier one.
                activity.dialog = new Dialog(activity);
                activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                activity.dialog.setContentView(R.layout.layout_dialog_versioning);

                RecyclerView recyclerView = activity.dialog.findViewById(R.id.recycler_dialog_desc);
                TextView btnNo = activity.dialog.findViewById(R.id.btn_dialog_no);
                TextView btnYes = activity.dialog.findViewById(R.id.btn_dialog_ok);
                TextView btnDirectDownload = activity.dialog.findViewById(R.id.btn_dialog_direct_download);

                // holder.items supplies the rows of the version description list, laid out
                // vertically.
                VersionAdapter adapter = new VersionAdapter(holder.items);
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                recyclerView.setAdapter(adapter);

                // The direct-download and confirm buttons are shown for every subtitle value, even
                // though the dialog itself may not be shown.
                btnDirectDownload.setVisibility(View.VISIBLE);
                btnDirectDownload.setOnClickListener(new SplashClickListener(activity, 1));

                btnYes.setVisibility(View.VISIBLE);
                btnYes.setOnClickListener(new NavigationClickListener(8, activity, holder));

                // subtitle picks the flow. "1_force_update" hides the decline button and makes the
                // dialog non-cancelable. "2_only_notification" adds a decline button and a dismiss
                // listener. Any other value never shows the dialog and goes straight to loading
                // services. A null subtitle throws at equals.
                if (holder.subtitle.equals("1_force_update")) {
                    btnNo.setVisibility(View.GONE);
                    activity.dialog.setCancelable(false);
                    activity.dialog.show();
                }
                else if (holder.subtitle.equals("2_only_notification")) {
                    btnNo.setVisibility(View.VISIBLE);
                    btnNo.setOnClickListener(new ActionClickListener(0, activity));
                    activity.dialog.setOnDismissListener(new UpdateDismissListener(activity, holder, btnNo));
                    activity.dialog.show();
                }
                else {
                    // postValue is used, so the loading flag is delivered to observers on the main
                    // thread later rather than synchronously, followed by fetchAllServices.
                    activity.viewModel.loadingLiveData.postValue(Boolean.TRUE);
                    activity.viewModel.fetchAllServices();
                }
                break;
            }
            case 27: {
                final MyBravitiaAccountsFragment fragment = (MyBravitiaAccountsFragment) target;
                Boolean swipeRefreshing = (Boolean) arg;

                // The refresh spinner mirrors the observed value directly.
                fragment.binding.swipeRefreshLayout.setRefreshing(swipeRefreshing);
                break;
            }
            case 28: {
                final AddEditLegalAccountStep1Fragment fragment = (AddEditLegalAccountStep1Fragment) target;
                Boolean update = (Boolean) arg;

                // Both refreshing and enabled follow the same value, so swipe-to-refresh only
                // works while a refresh is showing. A false value also reveals the content and
                // hides the progress layout, while true leaves them unchanged.
                fragment.binding.swipeRefreshLayout.setRefreshing(update);
                fragment.binding.swipeRefreshLayout.setEnabled(update);

                if (!update) {
                    fragment.binding.contentLayout.setVisibility(View.VISIBLE);
                    fragment.binding.progressLayout.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                // Every kind not listed above lands here. The flag on the fragment and the upload
                // field's loading state are always set to the same value.
                final AddEditLegalAccountStep2Fragment fragment = (AddEditLegalAccountStep2Fragment) target;
                Boolean isLoading = (Boolean) arg;

                fragment.isSignatureUploading = isLoading;
                ((BravitiaUploadPhotoField) fragment.binding.signatureField).setLoading(isLoading);
                break;
            }
        }
    }

    /**
     * Swipe-to-refresh entry point. Any kind other than 1, 4, 8, 18 or 19 is treated as the
     * sent-resumes screen.
     */
    @Override
    public void onRefresh() {
        // Kinds 1 and 4 reuse the screen's reload button handler, while the other kinds set paging
        // flags on the view model and start a load directly.
        switch (kind) {
            case 1: {
                final MelveTecFragment fragment = (MelveTecFragment) target;
                // performClick runs the reload button's own click listener, so a refresh and a tap
                // take the same path.
                fragment.binding.reloadButton.performClick();
                break;
            }
            case 4: {
                final StrategicActivity activity = (StrategicActivity) target;
                activity.binding.reloadButton.performClick();
                break;
            }
            case 8: {
                final BelraRoFragment fragment = (BelraRoFragment) target;
                BelraRoViewModel viewModel = fragment.viewModel;
                // The three flags are written before loadBelraRo so the reload starts from the
                // first page with them already applied.
                viewModel.firstPage = true;
                viewModel.loadFailed = false;
                viewModel.showEmptyState = true;
                viewModel.loadBelraRo();
                break;
            }
            case 18: {
                final ReceivedResumesFragment fragment = (ReceivedResumesFragment) target;
                // The paging state is reset before loadNextPage, so the next page requested is the
                // first one.
                fragment.viewModel.isFirstPage = true;
                fragment.viewModel.hasMorePages = false;
                fragment.viewModel.firstPageErrorEnabled = true;
                fragment.viewModel.loadNextPage();
                break;
            }
            case 19: {
                final ResumesReceivedEachAdFragment fragment = (ResumesReceivedEachAdFragment) target;
                ResumesEachAdViewModel viewModel = fragment.viewModel;
                String advertiseId = fragment.advertiseId;
                // refreshing is set before the call, and the advertise id stored on the fragment
                // selects whose resumes are reloaded.
                viewModel.refreshing = true;
                viewModel.loadResumes(advertiseId);
                break;
            }
            default: {
                TeldaZaFragment fragment = (TeldaZaFragment) target;
                TeldaZaViewModel viewModel = fragment.viewModel;
                // Paging is reset to the first page before fetchResumes, the same pattern used for
                // the other list screens.
                viewModel.isFirstPage = true;
                viewModel.hasMoreItems = false;
                viewModel.pagingEnabled = true;
                viewModel.fetchResumes();
                break;
            }
        }
    }

    /**
     * kind is ignored here: any instance used as a tab strategy must hold a JobCardDetailFragment.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        final JobCardDetailFragment fragment = (JobCardDetailFragment) target;
        ArrayList<String> titles = fragment.tabTitles;
        // An out-of-range position falls back to the first title. With 3 titles, position 4 gets
        // titles.get(0). An empty list still throws IndexOutOfBoundsException at get(0).
        if (position >= titles.size()) position = 0;
        tab.setText(titles.get(position));
    }
}
