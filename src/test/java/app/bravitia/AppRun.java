package app.bravitia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import app.api.ActivationCodeHandler;
import app.api.ActivationCodeValidation;
import app.api.AllServicesCallback;
import app.api.ApiClient;
import app.api.CreateRealAccountHandler;
import app.api.CredentialHandler;
import app.api.ListAccountsForLoginCallback;
import app.api.ResponseListener;
import app.api.SaveNameHandler;
import app.bravitia.model2.ServiceType;
import app.cache2.UserPrefs;
import app.model4.ProfileData;

import backend.Backend;

import common.AdCategories;

import ir.ralteria.tamukandroidclient.ui.super_app.login.select_account_to_login.SelectAccountToLoginFragment;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import network.NetworkUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the app's tests: the backend stand-in runs in-process and the app's hosts point at it,
 * as the README's start command does.
 */
public abstract class AppRun {

    public static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        smsLines();
        backend = Backend.start(0);
        System.setProperty("backend.url", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty("backend.url");
    }

    /**
     * The SMS lines the backends printed on the console in this JVM. The console is read through
     * one tee, made once for the JVM and kept in the system properties, so that every test class
     * (Robolectric loads this class again for each sandbox) reads the same lines.
     */
    private static StringBuffer smsLines() {
        synchronized (System.class) {
            StringBuffer lines = (StringBuffer) System.getProperties().get("apprun.sms");
            if (lines == null) {
                StringBuffer kept = new StringBuffer();
                PrintStream console = System.out;
                ByteArrayOutputStream line = new ByteArrayOutputStream();
                System.setOut(new PrintStream(new OutputStream() {
                    @Override
                    public synchronized void write(int b) {
                        console.write(b);
                        if (b != '\n') {
                            line.write(b);
                            return;
                        }
                        String text = line.toString(StandardCharsets.UTF_8);
                        if (text.startsWith("[backend] SMS")) {
                            kept.append(text).append('\n');
                        }
                        line.reset();
                    }
                }, true));
                System.getProperties().put("apprun.sms", kept);
                lines = kept;
            }
            return lines;
        }
    }

    /**
     * Each test is a new start of the app: what statics kept of the last test's application (the
     * app's cached preferences, the view model factory that hands view models their application)
     * and the permission library's pending request are dropped, and the app is installed signed,
     * as Android installs it (the activation code page logs its signature hash).
     */
    @Before
    public void newProcess() throws ReflectiveOperationException {
        UserPrefs.prefs = null;
        clearStatic(androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class, "sInstance");
        clearStatic(com.karumi.dexter.Dexter.class, "instance");
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new android.content.pm.Signature[] {new android.content.pm.Signature("3082010a0282010100c4")};
    }

    private static void clearStatic(Class<?> type, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** The last SMS code the backend printed for the mobile number ("09..."), or null. */
    public static String smsCode(String mobile) {
        Matcher matcher = Pattern.compile("\\[backend\\] SMS activation code for " + mobile + ": (\\d+)").matcher(smsLines());
        String code = null;
        while (matcher.find()) {
            code = matcher.group(1);
        }
        return code;
    }

    /**
     * Signs a user in with the mobile number ("09..."; a number not used before in the class
     * gives a new user) as the login pages do, without their screens: the code is asked for, read
     * from the backend's console and validated (the handler stores the super-app tokens), the
     * profile is saved and a new user's basic information (full name "کاربر" and the last four
     * digits) is completed. A user signed in before in the same test is forgotten first.
     */
    public static void signIn(String mobile) {
        Context context = RuntimeEnvironment.getApplication();
        UserPrefs.clearUser(context);
        UserPrefs.clearBizAccount(context);
        try {
            call(client -> post(client, "/bapi/authentication/v1/send-activation-code",
                    new JSONObject().put("mobile", mobile), new ActivationCodeHandler(client), false));
            JSONObject data = call(client -> post(client, "/bapi/authentication/v1/activation-code-validation",
                    new JSONObject().put("mobile", mobile).put("activationCode", smsCode(mobile)),
                    new ActivationCodeValidation(client), false));
            JSONObject profile = data.getJSONObject("profile");
            UserPrefs.saveUserProfile(context, NetworkUtils.parseUserProfile(profile));
            if (profile.getInt("profileCompletionPercentage") == 0) {
                JSONObject user = call(client -> post(client, "/bapi/users/v1/save-name", new JSONObject()
                        .put("fullName", "کاربر " + mobile.substring(mobile.length() - 4)).put("nationalCode", ""),
                        new SaveNameHandler(client), true));
                UserPrefs.saveUser(context, NetworkUtils.parseUserProfile(user));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Signs the user in (as {@link #signIn(String)}) and enters the sub-app as the account choice
     * does: the services are loaded (their ids stored as the splash stores them), a real account
     * in Tehran is created with the service on (a user who has one already chooses it), and the credential reply's tokens are stored for
     * the sub-app ("accessTokenBIZ", "accessTokenJOB", ...) with the account as the profile. For
     * Biz the business profile is completed too (fields of activity: the first category).
     * Returns the account's id.
     */
    public static String signIn(String mobile, ServiceType service) {
        signIn(mobile);
        Context context = RuntimeEnvironment.getApplication();
        try {
            JSONArray services = call(client -> get(client, "/bapi/appServices/v1/all-app-service",
                    new HashMap<>(), new AllServicesCallback(client))).getJSONArray("items");
            UserPrefs.saveServiceIds(RuntimeEnvironment.getApplication(), NetworkUtils.parseServices(services));
            String serviceId = UserPrefs.getPrefs(context).getString("shared_pref_bravitia_services_id_"
                    + service.key.substring(0, service.key.indexOf('.')), "");
            HashMap<String, String> params = new HashMap<>();
            params.put("serviceId", serviceId);
            // A user who entered the sub-app before in this class chooses that account again.
            ArrayList<ProfileData> accounts = NetworkUtils.parseAccounts(call(client -> get(client,
                    "/bapi/accounts/v1/list-account-for-login", params, new ListAccountsForLoginCallback(client))));
            if (accounts.isEmpty()) {
                String created = call(client -> post(client, "/bapi/accounts/v1/create-account-real", new JSONObject()
                        .put("places", new JSONArray().put("تهران")).put("postalAddress", "تهران، خیابان انقلاب")
                        .put("postalCode", "").put("phone", mobile).put("email", "").put("profileImage", ""),
                        new CreateRealAccountHandler(client), true)).getString("id");
                call(client -> client.addPlatformService(serviceId, created));
                accounts = NetworkUtils.parseAccounts(call(client -> get(client,
                        "/bapi/accounts/v1/list-account-for-login", params, new ListAccountsForLoginCallback(client))));
            }
            ProfileData account = accounts.get(0);
            String accountId = account.accountId;
            JSONObject data = call(client -> post(client, "/bapi/authentication/v1/credential",
                    new JSONObject().put("accountId", accountId).put("serviceId", serviceId), new CredentialHandler(client), true));
            SelectAccountToLoginFragment.saveLogin(context, service.key, data, account);
            if (service == ServiceType.BIZ && UserPrefs.getBizFieldsOfActivity(context).isEmpty()) {
                ArrayList<String> types = new ArrayList<>();
                types.add(AdCategories.getActivityTypes().get(0).title);
                ArrayList<String> fields = new ArrayList<>();
                JSONObject categories = call(ApiClient::getCategories);
                fields.add(NetworkUtils.parseCategories(categories.getJSONArray("items")).get(0).title);
                JSONObject biz = call(client -> client.completeBizProfile(fields, types));
                UserPrefs.saveFieldsOfActivity(context, NetworkUtils.parseFieldsOfActivity(biz.getJSONArray("fieldsOfActivity")));
            }
            return accountId;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A request sent through a new ApiClient (which reads the tokens stored so far). */
    private interface Request {
        void send(ApiClient client) throws Exception;
    }

    /**
     * Sends the request and runs the looper until its result arrives; returns the reply's "data"
     * (an object, or an array under "items"), failing on an unsuccessful result.
     */
    private static JSONObject call(Request request) throws Exception {
        JSONObject[] result = new JSONObject[1];
        ResponseListener listener = reply -> result[0] = reply;
        request.send(new ApiClient(RuntimeEnvironment.getApplication(), listener));
        waitFor(() -> result[0] != null);
        if (!result[0].getBoolean("isSuccess")) {
            throw new AssertionError("failed: " + result[0]);
        }
        Object data = result[0].getJSONObject("result").opt("data");
        return data instanceof JSONArray ? new JSONObject().put("items", data) : (JSONObject) data;
    }

    /** A POST with a JSON body to the path on an app host, as the screens build it. */
    private static void post(ApiClient client, String path, JSONObject body, x2.c_2 handler, boolean signedIn) {
        s2.c_2.d_2 builder = new s2.c_2.d_2<>("https://auth.app.example" + path);
        if (signedIn) {
            builder.a(client.authHeaders);
        }
        builder.b(body);
        builder.a = 3;
        builder.k = "application/json; charset=utf-8";
        builder.j = client.httpClient;
        s2.c_2 request = new s2.c_2<>(builder);
        request.q = client.responseHandler;
        request.b(handler);
    }

    /** A GET with the super-app token and query parameters, as the screens build it. */
    private static void get(ApiClient client, String path, HashMap<String, String> params, x2.c_2 handler) {
        s2.c_2.b_2 builder = new s2.c_2.b_2<>("https://auth.app.example" + path);
        builder.a(client.authHeaders);
        builder.b(params);
        builder.a = 3;
        builder.f = client.httpClient;
        s2.c_2 request = new s2.c_2<>(builder);
        request.q = client.responseHandler;
        request.b(handler);
    }

    /** Runs the main looper until the condition holds (replies arrive from other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the view as a finger does (down, then up at its middle): the app's own buttons
     * (BravitiaPrimaryDarkButton, ...) answer touches, not performClick().
     */
    public static void tap(android.view.View view) {
        long now = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the given one started, built and shown. */
    public static Activity next(Activity from) {
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return org.robolectric.Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
