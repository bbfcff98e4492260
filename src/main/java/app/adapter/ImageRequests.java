package app.adapter;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import imageload.ImageRequest;
import imaging.ImageLoader;

/**
 * Image requests for the list rows: the address is the given base builder (which is changed)
 * followed by the image path.
 */
public final class ImageRequests {

    public static ImageRequest buildImageRequest(StringBuilder base, String path, ImageLoader loader) {
        return ImageRequest.load(base, path, loader);
    }

    public static ImageRequest load(StringBuilder base, String path, ImageLoader loader) {
        return buildImageRequest(base, path, loader);
    }

    /** As buildImageRequest, with the drawable shown until the image arrives. */
    public static ImageRequest load(StringBuilder base, String path, ImageLoader loader,
            int placeholderId) {
        return buildImageRequest(base, path, loader).placeholder(placeholderId);
    }

    public static ImageRequest loadWithFallback(StringBuilder base, String path, ImageLoader loader,
            int placeholderId) {
        return load(base, path, loader, placeholderId);
    }

    public static RequestCreator load(StringBuilder base, String path, Picasso picasso) {
        base.append(path);
        return picasso.load(base.toString());
    }
}
