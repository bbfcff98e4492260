/*
 * Wraps an inflated layout holding one MaterialButton in a ConstraintLayout and gives that button
 * a gray bordered look that follows its enabled state. The constructor inflates and binds the
 * button, then reads the view's XML attributes for enabled state, text, text size, an optional
 * icon and padding. updateEnabledState sets the inner button's enabled flag and swaps its text
 * appearance, fill, stroke and icon tint. Clicks bypass the normal View click path:
 * setOnClickListener only stores the listener, and the touch and key dispatch overrides call it on
 * release while the inner button is enabled.
 */
package ir.ralteria.tamukandroidclient.gui.buttons;

import views.GrayBorderedButtonBinding;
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

public class BravitiaGrayBorderedButton extends ConstraintLayout {

    /**
     * Assigned only by setOnClickListener; while null, releases pass through without a callback.
     */
    public View.OnClickListener clickListener;
    public GrayBorderedButtonBinding binding;
    /**
     * Read by updateEnabledState for colors and styles, so it must be assigned before that method
     * first runs inside the constructor.
     */
    public Context context;

    public BravitiaGrayBorderedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflating with this as parent but without attaching lets the layout's own layout params
        // be built for this container before addView adds it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.widget_btn_gray_bordered, this, false);
        addView(rootView);
        // The layout must hold a MaterialButton with id btn; if it is missing, construction ends
        // with the exception below, and a view of another type fails the cast.
        MaterialButton button = (MaterialButton) ViewFinder.findChildViewById(rootView, R.id.btn);
        if (button == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.btn);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new GrayBorderedButtonBinding(5, (ConstraintLayout) rootView, button);

        // The indices read below are positions in this styleable array: 2 enabled, 4 text, 5 text
        // size, 3 icon, 1 vertical padding, 0 horizontal padding.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, ButtonStyleables.GRAY_BORDERED_BUTTON, 0, 0);
        try {

            Boolean enabled = typedArray.getBoolean(2, true);
            // Runs before the text size is set, so any size that the applied text appearance sets
            // is replaced by the size chosen below.
            updateEnabledState(enabled);

            String mText = typedArray.getString(4);
            ((MaterialButton) binding.button).setText(mText);

            int mTextSize = typedArray.getDimensionPixelSize(5, 0);
            // An absent attribute yields the default 0, and so does an explicit zero; both fall
            // back to the _14cdp dimension.
            if (mTextSize == 0) {
                ((MaterialButton) binding.button).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._14cdp));
            } else {
                ((MaterialButton) binding.button).setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            }

            try {

                // A value of -1 means no icon attribute was given, so no drawable lookup is made;
                // a failing lookup is printed and construction goes on without an icon.
                int idDrawable = typedArray.getResourceId(3, -1);
                if (idDrawable != -1) {
                    Drawable d = ContextCompatHelper.getDrawable(getContext(), idDrawable);
                    ((MaterialButton) binding.button).setIcon(d);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Vertical padding defaults to _8cdp truncated to whole pixels and horizontal padding
            // to 0; for example, 10.5px with no horizontal value gives padding (0, 10, 0, 10).
            int verticalPadding = typedArray.getDimensionPixelSize(1, (int) this.getResources().getDimension(R.dimen._8cdp));
            int horizontalPadding = (typedArray.getDimensionPixelSize(0, 0));
            ((MaterialButton) binding.button).setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

        } finally {
            // Placed in finally so the array is recycled even if a setter above throws; it must
            // not be read afterwards.
            typedArray.recycle();
        }
    }

    /**
     * Can be called after construction; each call reapplies every style for the given state.
     */
    public final void updateEnabledState(Boolean enabled) {
        ((MaterialButton) binding.button).setEnabled(enabled);
        if (enabled) {
            ((MaterialButton) binding.button).setTextAppearance(context, R.style.ButtonGrayBorderedEnable);
            ((MaterialButton) binding.button).setBackgroundTintList(ColorStateList.valueOf(ContextCompatHelper.getColor(context, R.color.neutral_90)));
            ((MaterialButton) binding.button).setStrokeColor(ColorStateList.valueOf(ContextCompatHelper.getColor(context, R.color.primary_20)));
            ((MaterialButton) binding.button).setIconTintResource(R.color.neutral_variant_30);
        } else {
            ((MaterialButton) binding.button).setTextAppearance(context, R.style.ButtonGrayBorderedDisable);
            ((MaterialButton) binding.button).setBackgroundTintList(ColorStateList.valueOf(ContextCompatHelper.getColor(context, R.color.neutral_99)));
            ((MaterialButton) binding.button).setStrokeColor(ColorStateList.valueOf(ContextCompatHelper.getColor(context, R.color.secondary_70)));
            ((MaterialButton) binding.button).setIconTintResource(R.color.secondary_70);
        }


    }


    /**
     * The listener runs before the children see the event, and the return value still comes from
     * normal dispatch.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // A released DPAD center or Enter key counts as a click while the inner button is enabled
        if (event.getAction() == KeyEvent.ACTION_UP && (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && clickListener != null && ((MaterialButton) binding.button).isEnabled()) {
            clickListener.onClick(this);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Any release counts, wherever the pointer ended, and the event still continues through
        // normal dispatch to the children.
        if (event.getAction() == MotionEvent.ACTION_UP && clickListener != null && ((MaterialButton) binding.button).isEnabled()) {
            clickListener.onClick(this);
        }
        return super.dispatchTouchEvent(event);
    }


    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener is not passed to super, so this call does not make the container clickable.
        clickListener = l;
    }
}
