/*
 * Last login step: lists the user's accounts that may enter the chosen sub-app, then asks for that
 * sub-app's tokens for the account picked. reload sends the list request and loginToAccount sends
 * the credential request. onResult tells the two replies apart by their "request" path. A listed
 * account whose id came in the launch extras is logged in automatically. On a credential success,
 * openSubApp stores the tokens and profile through saveLogin and then starts the sub-app screen,
 * carrying on the login's extras, or sends a Biz account with no fields of activity to the
 * profile-completion page.
 */
package ir.ralteria.tamukandroidclient.ui.super_app.login.select_account_to_login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import accounts.ui.SimpleAccountAdapter;

import app.api.ApiClient;
import app.api.CredentialHandler;
import app.api.ListAccountsForLoginCallback;
import app.api.ResponseListener;
import app.bravitia.R;
import app.cache2.UserPrefs;
import app.callbacks.ViewStateDispatcher;
import app.home.model.HomeFilterState;
import app.model4.ProfileData;

import callbacks.AccountSelectionCallback;

import ir.ralteria.tamukandroidclient.ui.biz.main.MainActivity;
import ir.ralteria.tamukandroidclient.ui.job.JobActivity;
import ir.ralteria.tamukandroidclient.ui.shop.ShopActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.common_pages.web_view.WebViewActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.login.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import network.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

import ui.binding.SelectAccountToLoginBinding;

import views.ViewFinder;

/**
 * The last login page: the user's accounts that may enter the chosen sub-app. The chosen account
 * gets the sub-app's tokens from "/authentication/v1/credential", then the sub-app opens.
 */
public class SelectAccountToLoginFragment extends Fragment implements ResponseListener {

    public SelectAccountToLoginBinding binding;
    /**
     * The adapter is given this same list, so the clear and addAll in onResult followed by
     * notifyDataSetChanged refresh the rows without a new adapter.
     */
    public ArrayList<ProfileData> accounts = new ArrayList<>();
    public SimpleAccountAdapter adapter;
    /**
     * The sub-app to enter, the login host's appName ("biz.bravitia", ...).
     */
    public String loginInfo = "";
    /**
     * Null until an account is tapped or matched by id. The login button and openSubApp both
     * depend on it.
     */
    public ProfileData chosenAccount;

    /**
     * The account list's selection callback: a tapped row becomes the account to log in with.
     */
    public static final class LoginAccountSelector implements AccountSelectionCallback {
        public final SelectAccountToLoginFragment fragment;

        public LoginAccountSelector(SelectAccountToLoginFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSelectedAccount(ProfileData account) {
            // Selecting a row only records the account. Nothing is sent until the login button is
            // pressed.
            fragment.chosenAccount = account;
            fragment.binding.loginButton.setEnabled(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_select_account_to_login, container, false);
        binding = new SelectAccountToLoginBinding((LinearLayout) root, ViewFinder.requireView(root, R.id.swipe_layout),
                ViewFinder.requireView(root, R.id.recycler_accounts), ViewFinder.requireView(root, R.id.empty_lay),
                ViewFinder.requireView(root, R.id.btn_create_account), ViewFinder.requireView(root, R.id.btn_login),
                ViewFinder.requireView(root, R.id.btn_skip));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read from the host LoginActivity, so the fragment only works inside that activity. An
        // empty name would make serviceIdOf throw, since it has no dot.
        loginInfo = ((LoginActivity) requireActivity()).appName;

        adapter = new SimpleAccountAdapter(accounts, new LoginAccountSelector(this));
        binding.accountsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.accountsList.setAdapter(adapter);
        // A pull-to-refresh gesture reaches this listener, which holds a reference back to this
        // fragment.
        binding.swipeRefresh.setOnRefreshListener(new ViewStateDispatcher(1, this));

        // Enabled once an account is tapped.
        binding.loginButton.setEnabled(false);
        // The null check covers a click that arrives before any selection, even though the button
        // starts disabled.
        binding.loginButton.setOnClickListener(v -> {
            if (chosenAccount != null) {
                loginToAccount(loginInfo, chosenAccount.accountId);
            }
        });
        binding.skipButton.setOnClickListener(new dialogs.ViewClickListener(3, this));
        binding.createAccountButton.setOnClickListener(new app.ui.common.ActionClickListener(6, this));
        // The first load starts as soon as the view is ready.
        reload();
    }

    /**
     * Loads the accounts that may enter the sub-app.
     */
    public final void reload() {
        // Without a network the spinner is stopped and nothing is sent, so the list keeps its
        // earlier contents.
        if (!NetworkUtils.isConnected(requireContext())) {
            binding.swipeRefresh.setRefreshing(false);
            Toast.makeText(requireContext(), R.string.internet_not_connected_error, Toast.LENGTH_SHORT).show();
            return;
        }
        binding.swipeRefresh.setRefreshing(true);
        ApiClient client = new ApiClient(requireContext(), this);
        client.currentRequestName = "listAccountForLogin";
        HashMap<String, String> params = new HashMap<>();
        // The server is given the stored service id for the sub-app, not the sub-app name itself.
        params.put("serviceId", serviceIdOf(loginInfo));
        s2.c_2.b_2 builder = new s2.c_2.b_2<>("https://auth.company.example/bapi/accounts/v1/list-account-for-login");
        builder.a(client.authHeaders);
        builder.b(params);
        builder.a = 3;
        builder.f = client.httpClient;
        s2.c_2 request = new s2.c_2<>(builder);
        request.q = client.responseHandler;
        request.b(new ListAccountsForLoginCallback(client));
    }

    /**
     * Asks for the sub-app's tokens of the account with the given id.
     */
    public final void loginToAccount(String service, String accountId) {
        if (!NetworkUtils.isConnected(requireContext())) {
            Toast.makeText(requireContext(), R.string.internet_not_connected_error, Toast.LENGTH_SHORT).show();
            return;
        }
        // Points chosenAccount at the listed account with this id, so an id taken from the launch
        // extras still yields the ProfileData that saveLogin needs. If no id matches, the previous
        // value stays, which may be null.
        for (ProfileData account : accounts) {
            if (account.accountId.equals(accountId)) {
                chosenAccount = account;
            }
        }
        // Disabled while the request runs so repeated taps do not send duplicates. The credential
        // branch of onResult enables it again.
        binding.loginButton.setEnabled(false);
        ApiClient client = new ApiClient(requireContext(), this);
        client.currentRequestName = "credential";
        JSONObject body = new JSONObject();
        // If building the body fails, the error is only printed and the request still goes out
        // without those fields.
        try {
            body.put("accountId", accountId);
            body.put("serviceId", serviceIdOf(service));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        s2.c_2.d_2 builder = new s2.c_2.d_2<>("https://auth.company.example/bapi/authentication/v1/credential");
        builder.a(client.authHeaders);
        builder.b(body);
        builder.a = 3;
        builder.k = "application/json; charset=utf-8";
        builder.j = client.httpClient;
        s2.c_2 request = new s2.c_2<>(builder);
        request.q = client.responseHandler;
        request.b(new CredentialHandler(client));
    }

    @Override
    public void onResult(JSONObject result) {
        // The spinner is stopped for either reply, including a credential reply that did not start
        // it.
        binding.swipeRefresh.setRefreshing(false);
        try {
            switch (result.getString("request")) {
                case "/accounts/v1/list-account-for-login":
                    if (result.getBoolean("isSuccess")) {
                        accounts.clear();
                        // Replaces the whole list rather than appending, so a refresh never shows
                        // an account twice.
                        accounts.addAll(NetworkUtils.parseAccounts(result.getJSONObject("result").getJSONObject("data")));
                        adapter.notifyDataSetChanged();
                        binding.emptyLayout.setVisibility(accounts.isEmpty() ? View.VISIBLE : View.GONE);
                        // An account named by the launch (a notification, the account area) is
                        // entered without asking.
                        Bundle extras = ((LoginActivity) requireActivity()).launchExtras;
                        // With no extras, accountId is null, equals(null) is false for every
                        // account, and nothing is entered automatically.
                        String accountId = extras == null ? null : extras.getString("accountId");
                        for (ProfileData account : accounts) {
                            if (account.accountId.equals(accountId)) {
                                // Called for each account whose id matches, so one credential
                                // request is sent per match.
                                loginToAccount(loginInfo, accountId);
                            }
                        }
                    } else {
                        showError(result);
                    }
                    break;
                case "/authentication/v1/credential":
                    // Re-enables the button whether the request succeeded or failed, provided an
                    // account is still chosen.
                    binding.loginButton.setEnabled(chosenAccount != null);
                    if (result.getBoolean("isSuccess")) {
                        openSubApp(result.getJSONObject("result").getJSONObject("data"));
                    } else {
                        showError(result);
                    }
                    break;
            }
        } catch (Exception e) {
            showError(result);
        }
    }

    /**
     * Stores the sub-app's tokens and the chosen account, then opens the sub-app. A business
     * without fields of activity completes its profile first.
     */
    public final void openSubApp(JSONObject data) throws JSONException {
        // The tokens are saved before the target is picked, so both the sub-app screen and the Biz
        // field check below can read the stored data.
        saveLogin(requireContext(), loginInfo, data, chosenAccount);

        Intent intent;
        switch (loginInfo) {
            case "biz.bravitia":
                // The check reads the fields of activity that saveLogin has just stored for Biz.
                // When they are empty, the user goes to the completion page, the login screen
                // stays open and no extras are forwarded.
                if (UserPrefs.getBizFieldsOfActivity(requireContext()).isEmpty()) {
                    Navigation.findNavController(requireView()).navigate(R.id.action_to_completeBizProfileFragment, null, null);
                    return;
                }
                intent = new Intent(requireActivity(), MainActivity.class);
                break;
            case "job.bravitia":
                intent = new Intent(requireActivity(), JobActivity.class);
                break;
            case "shop.bravitia":
                intent = new Intent(requireActivity(), ShopActivity.class);
                break;
            default:
                intent = new Intent(requireActivity(), WebViewActivity.class);
                // Any other sub-app opens in the web view, at an address whose first label is the
                // part of the name before the first dot, for example "edu" from "edu.bravitia".
                intent.putExtra("link_key", "https://" + loginInfo.substring(0, loginInfo.indexOf('.')) + ".portal.example/");
                break;
        }
        Bundle extras = ((LoginActivity) requireActivity()).launchExtras;
        if (extras != null) {
            // The extras that started the login, such as an accountId, are passed on to the
            // sub-app's first screen.
            intent.putExtras(extras);
        }
        startActivity(intent);
        // Finishing the login host means back from the sub-app does not return to the login pages.
        requireActivity().finish();
    }

    /**
     * Stores the sub-app's tokens of the credential reply under the sub-app's suffix
     * ("biz.bravitia" gives "accessTokenBIZ"), the account they belong to and, for Biz, the
     * account's fields of activity.
     */
    public static void saveLogin(Context context, String appName, JSONObject data, ProfileData account) throws JSONException {
        // For example, "job.bravitia" gives "JOB", so the keys become "accessTokenJOB" and
        // "refreshTokenJOB". Locale.ROOT keeps the upper-casing the same on every device language.
        String suffix = appName.substring(0, appName.indexOf('.')).toUpperCase(Locale.ROOT);
        JSONObject tokens = data.getJSONObject("tokens");
        context.getSharedPreferences("userPrefs", 0).edit()
                .putString("accessToken" + suffix, tokens.getString("access_token"))
                .putString("refreshToken" + suffix, tokens.getString("refresh_token"))
                .apply();
        // The account's id, type, name and display name are stored in these HomeFilterState
        // fields, which UserPrefs.saveProfile persists as the current profile.
        HomeFilterState profile = new HomeFilterState();
        profile.categoryId = account.accountId;
        profile.pageNumber = account.accountType;
        profile.categoryName = account.name;
        profile.commodityList.value = account.displayName;
        UserPrefs.saveProfile(context, profile);
        if (appName.equals("biz.bravitia")) {
            // optJSONArray returns null when the reply has no "fieldsOfActivity", and that null is
            // passed on to the parser.
            UserPrefs.saveFieldsOfActivity(context, NetworkUtils.parseFieldsOfActivity(data.optJSONArray("fieldsOfActivity")));
        }
    }

    /**
     * Code 0 or 500 and above shows the generic text, otherwise the server's "result" message.
     */
    public final void showError(JSONObject result) {
        try {
            // For example, a code of 404 shows the server's own "result" text, while 0 or 503
            // shows the generic error string.
            if (result.getInt("code") == 0 || result.getInt("code") >= 500) {
                Toast.makeText(requireContext(), R.string.api_response_error, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(requireContext(), result.getString("result"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // If the reply has no "code" or no "result", only the stack trace is printed and the
            // user sees no message.
            e.printStackTrace();
        }
    }

    // the id the splash stored for a service key, e.g. "biz.bravitia" -> shared_pref_bravitia_services_id_biz
    private String serviceIdOf(String service) {
        // Throws StringIndexOutOfBoundsException when the name has no dot. A missing preference
        // yields an empty id.
        String name = service.substring(0, service.indexOf('.'));
        return UserPrefs.getPrefs(requireContext()).getString("shared_pref_bravitia_services_id_" + name, "");
    }
}
