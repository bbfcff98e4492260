package app.bravitia.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.bravitia.R;
import ui.binding.JobFormBinding;
import views.ViewFinder;

/**
 * Holds one small row: a deletable tag (cancel icon and text), a pair of post cards, or an ad
 * card (bind: an image under an overlay). The int is the row kind the caller passes.
 */
public final class RowBinding {
    public final View root;

    public final Object card1;

    public final Object card2;

    public final int variant;

    public final ImageView cancelIcon;

    public final TextView titleText;

    public final ShapeableImageView image;

    public final RelativeLayout overlay;

    public RowBinding(LinearLayout root, JobFormBinding card1, JobFormBinding card2, int variant) {
        this.root = root;
        this.card1 = card1;
        this.card2 = card2;
        this.variant = variant;
        // This layout has no view for these.
        this.cancelIcon = null;
        this.titleText = null;
        this.image = null;
        this.overlay = null;
    }

    public RowBinding(ConstraintLayout root, ImageView cancelIcon, TextView titleText,
            int variant) {
        this.root = root;
        this.cancelIcon = cancelIcon;
        this.titleText = titleText;
        this.variant = variant;
        // This layout has no view for these.
        this.card1 = null;
        this.card2 = null;
        this.image = null;
        this.overlay = null;
    }

    public RowBinding(RelativeLayout root, ShapeableImageView image, RelativeLayout overlay,
            int variant) {
        this.root = root;
        this.card1 = root;
        this.image = image;
        this.card2 = image;
        this.overlay = overlay;
        this.variant = variant;
        // This layout has no view for these.
        this.cancelIcon = null;
        this.titleText = null;
    }

    /**
     * Looks each view up by id. The first one missing is named in the thrown NullPointerException.
     */
    public static RowBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.image;
            ShapeableImageView image = (ShapeableImageView) ViewFinder.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.overlay;
            RelativeLayout overlay = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            return new RowBinding((RelativeLayout) rootView, image, overlay, 8);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
