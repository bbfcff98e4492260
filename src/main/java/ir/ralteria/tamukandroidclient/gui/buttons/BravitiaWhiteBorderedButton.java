/*
 * Wraps an inflated layout with one MaterialButton in a ConstraintLayout as a white bordered
 * button whose look comes from that layout. The constructor reads enabled state, text, text size,
 * an optional icon and padding from XML attributes and applies them to the inner button. There is
 * no restyling method, so the enabled state only changes the enabled flags. As in the dispatch
 * overrides below, the stored listener runs on touch or key release while the inner button is
 * enabled.
 */
package ir.ralteria.tamukandroidclient.gui.buttons;

import views.ViewFinder;
import styleables.ButtonStyleables;
import compat.ContextCompatHelper;

import android.content.Context;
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

import bindings.WhiteBorderedButtonBinding;

public class BravitiaWhiteBorderedButton extends ConstraintLayout {

    /**
     * Called by both dispatch overrides; it stays null until setOnClickListener stores one.
     */
    public View.OnClickListener clickListener;
    public WhiteBorderedButtonBinding binding;

    public BravitiaWhiteBorderedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated without attaching, then added once through addView with params from this
        // container.
        View rootView = LayoutInflater.from(context).inflate(R.layout.widget_btn_white_bordered, this, false);
        addView(rootView);
        // The btn view must exist and be a MaterialButton; if it is missing, the exception below
        // names the resource.
        MaterialButton button = (MaterialButton) ViewFinder.findChildViewById(rootView, R.id.btn);
        if (button == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.btn);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new WhiteBorderedButtonBinding((ConstraintLayout) rootView, button);

        // Indices used: 2 enabled, 4 text, 5 text size, 3 icon, 1 vertical padding, 0 horizontal
        // padding.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, ButtonStyleables.WHITE_BORDERED_BUTTON, 0, 0);
        try {

            Boolean enabled = typedArray.getBoolean(2, true);
            // The flag is set on the container and then on the inner button, because the
            // container's setEnabled does not reach its children and the dispatch checks read the
            // inner button.
            setEnabled(enabled);
            ((MaterialButton) binding.btn).setEnabled(enabled);

            String mText = typedArray.getString(4);
            ((MaterialButton) binding.btn).setText(mText);

            // An absent attribute or an explicit 0 both give 0 and switch to the _14cdp size.
            int mTextSize = typedArray.getDimensionPixelSize(5, 0);
            if (mTextSize == 0) {
                ((MaterialButton) binding.btn).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._14cdp));
            } else {
                ((MaterialButton) binding.btn).setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            }

            try {

                // A missing icon attribute gives -1, which skips the lookup; exceptions are
                // printed and construction goes on.
                int idDrawable = typedArray.getResourceId(3, -1);
                if (idDrawable != -1) {
                    Drawable d = ContextCompatHelper.getDrawable(getContext(), idDrawable);
                    ((MaterialButton) binding.btn).setIcon(d);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // For example, with no padding attributes and _8cdp at 10.5px, the padding is (0, 10,
            // 0, 10).
            int verticalPadding = typedArray.getDimensionPixelSize(1, (int) this.getResources().getDimension(R.dimen._8cdp));
            int horizontalPadding = (typedArray.getDimensionPixelSize(0, 0));
            ((MaterialButton) binding.btn).setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

        } finally {
            // Recycled even when a setter above throws; it is not read after this.
            typedArray.recycle();
        }
    }

    /**
     * Only released keys can fire; the event then continues through normal dispatch.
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
        // Fires once per release, then the event continues through normal dispatch to the
        // children.
        if (event.getAction() == MotionEvent.ACTION_UP && clickListener != null && ((MaterialButton) binding.btn).isEnabled()) {
            clickListener.onClick(this);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Only stores the listener; the inherited click setup in super is not run.
        clickListener = l;
    }
}
