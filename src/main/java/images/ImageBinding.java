/*
 * Keeps the shapeable image view of one image card so its owner can fill it.
 */
package images;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds one image card.
 */
public final class ImageBinding {
    public final ShapeableImageView image;

    public ImageBinding(ShapeableImageView root, ShapeableImageView image) {
        this.image = image;
    }
}
