package commodity;

import java.io.Serializable;

/**
 * The terms a supplier gives for one invoice item: criterion, amount, price, time, packing and
 * payment. Texts start empty so the invoice screens can test them with equals("").
 */
public final class CommodityDetails implements Serializable {

    public String criterion = "";
    public String criterionKey = "";
    public String criterionKind = "";
    public String criterionCode = "";
    public String typeId = "";
    public String subtypeId = "";
    public String unit = "";
    public String unitCode = "";
    public String amount = "";
    public String quantity = "";
    public String price = "";
    public String unitPrice = "";
    public String extraCost = "";
    public String time = "";
    public String timeValue = "";
    public String timeUnit = "";
    public String durationUnit = "";
    public String orderDate = "";
    public String packing = "";
    public String packageType = "";
    public String paymentType = "";
    public String paymentMethod = "";
    public String description = "";
    public String info = "";
    public String note = "";
    public boolean enabled = true;
    public boolean active;
    public boolean isActive;
    public boolean completed;
    public boolean filled;
    public boolean valid;
    public boolean marked;
    public boolean useNewVersion;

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

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getDeliveryTime() {
        return time;
    }

    public String getDuration() {
        return time;
    }

    public String getDeliveryTimeUnit() {
        return timeUnit;
    }

    public String getDurationUnit() {
        return timeUnit;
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

    /**
     * The tax computed for this item is kept as its extra cost.
     */
    public String getExtraCost() {
        return extraCost;
    }

    public String getTax() {
        return extraCost;
    }

    public void setTax(String tax) {
        this.extraCost = tax;
    }
}
