/*
 * Mutable holder pairing a source and a target RectF with a starting x/y point.
 */
package imaging;

import android.graphics.RectF;

public final class RectPair {
    public RectF source;
    public RectF target;
    public float startX;
    public float startY;

    public RectPair(RectF source, RectF target, float startX, float startY) {
        this.source = source;
        this.target = target;
        this.startX = startX;
        this.startY = startY;
    }
}
