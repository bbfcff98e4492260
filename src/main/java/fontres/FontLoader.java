package fontres;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads font resources (font files and downloadable fonts) for the text appearances.
 */
public final class FontLoader {

    public static Typeface getFont(Context context, int fontId) {
        return ResourcesCompat.getFont(context, fontId);
    }

    /**
     * Loads the font, telling the callback (may be null) the outcome. With cachedOnly only an
     * already loaded font is returned, and nothing is fetched.
     */
    public static Typeface fetchFont(Context context, int fontId, TypedValue value, int style,
            FontRequestCallback callback, boolean fromLayoutInflater, boolean cachedOnly) {
        if (cachedOnly) {
            return ResourcesCompat.getCachedFont(context, fontId);
        }
        return ResourcesCompat.getFont(context, fontId, value, style, callback);
    }

    /** Hears whether a font could be loaded. */
    public abstract static class FontRequestCallback extends ResourcesCompat.FontCallback {

        /** Reports the failure reason on the main thread. */
        public final void failAsync(int reason) {
            callbackFailAsync(reason, null);
        }
    }
}
