/*
 * Builds a filled secondary button by inflating a layout with one MaterialButton into this
 * ConstraintLayout and styling it from XML attributes. The constructor binds the button, applies
 * the enabled state, then sets text, text size, an optional icon and padding. updateEnabledState
 * sets the enabled flag and changes the text style and background tint. Releases of touch or of
 * the Enter and DPAD center keys call the stored listener while the inner button is enabled.
 */
package ir.ralteria.tamukandroidclient.gui.buttons;

import views.ViewFinder;
import styleables.ButtonStyleables;
import compat.ContextCompatHelper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bravitia.R;

import com.google.android.material.button.MaterialButton;

import radio.RadioRowBinding;

public class BravitiaSecondaryDarkButton extends ConstraintLayout {

    /**
     * The only listener the overrides call; it stays null until setOnClickListener stores one.
     */
    public View.OnClickListener clickListener;
    /**
     * Must be set before updateEnabledState runs in the constructor, because every color lookup
     * there reads it.
     */
    public Context context;
    public RadioRowBinding binding;

    public BravitiaSecondaryDarkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The inflated root is attached by addView instead of by inflate, so it is added exactly
        // once.
        View rootView = LayoutInflater.from(context).inflate(R.layout.widget_btn_secondary_dark, this, false);
        addView(rootView);
        // Construction fails with a named resource if the layout lacks a btn view.
        MaterialButton button = (MaterialButton) ViewFinder.findChildViewById(rootView, R.id.btn);
        if (button == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.btn);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new RadioRowBinding((ConstraintLayout) rootView, button);

        // Indices used: 2 enabled, 4 text, 5 text size, 3 icon, 1 vertical padding, 0 horizontal
        // padding.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, ButtonStyleables.SECONDARY_DARK_BUTTON, 0, 0);
        try {

            Boolean enabled = typedArray.getBoolean(2, true);
            // Applied before the text size, so the size set below replaces any size from the text
            // appearance.
            updateEnabledState(enabled);

            String mText = typedArray.getString(4);
            ((MaterialButton) binding.btn).setText(mText);

            // The fallback is the default argument, so only an absent attribute uses _14cdp; for
            // example, 17.5px truncates to 17, while an explicit 0 is kept as 0.
            int textSizeInPixel = typedArray.getDimensionPixelSize(5, (int) this.getResources().getDimension(R.dimen._14cdp));
            ((MaterialButton) binding.btn).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeInPixel);

            try {

                // Without an icon attribute the result is -1 and no icon is set; exceptions from
                // loading are printed and then ignored.
                int idDrawable = typedArray.getResourceId(3, -1);
                if (idDrawable != -1) {
                    Drawable d = ContextCompatHelper.getDrawable(getContext(), idDrawable);
                    ((MaterialButton) binding.btn).setIcon(d);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The vertical padding defaults to _8cdp cut to whole pixels; the horizontal padding
            // defaults to 0 on both sides.
            int verticalPadding = typedArray.getDimensionPixelSize(1, (int) this.getResources().getDimension(R.dimen._8cdp));
            int horizontalPadding = (typedArray.getDimensionPixelSize(0, 0));
            ((MaterialButton) binding.btn).setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

        } finally {
            // Recycled in finally, so no path leaves the array unreleased.
            typedArray.recycle();
        }
    }


    /**
     * Only the background tint differs between the states: secondary_20 when enabled,
     * neutral_variant_60 when disabled.
     */
    public final void updateEnabledState(Boolean enabled) {
        ((MaterialButton) binding.btn).setEnabled(enabled);
        if (enabled) {
            ((MaterialButton) binding.btn).setTextAppearance(context, R.style.ButtonSecondaryDarkEnable);
            ((MaterialButton) binding.btn).setBackgroundTintList(ColorStateList.valueOf(ContextCompatHelper.getColor(context, R.color.secondary_20)));
        } else {
            ((MaterialButton) binding.btn).setTextAppearance(context, R.style.ButtonSecondaryDarkEnable);
            ((MaterialButton) binding.btn).setBackgroundTintList(ColorStateList.valueOf(ContextCompatHelper.getColor(context, R.color.neutral_variant_60)));
        }


    }

    /**
     * The enabled check reads the inner button, so its state, not the container's, decides whether
     * the key fires a click.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // A released DPAD center or Enter key counts as a click while the inner button is enabled
        if (event.getAction() == KeyEvent.ACTION_UP && (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && clickListener != null && ((MaterialButton) binding.btn).isEnabled()) {
            clickListener.onClick(this);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // The listener receives this container, not the inner button, as the clicked view.
        if (event.getAction() == MotionEvent.ACTION_UP && clickListener != null && ((MaterialButton) binding.btn).isEnabled()) {
            clickListener.onClick(this);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The previous listener is dropped; null turns off the callback.
        clickListener = l;
    }
}
