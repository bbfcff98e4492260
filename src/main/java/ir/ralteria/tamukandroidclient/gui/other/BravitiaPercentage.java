/*
 * A percentage indicator that shows a number with a percent sign next to a clock-loader icon
 * picked by value range. The constructor inflates the row, requires its icon and text views, then
 * reads a tint colour and a starting percentage from XML attributes. The colour tints both the
 * icon and the text. setPercentage can be called later to update the text and the icon together.
 */
package ir.ralteria.tamukandroidclient.gui.other;

import views.ViewFinder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import styleables.ButtonStyleables;

import app.bravitia.R;

import ui.binding.IconTextRowBinding;

public class BravitiaPercentage extends ConstraintLayout {

    public Context context;
    public IconTextRowBinding binding;

    public BravitiaPercentage(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.percentage, this, false);
        addView(view);

        // Both children are required, and a missing one makes construction fail with its resource
        // name.
        ImageView icon = (ImageView) ViewFinder.find(view, R.id.icon);
        if (icon == null) {
            final String resourceName = view.getResources().getResourceName(R.id.icon);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        TextView txt = (TextView) ViewFinder.find(view, R.id.txt);
        if (txt == null) {
            final String resourceName = view.getResources().getResourceName(R.id.txt);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        binding = new IconTextRowBinding((ConstraintLayout) view, icon, txt);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                ButtonStyleables.PercentageStyleable, 0, 0);
        try {

            // Index 0 is the colour and defaults to the primary colour; MULTIPLY tints the icon by
            // multiplying its pixels with that colour.
            int colorInt = a.getColor(0, getResources().getColor(R.color.primary));
            binding.iconView.setColorFilter(colorInt, PorterDuff.Mode.MULTIPLY);
            binding.textView.setTextColor(colorInt);

            // Index 1 is the starting value and defaults to 0, which shows 0% with the empty
            // loader icon.
            int percentageVal = a.getInt(1, 0);
            setPercentage(percentageVal);
        } finally {
            a.recycle();
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setDrawable(int drawableId) {
        // Context.getDrawable exists from API 21 (LOLLIPOP); older devices load the drawable
        // through Resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            binding.iconView.setImageDrawable(context.getDrawable(drawableId));
        else
            binding.iconView.setImageDrawable(context.getResources().getDrawable(drawableId));
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    public final void setPercentage(int val) {
        binding.textView.setText(val + "%");
        if (val == 0)
            setDrawable(R.drawable.icon_clock_loader_0);
        else if (val > 0 && val < 25)
            setDrawable(R.drawable.icon_clock_loader_10);
        else if (val == 25)
            setDrawable(R.drawable.icon_clock_loader_25);
        else if (val > 25 && val < 50)
            setDrawable(R.drawable.icon_clock_loader_40);
        else if (val >= 50 && val < 75)
            setDrawable(R.drawable.icon_clock_loader_60);
        else if (val == 75)
            setDrawable(R.drawable.icon_clock_loader_75);
        else if (val > 75 && val < 100)
            setDrawable(R.drawable.icon_clock_loader_90);
        else if (val == 100)
            setDrawable(R.drawable.icon_clock_loader_100);
    }
}
