package models;

/**
 * The address part of a legal account's resume; latitude and longitude are kept as text, empty
 * when no point is chosen.
 */
public final class LegalResumeAddress {

    public String postalAddress = "";
    public String postalCode = "";
    public String phone = "";
    public String latitude = "";
    public String longitude = "";
}
