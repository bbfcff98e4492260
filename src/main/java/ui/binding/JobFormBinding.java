/*
 * Binds three different layouts to one class of typed view references: bindItem reads a list-item
 * layout and builds variant 0, bind reads a layout of text fields and builds variant 1, and a
 * third constructor builds variant 2 from chip and edit views. Each constructor puts one argument
 * in rootView and each of its other ten arguments into a pair of the twenty remaining fields, so
 * eleven views answer to twenty-one names whose meaning depends on variant. Both lookup methods
 * search for required ids in a fixed order and throw a NullPointerException naming the first
 * absent id.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bravitia.R;

import views.ViewFinder;

import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;

public final class JobFormBinding {
   // Tells which constructor filled the shared fields.
   public final int variant;

   /**
    * Holds the first constructor argument in every variant, which both lookup methods take from
    * the root they were given; in variant 0 that same root is also in btnEdit and contentLayout.
    */
   public final LinearLayout rootView;

   /**
    * contentLay and bottomLayout hold the same view in all three variants, and so do contentLayout
    * and btnEdit.
    */
   public final LinearLayout contentLay;

   public final ViewGroup contentLayout;

   public final LinearLayout bottomLayout;

   /**
    * The remaining fields form fixed pairs that hold one view in every variant: jobBenefitsField
    * with tagText, categoriesField with commodityPhoto, errorLay with userProfilePhoto, icEdit
    * with tagContainer, professionalPositionField with commodityPlace, requestedSalaryField with
    * commodityShortDesc, placesField with commodityName, and typesOfPartnershipField with
    * userName.
    */
   public final View jobBenefitsField;

   public final View tagText;

   public final ViewGroup btnEdit;

   public final View categoriesField;

   public final View commodityPhoto;

   public final View errorLay;

   public final View userProfilePhoto;

   public final View icEdit;

   public final View tagContainer;

   public final View professionalPositionField;

   public final View commodityPlace;

   public final View requestedSalaryField;

   public final View commodityShortDesc;

   public final View placesField;

   public final View commodityName;

   public final View typesOfPartnershipField;

   public final View userName;

   /**
    * With a LinearLayout second and a ShapeableImageView third, this is the only overload that
    * matches the argument types bindItem passes.
    */
   public JobFormBinding(LinearLayout root, LinearLayout bottomLayout,
       ShapeableImageView imgCommodityPhoto, CircleImageView imgUserProfilePhoto,
       LinearLayout rootLayout, RelativeLayout tagSupplyDemand, TextView tagSupplyDemandText,
       TextView txtCommodityName, TextView txtCommodityPlace, TextView txtCommodityShortDesc,
       TextView txtUsername) {
     variant = 0;
     this.rootView = root;
     this.contentLay = bottomLayout;
     this.contentLayout = rootLayout;
     this.bottomLayout = bottomLayout;
     this.categoriesField = imgCommodityPhoto;
     this.commodityPhoto = imgCommodityPhoto;
     this.errorLay = imgUserProfilePhoto;
     this.userProfilePhoto = imgUserProfilePhoto;
     this.btnEdit = rootLayout;
     this.icEdit = tagSupplyDemand;
     this.tagContainer = tagSupplyDemand;
     this.jobBenefitsField = tagSupplyDemandText;
     this.tagText = tagSupplyDemandText;
     this.placesField = txtCommodityName;
     this.commodityName = txtCommodityName;
     this.professionalPositionField = txtCommodityPlace;
     this.commodityPlace = txtCommodityPlace;
     this.requestedSalaryField = txtCommodityShortDesc;
     this.commodityShortDesc = txtCommodityShortDesc;
     this.typesOfPartnershipField = txtUsername;
     this.userName = txtUsername;
   }

   /**
    * Finds eight child views of an inflated item layout whose root is a LinearLayout and builds
    * variant 0.
    */
   public static JobFormBinding bindItem(View rootView) {
     int id;
     // Every lookup stores its id in id before searching, and a null result breaks to the throw
     // below, so the reported id is the first absent one and no later id is searched.
     missingId: {
       id = R.id.bottom_layout;
       LinearLayout bottomLayout = (LinearLayout) ViewFinder.findChild(rootView, id);
       if (bottomLayout == null) {
         break missingId;
       }

       id = R.id.img_commodity_photo;
       ShapeableImageView imgCommodityPhoto = (ShapeableImageView) ViewFinder.findChild(rootView, id);
       if (imgCommodityPhoto == null) {
         break missingId;
       }

       id = R.id.img_user_profile_photo;
       CircleImageView imgUserProfilePhoto = (CircleImageView) ViewFinder.findChild(rootView, id);
       if (imgUserProfilePhoto == null) {
         break missingId;
       }

       // The root cast runs after three lookups: a root that is not a LinearLayout gives the
       // missing-view exception if one of those three is absent, and a ClassCastException
       // otherwise.
       LinearLayout root = (LinearLayout) rootView;

       id = R.id.tag_supply_demand;
       RelativeLayout tagSupplyDemand = (RelativeLayout) ViewFinder.findChild(rootView, id);
       if (tagSupplyDemand == null) {
         break missingId;
       }

       id = R.id.tag_supply_demand_text;
       TextView tagSupplyDemandText = (TextView) ViewFinder.findChild(rootView, id);
       if (tagSupplyDemandText == null) {
         break missingId;
       }

       id = R.id.txt_commodity_name;
       TextView txtCommodityName = (TextView) ViewFinder.findChild(rootView, id);
       if (txtCommodityName == null) {
         break missingId;
       }

       id = R.id.txt_commodity_place;
       TextView txtCommodityPlace = (TextView) ViewFinder.findChild(rootView, id);
       if (txtCommodityPlace == null) {
         break missingId;
       }

       id = R.id.txt_commodity_short_desc;
       TextView txtCommodityShortDesc = (TextView) ViewFinder.findChild(rootView, id);
       if (txtCommodityShortDesc == null) {
         break missingId;
       }

       id = R.id.txt_username;
       TextView txtUsername = (TextView) ViewFinder.findChild(rootView, id);
       if (txtUsername == null) {
         break missingId;
       }

       // root goes in as both the root and rootLayout, so rootView, btnEdit and contentLayout all
       // hold the root layout.
       return new JobFormBinding(root, bottomLayout, imgCommodityPhoto, imgUserProfilePhoto, root,
           tagSupplyDemand, tagSupplyDemandText, txtCommodityName, txtCommodityPlace,
           txtCommodityShortDesc, txtUsername);
     }
     // For example, if txt_commodity_short_desc is absent after the seven views before it were
     // found, the message names R.id.txt_commodity_short_desc, and txt_username is never searched.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Finds ten child views and builds variant 1; the root is cast to LinearLayout only in the
    * return, after every lookup has succeeded.
    */
   public static JobFormBinding bind(View rootView) {
     int id;
     missingId: {
       id = R.id.btn_edit;
       ConstraintLayout btnEdit = (ConstraintLayout) ViewFinder.findChild(rootView, id);
       if (btnEdit == null) {
         break missingId;
       }

       id = R.id.categories_field;
       BravitiaTextField categoriesField = (BravitiaTextField) ViewFinder.findChild(rootView, id);
       if (categoriesField == null) {
         break missingId;
       }

       id = R.id.content_lay;
       LinearLayout contentLay = (LinearLayout) ViewFinder.findChild(rootView, id);
       if (contentLay == null) {
         break missingId;
       }

       id = R.id.error_lay;
       BravitiaErrorScreen errorLay = (BravitiaErrorScreen) ViewFinder.findChild(rootView, id);
       if (errorLay == null) {
         break missingId;
       }

       id = R.id.ic_edit;
       ImageView icEdit = (ImageView) ViewFinder.findChild(rootView, id);
       if (icEdit == null) {
         break missingId;
       }

       id = R.id.job_benefits_field;
       BravitiaTextField jobBenefitsField = (BravitiaTextField) ViewFinder.findChild(rootView, id);
       if (jobBenefitsField == null) {
         break missingId;
       }

       id = R.id.places_field;
       BravitiaTextField placesField = (BravitiaTextField) ViewFinder.findChild(rootView, id);
       if (placesField == null) {
         break missingId;
       }

       id = R.id.professional_position_field;
       BravitiaTextField professionalPositionField = (BravitiaTextField) ViewFinder.findChild(rootView, id);
       if (professionalPositionField == null) {
         break missingId;
       }

       id = R.id.requested_salary_field;
       BravitiaTextField requestedSalaryField = (BravitiaTextField) ViewFinder.findChild(rootView, id);
       if (requestedSalaryField == null) {
         break missingId;
       }

       id = R.id.types_of_partnership_field;
       BravitiaTextField typesOfPartnershipField = (BravitiaTextField) ViewFinder.findChild(rootView, id);
       if (typesOfPartnershipField == null) {
         break missingId;
       }

       // All three constructors take eleven views. Here the ConstraintLayout btnEdit and the
       // BravitiaTextField locals select the variant 1 constructor. Changing a local's declared type
       // could select another overload and shuffle the fields.
       return new JobFormBinding((LinearLayout) rootView, btnEdit, categoriesField, contentLay,
           errorLay, icEdit, jobBenefitsField, placesField, professionalPositionField,
           requestedSalaryField, typesOfPartnershipField);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Returns rootView in every variant, which is always the first constructor argument.
    */
   public final LinearLayout getRoot() {
     switch (variant) {
       case 1:
         return rootView;
       default:
         return rootView;
     }
   }

   /**
    * Each argument keeps its own name as one field of its pair; btnEdit also fills contentLayout,
    * and contentLay also fills bottomLayout.
    */
   public JobFormBinding(LinearLayout rootView, ConstraintLayout btnEdit,
       BravitiaTextField categoriesField, LinearLayout contentLay,
       BravitiaErrorScreen errorLay, ImageView icEdit,
       BravitiaTextField jobBenefitsField, BravitiaTextField placesField,
       BravitiaTextField professionalPositionField,
       BravitiaTextField requestedSalaryField,
       BravitiaTextField typesOfPartnershipField) {
     variant = 1;
     this.rootView = rootView;
     this.btnEdit = btnEdit;
     this.categoriesField = categoriesField;
     this.commodityPhoto = categoriesField;
     this.contentLay = contentLay;
     this.contentLayout = btnEdit;
     this.bottomLayout = contentLay;
     this.errorLay = errorLay;
     this.userProfilePhoto = errorLay;
     this.icEdit = icEdit;
     this.tagContainer = icEdit;
     this.jobBenefitsField = jobBenefitsField;
     this.tagText = jobBenefitsField;
     this.placesField = placesField;
     this.commodityName = placesField;
     this.professionalPositionField = professionalPositionField;
     this.commodityPlace = professionalPositionField;
     this.requestedSalaryField = requestedSalaryField;
     this.commodityShortDesc = requestedSalaryField;
     this.typesOfPartnershipField = typesOfPartnershipField;
     this.userName = typesOfPartnershipField;
   }

   /**
    * Neither lookup method calls this constructor; the LinearLayout argument fills contentLay and
    * bottomLayout, and the five chip views take the btnEdit, categoriesField, errorLay, icEdit and
    * typesOfPartnershipField pairs.
    */
   public JobFormBinding(LinearLayout root, LinearLayout layout, TextView textView,
       BravitiaChipsViewWithBottomActionSheet firstChips,
       BravitiaChipsViewWithBottomActionSheet secondChips,
       BravitiaChipsViewWithBottomActionSheet thirdChips,
       BravitiaChipsViewWithBottomActionSheet fourthChips, ProgressBar progressBar,
       BravitiaEditText editText, TextView secondTextView,
       BravitiaChipsViewWithBottomActionSheet fifthChips) {
     variant = 2;
     this.rootView = root;
     this.contentLay = layout;
     this.contentLayout = firstChips;
     this.bottomLayout = layout;
     this.jobBenefitsField = textView;
     this.tagText = textView;
     this.btnEdit = firstChips;
     this.categoriesField = secondChips;
     this.commodityPhoto = secondChips;
     this.errorLay = thirdChips;
     this.userProfilePhoto = thirdChips;
     this.icEdit = fourthChips;
     this.tagContainer = fourthChips;
     this.professionalPositionField = progressBar;
     this.commodityPlace = progressBar;
     this.requestedSalaryField = editText;
     this.commodityShortDesc = editText;
     this.placesField = secondTextView;
     this.commodityName = secondTextView;
     this.typesOfPartnershipField = fifthChips;
     this.userName = fifthChips;
   }
 }
