/*
 * Window inset listener that pads a view by the system window insets on top of its initial
 * padding. The bottom inset is added to the bottom padding. The left and right insets are added to
 * start and end according to layout direction, and the result is applied as relative padding.
 */
package app.bravitia.bottomnav;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

public final class WindowInsetsAdjuster implements ViewUtils.OnApplyWindowInsetsListener {

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        initialPadding.bottom += insets.getSystemWindowInsetBottom();
        boolean isRtl =
                ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
        int paddingLeft = insets.getSystemWindowInsetLeft();
        int paddingRight = insets.getSystemWindowInsetRight();
        initialPadding.start += isRtl ? paddingRight : paddingLeft;
        initialPadding.end += isRtl ? paddingLeft : paddingRight;
        ViewCompat.setPaddingRelative(view, initialPadding.start, initialPadding.top, initialPadding.end,
                initialPadding.bottom);

        // The insets are returned unconsumed, so they stay available to other handlers.
        return insets;
    }
}
