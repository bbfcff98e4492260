/*
 * Keeps typed references to the views of one account row, so callers can set the name, avatar and
 * logos without looking the views up again. The services containers and the spacer are passed in
 * but not kept, so only the ten stored views can be reached through the binding.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;

/**
 * Holds one account row: avatar, name, the service logos and the plus button.
 */
public final class AccountSimpleRowBinding {
    public final ConstraintLayout root;

    public final ConstraintLayout btnPlus;

    public final View line;

    public final ImageView logoAds;

    public final ImageView logoBiz;

    public final ImageView logoEdu;

    public final ImageView logoJob;

    public final ImageView logoShop;

    public final BravitiaProfileCircle profileCircle;

    public final TextView txtName;

    /**
     * Each stored field takes its parameter of the same name as given, with no null check, so a
     * null passed in stays null.
     */
    public AccountSimpleRowBinding(ConstraintLayout root, ConstraintLayout btnPlus, View line,
            ImageView logoAds, ImageView logoBiz, ImageView logoEdu, ImageView logoJob,
            ImageView logoShop, BravitiaProfileCircle profileCircle, LinearLayout servicesLay,
            Space space, LinearLayout bravitiaServicesInfoLay, TextView txtName) {
        this.root = root;
        this.btnPlus = btnPlus;
        this.line = line;
        this.logoAds = logoAds;
        this.logoBiz = logoBiz;
        this.logoEdu = logoEdu;
        this.logoJob = logoJob;
        this.logoShop = logoShop;
        this.profileCircle = profileCircle;
        this.txtName = txtName;
    }
}
