/*
 * Mutable profile row: title, description, enabled flag, and a message that defaults to empty. The
 * no-argument constructor gives empty strings and false.
 */
package app.model3;

public final class ProfileItem {

    public String title;
    public String description;

    public boolean enabled;
    public String message = "";

    public ProfileItem(String title, String description, boolean enabled) {
        super();
        this.title = title;
        this.description = description;
        this.enabled = enabled;
    }

    public ProfileItem() {
        super();
        title = "";
        description = "";
        enabled = false;
    }
}
