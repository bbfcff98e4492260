/*
 * Holds the views of an item layout with one image and one text, under several field names. The
 * static bind method looks up img and txt in the given root and throws, naming the first missing
 * id. It then passes both views to the ConstraintLayout constructor, which points every image
 * field at the one ImageView and both text fields at the one TextView.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import views.ViewFinder;
import app.bravitia.R;

public final class ItemViewBinding {
    /**
     * Typed ViewGroup so that either constructor's root, a RelativeLayout or a ConstraintLayout,
     * fits the same field.
     */
    public final ViewGroup rootView;


    public final TextView titleText;

    public final TextView dateText;



    public final View iconView;

    public final ImageView imgTitle;

    public final View messageText;

    /**
     * Puts titleText in both text fields and iconView in iconView and messageText; bind does not
     * use this form.
     */
    public ItemViewBinding(RelativeLayout rootView,  TextView titleText, TextView iconView) {
        this.rootView = rootView;

        this.titleText = titleText;
        this.dateText = titleText;

        this.iconView = iconView;
        // This layout has no title image.
        this.imgTitle = null;
        this.messageText = iconView;
    }

    public static ItemViewBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.img;
            ImageView imgView = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (imgView == null)
                break missingId;

            id = R.id.txt;
            TextView txtView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (txtView == null)
                break missingId;

            return new ItemViewBinding((ConstraintLayout) rootView, imgView, txtView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ItemViewBinding(ConstraintLayout rootView, ImageView iconView, TextView titleText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.imgTitle = iconView;
        this.messageText = iconView;
        this.titleText = titleText;
        this.dateText = titleText;
    }
}
