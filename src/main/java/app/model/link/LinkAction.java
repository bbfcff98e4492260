package app.model.link;

import app.home.model.ImageInfo;

/**
 * A banner or link tile of the home and advertising screens: what it shows and where a tap leads.
 * kind names the target ("profile", "commodity", "post", "instagram", ...) and value its id or
 * address.
 */
public final class LinkAction {

    public String kind = "";
    public String value = "";
    public String type = "";
    public String target = "";
    public String title = "";
    public String subtitle = "";
    public ImageInfo image = new ImageInfo();
    public boolean selected;
    /**
     * Set for an advertisement slot that is to be left out.
     */
    public boolean skip;
}
