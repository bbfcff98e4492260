/*
 * Inflates the layout fragment_sod_send_invoice_step4_and_5 and binds its views, checking thirty
 * required ids in a fixed order before anything is returned. Nineteen views, the root LinearLayout
 * among them, are kept, each under two field names such as txtFromName and fromName; the other
 * twelve ids are only checked for presence. inflate is the class's only factory, and on the first
 * absent id it throws a NullPointerException naming that id instead of returning a partly filled
 * binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import views.ViewFinder;

public final class SendInvoiceStep45Binding {
   /**
    * Every view is stored twice, under a prefixed name and a shorter alias, so rootView and root
    * are one LinearLayout; the constructor must set both names of a pair from the same argument or
    * they would point at different views.
    */
   public final LinearLayout rootView;

   public final LinearLayout root;

   public final TextView btnRegisterInfo;

   public final TextView registerInfoButton;

   public final ImageView btnShowApplicantInfoDetails;

   public final ImageView applicantDetailsToggle;

   public final ImageView btnShowSupplierInfoDetails;

   public final ImageView supplierDetailsToggle;

   public final LinearLayout layoutApplicantInfoDetails;

   public final LinearLayout applicantInfoDetails;

   public final RelativeLayout layoutApplicantInfoHeader;

   public final RelativeLayout applicantInfoHeader;

   public final LinearLayout layoutSupplierInfoBtn;

   public final LinearLayout supplierInfoButton;

   public final LinearLayout layoutSupplierInfoDetails;

   public final LinearLayout supplierInfoDetails;

   public final RelativeLayout layoutSupplierInfoHeader;

   public final RelativeLayout supplierInfoHeader;

   public final RecyclerView recylerSelectedCommodity;

   public final RecyclerView selectedCommodityList;

   public final TextView titleTxt;

   public final TextView title;

   public final TextView txtApplicantMobilePhone;

   public final TextView applicantMobilePhone;

   public final TextView txtApplicantName;

   public final TextView applicantName;

   public final TextView txtFromName;

   public final TextView fromName;

   public final TextView txtSupplierIsFactor;

   public final TextView supplierIsFactor;

   public final TextView txtSupplierMobilePhone;

   public final TextView supplierMobilePhone;

   public final TextView txtSupplierName;

   public final TextView supplierName;

   public final TextView txtToName;

   public final TextView toName;

   public final View viewBottom;

   public final View bottomView;

   /**
    * Takes the root and the eighteen kept children in the order inflate passes them; the twelve
    * views that inflate only checks have no parameter.
    */
   public SendInvoiceStep45Binding(LinearLayout rootView,
       TextView btnRegisterInfo,
       ImageView btnShowApplicantInfoDetails,
       ImageView btnShowSupplierInfoDetails,
       LinearLayout layoutApplicantInfoDetails,
       RelativeLayout layoutApplicantInfoHeader,
       LinearLayout layoutSupplierInfoBtn,
       LinearLayout layoutSupplierInfoDetails,
       RelativeLayout layoutSupplierInfoHeader,
       RecyclerView recylerSelectedCommodity, TextView titleTxt,
       TextView txtApplicantMobilePhone, TextView txtApplicantName,
       TextView txtFromName,
       TextView txtSupplierIsFactor,
       TextView txtSupplierMobilePhone, TextView txtSupplierName,
       TextView txtToName, View viewBottom) {
     this.rootView = rootView;
     this.root = rootView;
     this.btnRegisterInfo = btnRegisterInfo;
     this.registerInfoButton = btnRegisterInfo;
     this.btnShowApplicantInfoDetails = btnShowApplicantInfoDetails;
     this.applicantDetailsToggle = btnShowApplicantInfoDetails;
     this.btnShowSupplierInfoDetails = btnShowSupplierInfoDetails;
     this.supplierDetailsToggle = btnShowSupplierInfoDetails;
     this.layoutApplicantInfoDetails = layoutApplicantInfoDetails;
     this.applicantInfoDetails = layoutApplicantInfoDetails;
     this.layoutApplicantInfoHeader = layoutApplicantInfoHeader;
     this.applicantInfoHeader = layoutApplicantInfoHeader;
     this.layoutSupplierInfoBtn = layoutSupplierInfoBtn;
     this.supplierInfoButton = layoutSupplierInfoBtn;
     this.layoutSupplierInfoDetails = layoutSupplierInfoDetails;
     this.supplierInfoDetails = layoutSupplierInfoDetails;
     this.layoutSupplierInfoHeader = layoutSupplierInfoHeader;
     this.supplierInfoHeader = layoutSupplierInfoHeader;
     this.recylerSelectedCommodity = recylerSelectedCommodity;
     this.selectedCommodityList = recylerSelectedCommodity;
     this.titleTxt = titleTxt;
     this.title = titleTxt;
     this.txtApplicantMobilePhone = txtApplicantMobilePhone;
     this.applicantMobilePhone = txtApplicantMobilePhone;
     this.txtApplicantName = txtApplicantName;
     this.applicantName = txtApplicantName;
     this.txtFromName = txtFromName;
     this.fromName = txtFromName;
     this.txtSupplierIsFactor = txtSupplierIsFactor;
     this.supplierIsFactor = txtSupplierIsFactor;
     this.txtSupplierMobilePhone = txtSupplierMobilePhone;
     this.supplierMobilePhone = txtSupplierMobilePhone;
     this.txtSupplierName = txtSupplierName;
     this.supplierName = txtSupplierName;
     this.txtToName = txtToName;
     this.toName = txtToName;
     this.viewBottom = viewBottom;
     this.bottomView = viewBottom;
   }

   /**
    * Inflates the layout, then requires each child id in alphabetical id order; the returned root
    * is not attached to parent, so whoever receives it decides where it goes.
    */
   public static SendInvoiceStep45Binding inflate(LayoutInflater inflater, ViewGroup parent) {
     // With attachToRoot false, parent, which may be null, only shapes the root's layout
     // parameters, and the result is the layout's own root view.
     View rootView = inflater.inflate(R.layout.fragment_sod_send_invoice_step4_and_5, parent, false);
     // Some views are only required to exist and are not kept.
     int id;
     // id is reassigned before each search and a null result breaks out of this block to the
     // throw, so id names the first absent view and later ids go unsearched.
     missingId: {
       id = R.id.btn_edit_supplier_info;
       // The cast still runs, so a view under this id that is not a TextView throws
       // ClassCastException even though the result is discarded.
       if ((TextView) ViewFinder.findChild(rootView, id) == null) {
         break missingId;
       }

       id = R.id.btn_register_info;
       TextView btnRegisterInfo = (TextView) ViewFinder.findChild(rootView, id);
       if (btnRegisterInfo == null) {
         break missingId;
       }

       id = R.id.btn_show_applicant_info_details;
       ImageView btnShowApplicantInfoDetails = (ImageView) ViewFinder.findChild(rootView, id);
       if (btnShowApplicantInfoDetails == null) {
         break missingId;
       }

       id = R.id.btn_show_supplier_info_details;
       ImageView btnShowSupplierInfoDetails = (ImageView) ViewFinder.findChild(rootView, id);
       if (btnShowSupplierInfoDetails == null) {
         break missingId;
       }

       id = R.id.factor_req;
       if ((LinearLayout) ViewFinder.findChild(rootView, id) == null) {
         break missingId;
       }

       id = R.id.fax_rel;
       if ((RelativeLayout) ViewFinder.findChild(rootView, id) == null) {
         break missingId;
       }

       id = R.id.layout_applicant_info_details;
       LinearLayout layoutApplicantInfoDetails = (LinearLayout) ViewFinder.findChild(rootView, id);
       if (layoutApplicantInfoDetails == null) {
         break missingId;
       }

       id = R.id.layout_applicant_info_header;
       RelativeLayout layoutApplicantInfoHeader = (RelativeLayout) ViewFinder.findChild(rootView, id);
       if (layoutApplicantInfoHeader == null) {
         break missingId;
       }

       id = R.id.layout_supplier_info;
       if ((LinearLayout) ViewFinder.findChild(rootView, id) == null) {
         break missingId;
       }

       id = R.id.layout_supplier_info_btn;
       LinearLayout layoutSupplierInfoBtn = (LinearLayout) ViewFinder.findChild(rootView, id);
       if (layoutSupplierInfoBtn == null) {
         break missingId;
       }

       id = R.id.layout_supplier_info_details;
       LinearLayout layoutSupplierInfoDetails = (LinearLayout) ViewFinder.findChild(rootView, id);
       if (layoutSupplierInfoDetails == null) {
         break missingId;
       }

       id = R.id.layout_supplier_info_header;
       RelativeLayout layoutSupplierInfoHeader = (RelativeLayout) ViewFinder.findChild(rootView, id);
       if (layoutSupplierInfoHeader == null) {
         break missingId;
       }

       id = R.id.recyler_selected_commodity;
       RecyclerView recylerSelectedCommodity = (RecyclerView) ViewFinder.findChild(rootView, id);
       if (recylerSelectedCommodity == null) {
         break missingId;
       }

       id = R.id.titleTxt;
       TextView titleTxt = (TextView) ViewFinder.findChild(rootView, id);
       if (titleTxt == null) {
         break missingId;
       }

       id = R.id.txt_applicant_mobile_phone;
       TextView txtApplicantMobilePhone = (TextView) ViewFinder.findChild(rootView, id);
       if (txtApplicantMobilePhone == null) {
         break missingId;
       }

       id = R.id.txt_applicant_name;
       TextView txtApplicantName = (TextView) ViewFinder.findChild(rootView, id);
       if (txtApplicantName == null) {
         break missingId;
       }

       id = R.id.txt_from_name;
       TextView txtFromName = (TextView) ViewFinder.findChild(rootView, id);
       if (txtFromName == null) {
         break missingId;
       }

       // For example, if txt_letter is absent, none of the twelve lookups after it run, and the
       // exception names R.id.txt_letter.
       id = R.id.txt_letter;
       if ((TextView) ViewFinder.findChild(rootView, id) == null) {
         break missingId;
       }

       id = R.id.txt_supplier_address;
       if ((TextView) ViewFinder.findChild(rootView, id) == null) {
         break missingId;
       }

       id = R.id.txt_supplier_city;
       if ((TextView) ViewFinder.findChild(rootView, id) == null) {
         break missingId;
       }

       id = R.id.txt_supplier_economic_code;
       if ((TextView) ViewFinder.findChild(rootView, id) == null) {
         break missingId;
       }

       id = R.id.txt_supplier_fax;
       if ((TextView) ViewFinder.findChild(rootView, id) == null) {
         break missingId;
       }

       id = R.id.txt_supplier_is_factor;
       TextView txtSupplierIsFactor = (TextView) ViewFinder.findChild(rootView, id);
       if (txtSupplierIsFactor == null) {
         break missingId;
       }

       id = R.id.txt_supplier_landline_phone;
       if ((TextView) ViewFinder.findChild(rootView, id) == null) {
         break missingId;
       }

       id = R.id.txt_supplier_mobile_phone;
       TextView txtSupplierMobilePhone = (TextView) ViewFinder.findChild(rootView, id);
       if (txtSupplierMobilePhone == null) {
         break missingId;
       }

       id = R.id.txt_supplier_name;
       TextView txtSupplierName = (TextView) ViewFinder.findChild(rootView, id);
       if (txtSupplierName == null) {
         break missingId;
       }

       id = R.id.txt_supplier_national_code;
       if ((TextView) ViewFinder.findChild(rootView, id) == null) {
         break missingId;
       }

       id = R.id.txt_supplier_postal_code;
       if ((TextView) ViewFinder.findChild(rootView, id) == null) {
         break missingId;
       }

       id = R.id.txt_to_name;
       TextView txtToName = (TextView) ViewFinder.findChild(rootView, id);
       if (txtToName == null) {
         break missingId;
       }

       id = R.id.view_bottom;
       // No cast is applied, so a view of any type under view_bottom passes this check.
       View viewBottom = ViewFinder.findChild(rootView, id);
       if (viewBottom == null) {
         break missingId;
       }

       // The root cast comes only after all thirty lookups succeed, so a root that is not a
       // LinearLayout raises ClassCastException here rather than during inflation.
       return new SendInvoiceStep45Binding((LinearLayout) rootView,
           btnRegisterInfo, btnShowApplicantInfoDetails, btnShowSupplierInfoDetails,
           layoutApplicantInfoDetails, layoutApplicantInfoHeader,
           layoutSupplierInfoBtn, layoutSupplierInfoDetails, layoutSupplierInfoHeader,
           recylerSelectedCommodity, titleTxt, txtApplicantMobilePhone, txtApplicantName, txtFromName,
           txtSupplierIsFactor, txtSupplierMobilePhone, txtSupplierName,
           txtToName, viewBottom);
     }
     // Reached only through a break; since the view was inflated with attachToRoot false, throwing
     // here leaves parent unchanged, and the message carries the full resource name of the absent
     // id.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
