/*
 * Holds the settings for writing a Bitmap: the target width and height, the compression format and
 * quality, and the folder path and file name, all stored as given.
 */
package imaging;

import android.graphics.Bitmap;

public final class CompressOptions {
    public int width;
    public int height;
    public Bitmap.CompressFormat format;
    public int quality;
    public String path;
    public String name;

    public CompressOptions(
        int width,
        int height,
        Bitmap.CompressFormat format,
        int quality,
        String path,
        String name,
        IntTriple intTriple
    ) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.quality = quality;
        this.path = path;
        this.name = name;
    }
}
