/*
 * Shows a light bordered button by inflating a layout with one MaterialButton into this
 * ConstraintLayout, then styling it from XML attributes. The constructor binds the button and
 * reads enabled state, text, text size, icon and padding from the styleable array before recycling
 * it. updateEnabledState sets the enabled flag and swaps text appearance, fill, stroke and icon
 * tint. The touch and key dispatch overrides call the stored listener on release only while the
 * inner button is enabled.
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

import layouts.PrimaryLightBorderedButtonBinding;

public class BravitiaPrimaryLightBorderedButton extends ConstraintLayout {

    /**
     * Null until setOnClickListener is called; the dispatch overrides test for null before calling
     * it.
     */
    public View.OnClickListener clickListener;
    public PrimaryLightBorderedButtonBinding binding;
    /**
     * Used for every color and style lookup in updateEnabledState, which the constructor calls, so
     * it is assigned first.
     */
    public Context context;

    public BravitiaPrimaryLightBorderedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // attachToRoot is false so the inflated root gets layout params from this container and is
        // then added once by addView.
        View rootView = LayoutInflater.from(context).inflate(R.layout.bravitia_primary_light_bordered_button, this, false);
        addView(rootView);
        // The cast requires the btn view to be a MaterialButton; a missing view raises the
        // exception below with the resource name.
        MaterialButton button = (MaterialButton) ViewFinder.findChildViewById(rootView, R.id.btn);
        if (button == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.btn);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new PrimaryLightBorderedButtonBinding((ConstraintLayout) rootView, button);

        // Indices used: 2 enabled, 4 text, 5 text size, 3 icon, 1 vertical padding, 0 horizontal
        // padding.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, ButtonStyleables.PRIMARY_LIGHT_BORDERED_BUTTON, 0, 0);
        try {

            Boolean enabled = typedArray.getBoolean(2, true);
            // Applied before the text size so that the size chosen below overrides any size from
            // the enabled or disabled text style.
            updateEnabledState(enabled);

            String mText = typedArray.getString(4);
            ((MaterialButton) binding.btn).setText(mText);

            // getDimensionPixelSize returns 0 when the attribute is absent, which, like an
            // explicit zero, selects the _14cdp fallback.
            int mTextSize = typedArray.getDimensionPixelSize(5, 0);
            if (mTextSize == 0) {
                ((MaterialButton) binding.btn).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._14cdp));
            } else {
                ((MaterialButton) binding.btn).setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            }

            try {

                // An absent attribute gives -1, and that value still goes to the drawable lookup;
                // any exception from the lookup or from setIcon is printed, and construction
                // continues with the padding step.
                int idDrawable = typedArray.getResourceId(3, -1);
                Drawable d = ContextCompatHelper.getDrawable(getContext(), idDrawable);
                ((MaterialButton) binding.btn).setIcon(d);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // With _8cdp at 10.5px and horizontal padding set to 12px, the button gets padding
            // (12, 10, 12, 10).
            int verticalPadding = typedArray.getDimensionPixelSize(1, (int) this.getResources().getDimension(R.dimen._8cdp));
            int horizontalPadding = (typedArray.getDimensionPixelSize(0, 0));
            ((MaterialButton) binding.btn).setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        } finally {
            // The finally block recycles the array on both normal and exceptional exit.
            typedArray.recycle();
        }
    }

    /**
     * The disabled branch uses the gray bordered disabled text style with a neutral_99 fill and
     * secondary_70 stroke and icon tint; the enabled branch uses a primary_95 fill with a
     * primary_20 stroke.
     */
    public final void updateEnabledState(Boolean enabled) {
        ((MaterialButton) binding.btn).setEnabled(enabled);
        if (enabled) {
            ((MaterialButton) binding.btn).setTextAppearance(context, R.style.ButtonPrimaryLightBorderedEnable);
            ((MaterialButton) binding.btn).setBackgroundTintList(ColorStateList.valueOf(ContextCompatHelper.getColor(context, R.color.primary_95)));
            ((MaterialButton) binding.btn).setStrokeColor(ColorStateList.valueOf(ContextCompatHelper.getColor(context, R.color.primary_20)));
            ((MaterialButton) binding.btn).setIconTintResource(R.color.neutral_variant_30);
        } else {
            ((MaterialButton) binding.btn).setTextAppearance(context, R.style.ButtonGrayBorderedDisable);
            ((MaterialButton) binding.btn).setBackgroundTintList(ColorStateList.valueOf(ContextCompatHelper.getColor(context, R.color.neutral_99)));
            ((MaterialButton) binding.btn).setStrokeColor(ColorStateList.valueOf(ContextCompatHelper.getColor(context, R.color.secondary_70)));
            ((MaterialButton) binding.btn).setIconTintResource(R.color.secondary_70);
        }


    }


    /**
     * The listener call comes before super, and the result of super is returned unchanged.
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
        // The release position is not checked, so lifting the finger anywhere calls the listener
        // once.
        if (event.getAction() == MotionEvent.ACTION_UP && clickListener != null && ((MaterialButton) binding.btn).isEnabled()) {
            clickListener.onClick(this);
        }
        return super.dispatchTouchEvent(event);
    }


    @Override
    public void setOnClickListener(OnClickListener l) {
        // Stored instead of handed to super, so the inherited click handling is never set up.
        clickListener = l;
    }
}
