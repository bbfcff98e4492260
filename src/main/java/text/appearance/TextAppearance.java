/*
 * Reads a text appearance style once, in the constructor, and applies its size, color, shadow,
 * letter spacing and typeface to a TextPaint. The typeface is cached in typeface and fontResolved:
 * fetchTypeface loads a font resource synchronously, resolveTypeface fills in a platform family,
 * and fetchFontAsync requests the font and reports through a callback. applyFont styles the paint
 * with a fallback at once and lets PaintFontCallback restyle it when a requested font arrives;
 * updateDrawState calls it and also sets color and shadow.
 */
package text.appearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import fontres.FontLoader;

import com.google.android.material.resources.TextAppearanceFontCallback;

import styleables.ButtonStyleables;

public final class TextAppearance {

    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final String fontFamily;
    public final int textStyle;
    public final int fontFamilyIndex;
    public final int fontResId;
    public final boolean letterSpacingSet;
    public final float letterSpacing;
    public float textSize;
    public ColorStateList textColor;
    /**
     * Once true, fetchTypeface returns the cached typeface without loading again.
     */
    public boolean fontResolved = false;
    public Typeface typeface;

    public TextAppearance(Context context, int resId) {
        // Values are read by position in ButtonStyleables.TEXT_APPEARANCE; the array is recycled
        // only after all of them are read.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(resId, ButtonStyleables.TEXT_APPEARANCE);
        textSize = obtainStyledAttributes.getDimension(0, 0.0f);
        textColor = AppearanceAttrs.getColorStateList(context, obtainStyledAttributes, 3);
        AppearanceAttrs.getColorStateList(context, obtainStyledAttributes, 4);
        AppearanceAttrs.getColorStateList(context, obtainStyledAttributes, 5);
        textStyle = obtainStyledAttributes.getInt(2, 0);
        // Defaults to 1, which resolveTypeface maps to sans serif.
        fontFamilyIndex = obtainStyledAttributes.getInt(1, 1);
        // The font is read from index 12, falling back to index 10.
        int fontIndex = 12;
        if (!obtainStyledAttributes.hasValue(fontIndex)) {
            fontIndex = 10;
        }
        fontResId = obtainStyledAttributes.getResourceId(fontIndex, 0);
        fontFamily = obtainStyledAttributes.getString(fontIndex);
        obtainStyledAttributes.getBoolean(14, false);
        shadowColor = AppearanceAttrs.getColorStateList(context, obtainStyledAttributes, 6);
        shadowDx = obtainStyledAttributes.getFloat(7, 0.0f);
        shadowDy = obtainStyledAttributes.getFloat(8, 0.0f);
        shadowRadius = obtainStyledAttributes.getFloat(9, 0.0f);
        obtainStyledAttributes.recycle();
        // Letter spacing is read only on API 21 and up, where Paint supports it; below that it is
        // marked as unset.
        if (Build.VERSION.SDK_INT >= 21) {
            TypedArray spacingArray = context.obtainStyledAttributes(resId, ButtonStyleables.LETTER_SPACING);
            letterSpacingSet = spacingArray.hasValue(0);
            letterSpacing = spacingArray.getFloat(0, 0.0f);
            spacingArray.recycle();
            return;
        }
        letterSpacingSet = false;
        letterSpacing = 0.0f;
    }

    /**
     * Fills typeface only while it is still null, first from the family name with textStyle, then
     * from fontFamilyIndex. For example, with no family name, index 3 and textStyle 1, the result
     * is monospace created with style 1.
     */
    public final void resolveTypeface() {
        if (typeface == null && fontFamily != null) {
            typeface = Typeface.create(fontFamily, textStyle);
        }

        if (typeface == null) {
            switch (fontFamilyIndex) {
                case 1:
                    typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    typeface = Typeface.SERIF;
                    break;
                case 3:
                    typeface = Typeface.MONOSPACE;
                    break;
                default:
                    typeface = Typeface.DEFAULT;
                    break;
            }
            typeface = Typeface.create(typeface, textStyle);
        }
    }

    /**
     * Synchronous load of fontResId, styled with textStyle. A restricted context skips loading, a
     * missing or unsupported resource is ignored silently and other errors are logged;
     * resolveTypeface then fills in typeface even when loading failed, and later calls reuse it.
     */
    public final Typeface fetchTypeface(Context context) {
        if (fontResolved) {
            return typeface;
        }
        if (!context.isRestricted()) {
            try {
                typeface = FontLoader.getFont(context, fontResId);
                if (typeface != null) {
                    typeface = Typeface.create(typeface, textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException ex1) {
            } catch (Exception ex2) {
                Log.d("TextAppearance", "Error loading font " + fontFamily, ex2);
            }
        }
        resolveTypeface();
        fontResolved = true;
        return typeface;
    }

    /**
     * Sets a synchronous best-effort typeface first, then calls back at once with fromCache true
     * when nothing is left to fetch, which includes fontResId 0. Otherwise it starts a request
     * whose result, styled with textStyle, replaces typeface and is reported with fromCache false.
     */
    public final void fetchFontAsync(Context context, final TextAppearanceFontCallback callback) {
        if (isFontResourcePresent(context)) {
            fetchTypeface(context);
        } else {
            resolveTypeface();
        }

        if (fontResId == 0) {
            fontResolved = true;
        }

        if (fontResolved) {
            callback.onFontRetrieved(typeface, true);
            return;
        }

        try {
            FontLoader.FontRequestCallback fontCallback = new FontLoader.FontRequestCallback() {
                @Override
                public final void onFontRetrievalFailed(int reason) {
                    fontResolved = true;
                    callback.onFontRetrievalFailed(reason);
                }

                @Override
                public final void onFontRetrieved(Typeface typeface) {
                    TextAppearance.this.typeface = Typeface.create(typeface, textStyle);
                    fontResolved = true;
                    callback.onFontRetrieved(TextAppearance.this.typeface, false);
                }
            };
            // A restricted context fails the request with reason -4 instead of fetching.
            if (context.isRestricted()) {
                fontCallback.failAsync(-4);
            } else {
                FontLoader.fetchFont(context, fontResId, new TypedValue(), 0, fontCallback, false, false);
            }
        } catch (Resources.NotFoundException ex1) {
            fontResolved = true;
            callback.onFontRetrievalFailed(1);
        } catch (Exception ex2) {
            Log.d("TextAppearance", "Error loading font " + fontFamily, ex2);
            fontResolved = true;
            callback.onFontRetrievalFailed(-3);
        }
    }

    /**
     * True only when fontResId is nonzero, the context is unrestricted and the lookup without a
     * callback returns a typeface directly.
     */
    public final boolean isFontResourcePresent(Context context) {
        Typeface typeface = null;
        int fontResId = this.fontResId;
        if (fontResId != 0 && !context.isRestricted()) {
            typeface = FontLoader.fetchFont(context, fontResId, new TypedValue(), 0, null, false, true);
        }
        return typeface != null;
    }

    /**
     * Applies the font first, then picks text and shadow colors for the paint's drawableState,
     * using each list's default color when no state matches and a fixed constant when the list is
     * null.
     */
    public final void updateDrawState(Context context, TextPaint textPaint, TextAppearanceFontCallback cb) {
        applyFont(context, textPaint, cb);
        ColorStateList colorStateList = textColor;
        textPaint.setColor(
                colorStateList != null
                        ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor())
                        : -16777216);

        textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy,
                shadowColor != null
                        ? shadowColor.getColorForState(textPaint.drawableState, shadowColor.getDefaultColor())
                        : 0);
    }

    /**
     * A font available at once is applied directly; otherwise the paint gets the fallback now and
     * PaintFontCallback restyles it when the request completes, which may happen synchronously
     * inside fetchFontAsync.
     */
    public final void applyFont(Context context, TextPaint paint, TextAppearanceFontCallback callback) {
        if (isFontResourcePresent(context)) {
            applyPaintStyle(paint, fetchTypeface(context));
        } else {
            resolveTypeface();
            applyPaintStyle(paint, typeface);
            fetchFontAsync(context, new PaintFontCallback(this, paint, callback));
        }
    }

    public final void applyPaintStyle(TextPaint paint, Typeface typeface) {
        paint.setTypeface(typeface);

        // Fake the style bits the typeface itself does not provide.
        int style = textStyle & ~typeface.getStyle();
        paint.setFakeBoldText((style & 1) != 0);
        paint.setTextSkewX((style & 2) != 0 ? -0.25f : 0.0f);
        paint.setTextSize(textSize);
        if (Build.VERSION.SDK_INT >= 21 && letterSpacingSet) {
            paint.setLetterSpacing(letterSpacing);
        }
    }
}
