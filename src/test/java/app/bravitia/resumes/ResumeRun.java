package app.bravitia.resumes;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.AppRun;
import app.bravitia.R;
import app.bravitia.model2.ServiceType;
import app.cache2.UserPrefs;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ir.ralteria.tamukandroidclient.ui.job.JobActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.splash.SuperAppSplashActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * What the resume tests share: opening the job section as a signed-in user, and the user's
 * gestures on the resume forms (typing, picking in a selection sheet, choosing a date).
 */
public abstract class ResumeRun extends AppRun {

    /**
     * Starts the app (the splash stores the places the pickers offer), signs the user in to the
     * job section with a real account and opens it.
     */
    static JobActivity openJob(String mobile) {
        startApp();
        signIn(mobile, ServiceType.JOB);
        return open();
    }

    /**
     * As {@link #openJob(String)}, for a company: the user first creates a legal account and turns
     * the job service on for it (the account area's jobs), so the job section is entered with it.
     */
    static JobActivity openCompanyJob(String mobile, String company) throws JSONException {
        startApp();
        signIn(mobile);
        String id = api("POST", "/bapi/accounts/v1/create-account-legal", new JSONObject().put("titleJobFa", company)
                .put("places", new JSONArray().put("تهران")).put("postalAddress", "تهران، خیابان آزادی")
                .put("phone", "02166554433")).getString("id");
        api("POST", "/bapi/accounts/v1/add-platform-service", new JSONObject().put("accountId", id).put("serviceId",
                UserPrefs.getPrefs(RuntimeEnvironment.getApplication()).getString("shared_pref_bravitia_services_id_job", "")));
        signIn(mobile, ServiceType.JOB);
        return open();
    }

    private static void startApp() {
        SuperAppSplashActivity splash = Robolectric.buildActivity(SuperAppSplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
    }

    private static JobActivity open() {
        JobActivity job = Robolectric.buildActivity(JobActivity.class).setup().get();
        settle(1000);
        return job;
    }

    /** Opens a tab of the job section's bottom bar and lets its screens load. */
    static void tab(JobActivity job, int item) {
        ((BottomNavigationView) job.findViewById(R.id.bottom_nav_job)).setSelectedItemId(item);
        settle(1500);
    }

    /**
     * Runs the main looper while the clock moves on by the given time in small steps, so delayed
     * posts run and replies from the backend arrive in between.
     */
    static void settle(long millis) {
        for (long step = 0; step < millis; step += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The first fragment of the type shown by the activity, at any depth. */
    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T found = find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text shown inside the view (all its text views, in order). */
    static String text(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView && !(view instanceof EditText) && view.getVisibility() == View.VISIBLE) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    /** Opens a chips field's selection sheet, checks the rows showing the labels and confirms. */
    static void pick(FragmentActivity activity, View chipsField, String... labels) {
        tap(chipsField.findViewById(R.id.hint).getVisibility() == View.VISIBLE
                ? chipsField.findViewById(R.id.hint) : chipsField.findViewById(R.id.ic_arrow_left));
        settle(300);
        DialogFragment sheet = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.isAdded()) {
                sheet = (DialogFragment) fragment;
            }
        }
        RecyclerView list = sheet.requireView().findViewById(R.id.recycler);
        tall(list);
        for (String label : labels) {
            List<String> shown = new ArrayList<>();
            for (CompoundButton row : rows(list)) {
                shown.add(row.getText().toString());
                if (row.getText().toString().equals(label)) {
                    row.performClick();
                }
            }
            if (!shown.contains(label)) {
                throw new AssertionError("no row " + label + " in " + shown);
            }
        }
        tap(sheet.requireView().findViewById(R.id.btn_submit));
        settle(300);
    }

    /** Lays the list out on a tall screen, so that all its rows exist. */
    static void tall(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, list.getMeasuredHeight());
    }

    private static List<CompoundButton> rows(View view) {
        List<CompoundButton> rows = new ArrayList<>();
        if (view instanceof CompoundButton) {
            rows.add((CompoundButton) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                rows.addAll(rows(((ViewGroup) view).getChildAt(i)));
            }
        }
        return rows;
    }

    /** Opens a date field's picker, turns its wheels to the Persian date and confirms. */
    static void date(View dateField, int year, int month, int day) {
        tap(dateField.findViewById(R.id.content_lay));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), wheels);
        wheels.get(2).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(0).setValue(day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(200);
    }

    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    /** Types the text into a text field (a form's BravitiaEditText or a plain one). */
    static void type(View field, String text) {
        if (field instanceof EditText) {
            ((EditText) field).setText(text);
        } else {
            for (int i = 0; i < ((ViewGroup) field).getChildCount(); i++) {
                if (((ViewGroup) field).getChildAt(i) instanceof ViewGroup || ((ViewGroup) field).getChildAt(i) instanceof EditText) {
                    type(((ViewGroup) field).getChildAt(i), text);
                }
            }
        }
    }

    /**
     * Sends a request to the backend as the app sends it (a JSON body, the signed-in user's token
     * of the host: the super-app's for /bapi paths, else the job section's); returns its "data".
     * For the setup the tests begin from, made by other jobs' screens.
     */
    static JSONObject api(String method, String path, JSONObject body) {
        try {
            String token = RuntimeEnvironment.getApplication().getSharedPreferences("userPrefs", 0)
                    .getString(path.startsWith("/bapi/") ? "accessToken" : "accessTokenJOB", "");
            HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + path).openConnection();
            connection.setRequestMethod(method);
            connection.setRequestProperty("Authorization", "Bearer " + token);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                JSONObject reply = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                if (connection.getResponseCode() >= 400) {
                    throw new AssertionError(path + ": " + reply);
                }
                return reply.optJSONObject("data");
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
