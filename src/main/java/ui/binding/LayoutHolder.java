/*
 * Keeps a container and up to four parts of a small layout, each copied into several alias fields,
 * plus a kind number telling which layout supplied them. The general constructor takes untyped
 * starting, ending and background parts and a view for the overlay slot. The shorter constructor
 * maps a container with a profile circle and two text views onto that shape with kind 3.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;

public final class LayoutHolder {

    public final ViewGroup container;

    public final ViewGroup containerView;

    public final ViewGroup root;
    /**
     * first, btnClear, imageView, contentLayout, closeIcon and card1 all hold startingLayout.
     * second through card2 hold endingLayout, third through card3 hold backgroundLayout, and the
     * View fields from view to header hold closeOverlay.
     */
    public final Object first;

    public final Object btnClear;

    public final Object imageView;

    public final Object contentLayout;

    public final Object closeIcon;

    public final Object card1;
    public final Object second;

    public final Object txtSubtitle;

    public final Object textView2;

    public final Object aboutMeSection;

    public final Object insertEmploymentAd;

    public final Object card2;
    public final Object third;

    public final Object textView;

    public final Object insertJobAd;

    public final Object card3;
    public final View view;

    public final View profileCircle;

    public final View textView3;

    public final View formsHeader;

    public final View txtTitle;

    public final View header;
    // Tells which layout the held views come from
    public final int kind;

    public LayoutHolder(ViewGroup container, Object startingLayout, Object endingLayout, Object backgroundLayout,
                            View closeOverlay, int option) {
        this.kind = option;

        this.container = container;
        this.containerView = container;
        this.root = container;
        this.first = startingLayout;
        this.btnClear = startingLayout;
        this.imageView = startingLayout;
        this.contentLayout = startingLayout;
        this.closeIcon = startingLayout;
        this.card1 = startingLayout;
        this.second = endingLayout;
        this.txtSubtitle = endingLayout;
        this.textView2 = endingLayout;
        this.aboutMeSection = endingLayout;
        this.insertEmploymentAd = endingLayout;
        this.card2 = endingLayout;
        this.third = backgroundLayout;
        this.textView = backgroundLayout;
        this.insertJobAd = backgroundLayout;
        this.card3 = backgroundLayout;
        this.view = closeOverlay;
        this.profileCircle = closeOverlay;
        this.textView3 = closeOverlay;
        this.formsHeader = closeOverlay;
        this.txtTitle = closeOverlay;
        this.header = closeOverlay;
    }

    /**
     * Both switch branches cast container to LinearLayout, so kind has no effect on the result.
     * The call works only when the held container is a LinearLayout; any other class throws
     * ClassCastException.
     */
    public final LinearLayout getContainerLayout() {
        switch (kind) {
            case 0:
                return (LinearLayout) container;
            default:
                return (LinearLayout) container;
        }
    }

    /**
     * Arguments are reordered: first becomes the starting part, second the ending part and third
     * the background part. The profile circle goes into the overlay slot, and kind is set to 3.
     */
    public LayoutHolder(ConstraintLayout container, ConstraintLayout first, BravitiaProfileCircle view, TextView second, TextView third) {
        this(container, first, second, third, view, 3);
    }
}
