/*
 * Shows a dialog on a transparent background, then sizes its window to full width and content
 * height.
 */
package app.cache2;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;

public final class DialogUtils {
    public static void showTransparentDialog(Dialog dialog) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        dialog.getWindow().setLayout(-1, -2);
    }
}
