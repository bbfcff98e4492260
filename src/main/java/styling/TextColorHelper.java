package styling;

import android.content.Context;
import android.widget.TextView;

import views.ViewInflater;

/**
 * Sets a text view's colour from a colour resource.
 */
public final class TextColorHelper {

    public static void setTextColor(Context context, int colorId, TextView textView) {
        ViewInflater.setTextColor(context, colorId, textView);
    }
}
