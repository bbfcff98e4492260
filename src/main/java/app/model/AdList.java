package app.model;

import java.util.ArrayList;

/** Top-level container for ad list */
public final class AdList {
    public ArrayList<AdItem> ads;

    /**
     * Starts with an empty list, so callers can add to it without a null check.
     */
    public AdList() {
        this.ads = new ArrayList<>();
    }
}
