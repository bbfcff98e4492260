/*
 * Exercises the super app's login pages on Robolectric against the test backend: checking the
 * mobile number on the landing home, the SMS code, the basic information, choosing an account for
 * a sub-app, completing a business profile, password login, logging out and resending the code.
 * Each test reads the current page through page, which returns the nav host's primary navigation
 * fragment, and reads the stored user state from the "userPrefs" shared preferences through prefs.
 * signIn, smsCode, next, tap, waitFor and backend are inherited from AppRun. A test either signs
 * in first and then walks the pages, or starts from a bare landing or login activity.
 */
package app.bravitia.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.bravitia.AppRun;
import app.bravitia.R;

import ir.ralteria.tamukandroidclient.ui.super_app.landing_page.SuperAppLandingPageActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.landing_page.home.SuperAppHomeFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.login.LoginActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.login.activation_code.ActivationCodeFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.login.complete_user_basic_information.CompleteUserBasicInformationFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.login.login_with_mobile.LoginWithMobileFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.UserAccountFragment;

import org.junit.Test;
import android.content.Intent;
import java.time.Duration;
import java.util.function.Function;
import ir.ralteria.tamukandroidclient.ui.super_app.common_pages.web_view.WebViewActivity;
import ir.ralteria.tamukandroidclient.ui.shop.ShopActivity;
import app.util.Utils;
import ir.ralteria.tamukandroidclient.ui.super_app.login.login_with_password.LoginWithPasswordFragment;
import java.net.HttpURLConnection;
import java.net.URL;
import org.robolectric.shadows.ShadowDialog;
import android.os.Looper;
import app.api.ApiClient;
import app.cache2.UserPrefs;
import bottomsheet.SearchBottomSheet;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.ui.super_app.login.complete_biz_profile.CompleteBizProfileFragment;
import org.json.JSONObject;
import accounts.ui.CheckBoxAdapter;
import static org.robolectric.Shadows.shadowOf;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.bravitia.model2.ServiceType;
import ir.ralteria.tamukandroidclient.ui.biz.main.MainActivity;
import ir.ralteria.tamukandroidclient.ui.job.JobActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.login.select_account_to_login.SelectAccountToLoginFragment;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The super-app's login pages */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppRun {

    /** The page the nav host shows. */
    static Fragment page(FragmentActivity activity, int host) {
        // findFragmentById gives the nav host fragment, and its child manager's primary navigation
        // fragment is the destination shown; a host id the activity lacks gives null and makes the
        // call throw.
        return activity.getSupportFragmentManager().findFragmentById(host).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE; the tests look up tokens, names and ids in this file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("userPrefs", 0);
    }

    /** A new user: the home's mobile box, the SMS code, the basic information, then the account area. */
    @Test
    public void newUserLogsInFromTheHome() {
        SuperAppLandingPageActivity landing = Robolectric.buildActivity(SuperAppLandingPageActivity.class).setup().get();
        SuperAppHomeFragment home = (SuperAppHomeFragment) page(landing, R.id.nav_host_fragment_content_main_1);
        // Three inputs in turn: an 11-digit number starting with 0 is refused by format, a 9-digit
        // number is refused by digit count, and a 10-digit number starting with 9 is accepted.
        home.binding.mobileInput.setText("09121110001");
        home.binding.loginButton.performClick();
        assertEquals("فرمت شماره تلفن همراه وارد شده صحیح نیست.", ShadowToast.getTextOfLatestToast());
        home.binding.mobileInput.setText("912111000");
        home.binding.loginButton.performClick();
        assertEquals("تعداد ارقام وارد شده برای شماره تلفن نادرست است.", ShadowToast.getTextOfLatestToast());
        home.binding.mobileInput.setText("9121110001");
        home.binding.loginButton.performClick();

        // The accepted number starts the login activity, and its mobile page receives the number.
        LoginActivity login = (LoginActivity) next(landing);
        LoginWithMobileFragment mobile = (LoginWithMobileFragment) page(login, R.id.nav_host_fragment_content_login);
        assertEquals("9121110001", ((EditText) mobile.binding.mobileInput).getText().toString());
        // A number pasted with the 00 prefix loses both zeros.
        ((EditText) mobile.binding.mobileInput).setText("009121110001");
        assertEquals("9121110001", ((EditText) mobile.binding.mobileInput).getText().toString());
        tap(mobile.binding.primaryButton);
        waitFor(() -> page(login, R.id.nav_host_fragment_content_login) instanceof ActivationCodeFragment);

        ActivationCodeFragment code = (ActivationCodeFragment) page(login, R.id.nav_host_fragment_content_login);
        ((EditText) code.binding.codeInput).setText(smsCode("09121110001"));
        waitFor(() -> page(login, R.id.nav_host_fragment_content_login) instanceof CompleteUserBasicInformationFragment);
        // A correct code alone stores an access token, before the basic information is filled in.
        assertFalse(prefs().getString("accessToken", "").isEmpty());

        CompleteUserBasicInformationFragment info = (CompleteUserBasicInformationFragment) page(login, R.id.nav_host_fragment_content_login);
        info.binding.label.performClick();
        // The label starts a web view activity loading a help page.
        WebViewActivity help = (WebViewActivity) next(login);
        assertEquals("https://site.example/how-to-get-approval-mark/", shadowOf(help.binding.webView).getLastLoadedUrl());
        info.binding.nameInput.setText("مریم کاظمی");
        // A 5-digit national code shows the field's error and keeps the page; the following
        // 10-digit code lets the form go on to the account page.
        info.binding.nationalCodeInput.setText("12345");
        tap(info.binding.button);
        assertEquals(View.VISIBLE, info.binding.nationalCodeInput.binding.errorText.getVisibility());
        info.binding.nationalCodeInput.setText("0012345678");
        tap(info.binding.button);
        waitFor(() -> page(login, R.id.nav_host_fragment_content_login) instanceof UserAccountFragment);
        // Saving the form stores the full name entered.
        assertEquals("مریم کاظمی", prefs().getString("shared_pref_user_full_name", ""));
    }

    /** Signed out, the tiles open the sub-apps (or their sites); signed in, the login for the sub-app. */
    @Test
    public void tilesOpenTheSubApps() {
        SuperAppLandingPageActivity landing = Robolectric.buildActivity(SuperAppLandingPageActivity.class).setup().get();
        SuperAppHomeFragment home = (SuperAppHomeFragment) page(landing, R.id.nav_host_fragment_content_main_1);
        // No sign-in runs in this test, so the job and business tiles start their sub-app
        // activities directly.
        home.binding.jobTile.performClick();
        assertTrue(next(landing) instanceof JobActivity);
        home.binding.bizTile.performClick();
        assertTrue(next(landing) instanceof MainActivity);
        home.binding.eduTile.performClick();
        // The education tile starts an intent carrying a site address rather than an activity of
        // the app.
        assertEquals("https://edu.portal.example/", shadowOf(landing).getNextStartedActivity().getDataString());
        // The landing page's second tab is hidden while no one is signed in.
        assertEquals(View.GONE, landing.binding.secondTab.getVisibility());
    }

    /** A signed-in user enters the Job section with the account chosen; then the shop. */
    @Test
    public void accountChoiceOpensTheSubApp() {
        // Each service uses its own mobile, so each run signs in a new user with exactly one
        // account.
        entersWithTheChosenAccount("09121110003", ServiceType.JOB, home -> home.binding.jobTile, JobActivity.class);
        Activity shop = entersWithTheChosenAccount("09121110006", ServiceType.SHOP, home -> home.binding.shopTile, ShopActivity.class);
        // The shop shows its placeholder: the shop's name under a solid shape.
        ViewGroup page = (ViewGroup) ((ViewGroup) shop.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(shop.getString(R.string.service_shop), ((TextView) page.getChildAt(0)).getText().toString());
    }

    private static Activity entersWithTheChosenAccount(String mobile, ServiceType service,
            Function<SuperAppHomeFragment, View> tile, Class<?> subApp) {
        // signIn returns the id of the account it created, which the choice must later store.
        String accountId = signIn(mobile, service);
        // Each service keeps its own token under "accessToken" plus the enum constant's name, e.g.
        // "accessTokenJOB" for JOB.
        String tokenKey = "accessToken" + service.name();
        String oldToken = prefs().getString(tokenKey, "");
        SuperAppLandingPageActivity landing = Robolectric.buildActivity(SuperAppLandingPageActivity.class).setup().get();
        tile.apply((SuperAppHomeFragment) page(landing, R.id.nav_host_fragment_content_main_1)).performClick();
        LoginActivity login = (LoginActivity) next(landing);
        // The login activity is told which sub-app it signs in to through the service's key.
        assertEquals(service.key, login.appName);
        SelectAccountToLoginFragment choice = (SelectAccountToLoginFragment) page(login, R.id.nav_host_fragment_content_login);
        // The account list loads from the backend; the test waits until it holds exactly the one
        // account.
        waitFor(() -> choice.accounts.size() == 1);
        RecyclerView list = choice.binding.accountsList;
        // measure(0, 0) measures without limits and layout then gives the list a 1000 by 1000
        // area, so row 0 gets a view holder; without a layout findViewHolderForAdapterPosition
        // returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        choice.binding.loginButton.performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity started = next(login);
        assertTrue(subApp.isInstance(started));
        // Entering a sub-app must replace that service's token, so the new value differs from the
        // one read before.
        assertFalse(prefs().getString(tokenKey, "").equals(oldToken));
        // The chosen account becomes the stored profile account.
        assertEquals(accountId, prefs().getString("shared_pref_profile_account_id", ""));
        return started;
    }

    /** A business without fields of activity completes its profile after choosing its account. */
    @Test
    public void bizLoginCompletesTheProfile() {
        // The user is signed in for JOB first, and the business service id stored by that sign-in
        // is then added to the account.
        String accountId = signIn("09121110004", ServiceType.JOB);
        String bizId = prefs().getString("shared_pref_bravitia_services_id_biz", "");
        // The one-element array lets the callback hand its result back out of the lambda; the wait
        // ends once the backend has answered.
        JSONObject[] added = new JSONObject[1];
        new ApiClient(RuntimeEnvironment.getApplication(), result -> added[0] = result).addPlatformService(bizId, accountId);
        waitFor(() -> added[0] != null);

        SuperAppLandingPageActivity landing = Robolectric.buildActivity(SuperAppLandingPageActivity.class).setup().get();
        ((SuperAppHomeFragment) page(landing, R.id.nav_host_fragment_content_main_1)).binding.bizTile.performClick();
        LoginActivity login = (LoginActivity) next(landing);
        SelectAccountToLoginFragment choice = (SelectAccountToLoginFragment) page(login, R.id.nav_host_fragment_content_login);
        waitFor(() -> choice.accounts.size() == 1);
        // The account is entered by calling loginToAccount with the fragment's login info rather
        // than by tapping its row.
        choice.loginToAccount(choice.loginInfo, accountId);
        waitFor(() -> page(login, R.id.nav_host_fragment_content_login) instanceof CompleteBizProfileFragment);

        CompleteBizProfileFragment profile = (CompleteBizProfileFragment) page(login, R.id.nav_host_fragment_content_login);
        // The field-of-activity categories load from the backend, so the form is used only after
        // they arrive.
        waitFor(() -> !profile.categories.isEmpty());
        tap(profile.binding.submitButton);
        // Submitting with no field of activity chosen shows the content field's error and stays on
        // the page.
        assertEquals(View.VISIBLE, profile.binding.content.binding.errorText.getVisibility());
        // The content field's sheet is searched for the term and its first row checked; the
        // footer's sheet is opened with an empty search and its first row checked, and one
        // category is then selected in all.
        choose(login, profile.binding.content, "کشاورزی");
        choose(login, profile.binding.footer, "");
        assertEquals(1, profile.selectedCategories.size());
        tap(profile.binding.submitButton);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The stored field of activity carries the full title of the category the search term
        // found.
        assertEquals("کشاورزی و دامپروری", UserPrefs.getBizFieldsOfActivity(login).get(0).title);
    }

    /** Opens the chips field's sheet, searches, checks the first item shown and confirms. */
    static void choose(FragmentActivity activity, BravitiaChipsViewWithBottomActionSheet field, String search) {
        // The hint text opens the sheet; idling the main looper lets its transaction run so the
        // sheet is among the fragments.
        field.binding.hintText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SearchBottomSheet sheet = null;
        // The last SearchBottomSheet found is used; with none, sheet stays null and the next line
        // throws.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SearchBottomSheet) {
                sheet = (SearchBottomSheet) fragment;
            }
        }
        ((EditText) sheet.binding.searchField).setText(search);
        RecyclerView list = (RecyclerView) sheet.binding.recycler;
        // As in entersWithTheChosenAccount, measuring and laying out the list creates the view
        // holder for row 0.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        ((CheckBoxAdapter.CheckBoxViewHolder) list.findViewHolderForAdapterPosition(0)).binding.checkbox.performClick();
        // Tapping the sheet's content layout confirms the choice and closes it.
        tap(sheet.binding.contentLayout);
    }

    /**
     * Signed out, a Job page asks for a login; the user logs in with the password (a wrong one is
     * refused) and chooses the account.
     */
    @Test
    public void loginRequiredThenPassword() throws Exception {
        signIn("09121110005", ServiceType.JOB);
        // The password is set with a direct POST to the backend carrying the signed-in user's
        // bearer token; the request body gives the password and its repeat.
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + "/bapi/users/v1/set-password").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Authorization", "Bearer " + prefs().getString("accessToken", ""));
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write("{\"newPassword\":\"secret12\",\"repeatPassword\":\"secret12\"}".getBytes());
        assertEquals(200, connection.getResponseCode());
        // Clearing the stored user signs the app out while the password stays on the server.
        UserPrefs.clearUser(RuntimeEnvironment.getApplication());

        SuperAppLandingPageActivity landing = Robolectric.buildActivity(SuperAppLandingPageActivity.class).setup().get();
        // Signed out, requireJobAccount returns false and shows a dialog asking to log in.
        assertFalse(Utils.requireJobAccount(landing));
        // The dialog's OK button starts the login activity for the job sub-app.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        LoginActivity login = (LoginActivity) next(landing);
        assertEquals("job.bravitia", login.appName);
        LoginWithMobileFragment mobile = (LoginWithMobileFragment) page(login, R.id.nav_host_fragment_content_login);
        ((EditText) mobile.binding.mobileInput).setText("09121110005");
        // The action view switches to the password page, which receives the mobile in its 10-digit
        // form.
        tap(mobile.binding.actionView);
        LoginWithPasswordFragment password = (LoginWithPasswordFragment) page(login, R.id.nav_host_fragment_content_login);
        assertEquals("9121110005", password.binding.mobileInput.getText().toString());
        // The password page's mobile box drops a leading 00 just as the mobile page does.
        password.binding.mobileInput.setText("009121110005");
        assertEquals("9121110005", password.binding.mobileInput.getText().toString());
        // "secret" is not the "secret12" set above, so the first attempt must be refused with a
        // toast.
        password.binding.passwordInput.setText("secret");
        // The password starts hidden, and the visibility icon switches the field to plain text.
        assertTrue(password.binding.passwordInput.getTransformationMethod() instanceof PasswordTransformationMethod);
        password.binding.icVisibility.performClick();
        assertFalse(password.binding.passwordInput.getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(password.binding.loginButton);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("شماره موبایل یا رمز عبور اشتباه است", ShadowToast.getTextOfLatestToast());
        password.binding.passwordInput.setText("secret12");
        tap(password.binding.loginButton);
        // The right password leads to the account choice rather than straight into the sub-app.
        waitFor(() -> page(login, R.id.nav_host_fragment_content_login) instanceof SelectAccountToLoginFragment);
        SelectAccountToLoginFragment choice = (SelectAccountToLoginFragment) page(login, R.id.nav_host_fragment_content_login);
        waitFor(() -> choice.accounts.size() == 1);
        // The account list shows the name the backend gives the new user.
        assertEquals("کاربر 0005", choice.accounts.get(0).name);
    }

    /** Log out from the account page: the tokens are dropped here and on the server, and the home returns. */
    @Test
    public void logOut() throws Exception {
        // This overload of signIn takes no service.
        signIn("09121110007");
        String token = prefs().getString("accessToken", "");
        SuperAppLandingPageActivity landing = Robolectric.buildActivity(SuperAppLandingPageActivity.class).setup().get();
        // The second tab is visible once signed in; choosing it shows its second action, which
        // logs out.
        landing.binding.secondTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, landing.binding.secondAction.getVisibility());
        landing.binding.secondAction.performClick();
        // Logging out runs through the backend, so the test waits until the stored token is
        // emptied.
        waitFor(() -> prefs().getString("accessToken", "").isEmpty());
        // The landing page goes back to its home destination and hides the second tab again.
        assertEquals(R.id.myBravitiaHomeFragment, landing.currentDestinationId);
        assertEquals(View.GONE, landing.binding.secondTab.getVisibility());
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + "/bapi/users/v1/user-profile").openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + token);
        // The server refuses the old token with 401, so logging out also ended it on the backend.
        assertEquals(401, connection.getResponseCode());
    }

    /** "Send again" waits for the two-minute countdown, then sends a new code; the old one is refused. */
    @Test
    public void codeIsSentAgainAfterTheCountdown() {
        // Starting the login activity with the mobile extra skips the landing page; the mobile
        // page already holds the number.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("mobile_key", "9121110008");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, start).setup().get();
        tap(((LoginWithMobileFragment) page(login, R.id.nav_host_fragment_content_login)).binding.primaryButton);
        waitFor(() -> page(login, R.id.nav_host_fragment_content_login) instanceof ActivationCodeFragment);
        ActivationCodeFragment code = (ActivationCodeFragment) page(login, R.id.nav_host_fragment_content_login);
        String first = smsCode("09121110008");
        // Asking again before the countdown ends only shows a toast, and the backend keeps the
        // first code.
        code.binding.refreshLayout.performClick();
        assertEquals("لطفا تا پایان زمان ارسال کد صبر کنید", ShadowToast.getTextOfLatestToast());
        assertEquals(first, smsCode("09121110008"));

        // Idling the main looper for 121 seconds runs the two-minute countdown out, after which
        // the page is not loading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertFalse(code.loading);
        code.binding.refreshLayout.performClick();
        // Asking again after the countdown makes the backend send a different code.
        waitFor(() -> !first.equals(smsCode("09121110008")));
        ((EditText) code.binding.codeInput).setText("2468");
        // The six digit boxes mirror the code field; their texts joined must be the four typed
        // digits followed by underscores.
        StringBuilder boxes = new StringBuilder();
        for (int box : new int[] {R.id.edt_digit_1, R.id.edt_digit_2, R.id.edt_digit_3, R.id.edt_digit_4, R.id.edt_digit_5, R.id.edt_digit_6}) {
            boxes.append(((TextView) code.requireView().findViewById(box)).getText());
        }
        assertEquals("2468____", boxes.toString());
        ((EditText) code.binding.codeInput).setText(first);
        waitFor(() -> code.binding.progressBar.getVisibility() != View.VISIBLE);
        assertEquals("کد فعال سازی وارد شده صحیح نیست", ShadowToast.getTextOfLatestToast());
        ((EditText) code.binding.codeInput).setText(smsCode("09121110008"));
        waitFor(() -> page(login, R.id.nav_host_fragment_content_login) instanceof CompleteUserBasicInformationFragment);
    }
}
