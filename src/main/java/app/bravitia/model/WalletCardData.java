/*
 * Serializable data holder for a wallet card's profile, contact, social and location details, plus
 * lists of tags, accounts, links and entries. Every field starts at an empty string, empty list or
 * fresh ImageInfo, so a newly built instance has no null fields until a caller assigns one. Fields
 * are public and the getters return them directly, so lists handed out are the live lists, not
 * copies.
 */
package app.bravitia.model;

import java.io.Serializable;
import java.util.ArrayList;

import holder.SellerInfoHolder;

import models.NamedPlace;
import models.TextItem;
import models.TitledItem;

import app.home.model.ImageInfo;

public final class WalletCardData implements Serializable {
    public String title = "";
    public String subtitle = "";
    public ArrayList<TitledItem> tags = new ArrayList<>();
    public ArrayList<TextItem> accounts = new ArrayList<>();
    public ArrayList<SellerInfoHolder> links = new ArrayList<>();
    public ArrayList<NamedPlace> entries = new ArrayList<>();
    public String url = "";
    public String code = "";
    /**
     * postal_code and postalCode are separate fields; getPostalCode returns postal_code only, so a
     * value set in postalCode is not seen by that getter.
     */
    public String postal_code = "";
    public String region = "";
    public String country = "";
    /**
     * Java serialization of this object also writes each ImageInfo and every list element, so
     * those types must be Serializable for writeObject to succeed.
     */
    public ImageInfo profile = new ImageInfo();
    public String city = "";
    public String note = "";
    public String address = "";
    public String phone = "";
    public String email = "";
    public String website = "";
    public String id = "";
    public String accountId = "";
    public String name = "";
    public String fullName = "";
    public String companyName = "";
    public String displayName = "";
    /**
     * username and userName are two independent fields, and neither has a getter here.
     */
    public String username = "";
    public String userName = "";
    public String nickname = "";
    public ImageInfo photo = new ImageInfo();
    public ImageInfo avatar = new ImageInfo();
    public ImageInfo image = new ImageInfo();
    public ImageInfo profileImage = new ImageInfo();
    public String postalCode = "";
    public String instagram = "";
    public String telegram = "";
    public String linkedin = "";
    public String whatsapp = "";
    public String place = "";
    public String criterionKey = "";
    public String timeValue = "";

    public WalletCardData() {
    }

    /**
     * Sets only title and subtitle; all other fields keep their empty defaults.
     */
    public WalletCardData(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Raw ArrayList return type; callers get the live tags list and must cast elements to
     * TitledItem themselves.
     */
    public ArrayList getTags() {
        return tags;
    }

    /**
     * Also raw and live; elements are NamedPlace.
     */
    public ArrayList getEntries() {
        return entries;
    }

    public String getCode() {
        return code;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getRegion() {
        return region;
    }

    public String getCountry() {
        return country;
    }

    public String getNote() {
        return note;
    }

    public String getWebsite() {
        return website;
    }

    public String getPostalCode() {
        return postal_code;
    }

    public ImageInfo getProfile() {
        return profile;
    }

    public String getUrl() {
        return url;
    }

    public ArrayList<TextItem> getAccounts() {
        return accounts;
    }

    public String getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public ImageInfo getPhoto() {
        return photo;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getLinkedin() {
        return linkedin;
    }

    public String getWhatsapp() {
        return whatsapp;
    }
}
