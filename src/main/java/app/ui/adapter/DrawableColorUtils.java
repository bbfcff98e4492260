package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;

public final class DrawableColorUtils {

    /**
     * It can be used for getting a Drawable without crashing on different versions of
     * Android devices.
     *
     * @param context The Context
     * @param id      The drawable resource id
     * @return Drawable
     */
    public static Drawable getDrawableCompat(Context context, int id) {
        // Context.getDrawable exists only from API 21; older versions fall back to the Resources
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return context.getDrawable(id);
        } else {
            return context.getResources().getDrawable(id);
        }
    }

    /*
     * This method increases the lightness of a color.
     * Gets an rgb color return a more light version of that color
     *
     * @param color An rgb color
     * @return int
     */
    public static int lightenColor(int color) {
        float lightness = 0.8F;
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // Moves each channel 80% of the way toward 255, truncating the result: a channel of 0
        // becomes 204. Alpha is kept as it is.
        red = (int) ((red * (1 - lightness) / 255.0F + lightness) * 255.0F);
        green = (int) ((green * (1 - lightness) / 255.0F + lightness) * 255.0F);
        blue = (int) ((blue * (1 - lightness) / 255.0F + lightness) * 255.0F);
        return Color.argb(alpha, red, green, blue);
    }
}
