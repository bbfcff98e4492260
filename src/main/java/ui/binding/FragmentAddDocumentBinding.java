/*
 * Holds the add document sheet's views as public final fields, set once by the constructor. The
 * supply, demand and post entries each arrive as a nested ItemViewBinding rather than as separate
 * views, so their inner views are reached through demandLay, postLay and supplyLay. The matching
 * CardView fields hold the cards themselves.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the add document sheet: the supply, demand and post cards with their items, the
 * description and the submit button.
 */
public final class FragmentAddDocumentBinding {
    /**
     * Holds the top-level layout despite its name; parentLay is a separate field and need not be
     * the same view.
     */
    public final ConstraintLayout rootView;

    public final ConstraintLayout blurBackground;

    public final TextView btnSubmit;

    public final CardView cardDemand;

    public final CardView cardDescription;

    public final CardView cardPost;

    public final CardView cardSupply;

    public final ItemViewBinding demandLay;

    public final ImageView icExclamationMark;

    public final ConstraintLayout parentLay;

    public final ItemViewBinding postLay;

    public final ItemViewBinding supplyLay;

    public final TextView txtDescription;

    /**
     * The three ItemViewBinding arguments share one type, so swapping demand, post or supply
     * compiles but pairs each card with the wrong item.
     */
    public FragmentAddDocumentBinding(ConstraintLayout rootView, ConstraintLayout blurBackground,
            TextView btnSubmit, CardView cardDemand, CardView cardDescription, CardView cardPost,
            CardView cardSupply, ItemViewBinding demandLay, ImageView icExclamationMark,
            ConstraintLayout parentLay, ItemViewBinding postLay, ItemViewBinding supplyLay,
            TextView txtDescription) {
        this.rootView = rootView;
        this.blurBackground = blurBackground;
        this.btnSubmit = btnSubmit;
        this.cardDemand = cardDemand;
        this.cardDescription = cardDescription;
        this.cardPost = cardPost;
        this.cardSupply = cardSupply;
        this.demandLay = demandLay;
        this.icExclamationMark = icExclamationMark;
        this.parentLay = parentLay;
        this.postLay = postLay;
        this.supplyLay = supplyLay;
        this.txtDescription = txtDescription;
    }
}
