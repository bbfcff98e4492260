/*
 * Gives typed access to the child views of the layout fragment_dos_send_invoice_step4_and_5.
 * inflate builds that layout without attaching it, finds each required child by id in a fixed
 * order, and passes them to the first constructor; an id that finds nothing stops it with a
 * NullPointerException naming that id. The second constructor takes views from elsewhere, mostly
 * of other widget types, for the same fields. Most views are reachable under several field names,
 * because each constructor copies one argument into a primary @NonNull field and its aliases.
 */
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

import views.ViewFinder;

import app.bravitia.R;

import ir.ralteria.tamukandroidclient.gui.other.BravitiaPercentage;
import ir.ralteria.tamukandroidclient.gui.tags.BravitiaTag;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;

// Holds the views of two different layouts; each constructor fills the fields for one of them.
public final class DosSendInvoiceStep4And5Binding {
   /**
    * A LinearLayout in both constructors; inflate gets it by casting the inflated root, so the
    * layout's top element must be a LinearLayout.
    */
   @NonNull
   public final LinearLayout rootView;

   /**
    * A TextView in both constructors; txtAboutBravitiaAccounts always refers to the same view.
    */
   @NonNull
   public final TextView btnEditSupplierInfo;

   public final TextView txtAboutBravitiaAccounts;

   @NonNull
   public final TextView btnRegisterInfo;

   /**
    * Alias of btnRegisterInfo, a TextView in both constructors.
    */
   public final TextView txtCount;

   /**
    * An ImageView in both constructors; arrowIcon is its alias.
    */
   @NonNull
   public final ImageView btnShowApplicantInfoDetails;

   public final ImageView arrowIcon;

   /**
    * An ImageView in both constructors; icAds is its alias.
    */
   @NonNull
   public final ImageView btnShowSupplierInfoDetails;

   public final ImageView icAds;

   /**
    * A LinearLayout in both constructors and has no alias.
    */
   @NonNull
   public final LinearLayout factorReq;

   /**
    * A LinearLayout in both constructors; bravitiaServicesLay is its alias.
    */
   @NonNull
   public final LinearLayout factorReqApplicant;

   public final LinearLayout bravitiaServicesLay;

   /**
    * A LinearLayout from inflate and a ConstraintLayout from the second constructor, hence the
    * ViewGroup type.
    */
   @NonNull
   public final ViewGroup layoutApplicantInfo;

   /**
    * Its source depends on the constructor: inflate's sets it to rootView, the second constructor
    * to layoutApplicantInfo. root and rootView therefore refer to the same view only in instances
    * that inflate built.
    */
   public final ViewGroup root;

   /**
    * A LinearLayout from inflate and a ConstraintLayout otherwise; detailsLayout is its alias.
    */
   @NonNull
   public final ViewGroup layoutApplicantInfoDetails;

   public final ViewGroup detailsLayout;

   /**
    * A RelativeLayout from inflate and a BravitiaProfileCircle from the second constructor, which
    * compiles only because BravitiaProfileCircle is a ViewGroup; headerLayout and profileCircle2
    * share it.
    */
   @NonNull
   public final ViewGroup layoutApplicantInfoHeader;

   public final ViewGroup headerLayout;

   public final ViewGroup profileCircle2;

   /**
    * A LinearLayout from inflate and a ConstraintLayout otherwise; btnPlus is its alias.
    */
   @NonNull
   public final ViewGroup layoutSupplierInfo;

   public final ViewGroup btnPlus;

   /**
    * A LinearLayout from inflate and a ConstraintLayout otherwise; circlesGroup is its alias.
    */
   @NonNull
   public final ViewGroup layoutSupplierInfoBtn;

   public final ViewGroup circlesGroup;

   /**
    * A LinearLayout from inflate and a ConstraintLayout otherwise; connectedAccountLay is its
    * alias.
    */
   @NonNull
   public final ViewGroup layoutSupplierInfoDetails;

   public final ViewGroup connectedAccountLay;

   /**
    * A RelativeLayout from inflate and a BravitiaProfileCircle otherwise; profileCircle3 is its
    * alias.
    */
   @NonNull
   public final ViewGroup layoutSupplierInfoHeader;

   public final ViewGroup profileCircle3;

   /**
    * A RecyclerView only in instances inflate built; the second constructor passes a
    * ConstraintLayout. A cast to RecyclerView, needed to attach an adapter, therefore depends on
    * how the instance was made.
    */
   @NonNull
   public final ViewGroup recyclerSelectedCommodity;

   /**
    * A TextView in both constructors, found by inflate under the id titleTxt; titleText and
    * txtIntroduction share it.
    */
   @NonNull
   public final TextView title;

   public final TextView titleText;

   public final TextView txtIntroduction;

   /**
    * A TextView in both constructors, unlike the View-typed txt fields after it; nameText,
    * detailText, applicantAddress and txtTitle all share it.
    */
   @NonNull
   public final TextView txtApplicantAddress;

   public final TextView nameText;

   public final TextView detailText;

   public final TextView applicantAddress;

   public final TextView txtTitle;

   /**
    * This field is typed View because the second constructor stores a BravitiaProfileCircle here. The
    * txt fields below are TextViews only when inflate built the instance.
    */
   @NonNull
   public final View txtApplicantCity;

   public final View applicantCity;

   public final View connectedAccountProfileCircle;

   /**
    * A TextView from inflate and a BravitiaTag otherwise; economicCodeText and
    * applicantEconomicCode share it.
    */
   @NonNull
   public final View txtApplicantEconomicCode;

   public final View economicCodeText;

   public final View applicantEconomicCode;

   /**
    * A TextView from inflate and a plain View otherwise; applicantIsFactor and connectionLine
    * share it.
    */
   @NonNull
   public final View txtApplicantIsFactor;

   public final View applicantIsFactor;

   public final View connectionLine;

   /**
    * A TextView from inflate and a ConstraintLayout otherwise; itemLayout, mobileText,
    * applicantMobilePhone and container share it.
    */
   @NonNull
   public final View txtApplicantMobilePhone;

   public final View itemLayout;

   public final View mobileText;

   public final View applicantMobilePhone;

   public final View container;

   /**
    * A TextView from inflate and a plain View otherwise; customerName, applicantName and divider
    * share it.
    */
   @NonNull
   public final View txtApplicantName;

   public final View customerName;

   public final View applicantName;

   public final View divider;

   /**
    * A TextView from inflate and a plain View otherwise; identifierText and applicantNationalCode
    * share it.
    */
   @NonNull
   public final View txtApplicantNationalCode;

   public final View identifierText;

   public final View applicantNationalCode;

   /**
    * A TextView from inflate and a ConstraintLayout otherwise; applicantPostalCode and icGroupAdd
    * share it.
    */
   @NonNull
   public final View txtApplicantPostalCode;

   public final View applicantPostalCode;

   public final View icGroupAdd;

   /**
    * fromName and icBiz share this view in both constructors.
    */
   @NonNull
   public final View txtFromName;

   public final View fromName;

   public final View icBiz;

   /**
    * A TextView from inflate and an ImageView otherwise; icEdu is its alias.
    */
   @NonNull
   public final View txtLetter;

   public final View icEdu;

   /**
    * A TextView from inflate and an ImageView otherwise; supplierAddress and icJob share it.
    */
   @NonNull
   public final View txtSupplierAddress;

   public final View supplierAddress;

   public final View icJob;

   /**
    * A TextView from inflate and an ImageView otherwise; supplierCity and icShop share it.
    */
   @NonNull
   public final View txtSupplierCity;

   public final View supplierCity;

   public final View icShop;

   /**
    * A TextView from inflate and an ImageView otherwise; supplierEconomicCode and icVerified share
    * it.
    */
   @NonNull
   public final View txtSupplierEconomicCode;

   public final View supplierEconomicCode;

   public final View icVerified;

   /**
    * A TextView from inflate and a ConstraintLayout otherwise; supplierIsFactor is its alias.
    */
   @NonNull
   public final View txtSupplierIsFactor;

   public final View supplierIsFactor;

   /**
    * A TextView from inflate and a BravitiaProfileCircle otherwise; supplierMobilePhone is its
    * alias.
    */
   @NonNull
   public final View txtSupplierMobilePhone;

   public final View supplierMobilePhone;

   /**
    * A TextView from inflate and a BravitiaPercentage otherwise; supplierName and percentage share
    * it.
    */
   @NonNull
   public final View txtSupplierName;

   public final View supplierName;

   public final View percentage;

   /**
    * A TextView from inflate and a BravitiaTag otherwise; supplierNationalCode and
    * primaryAccountTag share it.
    */
   @NonNull
   public final View txtSupplierNationalCode;

   public final View supplierNationalCode;

   public final View primaryAccountTag;

   /**
    * A TextView from inflate and a BravitiaProfileCircle otherwise; supplierPostalCode and
    * profileCircle share it.
    */
   @NonNull
   public final View txtSupplierPostalCode;

   public final View supplierPostalCode;

   public final View profileCircle;

   /**
    * A TextView from inflate and a BravitiaProfileCircle otherwise; toName and profileCircle1
    * share it.
    */
   @NonNull
   public final View txtToName;

   public final View toName;

   public final View profileCircle1;

   /**
    * A plain View in both constructors, so inflate does not cast it.
    */
   @NonNull
   public final View viewBottom;

   /**
    * inflate's call passes its arguments in exactly this order. Every parameter except factorReq,
    * layoutApplicantInfo, recyclerSelectedCommodity and viewBottom also fills alias fields; for
    * rootView that alias is root.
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
    this.txtAboutBravitiaAccounts = btnEditSupplierInfo;
    this.btnRegisterInfo = btnRegisterInfo;
    this.txtCount = btnRegisterInfo;
    this.btnShowApplicantInfoDetails = btnShowApplicantInfoDetails;
    this.arrowIcon = btnShowApplicantInfoDetails;
    this.btnShowSupplierInfoDetails = btnShowSupplierInfoDetails;
    this.icAds = btnShowSupplierInfoDetails;
    this.factorReq = factorReq;
    this.factorReqApplicant = factorReqApplicant;
    this.bravitiaServicesLay = factorReqApplicant;
    this.layoutApplicantInfo = layoutApplicantInfo;
    // Here root mirrors rootView; the second constructor gives it layoutApplicantInfo instead.
    this.root = rootView;
    this.layoutApplicantInfoDetails = layoutApplicantInfoDetails;
    this.detailsLayout = layoutApplicantInfoDetails;
    this.layoutApplicantInfoHeader = layoutApplicantInfoHeader;
    this.headerLayout = layoutApplicantInfoHeader;
    this.profileCircle2 = layoutApplicantInfoHeader;
    this.layoutSupplierInfo = layoutSupplierInfo;
    this.btnPlus = layoutSupplierInfo;
    this.layoutSupplierInfoBtn = layoutSupplierInfoBtn;
    this.circlesGroup = layoutSupplierInfoBtn;
    this.layoutSupplierInfoDetails = layoutSupplierInfoDetails;
    this.connectedAccountLay = layoutSupplierInfoDetails;
    this.layoutSupplierInfoHeader = layoutSupplierInfoHeader;
    this.profileCircle3 = layoutSupplierInfoHeader;
    this.recyclerSelectedCommodity = recyclerSelectedCommodity;
    this.title = title;
    this.titleText = title;
    this.txtIntroduction = title;
    this.txtApplicantAddress = txtApplicantAddress;
    this.nameText = txtApplicantAddress;
    this.detailText = txtApplicantAddress;
    this.applicantAddress = txtApplicantAddress;
    this.txtTitle = txtApplicantAddress;
    this.txtApplicantCity = txtApplicantCity;
    this.applicantCity = txtApplicantCity;
    this.connectedAccountProfileCircle = txtApplicantCity;
    this.txtApplicantEconomicCode = txtApplicantEconomicCode;
    this.economicCodeText = txtApplicantEconomicCode;
    this.applicantEconomicCode = txtApplicantEconomicCode;
    this.txtApplicantIsFactor = txtApplicantIsFactor;
    this.applicantIsFactor = txtApplicantIsFactor;
    this.connectionLine = txtApplicantIsFactor;
    this.txtApplicantMobilePhone = txtApplicantMobilePhone;
    this.itemLayout = txtApplicantMobilePhone;
    this.mobileText = txtApplicantMobilePhone;
    this.applicantMobilePhone = txtApplicantMobilePhone;
    this.container = txtApplicantMobilePhone;
    this.txtApplicantName = txtApplicantName;
    this.customerName = txtApplicantName;
    this.applicantName = txtApplicantName;
    this.divider = txtApplicantName;
    this.txtApplicantNationalCode = txtApplicantNationalCode;
    this.identifierText = txtApplicantNationalCode;
    this.applicantNationalCode = txtApplicantNationalCode;
    this.txtApplicantPostalCode = txtApplicantPostalCode;
    this.applicantPostalCode = txtApplicantPostalCode;
    this.icGroupAdd = txtApplicantPostalCode;
    this.txtFromName = txtFromName;
    this.fromName = txtFromName;
    this.icBiz = txtFromName;
    this.txtLetter = txtLetter;
    this.icEdu = txtLetter;
    this.txtSupplierAddress = txtSupplierAddress;
    this.supplierAddress = txtSupplierAddress;
    this.icJob = txtSupplierAddress;
    this.txtSupplierCity = txtSupplierCity;
    this.supplierCity = txtSupplierCity;
    this.icShop = txtSupplierCity;
    this.txtSupplierEconomicCode = txtSupplierEconomicCode;
    this.supplierEconomicCode = txtSupplierEconomicCode;
    this.icVerified = txtSupplierEconomicCode;
    this.txtSupplierIsFactor = txtSupplierIsFactor;
    this.supplierIsFactor = txtSupplierIsFactor;
    this.txtSupplierMobilePhone = txtSupplierMobilePhone;
    this.supplierMobilePhone = txtSupplierMobilePhone;
    this.txtSupplierName = txtSupplierName;
    this.supplierName = txtSupplierName;
    this.percentage = txtSupplierName;
    this.txtSupplierNationalCode = txtSupplierNationalCode;
    this.supplierNationalCode = txtSupplierNationalCode;
    this.primaryAccountTag = txtSupplierNationalCode;
    this.txtSupplierPostalCode = txtSupplierPostalCode;
    this.supplierPostalCode = txtSupplierPostalCode;
    this.profileCircle = txtSupplierPostalCode;
    this.txtToName = txtToName;
    this.toName = txtToName;
    this.profileCircle1 = txtToName;
    this.viewBottom = viewBottom;
  }

  @NonNull
  public static DosSendInvoiceStep4And5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false the returned view is not added to parent; a non-null parent only
    // supplies layout parameters, a null one is allowed, and the caller must add the root to a
    // container itself.
    View rootView = inflater.inflate(R.layout.fragment_dos_send_invoice_step4_and_5, parent, false);
    // id always holds the id most recently looked up, so after a break it names the view that was
    // missing.
    int id;
    // A run that finds every view returns from inside this block; only a break reaches the throw
    // below it.
    missingId: {
      id = R.id.btn_edit_supplier_info;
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

      // The view found under recyler_selected_commodity becomes the recyclerSelectedCommodity
      // field.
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
      // No cast here, so a view of any widget type carrying view_bottom is accepted; only its
      // absence fails.
      View viewBottom = ViewFinder.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a LinearLayout; otherwise this throws
      // ClassCastException rather than the missing-view error.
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
    // For example, if every lookup through txt_letter succeeds but txt_supplier_address returns
    // null, id still equals R.id.txt_supplier_address and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always surfaces as this NullPointerException, never as a null return, so
    // callers need not null-check the result.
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
    // root takes layoutApplicantInfo here; rootView gets its own parameter further down.
    // Assignment order has no effect, since each final field is set exactly once.
    this.layoutApplicantInfo = layoutApplicantInfo;
    this.root = layoutApplicantInfo;
    this.layoutApplicantInfoDetails = layoutApplicantInfoDetails;
    this.detailsLayout = layoutApplicantInfoDetails;
    this.layoutSupplierInfo = layoutSupplierInfo;
    this.btnPlus = layoutSupplierInfo;
    this.viewBottom = viewBottom;
    this.layoutSupplierInfoBtn = layoutSupplierInfoBtn;
    this.circlesGroup = layoutSupplierInfoBtn;
    this.layoutSupplierInfoDetails = layoutSupplierInfoDetails;
    this.connectedAccountLay = layoutSupplierInfoDetails;
    this.txtApplicantCity = txtApplicantCity;
    this.applicantCity = txtApplicantCity;
    this.connectedAccountProfileCircle = txtApplicantCity;
    this.txtApplicantEconomicCode = txtApplicantEconomicCode;
    this.economicCodeText = txtApplicantEconomicCode;
    this.applicantEconomicCode = txtApplicantEconomicCode;
    this.txtApplicantIsFactor = txtApplicantIsFactor;
    this.applicantIsFactor = txtApplicantIsFactor;
    this.connectionLine = txtApplicantIsFactor;
    this.txtApplicantMobilePhone = txtApplicantMobilePhone;
    this.itemLayout = txtApplicantMobilePhone;
    this.mobileText = txtApplicantMobilePhone;
    this.applicantMobilePhone = txtApplicantMobilePhone;
    this.container = txtApplicantMobilePhone;
    this.rootView = rootView;
    this.txtApplicantName = txtApplicantName;
    this.customerName = txtApplicantName;
    this.applicantName = txtApplicantName;
    this.divider = txtApplicantName;
    this.txtApplicantNationalCode = txtApplicantNationalCode;
    this.identifierText = txtApplicantNationalCode;
    this.applicantNationalCode = txtApplicantNationalCode;
    this.btnShowApplicantInfoDetails = btnShowApplicantInfoDetails;
    this.arrowIcon = btnShowApplicantInfoDetails;
    this.txtApplicantPostalCode = txtApplicantPostalCode;
    this.applicantPostalCode = txtApplicantPostalCode;
    this.icGroupAdd = txtApplicantPostalCode;
    this.btnShowSupplierInfoDetails = btnShowSupplierInfoDetails;
    this.icAds = btnShowSupplierInfoDetails;
    this.txtFromName = txtFromName;
    this.fromName = txtFromName;
    this.icBiz = txtFromName;
    this.txtLetter = txtLetter;
    this.icEdu = txtLetter;
    this.txtSupplierAddress = txtSupplierAddress;
    this.supplierAddress = txtSupplierAddress;
    this.icJob = txtSupplierAddress;
    this.txtSupplierCity = txtSupplierCity;
    this.supplierCity = txtSupplierCity;
    this.icShop = txtSupplierCity;
    this.txtSupplierEconomicCode = txtSupplierEconomicCode;
    this.supplierEconomicCode = txtSupplierEconomicCode;
    this.icVerified = txtSupplierEconomicCode;
    this.txtSupplierIsFactor = txtSupplierIsFactor;
    this.supplierIsFactor = txtSupplierIsFactor;
    this.txtSupplierMobilePhone = txtSupplierMobilePhone;
    this.supplierMobilePhone = txtSupplierMobilePhone;
    this.factorReq = factorReq;
    this.txtSupplierName = txtSupplierName;
    this.supplierName = txtSupplierName;
    this.percentage = txtSupplierName;
    this.txtSupplierNationalCode = txtSupplierNationalCode;
    this.supplierNationalCode = txtSupplierNationalCode;
    this.primaryAccountTag = txtSupplierNationalCode;
    this.txtSupplierPostalCode = txtSupplierPostalCode;
    this.supplierPostalCode = txtSupplierPostalCode;
    this.profileCircle = txtSupplierPostalCode;
    this.txtToName = txtToName;
    this.toName = txtToName;
    this.profileCircle1 = txtToName;
    this.layoutApplicantInfoHeader = layoutApplicantInfoHeader;
    this.headerLayout = layoutApplicantInfoHeader;
    this.profileCircle2 = layoutApplicantInfoHeader;
    this.layoutSupplierInfoHeader = layoutSupplierInfoHeader;
    this.profileCircle3 = layoutSupplierInfoHeader;
    this.factorReqApplicant = factorReqApplicant;
    this.bravitiaServicesLay = factorReqApplicant;
    this.btnEditSupplierInfo = btnEditSupplierInfo;
    this.txtAboutBravitiaAccounts = btnEditSupplierInfo;
    this.btnRegisterInfo = btnRegisterInfo;
    this.txtCount = btnRegisterInfo;
    this.title = title;
    this.titleText = title;
    this.txtIntroduction = title;
    this.txtApplicantAddress = txtApplicantAddress;
    this.nameText = txtApplicantAddress;
    this.detailText = txtApplicantAddress;
    this.applicantAddress = txtApplicantAddress;
    this.txtTitle = txtApplicantAddress;
    this.recyclerSelectedCommodity = recyclerSelectedCommodity;
  }
}
