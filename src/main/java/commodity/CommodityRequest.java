package commodity;

import java.io.Serializable;

/**
 * What an applicant asks for one commodity: criterion, amount, order date, packing and payment.
 * Texts start empty so the invoice screens can test them with equals("").
 */
public final class CommodityRequest implements Serializable {

    public String criterion = "";
    public String criterionCode = "";
    public String criterionKind = "";
    public String criterionItemCode = "";
    public String typeId = "";
    public String subtypeId = "";
    public String value = "";
    public String unit = "";
    public String unitCode = "";
    public String digits = "";
    public String amount = "";
    public String price = "";
    public String time = "";
    public String timeUnit = "";
    public String date = "";
    public String orderDate = "";
    public String orderDateType = "";
    public String packageType = "";
    public String paymentMethod = "";
    public String paymentMethodCode = "";
    public String description = "";
    public String address = "";
    public String customerAddress = "";
    public String status = "";
    public String reference = "";

    public String getCriterionType() {
        return criterion;
    }

    public String getCriterionKind() {
        return criterionKind;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Ignores the end-user's thousands separators and spaces, as Amount does.
     */
    public void setDigits(String digits) {
        this.digits = digits.replace("\u066C", "").replace(" ", "").replace(",", "");
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getPackageType() {
        return packageType;
    }

    /**
     * The payment method code, which the invoice rows translate with the payment units.
     */
    public String getUnit() {
        return paymentMethod;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getDescription() {
        return description;
    }
}
