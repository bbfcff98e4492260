package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.util.Utils;

/**
 * Stands in for BlurView (eightbitlab.com.blurview, not served by the registry): a frame whose
 * controller may draw a background first; the stand-in controllers blur nothing, so the view draws
 * its children as they are.
 */
public class BlurView extends FrameLayout {

    /** Draws behind the children; the no-op controller until one is installed. */
    public e9.b_2 blurController = Utils.INSTANCE;

    /** Color laid over the blurred background. */
    public int overlayColor = Color.TRANSPARENT;

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        if (blurController.f(canvas)) {
            super.draw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        blurController.c();
    }
}
