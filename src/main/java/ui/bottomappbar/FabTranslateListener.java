/*
 * Reacts to the FAB finishing its hide by moving the button horizontally to the offset that
 * BottomAppBarMembers.getFabTranslationX computes for the stored bar and position. It then shows
 * the button again, so the button reappears at the new offset.
 */
package ui.bottomappbar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabTranslateListener extends FloatingActionButton.OnVisibilityChangedListener {
    public final BottomAppBar bar;
    public final int position;

    @Override
    public final void onHidden(FloatingActionButton floatingActionButton) {
        // The translation is applied while the button is hidden and before show is called.
        floatingActionButton.setTranslationX(BottomAppBarMembers.getFabTranslationX(this.bar, this.position));
        floatingActionButton.show(new FloatingActionButton.OnVisibilityChangedListener() {
            @Override
            public final void onShown(FloatingActionButton fab) {
                BottomAppBar bottomAppBar = FabTranslateListener.this.bar;
                int fabTranslateAnimationMode = BottomAppBar.FAB_ANIMATION_MODE_SLIDE;
                bottomAppBar.getClass();
            }
        });
    }

    public FabTranslateListener(BottomAppBar bottomAppBar, int position) {
        this.bar = bottomAppBar;
        this.position = position;
    }
}
