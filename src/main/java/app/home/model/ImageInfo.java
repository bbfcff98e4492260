/*
 * Describes one picture as a Serializable value object: its index, title, description, width, an
 * optional Uri and many server name, path and address strings. Every string starts empty and the
 * Uri starts null; only the title/description constructor sets anything, and the getters just
 * return fields.
 */
package app.home.model;

import android.net.Uri;

import java.io.Serializable;

public final class ImageInfo implements Serializable {

    public int index;

    public String title = "";

    public String description = "";

    public Uri uri = null;

    /**
     * The server's names for the picture: its id, file id and file name, and the paths and
     * addresses it is loaded from. All start empty.
     */
    public String id = "";
    public String fileId = "";
    public String name = "";
    public String subtitle = "";
    public String value = "";
    public String fileName = "";
    public String imageName = "";
    public String path = "";
    public String filePath = "";
    public String imagePath = "";
    public String localPath = "";
    public String url = "";
    public String imageUrl = "";
    public String avatarUrl = "";
    public String picture = "";
    public String photo = "";
    public String image = "";
    public String profileImage = "";
    public int width;

    public ImageInfo() {
    }

    /**
     * The int argument is ignored, giving the same empty object as the no-argument constructor.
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

    public String getFileName() {
        return fileName;
    }

    public String getImagePath() {
        return imagePath;
    }
}
