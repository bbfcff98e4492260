/*
 * A text input, single-line by default, with a label, mandatory and check-mark icons, a cancel
 * icon, and a sub-text that an error message can replace. The constructor inflates the layout into
 * an EditTextBinding. It attaches a focus listener, a cancel-icon click listener and a
 * ClearButtonWatcher, then sets input type, hint, length limit and minimum lines from the styled
 * attributes. showError and resetState switch between the error and plain looks, while getText,
 * setText and clearText work on the inner EditText.
 */
package ir.ralteria.tamukandroidclient.gui.editable_fields;

import views.ViewFinder;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.ViewClickListener;
import app.bravitia.R;

import fieldlisteners.ClearButtonWatcher;
import fieldlisteners.EditTextFocusListener;

import bindings.EditTextBinding;
import compat.ContextCompatHelper;
import styleables.ButtonStyleables;

public class BravitiaEditText extends ConstraintLayout {

    public static final int DEFAULT_VALUE = 0;

    public EditTextBinding binding;
    public Context context;

    public BravitiaEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        final View view = LayoutInflater.from(context).inflate(R.layout.widget_edt_single_line, this, false);
        addView(view);

        requireView(view, R.id.barrier);
        ConstraintLayout contentLayout = (ConstraintLayout) requireView(view, R.id.content_lay);
        EditText editText = (EditText) requireView(view, R.id.edt);
        TextView errorText = (TextView) requireView(view, R.id.error);
        ImageView cancelIcon = (ImageView) requireView(view, R.id.ic_cancel);
        ImageView errorIcon = (ImageView) requireView(view, R.id.ic_error);
        ImageView mandatoryIcon = (ImageView) requireView(view, R.id.ic_mandatory);
        ImageView checkMarkIcon = (ImageView) requireView(view, R.id.ic_required_for_bravitia_check_mark);
        TextView labelText = (TextView) requireView(view, R.id.label);
        requireView(view, R.id.label_lay);
        View dividerLine = requireView(view, R.id.line);
        TextView subText = (TextView) requireView(view, R.id.sub_text);
        binding = new EditTextBinding(contentLayout, editText, errorText, cancelIcon, errorIcon, mandatoryIcon,
                checkMarkIcon, labelText, dividerLine, subText);
        // The focus listener, the cancel listener (action code 3) and the text watcher all receive
        // this wrapper view rather than the inner EditText.
        editText.setOnFocusChangeListener(new EditTextFocusListener(this));
        binding.cancelIcon.setOnClickListener(new ViewClickListener(3, this));
        ClearButtonWatcher watcher = new ClearButtonWatcher(this);
        binding.editText.addTextChangedListener(watcher);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, ButtonStyleables.editText, 0, 0);
        try {
            // Index 8 chooses the input type and is TYPE_CLASS_TEXT when absent.
            // TYPE_CLASS_DATETIME is never applied as an input type. It only makes the field
            // multi-line with no enter action, so the EditText keeps the input type from its
            // layout.
            int inputType = a.getInt(8, InputType.TYPE_CLASS_TEXT);

            if (inputType == InputType.TYPE_CLASS_DATETIME) {
                binding.editText.setSingleLine(false);
                binding.editText.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
            } else if (inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                binding.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                binding.editText.setInputType(inputType);
            }

            boolean isMandatory = a.getBoolean(2, false);
            if (isMandatory) {
                binding.mandatoryIcon.setVisibility(VISIBLE);
            } else {
                binding.mandatoryIcon.setVisibility(GONE);
            }

            boolean isChecked = a.getBoolean(3, false);
            if (isChecked) {
                binding.checkMarkIcon.setVisibility(VISIBLE);
            } else {
                binding.checkMarkIcon.setVisibility(GONE);
            }

            String label = a.getString(4);
            binding.labelText.setText(label);

            String subTxt = a.getString(7);
            binding.subText.setText(subTxt);
            binding.subText.setVisibility(VISIBLE);
            binding.errorText.setVisibility(INVISIBLE);

            // The error text from index 0 is loaded now but stays INVISIBLE until showError, which
            // overwrites it.
            String errorStr = a.getString(0);
            binding.errorText.setText(errorStr);

            String hint = a.getString(1);
            binding.editText.setHint(hint);

            // A value of -1 means no limit. Any other value installs a LengthFilter that replaces
            // existing filters; a limit of 10 stops input, pasted text included, at ten
            // characters.
            int charLimit = a.getInt(5, -1);
            if(charLimit != -1) {
                InputFilter[] filterArray = new InputFilter[1];
                filterArray[0] = new InputFilter.LengthFilter(charLimit);
                binding.editText.setFilters(filterArray);
            }

            // Index 6, defaulting to one line.
            int minLines = a.getInt(6, 1);
            binding.editText.setMinLines(minLines);
        } finally {
            a.recycle();
        }
    }

    public String getText() {
        return binding.editText.getText().toString().trim();
    }

    public final void setText(String str) {
        binding.editText.setText(str);
    }

    /**
     * Empties the current Editable in place instead of setting a new text.
     */
    public final void clearText() {
        binding.editText.getText().clear();
    }

    /**
     * Hides the sub-text and cancel icon, shows the error text and icon, and tints the background
     * and divider with the tertiary colours.
     */
    public final void showError(String errorStr) {
        binding.errorText.setText(errorStr);
        binding.subText.setVisibility(INVISIBLE);
        binding.errorText.setVisibility(VISIBLE);
        binding.layout.setBackgroundColor(ContextCompatHelper.getColor(context, R.color.tertiary_95));
        binding.dividerLine.setBackgroundColor(ContextCompatHelper.getColor(context, R.color.tertiary));
        binding.cancelIcon.setVisibility(INVISIBLE);
        binding.errorIcon.setVisibility(VISIBLE);
    }

    /**
     * Undoes part of showError: the sub-text returns if it is non-empty, the error text and icon
     * are hidden and the background turns white. The divider colour and the cancel icon are not
     * changed here.
     */
    public final void resetState() {
        final CharSequence subTxt = binding.subText.getText();

        if (subTxt.length() > 0) {
            binding.subText.setVisibility(VISIBLE);
            binding.errorText.setVisibility(INVISIBLE);
        } else {
            binding.errorText.setVisibility(INVISIBLE);
        }
        binding.layout.setBackgroundColor(ContextCompatHelper.getColor(context, R.color.colorWhite));
        binding.errorIcon.setVisibility(INVISIBLE);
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
