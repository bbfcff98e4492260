/*
 * Lays out a bottom navigation bar's item views in one horizontal row. onMeasure works out a pixel
 * width for each child and stores it in itemWidths. It then measures every visible child at
 * exactly that width and the parent's height, and sizes the bar to the sum. onLayout places the
 * visible children side by side in child order, mirrored for right-to-left layouts. When items
 * shift and horizontal translation is enabled, the selected item gets its own wider slot;
 * otherwise visible items share the width equally.
 */
package app.bravitia.bottomnav;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.ViewCompat;

import app.bravitia.R;

import com.google.android.material.navigation.NavigationBarMenuView;

public final class BottomNavigationMenuView extends NavigationBarMenuView {
    public final int activeItemMaxWidth;
    public final int activeItemMinWidth;
    /**
     * Widths from the last onMeasure, indexed by child position, with 0 for gone children; the
     * array has five slots.
     */
    public int[] itemWidths;
    public final int itemMaxWidth;
    public final int itemMinWidth;
    /**
     * False until setItemHorizontalTranslationEnabled(true); while false, onMeasure uses equal
     * widths even when items shift.
     */
    public boolean itemHorizontalTranslationEnabled;

    public BottomNavigationMenuView(Context c) {
        super(c);

        // Wrap content and centered, so a row narrower than its parent sits in the middle.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);

        Resources res = getResources();
        itemMaxWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_max_width);
        itemMinWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_min_width);
        activeItemMaxWidth = res.getDimensionPixelSize(
                R.dimen.design_bottom_navigation_active_item_max_width);
        activeItemMinWidth = res.getDimensionPixelSize(
                R.dimen.design_bottom_navigation_active_item_min_width);
        itemWidths = new int[5];
    }

    public void setItemHorizontalTranslationEnabled(boolean itemHorizontalTranslationEnabled) {
        this.itemHorizontalTranslationEnabled = itemHorizontalTranslationEnabled;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = getChildCount();
        int width = right - left;
        int height = bottom - top;
        int used = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            // In RTL each child is placed leftward from the right edge, with used counting the
            // width already taken.
            if (ViewCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL) {
                child.layout(width - used - child.getMeasuredWidth(), 0, width - used, height);
            } else {
                child.layout(used, 0, child.getMeasuredWidth() + used, height);
            }
            used += child.getMeasuredWidth();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MenuBuilder menu = getMenu();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int visibleCount = menu.getVisibleItems().size();
        int totalCount = getChildCount();
        int heightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec),
                MeasureSpec.EXACTLY);
        // Mode -1 is automatic: items shift once more than three are shown
        int labelVisibilityMode = getLabelVisibilityMode();
        // With mode -1, four visible items shift and three do not; any other mode shifts only when
        // it equals 0.
        boolean shifting = labelVisibilityMode == -1 ? visibleCount > 3 : labelVisibilityMode == 0;
        if (shifting
                && itemHorizontalTranslationEnabled) {
            View activeChild = getChildAt(getSelectedItemPosition());
            int activeItemWidth = activeItemMinWidth;
            // A gone selected child keeps activeItemMinWidth and is not counted among the items
            // that split the rest.
            if (activeChild.getVisibility() != GONE) {
                activeChild.measure(
                        MeasureSpec.makeMeasureSpec(activeItemMaxWidth, MeasureSpec.AT_MOST),
                        heightSpec);
                activeItemWidth = Math.max(activeItemWidth, activeChild.getMeasuredWidth());
            }
            int inactiveCount =
                    activeChild.getVisibility() != GONE ? visibleCount - 1 : visibleCount;
            int activeMaxAvailable = width - inactiveCount * itemMinWidth;
            // The active width is the measured width raised to activeItemMinWidth and capped at
            // activeItemMaxWidth, then cut so inactive items keep itemMinWidth. E.g. width 400,
            // four visible, measured 150, min 100, max 168, itemMinWidth 80: inactiveCount 3,
            // activeMaxAvailable 400 − 240 = 160, activeWidth 150.
            int activeWidth = Math.min(activeMaxAvailable, Math.min(activeItemWidth, activeItemMaxWidth));
            int modifiable = width - activeWidth;
            // Continuing with itemMaxWidth 96: modifiable 250, 250 / 3 = 83, extra 250 − 249 = 1;
            // the divisor 1 covers a bar whose only visible item is the active one.
            int minItemWidth = Math.min(modifiable / ((inactiveCount == 0) ? 1 : inactiveCount), itemMaxWidth);
            int extra = modifiable - inactiveCount * minItemWidth;
            for (int i = 0; i < totalCount; i++) {
                if (getChildAt(i).getVisibility() != GONE) {
                    itemWidths[i] = i == getSelectedItemPosition() ? activeWidth : minItemWidth;
                    // Leftover pixels go one per visible child in order, so the first visible
                    // child becomes 84; no child takes more than one.
                    if (extra > 0) {
                        itemWidths[i]++;
                        extra--;
                    }
                } else {
                    itemWidths[i] = 0;
                }
            }
        } else {
            int maxAvailable = width / ((visibleCount == 0) ? 1 : visibleCount);
            // Equal split capped at activeItemMaxWidth: width 361 with three visible items gives
            // 120 each and extra 1, so the first is 121.
            int itemWidth = Math.min(maxAvailable, activeItemMaxWidth);
            int extra = width - visibleCount * itemWidth;
            for (int i = 0; i < totalCount; i++) {
                if (getChildAt(i).getVisibility() != GONE) {
                    itemWidths[i] = itemWidth;
                    if (extra > 0) {
                        itemWidths[i]++;
                        extra--;
                    }
                } else {
                    itemWidths[i] = 0;
                }
            }
        }

        int used = 0;
        for (int i = 0; i < totalCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.measure(MeasureSpec.makeMeasureSpec(itemWidths[i], MeasureSpec.EXACTLY),
                    heightSpec);
            child.getLayoutParams().width = child.getMeasuredWidth();
            used += child.getMeasuredWidth();
        }
        // The width spec is built from the summed child widths, so the bar is exactly their total;
        // height follows the incoming spec.
        setMeasuredDimension(
                View.resolveSizeAndState(used,
                        MeasureSpec.makeMeasureSpec(used, MeasureSpec.EXACTLY),
                        0),
                View.resolveSizeAndState(MeasureSpec.getSize(heightMeasureSpec),
                        heightMeasureSpec,
                        0));
    }

    @Override
    public final BottomNavigationItemView createNavigationBarItemView(Context context) {
        return new BottomNavigationItemView(context);
    }
}
