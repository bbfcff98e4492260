/*
 * Shows a read-only labelled value as either plain text or a horizontal row of chips. The
 * constructor checks eleven child views, binds them and applies the attributes, including an
 * initial value through setValue. setValue, setChips and showField each end in one of two looks:
 * resetToEmpty gives a grey label and line, hides the chips and puts "---" in the text view, while
 * setFilledColors is followed by showing either the text or the chips. getText reads the text view
 * back and turns the "---" marker into an empty string.
 */
package ir.ralteria.tamukandroidclient.gui.uneditable_fields;

import views.ViewFinder;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import styleables.ButtonStyleables;

import java.util.ArrayList;

import app.home.model.CategoryItem;

import accounts.ui.RoundTagsAdapter;

import ui.binding.TextFieldBinding;

public class BravitiaTextField extends ConstraintLayout {

    /**
     * Assigned only when the constructor gets past every lookup; each method below reads it.
     */
    public TextFieldBinding binding;

    public BravitiaTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated unattached and added by hand, so the lookups below search inside the layout's
        // own root.
        View view = inflater.inflate(R.layout.widget_text_field, this, false);
        addView(view);

        // Look up every required child; the first missing one is reported below
        int missingId = R.id.barrier;
        Barrier barrier = (Barrier) ViewFinder.findChildViewById(view, R.id.barrier);
        if (barrier != null) {
            missingId = R.id.chips_recycler;
            RecyclerView chipsRecycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.chips_recycler);
            if (chipsRecycler != null) {
                missingId = R.id.ic_lock;
                ImageView icLock = (ImageView) ViewFinder.findChildViewById(view, R.id.ic_lock);
                if (icLock != null) {
                    missingId = R.id.ic_mandatory;
                    ImageView icMandatory = (ImageView) ViewFinder.findChildViewById(view, R.id.ic_mandatory);
                    if (icMandatory != null) {
                        missingId = R.id.ic_required_for_bravitia_check_mark;
                        ImageView icRequired = (ImageView) ViewFinder.findChildViewById(view, R.id.ic_required_for_bravitia_check_mark);
                        if (icRequired != null) {
                            missingId = R.id.label;
                            TextView label = (TextView) ViewFinder.findChildViewById(view, R.id.label);
                            if (label != null) {
                                missingId = R.id.label_lay;
                                ConstraintLayout labelLay = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.label_lay);
                                if (labelLay != null) {
                                    missingId = R.id.line;
                                    // line is kept in the binding because resetToEmpty and
                                    // setFilledColors recolour it to mark the empty and filled
                                    // looks.
                                    View line = ViewFinder.findChildViewById(view, R.id.line);
                                    if (line != null) {
                                        missingId = R.id.sub_text;
                                        TextView subText = (TextView) ViewFinder.findChildViewById(view, R.id.sub_text);
                                        if (subText != null) {
                                            missingId = R.id.text_lay;
                                            ConstraintLayout textLay = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.text_lay);
                                            if (textLay != null) {
                                                missingId = R.id.txt;
                                                TextView txt = (TextView) ViewFinder.findChildViewById(view, R.id.txt);
                                                if (txt != null) {
                                                    binding = new TextFieldBinding((ConstraintLayout) view, barrier, chipsRecycler, icLock,
                                                            icMandatory, icRequired, label, labelLay, line, subText, textLay, txt);
                                                    // Indices read from this array: 0 locked, 1
                                                    // mandatory, 2 label, 3 required icon, 4 minimum
                                                    // lines, 5 sub text, 6 initial value.
                                                    TypedArray attrs_ = context.getTheme().obtainStyledAttributes(attrs, ButtonStyleables.textField, 0, 0);

                                                    try {

                                                        Boolean locked = attrs_.getBoolean(0, false);
                                                        if (locked) {
                                                            binding.icLock.setVisibility(View.VISIBLE);
                                                        } else {
                                                            binding.icLock.setVisibility(View.GONE);
                                                        }

                                                        Boolean mandatory = attrs_.getBoolean(1, false);
                                                        if (mandatory) {
                                                            ((ImageView) binding.icMandatory).setVisibility(View.VISIBLE);
                                                        } else {
                                                            ((ImageView) binding.icMandatory).setVisibility(View.GONE);
                                                        }

                                                        String labelText = attrs_.getString(2);
                                                        binding.label.setText(labelText);

                                                        // A missing value gives null, which setValue treats
                                                        // as empty, so the field shows "---".
                                                        String text = attrs_.getString(6);
                                                        setValue(text);

                                                        String subtext = attrs_.getString(5);
                                                        ((TextView) binding.subText).setText(subtext);

                                                        // The required icon uses INVISIBLE and keeps its
                                                        // space, unlike the lock and mandatory icons, which
                                                        // use GONE.
                                                        Boolean showRequiredIcon = attrs_.getBoolean(3, false);
                                                        if (showRequiredIcon) {
                                                            binding.icRequired.setVisibility(View.VISIBLE);
                                                        } else {
                                                            binding.icRequired.setVisibility(View.INVISIBLE);
                                                        }

                                                        // Defaults to 1 when absent. It sets only a minimum,
                                                        // so longer text can still take more lines.
                                                        int lineCount = attrs_.getInt(4, 1);
                                                        ((TextView) binding.txt).setMinLines(lineCount);

                                                    } finally {
                                                        // Recycled in finally so the TypedArray is released
                                                        // even when applying an attribute throws.
                                                        attrs_.recycle();
                                                    }
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names that view's resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Empty look. txt is made visible again in case setChips hid it, and "---" is the marker that
     * getText maps back to an empty string.
     */
    public final void resetToEmpty() {
        binding.label.setTextColor(getResources().getColor(R.color.neutral_variant_50));
        binding.line.setBackgroundColor(getResources().getColor(R.color.neutral_variant_50));
        binding.chipsRecycler.setVisibility(View.GONE);
        ((TextView) binding.txt).setVisibility(View.VISIBLE);
        ((TextView) binding.txt).setText("---");
    }

    /**
     * Only recolours the label and line; callers decide whether txt or the chips are shown.
     */
    public final void setFilledColors() {
        binding.label.setTextColor(getResources().getColor(R.color.text_color_primary));
        binding.line.setBackgroundColor(getResources().getColor(R.color.text_color_primary));
    }

    /**
     * chips must not be null, and an empty list falls back to resetToEmpty. Each call sets a new
     * adapter and layout manager, replacing the previous list.
     */
    public final void setChips(ArrayList chips) {
        if (chips.isEmpty()) {
            resetToEmpty();
        } else {
            setFilledColors();
            // txt is hidden with INVISIBLE, so it keeps its space and its old text, which getText
            // still returns while the chips are shown.
            binding.chipsRecycler.setVisibility(View.VISIBLE);
            ((TextView) binding.txt).setVisibility(View.INVISIBLE);
            RoundTagsAdapter adapter = new RoundTagsAdapter(chips);
            binding.chipsRecycler.setAdapter(adapter);
            // reverseLayout true lays out items from the end edge, so the first chip sits at the
            // right in a left-to-right layout.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true);
            binding.chipsRecycler.setLayoutManager(layoutManager);
        }
    }

    public final void setValue(String text) {
        // null and "" both count as empty, while whitespace-only text counts as filled and is
        // shown as it is.
        if (text != null && !text.isEmpty()) {
            setFilledColors();
            binding.chipsRecycler.setVisibility(View.GONE);
            ((TextView) binding.txt).setVisibility(View.VISIBLE);
            ((TextView) binding.txt).setText(text);
        } else {
            resetToEmpty();
        }
    }

    /**
     * Shows one profile value. iconRes (may be null) is drawn at the start of the text, label
     * (null keeps the label from the layout) replaces the label text, and a non-null separator
     * splits the value into chips (for example "a/b/c" with "/" gives three chips). Without a
     * separator the value is shown as text, with setValue's empty-state rule.
     */
    public final void showField(Integer iconRes, String value, String label, String separator) {
        // A null label keeps the current text. A null iconRes passes 0, which clears any start
        // drawable left by an earlier call.
        if (label != null) {
            binding.label.setText(label);
        }
        ((TextView) binding.txt).setCompoundDrawablesRelativeWithIntrinsicBounds(
                iconRes != null ? iconRes : 0, 0, 0, 0);
        // A separator with a null value goes to setValue(null), which shows the empty look.
        if (separator != null && value != null) {
            ArrayList<CategoryItem> chips = new ArrayList<>();
            // Pattern.quote makes the separator literal, so "." or "|" split on themselves rather
            // than acting as regex. split drops trailing empty parts, and the check below drops
            // blank ones, so "a, ,b" with "," gives two chips.
            for (String part : value.split(java.util.regex.Pattern.quote(separator))) {
                String title = part.trim();
                if (!title.isEmpty()) {
                    chips.add(new CategoryItem(title, title));
                }
            }
            // If every part was blank the list is empty, and setChips shows the "---" empty look.
            setChips(chips);
        } else {
            setValue(value);
        }
    }

    /**
     * Returns the trimmed text of txt, or "" when it holds the "---" marker, so a value that is
     * literally "---" also reads back as "".
     */
    public String getText() {
        if (((TextView) binding.txt).getText().toString().trim().equals("---")) {
            return "";
        }else {
            return ((TextView) binding.txt).getText().toString().trim();
        }
    }
}
