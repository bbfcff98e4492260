/*
 * Builds a read-only map field. The constructor inflates its layout, checks the required child
 * views in a fixed order, wraps them in a binding and applies four XML attributes. showLocation
 * then keeps at most one pin from this field on the map: it removes the marker left by the
 * previous call, adds a new one for the given point, and moves and zooms the camera to it. The
 * marker field carries that pin from one call to the next, and the binding must exist before
 * showLocation runs.
 */
package ir.ralteria.tamukandroidclient.gui.uneditable_fields;

import views.ViewFinder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.bravitia.R;

import styleables.ButtonStyleables;

import org.neshan.mapsdk.MapView;
import org.neshan.mapsdk.model.Marker;

import ui.binding.MapPickerBinding;

import geo.GeoPoint;

import app.cache2.MarkerFactory;

public class BravitiaMapField extends ConstraintLayout {

    public Context context;
    public MapPickerBinding binding;
    /**
     * Pin added by the last showLocation call with a non-null point, and null until the first such
     * call. A null location removes the pin from the map but leaves this reference set, so the
     * next call removes it again.
     */
    public Marker marker;

    public BravitiaMapField(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated unattached and added by hand, so the lookups below search inside the layout's
        // own root.
        View view = inflater.inflate(R.layout.widget_map_field, this, false);
        addView(view);

        // Look up every required child; the first missing one is reported below
        int missingId = R.id.barrier;
        Barrier barrier = (Barrier) ViewFinder.findChildViewById(view, R.id.barrier);
        if (barrier != null) {
            missingId = R.id.content_lay;
            // content_lay and, further down, line must exist but are not passed to the binding;
            // missingId is set before each lookup so the error names the first one absent.
            if ((ConstraintLayout) ViewFinder.findChildViewById(view, R.id.content_lay) != null) {
                missingId = R.id.ic_mandatory;
                ImageView icMandatory = (ImageView) ViewFinder.findChildViewById(view, R.id.ic_mandatory);
                if (icMandatory != null) {
                    missingId = R.id.ic_required_for_bravitia_check_mark;
                    ImageView icRequired = (ImageView) ViewFinder.findChildViewById(view, R.id.ic_required_for_bravitia_check_mark);
                    if (icRequired != null) {
                        missingId = R.id.label;
                        TextView label = (TextView) ViewFinder.findChildViewById(view, R.id.label);
                        if (label != null) {
                            missingId = R.id.label_lay;
                            ConstraintLayout labelLay = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.label_lay);
                            if (labelLay != null) {
                                missingId = R.id.line;
                                if (ViewFinder.findChildViewById(view, R.id.line) != null) {
                                    missingId = R.id.map;
                                    MapView map = (MapView) ViewFinder.findChildViewById(view, R.id.map);
                                    if (map != null) {
                                        missingId = R.id.sub_text;
                                        TextView subText = (TextView) ViewFinder.findChildViewById(view, R.id.sub_text);
                                        if (subText != null) {
                                            // The binding receives the found views in this
                                            // argument order, and the attribute code below reaches
                                            // them through the binding's own field names.
                                            binding = new MapPickerBinding((ConstraintLayout) view, barrier, icMandatory, icRequired,
                                                    label, labelLay, map, subText);

                                            // Indices read from this array: 0 locked, 1 mandatory
                                            // icon, 2 title, 3 subtitle.
                                            TypedArray attrs_ = context.getTheme().obtainStyledAttributes(attrs, ButtonStyleables.mapField, 0, 0);

                                            try {

                                                Boolean locked = attrs_.getBoolean(0, false);
                                                // Both icons use GONE when their flag is false, so
                                                // their space collapses.
                                                if (locked) {
                                                    binding.icon.setVisibility(View.VISIBLE);
                                                } else {
                                                    binding.icon.setVisibility(View.GONE);
                                                }

                                                Boolean showMandatoryIcon = attrs_.getBoolean(1, false);
                                                if (showMandatoryIcon) {
                                                    ((ImageView) binding.primaryButton).setVisibility(View.VISIBLE);
                                                } else {
                                                    ((ImageView) binding.primaryButton).setVisibility(View.GONE);
                                                }

                                                // A missing string attribute gives null, which
                                                // setText shows as empty text.
                                                String title = attrs_.getString(2);
                                                binding.titleText.setText(title);

                                                String subtitle = attrs_.getString(3);
                                                binding.subtitleText.setText(subtitle);

                                            } finally {
                                                // Recycled in finally so the TypedArray is released
                                                // even when applying an attribute throws.
                                                attrs_.recycle();
                                            }
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names that view's resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void showLocation(GeoPoint location) {
        // Removes the earlier pin first, so repeated calls leave at most one marker from this
        // field.
        if (this.marker != null) {
            ((MapView) binding.mapView).removeMarker(this.marker);
        }
        // A null location only clears the pin; the camera stays where it was.
        if (location != null) {
            // The camera moves to the point with a zero duration, then the zoom goes to level 15
            // with a 0.25 duration, so each call ends at the same zoom whatever the user had set.
            this.marker = MarkerFactory.create(location, context.getResources().getDrawable(R.drawable.ic_pin_red));
            ((MapView) binding.mapView).addMarker(this.marker);
            ((MapView) binding.mapView).moveCamera(location, 0f);
            ((MapView) binding.mapView).setZoom(15f, 0.25f);
        }
    }
}
