package app.bravitia.accounts;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import app.bravitia.AppRun;
import app.bravitia.R;

import ir.ralteria.tamukandroidclient.ui.super_app.landing_page.SuperAppLandingPageActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Scratch exploration (temporary). */
@RunWith(RobolectricTestRunner.class)
public class ScratchAccounts extends AppRun {

    static JSONObject post(String path, String body, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        try (OutputStream o = c.getOutputStream()) { o.write(body.getBytes(StandardCharsets.UTF_8)); }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }

    static String signIn(String mobile) throws Exception {
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        post("/bapi/authentication/v1/send-activation-code", "{\"mobile\":\"" + mobile + "\"}", null);
        System.setOut(old);
        String s = buf.toString();
        String code = s.substring(s.lastIndexOf(": ") + 2).trim();
        JSONObject r = post("/bapi/authentication/v1/activation-code-validation", "{\"mobile\":\"" + mobile + "\",\"activationCode\":\"" + code + "\"}", null);
        String token = r.getJSONObject("data").getJSONObject("tokens").getString("access_token");
        post("/bapi/users/v1/save-name", "{\"fullName\":\"Ali Test\",\"nationalCode\":\"\"}", token);
        Context ctx = RuntimeEnvironment.getApplication();
        ctx.getSharedPreferences("userPrefs", 0).edit().putString("accessToken", token)
                .putString("shared_pref_user_full_name", "Ali Test").putString("shared_pref_user_mobile", mobile).apply();
        return token;
    }

    @Test
    public void explore() throws Exception {
        ShadowLog.stream = System.out;
        signIn("09121234567");
        SuperAppLandingPageActivity a = Robolectric.buildActivity(SuperAppLandingPageActivity.class).setup().get();
        a.binding.secondTab.performClick();
        waitFor(() -> a.currentDestinationId == R.id.userAccountFragment);
        Thread.sleep(500);
        waitFor(() -> true);
        Fragment host = a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main_1);
        System.out.println("FRAGS " + host.getChildFragmentManager().getFragments());
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
    }
}
