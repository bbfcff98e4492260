package androidx.fragment.app;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Instruction sequences that R8 outlined from the app's code, and the name helpers of an enum it
 * unboxed to ints (1 = first constant), placed in this package by R8.
 */
public final class g1_2 {

    /**
     * Key of a marital status, sent to the server.
     */
    public static String f(int status) {
        switch (status) {
            case 1:
                return "single";
            case 2:
                return "married";
            default:
                throw null;
        }
    }

    /**
     * Label of a marital status.
     */
    public static String g(int status) {
        switch (status) {
            case 1:
                return "مجرد";
            case 2:
                return "متاهل";
            default:
                throw null;
        }
    }

    /**
     * Sets the drawable resource as the view's background (callers set the padding again after).
     */
    public static void i(Context context, int drawableRes, View view) {
        view.setBackground(ContextCompat.getDrawable(context, drawableRes));
    }

    /**
     * Labels the two buttons of a confirm dialog and shows the confirm button with the visibility.
     */
    public static void j(TextView no, String noText, TextView ok, String okText, int visibility) {
        no.setText(noText);
        ok.setText(okText);
        ok.setVisibility(visibility);
    }
}
