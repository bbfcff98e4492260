package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import ir.ralteria.tamukandroidclient.gui.other.BravitiaFormsHeader;

/**
 * bindingType records which constructor built the instance. It is 0 for the first constructor and
 * the caller's value for the second.
 */
public final class FormsHeaderBinding {
  public final int bindingType;

  public final View headerView;

  public final ViewGroup rootLayout;

  /**
   * Typed as Object because the first constructor stores CommodityDetailClickListener values and
   * the second stores Views. Use bindingType to decide the cast.
   */
  public final Object firstFormView;

  public final Object secondFormView;

  public final View formsHeader;

  public FormsHeaderBinding(LinearLayout headerView,
      ConstraintLayout rootLayout,
      CommodityDetailClickListener firstFormView,
      CommodityDetailClickListener secondFormView,
      BravitiaFormsHeader formsHeader) {
    this.bindingType = 0;
    this.headerView = headerView;
    this.rootLayout = rootLayout;
    this.firstFormView = firstFormView;
    this.secondFormView = secondFormView;
    this.formsHeader = formsHeader;
  }

  public FormsHeaderBinding(ViewGroup rootLayout, View headerView, View firstFormView,
      View secondFormView, View formsHeader, int bindingType) {
    this.bindingType = bindingType;
    this.rootLayout = rootLayout;
    this.headerView = headerView;
    this.firstFormView = firstFormView;
    this.secondFormView = secondFormView;
    this.formsHeader = formsHeader;
  }

  // Every binding type keeps its root in rootLayout.
  public final ConstraintLayout getRoot() {
    // Both branches cast rootLayout. A root of any other ViewGroup type throws ClassCastException
    // here.
    switch (bindingType) {
      case 1:
        return (ConstraintLayout) rootLayout;
      default:
        return (ConstraintLayout) rootLayout;
    }
  }
}
