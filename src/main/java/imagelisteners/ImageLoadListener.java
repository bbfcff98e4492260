package imagelisteners;

/**
 * Listener the application registers with the image loader.
 */
public interface ImageLoadListener {
}
