package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;

public final class LayoutHolder {

    public final ViewGroup container;
    public final Object first;
    public final Object second;
    public final Object third;
    public final View view;
    // Tells which layout the held views come from
    public final int kind;

    public LayoutHolder(ViewGroup container, Object startingLayout, Object endingLayout, Object backgroundLayout,
                            View closeOverlay, int option) {
        this.kind = option;

        this.container = container;
        this.first = startingLayout;
        this.second = endingLayout;
        this.third = backgroundLayout;
        this.view = closeOverlay;
    }

    /**
     * Returns container as a LinearLayout whatever kind is. A holder built by the ConstraintLayout
     * constructor throws ClassCastException here.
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
     * Sets kind to 3. view goes into the overlay slot, second into the ending slot and third into
     * the background slot.
     */
    public LayoutHolder(ConstraintLayout container, ConstraintLayout first, BravitiaProfileCircle view, TextView second, TextView third) {
        this(container, first, second, third, view, 3);
    }
}
