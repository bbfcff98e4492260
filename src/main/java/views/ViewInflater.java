package views;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.cache2.AppUtils;

/**
 * Small view helpers shared by the adapters and the request handlers: row inflation, text
 * colours from colour resources, number display and the debug log line.
 */
public final class ViewInflater {

    /** Inflates the layout with the parent's context. */
    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /** Appends the value to the started message and writes it to the debug log under the tag. */
    public static void appendAndLog(boolean value, StringBuilder message, String tag) {
        message.append(value);
        Log.d(tag, message.toString());
    }

    public static void setTextColor(Context context, int colorId, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, colorId));
    }

    public static void setTextColorRes(Context context, int colorId, TextView textView) {
        setTextColor(context, colorId, textView);
    }

    public static void applyColor(Context context, int colorId, TextView textView) {
        setTextColor(context, colorId, textView);
    }

    public static void applyTextColor(Context context, int colorId, TextView textView) {
        setTextColor(context, colorId, textView);
    }

    /** The number with thousands separators, as the app shows amounts. */
    public static String formatNumber(long number) {
        return AppUtils.formatThousands(number);
    }
}
