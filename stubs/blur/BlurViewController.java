package blur;

import android.graphics.Canvas;
import android.view.ViewGroup;

import eightbitlab.com.blurview.BlurView;

/**
 * Stands in for BlurView's BlockingBlurController: it would blur the content of root behind the
 * view; this stand-in blurs nothing and lets the view draw its children as they are.
 */
public final class BlurViewController implements e9.b_2 {

    public final BlurView blurView;
    public final ViewGroup root;
    public final int overlayColor;
    public final BlurAlgorithm algorithm;
    public float blurRadius = 16f;

    public BlurViewController(BlurView blurView, ViewGroup root, int overlayColor, BlurAlgorithm algorithm) {
        this.blurView = blurView;
        this.root = root;
        this.overlayColor = overlayColor;
        this.algorithm = algorithm;
    }

    @Override
    public boolean f(Canvas canvas) {
        return true;
    }

    @Override
    public void c() {
    }

    @Override
    public void destroy() {
    }

    @Override
    public e9.b_2 h(boolean enabled) {
        return this;
    }
}
