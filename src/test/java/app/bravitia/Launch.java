package app.bravitia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import ir.ralteria.tamukandroidclient.ui.super_app.splash.SuperAppSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its users do, with Robolectric as the host (not part of the test suite):
 * the backend stand-in runs on this machine (or the one named by backend.url is used), the
 * launcher SuperAppSplashActivity starts under the app's MyApplication, the splash runs its
 * course, and the screen it leads to is started and printed: its name, visible texts and buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        Backend backend = null;
        if (System.getProperty("backend.url", "").isEmpty()) {
            backend = Backend.start(0);
            System.setProperty("backend.url", backend.url());
        }
        System.out.println("Backend: " + System.getProperty("backend.url"));
        try {
            Activity splash = Robolectric.buildActivity(SuperAppSplashActivity.class).setup().get();
            AppRun.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
            Activity screen = AppRun.next(splash);
            // The screen's own loading (its pages, the posts) comes in over a few moments.
            long end = System.currentTimeMillis() + 2000;
            AppRun.waitFor(() -> System.currentTimeMillis() > end);
            System.out.println("Screen: " + screen.getClass().getName());
            print(screen.getWindow().getDecorView());
        } finally {
            if (backend != null) {
                backend.stop();
                System.clearProperty("backend.url");
            }
        }
    }

    /** Prints the visible texts under the view, buttons (clickable texts) marked as such. */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text instanceof EditText && text.getHint() != null ? "(" + text.getHint() + ")" : "";
            if (!shown.isEmpty()) {
                boolean button = text instanceof Button || text.isClickable() && !(text instanceof EditText);
                System.out.println((button ? "  [button] " : text instanceof EditText ? "  [input] " : "  ") + shown);
            }
        } else if (view.isClickable() && view.getContentDescription() != null) {
            System.out.println("  [button] " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
