package androidx.fragment.app;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import org.json.JSONObject;

/**
 * Instruction sequences that R8 outlined from the app's code, and the name helpers of enums it
 * unboxed to ints (1 = first constant), placed in this package by R8.
 */
public final class h1_2 {

    /**
     * Store the app was built for, sent as "market" with the version check.
     */
    public static String d(int market) {
        switch (market) {
            case 1:
                return "googlePlay";
            case 2:
                return "cafeBazaar";
            case 3:
                return "direct";
            case 4:
                return "myket";
            default:
                throw null;
        }
    }

    /**
     * Key of a military service status, sent to the server.
     */
    public static String e(int status) {
        switch (status) {
            case 1:
                return "done";
            case 2:
                return "exempt";
            case 3:
                return "educationalExemption";
            case 4:
                return "inService";
            case 5:
                return "subject";
            default:
                throw null;
        }
    }

    /**
     * Label of a military service status.
     */
    public static String f(int status) {
        switch (status) {
            case 1:
                return "پایان خدمت";
            case 2:
                return "معافیت دائم";
            case 3:
                return "معافیت تحصیلی";
            case 4:
                return "در حال خدمت";
            case 5:
                return "مشمول";
            default:
                throw null;
        }
    }

    /**
     * (end - start) * fraction + base: one channel of a colour interpolation.
     */
    public static float g(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    /**
     * Inflates a list row with the parent's context, laid out for the parent but not attached.
     */
    public static View h(ViewGroup parent, int layoutRes, Object unused) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    /**
     * Sets the drawable resource as the view's background (callers set the padding again after).
     */
    public static void k(Context context, int drawableRes, View view) {
        view.setBackground(ContextCompat.getDrawable(context, drawableRes));
    }

    /**
     * Appends the response to the message and logs it under the tag.
     */
    public static void l(JSONObject response, StringBuilder message, String tag) {
        message.append(response);
        Log.d(tag, message.toString());
    }
}
