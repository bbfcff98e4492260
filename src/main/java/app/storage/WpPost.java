package app.storage;

/**
 * A post of the company blog. The picture comes in a second request, by featuredMediaId, and
 * fills imageUrl.
 */
public final class WpPost {

    public String title = "";
    public String description = "";
    public String link = "";
    public int featuredMediaId;
    public String imageUrl = "";
}
