package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import util.ViewFinder;

import app.bravitia.R;

import ir.ralteria.tamukandroidclient.gui.other.BravitiaPercentage;
import ir.ralteria.tamukandroidclient.gui.tags.BravitiaTag;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;

// Holds the views of two different layouts; each constructor fills the fields for one of them.
public final class DosSendInvoiceStep4And5Binding {
   /**
    * Both constructors take a LinearLayout root, so this field is a LinearLayout whichever one
    * built the instance.
    */
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final TextView btnEditSupplierInfo;

   @NonNull
   public final TextView btnRegisterInfo;

   @NonNull
   public final ImageView btnShowApplicantInfoDetails;

   @NonNull
   public final ImageView btnShowSupplierInfoDetails;

   @NonNull
   public final LinearLayout factorReq;

   @NonNull
   public final LinearLayout factorReqApplicant;

   /**
    * This field is a ViewGroup rather than a LinearLayout because the second constructor passes a
    * ConstraintLayout here. The other layout fields are typed loosely for the same reason.
    */
   @NonNull
   public final ViewGroup layoutApplicantInfo;

   @NonNull
   public final ViewGroup layoutApplicantInfoDetails;

   @NonNull
   public final ViewGroup layoutApplicantInfoHeader;

   @NonNull
   public final ViewGroup layoutSupplierInfo;

   @NonNull
   public final ViewGroup layoutSupplierInfoBtn;

   @NonNull
   public final ViewGroup layoutSupplierInfoDetails;

   @NonNull
   public final ViewGroup layoutSupplierInfoHeader;

   /**
    * This is a RecyclerView only when inflate built the instance. The second constructor stores a
    * ConstraintLayout here, so check the type before treating it as a list.
    */
   @NonNull
   public final ViewGroup recyclerSelectedCommodity;

   /**
    * It is bound from R.id.titleTxt, not from an id named title.
    */
   @NonNull
   public final TextView title;

   /**
    * Unlike the fields around it, this is a TextView in both constructors.
    */
   @NonNull
   public final TextView txtApplicantAddress;

   /**
    * This field is typed View because the second constructor stores a BravitiaProfileCircle here. The
    * txt fields below are TextViews only when inflate built the instance.
    */
   @NonNull
   public final View txtApplicantCity;

   @NonNull
   public final View txtApplicantEconomicCode;

   @NonNull
   public final View txtApplicantIsFactor;

   @NonNull
   public final View txtApplicantMobilePhone;

   @NonNull
   public final View txtApplicantName;

   @NonNull
   public final View txtApplicantNationalCode;

   @NonNull
   public final View txtApplicantPostalCode;

   @NonNull
   public final View txtFromName;

   @NonNull
   public final View txtLetter;

   @NonNull
   public final View txtSupplierAddress;

   @NonNull
   public final View txtSupplierCity;

   @NonNull
   public final View txtSupplierEconomicCode;

   @NonNull
   public final View txtSupplierIsFactor;

   @NonNull
   public final View txtSupplierMobilePhone;

   @NonNull
   public final View txtSupplierName;

   @NonNull
   public final View txtSupplierNationalCode;

   @NonNull
   public final View txtSupplierPostalCode;

   @NonNull
   public final View txtToName;

   @NonNull
   public final View viewBottom;

   /**
    * Parameter order matches the call in inflate. Most parameters share a type, so a swap still
    * compiles and must be mirrored in that call.
    */
   public DosSendInvoiceStep4And5Binding(@NonNull LinearLayout rootView,
       @NonNull TextView btnEditSupplierInfo, @NonNull TextView btnRegisterInfo,
       @NonNull ImageView btnShowApplicantInfoDetails, @NonNull ImageView btnShowSupplierInfoDetails,
       @NonNull LinearLayout factorReq, @NonNull LinearLayout factorReqApplicant,
       @NonNull LinearLayout layoutApplicantInfo, @NonNull LinearLayout layoutApplicantInfoDetails,
       @NonNull RelativeLayout layoutApplicantInfoHeader, @NonNull LinearLayout layoutSupplierInfo,
       @NonNull LinearLayout layoutSupplierInfoBtn, @NonNull LinearLayout layoutSupplierInfoDetails,
       @NonNull RelativeLayout layoutSupplierInfoHeader,
       @NonNull RecyclerView recyclerSelectedCommodity, @NonNull TextView title,
       @NonNull TextView txtApplicantAddress, @NonNull TextView txtApplicantCity,
       @NonNull TextView txtApplicantEconomicCode, @NonNull TextView txtApplicantIsFactor,
       @NonNull TextView txtApplicantMobilePhone, @NonNull TextView txtApplicantName,
       @NonNull TextView txtApplicantNationalCode, @NonNull TextView txtApplicantPostalCode,
       @NonNull TextView txtFromName, @NonNull TextView txtLetter,
       @NonNull TextView txtSupplierAddress, @NonNull TextView txtSupplierCity,
       @NonNull TextView txtSupplierEconomicCode, @NonNull TextView txtSupplierIsFactor,
       @NonNull TextView txtSupplierMobilePhone, @NonNull TextView txtSupplierName,
       @NonNull TextView txtSupplierNationalCode, @NonNull TextView txtSupplierPostalCode,
       @NonNull TextView txtToName, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.btnEditSupplierInfo = btnEditSupplierInfo;
    this.btnRegisterInfo = btnRegisterInfo;
    this.btnShowApplicantInfoDetails = btnShowApplicantInfoDetails;
    this.btnShowSupplierInfoDetails = btnShowSupplierInfoDetails;
    this.factorReq = factorReq;
    this.factorReqApplicant = factorReqApplicant;
    this.layoutApplicantInfo = layoutApplicantInfo;
    this.layoutApplicantInfoDetails = layoutApplicantInfoDetails;
    this.layoutApplicantInfoHeader = layoutApplicantInfoHeader;
    this.layoutSupplierInfo = layoutSupplierInfo;
    this.layoutSupplierInfoBtn = layoutSupplierInfoBtn;
    this.layoutSupplierInfoDetails = layoutSupplierInfoDetails;
    this.layoutSupplierInfoHeader = layoutSupplierInfoHeader;
    this.recyclerSelectedCommodity = recyclerSelectedCommodity;
    this.title = title;
    this.txtApplicantAddress = txtApplicantAddress;
    this.txtApplicantCity = txtApplicantCity;
    this.txtApplicantEconomicCode = txtApplicantEconomicCode;
    this.txtApplicantIsFactor = txtApplicantIsFactor;
    this.txtApplicantMobilePhone = txtApplicantMobilePhone;
    this.txtApplicantName = txtApplicantName;
    this.txtApplicantNationalCode = txtApplicantNationalCode;
    this.txtApplicantPostalCode = txtApplicantPostalCode;
    this.txtFromName = txtFromName;
    this.txtLetter = txtLetter;
    this.txtSupplierAddress = txtSupplierAddress;
    this.txtSupplierCity = txtSupplierCity;
    this.txtSupplierEconomicCode = txtSupplierEconomicCode;
    this.txtSupplierIsFactor = txtSupplierIsFactor;
    this.txtSupplierMobilePhone = txtSupplierMobilePhone;
    this.txtSupplierName = txtSupplierName;
    this.txtSupplierNationalCode = txtSupplierNationalCode;
    this.txtSupplierPostalCode = txtSupplierPostalCode;
    this.txtToName = txtToName;
    this.viewBottom = viewBottom;
  }

  @NonNull
  public static DosSendInvoiceStep4And5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false, parent only supplies layout params and may be null. The caller has
    // to add the returned root to a container itself.
    View rootView = inflater.inflate(R.layout.fragment_dos_send_invoice_step4_and_5, parent, false);
    // It is set before each lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    // Lookups run in this fixed order and stop at the first missing view. Only that view is
    // reported, even if later ones are also absent.
    missingId: {
      id = R.id.btn_edit_supplier_info;
      // If a view with this id exists but is another type, the cast throws ClassCastException
      // rather than the NullPointerException below.
      TextView btnEditSupplierInfo = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (btnEditSupplierInfo == null) {
        break missingId;
      }

      id = R.id.btn_register_info;
      TextView btnRegisterInfo = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (btnRegisterInfo == null) {
        break missingId;
      }

      id = R.id.btn_show_applicant_info_details;
      ImageView btnShowApplicantInfoDetails = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (btnShowApplicantInfoDetails == null) {
        break missingId;
      }

      id = R.id.btn_show_supplier_info_details;
      ImageView btnShowSupplierInfoDetails = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (btnShowSupplierInfoDetails == null) {
        break missingId;
      }

      id = R.id.factor_req;
      LinearLayout factorReq = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (factorReq == null) {
        break missingId;
      }

      id = R.id.factor_req_applicant;
      LinearLayout factorReqApplicant = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (factorReqApplicant == null) {
        break missingId;
      }

      id = R.id.layout_applicant_info;
      LinearLayout layoutApplicantInfo = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (layoutApplicantInfo == null) {
        break missingId;
      }

      id = R.id.layout_applicant_info_details;
      LinearLayout layoutApplicantInfoDetails = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (layoutApplicantInfoDetails == null) {
        break missingId;
      }

      id = R.id.layout_applicant_info_header;
      RelativeLayout layoutApplicantInfoHeader = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (layoutApplicantInfoHeader == null) {
        break missingId;
      }

      id = R.id.layout_supplier_info;
      LinearLayout layoutSupplierInfo = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (layoutSupplierInfo == null) {
        break missingId;
      }

      id = R.id.layout_supplier_info_btn;
      LinearLayout layoutSupplierInfoBtn = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (layoutSupplierInfoBtn == null) {
        break missingId;
      }

      id = R.id.layout_supplier_info_details;
      LinearLayout layoutSupplierInfoDetails = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (layoutSupplierInfoDetails == null) {
        break missingId;
      }

      id = R.id.layout_supplier_info_header;
      RelativeLayout layoutSupplierInfoHeader = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (layoutSupplierInfoHeader == null) {
        break missingId;
      }

      // The resource id is spelled recyler. The local variable keeps that spelling; the field and
      // constructor parameter do not.
      id = R.id.recyler_selected_commodity;
      RecyclerView recylerSelectedCommodity = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recylerSelectedCommodity == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView title = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_applicant_address;
      TextView txtApplicantAddress = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtApplicantAddress == null) {
        break missingId;
      }

      id = R.id.txt_applicant_city;
      TextView txtApplicantCity = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtApplicantCity == null) {
        break missingId;
      }

      id = R.id.txt_applicant_economic_code;
      TextView txtApplicantEconomicCode = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtApplicantEconomicCode == null) {
        break missingId;
      }

      id = R.id.txt_applicant_is_factor;
      TextView txtApplicantIsFactor = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtApplicantIsFactor == null) {
        break missingId;
      }

      id = R.id.txt_applicant_mobile_phone;
      TextView txtApplicantMobilePhone = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtApplicantMobilePhone == null) {
        break missingId;
      }

      id = R.id.txt_applicant_name;
      TextView txtApplicantName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtApplicantName == null) {
        break missingId;
      }

      id = R.id.txt_applicant_national_code;
      TextView txtApplicantNationalCode = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtApplicantNationalCode == null) {
        break missingId;
      }

      id = R.id.txt_applicant_postal_code;
      TextView txtApplicantPostalCode = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtApplicantPostalCode == null) {
        break missingId;
      }

      id = R.id.txt_from_name;
      TextView txtFromName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtFromName == null) {
        break missingId;
      }

      id = R.id.txt_letter;
      TextView txtLetter = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtLetter == null) {
        break missingId;
      }

      id = R.id.txt_supplier_address;
      TextView txtSupplierAddress = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtSupplierAddress == null) {
        break missingId;
      }

      id = R.id.txt_supplier_city;
      TextView txtSupplierCity = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtSupplierCity == null) {
        break missingId;
      }

      id = R.id.txt_supplier_economic_code;
      TextView txtSupplierEconomicCode = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtSupplierEconomicCode == null) {
        break missingId;
      }

      id = R.id.txt_supplier_is_factor;
      TextView txtSupplierIsFactor = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtSupplierIsFactor == null) {
        break missingId;
      }

      id = R.id.txt_supplier_mobile_phone;
      TextView txtSupplierMobilePhone = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtSupplierMobilePhone == null) {
        break missingId;
      }

      id = R.id.txt_supplier_name;
      TextView txtSupplierName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtSupplierName == null) {
        break missingId;
      }

      id = R.id.txt_supplier_national_code;
      TextView txtSupplierNationalCode = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtSupplierNationalCode == null) {
        break missingId;
      }

      id = R.id.txt_supplier_postal_code;
      TextView txtSupplierPostalCode = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtSupplierPostalCode == null) {
        break missingId;
      }

      id = R.id.txt_to_name;
      TextView txtToName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtToName == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // There is no cast here, so any view type is accepted for this id.
      View viewBottom = ViewFinder.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds. A layout whose root is not a
      // LinearLayout therefore fails with ClassCastException at this point.
      return new DosSendInvoiceStep4And5Binding((LinearLayout) rootView, btnEditSupplierInfo,
          btnRegisterInfo, btnShowApplicantInfoDetails, btnShowSupplierInfoDetails, factorReq,
          factorReqApplicant, layoutApplicantInfo, layoutApplicantInfoDetails,
          layoutApplicantInfoHeader, layoutSupplierInfo, layoutSupplierInfoBtn,
          layoutSupplierInfoDetails, layoutSupplierInfoHeader, recylerSelectedCommodity, title,
          txtApplicantAddress, txtApplicantCity, txtApplicantEconomicCode, txtApplicantIsFactor,
          txtApplicantMobilePhone, txtApplicantName, txtApplicantNationalCode,
          txtApplicantPostalCode, txtFromName, txtLetter, txtSupplierAddress, txtSupplierCity,
          txtSupplierEconomicCode, txtSupplierIsFactor, txtSupplierMobilePhone, txtSupplierName,
          txtSupplierNationalCode, txtSupplierPostalCode, txtToName, viewBottom);
    }
    // This line is reached only through a break, with id holding the first missing id.
    // getResourceName gives the full "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Parameter order here differs from both the field order and the first constructor, so
   * positional callers must follow this list. Most types differ from inflate's: txtApplicantCity
   * is a BravitiaProfileCircle and txtFromName an ImageView. A TextView cast on such fields fails.
   * Nothing in the instance records which constructor built it.
   */
  public DosSendInvoiceStep4And5Binding(@NonNull ConstraintLayout layoutApplicantInfo,
      @NonNull ConstraintLayout layoutApplicantInfoDetails, @NonNull ConstraintLayout layoutSupplierInfo,
      @NonNull View viewBottom, @NonNull ConstraintLayout layoutSupplierInfoBtn,
      @NonNull ConstraintLayout layoutSupplierInfoDetails, @NonNull BravitiaProfileCircle txtApplicantCity,
      @NonNull BravitiaTag txtApplicantEconomicCode, @NonNull View txtApplicantIsFactor,
      @NonNull ConstraintLayout txtApplicantMobilePhone, @NonNull LinearLayout rootView,
      @NonNull View txtApplicantName, @NonNull View txtApplicantNationalCode,
      @NonNull ImageView btnShowApplicantInfoDetails, @NonNull ConstraintLayout txtApplicantPostalCode,
      @NonNull ImageView btnShowSupplierInfoDetails, @NonNull ImageView txtFromName,
      @NonNull ImageView txtLetter, @NonNull ImageView txtSupplierAddress,
      @NonNull ImageView txtSupplierCity, @NonNull ImageView txtSupplierEconomicCode,
      @NonNull ConstraintLayout txtSupplierIsFactor, @NonNull BravitiaProfileCircle txtSupplierMobilePhone,
      @NonNull LinearLayout factorReq, @NonNull BravitiaPercentage txtSupplierName,
      @NonNull BravitiaTag txtSupplierNationalCode, @NonNull BravitiaProfileCircle txtSupplierPostalCode,
      @NonNull BravitiaProfileCircle txtToName, @NonNull BravitiaProfileCircle layoutApplicantInfoHeader,
      @NonNull BravitiaProfileCircle layoutSupplierInfoHeader, @NonNull LinearLayout factorReqApplicant,
      @NonNull TextView btnEditSupplierInfo, @NonNull TextView btnRegisterInfo,
      @NonNull TextView title, @NonNull TextView txtApplicantAddress,
      @NonNull ConstraintLayout recyclerSelectedCommodity) {
    this.layoutApplicantInfo = layoutApplicantInfo;
    this.layoutApplicantInfoDetails = layoutApplicantInfoDetails;
    this.layoutSupplierInfo = layoutSupplierInfo;
    this.viewBottom = viewBottom;
    this.layoutSupplierInfoBtn = layoutSupplierInfoBtn;
    this.layoutSupplierInfoDetails = layoutSupplierInfoDetails;
    this.txtApplicantCity = txtApplicantCity;
    this.txtApplicantEconomicCode = txtApplicantEconomicCode;
    this.txtApplicantIsFactor = txtApplicantIsFactor;
    this.txtApplicantMobilePhone = txtApplicantMobilePhone;
    this.rootView = rootView;
    this.txtApplicantName = txtApplicantName;
    this.txtApplicantNationalCode = txtApplicantNationalCode;
    this.btnShowApplicantInfoDetails = btnShowApplicantInfoDetails;
    this.txtApplicantPostalCode = txtApplicantPostalCode;
    this.btnShowSupplierInfoDetails = btnShowSupplierInfoDetails;
    this.txtFromName = txtFromName;
    this.txtLetter = txtLetter;
    this.txtSupplierAddress = txtSupplierAddress;
    this.txtSupplierCity = txtSupplierCity;
    this.txtSupplierEconomicCode = txtSupplierEconomicCode;
    this.txtSupplierIsFactor = txtSupplierIsFactor;
    this.txtSupplierMobilePhone = txtSupplierMobilePhone;
    this.factorReq = factorReq;
    this.txtSupplierName = txtSupplierName;
    this.txtSupplierNationalCode = txtSupplierNationalCode;
    this.txtSupplierPostalCode = txtSupplierPostalCode;
    this.txtToName = txtToName;
    this.layoutApplicantInfoHeader = layoutApplicantInfoHeader;
    this.layoutSupplierInfoHeader = layoutSupplierInfoHeader;
    this.factorReqApplicant = factorReqApplicant;
    this.btnEditSupplierInfo = btnEditSupplierInfo;
    this.btnRegisterInfo = btnRegisterInfo;
    this.title = title;
    this.txtApplicantAddress = txtApplicantAddress;
    this.recyclerSelectedCommodity = recyclerSelectedCommodity;
  }
}
