/*
 * A label chip view that inflates a single text layout, wraps it in a binding and styles it from
 * XML attributes. The constructor reads the label, an optional text size and a style number, then
 * passes the style number to applyStyle. applyStyle picks one of twelve looks by setting the
 * background, text colour, weight, padding and, for some styles, text size. Because each case
 * overwrites only what it sets, the look after a call depends on earlier calls as well as on the
 * new number. setLabel and applyStyle can be called again later to restyle an existing tag.
 */
package ir.ralteria.tamukandroidclient.gui.tags;

import views.ViewFinder;
import views.GrayBorderedButtonBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import styleables.ButtonStyleables;

import app.bravitia.R;

public class BravitiaTag extends ConstraintLayout {

    /**
     * Holds the inflated root and the label TextView; every styling method reads it, so it must be
     * set before setLabel or applyStyle run.
     */
    public GrayBorderedButtonBinding binding;
    /**
     * Used for the dimension lookups in applyStyle's padding calls.
     */
    public Context context;

    public BravitiaTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Inflated without attaching so that it can be added explicitly on the next line; the root
        // is later cast to ConstraintLayout for the binding, so the layout's root must be one.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_tag, this, false);
        addView(view);

        TextView txt = (TextView) ViewFinder.find(view, R.id.txt);
        // The label is the only required child; if it is absent, construction fails with an
        // exception naming the missing ID instead of failing later on a null label.
        if (txt == null) {
            final String resourceName = view.getResources().getResourceName(R.id.txt);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        binding = new GrayBorderedButtonBinding(7, (ConstraintLayout) view, txt);

        // Attributes are read by position in TagStyleable: 0 is the style, 1 the label and 2 the
        // text size; finally recycles the array even if a read throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                ButtonStyleables.TagStyleable, 0, 0);
        try {
            String label = a.getString(1);
            // A missing label attribute yields null, which setLabel ignores, so the layout's own
            // text remains.
            setLabel(label);
            // A size of 0, which is also the default when the attribute is absent, selects the
            // _8cdp dimension; any other value is used directly as pixels.
            if (a.getDimensionPixelSize(2, 0) == 0)
                ((TextView) binding.label).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._8cdp));
            else
                ((TextView) binding.label).setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(2, 0));

            // Applied after the text size, so styles 4, 8, 9 and 10, which set their own size,
            // override any size from the attribute; an absent style attribute gives style 0.
            int style = a.getInt(0, 0);
            applyStyle(style);
        } finally {
            a.recycle();
        }

    }

    /**
     * Values outside 0 to 11 match no case and leave the tag unchanged. Only cases 4, 8, 9 and 10
     * set a text size, so switching from one of them to another style keeps the old size:
     * applyStyle(4) followed by applyStyle(0) leaves the label at _11cdp. Cases that ask for
     * NORMAL derive a normal-style typeface from the current one, which clears bold left by an
     * earlier bold style.
     */
    public final void applyStyle(int style) {
        switch (style) {
            case 0:
                // Styles 0 to 3 share 12cdp corners, normal weight and _8cdp by _4cdp padding and
                // differ only in background and text colour; styles 0 and 1 are bordered on a
                // light background with primary or secondary text.
                binding.getRoot().setBackgroundResource(R.drawable.bg_neutral95_border_primary40_1px_radius_12cdp);
                ((TextView) binding.label).setTextColor(getResources().getColor(R.color.primary));
                ((TextView) binding.label).setTypeface(Typeface.create(((TextView) binding.label).getTypeface(), Typeface.NORMAL));
                ((TextView) binding.label).setPadding(context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._4cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._4cdp));
                break;
            case 1:
                binding.getRoot().setBackgroundResource(R.drawable.bg_neutral95_border_secondary40_1px_radius_12cdp);
                ((TextView) binding.label).setTextColor(getResources().getColor(R.color.secondary));
                ((TextView) binding.label).setTypeface(Typeface.create(((TextView) binding.label).getTypeface(), Typeface.NORMAL));
                ((TextView) binding.label).setPadding(context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._4cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._4cdp));

                break;
            case 2:
                // Styles 2 and 3 use filled, borderless backgrounds with white text.
                binding.getRoot().setBackgroundResource(R.drawable.bg_primary40_no_border_radius_12cdp);
                ((TextView) binding.label).setTextColor(getResources().getColor(R.color.colorWhite));
                ((TextView) binding.label).setTypeface(Typeface.create(((TextView) binding.label).getTypeface(), Typeface.NORMAL));
                ((TextView) binding.label).setPadding(context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._4cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._4cdp));

                break;
            case 3:
                binding.getRoot().setBackgroundResource(R.drawable.bg_secondary40_no_border_radius_12cdp);
                ((TextView) binding.label).setTextColor(getResources().getColor(R.color.colorWhite));
                ((TextView) binding.label).setTypeface(Typeface.create(((TextView) binding.label).getTypeface(), Typeface.NORMAL));
                ((TextView) binding.label).setPadding(context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._4cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._4cdp));

                break;
            case 4:
                // The only style with a white background and _2cdp corners; it sets _11cdp text
                // and keeps the _8cdp by _4cdp padding of styles 0 to 3.
                binding.getRoot().setBackgroundResource(R.drawable.bg_white_border_primary_40_1px_radius_2cdp);
                ((TextView) binding.label).setTextColor(getResources().getColor(R.color.primary_40));
                ((TextView) binding.label).setTypeface(Typeface.create(((TextView) binding.label).getTypeface(), Typeface.NORMAL));
                ((TextView) binding.label).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._11cdp));
                ((TextView) binding.label).setPadding(context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._4cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._4cdp));

                break;
            case 5:
                // Styles 5, 6, 7 and 11 form the bold group, with 4cdp corners, a filled
                // background and wider _16cdp horizontal padding; style 5 alone uses the secondary
                // text colour.
                binding.getRoot().setBackgroundResource(R.drawable.bg_tertiary_80_no_border_radius_4cdp);
                ((TextView) binding.label).setTextColor(getResources().getColor(R.color.text_color_secondary));
                ((TextView) binding.label).setTypeface(((TextView) binding.label).getTypeface(), Typeface.BOLD);
                ((TextView) binding.label).setPadding(context.getResources().getDimensionPixelSize(R.dimen._16cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._4cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._16cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._4cdp));
                break;
            case 6:
                // Style 6 is the primary-coloured fill of the bold group, and style 7 below is the
                // tertiary fill.
                binding.getRoot().setBackgroundResource(R.drawable.bg_primary_40_no_border_radius_4cdp);
                ((TextView) binding.label).setTextColor(getResources().getColor(R.color.colorWhite));
                ((TextView) binding.label).setTypeface(((TextView) binding.label).getTypeface(), Typeface.BOLD);
                ((TextView) binding.label).setPadding(context.getResources().getDimensionPixelSize(R.dimen._16cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._4cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._16cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._4cdp));
                break;
            case 7:
                binding.getRoot().setBackgroundResource(R.drawable.bg_tertiary_40_no_border_radius_4cdp);
                ((TextView) binding.label).setTextColor(getResources().getColor(R.color.colorWhite));
                ((TextView) binding.label).setTypeface(((TextView) binding.label).getTypeface(), Typeface.BOLD);
                ((TextView) binding.label).setPadding(context.getResources().getDimensionPixelSize(R.dimen._16cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._4cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._16cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._4cdp));
                break;
            case 8:
                // Styles 8, 9 and 10 are the compact group: light 95 backgrounds with 2cdp
                // corners, text in the matching 40 colour at _8cdp, and vertical padding cut to
                // _2cdp.
                binding.getRoot().setBackgroundResource(R.drawable.bg_primary95_no_border_radius_2cdp);
                ((TextView) binding.label).setTextColor(getResources().getColor(R.color.primary_40));
                ((TextView) binding.label).setTypeface(Typeface.create(((TextView) binding.label).getTypeface(), Typeface.NORMAL));
                ((TextView) binding.label).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._8cdp));
                ((TextView) binding.label).setPadding(context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._2cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._2cdp));
                break;
            case 9:
                binding.getRoot().setBackgroundResource(R.drawable.bg_secondary95_no_border_radius_2cdp);
                ((TextView) binding.label).setTextColor(getResources().getColor(R.color.secondary_40));
                ((TextView) binding.label).setTypeface(Typeface.create(((TextView) binding.label).getTypeface(), Typeface.NORMAL));
                ((TextView) binding.label).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._8cdp));
                ((TextView) binding.label).setPadding(context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._2cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._2cdp));
                break;
            case 10:
                binding.getRoot().setBackgroundResource(R.drawable.bg_tertiary95_no_border_radius_2cdp);
                ((TextView) binding.label).setTextColor(getResources().getColor(R.color.tertiary_40));
                ((TextView) binding.label).setTypeface(Typeface.create(((TextView) binding.label).getTypeface(), Typeface.NORMAL));
                ((TextView) binding.label).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._8cdp));
                ((TextView) binding.label).setPadding(context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._2cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._2cdp));
                break;
            case 11:
                // Despite its number, this belongs with styles 5 to 7: bold text, 4cdp corners and
                // _16cdp by _4cdp padding.
                binding.getRoot().setBackgroundResource(R.drawable.bg_secondary_40_no_border_radius_4cdp);
                ((TextView) binding.label).setTextColor(getResources().getColor(R.color.colorWhite));
                ((TextView) binding.label).setTypeface(((TextView) binding.label).getTypeface(), Typeface.BOLD);
                ((TextView) binding.label).setPadding(context.getResources().getDimensionPixelSize(R.dimen._16cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._4cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._16cdp),
                        context.getResources().getDimensionPixelSize(R.dimen._4cdp));
                break;
        }
    }

    /**
     * Null is ignored and the current text stays; any non-null string, an empty one included,
     * replaces it.
     */
    public final void setLabel(String label) {
        if (label != null) {
            ((TextView) binding.label).setText(label);
        }
    }
}
