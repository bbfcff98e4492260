/*
 * Gathers the views of the invoice request's last step: the applicant's details, the list of
 * selected commodities and the register button. The constructor stores each view in a same-named
 * field. It also copies five of the applicant text views into second fields with generic names:
 * titleText, descriptionText, amountText, ownedText and noteText. Writing through a generic name
 * therefore changes the applicant field it shares.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the last step of the invoice request: applicant info, the selected commodities and the
 * register button.
 */
public final class RequestInvoiceStep4And5Binding {
    public final LinearLayout rootView;

    public final TextView btnRegisterInfo;

    public final ImageView btnShowApplicantInfoDetails;

    public final LinearLayout factorReq;

    public final LinearLayout layoutApplicantInfo;

    /**
     * The applicant section is split into a container, a toggle, a details block and a header, so
     * the details block can be shown or hidden apart from the header.
     */
    public final LinearLayout layoutApplicantInfoBtn;

    public final LinearLayout layoutApplicantInfoDetails;

    public final RelativeLayout layoutApplicantInfoHeader;

    /**
     * The list that shows the selected commodities.
     */
    public final RecyclerView recylerSelectedCommodity;

    public final TextView titleTxt;

    /**
     * titleText is the same view as txtApplicantName.
     */
    public final TextView titleText;

    public final TextView txtApplicantAddress;

    /**
     * descriptionText is the same view as txtApplicantMobilePhone.
     */
    public final TextView descriptionText;

    public final TextView txtApplicantCity;

    public final TextView txtApplicantEconomicCode;

    /**
     * amountText is the same view as txtApplicantCity.
     */
    public final TextView amountText;

    public final TextView txtApplicantIsFactor;

    /**
     * ownedText is the same view as txtApplicantIsFactor.
     */
    public final TextView ownedText;

    public final TextView txtApplicantMobilePhone;

    public final TextView txtApplicantName;

    public final TextView txtApplicantNationalCode;

    public final TextView txtApplicantPostalCode;

    /**
     * noteText is the same view as txtApplicantPostalCode.
     */
    public final TextView noteText;

    public final TextView txtFromName;

    public final TextView txtToName;

    /**
     * Arguments are stored with no null check. Since many parameters are TextViews, swapping two
     * of them compiles fine and changes which view each alias points to.
     */
    public RequestInvoiceStep4And5Binding(LinearLayout rootView, TextView btnRegisterInfo,
            ImageView btnShowApplicantInfoDetails, LinearLayout factorReq,
            LinearLayout layoutApplicantInfo, LinearLayout layoutApplicantInfoBtn,
            LinearLayout layoutApplicantInfoDetails, RelativeLayout layoutApplicantInfoHeader,
            RecyclerView recylerSelectedCommodity, TextView titleTxt, TextView txtApplicantAddress,
            TextView txtApplicantCity, TextView txtApplicantEconomicCode,
            TextView txtApplicantIsFactor, TextView txtApplicantMobilePhone,
            TextView txtApplicantName, TextView txtApplicantNationalCode,
            TextView txtApplicantPostalCode, TextView txtFromName, TextView txtToName,
            View viewBottom) {
        this.rootView = rootView;
        this.btnRegisterInfo = btnRegisterInfo;
        this.btnShowApplicantInfoDetails = btnShowApplicantInfoDetails;
        this.factorReq = factorReq;
        this.layoutApplicantInfo = layoutApplicantInfo;
        this.layoutApplicantInfoBtn = layoutApplicantInfoBtn;
        this.layoutApplicantInfoDetails = layoutApplicantInfoDetails;
        this.layoutApplicantInfoHeader = layoutApplicantInfoHeader;
        this.recylerSelectedCommodity = recylerSelectedCommodity;
        this.titleTxt = titleTxt;
        this.titleText = txtApplicantName;
        this.txtApplicantAddress = txtApplicantAddress;
        this.descriptionText = txtApplicantMobilePhone;
        this.txtApplicantCity = txtApplicantCity;
        this.txtApplicantEconomicCode = txtApplicantEconomicCode;
        this.amountText = txtApplicantCity;
        this.txtApplicantIsFactor = txtApplicantIsFactor;
        this.ownedText = txtApplicantIsFactor;
        this.txtApplicantMobilePhone = txtApplicantMobilePhone;
        this.txtApplicantName = txtApplicantName;
        this.txtApplicantNationalCode = txtApplicantNationalCode;
        this.txtApplicantPostalCode = txtApplicantPostalCode;
        this.noteText = txtApplicantPostalCode;
        this.txtFromName = txtFromName;
        this.txtToName = txtToName;
    }
}
