/*
 * Binds three different item layouts to one class of typed view references, so callers reach each
 * layout's views through shared fields instead of repeated lookups. bindItem reads a layout whose
 * root is a RelativeLayout and builds variant 0, bind reads one whose root is a LinearLayout and
 * builds variant 1, and variant 2 comes only from a direct constructor call. Each constructor puts
 * one argument in rootView and each of its other eight arguments into a pair of the sixteen
 * remaining fields, so a field's view depends on variant. Both lookup methods stop at the first
 * absent id and throw a NullPointerException naming it.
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

import de.hdodenhof.circleimageview.CircleImageView;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaMapEditableField;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaMapField;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;

public final class CommodityItemBinding3 {
   // Tells which constructor filled the shared fields.
   public final int variant;

   /**
    * Variant 0 stores the inner LinearLayout found under R.id.layout here, not the RelativeLayout
    * that bindItem received; variants 1 and 2 store their first constructor argument.
    */
   public final LinearLayout rootView;

   /**
    * The pairing of the first four ViewGroup fields differs by variant: in variants 1 and 2
    * addressField equals primaryField and secondaryContainer equals btnEdit, while variant 0 pairs
    * addressField with secondaryContainer and btnEdit with primaryField. The other six pairs, such
    * as contentLay with tagContainer, hold one view in all three variants.
    */
   public final ViewGroup addressField;

   public final ViewGroup secondaryContainer;

   public final ViewGroup btnEdit;

   public final ViewGroup primaryField;

   public final View icEdit;

   public final View statusText;

   public final ViewGroup contentLay;

   public final ViewGroup tagContainer;

   public final View errorLay;

   public final View secondaryView;

   public final View phoneField;

   public final View valueText;

   public final View postalCodeField;

   public final View userNameText;

   public final View mapField;

   public final View detailText;

   /**
    * A call whose first argument is a RelativeLayout can only match this overload, since the other
    * two start with a LinearLayout.
    */
   public CommodityItemBinding3(RelativeLayout root, CircleImageView imgUserProfilePhoto,
       LinearLayout layout, RelativeLayout rootLayout, RelativeLayout tagSupplyDemand,
       TextView tagSupplyDemandText, TextView txtCommodityName, TextView txtCommodityPlace,
       TextView txtUsername) {
     variant = 0;
     this.addressField = root;
     this.secondaryContainer = root;
     this.errorLay = imgUserProfilePhoto;
     this.secondaryView = imgUserProfilePhoto;
     this.rootView = layout;
     this.btnEdit = rootLayout;
     this.primaryField = rootLayout;
     this.contentLay = tagSupplyDemand;
     this.tagContainer = tagSupplyDemand;
     this.icEdit = tagSupplyDemandText;
     this.statusText = tagSupplyDemandText;
     this.mapField = txtCommodityName;
     this.detailText = txtCommodityName;
     this.phoneField = txtCommodityPlace;
     this.valueText = txtCommodityPlace;
     this.postalCodeField = txtUsername;
     this.userNameText = txtUsername;
   }

   /**
    * Finds seven child views of an already inflated item layout in a fixed order and builds
    * variant 0.
    */
   public static CommodityItemBinding3 bindItem(View rootView) {
     int id;
     // Each lookup first writes its id into id, and a null result breaks out of this labeled block
     // to the throw below, so id holds the first absent id and no later id is searched.
     missingId: {
       id = R.id.img_user_profile_photo;
       CircleImageView imgUserProfilePhoto = (CircleImageView) ViewFinder.findChild(rootView, id);
       if (imgUserProfilePhoto == null) {
         break missingId;
       }

       id = R.id.layout;
       LinearLayout layout = (LinearLayout) ViewFinder.findChild(rootView, id);
       if (layout == null) {
         break missingId;
       }

       // This cast runs after two lookups, so a root that is not a RelativeLayout gives the
       // missing-view exception if either of those is absent, and a ClassCastException otherwise.
       RelativeLayout root = (RelativeLayout) rootView;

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

       id = R.id.txt_username;
       TextView txtUsername = (TextView) ViewFinder.findChild(rootView, id);
       if (txtUsername == null) {
         break missingId;
       }

       // root goes in as both the root and rootLayout, so addressField, secondaryContainer,
       // btnEdit and primaryField all end up holding the same RelativeLayout.
       return new CommodityItemBinding3(root, imgUserProfilePhoto, layout, root, tagSupplyDemand,
           tagSupplyDemandText, txtCommodityName, txtCommodityPlace, txtUsername);
     }
     // For example, if txt_commodity_name is absent, id still holds R.id.txt_commodity_name, and
     // the message ends with that id's full resource name.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Finds eight child views and builds variant 1; the root is cast to LinearLayout only in the
    * return, after every lookup has succeeded.
    */
   public static CommodityItemBinding3 bind(View rootView) {
     int id;
     missingId: {
       id = R.id.address_field;
       BravitiaTextField addressField = (BravitiaTextField) ViewFinder.findChild(rootView, id);
       if (addressField == null) {
         break missingId;
       }

       id = R.id.btn_edit;
       ConstraintLayout btnEdit = (ConstraintLayout) ViewFinder.findChild(rootView, id);
       if (btnEdit == null) {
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

       id = R.id.map_field;
       BravitiaMapField mapField = (BravitiaMapField) ViewFinder.findChild(rootView, id);
       if (mapField == null) {
         break missingId;
       }

       id = R.id.phone_field;
       BravitiaTextField phoneField = (BravitiaTextField) ViewFinder.findChild(rootView, id);
       if (phoneField == null) {
         break missingId;
       }

       id = R.id.postal_code_field;
       BravitiaTextField postalCodeField = (BravitiaTextField) ViewFinder.findChild(rootView, id);
       if (postalCodeField == null) {
         break missingId;
       }

       // A LinearLayout first and a BravitiaTextField second select the variant 1 constructor
       // here; a different declared type on a local could select another overload and put views in
       // other fields.
       return new CommodityItemBinding3((LinearLayout) rootView, addressField, btnEdit, contentLay,
           errorLay, icEdit, mapField, phoneField, postalCodeField);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Returns rootView in every variant, so for variant 0 this is the inner LinearLayout rather
    * than the RelativeLayout given to bindItem.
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
    * Neither lookup method calls this constructor; the first edit text fills addressField and
    * primaryField, and the LinearLayout argument fills secondaryContainer and btnEdit.
    */
   public CommodityItemBinding3(LinearLayout root, BravitiaEditText firstEditText, LinearLayout layout,
       TextView textView, BravitiaMapEditableField mapEditableField, BravitiaEditText secondEditText,
       BravitiaEditText thirdEditText, ProgressBar progressBar, TextView secondTextView) {
     variant = 2;
     this.rootView = root;
     this.addressField = firstEditText;
     // The save buttons' row, which the loading state hides (CallbackDispatcher case 10).
     this.secondaryContainer = layout;
     this.btnEdit = layout;
     this.primaryField = firstEditText;
     this.icEdit = textView;
     this.statusText = textView;
     this.contentLay = mapEditableField;
     this.tagContainer = mapEditableField;
     this.errorLay = secondEditText;
     this.secondaryView = secondEditText;
     this.phoneField = thirdEditText;
     this.valueText = thirdEditText;
     this.postalCodeField = progressBar;
     this.userNameText = progressBar;
     this.mapField = secondTextView;
     this.detailText = secondTextView;
   }

   public CommodityItemBinding3(LinearLayout rootView, BravitiaTextField addressField,
       ConstraintLayout btnEdit, LinearLayout contentLay,
       BravitiaErrorScreen errorLay, ImageView icEdit,
       BravitiaMapField mapField, BravitiaTextField phoneField,
       BravitiaTextField postalCodeField) {
     variant = 1;
     this.rootView = rootView;
     this.addressField = addressField;
     // The address screen reads the edit button as secondaryContainer and the address as primaryField.
     this.secondaryContainer = btnEdit;
     this.btnEdit = btnEdit;
     this.primaryField = addressField;
     this.contentLay = contentLay;
     this.tagContainer = contentLay;
     this.errorLay = errorLay;
     this.secondaryView = errorLay;
     this.icEdit = icEdit;
     this.statusText = icEdit;
     this.mapField = mapField;
     this.detailText = mapField;
     this.phoneField = phoneField;
     this.valueText = phoneField;
     this.postalCodeField = postalCodeField;
     this.userNameText = postalCodeField;
   }
 }
