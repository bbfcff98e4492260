package app.bravitia.job;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.bravitia.AppRun;
import app.resume.aboutme.ResumeAboutMeFragment;
import ad.editor.EmploymentAdViewModel;

import app.bravitia.R;
import app.bravitia.model2.ServiceType;
import app.home.model.CategoryItem;
import app.jobad.request.ResumeProfile;
import app.cache2.UserPrefs;

import backend.JobSeed;

import bottomsheet.FilterBottomSheet;
import bottomsheet.SearchBottomSheet;

import dialogs.PaymentGatewayDialog;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.ui.job.JobActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.splash.SuperAppSplashActivity;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** Drives the job section as a user: the screens shown, the rows of lists and sheets, taps. */
public abstract class JobRun extends AppRun {

    /** Runs the splash (it stores the places the pickers offer), signs in to the job section and opens it. */
    static JobActivity openJob(String mobile) {
        splash();
        if (mobile != null) {
            signIn(mobile, ServiceType.JOB);
        }
        return job();
    }

    /** Runs the app's splash until it leaves for the next page. */
    static void splash() {
        SuperAppSplashActivity splash = Robolectric.buildActivity(SuperAppSplashActivity.class).setup().get();
        waitFor(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
    }

    /** The job section opened last, to recreate it as a rotation does. */
    static ActivityController<JobActivity> jobController;

    /** Opens the job section as the landing page's job tile does. */
    static JobActivity job() {
        jobController = Robolectric.buildActivity(JobActivity.class).setup();
        JobActivity job = jobController.get();
        waitFor(() -> true);
        // The pages started before (the splash's landing) are not this section's.
        while (Shadows.shadowOf(job).getNextStartedActivity() != null) {
            waitFor(() -> true);
        }
        return job;
    }

    /** The page the job section's nav host shows (the last added: a sheet over a page counts). */
    static Fragment shown(JobActivity job) {
        waitFor(() -> true);
        NavHostFragment host = (NavHostFragment) job.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_job);
        List<Fragment> pages = host.getChildFragmentManager().getFragments();
        return pages.get(pages.size() - 1);
    }

    /** Chooses an item of the menu sheet. */
    static Fragment menu(JobActivity job, int item) {
        job.binding.menuIcon.performClick();
        waitFor(() -> job.jobMenuSheet.isShowing());
        job.jobMenuSheet.findViewById(item).performClick();
        return shown(job);
    }

    static void click(View view) {
        view.performClick();
        waitFor(() -> true);
    }

    /** Opens the field's selection sheet, checks the rows showing the given texts and confirms. */
    static void pick(FragmentActivity activity, BravitiaChipsViewWithBottomActionSheet field, String... texts) {
        click(field.binding.hintText);
        pickShown(activity, texts);
    }

    /** Checks the rows showing the given texts in the selection sheet shown and confirms. */
    static void pickShown(FragmentActivity activity, String... texts) {
        List<Fragment> all = activity.getSupportFragmentManager().getFragments();
        DialogFragment sheet = (DialogFragment) all.get(all.size() - 1);
        RecyclerView list = find(sheet.requireView(), RecyclerView.class);
        layout(list);
        for (String text : texts) {
            CompoundButton row = (CompoundButton) text(list, text);
            assertNotNull("no row " + text, row);
            row.performClick();
        }
        tap(sheet instanceof SearchBottomSheet ? (View) ((SearchBottomSheet) sheet).binding.contentLayout
                : (View) ((FilterBottomSheet) sheet).binding.contentLayout);
    }

    /** Lays the list out on a tall screen, so that its rows exist. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1000, view.getMeasuredHeight());
    }

    /** The first view of the type in the tree. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown text view with exactly this text in the tree, or null. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the main looper on, past delayed tasks (a debounce, a delayed tab choice). */
    static void settle(long millis) {
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        waitFor(() -> true);
    }

    /**
     * Saves a job seeker's ad as the signed-in user through the ad form's view model (as its save
     * button does), in the place and category given by their values.
     */
    static void postReadyAd(String title, String place, String category) {
        EmploymentAdViewModel model = new EmploymentAdViewModel(RuntimeEnvironment.getApplication());
        ResumeProfile ad = new ResumeProfile();
        ad.advertiseType = 1;
        ad.userId = title;
        ad.skills.add(new CategoryItem(place, place));
        ad.tags.add(new CategoryItem(category, category));
        ad.accountType = "آماده همکاری";
        ad.profileImageUrl = "09121234567";
        model.saveAd(ad);
        waitFor(() -> model.submittedAd.getValue() != null);
        payFromWallet(model.submittedAd.getValue().advertiseId);
    }

    /** Opens the resume tab and saves the "about me" text through its form (its edit and save buttons). */
    static void saveAboutMe(JobActivity job, String text) {
        ((BottomNavigationView) job.binding.bottomNav).setSelectedItemId(R.id.jobResumeFragment);
        settle(1000);
        View about = fragment(job.getSupportFragmentManager(), ResumeAboutMeFragment.class).requireView();
        tap(about.findViewById(R.id.display_information_lay).findViewById(R.id.btn_edit));
        ((BravitiaEditText) about.findViewById(R.id.edit_information_lay).findViewById(R.id.about_me_field)).setText(text);
        tap(about.findViewById(R.id.edit_information_lay).findViewById(R.id.save));
        settle(1000);
    }

    /** Charges the signed-in account's wallet and pays for the ad from it, as the payment dialog does. */
    static void payFromWallet(String adId) {
        try {
            JobSeed.credit(backend, UserPrefs.getProfileAccountId(RuntimeEnvironment.getApplication()), 1000000);
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
        PaymentGatewayDialog pay = new PaymentGatewayDialog(
                new android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), adId, null);
        pay.show();
        waitFor(() -> pay.walletBalance > 0);
        tap((View) pay.binding.walletButton);
        waitFor(() -> !pay.isShowing());
    }

    /** Types into a search field and waits out its debounce (it compares the wall clock). */
    static void type(android.widget.EditText field, String text) {
        field.setText(text);
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        settle(1100);
    }

    /** Pulls the list down to refresh it (the layout's listener is private to it). */
    static void pull(View refreshLayout) {
        try {
            java.lang.reflect.Field field = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            field.setAccessible(true);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) field.get(refreshLayout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        waitFor(() -> true);
    }

    /** The fragment of the type shown anywhere in the activity (pages inside pages too), or null. */
    static <T extends Fragment> T fragment(androidx.fragment.app.FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T found = fragment.isAdded() ? fragment(fragment.getChildFragmentManager(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** As waitFor, letting the clock run on too (a message waits for the one before to leave). */
    static void until(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            settle(200);
        }
    }
}
