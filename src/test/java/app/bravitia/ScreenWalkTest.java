package app.bravitia;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import backend.Peek;

import ir.ralteria.tamukandroidclient.ui.super_app.splash.SuperAppSplashActivity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app on a phone of 360 by 740 dp, drawn with native graphics: from the first screen each way in
 * (the menu, a blog post of the list, the sign-in pages, the business and job sections, their tabs and
 * dialogs) is followed by touches
 * at the controls' places on the screen, and every control shown on the screens reached has a size,
 * lies on the screen and is the one that a touch at its middle reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest extends AppRun {

    @Test
    public void everyWayInIsReachedByTouch() throws Exception {
        Peek.publishPost(backend, "بازار فولاد", "<p>مروری بر قیمت ها</p>", "https://portal.example/blog/steel/", 7, "");
        Activity splash = Robolectric.buildActivity(SuperAppSplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity landing = next(splash);
        settle();
        checkControls(landing);
        touch(landing, R.id.menu_button);
        touch(landing, R.id.close_menu_item);
        waitFor(() -> landing.findViewById(R.id.read_more) != null);
        touchAndOpen(landing, R.id.read_more);

        ((EditText) landing.findViewById(R.id.edt_mobile)).setText("9123450035");
        touchAndOpen(landing, R.id.btn_login);
        Activity login = touchAndOpen(landing, R.id.btn_other_login);
        touch(login, R.id.btn_login_with_password);
        checkControls(login);

        Activity biz = touchAndOpen(landing, R.id.biz_tile);
        touch(biz, R.id.search_icon);
        checkControls(biz);
        touch(biz, R.id.invoices_icon);
        checkControls(biz);
        touch(biz, R.id.btn_dialog_cancel);
        touch(biz, R.id.toolbar_img_profile);
        checkControls(biz);
        touch(biz, R.id.btn_dialog_cancel);

        Activity job = touchAndOpen(landing, R.id.job_tile);
        touch(job, R.id.jobResumeFragment);
        checkControls(job);
        touch(job, R.id.btn_dialog_cancel);
        touch(job, R.id.icon_menu_job);
        checkControls(job);
    }

    /** The window a touch on the activity goes to: the dialog over it when one is shown. */
    private static View window(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return activity.getWindow().getDecorView();
    }

    private static void settle() {
        long end = System.currentTimeMillis() + 700;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private static Activity touchAndOpen(Activity activity, int id) {
        touch(activity, id);
        Activity opened = next(activity);
        assertNotNull("nothing opened", opened);
        settle();
        checkControls(opened);
        return opened;
    }

    /** Touches the control at its middle through the window, as a finger does, after checking it. */
    private static void touch(Activity activity, int id) {
        View root = window(activity);
        View control = root.findViewById(id);
        assertNotNull(control);
        check(root, control);
        float[] middle = middle(control);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, middle[0], middle[1], 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, middle[0], middle[1], 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        settle();
    }

    /** Checks every control shown in the window, but those in lists and scrolling parts. */
    private static void checkControls(Activity activity) {
        View root = window(activity);
        List<View> controls = new ArrayList<>();
        collect(root, controls);
        for (View control : controls) {
            check(root, control);
        }
    }

    private static void collect(View view, List<View> controls) {
        if (view.getVisibility() != View.VISIBLE || view instanceof RecyclerView || view instanceof ScrollView
                || view instanceof NestedScrollView || view instanceof HorizontalScrollView || view instanceof AbsListView) {
            return;
        }
        if (view.isClickable() && view.getId() != View.NO_ID) {
            controls.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), controls);
            }
        }
    }

    private static float[] middle(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new float[] {at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    /** The control has a size, lies on the window and is what a touch at its middle reaches. */
    private static void check(View root, View control) {
        String name = control.getResources().getResourceEntryName(control.getId());
        int[] at = new int[2];
        control.getLocationInWindow(at);
        assertTrue(name + " is 0 px", control.getWidth() > 0 && control.getHeight() > 0);
        assertTrue(name + " is off the screen", at[0] >= 0 && at[1] >= 0
                && at[0] + control.getWidth() <= root.getWidth() && at[1] + control.getHeight() <= root.getHeight());
        float[] middle = middle(control);
        View reached = reached(root, middle[0], middle[1]);
        for (View view = reached; view != control; view = (View) view.getParent()) {
            assertTrue(name + " is covered by " + (reached == null ? "nothing" : reached.getClass().getSimpleName()),
                    view != null && view.getParent() instanceof View);
        }
    }

    /** The view that takes a touch at the point, found as ViewGroup dispatches it: the top child first. */
    private static View reached(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(0, group.getChildAt(i));
            }
            children.sort(Comparator.comparing(View::getZ).reversed());
            for (View child : children) {
                float childX = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float childY = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (child.getVisibility() == View.VISIBLE && childX >= 0 && childY >= 0
                        && childX < child.getWidth() && childY < child.getHeight()) {
                    View taken = reached(child, childX, childY);
                    if (taken != null) {
                        return taken;
                    }
                }
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }
}
