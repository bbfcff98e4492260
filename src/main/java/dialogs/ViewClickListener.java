/*
 * Dispatches view clicks on an integer kind chosen at construction. Each case casts the stored
 * target to the one type that kind expects, so a mismatched pair fails with a ClassCastException
 * only when the view is clicked. The cases cover several screens: they close the payment dialog,
 * validate and submit phone numbers for login and teammate invites, switch to the wallet tab,
 * refresh service lists, open an in-app web page, and dismiss a dialog or snackbar. Any kind
 * without its own case hands the target and view to MapView.f, so the target must then be a
 * MapView.
 */
package dialogs;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import app.bravitia.R;

import com.google.android.material.snackbar.Snackbar;

import network.NetworkUtils;

import app.cache2.AppUtils;

import androidx.navigation.Navigation;

import app.api.ApiClient;
import app.api.InvitedToCooperateCallback;

import app.bravitia.model2.ServiceType;

import app.superapp.account.TeammatesViewModel;

import app.wallet.dialog.ChargeWalletDialog;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaPrimaryDarkButton;
import ir.ralteria.tamukandroidclient.ui.super_app.common_pages.web_view.WebViewActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.login.activation_code.ActivationCodeFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.login.login_with_mobile.LoginWithMobileFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.login.select_account_to_login.SelectAccountToLoginFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.UserAccountFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep3Fragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.real.detail.RealAccountDetailFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.services.MyBravitiaServicesFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.teammates.all_teammates.MyBravitiaTeammatesFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.teammates.manage_teammate_permissions.ManageTeammatePermissionsFragment;

import org.json.JSONException;
import org.json.JSONObject;
import org.neshan.mapsdk.MapView;

/** Shared click listener; {@code kind} selects which screen's handler runs on {@code target}. */
public final class ViewClickListener implements View.OnClickListener {
  /**
   * Fixed at construction, and it must match the runtime type of target.
   */
  public final int kind;
  public final Object target;

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        {
          PaymentGatewayDialog dialog = (PaymentGatewayDialog) target;
          ((ImageView) dialog.binding.closeButton).performClick();
          break;
        }
      case 1:
        {
          ActivationCodeFragment fragment = (ActivationCodeFragment) target;
          ((EditText) fragment.binding.codeInput).requestFocus();
          AppUtils.showKeyboard(fragment.requireContext(), (EditText) fragment.binding.codeInput);
          break;
        }
      case 2:
        {
          LoginWithMobileFragment fragment = (LoginWithMobileFragment) target;
          // The input is trimmed and stored on the fragment before validation, and the request
          // below reads it from there.
          fragment.mobileNumber = ((EditText) fragment.binding.mobileInput).getText().toString().trim();
          // Checks stop at the first failure and show a toast: empty input, a first digit other
          // than 9, a length other than 10, and no connection. For example, "09121234567" fails
          // the leading-9 check, while "9121234567" passes all of them.
          if (fragment.mobileNumber.isEmpty()) {
            Toast.makeText(fragment.requireContext(), "شماره تلفن همراه خود را وارد کنید.",
                Toast.LENGTH_SHORT).show();
          } else if (!fragment.mobileNumber.startsWith("9")) {
            Toast.makeText(fragment.requireContext(),
                "فرمت شماره تلفن همراه وارد شده صحیح نیست.", Toast.LENGTH_SHORT).show();
          } else if (fragment.mobileNumber.length() != 10) {
            Toast.makeText(fragment.requireContext(),
                "تعداد ارقام وارد شده برای شماره تلفن نادرست است.", Toast.LENGTH_SHORT).show();
          } else if (!NetworkUtils.isConnected(fragment.requireContext())) {
            Toast.makeText(fragment.requireContext(), R.string.internet_not_connected_error,
                Toast.LENGTH_SHORT).show();
          } else {
            ((BravitiaPrimaryDarkButton) fragment.binding.sendButton).updateEnabledState(Boolean.FALSE);
            ApiClient client = new ApiClient(fragment.requireContext(), fragment);
            String mobile = fragment.mobileNumber;
            client.currentRequestName = "sendActivationCode";
            // After validation the number always starts with 9, so this always applies. For
            // example, "9121234567" is sent as "09121234567".
            if (!mobile.startsWith("0")) {
              mobile = "0" + mobile;
            }
            client.sendActivationCode(mobile);
          }
          break;
        }
      case 3:
        {
          SelectAccountToLoginFragment fragment = (SelectAccountToLoginFragment) target;
          Navigation.findNavController(fragment.requireView())
              .navigate(R.id.action_to_userAccountFragment, null, null);
          break;
        }
      case 4:
        {
          UserAccountFragment fragment = (UserAccountFragment) target;
          fragment.handleTabClick(view);
          // Skipped when the wallet tab is already selected after handleTabClick. The navigation
          // listener (flagEnabled) is off only around navController.navigateUp().
          if (fragment.selectedTabId != R.id.walletFragment) {
            // Because handleTabClick runs before the check, the check sees the tab it has just
            // selected.
            fragment.flagEnabled = false;
            fragment.navController.navigateUp();
            fragment.flagEnabled = true;
            fragment.navController.navigate(R.id.action_to_wallet, null, null);
          }
          break;
        }
      case 5:
        {
          AddEditLegalAccountStep3Fragment fragment = (AddEditLegalAccountStep3Fragment) target;
          fragment.viewModel.submitLegalAccount();
          break;
        }
      case 6:
        {
          RealAccountDetailFragment fragment = (RealAccountDetailFragment) target;
          fragment.runRequest(ServiceType.BIZ, fragment.accountId);
          break;
        }
      case 7:
        {
          MyBravitiaServicesFragment fragment = (MyBravitiaServicesFragment) target;
          // These view-model fields are set before loadShortList runs. postValue delivers the
          // loading state to observers on the main thread later, not immediately.
          fragment.servicesViewModel.needsServiceFetch = true;
          fragment.servicesViewModel.loading.postValue(true);
          fragment.servicesViewModel.detailsMode = true;
          fragment.servicesViewModel.loadShortList();
          break;
        }
      case 8:
        {
          MyBravitiaTeammatesFragment fragment = (MyBravitiaTeammatesFragment) target;
          // Checks stop at the first failure: empty input, fewer than 10 characters, a prefix
          // other than 9 or 09, and no selected business. Each failure shows its error on the
          // matching field. There is no upper length limit and no trim here. For example, "912"
          // fails on length, and "0912345678" passes.
          String phone = fragment.binding.phoneInput.getText();
          boolean inputsAreValid = true;
          if (phone.isEmpty()) {
            fragment.binding.phoneInput.showError("شماره همراه کاربر همکار را وارد کنید");
            inputsAreValid = false;
          } else if (phone.length() < 10) {
            fragment.binding.phoneInput.showError("تعداد ارقام وارد شده برای شماره همراه نادرست است");
            inputsAreValid = false;
          } else if (!phone.startsWith("9") && !phone.startsWith("09")) {
            fragment.binding.phoneInput.showError("شماره همراه وارد شده نادرست است");
            inputsAreValid = false;
          } else if (fragment.selectedInvites.isEmpty()) {
            fragment.binding.accountInput.showError("کسب\u200cوکار مورد نظر را انتخاب کنید");
            inputsAreValid = false;
          }
          if (inputsAreValid) {
            TeammatesViewModel viewModel = fragment.viewModel;
            String mobile = fragment.binding.phoneInput.getText();
            // Only the first selected entry's account is invited, even when several are selected.
            String accountId = fragment.selectedInvites.get(0).accountId;
            if (NetworkUtils.isConnected(viewModel.application)) {
              // This progress state is posted before the request is built, and only when there is
              // a connection.
              viewModel.deleteLoadingLiveData.postValue(Boolean.TRUE);
              // The view model is passed as the ApiClient's listener, so the invite's outcome goes
              // to it rather than to the fragment.
              ApiClient client = new ApiClient(viewModel.application, viewModel);
              client.currentRequestName = "inviteToCooperate";
              JSONObject body = new JSONObject();
              try {
                // A leading 0 is added when missing, with the input trimmed only in that case. For
                // example, "9121234567" becomes "09121234567", and "0912345678" is sent unchanged.
                body.put("mobile", !mobile.startsWith("0") ? "0" + mobile.trim() : mobile);
                body.put("accountId", accountId);
              } catch (JSONException e) {
                // If filling the body fails, the error is printed and the request is still sent
                // with whatever fields were set.
                e.printStackTrace();
              }
              s2.c_2.d_2 builder = new s2.c_2.d_2<>(
                  "https://auth.company.example/bapi/accounts/v1/invited-to-cooperate");
              builder.a(client.authHeaders);
              builder.b(body);
              builder.a = 3;
              builder.k = "application/json; charset=utf-8";
              builder.j = client.httpClient;
              s2.c_2 request = new s2.c_2<>(builder);
              request.q = client.responseHandler;
              request.b(new InvitedToCooperateCallback(client));
            } else {
              // Without a connection, no request is built and the error goes through the view
              // model.
              viewModel.showError(viewModel.application.getString(R.string.internet_not_connected_error), true);
            }
          }
          break;
        }
      case 9:
        {
          ManageTeammatePermissionsFragment fragment =
              (ManageTeammatePermissionsFragment) target;
          // The page address travels to WebViewActivity under the "link_key" extra.
          Intent intent = new Intent(fragment.requireActivity(), WebViewActivity.class);
          intent.putExtra("link_key",
              "https://company.example/common-activities-of-users-in-app/");
          fragment.startActivity(intent);
          break;
        }
      case 10:
        // Kinds 10 and 11 only dismiss their target.
        ChargeWalletDialog dialog = (ChargeWalletDialog) target;
        dialog.dismiss();
        break;
      case 11:
        Snackbar snackbar = (Snackbar) target;
        snackbar.dismiss();
        break;
      default:
        // Reached for every kind not listed above, and the cast fails unless target is a MapView.
        MapView.f((MapView) target, view);
    }
  }

  /**
   * Nothing checks that kind and target match. A wrong pair is found only when the click happens.
   */
  public ViewClickListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }
}
