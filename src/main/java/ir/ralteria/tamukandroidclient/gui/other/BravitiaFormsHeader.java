/*
 * A collapsible form header view that inflates a row holding an arrow, a label and a progress bar,
 * binds them, and configures them from XML attributes. All three child views are required; if one
 * is missing, the constructor throws with the ID of the first absent one. expand and collapse swap
 * the background shape and the arrow icon, and setLoading shows or hides the progress bar. All
 * three use the binding made in the constructor.
 */
package ir.ralteria.tamukandroidclient.gui.other;

import views.ViewFinder;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import styleables.ButtonStyleables;

import app.bravitia.R;

import rows.SupplyRowBinding;

public class BravitiaFormsHeader extends ConstraintLayout {

    public SupplyRowBinding binding;

    public BravitiaFormsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.bravitia_resume_header, this, false);
        addView(view);

        ConstraintLayout root = (ConstraintLayout) view;
        // Updated before each lookup, so when a lookup returns null this still names that view for
        // the exception at the end.
        int missingId = R.id.ic_arrow;
        ImageView arrow = (ImageView) ViewFinder.find(view, R.id.ic_arrow);

        if (arrow != null) {
            missingId = R.id.label;
            TextView label = (TextView) ViewFinder.find(view, R.id.label);
            if (label != null) {
                missingId = R.id.loading;
                ProgressBar loading = (ProgressBar) ViewFinder.find(view, R.id.loading);
                if (loading != null) {
                    binding = new SupplyRowBinding(root, root, arrow, label, loading);
                    // Attributes are read by position: 0 is the expanded flag, 1 the label text
                    // and 2 the arrow visibility.
                    TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                            ButtonStyleables.FormsHeaderStyleable, 0, 0);
                    try {
                        String labelVal = a.getString(1);
                        ((TextView) binding.label).setText(labelVal);
                        // Defaults to the collapsed look when the attribute is absent.
                        boolean isExpanded = a.getBoolean(0, false);
                        if (isExpanded)
                            expand();
                        else
                            collapse();

                        boolean isArrowVisible = a.getBoolean(2, true);
                        if (isArrowVisible) {
                            ((ImageView) binding.arrow).setVisibility(View.VISIBLE);
                            // Each return still runs the finally block, so the array is recycled,
                            // and it skips the missing-view exception at the end of the
                            // constructor.
                            return;
                        }
                        ((ImageView) binding.arrow).setVisibility(View.INVISIBLE);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    } finally {
                        a.recycle();
                    }
                }
            }
        }

        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    public final void collapse() {
        ((ConstraintLayout) binding.root).setBackground(getResources().getDrawable(R.drawable.bg_neutral90_radius_8cdp));
        ((ImageView) binding.arrow).setImageDrawable(getResources().getDrawable(R.drawable.icon_expand_more));
    }

    /**
     * Unlike collapse, this uses a background rounded only at the top and the expand-less arrow
     * icon.
     */
    public final void expand() {
        ((ConstraintLayout) binding.root).setBackground(getResources().getDrawable(R.drawable.bg_neutral90_radius_top_8cdp));
        ((ImageView) binding.arrow).setImageDrawable(getResources().getDrawable(R.drawable.icon_expand_less));
    }

    /**
     * INVISIBLE rather than GONE keeps the bar's space in the layout while it is hidden.
     */
    public final void setLoading(boolean isLoading) {
        ((ProgressBar) binding.loading).setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
    }
}
