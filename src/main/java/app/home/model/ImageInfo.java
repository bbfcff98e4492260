package app.home.model;

import android.net.Uri;

import java.io.Serializable;

public final class ImageInfo implements Serializable {

    public int index;

    public String title = "";

    public String description = "";

    public Uri uri = null;

    public ImageInfo() {
    }

    /**
     * The int argument is ignored, so index stays 0 as with the no-argument constructor.
     */
    public ImageInfo(int i) {
    }

    public ImageInfo(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public final String getDescription() {
        return this.description;
    }
}
