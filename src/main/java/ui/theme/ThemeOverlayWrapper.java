/*
 * Wraps a Context in the theme overlay named by materialThemeOverlay, then re-applies any
 * android:theme or app theme from the same attributes on top of it, so a view-level theme still
 * wins over the overlay.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import app.bravitia.R;

public final class ThemeOverlayWrapper {

    public static final int[] themeAttrs = new int[]{
            android.R.attr.theme,
            R.attr.theme
    };

    public static final int[] overlayAttrs = new int[]{
            R.attr.materialThemeOverlay
    };


    public static Context wrapWithOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int themeOverlayId = a.getResourceId(0, 0);
        a.recycle();
        //context已经用同一个主题覆盖包装过时不再重复包装
        boolean isAlreadyWrapped = (context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayId
        );
        // Returns the context unchanged when no overlay is set, or when it already wraps that same
        // overlay id, which avoids nested wrappers.
        if (themeOverlayId == 0 || isAlreadyWrapped) {
            return context;
        } else {
            Context wrappedContext = new ContextThemeWrapper(context, themeOverlayId);
            a = context.obtainStyledAttributes(attrs, themeAttrs);
            int themeId = a.getResourceId(0, 0);
            int appCompatThemeId = a.getResourceId(1, 0);
            a.recycle();
            // android:theme takes precedence; for example, a themeId of 0 with a nonzero app theme
            // falls back to the app theme, which applyStyle with force true lays over the overlay.
            int identifyThemeId = themeId != 0 ? themeId : appCompatThemeId;
            if (identifyThemeId != 0) {
                wrappedContext.getTheme().applyStyle(identifyThemeId, true);
            }
            return wrappedContext;
        }
    }
}
