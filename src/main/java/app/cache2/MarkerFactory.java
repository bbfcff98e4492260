package app.cache2;

import android.graphics.drawable.Drawable;

import org.neshan.mapsdk.model.Marker;

import geo.GeoPoint;

/**
 * Builds the map markers the app places: an icon at a point.
 */
public final class MarkerFactory {

    public static Marker create(GeoPoint point, Drawable icon) {
        return new Marker(point, icon);
    }
}
