/*
 * Static helpers that read values from styled attribute arrays for text appearances. The color and
 * drawable readers first load the attribute's resource id through ResourceLoader and fall back to
 * the array's own value; the dimension reader follows theme attribute references.
 */
package text.appearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.widget.TintTypedArray;

import compat.ResourceLoader;

public final class AppearanceAttrs {
    /**
     * A resource id of 0 means the attribute is not a reference, so the array reads the inline
     * value; a null from ResourceLoader also falls back to it. When the index has no value the
     * array's result is returned as is.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray array, int index) {
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = ResourceLoader.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }

        return array.getColorStateList(index);
    }

    /**
     * Same lookup order as getColorStateList, applied to a TintTypedArray.
     */
    public static ColorStateList getColorStateListCompat(Context context, TintTypedArray tintArray, int index) {
        if (tintArray.hasValue(index)) {
            int resourceId = tintArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = ResourceLoader.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return tintArray.getColorStateList(index);
    }

    public static int getDimensionPixelSize(Context context, TypedArray array, int index, int defaultValue) {
        TypedValue typedValue = new TypedValue();
        // Type 2 is a theme attribute reference; resolve it against the current theme.
        if (array.getValue(index, typedValue) && typedValue.type == 2) {
            // A one-entry attribute array, so the resolved value sits at index 0; defaultValue is
            // returned if the theme does not define it.
            TypedArray themeArray = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
            int value = themeArray.getDimensionPixelSize(0, defaultValue);
            themeArray.recycle();
            return value;
        }
        return array.getDimensionPixelSize(index, defaultValue);
    }

    public static Drawable getDrawable(Context context, TypedArray array, int index) {
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = ResourceLoader.getDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return array.getDrawable(index);
    }

    /**
     * True from 1.3 upward: a scale of 1.3 counts as large, 1.15 does not.
     */
    public static boolean isFontScaleLarge(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }
}
