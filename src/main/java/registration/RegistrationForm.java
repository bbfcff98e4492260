/*
 * Serializable holder for a registration's personal, address, bank and contact data. Its fields
 * are read and written directly, and getters cover only some of them. Every field starts with a
 * non-null default, so a new form can be read without null checks. Serializing it also needs each
 * field's type to be serializable.
 */
package registration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.home.model.ImageInfo;
import app.bravitia.model.WalletCardData;
import models.TitledItem;

public final class RegistrationForm implements Serializable {
    public String name = "";
    public String nationalCode = "";
    public String birthDate = "";
    public WalletCardData address = new WalletCardData();
    public String postalCode = "";
    public String phone = "";
    /**
     * getContacts and getTags return these same list objects, so changes made through them alter
     * the form.
     */
    public List<ImageInfo> contacts = new ArrayList<>();
    public List<String> tags = new ArrayList<>();
    public TitledItem bank = new TitledItem();
    public ImageInfo location = new ImageInfo();
    public boolean active = true;
    public String note = "";
    /**
     * id, status and user have no getter and are reached only through the fields.
     */
    public String id = "";
    public String status = "";
    public WalletCardData user = new WalletCardData();

    public RegistrationForm() {
    }

    /**
     * Only name and national code are set; every other field keeps its default.
     */
    public RegistrationForm(String name, String nationalCode) {
        this.name = name;
        this.nationalCode = nationalCode;
    }

    public TitledItem getBank() {
        return bank;
    }

    public String getName() {
        return name;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public ImageInfo getLocation() {
        return location;
    }

    public List<ImageInfo> getContacts() {
        return contacts;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getNote() {
        return note;
    }

    public String getPhone() {
        return phone;
    }

    public List<String> getTags() {
        return tags;
    }

    public WalletCardData getAddress() {
        return address;
    }

    public boolean isActive() {
        return active;
    }
}
