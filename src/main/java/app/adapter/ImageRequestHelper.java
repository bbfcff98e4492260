package app.adapter;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * A Picasso request for the image at the given base builder (which is changed) followed by the
 * path, with a placeholder shown until it loads.
 */
public final class ImageRequestHelper {

    public static RequestCreator create(StringBuilder base, String path, Picasso picasso, int placeholderId) {
        base.append(path);
        return picasso.load(base.toString()).placeholder(placeholderId);
    }
}
