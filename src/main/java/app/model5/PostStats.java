package app.model5;

/**
 * The address part of a shown post: the texts the address rows show and the map position.
 */
public final class PostStats {

    public String userName = "";
    public String primary = "";
    public String value = "";
    public String latitude = "";
    public String longitude = "";
}
