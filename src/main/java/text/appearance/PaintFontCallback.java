/*
 * Wraps another font callback so a retrieved typeface is first applied to a TextPaint through
 * TextAppearance.applyPaintStyle and then passed on; failures are only passed on, leaving the
 * paint's typeface as it was.
 */
package text.appearance;

import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class PaintFontCallback extends TextAppearanceFontCallback {
    public final TextAppearanceFontCallback callback;
    public final TextAppearance textAppearance;
    public final TextPaint paint;

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fromCache) {
        // The paint is styled before forwarding, so the wrapped callback already sees the new
        // typeface applied.
        textAppearance.applyPaintStyle(paint, typeface);
        callback.onFontRetrieved(typeface, fromCache);
    }

    public PaintFontCallback(TextAppearance textAppearance, TextPaint paint, TextAppearanceFontCallback callback) {
        this.textAppearance = textAppearance;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        callback.onFontRetrievalFailed(reason);
    }
}
