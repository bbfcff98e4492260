/*
 * Dispatches many unrelated button clicks, chosen by type, to the fragment, dialog or view passed
 * as obj. Each case casts obj to its own class, so a mismatched pair fails with a
 * ClassCastException on click. Cases 0, 2 and 4 share one request pattern: check the connection,
 * mark loading, create a BravitiaApiClient, set currentRequestName and an optional JSON body, then
 * build the request with the client's headers and httpClient and attach a callback wrapping the
 * client. When offline, those cases post an error instead. The other cases navigate, open pages or
 * delegate to the target's own methods.
 */
package app.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import app.bravitia.R;

import com.google.android.material.snackbar.Snackbar;

import app.api.BravitiaApiClient;
import app.api.SaveRealWorkExperienceCallback;
import app.api.EditRealWorkExperienceCallback;
import app.api.RequestTransactionListener;
import app.api.SendResumeAdvertiseRequest;
import app.cache2.ViewUtils;
import app.cache2.SnackbarHelper;
import app.cache2.AppUtils;
import app.model6.SkillItem;
import network.NetworkUtils;
import util.StringUtils;
import helpers.UrlBuilder;
import app.util.Utils;
import app.search.SearchRunnable;
import app.bravitia.model2.ServiceType;
import app.wallet.dialog.ChargeWalletDialog;
import sylafen.AdvertiseDetailViewModel;
import dialogs.PaymentGatewayDialog;
import jobs.ApplicationStatus;
import pricing.PriceKinds;
import realaccount.callbacks.ProfileImageClickListener;

import ir.ralteria.tamukandroidclient.ui.job.resume_history.show_received_resume_detail.ShowReceivedResumeDetailFragment;
import ir.ralteria.tamukandroidclient.ui.job.show_advertise_details.EmploymentAdvertiseDetailFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.common_pages.map_dialog.MapDialog;
import ir.ralteria.tamukandroidclient.ui.super_app.common_pages.web_view.WebViewActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.login.login_with_mobile.LoginWithMobileFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.login.select_account_to_login.SelectAccountToLoginFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.UserAccountFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep1Fragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep3Fragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.detail.LegalAccountDetailFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.real.create.AddEditRealAccountFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.real.detail.RealAccountDetailFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.services.MyBravitiaServicesFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.teammates.all_teammates.MyBravitiaTeammatesFragment;

import androidx.navigation.Navigation;

import org.json.JSONException;
import org.json.JSONObject;
import org.neshan.mapsdk.MapView;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Each value of type belongs with exactly one class of obj, the one its case casts to; 17 and
     * above fall to the MapView branch.
     */
    public final int type;
    public final Object obj;

    @Override
    public final void onClick(View v) {

        switch (type) {

            case 0:


                // Case 0 saves the work-experience form of WorkExperienceFragment.
                WorkExperienceFragment fragment = (WorkExperienceFragment) obj;

                // Only the title field is validated. An empty title shows a field error, hides the
                // keyboard and shows a snackbar, and no request is sent.
                boolean isValid = true;

                if (fragment.binding.titleInput.getText().isEmpty()) {

                    isValid = false;
                    fragment.binding.titleInput.showError(fragment.getString(R.string.mandatory_field_error_message));

                   ViewUtils.hideKeyboard(fragment.requireActivity());
                    SnackbarHelper.showErrorSnackbar(fragment.requireContext(), fragment.binding.root, "عنوان شغلی (سمت) را وارد کنید.");
                }

                if (isValid) {

                    // save a new work experience or edit the existing one
                    if (fragment.workExperienceId.isEmpty()) {

                        // An empty workExperienceId means a new entry, which goes to the save
                        // endpoint. Otherwise the edit branch below appends item.id to the edit
                        // URL.
                        WorkExperienceViewModel viewModel = fragment.viewModel;

                        // buildItem reads the form into a SkillItem, whose fields make up the
                        // request body.
                        SkillItem item = fragment.buildItem();

                        if (NetworkUtils.isConnected(viewModel.appContext)) {

                            // saveLoading is posted true before the client is created, so the
                            // loading state shows while the request runs.
                            viewModel.saveLoading.postValue(true);

                            BravitiaApiClient apiClient = new BravitiaApiClient(viewModel.appContext, viewModel);

                            apiClient.currentRequestName = "saveRealResumeWorkExperience";

                            JSONObject body = new JSONObject();

                            // A failing put is only printed, and the keys after it are missing
                            // from the body that is sent.
                            try {
                                body.put("position", item.position);
                                body.put("organizationTitle", item.organizationTitle);
                                body.put("from", item.from);
                                body.put("to", item.to);
                                body.put("stillBusy", item.stillBusy);
                                body.put("descriptions", item.descriptions);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // The save and edit branches send the same six body fields. They
                            // differ only in request name, URL, builder class and callback class.
                            s2.c_2.d_2 builder = new s2.c_2.d_2<>("https://job.portal.example/api/resume/v1/real-saved-work-experience");
                            builder.a(apiClient.jobHeaders);
                            builder.j = apiClient.httpClient;
                            builder.b(body);

                            s2.c_2 request = new s2.c_2<>(builder);
                            request.q = apiClient.httpClient;
                            request.b(new SaveRealWorkExperienceCallback(apiClient));

                        } else {

                            String errorMessage = viewModel.appContext.getString(R.string.internet_not_connected_error);

                            // saveValid is set false before saveError is posted, because
                            // ListObserver type 0 shows the snackbar only while saveValid is
                            // false.
                            viewModel.saveValid = false;
                            viewModel.saveError.postValue(errorMessage);
                        }


                    } else {

                        WorkExperienceViewModel viewModel = fragment.viewModel;

                        SkillItem item = fragment.buildItem();

                        if (NetworkUtils.isConnected(viewModel.appContext)) {

                            viewModel.saveLoading.postValue(true);

                            BravitiaApiClient apiClient = new BravitiaApiClient(viewModel.appContext, viewModel);

                            apiClient.currentRequestName = "editRealResumeWorkExperience";

                            JSONObject body = new JSONObject();

                            try {
                                body.put("position", item.position);
                                body.put("organizationTitle", item.organizationTitle);
                                body.put("from", item.from);
                                body.put("to", item.to);
                                body.put("stillBusy", item.stillBusy);
                                body.put("descriptions", item.descriptions);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // For example item.id "42" gives ".../real-edit-work-experience/42".
                            String url = UrlBuilder.create("https://job.portal.example/api/resume/v1/real-edit-work-experience/")
                                    .append(item.id).toString();

                            s2.c_2.d_2 builder = new s2.c_2.c_3(url);
                            builder.a(apiClient.jobHeaders);
                            builder.j = apiClient.httpClient;
                            builder.b(body);

                            s2.c_2 request = new s2.c_2<>(builder);
                            request.q = apiClient.httpClient;
                            request.b(new EditRealWorkExperienceCallback(apiClient));

                        } else {

                            String errorMessage = viewModel.appContext.getString(R.string.internet_not_connected_error);

                            // The offline path matches the save branch, so the same observer
                            // reports it.
                            viewModel.saveValid = false;
                            viewModel.saveError.postValue(errorMessage);
                        }


                    }


                }

                break;

            case 1:

                // Case 1 marks the shown resume REJECTED for this fragment's advertiseId and
                // resumeId through its view model.
                ShowReceivedResumeDetailFragment fragment2 = (ShowReceivedResumeDetailFragment) obj;

                fragment2.viewModel.changeResumeStatus(fragment2.advertiseId , fragment2.resumeId, ApplicationStatus.REJECTED);

                break;

            case 2:

                EmploymentAdvertiseDetailFragment fragment33 = (EmploymentAdvertiseDetailFragment) obj;

                // Case 2 sends the user's resume to an advertisement, but only when
                // Utils.requireJobAccount returns true.
                if (Utils.requireJobAccount(fragment33.requireContext())) {

                    AdvertiseDetailViewModel viewModel = fragment33.advertiseViewModel;

                    String advertiseId = fragment33.advertiseId;

                    if (NetworkUtils.isConnected(viewModel.context)) {

                        // This request reports its loading through bookmarkLoading.
                        viewModel.bookmarkLoading.postValue(true);

                        BravitiaApiClient apiClient = new BravitiaApiClient(viewModel.context, viewModel);

                        apiClient.currentRequestName = "sendResumeForAdvertisement";

                        // The advertisement id is appended directly, e.g. advertiseId "a9" gives
                        // ".../send-resume-advertise/a9". No body is set for this request.
                        String url = StringUtils.concat("https://job.portal.example/api/employment-advertise/v1/send-resume-advertise/",
                                advertiseId);

                        s2.c_2.d_2 builder = new s2.c_2.c_3(url);
                        builder.a(apiClient.jobHeaders);
                        builder.j = apiClient.httpClient;

                        s2.c_2 request = new s2.c_2<>(builder);
                        request.q = apiClient.httpClient;
                        request.b(new SendResumeAdvertiseRequest(apiClient));
                    } else {

                        String errorMessage = viewModel.context.getString(R.string.internet_not_connected_error);

                        // Offline, showError is set false before errorDialogMessage is posted.
                        viewModel.showError = false;
                        viewModel.errorDialogMessage.postValue(errorMessage);
                    }

                }

                break;

            case 3:

                // Case 3 clears the map dialog's starting location and, if a pin exists, removes
                // it from the map view.
                MapDialog fragment3 = (MapDialog) obj;

                fragment3.initialLocation = null;

                if (fragment3.pinMarker != null)
                    ((MapView) fragment3.binding.mapView).removeMarker(fragment3.pinMarker);

                break;

            case 4:

                // Case 4 requests a payment transaction for the dialog's product.
                PaymentGatewayDialog dialog = (PaymentGatewayDialog) obj;

                if(NetworkUtils.isConnected(dialog.context)){

                    // Buttons are disabled before the request so the user cannot start a second
                    // one; the offline branch leaves them enabled.
                    dialog.disableButtons();

                    BravitiaApiClient api = new BravitiaApiClient(dialog.context, dialog);

                    api.currentRequestName = "requestTransactionJob";

                    JSONObject body = new JSONObject();

                    // The body carries source "app", the API name of priceKind as type, the title
                    // as product and price as amount.
                    try {
                        body.put("source", "app");
                        body.put("type", PriceKinds.apiName(dialog.priceKind));
                        body.put("product", dialog.title);
                        body.put("amount", dialog.price);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    s2.c_2.d_2 builder = new s2.c_2.d_2<>("https://job.portal.example/api/v1/transactions/request-transaction");
                    builder.a(api.jobHeaders);
                    builder.j = api.httpClient;
                    builder.b(body);

                    s2.c_2 request = new s2.c_2<>(builder);
                    request.q = api.httpClient;
                    request.b(new RequestTransactionListener(api));


                }

                else {

                    String errorMessage = dialog.context.getString(R.string.internet_not_connected_error);

                    dialog.showErrorMessage(errorMessage);
                }

                break;

            case 5:

                // Case 5 moves from mobile login to password login, carrying the trimmed mobile
                // input under "mobile_key".
                LoginWithMobileFragment fragment4 = (LoginWithMobileFragment) obj;

                Bundle bundle = new Bundle();
                bundle.putString("mobile_key", ((EditText) fragment4.binding.mobileInput).getText().toString().trim());

                // Popping first removes the mobile-login screen, so back from the password screen
                // does not return to it.
                Navigation.findNavController(fragment4.requireView()).popBackStack();
                Navigation.findNavController(fragment4.requireView()).navigate(R.id.action_to_loginWithPasswordFragment, bundle, null);

                break;

            case 6:

                SelectAccountToLoginFragment fragment5 = (SelectAccountToLoginFragment) obj;

                // Case 6 opens the user account page.
                Navigation.findNavController(fragment5.requireView()).navigate(R.id.action_to_userAccountFragment, null, null);

                // SearchRunnable(14, fragment5) runs 700 ms later on the Handler of the current
                // thread's looper.
                new Handler().postDelayed(new SearchRunnable(14, fragment5), 700L);

                break;

            case 7:


                UserAccountFragment accountFragment = (UserAccountFragment) obj;

                // selectedTabId below is read after handleTabClick(v) has run.
                accountFragment.handleTabClick(v);


                if(accountFragment.selectedTabId != R.id.myBravitiaSettingsFragment){

                    // trackDestinationChanges is false only while navController.navigateUp() runs. It is
                    // restored before the navigation to settings, so only that one step is seen
                    // with the flag off.
                    accountFragment.flagEnabled = false;
                    accountFragment.navController.navigateUp();
                    accountFragment.flagEnabled = true;

                    accountFragment.navController.navigate(R.id.action_to_myBravitiaSettings, null,  null);
                }

                break;

            case 8:

                // Case 8 hands legal-account submission to the step-1 view model.
                AddEditLegalAccountStep1Fragment fragment2_2 = (AddEditLegalAccountStep1Fragment) obj;

                fragment2_2.viewModel.submitLegalAccount();

                break;
            case 9:

                AddEditLegalAccountStep3Fragment fragment2_3 = (AddEditLegalAccountStep3Fragment) obj;

               // Case 9 pops step 3 and then opens step 1, so back from step 1 does not land on
               // step 3.
               Navigation.findNavController(fragment2_3.requireView()).popBackStack();
               Navigation.findNavController(fragment2_3.requireView()).navigate(R.id.action_to_addEditLegalAccountStep1Fragment, null , null);

                break;
            case 10:

                LegalAccountDetailFragment fragment2_4 = (LegalAccountDetailFragment) obj;

               // Case 10 passes ServiceType.SHOP and this fragment's accountId to runInBackground.
               fragment2_4.runInBackground(ServiceType.SHOP , fragment2_4.accountId);

                break;

            case 11:

                AddEditRealAccountFragment fragment3_0 = (AddEditRealAccountFragment) obj;

                String message;
                String actionBtnText;

                // Case 11 picks the confirmation message and action-button text from isActive. It
                // then shows a dialog with a fixed title, a cancel button and
                // ProfileImageClickListener(fragment3_0, 1) as its listener.
                if(fragment3_0.isActive){

                    message = fragment3_0.getString(R.string.are_you_sure_deactivate_account);
                    actionBtnText = fragment3_0.getString(R.string.activate_account);

                }
                else {

                    message =  fragment3_0.getString(R.string.are_you_sure_activate_account);
                    actionBtnText = fragment3_0.getString(R.string.deactivate_account);

                }

                AppUtils.showDialog(fragment3_0.requireActivity(),"توجه" , message , actionBtnText ,
                        fragment3_0.requireContext().getString(R.string.complete_profile_cancelBtn) , new ProfileImageClickListener(fragment3_0 , 1));

            break;
            case 12:

                RealAccountDetailFragment fragment3_1 = (RealAccountDetailFragment) obj;

                // Case 12 passes ServiceType.EDU and this fragment's accountId to runRequest.
                fragment3_1.runRequest(ServiceType.EDU , fragment3_1.accountId);

                break;

            case 13:

                MyBravitiaServicesFragment fragment3_2 = (MyBravitiaServicesFragment) obj;

                // Cases 13 and 14 open WebViewActivity on a fixed help page passed under
                // "link_key".
                Intent intent = new Intent(fragment3_2.requireActivity(), WebViewActivity.class);
                intent.putExtra("link_key", "https://portal.example/services-and-how-to-use/");
                fragment3_2.startActivity(intent);

                break;

            case 14:

                MyBravitiaTeammatesFragment fragment3_3 = (MyBravitiaTeammatesFragment) obj;

                Intent i = new Intent(fragment3_3.requireActivity(), WebViewActivity.class);
                i.putExtra("link_key", "https://portal.example/common-activities-of-users-in-app/");
                fragment3_3.startActivity(i);

                break;

            case 15:

                ChargeWalletDialog dialog2 = (ChargeWalletDialog) obj;

                // Case 15 clicks the dialog's pay button in code, so that button's own click
                // listener runs at once.
                dialog2.binding.payButton.performClick();

                break;

            case 16:

                Snackbar snackbar = (Snackbar)obj;

                // Case 16 closes the snackbar passed as obj.
                snackbar.dismiss();

                break;

            default:

                // Every other type needs obj to be a MapView.
                MapView.d((MapView) obj, v);

                break;
        }

    }

    public ActionClickListener(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }
}
