/*
 * Small view helpers for a screen width that is read once and cached in a static field, hiding the
 * soft keyboard, and checking whether a package is installed.
 */
package app.cache2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

public final class ViewUtils {
    public static int screenWidth;

    public static int getScreenWidth(Context context) {
        // Zero means not yet read, so later calls return the first width read, in pixels, even if
        // the display changes.
        if (screenWidth == 0) {
            screenWidth = Math.round(context.getResources().getDisplayMetrics().widthPixels);
        }
        return screenWidth;
    }

    public static void hideKeyboard(FragmentActivity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus == null) {
            // With nothing focused, a new detached View is used so the call still has a view to
            // take a token from.
            currentFocus = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    public static boolean isPackageInstalled(Context context, String str) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // Flag 1 asks for activities, though only whether the lookup throws matters here.
            packageManager.getPackageInfo(str, 1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
