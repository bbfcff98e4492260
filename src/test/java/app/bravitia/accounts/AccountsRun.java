package app.bravitia.accounts;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bravitia.AppRun;
import app.bravitia.R;
import app.home.model.CategoryItem;
import app.ui.profile.LegalAccountViewModel;

import bottomsheet.FilterBottomSheet;
import bottomsheet.SearchBottomSheet;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.ui.super_app.landing_page.SuperAppLandingPageActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.splash.SuperAppSplashActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.UserAccountFragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Opens the user account area as a signed-in user reaches it: the splash, the landing page and
 * its account tab. Helpers to find, type into and click the views of the page shown.
 */
public abstract class AccountsRun extends AppRun {

    public SuperAppLandingPageActivity landing;

    /**
     * The view models' factory keeps the first Application it was given in a static field, so a
     * later test's view models would read the tokens of an earlier test's app: forget it.
     */
    @Before
    public void forgetViewModelFactory() {
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
    }

    /** Starts the app at the splash (the user signed in before) and opens the account tab. */
    public void openAccounts() {
        SuperAppSplashActivity splash = Robolectric.buildActivity(SuperAppSplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        landing = (SuperAppLandingPageActivity) next(splash);
        landing.binding.secondTab.performClick();
        until(() -> page() != null);
    }

    /**
     * Creates a legal account in Tehran for the signed-in user through the legal account form's
     * view model (as step 3 submits it); returns once the server confirmed it.
     */
    public static void createLegalAccount(String name) {
        LegalAccountViewModel form = new LegalAccountViewModel(RuntimeEnvironment.getApplication());
        form.account.titleJobFa = name;
        form.account.postalAddress = "تهران، خیابان ولیعصر";
        form.account.phone = "02188776655";
        CategoryItem tehran = new CategoryItem("تهران", "تهران");
        tehran.id = tehran.title;
        form.account.places.add(tehran);
        form.submitLegalAccount();
        waitFor(() -> form.messageLiveData.getValue() != null);
    }

    /** Runs the main looper, letting time pass (delayed posts run), until the condition holds. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public UserAccountFragment hub() {
        Fragment host = landing.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main_1);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return shown instanceof UserAccountFragment ? (UserAccountFragment) shown : null;
    }

    /** The page shown in the account area's nav host. */
    public Fragment page() {
        UserAccountFragment hub = hub();
        if (hub == null || hub.getView() == null) {
            return null;
        }
        Fragment host = hub.getChildFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main_2);
        Fragment page = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return page != null && page.getView() != null && page.isResumed() ? page : null;
    }

    /** Waits until the page shown is of the given kind, and returns it. */
    public <T extends Fragment> T page(Class<T> type) {
        until(() -> type.isInstance(page()));
        return type.cast(page());
    }

    public static <T extends View> T view(Fragment fragment, int id) {
        T view = fragment.requireView().findViewById(id);
        assertNotNull(view);
        return view;
    }

    /** The first shown text view whose text contains the given text, or null. */
    public static View text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = text(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Ticks the items with the given texts in the selection sheet shown and confirms it. */
    public void pick(String... texts) {
        until(() -> sheet() != null && sheet().getView() != null);
        Fragment sheet = sheet();
        for (String text : texts) {
            ((CompoundButton) text(sheet.requireView().findViewById(R.id.recycler), text)).setChecked(true);
        }
        click(sheet.requireView().findViewById(R.id.btn_submit));
        until(() -> !sheet.isAdded() || sheet.isRemoving());
    }

    /** The selection sheet shown (the search sheet, or the single-choice filter sheet). */
    private Fragment sheet() {
        for (Fragment fragment : landing.getSupportFragmentManager().getFragments()) {
            if ((fragment instanceof SearchBottomSheet || fragment instanceof FilterBottomSheet) && !fragment.isRemoving()) {
                return fragment;
            }
        }
        return null;
    }

    /** Pulls the list down to refresh it. */
    public static void pull(SwipeRefreshLayout layout) {
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(layout, "mListener");
        layout.setRefreshing(true);
        listener.onRefresh();
    }

    /** Presses the confirm button of the app's question dialog shown. */
    public static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text a read-only field widget shows. */
    public static String value(Fragment fragment, int field) {
        return ((TextView) view(fragment, field).findViewById(R.id.txt)).getText().toString();
    }

    /** The error a field widget shows, or null. */
    public static String error(Fragment fragment, int field) {
        TextView error = view(fragment, field).findViewById(R.id.error);
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : null;
    }

    public static void type(Fragment fragment, int field, String text) {
        ((BravitiaEditText) view(fragment, field)).binding.editText.setText(text);
    }

    /** Clicks the view; the app's button widgets take their clicks from touches. */
    public static void click(View view) {
        if (view.getClass().getSimpleName().matches("Bravitia.*Button")) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        } else {
            view.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Fragment fragment, int id) {
        click(view(fragment, id));
    }
}
