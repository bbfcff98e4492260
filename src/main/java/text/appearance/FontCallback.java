/*
 * Passes the result of a font request to a TypefaceApplier, applying the fallback font given at
 * construction when retrieval fails; once fontCancelled is set, neither path applies anything.
 */
package text.appearance;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class FontCallback extends TextAppearanceFontCallback {
    public final Typeface font;
    public final TypefaceApplier applier;
    // When set, results are no longer passed on to the applier.
    public boolean fontCancelled;

    public FontCallback(TypefaceApplier applier, Typeface font) {
        this.font = font;
        this.applier = applier;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fromCache) {
        if (!fontCancelled) {
            applier.apply(typeface);
        }
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        if (!fontCancelled) {
            applier.apply(font);
        }
    }

    public interface TypefaceApplier {
        void apply(Typeface typeface);
    }
}
