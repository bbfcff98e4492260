/*
 * Serves two layouts through one class. One constructor binds an image field with a label, image,
 * placeholder, sub text and lock and mandatory icons; the other binds an account row with a title,
 * balance, profile circles and tags. Each constructor sets its own fields and assigns null to
 * every field of the other layout, because every final field must be assigned in each constructor.
 * root is a ViewGroup so it can hold either the ConstraintLayout or the LinearLayout root. Callers
 * must know which constructor made the object, or null-check a field, before use.
 */
package ui.binding;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import ir.ralteria.tamukandroidclient.gui.tags.BravitiaTag;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;

/**
 * Holds an image field (label, image, placeholder, icons), or a wallet card row (title, balance,
 * avatars and tags).
 */
public final class ImageFieldBinding {
    public final ViewGroup root;

    public final ImageView icLock;

    public final ImageView icMandatory;

    public final ImageView img;

    public final TextView label;

    public final ConstraintLayout placeHolder;

    public final TextView subText;

    public final ConstraintLayout connectedAccountLay;

    public final BravitiaProfileCircle connectedAccountProfileCircle;

    public final BravitiaTag connectedAccountTag;

    public final BravitiaTag primaryAccountTag;

    public final BravitiaProfileCircle profileCircle;

    public final TextView txtTitle;

    public final TextView txtWalletBalance;

    /**
     * Image-field constructor: the root is a ConstraintLayout; the account-row fields all become
     * null.
     */
    public ImageFieldBinding(ConstraintLayout root, ConstraintLayout contentLay,
            Guideline guideline, ImageView icLock, ImageView icMandatory, ImageView img,
            TextView label, ConstraintLayout labelLay, ConstraintLayout placeHolder,
            TextView subText) {
        this.root = root;
        this.icLock = icLock;
        this.icMandatory = icMandatory;
        this.img = img;
        this.label = label;
        this.placeHolder = placeHolder;
        this.subText = subText;
        // This layout has no view for these.
        this.connectedAccountLay = null;
        this.connectedAccountProfileCircle = null;
        this.connectedAccountTag = null;
        this.primaryAccountTag = null;
        this.profileCircle = null;
        this.txtTitle = null;
        this.txtWalletBalance = null;
    }

    /**
     * Account-row constructor: the root is a LinearLayout. The image-field fields all become null,
     * so calling a method on label or img of such an object throws NullPointerException.
     */
    public ImageFieldBinding(LinearLayout root, ConstraintLayout connectedAccountLay,
            BravitiaProfileCircle connectedAccountProfileCircle, BravitiaTag connectedAccountTag,
            TextView more, BravitiaTag primaryAccountTag, BravitiaProfileCircle profileCircle,
            BravitiaTag tagColleagues, TextView txtTitle, TextView txtWalletBalance) {
        this.root = root;
        this.connectedAccountLay = connectedAccountLay;
        this.connectedAccountProfileCircle = connectedAccountProfileCircle;
        this.connectedAccountTag = connectedAccountTag;
        this.primaryAccountTag = primaryAccountTag;
        this.profileCircle = profileCircle;
        this.txtTitle = txtTitle;
        this.txtWalletBalance = txtWalletBalance;
        // This layout has no view for these.
        this.icLock = null;
        this.icMandatory = null;
        this.img = null;
        this.label = null;
        this.placeHolder = null;
        this.subText = null;
    }
}
