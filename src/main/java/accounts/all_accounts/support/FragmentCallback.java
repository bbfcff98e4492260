/*
 * Serves one class as a LiveData observer, a dialog confirm listener, a swipe-refresh listener and
 * a map camera listener for several screens. The int type given at construction picks the branch
 * in onChanged and onConfirm, and the held object is cast to the screen class that branch expects.
 * A type and object that do not match cause a ClassCastException only when the callback fires.
 * onRefresh, onCameraMoveFinished and changeInviteStatus ignore type and always cast to one fixed
 * class. changeInviteStatus sends its request with the accounts view model as listener, so the
 * reply is handled in AccountsViewModel.onResult.
 */
package accounts.all_accounts.support;

import android.view.View;
import app.adapter.ServiceRegistrar;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bravitia.R;

import network.NetworkUtils;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaDateField;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaMapEditableField;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaUploadPhotoField;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaImageField;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.all_accounts.MyBravitiaAccountsFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep1Fragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep2Fragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep3Fragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.detail.LegalAccountDetailFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.real.detail.RealAccountDetailFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.settings.MyBravitiaSettingsFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.teammates.all_teammates.MyBravitiaTeammatesFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.wallet.transactions.TransactionsFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.wallet.wallet_balances.WalletFragment;

import navigation.NavigationHelper;

import app.api.ApiClient;
import app.api.ChangeStatusInvitedToCooperateCallback;

import http.HttpRequest;

import app.home.model.ImageInfo;
import app.model3.ProfileItem;
import app.model4.AccountInfo;
import app.model4.UserProfile;
import app.ui.profile.LegalAccountViewModel;
import app.selection.AccountDialog;
import app.wallet.transactions.TransactionsViewModel;

import geo.GeoPoint;

import org.json.JSONException;
import org.json.JSONObject;
import org.neshan.mapsdk.MapView;

import ui.binding.AddEditLegalAccountStep3Binding;

import tasks.ResultDispatchTask;

// Shared observer and listener for several screens; the type selects what the target object is.
public final class FragmentCallback implements Observer, AccountDialog,
        SwipeRefreshLayout.OnRefreshListener, MapView.OnCameraMoveFinishedListener {

    /**
     * onChanged handles 1, 2, 3, 6 and 7, with every other value going to the wallet branch.
     * onConfirm handles 4, with every other value going to the real-account detail screen.
     */
    public final int type;
    /**
     * Held as Object and cast where it is used. onRefresh expects a TransactionsFragment,
     * changeInviteStatus expects a MyBravitiaAccountsFragment, and onCameraMoveFinished expects a
     * MapView.
     */
    public final Object fragment;

    @Override
    public void onRefresh() {
        TransactionsViewModel viewModel = ((TransactionsFragment)fragment).viewModel;
        String id = ((TransactionsFragment)fragment).accountId;

        // The paging flags are reset before loadTransactions runs, so the load starts as a first
        // page, with no further pages assumed and the first-page error enabled.
        viewModel.isFirstPage = true;
        viewModel.hasMorePages = false;
        viewModel.firstPageErrorEnabled = true;
        viewModel.loadTransactions(id);
    }

    @Override
    public void onCameraMoveFinished(int zoomDelta) {
        MapView.e((MapView) fragment, zoomDelta);
    }

    @Override
    public void onChanged(Object s) {
        // The observed value's class depends on type: ImageInfo for 1, AccountInfo for 2,
        // ProfileItem for 3, UserProfile for 6, and Boolean for 7 and the default branch.
        switch (type) {
            case 1:
                ((AddEditLegalAccountStep1Fragment) fragment).
                        binding.photoField.loadImage(((ImageInfo) s).description);
                break;
            case 2: {
                AddEditLegalAccountStep2Fragment step2 = (AddEditLegalAccountStep2Fragment) fragment;
                AccountInfo info = (AccountInfo) s;
                // An empty id shows every input and hides the read-only views. Otherwise each
                // completed step swaps only its own field to read-only, and the rest keep their
                // current visibility. For example, with a non-empty id and only stepsCompleted[3]
                // true, just the document switches to an image. The statements after the branch
                // fill both the input and the read-only view of each field, so whichever one is
                // visible shows the data.
                if (info.id.isEmpty()) {
                    ((BravitiaEditText) step2.binding.nationalIdInput).setVisibility(View.VISIBLE);
                    ((BravitiaUploadPhotoField) step2.binding.documentUpload).setVisibility(View.VISIBLE);
                    ((BravitiaUploadPhotoField) step2.binding.certificateUpload).setVisibility(View.VISIBLE);
                    ((BravitiaTextField) step2.binding.nationalIdText).setVisibility(View.GONE);
                    ((BravitiaImageField) step2.binding.documentImage).setVisibility(View.GONE);
                    ((BravitiaImageField) step2.binding.certificateImage).setVisibility(View.GONE);
                } else {
                    // Fields that can no longer be edited are shown read-only.
                    if (step2.viewModel.stepsCompleted[2]) {
                        ((BravitiaEditText) step2.binding.nationalIdInput).setVisibility(View.GONE);
                        ((BravitiaTextField) step2.binding.nationalIdText).setVisibility(View.VISIBLE);
                    }
                    if (step2.viewModel.stepsCompleted[3]) {
                        ((BravitiaUploadPhotoField) step2.binding.documentUpload).setVisibility(View.GONE);
                        ((BravitiaImageField) step2.binding.documentImage).setVisibility(View.VISIBLE);
                    }
                    if (step2.viewModel.stepsCompleted[4]) {
                        ((BravitiaUploadPhotoField) step2.binding.certificateUpload).setVisibility(View.GONE);
                        ((BravitiaImageField) step2.binding.certificateImage).setVisibility(View.VISIBLE);
                    }
                }
                ((BravitiaEditText) step2.binding.nationalIdInput).setText(info.economicCode);
                ((BravitiaTextField) step2.binding.nationalIdText).setValue(info.economicCode);
                ((BravitiaEditText) step2.binding.registrationNumberInput).setText(info.email);
                ((BravitiaEditText) step2.binding.economicCodeInput).setText(info.postalAddress);
                ((BravitiaEditText) step2.binding.phoneInput).setText(info.phone);
                ((BravitiaEditText) step2.binding.postalCodeInput).setText(info.postalCode);
                ((BravitiaUploadPhotoField) step2.binding.documentUpload).loadPhoto(info.signature.description);
                ((BravitiaImageField) step2.binding.documentImage).loadImage(info.signature.description);
                ((BravitiaUploadPhotoField) step2.binding.certificateUpload).loadPhoto(info.stamp.description);
                ((BravitiaImageField) step2.binding.certificateImage).loadImage(info.stamp.description);
                // The map point is set only when both strings are non-empty. For example, "35.7"
                // and "51.4" become one GeoPoint. Non-numeric text would make parseDouble throw
                // NumberFormatException, which is not caught here.
                if (!info.latitude.isEmpty() && !info.longitude.isEmpty()) {
                    ((BravitiaMapEditableField) step2.binding.locationField)
                            .setLatLng(new GeoPoint(Double.parseDouble(info.latitude),
                                    Double.parseDouble(info.longitude)));
                }
                break;
            }
            case 3: {
                AddEditLegalAccountStep3Fragment step3 = (AddEditLegalAccountStep3Fragment) fragment;
                ProfileItem item = (ProfileItem) s;
                LegalAccountViewModel viewModel = step3.viewModel;
                // hasError works as a one-shot guard. The first ProfileItem shows the result
                // screen with its message and schedules ResultDispatchTask 300 ms later on the
                // container, and while hasError stays true any later values are ignored.
                if (!viewModel.hasError) {
                    viewModel.hasError = true;
                    String message = item.message;
                    step3.binding.resultScreen.setVisibility(View.VISIBLE);
                    step3.binding.resultScreen.setErrorMessage(message);
                    AddEditLegalAccountStep3Binding binding = step3.binding;
                    BravitiaErrorScreen resultScreen = binding.resultScreen;
                    binding.container.postDelayed(new ResultDispatchTask(4, step3, resultScreen), 300L);
                }
                break;
            }
            case 6: {
                // The received profile is stored on the fragment before any view is updated.
                MyBravitiaSettingsFragment settings = (MyBravitiaSettingsFragment) fragment;
                UserProfile profile = (UserProfile) s;
                // Once a profile arrives, pull-to-refresh is stopped and disabled and the error
                // screen gives way to the content. A stored national code is shown as read-only
                // text, and an empty one shows the input instead.
                settings.profileUpdate = profile;
                ((SwipeRefreshLayout) settings.binding.swipeRefresh).setRefreshing(false);
                ((SwipeRefreshLayout) settings.binding.swipeRefresh).setEnabled(false);
                ((BravitiaErrorScreen) settings.binding.errorScreen).setVisibility(View.GONE);
                settings.binding.content.setVisibility(View.VISIBLE);
                ((BravitiaTextField) settings.binding.nameText).setValue(profile.name);
                ((BravitiaTextField) settings.binding.emailText).setVisibility(profile.nationalCode.isEmpty() ? View.GONE : View.VISIBLE);
                ((BravitiaEditText) settings.binding.emailInput).setVisibility(!profile.nationalCode.isEmpty() ? View.GONE : View.VISIBLE);
                ((BravitiaTextField) settings.binding.emailText).setValue(profile.nationalCode);
                ((BravitiaDateField) settings.binding.birthDateField).setDateText(profile.birthDate);
                break;
            }
            // true hides the content and false shows it. A null value would throw when it is
            // unboxed.
            case 7:
                ((MyBravitiaTeammatesFragment) fragment).binding.contentView.setVisibility(!(Boolean) s ? View.VISIBLE : View.GONE);
                break;
            // Any type not listed above lands here, and the Boolean drives the wallet's refresh
            // spinner.
            default:
                ((WalletFragment)fragment).binding.swipeRefresh.setRefreshing((Boolean) s);
                break;
        }
    }

    @Override
    public void onConfirm() {
        // Both branches navigate up from the fragment's own view. requireView throws if that view
        // has not been created yet or has been destroyed.
        switch (type) {
            case 4:
                NavigationHelper.findController(((LegalAccountDetailFragment)fragment).requireView()).navigateUp();
                break;
            default:
                NavigationHelper.findController(((RealAccountDetailFragment)fragment).requireView()).navigateUp();
                break;
        }
    }

    // Sends the new status of an invitation to the server and shows the loading state.
    public void changeInviteStatus(String inviteId, int status) {
        // type is not consulted here, so the held object must be a MyBravitiaAccountsFragment.
        AccountsViewModel viewModel = ((MyBravitiaAccountsFragment)fragment).viewModel;
        if (NetworkUtils.isConnected(viewModel.context)) {
            // Passing the view model as listener sends the reply to the status-change branch of
            // AccountsViewModel.onResult, which clears loading.
            ApiClient client = new ApiClient(viewModel.context, viewModel);
            client.currentRequestName = "changeStatusInvitedToCooperate";
            JSONObject body = new JSONObject();
            // The status number is turned into its name through ServiceRegistrar. A JSONException
            // is only printed, and the request is still sent with whatever fields were already
            // put.
            try {
                body.put("status", ServiceRegistrar.statusName(status));
                body.put("inviteId", inviteId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpRequest.BodyBuilder builder = new HttpRequest.BodyBuilder<>(
                    "https://auth.service.example/bapi/accounts/v1/change-status-invited-to-cooperat");
            builder.addHeaders(client.authHeaders);
            builder.setJsonBody(body);
            builder.priority = 3;
            // Unlike the two GET-style list requests, this one carries a JSON body, so the content
            // type is set explicitly.
            builder.contentType = "application/json; charset=utf-8";
            builder.httpClient = client.httpClient;
            HttpRequest request = new HttpRequest<>(builder);
            request.responseHandler = client.responseHandler;
            request.send(new ChangeStatusInvitedToCooperateCallback(client));
            // loading is posted after send is called. When offline, the else branch uses isMessage
            // true, so the text goes to the message channel instead of errorMessage.
            viewModel.loading.postValue(Boolean.TRUE);
        } else {
            viewModel.showError(viewModel.context.getString(R.string.internet_not_connected_error), true);
        }
    }

    /**
     * Nothing here checks that type and the object agree; the casts in each callback depend on
     * that pairing.
     */
    public FragmentCallback(int type, Object fragment) {
        this.type = type;
        this.fragment = fragment;
    }
}
