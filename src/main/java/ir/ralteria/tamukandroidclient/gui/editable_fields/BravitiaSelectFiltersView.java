/*
 * Inflates a filter-picker row into this layout, checks that five required child views exist, and
 * keeps them in a binding object. It then applies two XML attributes: a title text and a style
 * number that picks the background. If any required child is absent, the constructor throws
 * instead of leaving a half-built view. After construction, setListener wires two click targets to
 * open the picker, and getHint reads back the title text.
 */
package ir.ralteria.tamukandroidclient.gui.editable_fields;

import views.ViewFinder;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import styleables.ButtonStyleables;

import ui.binding.ServicePermissionsBinding;

import app.callback2.FilterPickerCallback;

public class BravitiaSelectFiltersView extends ConstraintLayout {

    public ServicePermissionsBinding binding;
    public FilterPickerCallback listener;

    public BravitiaSelectFiltersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot false returns the layout's own root rather than this view,
        // so the cast at the binding step works. Passing this as parent still gives the root
        // layout params from the XML; addView then attaches it.
        View root = LayoutInflater.from(context)
                .inflate(R.layout.widget_select_filters_view, this, false);

        addView(root);

        // Id of the view being looked up; reported when it is missing from the layout
        int missingId = R.id.chips_recycler;
        RecyclerView chipsRecycler = (RecyclerView) ViewFinder.findChildViewById(root, R.id.chips_recycler);
        // missingId is advanced just before each lookup, so on failure it names the first view
        // that was not found. For example, if chips_recycler and content_lay exist but divider
        // does not, control falls through holding R.id.divider.
        if (chipsRecycler != null) {
            missingId = R.id.content_lay;
            ConstraintLayout contentLay = (ConstraintLayout) ViewFinder.findChildViewById(root, R.id.content_lay);
            if (contentLay != null) {
                missingId = R.id.divider;
                View divider = ViewFinder.findChildViewById(root, R.id.divider);
                if (divider != null) {
                    missingId = R.id.hint;
                    TextView hint = (TextView) ViewFinder.findChildViewById(root, R.id.hint);
                    if (hint != null) {
                        missingId = R.id.ic_arrow_left;
                        ImageView arrowLeft = (ImageView) ViewFinder.findChildViewById(root, R.id.ic_arrow_left);
                        if (arrowLeft != null) {
                            binding = new ServicePermissionsBinding((ConstraintLayout) root, chipsRecycler,
                                    contentLay, divider, hint, arrowLeft);

                            // With defStyleAttr and defStyleRes both 0, values come only from the
                            // XML attributes and the theme. Indices 0 and 1 are positions within
                            // the SELECT_FILTERS_VIEW array.
                            TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs,
                                    ButtonStyleables.SELECT_FILTERS_VIEW, 0, 0);

                            try {
                                String text = styledAttributes.getString(1);
                                binding.serviceTitle.setText(text);

                                // An unset style attribute yields 0, which selects the plain white
                                // background below.
                                int style = styledAttributes.getInt(0, 0);

                                // Style values other than 0, 1 and 2 leave the background
                                // untouched. Case 0 comes last, so it needs no break.
                                switch (style) {
                                    case 1:
                                        binding.submitButton.setBackgroundResource(R.drawable.bg_white_no_border_top_radious_4cdp);
                                        break;
                                    case 2:
                                        binding.submitButton.setBackgroundResource(R.drawable.bg_white_no_border_bottom_radious_4cdp);
                                        break;
                                    case 0:
                                        binding.submitButton.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                                }
                            } finally {
                                // Recycling in finally returns the TypedArray even if setting the
                                // text or background throws.
                                styledAttributes.recycle();
                            }
                            // Returning here skips the missing-view error below, which is reached
                            // only when a lookup failed.
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, which makes the message identify
        // the view.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The lambdas capture the parameter, not the field, so later writes to listener do not change
     * them. Calling this again replaces both click handlers.
     */
    public final void setListener(FilterPickerCallback listener){
        this.listener = listener;
        binding.serviceLogo.setOnClickListener(v -> listener.openFilterPicker());
        binding.serviceTitle.setOnClickListener(v -> listener.openFilterPicker());
    }

    /**
     * Surrounding whitespace is trimmed, so a title of "  Foo " is returned as "Foo".
     */
    public String getHint(){
        return binding.serviceTitle.getText().toString().trim();
    }
}
