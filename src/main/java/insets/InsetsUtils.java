package insets;

import android.view.View;

import viewsupport.WindowInsetsData;

/**
 * Types for applying window insets to a view on top of its initial padding.
 */
public final class InsetsUtils {

    /** Applies the insets to the view, given the padding it had before any insets. */
    public interface OnInsetsListener {
        WindowInsetsData onApplyInsets(View view, WindowInsetsData insets, PaddingState initialPadding);
    }

    /** A view's padding, start and end following the layout direction. */
    public static final class PaddingState {
        public int start;
        public int top;
        public int end;
        public int bottom;
    }
}
