package org.neshan.mapsdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import geo.GeoPoint;

import org.neshan.mapsdk.model.Marker;

/**
 * Stands in for the Neshan map SDK's MapView (not served by the registry; a map renderer is not
 * rebuilt): a plain view that keeps the camera position, the zoom and the markers it is given. It
 * draws no map, so a tap on it picks the point at its centre, the camera position.
 */
public class MapView extends FrameLayout {

    /** Told the point the user picked on the map. */
    public interface OnMapClickListener {
        void onMapClick(GeoPoint location);
    }

    /** Told that a camera move finished. */
    public interface OnCameraMoveFinishedListener {
        void onCameraMoveFinished(int reason);
    }

    private final List<Marker> markers = new ArrayList<>();
    private GeoPoint cameraTarget = new GeoPoint(0, 0);
    private float zoom;
    private OnMapClickListener onMapClickListener;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    /** Moves the camera to target; the duration of the animation does not matter here. */
    public void moveCamera(GeoPoint target, float duration) {
        cameraTarget = target;
    }

    public void setZoom(float zoom, float duration) {
        this.zoom = zoom;
    }

    public void addMarker(Marker marker) {
        markers.add(marker);
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(cameraTarget);
            return true;
        }
        return handled;
    }

    /*
     * R8 merged the click handlers of the SDK's own map controls (compass, zoom buttons, logo)
     * into MapView as these statics. The stand-in draws no controls, so a click on one changes
     * nothing; a zoom step changes the zoom.
     */

    public static void b(MapView map, View control) {
    }

    public static void c(MapView map, View control) {
    }

    public static void d(MapView map, View control) {
    }

    public static void f(MapView map, View control) {
    }

    public static void e(MapView map, int zoomDelta) {
        map.setZoom(map.zoom + zoomDelta, 0f);
    }
}
