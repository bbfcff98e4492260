package e9;

import android.graphics.Canvas;

/**
 * Stands in for BlurView's BlurController (eightbitlab.com.blurview, not served by the registry):
 * what a BlurView asks of the object that blurs behind it.
 */
public interface b_2 {

    /** Draws the blurred background; true when the view should draw its children as usual. */
    boolean f(Canvas canvas);

    /** Follows a change of the view's size. */
    void c();

    /** Releases what the controller holds. */
    void destroy();

    /** Turns blurring on or off. */
    b_2 h(boolean enabled);
}
