/*
 * Holds references to the child views of a contact layout so callers can reach them without
 * repeated lookups. bind walks a fixed list of ids under a given root and casts each match to its
 * widget type. It hands them to the constructor that sets variant 0, and the first id that finds
 * nothing ends the walk with a NullPointerException naming that resource. Two other constructors
 * accept other widget types for the same fields and record variants 1 and 2. Three fields are
 * second names that every constructor fills from the same argument as another field.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import views.ViewFinder;

import app.bravitia.R;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.tags.BravitiaTag;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;

public final class ContactFieldsBinding {
   // Which of the three constructors filled the fields.
   public final int variant;

   /**
    * Typed View because the variant-0 and variant-1 constructors store a LinearLayout here but the
    * variant-2 constructor stores a TextView; getRoot narrows it back with a cast.
    */
   @NonNull
   public final View rootView;

   /**
    * Always the same object as rootView: each of the three constructors assigns both from one
    * argument, and both are final.
    */
   public final View root;

   @NonNull
   public final View btnEdit;

   @NonNull
   public final View contentLay;

   /**
    * Always the same object as contentLay: a LinearLayout in variants 0 and 1 and a TextView in
    * variant 2.
    */
   public final View contentLayout;

   @NonNull
   public final View emailField;

   /**
    * Because errorLay is typed ConstraintLayout, every constructor's argument for it must be one.
    * They pass a BravitiaErrorScreen, a BravitiaEditText or a BravitiaTag.
    */
   @NonNull
   public final ConstraintLayout errorLay;

   /**
    * Always the same object as errorLay, since every constructor assigns both from one argument.
    */
   public final ConstraintLayout errorScreen;

   /**
    * An ImageView in variant 0, a BravitiaEditText in variant 1 and a TextView in variant 2.
    */
   @NonNull
   public final View icEdit;

   /**
    * Variant 2 stores a Guideline here, so a cast to BravitiaTextField holds only when variant is
    * 0.
    */
   @NonNull
   public final View instagramField;

   @NonNull
   public final View linkedinField;

   /**
    * A BravitiaTextField in variant 0, a TextView in variant 2 and a ProgressBar in variant 1.
    */
   @NonNull
   public final View websiteField;

   /**
    * A BravitiaTextField in variant 0, a TextView in variant 1 and a BravitiaTag in variant 2.
    */
   @NonNull
   public final View whatsappField;

  public ContactFieldsBinding(@NonNull ConstraintLayout btnEdit, @NonNull TextView rootView,
      @NonNull TextView contentLay, @NonNull TextView emailField, @NonNull Guideline instagramField,
      @NonNull TextView linkedinField, @NonNull TextView websiteField,
      @NonNull BravitiaTag whatsappField, @NonNull BravitiaTag errorLay, @NonNull TextView icEdit) {
    this.variant = 2;
    this.btnEdit = btnEdit;
    this.rootView = rootView;
    this.root = rootView;
    this.contentLay = contentLay;
    this.contentLayout = contentLay;
    this.emailField = emailField;
    this.instagramField = instagramField;
    this.linkedinField = linkedinField;
    this.websiteField = websiteField;
    this.whatsappField = whatsappField;
    this.errorLay = errorLay;
    this.errorScreen = errorLay;
    this.icEdit = icEdit;
  }

  /**
   * Each step stores the next id in id before the lookup, so when a lookup returns null and breaks
   * out of the labelled block, id still holds the missing view. Lookups run in a fixed order and
   * the first gap wins. With btn_edit present but content_lay absent, the message names
   * content_lay and later ids are never tried. A view found with the wrong widget type fails its
   * cast with ClassCastException instead.
   */
  @NonNull
  public static ContactFieldsBinding bind(@NonNull View rootView) {
    int id;
    // A full run returns from inside this block, so the throw below runs only after a break.
    missingId: {
      id = R.id.btn_edit;
      ConstraintLayout btnEdit = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.content_lay;
      LinearLayout contentLay = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (contentLay == null) {
        break missingId;
      }

      id = R.id.email_field;
      BravitiaTextField emailField = (BravitiaTextField) ViewFinder.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.error_lay;
      BravitiaErrorScreen errorLay = (BravitiaErrorScreen) ViewFinder.findChildViewById(rootView, id);
      if (errorLay == null) {
        break missingId;
      }

      id = R.id.ic_edit;
      ImageView icEdit = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (icEdit == null) {
        break missingId;
      }

      id = R.id.instagram_field;
      BravitiaTextField instagramField = (BravitiaTextField) ViewFinder.findChildViewById(rootView, id);
      if (instagramField == null) {
        break missingId;
      }

      id = R.id.linkedin_field;
      BravitiaTextField linkedinField = (BravitiaTextField) ViewFinder.findChildViewById(rootView, id);
      if (linkedinField == null) {
        break missingId;
      }

      id = R.id.website_field;
      BravitiaTextField websiteField = (BravitiaTextField) ViewFinder.findChildViewById(rootView, id);
      if (websiteField == null) {
        break missingId;
      }

      id = R.id.whatsapp_field;
      BravitiaTextField whatsappField = (BravitiaTextField) ViewFinder.findChildViewById(rootView, id);
      if (whatsappField == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout or this cast fails; the arguments follow the
      // variant-0 constructor's parameter order.
      return new ContactFieldsBinding((LinearLayout) rootView, btnEdit, contentLay, emailField,
          errorLay, icEdit, instagramField, linkedinField, websiteField, whatsappField);
    }
    // The id becomes a resource name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by that name in the
    // package:type/entry form that getResourceName returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Both switch branches perform the same cast, so variant does not change the result. The cast
   * needs rootView to hold a LinearLayout, which the variant-0 and variant-1 constructors require
   * through their parameter types.
   */
  @NonNull
  public LinearLayout getRoot() {
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  /**
   * Builds variant 1: emailField, instagramField, linkedinField, errorLay and icEdit are
   * BravitiaEditText, btnEdit and whatsappField are TextViews, and websiteField is a ProgressBar.
   */
  public ContactFieldsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLay,
      @NonNull TextView btnEdit, @NonNull BravitiaEditText emailField,
      @NonNull BravitiaEditText instagramField, @NonNull BravitiaEditText linkedinField,
      @NonNull ProgressBar websiteField, @NonNull TextView whatsappField,
      @NonNull BravitiaEditText errorLay, @NonNull BravitiaEditText icEdit) {
    this.variant = 1;
    this.rootView = rootView;
    this.root = rootView;
    this.contentLay = contentLay;
    this.contentLayout = contentLay;
    this.btnEdit = btnEdit;
    this.emailField = emailField;
    this.instagramField = instagramField;
    this.linkedinField = linkedinField;
    this.websiteField = websiteField;
    this.whatsappField = whatsappField;
    this.errorLay = errorLay;
    this.errorScreen = errorLay;
    this.icEdit = icEdit;
  }

  /**
   * The constructor bind uses; its parameter order is the one bind passes and its types are the
   * ones bind casts to.
   */
  public ContactFieldsBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout btnEdit,
      @NonNull LinearLayout contentLay, @NonNull BravitiaTextField emailField,
      @NonNull BravitiaErrorScreen errorLay, @NonNull ImageView icEdit,
      @NonNull BravitiaTextField instagramField, @NonNull BravitiaTextField linkedinField,
      @NonNull BravitiaTextField websiteField, @NonNull BravitiaTextField whatsappField) {
    this.variant = 0;
    this.rootView = rootView;
    this.root = rootView;
    this.btnEdit = btnEdit;
    this.contentLay = contentLay;
    this.contentLayout = contentLay;
    this.emailField = emailField;
    this.errorLay = errorLay;
    this.errorScreen = errorLay;
    this.icEdit = icEdit;
    this.instagramField = instagramField;
    this.linkedinField = linkedinField;
    this.websiteField = websiteField;
    this.whatsappField = whatsappField;
  }
}
