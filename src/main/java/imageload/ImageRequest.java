package imageload;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

import app.image.ImageLoadCallback;
import imaging.ImageLoader;

/**
 * One image request of the ImageLoader (a Picasso request): its options, a placeholder, and the
 * view it is loaded into.
 */
public final class ImageRequest {

    /** The underlying Picasso request; resize on it sets the decoded size. */
    public final RequestCreator options;

    public ImageRequest(RequestCreator options) {
        this.options = options;
    }

    /** The image at base followed by path; the base builder is changed. */
    public static ImageRequest load(StringBuilder base, String path, ImageLoader loader) {
        base.append(path);
        return loader.load(base.toString());
    }

    public ImageRequest placeholder(int drawableId) {
        options.placeholder(drawableId);
        return this;
    }

    public void into(ImageView view) {
        options.into(view);
    }

    /** Loads into the view; the callback (may be null) hears of success or failure. */
    public void into(ImageView view, final ImageLoadCallback callback) {
        if (callback == null) {
            options.into(view);
            return;
        }
        options.into(view, new Callback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError() {
                callback.onError();
            }
        });
    }
}
