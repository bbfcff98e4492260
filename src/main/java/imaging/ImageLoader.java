package imaging;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.squareup.picasso.Picasso;

import imageload.ImageRequest;
import imagelisteners.ImageLoadListener;

/**
 * Loads remote images into views. The work is handed to Picasso; the application sets up the
 * shared instance once (init, configure, warmUp) before the screens ask for it.
 */
public final class ImageLoader {

    private static Picasso.Builder setup;

    /** The shared loader built by warmUp; Picasso's default one is used until then. */
    private static Picasso shared;

    private static ImageLoadListener listener;

    private final Picasso picasso;

    private ImageLoader(Picasso picasso) {
        this.picasso = picasso;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(shared != null ? shared : Picasso.with(context));
    }

    public static ImageLoader get(Context context) {
        return with(context);
    }

    public static ImageLoader from(Context context) {
        return with(context);
    }

    public static ImageLoader getInstance(Context context) {
        return with(context);
    }

    /** Starts the set-up of the shared loader with the application context. */
    public static void init(Context context) {
        setup = new Picasso.Builder(context.getApplicationContext());
    }

    /** Decodes the images with the bitmap config of the given options. */
    public static void configure(BitmapFactory.Options options) {
        setup.defaultBitmapConfig(options.inPreferredConfig);
    }

    /** Builds the shared loader now, so the first screen does not wait for it. */
    public static void warmUp() {
        shared = setup.build();
    }

    /** Keeps the application's listener for the loader's events. */
    public static void addListener(ImageLoadListener imageLoadListener) {
        listener = imageLoadListener;
    }

    /** A request for the image at the given address. */
    public ImageRequest load(String path) {
        return new ImageRequest(picasso.load(path));
    }
}
