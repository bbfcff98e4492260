/*
 * Plain holder of a business's contact links, address, bio, activity lists and map coordinates.
 * AboutUsViewModel fills its public fields one by one from a profile response, and each getter
 * returns its field unchanged.
 */
package aboutus;

/**
 * The about-us details of a business as its profile page shows them. Texts start empty, which the
 * page takes as "not given".
 */
public final class AboutUsModel {

    public String email = "";
    public String website = "";
    public String instagram = "";
    public String linkedin = "";
    public String whatsapp = "";
    public String support = "";
    public String address = "";
    public String postalCode = "";
    public String bio = "";
    /**
     * Holds a list already joined into one text; two titles A and B become "A/B".
     */
    public String places = "";
    public String typesOfActivity = "";
    public String fieldsOfActivity = "";
    /**
     * Stays 0 when the response has no coordinate, because AboutUsViewModel reads it with
     * optDouble and a default of 0.
     */
    public double latitude;
    public double longitude;

    public String getEmail() {
        return email;
    }

    public String getWebsite() {
        return website;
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

    public String getSupport() {
        return support;
    }

    public String getAddress() {
        return address;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getBio() {
        return bio;
    }

    public String getPlaces() {
        return places;
    }

    public String getTypesOfActivity() {
        return typesOfActivity;
    }

    public String getFieldsOfActivity() {
        return fieldsOfActivity;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
