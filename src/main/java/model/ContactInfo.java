package model;

/**
 * The contact links of a business profile.
 */
public final class ContactInfo {

    public String email = "";
    public String website = "";
    public String whatsapp = "";
    public String instagram = "";
    public String linkedin = "";
    public String userId = "";
    public String phone = "";
}
