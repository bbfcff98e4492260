/*
 * A tappable date field with a label, a date text that has a cancel icon, and a sub-text that can
 * give way to an error. The constructor builds a DateFieldBinding from the inflated layout, makes
 * the field clickable and calls reset. It then reads the styled attributes for the mandatory and
 * check-mark icons, the label, the sub-text, isEditable and dateType. setDateText is the one place
 * that sets the shown date, and it also returns the field to its plain look.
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

import app.adapter.DispatchingClickListener;
import app.adapter.DispatchingClickListener;
import app.bravitia.R;

import ir.hamsaa.persiandatepicker.g_2;

import bindings.DateFieldBinding;
import compat.ContextCompatHelper;
import styleables.ButtonStyleables;

public class BravitiaDateField extends ConstraintLayout {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Set from attribute index 4, which defaults to true when absent.
     */
    public boolean isEditable = true;

    public DateFieldBinding binding;
    public g_2 picker;
    public Context context;
    /**
     * Set from attribute index 0 read as an int, 0 when absent.
     */
    public int dateType = 0;

    public BravitiaDateField(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        final View view = LayoutInflater.from(context).inflate(R.layout.widget_date_field, this, false);
        addView(view);

        requireView(view, R.id.barrier);
        ConstraintLayout contentLayout = (ConstraintLayout) requireView(view, R.id.content_lay);
        TextView errorText = (TextView) requireView(view, R.id.error);
        ImageView cancelIcon = (ImageView) requireView(view, R.id.ic_cancel);
        ImageView errorIcon = (ImageView) requireView(view, R.id.ic_error);
        ImageView mandatoryIcon = (ImageView) requireView(view, R.id.ic_mandatory);
        ImageView checkMarkIcon = (ImageView) requireView(view, R.id.ic_required_for_bravitia_check_mark);
        TextView labelText = (TextView) requireView(view, R.id.label);
        requireView(view, R.id.label_lay);
        View dividerLine = requireView(view, R.id.line);
        TextView subText = (TextView) requireView(view, R.id.sub_text);
        TextView dateText = (TextView) requireView(view, R.id.txt_date);
        binding = new DateFieldBinding(contentLayout, errorText, cancelIcon, errorIcon, mandatoryIcon, checkMarkIcon,
                labelText, dividerLine, subText, dateText);
        // The whole binding.layout responds to clicks; its listener gets action code 3 and this
        // view.
        binding.layout.setOnClickListener(new DispatchingClickListener(3, this));

        // Runs before the attributes are read, so the sub-text check inside setDateText sees the
        // layout's own sub-text, not the styled one.
        reset();

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, ButtonStyleables.dateField, 0, 0);
        try {
            boolean isMandatory = a.getBoolean(1, false);
            if (isMandatory) {
                binding.mandatoryIcon.setVisibility(VISIBLE);
            } else {
                binding.mandatoryIcon.setVisibility(GONE);
            }

            boolean isChecked = a.getBoolean(2, false);
            if (isChecked) {
                binding.checkMarkIcon.setVisibility(VISIBLE);
            } else {
                binding.checkMarkIcon.setVisibility(GONE);
            }

            String label = a.getString(3);
            binding.labelText.setText(label);

            String subTxt = a.getString(5);
            binding.subText.setText(subTxt);
            // Shown even when the attribute is missing, in which case getString returns null and
            // the sub-text is blank.
            binding.subText.setVisibility(VISIBLE);

            isEditable = a.getBoolean(4, true);

            dateType = a.getInt(0, 0);

        } finally {
            a.recycle();
        }
    }

    /**
     * Clears the date and, on each call, binds a new cancel-icon listener with action code 5 and
     * this view.
     */
    public final void reset() {
        setDateText("");
        binding.cancelIcon.setOnClickListener(new app.adapter.BravitiaClickDispatcher(5, this));
    }

    /**
     * Clears any error look (white background, neutral divider, hidden error text and icon) before
     * showing the date. The cancel icon appears only for non-empty text, so setDateText("") makes
     * it GONE.
     */
    public final void setDateText(String date) {
        final CharSequence subTxt = binding.subText.getText();

        if (subTxt.length() > 0) {
            binding.subText.setVisibility(VISIBLE);
            binding.errorText.setVisibility(INVISIBLE);
        } else {
            binding.errorText.setVisibility(INVISIBLE);
        }
        binding.layout.setBackgroundColor(ContextCompatHelper.getColor(context, R.color.colorWhite));
        binding.dividerLine.setBackgroundColor(ContextCompatHelper.getColor(context, R.color.neutral_20));

        binding.errorIcon.setVisibility(INVISIBLE);
        binding.dateText.setText(date);
        binding.cancelIcon.setVisibility(date.isEmpty() ? GONE : VISIBLE);
    }

    /**
     * Returns the shown date with surrounding whitespace trimmed.
     */
    public String getText() {
        return binding.dateText.getText().toString().trim();
    }

    // Finds a child view of the inflated layout, failing with its resource name when it is missing.
    private static View requireView(View root, int id) {
        View found = ViewFinder.findChildViewById(root, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return found;
    }
}
