package app.bravitia.model;

import java.io.Serializable;

import models.NamedPlace;

/**
 * One side of an invoice (applicant, supplier or recipient) as the invoice forms collect it.
 * Texts start empty and the place blank, so forms can show and check every field.
 */
public final class CallbackResult implements Serializable {

    public String title = "";
    public String name = "";
    public String fullName = "";
    public String personName = "";
    public String customerName = "";
    public String companyName = "";
    public String identifier = "";
    public String nationalCode = "";
    public String corporationNationalCode = "";
    public String economicCode = "";
    public String mobile = "";
    public String mobilePhone = "";
    public String phone = "";
    public String alternativeMobile = "";
    public String fax = "";
    public NamedPlace place = new NamedPlace();
    public String city = "";
    public String address = "";
    public String postalCode = "";
    public String description = "";
    public String note = "";
    public String amount = "";
    public String displayPrice = "";
    public String tags = "";
    public boolean isLegal;
    public boolean isLegalPerson;
    /**
     * Whether the party wants an official invoice (factor) and asked for it.
     */
    public boolean hasFactor;
    public boolean isFactor;
    public boolean factorRequested;
    public boolean draft;
    public boolean isRegistered;
    /**
     * Whether this party is the signed-in account.
     */
    public boolean isSelf;
}
