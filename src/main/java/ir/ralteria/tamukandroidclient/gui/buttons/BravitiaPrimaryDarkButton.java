/*
 * Builds a filled dark button by inflating a layout with one MaterialButton into this
 * ConstraintLayout and styling it from XML attributes. The constructor binds the button, applies
 * the enabled state through updateEnabledState, then sets text, text size and padding.
 * updateEnabledState switches only the text appearance and background tint. Clicks are delivered
 * by the dispatch overrides, which call the stored listener on release while the inner button is
 * enabled.
 */
package ir.ralteria.tamukandroidclient.gui.buttons;

import views.ViewFinder;
import styleables.ButtonStyleables;
import compat.ContextCompatHelper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bravitia.R;

import com.google.android.material.button.MaterialButton;

import checkbox.CheckBoxRowBinding;

public class BravitiaPrimaryDarkButton extends ConstraintLayout {

    /**
     * Holds the listener from setOnClickListener; the dispatch overrides skip the callback while
     * it is null.
     */
    public View.OnClickListener clickListener;
    /**
     * Needed by updateEnabledState, so it is set on the constructor's first line, before that
     * method runs.
     */
    public Context context;
    public CheckBoxRowBinding binding;

    public BravitiaPrimaryDarkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Not attached during inflation; addView attaches it with the params generated from this
        // container.
        View rootView = LayoutInflater.from(context).inflate(R.layout.widget_btn_primary_dark, this, false);
        addView(rootView);
        // A missing btn view aborts construction with a message that names the resource.
        MaterialButton button = (MaterialButton) ViewFinder.findChildViewById(rootView, R.id.btn);
        if (button == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.btn);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new CheckBoxRowBinding((ConstraintLayout) rootView, button);

        // This array's indices are used as 2 enabled, 3 text, 4 text size, 1 vertical padding and
        // 0 horizontal padding.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, ButtonStyleables.PRIMARY_DARK_BUTTON, 0, 0);
        try {

            Boolean enabled = typedArray.getBoolean(2, true);
            // Applied first, so the text size set below wins over any size from the text
            // appearance style.
            updateEnabledState(enabled);

            String mText = typedArray.getString(3);
            ((MaterialButton) binding.btn).setText(mText);

            // Both a missing attribute and an explicit 0 end up using _14cdp.
            int mTextSize = typedArray.getDimensionPixelSize(4, 0);
            if (mTextSize == 0) {
                ((MaterialButton) binding.btn).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._14cdp));
            } else {
                ((MaterialButton) binding.btn).setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            }

            // The _8cdp default is truncated by the int cast, for example 10.5px becomes 10.
            int verticalPadding = typedArray.getDimensionPixelSize(1, (int) this.getResources().getDimension(R.dimen._8cdp));
            int horizontalPadding = (typedArray.getDimensionPixelSize(0, 0));
            ((MaterialButton) binding.btn).setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

        } finally {
            // Runs even if a setter throws, returning the array to the framework.
            typedArray.recycle();
        }
    }

    /**
     * Enabled uses the primary_20 fill, disabled the neutral_variant_60 fill, each with its own
     * text style.
     */
    public final void updateEnabledState(Boolean enabled) {
        ((MaterialButton) binding.btn).setEnabled(enabled);
        if (enabled) {
            ((MaterialButton) binding.btn).setTextAppearance(context, R.style.ButtonPrimaryDarkEnable);
            ((MaterialButton) binding.btn).setBackgroundTintList(ColorStateList.valueOf(ContextCompatHelper.getColor(context, R.color.primary_20)));
        } else {
            ((MaterialButton) binding.btn).setTextAppearance(context, R.style.ButtonPrimaryDarkDisable);
            ((MaterialButton) binding.btn).setBackgroundTintList(ColorStateList.valueOf(ContextCompatHelper.getColor(context, R.color.neutral_variant_60)));
        }
    }

    /**
     * Keys that are not released, and other keys, are passed straight on to normal dispatch.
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
        // Fires on any release while enabled, then lets the children handle the same event.
        if (event.getAction() == MotionEvent.ACTION_UP && clickListener != null && ((MaterialButton) binding.btn).isEnabled()) {
            clickListener.onClick(this);
        }
        return super.dispatchTouchEvent(event);
    }


    @Override
    public void setOnClickListener(OnClickListener l) {
        // Replaces any earlier listener; the container stays as clickable as it was.
        clickListener = l;
    }
}
