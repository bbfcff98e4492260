/*
 * Holds the views of a forms header layout under several names, filled by one of two constructors.
 * The first takes typed views and job form bindings and fixes bindingType at 0; the second takes
 * plain views and a bindingType chosen by the caller. Several fields are aliases of one argument,
 * such as formLayout and contentLayout for rootLayout, and getRoot returns rootLayout cast to
 * ConstraintLayout.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import ir.ralteria.tamukandroidclient.gui.other.BravitiaFormsHeader;

public final class FormsHeaderBinding {
  public final int bindingType;

  public final View headerView;

  public final View recyclerView;

  public final ViewGroup rootLayout;

  public final ViewGroup formLayout;

  public final ViewGroup contentLayout;

  /**
   * Typed Object because the first constructor stores a JobFormBinding here and the second a View.
   */
  public final Object firstFormView;

  public final Object secondFormView;

  /**
   * Null after the first constructor; after the second it is the same view as firstFormView, just
   * as errorScreen is secondFormView.
   */
  public final View emptyText;

  public final View errorScreen;

  public final Object actions;

  public final View formsHeader;

  public final View header;

  public FormsHeaderBinding(LinearLayout headerView,
      ConstraintLayout rootLayout,
      JobFormBinding firstFormView,
      JobFormBinding secondFormView,
      BravitiaFormsHeader formsHeader) {
    this.bindingType = 0;
    this.headerView = headerView;
    this.recyclerView = headerView;
    this.rootLayout = rootLayout;
    this.formLayout = rootLayout;
    this.contentLayout = rootLayout;
    this.firstFormView = firstFormView;
    this.secondFormView = secondFormView;
    this.actions = secondFormView;
    // This layout has no empty text or error screen.
    this.emptyText = null;
    this.errorScreen = null;
    this.formsHeader = formsHeader;
    this.header = formsHeader;
  }

  public FormsHeaderBinding(ViewGroup rootLayout, View headerView, View firstFormView,
      View secondFormView, View formsHeader, int bindingType) {
    this.bindingType = bindingType;
    this.rootLayout = rootLayout;
    this.formLayout = rootLayout;
    this.contentLayout = rootLayout;
    this.headerView = headerView;
    this.recyclerView = headerView;
    this.firstFormView = firstFormView;
    this.secondFormView = secondFormView;
    this.actions = secondFormView;
    this.emptyText = firstFormView;
    this.errorScreen = secondFormView;
    this.formsHeader = formsHeader;
    this.header = formsHeader;
  }

  // Every binding type keeps its root in rootLayout.
  public final ConstraintLayout getRoot() {
    // rootLayout is a ViewGroup, so if the second constructor was given a root that is not a
    // ConstraintLayout, this cast throws ClassCastException.
    switch (bindingType) {
      case 1:
        return (ConstraintLayout) rootLayout;
      default:
        return (ConstraintLayout) rootLayout;
    }
  }
}
