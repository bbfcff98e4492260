/*
 * Gives a view the outline of its Chip's ChipDrawable.
 */
package app.outline;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class ChipOutlineProvider extends ViewOutlineProvider {

    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        super();
        this.chip = chip;
    }

    @TargetApi(21)
    @Override
    public final void getOutline(View view, Outline outline) {
        ChipDrawable delegate = (ChipDrawable) this.chip.getChipDrawable();
        // Without a drawable, the outline alpha is set to 0, so the outline is fully transparent.
        if (delegate != null) {
            delegate.getOutline(outline);
        } else {
            outline.setAlpha(0.0F);
        }

    }

}
