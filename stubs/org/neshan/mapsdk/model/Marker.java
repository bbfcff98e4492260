package org.neshan.mapsdk.model;

import android.graphics.drawable.Drawable;

import geo.GeoPoint;

/**
 * Stands in for the Neshan map SDK's Marker (not served by the registry): an icon placed at a
 * point of the map.
 */
public class Marker {

    private final GeoPoint latLng;
    private final Drawable icon;

    public Marker(GeoPoint latLng, Drawable icon) {
        this.latLng = latLng;
        this.icon = icon;
    }

    public GeoPoint getLatLng() {
        return latLng;
    }
}
