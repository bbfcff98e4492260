/*
 * Routes clicks from many screens through one listener that carries an int kind and either two
 * payloads (first, second) or a single target. The three-argument constructor leaves target null,
 * so onClick runs its own switch and casts first and second to the types each kind expects. The
 * two-argument constructor sets target, so onClick passes the click to onTargetClick, which casts
 * target instead. The same kind number therefore means a different action depending on which
 * constructor built the listener. The actions open detail, profile or Instagram screens, dismiss
 * dialogs and sheets, navigate, share text, resend an activation code and delete a work-experience
 * entry through the API.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.bravitia.R;
import androidx.navigation.Navigation;

import accounts.all_accounts.support.AccountActionCallback;
import accounts.ui.InvitationAdapter;
import accounts.ui.LegalAccountAdapter;
import accounts.ui.UserAccountAdapter;
import app.cache2.ViewUtils;
import app.model.invoice.InvoiceModel;
import app.model4.AccountInfo;
import app.model4.ProfileData;
import app.model4.ResponseWrapper;
import app.bravitia.model2.ServiceType;
import app.util.Utils;
import registration.RegistrationForm;
import base.BaseActivity;

import ir.ralteria.tamukandroidclient.ui.biz.commodity.detail.CommodityInfoActivity;
import ir.ralteria.tamukandroidclient.ui.biz.post.detail.PostInfoActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.about_us.MyBravitiaAboutUsFragment;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.edit_my_profile.EditProfileActivity;

import android.widget.EditText;
import android.widget.Toast;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.bravitia.announcements.AnnouncementsFragment;
import app.api.ApiClient;
import app.api.LegalDeleteWorkExperienceCallback;
import bottomsheet.FilterBottomSheet;
import bottomsheet.SearchBottomSheet;
import callback.AdResultCallback;
import category.CategoriesFragment;
import app.cache2.AppUtils;
import network.NetworkUtils;
import dialogs.PaymentGatewayDialog;
import app.resume.education.EducationBackgroundFragment;
import experience.WorkExperienceSheet;
import util.StringUtils;
import http.HttpRequest;
import app.invoice.send.SendInvoiceFragment;
import jobsearch.SearchFragment;
import app.login.ui.LoginRequiredDialog;
import app.resume.WorkExperienceFragment;
import app.resume.WorkExperienceViewModel;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaSelectFiltersView;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.dos.send.SendInvoiceActivity;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.show.ShowInvoiceActivity;
import ir.ralteria.tamukandroidclient.ui.biz.main.MainActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.MyBravitiaActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.my_bravitia_more.MyBravitiaMoreActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.other_profile.OtherProfileActivity;
import ir.ralteria.tamukandroidclient.ui.biz.strategics.StrategicActivity;
import ir.ralteria.tamukandroidclient.ui.job.add_edit_advertise.AddEditEmploymentAdFragment;
import ir.ralteria.tamukandroidclient.ui.job.add_edit_advertise.InsertAdBottomSheetDialogFragment;
import ir.ralteria.tamukandroidclient.ui.job.show_advertise_details.EmploymentAdvertiseDetailFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.landing_page.home.SuperAppHomeFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.login.activation_code.ActivationCodeFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.login.login_with_mobile.LoginWithMobileFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.UserAccountFragment;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch. In onClick, values 0 to 7 have their own cases and any other value runs
     * the Instagram branch. In onTargetClick, values 0 to 28 have cases and any other value runs
     * the UserAccountFragment branch.
     */
    public final int kind;
    /**
     * Payload of the three-argument form. Its required type depends on kind; for example, kind 1
     * needs a HomeAdapter here and an InvoiceModel in second.
     */
    public final Object first;
    public final Object second;
    /**
     * The runtime type of target depends on kind; a mismatch throws ClassCastException on click.
     * Set only by the two-argument constructor, whose kinds are run by onTargetClick.
     */
    public final Object target;

    /**
     * Leaves target null, which makes onClick use the switch over first and second.
     */
    public ActionClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.target = null;
    }

    /**
     * Passing a null target makes onClick fall back to the first/second switch, which then runs
     * with both payloads null.
     */
    public ActionClickListener(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
        this.first = null;
        this.second = null;
    }

    @Override
    public void onClick(View v) {
        // A non-null target marks the two-argument form, which is handled entirely by
        // onTargetClick.
        if (target != null) {
            onTargetClick(v);
            return;
        }
        switch (kind) {
            case 0:
                // Kind 0 is the yes button of the last-request dialog built by
                // InvoiceCommodityAdapter.DeleteRequestListener. The adapter's context must be a
                // BaseActivity; it is finished first and the dialog is dismissed after.
                InvoiceCommodityAdapter.DeleteRequestListener listener = (InvoiceCommodityAdapter.DeleteRequestListener) first;
                Dialog dialog = (Dialog) second;
                ((BaseActivity) listener.adapter.context).finish();
                dialog.dismiss();
                return;
            case 1:
                HomeAdapter adapter = (HomeAdapter) first;
                InvoiceModel model = (InvoiceModel) second;
                // Kind 1 opens the commodity screen with commodityId taken from trackingCode, the
                // owner's avatar URL, a display name and type taken from customerName.
                Intent intent = new Intent(adapter.context, CommodityInfoActivity.class);
                intent.putExtra("commodityId", model.trackingCode);
                intent.putExtra("profileImage", model.location.profile.avatarUrl);
                // A nickname that is blank after trimming falls back to the username. For example,
                // a nickname of "  " sends the username, while "Ali" is sent as is.
                if (model.location.nickname.trim().equals(""))
                    intent.putExtra("username", model.location.username);
                else
                    intent.putExtra("username", model.location.nickname);
                intent.putExtra("type", model.customerName);
                // The context must also be an Activity, because the following cast replaces both
                // transition animations with R.anim.null_.
                adapter.context.startActivity(intent);
                ((Activity) adapter.context).overridePendingTransition(R.anim.null_, R.anim.null_);
                return;
            case 2:
                HomeAdapter adapter2 = (HomeAdapter) first;
                RegistrationForm registrationForm = (RegistrationForm) second;
                // Kind 2 mirrors kind 1 for a post: postId comes from the form's name, the owner
                // data comes from its address, and no type extra is sent.
                Intent intent2 = new Intent(adapter2.context, PostInfoActivity.class);
                intent2.putExtra("postId", registrationForm.name);
                intent2.putExtra("profileImage", registrationForm.address.profile.avatarUrl);
                if (registrationForm.address.nickname.trim().equals(""))
                    intent2.putExtra("username", registrationForm.address.username);
                else
                    intent2.putExtra("username", registrationForm.address.nickname);
                adapter2.context.startActivity(intent2);
                ((Activity) adapter2.context).overridePendingTransition(R.anim.null_, R.anim.null_);
                return;
            case 3:
                SearchAdapter2 commodityInfoHost = (SearchAdapter2) first;
                InvoiceModel model2 = (InvoiceModel) second;
                // Kind 3 repeats kind 1 step for step, but takes its context from a
                // SearchAdapter2.
                Intent intent3 = new Intent(commodityInfoHost.context, CommodityInfoActivity.class);
                intent3.putExtra("commodityId", model2.trackingCode);
                intent3.putExtra("profileImage", model2.location.profile.avatarUrl);
                if (model2.location.nickname.trim().equals(""))
                    intent3.putExtra("username", model2.location.username);
                else
                    intent3.putExtra("username", model2.location.nickname);
                intent3.putExtra("type", model2.customerName);
                commodityInfoHost.context.startActivity(intent3);
                ((Activity) commodityInfoHost.context).overridePendingTransition(R.anim.null_, R.anim.null_);
                return;
            case 4:
                LegalAccountAdapter adapter3 = (LegalAccountAdapter) first;
                ProfileData profileData = (ProfileData) second;
                // Kind 4 passes the adapter's userId and the row's accountId to the adapter's
                // listener through onDelete.
                adapter3.listener.onDelete(adapter3.userId, profileData.accountId);
                return;
            case 5:
                UserAccountAdapter adapter4 = (UserAccountAdapter) first;
                ProfileData profileData2 = (ProfileData) second;
                // The callback must be an AccountActionCallback. The dialog is always opened for
                // ServiceType.SHOP.
                ((AccountActionCallback) adapter4.listener).showAccountDialog(ServiceType.SHOP, profileData2.accountId);
                return;
            case 6:
                InvitationAdapter adapter5 = (InvitationAdapter) first;
                ResponseWrapper responseWrapper = (ResponseWrapper) second;
                // Kind 6 reports status code 2 for this invitation through the adapter's listener.
                adapter5.listener.changeInviteStatus(responseWrapper.invitationId, 2);
                return;
            case 7:
                CommodityInfoActivity activity = (CommodityInfoActivity) first;
                Dialog dialog2 = (Dialog) second;
                int i = CommodityInfoActivity.INITIAL_VALUE;
                // Kind 7 dismisses the dialog before it starts EditProfileActivity from the
                // CommodityInfoActivity.
                dialog2.dismiss();
                activity.startActivity(new Intent(activity, EditProfileActivity.class));
                activity.overridePendingTransition(R.anim.null_, R.anim.null_);
                activity.overridePendingTransition(R.anim.null_, R.anim.null_);
                return;
            default:
                // Any kind other than 0 to 7 opens the account's Instagram page from this
                // fragment.
                MyBravitiaAboutUsFragment fragment = (MyBravitiaAboutUsFragment) first;
                AccountInfo accountInfo = (AccountInfo) second;
                int i2 = MyBravitiaAboutUsFragment.DEFAULT_VALUE;
                Intent intent4 = new Intent("android.intent.action.VIEW");
                intent4.setData(Uri.parse(Utils.toInstagramUrl(accountInfo.instagram)));
                // If the Instagram app is installed, the intent is pinned to it. Otherwise the
                // system picks any app that can view the URL.
                if (ViewUtils.isPackageInstalled(fragment.requireContext(), "com.instagram.android"))
                    intent4.setPackage("com.instagram.android");
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
                intent4.setFlags(268435456);
                fragment.startActivity(intent4);
                return;
        }
    }

    /** Shared click handler of the two-argument form; kind selects which screen's action runs. */
    public final void onTargetClick(View v) {
        // Each case casts target to its own type, so a wrong pairing throws here. Kind 29 shares
        // its branch with default.
        switch(this.kind) {
            case 0:
                // Kinds 0 and 1 both open OtherProfileActivity with no extras. They differ only in
                // whether the context comes from the home list adapter or from the search list
                // adapter.
                HomeAdapter homeAdapter = (HomeAdapter)this.target;
                Intent intent = new Intent(homeAdapter.context, OtherProfileActivity.class);
                homeAdapter.context.startActivity(intent);
                return;
            case 1:
                SearchAdapter2 searchAdapter = (SearchAdapter2)this.target;
                Intent profileIntent = new Intent(searchAdapter.context, OtherProfileActivity.class);
                searchAdapter.context.startActivity(profileIntent);
                return;
            case 2:
                BottomSheetDialogFragment searchSheet = (SearchBottomSheet)target;
                searchSheet.dismiss();
                return;
            case 3:
                FilterBottomSheet filterSheet = (FilterBottomSheet)target;
                // Kind 3 filters with the trimmed query, so "  pipe " filters by "pipe". The
                // keyboard is hidden after the filter runs.
                String searchText = ((EditText)filterSheet.binding.searchInput).getText().toString().trim();
                filterSheet.filterItems(searchText);
                AppUtils.hideKeyboard(filterSheet);
                return;
            case 4:
                BravitiaChipsViewWithBottomActionSheet chipsWithBottomSheet = (BravitiaChipsViewWithBottomActionSheet)target;
                // Try again clears the error styling, then the listener opens the picker again.
                chipsWithBottomSheet.resetStyle();
                chipsWithBottomSheet.listener.onAdd();
                return;
            case 5:
                BravitiaSelectFiltersView filtersView = (BravitiaSelectFiltersView)target;
                // Kind 5 only asks the view's listener to open the filter picker.
                filtersView.listener.openFilterPicker();
                return;
            case 6:
                SendInvoiceFragment sendInvoiceFragment = (SendInvoiceFragment)target;
                // Kind 6 sets the host's position to 5.
                sendInvoiceFragment.host.setPosition(5);
                return;
            case 7:
                SendInvoiceActivity sendInvoiceActivity = (SendInvoiceActivity)target;
                // Kinds 7 and 8 run the same three steps on the two invoice screens: collapse the
                // expanded layout, reset the status circle to a gray border, and tint the status
                // label with bravitia_g3.
                sendInvoiceActivity.binding.expandedLayout.setVisibility(View.GONE);
                sendInvoiceActivity.binding.statusCircle.setBackgroundResource(R.drawable.border_gray_circle);
                AppUtils.tintImage(sendInvoiceActivity.activity, sendInvoiceActivity.binding.statusLabel, R.color.bravitia_g3);
                return;
            case 8:
                ShowInvoiceActivity showInvoiceActivity = (ShowInvoiceActivity)target;
                showInvoiceActivity.binding.expandedLayout.setVisibility(View.GONE);
                showInvoiceActivity.binding.statusCircle.setBackgroundResource(R.drawable.border_gray_circle);
                AppUtils.tintImage(showInvoiceActivity.activity, showInvoiceActivity.binding.statusLabel, R.color.bravitia_g3);
                return;
            case 9:
                MainActivity activity = (MainActivity)target;
                // Kind 9 shows announcements only when requireBizAccount returns true. The
                // fragment receives the toolbar's measured height plus 40; a 56-pixel toolbar
                // gives 96. It replaces the main content under the tag "announcements".
                boolean profileNameSet = Utils.requireBizAccount(activity.activity);
                if(profileNameSet) {
                    AnnouncementsFragment announcementsFragment = new AnnouncementsFragment(40 + activity.binding.toolbar.getMeasuredHeight());
                    AppUtils.replaceFragment(activity, R.id.layout_main_content, announcementsFragment, true, "announcements");
                }
                return;
            case 10:
                // Kind 10 requires the fragment's host activity to be a MainActivity, on which it
                // presses back.
                CategoriesFragment categoriesFragment = (CategoriesFragment)target;
                ((MainActivity)categoriesFragment.getActivity()).onBackPressed();
                return;
            case 11:
                PostInfoActivity postInfoActivity = (PostInfoActivity)target;
                postInfoActivity.onBackPressed();
                return;
            case 12:
                MyBravitiaActivity myBravitiaActivity = (MyBravitiaActivity)target;
                // Kind 12 highlights the about-us button on every click. The navigation below runs
                // only when a different destination is current, so a repeated tap does not stack a
                // second copy.
                myBravitiaActivity.binding.aboutUsButton.setBackgroundColor(myBravitiaActivity.getResources().getColor(R.color.colorGrayLight));
                if(myBravitiaActivity.currentDestinationId != R.id.myBravitiaAboutUsFragment) {
                    myBravitiaActivity.navController.navigateUp();
                    // The current destination is popped before about-us is opened, and updateTabs
                    // runs after the navigation.
                    myBravitiaActivity.navController.navigate(R.id.action_to_myBravitiaAboutUs, null, null);
                    myBravitiaActivity.updateTabs();
                }
                return;
            case 13:
                EditProfileActivity editProfileActivity = (EditProfileActivity)target;
                // Kind 13 closes the edit-profile screen.
                editProfileActivity.finish();
                return;
            case 14:
                MyBravitiaMoreActivity myBravitiaMoreActivity = (MyBravitiaMoreActivity)target;
                // Kind 14 shares a fixed multi-line text that lists the site and app-store links.
                AppUtils.shareText(myBravitiaMoreActivity.activity,
                        "«نمونه، سامانه تامین مواد، کالا و خدمات»" +
                                "\n\nلینک وبسایت نمونه: " +
                                "\nhttps://sample.example" +
                                "\n\nدریافت از گوگل پلی: " +
                                "\nhttps://play.google.com/store/apps/details?id=APP_ID" +
                                "\n\nدریافت از بازار: " +
                                "\nhttps://cafebazaar.ir/app/APP_ID" +
                                "\n\nدریافت از مایکت: " +
                                "\nhttps://myket.ir/app/APP_ID" +
                                "\n\nلینک مستقیم دریافت اپلیکیشن اندروید: " +
                                "\nhttps://auth.sample.example/downloads/android/sample(direct).apk" +
                                "\n\n");
                return;
            case 15:
                OtherProfileActivity otherProfileActivity = (OtherProfileActivity)target;
                // Kind 15 raises both flags before it reloads the same profileId.
                otherProfileActivity.refreshRequested = true;
                otherProfileActivity.resetList = true;
                otherProfileActivity.loadProfile(otherProfileActivity.profileId);
                return;
            case 16:
                StrategicActivity strategicActivity = (StrategicActivity)target;
                // Kind 16 uses the same business-account gate as kind 9 and opens
                // MyBravitiaActivity only when it passes.
                boolean profileNameEntered = Utils.requireBizAccount(strategicActivity.activity);
                if(profileNameEntered) {
                    strategicActivity.startActivity(new Intent(strategicActivity, MyBravitiaActivity.class));
                }
                return;
            case 17:
                AddEditEmploymentAdFragment employmentAdFragment = (AddEditEmploymentAdFragment)target;
                // Kind 17 only hides the warning view.
                employmentAdFragment.binding.warningView.setVisibility(View.GONE);
                return;
            case 18:
                InsertAdBottomSheetDialogFragment dialogFragment = (InsertAdBottomSheetDialogFragment)target;
                // Kind 18 navigates, through the sheet's own nav controller, only when
                // requireJobAccount returns true for the sheet's context.
                if(Utils.requireJobAccount(dialogFragment.getContext()))
                    NavHostFragment.findNavController(dialogFragment).navigate(R.id.action_to_addEditEmploymentAdvertisementFragment, null, null);
                return;
            case 19:
                SearchFragment searchFragment = (SearchFragment)target;
                // Opens the search filters, as case 19 of ActionClickListener2 (which the search
                // screen's panels are wired to) does.
                Navigation.findNavController(searchFragment.requireView()).navigate(R.id.action_jobHomeFragment_to_searchFiltersFragment, null, null);
                return;
            case 20:
                WorkExperienceFragment experienceFragment = (WorkExperienceFragment)target;
                // Kind 20 with an empty draft id sends no request and simulates a click on the
                // close button instead.
                if(experienceFragment.viewModel.draft.id.isEmpty()) {
                    experienceFragment.binding.closeButton.performClick();
                } else {
                    WorkExperienceViewModel viewModel = experienceFragment.viewModel;
                    String experienceId = viewModel.draft.id;
                    // A request is built only when the device reports a connection.
                    if(NetworkUtils.isConnected(viewModel.appContext)) {
                        // The deleting flag (cleared by the delete reply) is raised before the request is queued.
                        viewModel.deleting.postValue(Boolean.TRUE);
                        ApiClient apiClient = new ApiClient(viewModel.appContext, viewModel);
                        // The request name is recorded on the client before the call is queued.
                        apiClient.currentRequestName = "deleteLegalResumeWorkExperience";
                        // The draft id is appended to the delete endpoint; id "42" gives
                        // ".../legal-delete-work-experience/42".
                        String url = StringUtils.concat("https://job.sample.example/api/resume/v1/legal-delete-work-experience/", experienceId);
                        // A DeleteBuilder is held through its PostBuilder type and carries the
                        // client's jobHeaders. The same httpClient is set on both the builder and
                        // the request.
                        HttpRequest.PostBuilder builder = new HttpRequest.DeleteBuilder(url);
                        builder.addHeaders(apiClient.jobHeaders);
                        builder.httpClient = apiClient.httpClient;
                        HttpRequest request = new HttpRequest<>(builder);
                        request.httpClient = apiClient.httpClient;
                        // The reply goes to LegalDeleteWorkExperienceCallback, which wraps the
                        // client that was built with the view model.
                        request.enqueue(new LegalDeleteWorkExperienceCallback(apiClient));
                    } else {
                        // The offline message is read from the internet_not_connected_error string
                        // resource.
                        String message = viewModel.appContext.getString(R.string.internet_not_connected_error);
                        // When offline, no request is made: the toast gate is cleared and
                        // the error text is posted.
                        viewModel.showToast = false;
                        viewModel.toastError.postValue(message);
                    }
                }
                return;
            case 21:
                EducationBackgroundFragment backgroundFragment = (EducationBackgroundFragment)target;
                // Cancel: the form is emptied, then closed (showList also lets the parent reveal
                // its list container).
                backgroundFragment.clearForm();
                // showList runs after clearForm, so the list comes back with the form already
                // empty.
                backgroundFragment.showList();
                return;
            case 22:
                WorkExperienceSheet experienceSheet = (WorkExperienceSheet)target;
                // Kind 22 dismisses the sheet first and then reports the close through
                // notifyClosed.
                experienceSheet.dismiss();
                experienceSheet.notifyClosed();
                return;
            case 23:
                EmploymentAdvertiseDetailFragment advertiseDetailFragment = (EmploymentAdvertiseDetailFragment)target;
                // Kind 23 reuses the action button's own click handler by simulating a click on
                // it.
                advertiseDetailFragment.binding.actionButton.performClick();
                return;
            case 24:
                LoginRequiredDialog loginRequiredDialog = (LoginRequiredDialog)target;
                loginRequiredDialog.dismiss();
                return;
            case 25:
                PaymentGatewayDialog paymentGatewayDialog = (PaymentGatewayDialog)target;
                // The callback may be null. When it is set, it is told about the dismissal before
                // the dialog closes.
                AdResultCallback callback = paymentGatewayDialog.callback;
                if(callback != null) {
                    callback.onDismissed();
                }

                paymentGatewayDialog.dismiss();
                return;
            case 26:
                SuperAppHomeFragment homeFragment = (SuperAppHomeFragment)target;
                // Kind 26 forwards the click to the home fragment's listener.
                homeFragment.listener.onButtonClick();
                return;
            case 27:
                ActivationCodeFragment codeFragment = (ActivationCodeFragment)target;
                // Kind 27 has three outcomes: while loading it shows a wait toast, when online it
                // restarts the countdown and resends the code, and when offline it shows the
                // no-connection toast.
                boolean isWaiting = codeFragment.loading;
                if(isWaiting) {
                    Toast.makeText(codeFragment.getContext(), "لطفا تا پایان زمان ارسال کد صبر کنید", Toast.LENGTH_SHORT).show();
                } else if(NetworkUtils.isConnected(codeFragment.requireContext())) {
                    // The countdown starts before the request is sent. A leading zero is added
                    // only when the number lacks one, so "912" becomes "0912" while "0912" is
                    // kept.
                    codeFragment.startCountdown();
                    // The code is sent again to the same mobile, as the login page sends it.
                    new ApiClient(codeFragment.requireContext(), codeFragment).sendActivationCode(
                            codeFragment.mobile.startsWith("0") ? codeFragment.mobile : "0" + codeFragment.mobile);
                } else {
                    Toast.makeText(codeFragment.requireContext(), R.string.internet_not_connected_error,
                            Toast.LENGTH_SHORT).show();
                }
                return;
            case 28:
                // Kind 28 empties the mobile number field.
                LoginWithMobileFragment withMobileFragment = (LoginWithMobileFragment)target;
                ((EditText)withMobileFragment.binding.mobileInput).getText().clear();
                return;
            case 29:
            default:
                UserAccountFragment accountFragment = (UserAccountFragment)target;
                // The tab click is handled on every tap. Navigation runs only when a tab other
                // than teammates is selected.
                accountFragment.handleTabClick(v);
                if(accountFragment.selectedTabId != R.id.myBravitiaTeammatesFragment) {
                    // flagEnabled is lowered only while navigateUp runs and is raised again before
                    // the new navigation.
                    accountFragment.flagEnabled = false;
                    accountFragment.navController.navigateUp();
                    accountFragment.flagEnabled = true;
                    accountFragment.navController.navigate(R.id.action_to_myBravitiaTeammates, null, null);
                }
        }
    }
}
