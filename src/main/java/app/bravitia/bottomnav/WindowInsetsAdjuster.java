package app.bravitia.bottomnav;

import android.view.View;

import insets.InsetsUtils;

import viewsupport.ViewSupport;
import viewsupport.WindowInsetsData;

/**
 * Adds system insets to the view's initial padding. Left and right insets map to start and end
 * according to layout direction.
 */
public final class WindowInsetsAdjuster implements InsetsUtils.OnInsetsListener {

    @Override
    public final WindowInsetsData onApplyInsets(View view, WindowInsetsData insets, InsetsUtils.PaddingState initialPadding) {
        // initialPadding is changed in place, so the added insets stay in that object.
        initialPadding.bottom += insets.getBottomInset();
        boolean isRtl =
                ViewSupport.Impl.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
        int paddingLeft = insets.getLeftInset();
        int paddingRight = insets.getRightInset();
        // In RTL the right inset pads the start side.
        initialPadding.start += isRtl ? paddingRight : paddingLeft;
        initialPadding.end += isRtl ? paddingLeft : paddingRight;
        ViewSupport.Impl.setPaddingRelative(view, initialPadding.start, initialPadding.top, initialPadding.end,
                initialPadding.bottom);

        return insets;
    }
}
