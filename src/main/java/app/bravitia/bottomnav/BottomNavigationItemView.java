/*
 * Bottom navigation item view that gives its parent NavigationBarItemView the bottom-navigation
 * margin dimension and item layout resource; BottomNavigationMenuView creates these through
 * createNavigationBarItemView.
 */
package app.bravitia.bottomnav;

import android.content.Context;

import app.bravitia.R;

import com.google.android.material.navigation.NavigationBarItemView;

public final class BottomNavigationItemView extends NavigationBarItemView {
    public BottomNavigationItemView(Context context) {
        super(context);
    }

    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.design_bottom_navigation_margin;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.design_bottom_navigation_item;
    }
}
