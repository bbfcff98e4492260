/*
 * Plain ad record whose fields start as empty strings, a zero time and a "0.00" price rather than
 * null. toString returns the title.
 */
package app.model;

public  final class AdItem {
    public String title;
    public String description;
    public String imageUrl;
    public long createdAt;
    public String price;

    public AdItem() {
        this.title = "";
        this.description = "";
        this.imageUrl = "";
        this.createdAt = 0L;
        this.price = "0.00";
    }

    @Override
    public String toString() {
        return title;
    }
}
