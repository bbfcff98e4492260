package app.image;

/**
 * Told whether an image load into a view succeeded.
 */
public interface ImageLoadCallback {

    void onSuccess();

    void onError();
}
