/*
 * Binds the views of a profile edit screen. bind finds ten required child views by ID in a fixed
 * order, throws naming the first one that is missing, and passes them, together with the root cast
 * to LinearLayout, to the first constructor. A second constructor fills the same fields from a
 * different set of view types, which is why most fields are declared as View or ViewGroup rather
 * than as the concrete types bind finds.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bravitia.R;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;

import views.ViewFinder;

public final class ProfileEditBinding {
  public final LinearLayout contentLayout;

  public final View editButton;

  public final ViewGroup contentHolder;

  public final ViewGroup errorScreen;

  public final ViewGroup fieldsOfActivity;

  /**
   * Always the same object as fieldsOfActivity, since both constructors set it from that
   * parameter.
   */
  public final ViewGroup fieldsOfActivityField;

  public final ImageView editIcon;

  public final ViewGroup introductionField;

  public final View nameField;

  public final View placesField;

  public final View profileCircle;

  public final View typesOfActivityField;

  /**
   * The constructor bind calls: contentLayout is the root itself, and the other arguments are its
   * children, stored as given.
   */
  public ProfileEditBinding(LinearLayout contentLayout,
      ConstraintLayout editButton, LinearLayout contentHolder,
      BravitiaErrorScreen errorScreen, BravitiaTextField fieldsOfActivity,
      ImageView editIcon, BravitiaTextField introductionField,
      BravitiaTextField nameField, BravitiaTextField placesField,
      BravitiaProfileCircle profileCircle,
      BravitiaTextField typesOfActivityField) {
    this.contentLayout = contentLayout;
    this.editButton = editButton;
    this.contentHolder = contentHolder;
    this.errorScreen = errorScreen;
    this.fieldsOfActivity = fieldsOfActivity;
    this.fieldsOfActivityField = fieldsOfActivity;
    this.editIcon = editIcon;
    this.introductionField = introductionField;
    this.nameField = nameField;
    this.placesField = placesField;
    this.profileCircle = profileCircle;
    this.typesOfActivityField = typesOfActivityField;
  }

  public static ProfileEditBinding bind(View rootView) {
    // Set before each lookup, so a break leaves it holding the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_edit;
      ConstraintLayout editButton = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      // A null result from ViewFinder counts as missing and jumps to the error path; the remaining
      // lookups are skipped, so only the first missing view is reported.
      if (editButton == null) {
        break missingId;
      }

      id = R.id.content_lay;
      LinearLayout contentHolder = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.error_lay;
      BravitiaErrorScreen errorScreen = (BravitiaErrorScreen) ViewFinder.findChildView(rootView, id);
      if (errorScreen == null) {
        break missingId;
      }

      id = R.id.fields_of_activity_field;
      BravitiaTextField fieldsOfActivity = (BravitiaTextField) ViewFinder.findChildView(rootView, id);
      if (fieldsOfActivity == null) {
        break missingId;
      }

      id = R.id.ic_edit;
      ImageView editIcon = (ImageView) ViewFinder.findChildView(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.introduction_field;
      BravitiaTextField introductionField = (BravitiaTextField) ViewFinder.findChildView(rootView, id);
      if (introductionField == null) {
        break missingId;
      }

      id = R.id.name_field;
      BravitiaTextField nameField = (BravitiaTextField) ViewFinder.findChildView(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.places_field;
      BravitiaTextField placesField = (BravitiaTextField) ViewFinder.findChildView(rootView, id);
      if (placesField == null) {
        break missingId;
      }

      id = R.id.profile_circle;
      BravitiaProfileCircle profileCircle = (BravitiaProfileCircle) ViewFinder.findChildView(rootView, id);
      if (profileCircle == null) {
        break missingId;
      }

      id = R.id.types_of_activity_field;
      BravitiaTextField typesOfActivityField = (BravitiaTextField) ViewFinder.findChildView(rootView, id);
      if (typesOfActivityField == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // root that is not a LinearLayout would fail with ClassCastException.
      return new ProfileEditBinding((LinearLayout) rootView, editButton, contentHolder, errorScreen,
          fieldsOfActivity, editIcon, introductionField, nameField, placesField, profileCircle,
          typesOfActivityField);
    }
    // Reports the missing view by resource name; for example, if name_field is absent after the
    // first six lookups succeed, id holds R.id.name_field and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Fills the same fields as the constructor bind calls, but from other view types, for example a
   * RecyclerView as fieldsOfActivity, a SwipeRefreshLayout as introductionField and a TextView as
   * profileCircle.
   */
  public ProfileEditBinding(RelativeLayout contentHolder, ImageView editIcon,
      LinearLayout contentLayout, CircleImageView editButton, RelativeLayout errorScreen,
      RecyclerView fieldsOfActivity, SwipeRefreshLayout introductionField, TextView nameField,
      TextView placesField, TextView typesOfActivityField, TextView profileCircle) {
    this.contentHolder = contentHolder;
    this.editIcon = editIcon;
    this.contentLayout = contentLayout;
    this.editButton = editButton;
    this.errorScreen = errorScreen;
    this.fieldsOfActivity = fieldsOfActivity;
    this.fieldsOfActivityField = fieldsOfActivity;
    this.introductionField = introductionField;
    this.nameField = nameField;
    this.placesField = placesField;
    this.typesOfActivityField = typesOfActivityField;
    this.profileCircle = profileCircle;
  }
}
