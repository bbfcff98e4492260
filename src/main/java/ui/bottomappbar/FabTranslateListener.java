package ui.bottomappbar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Places the button horizontally for the stored position each time it is called.
 */
public final class FabTranslateListener extends FloatingActionButton.OnVisibilityChangedListener {
    public final BottomAppBar bar;
    public final int position;

    @Override
    public final void a(FloatingActionButton floatingActionButton) {
        // The translation comes from bar.A for this position and is applied before the callback is
        // registered.
        floatingActionButton.setTranslationX(this.bar.A(this.position));
        floatingActionButton.n(new FloatingActionButton.OnVisibilityChangedListener() {
            @Override
            public final void b() {
                BottomAppBar bottomAppBar = FabTranslateListener.this.bar;
                int fabTranslateAnimationMode = BottomAppBar.i0;
                bottomAppBar.getClass();
            }
        }, true);
    }

    public FabTranslateListener(BottomAppBar bottomAppBar, int position) {
        this.bar = bottomAppBar;
        this.position = position;
    }
}
