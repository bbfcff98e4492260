/*
 * Serializable holder for one invoice with its commodity, customer, wallet-card and image data,
 * filled through public fields and read back through getters. Every object field starts non-null
 * (empty string, empty list or new instance), so readers need no null checks unless a caller
 * assigns null. Only setDisplayPrice transforms its input; every other accessor returns the stored
 * field, and the list getters hand out the live list, so changes made through them alter the
 * model.
 */
package app.model.invoice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import commodity.CommodityDetails;
import commodity.CommodityRequest;
import app.home.model.ImageInfo;
import models.NamedPlace;
import models.TitledItem;
import units.UnitEntry;
import app.bravitia.model.WalletCardData;

public final class InvoiceModel implements Serializable {

    /**
     * Shown until setDisplayPrice runs; after that it holds a plain digit string, or the empty
     * string if one was passed.
     */
    public String displayPrice = "---";
    public String dueDate = "";
    public String description = "";
    public Amount amount = new Amount();
    public String customerPhone = "";
    public String customerName = "";
    public String customerAddress = "";
    public List<String> tags = new ArrayList<>();
    public List<NamedPlace> lineItems = new ArrayList<>();
    public List<ImageInfo> attachments = new ArrayList<>();
    public String trackingCode = "";
    public WalletCardData location = new WalletCardData();
    public String customerEmail = "";
    public String status = "";
    public ImageInfo statusInfo = new ImageInfo();
    public ArrayList<UnitEntry> history = new ArrayList<>();
    public TitledItem summary = new TitledItem();
    /**
     * Starts at 1; nothing here changes it.
     */
    public int version = 1;
    public boolean isEditable = false;
    public boolean isArchived = false;
    public String reference = "";
    public String title = "";
    public String subtitle = "";
    public String currency = "";
    public boolean isLoading = false;
    public boolean isRefreshing = false;
    public String note = "";
    public CommodityRequest preferences = new CommodityRequest();
    public CommodityDetails settings = new CommodityDetails();
    public String id = "";
    public String invoiceId = "";
    public String invoiceCommodityId = "";
    public String type = "";
    public String name = "";
    public String commodityName = "";
    public String shortDescription = "";
    public String longDescription = "";
    public TitledItem category = new TitledItem();
    public ArrayList<NamedPlace> places = new ArrayList<>();
    public ArrayList<UnitEntry> attributes = new ArrayList<>();
    public ArrayList<ImageInfo> images = new ArrayList<>();
    public ImageInfo photo = new ImageInfo();
    public ImageInfo image = new ImageInfo();
    public ImageInfo primaryPhoto = new ImageInfo();
    public boolean primaryPhotoRemoved = false;
    public boolean active = false;
    public String price = "";
    public String packing = "";
    public String packageType = "";
    public String paymentMethod = "";
    public String orderDate = "";
    /**
     * measure and commodityRequest are Amount instances, unlike the CommodityRequest held in
     * preferences.
     */
    public Amount measure = new Amount();
    public Amount commodityRequest = new Amount();
    public CommodityDetails details = new CommodityDetails();
    public WalletCardData owner = new WalletCardData();
    public WalletCardData seller = new WalletCardData();

    public InvoiceModel() {
    }

    /**
     * Normalizes a formatted price to bare digits. Each replaceAll pattern is a literal with no
     * regex metacharacters, so it removes every occurrence. Example: "12,500 ریال" loses the
     * comma, the space and the currency word, giving "12500"; parseLong then drops leading zeros,
     * so "0050" is stored as "50".
     */
    public void setDisplayPrice(String dp) {
        if (!dp.isEmpty()) {
            dp = dp.replaceAll("\u066C", "");
            dp = dp.replaceAll(",", "");
            dp = dp.replaceAll(" ", "");
            dp = dp.replaceAll("ریال", "");
            // Any leftover non-digit character, or a value beyond long range, throws
            // NumberFormatException and leaves displayPrice unchanged; a null argument already
            // throws at isEmpty.
            displayPrice = String.valueOf(Long.parseLong(dp));
        } else {
            // An empty argument replaces the default "---" with an empty string.
            this.displayPrice = dp;
        }

    }

    /**
     * Sets only the tracking code, phone and name; every other field keeps its default.
     */
    public InvoiceModel(String trackingCode, String customerPhone, String customerName) {
        this.trackingCode = trackingCode;
        this.customerPhone = customerPhone;
        this.customerName = customerName;
    }

    /**
     * Returns the stored list itself, typed as List although the field is an ArrayList.
     */
    public List<UnitEntry> getHistory() {
        return history;
    }

    public TitledItem getSummary() {
        return summary;
    }

    public Amount getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public CommodityDetails getSettings() {
        return settings;
    }

    /**
     * Returns the same CommodityDetails instance as getSettings, not the separate details field.
     */
    public CommodityDetails getInvoiceInfo() {
        return settings;
    }

    public int getVersion() {
        return version;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getStatus() {
        return status;
    }

    public String getReference() {
        return reference;
    }

    public ImageInfo getStatusInfo() {
        return statusInfo;
    }

    public List<ImageInfo> getAttachments() {
        return attachments;
    }

    public List<NamedPlace> getLineItems() {
        return lineItems;
    }

    public String getDisplayPrice() {
        return displayPrice;
    }

    public CommodityRequest getPreferences() {
        return preferences;
    }

    /**
     * Alias of getPreferences; both return the same CommodityRequest.
     */
    public CommodityRequest getRequest() {
        return preferences;
    }

    public String getName() {
        return name;
    }

    public ImageInfo getPhoto() {
        return photo;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getDescription() {
        return description;
    }

    public String getDueDate() {
        return dueDate;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getCustomerName() {
        return customerName;
    }

    public WalletCardData getLocation() {
        return location;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public boolean isArchived() {
        return isArchived;
    }
}
