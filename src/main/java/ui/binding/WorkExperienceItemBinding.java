/*
 * Binds the views of an editable work experience row. inflate builds the row from its layout
 * without attaching it to the parent, finds seven required children by ID in a fixed order, throws
 * naming the first missing one, and passes them with the root to the second constructor, which
 * sets itemType to 1. The first constructor sets itemType to 0 and takes a profile circle and a
 * LinearLayout in place of the title text and the edit icon. Several fields are second names for
 * one view, such as txtBusinessTitle for descriptionText.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;

import views.ViewFinder;

public final class WorkExperienceItemBinding {
  /**
   * 0 after the first constructor and 1 after the second, which includes every binding made by
   * inflate.
   */
  public final int itemType;

  public final ConstraintLayout rootLayout;

  public final ConstraintLayout editButton;

  /**
   * Declared as View because the first constructor stores a LinearLayout and the second an
   * ImageView.
   */
  public final View editIcon;

  public final View divider;

  /**
   * Declared as View because it holds a BravitiaProfileCircle from the first constructor and a
   * TextView from the second.
   */
  public final View titleText;

  public final View profileCircle;

  public final TextView dateText;

  public final TextView txtBusinessIntroduction;

  public final TextView descriptionText;

  public final TextView txtBusinessTitle;

  public final TextView subtitleText;

  public final TextView txtColleaguesCount;

  public WorkExperienceItemBinding(ConstraintLayout rootLayout,
      ConstraintLayout editButton, LinearLayout editIcon, View divider,
      BravitiaProfileCircle titleText, TextView dateText,
      TextView descriptionText, TextView subtitleText) {
    this.itemType = 0;
    this.rootLayout = rootLayout;
    this.editButton = editButton;
    this.editIcon = editIcon;
    this.divider = divider;
    this.titleText = titleText;
    this.profileCircle = titleText;
    this.dateText = dateText;
    this.txtBusinessIntroduction = dateText;
    this.descriptionText = descriptionText;
    this.txtBusinessTitle = descriptionText;
    this.subtitleText = subtitleText;
    this.txtColleaguesCount = subtitleText;
  }

  public WorkExperienceItemBinding(ConstraintLayout rootLayout, ConstraintLayout editButton,
      TextView dateText, TextView descriptionText, ImageView editIcon, View divider,
      TextView subtitleText, TextView titleText) {
    this.itemType = 1;
    this.rootLayout = rootLayout;
    this.editButton = editButton;
    this.dateText = dateText;
    this.txtBusinessIntroduction = dateText;
    this.descriptionText = descriptionText;
    this.txtBusinessTitle = descriptionText;
    this.editIcon = editIcon;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.txtColleaguesCount = subtitleText;
    this.titleText = titleText;
    this.profileCircle = titleText;
  }

  public static WorkExperienceItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // With attachToRoot false, parent only supplies layout parameters, so the root of the returned
    // binding is not yet in the view hierarchy.
    View rootView = inflater.inflate(R.layout.widget_row_item_work_experince_editable_real, parent, false);
    int id;
    missingId: {
      id = R.id.btn_edit;
      ConstraintLayout editButton = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      // A null result counts as missing and skips the remaining lookups, so only the first missing
      // view is reported.
      if (editButton == null) {
        break missingId;
      }

      id = R.id.date;
      TextView dateText = (TextView) ViewFinder.findChildView(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.description;
      TextView descriptionText = (TextView) ViewFinder.findChildView(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.ic_edit;
      ImageView editIcon = (ImageView) ViewFinder.findChildView(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = ViewFinder.findChildView(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subtitleText = (TextView) ViewFinder.findChildView(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = (TextView) ViewFinder.findChildView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Cast only after every child was found, so a missing child is reported before a root that
      // is not a ConstraintLayout would fail with ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new WorkExperienceItemBinding(rootLayout, editButton, dateText, descriptionText,
          editIcon, divider, subtitleText, titleText);
    }
    // For example, if sub_title is absent, id holds R.id.sub_title and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Every item type keeps its root in rootLayout.
  public final ConstraintLayout getRoot() {
    switch (itemType) {
      case 0:
        return rootLayout;
      default:
        return rootLayout;
    }
  }
}
