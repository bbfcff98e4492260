/*
 * Gathers the views of the send-invoice first step into final fields: the applicant's details, the
 * selected-commodity list and its count, and the register button. The constructor stores arguments
 * in same-named fields, one view per field, with no aliasing and no checks. Each field is set
 * once, and the class holds nothing beyond these references.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds step 1 of the send-invoice flow: the applicant info, the selected commodities and the
 * register button.
 */
public final class SendInvoiceStep1Binding {
    public final LinearLayout root;

    public final TextView btnRegisterInfo;

    /**
     * The show-details control is a RelativeLayout, and its icon is held separately in
     * btnShowApplicantInfoDetailsImg. Taps go to the layout, while the image can be changed on its
     * own, for example to flip the arrow.
     */
    public final RelativeLayout btnShowApplicantInfoDetails;

    public final ImageView btnShowApplicantInfoDetailsImg;

    public final LinearLayout factorReq;

    public final LinearLayout layoutApplicantInfoDetails;

    /**
     * A TextView kept apart from txtApplicantName and txtFromName.
     */
    public final TextView name;

    public final RecyclerView recyclerSelectedCommodity;

    public final TextView txtApplicantAddress;

    public final TextView txtApplicantCity;

    public final TextView txtApplicantEconomicCode;

    public final TextView txtApplicantIsFactor;

    public final TextView txtApplicantMobilePhone;

    public final TextView txtApplicantName;

    public final TextView txtApplicantNationalCode;

    public final TextView txtApplicantPostalCode;

    public final TextView txtFromName;

    /**
     * Text for how many commodities are selected, held next to the list that shows them.
     */
    public final TextView txtSelectedCommodityCount;

    public final TextView txtToName;

    /**
     * Each argument that has a field is stored as given, with no null check. Many TextView
     * parameters sit side by side, so swapping two of them compiles fine and binds the wrong view.
     */
    public SendInvoiceStep1Binding(LinearLayout root, TextView btnRegisterInfo,
            RelativeLayout btnShowApplicantInfoDetails, ImageView btnShowApplicantInfoDetailsImg,
            LinearLayout factorReq, LinearLayout layoutApplicantInfoDetails, TextView name,
            RecyclerView recyclerSelectedCommodity, TextView titleTxt, TextView txtApplicantAddress,
            TextView txtApplicantCity, TextView txtApplicantEconomicCode,
            TextView txtApplicantIsFactor, TextView txtApplicantMobilePhone,
            TextView txtApplicantName, TextView txtApplicantNationalCode,
            TextView txtApplicantPostalCode, TextView txtFromName,
            TextView txtSelectedCommodityCount, TextView txtToName, View viewBottom) {
        this.root = root;
        this.btnRegisterInfo = btnRegisterInfo;
        this.btnShowApplicantInfoDetails = btnShowApplicantInfoDetails;
        this.btnShowApplicantInfoDetailsImg = btnShowApplicantInfoDetailsImg;
        this.factorReq = factorReq;
        this.layoutApplicantInfoDetails = layoutApplicantInfoDetails;
        this.name = name;
        this.recyclerSelectedCommodity = recyclerSelectedCommodity;
        this.txtApplicantAddress = txtApplicantAddress;
        this.txtApplicantCity = txtApplicantCity;
        this.txtApplicantEconomicCode = txtApplicantEconomicCode;
        this.txtApplicantIsFactor = txtApplicantIsFactor;
        this.txtApplicantMobilePhone = txtApplicantMobilePhone;
        this.txtApplicantName = txtApplicantName;
        this.txtApplicantNationalCode = txtApplicantNationalCode;
        this.txtApplicantPostalCode = txtApplicantPostalCode;
        this.txtFromName = txtFromName;
        this.txtSelectedCommodityCount = txtSelectedCommodityCount;
        this.txtToName = txtToName;
    }
}
