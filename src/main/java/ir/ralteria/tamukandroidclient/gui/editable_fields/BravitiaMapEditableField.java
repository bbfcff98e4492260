/*
 * Shows a location on an embedded map with a red pin, next to edit and focus buttons, a label and
 * a sub-text. The constructor wraps the inflated views in a ChatBoxBinding and attaches two click
 * listeners. It then applies four styled attributes, two of which toggle views and two of which
 * set texts. setLatLng replaces the map's marker for each new point, and getLatLng returns the
 * last point passed in, null included.
 */
package ir.ralteria.tamukandroidclient.gui.editable_fields;

import views.ViewFinder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.adapter.ActionClickListener2;
import app.adapter.MultiActionClickListener;
import app.cache2.MarkerFactory;
import app.bravitia.R;

import geo.GeoPoint;

import org.neshan.mapsdk.MapView;
import org.neshan.mapsdk.model.Marker;

import ui.binding.ChatBoxBinding;
import styleables.ButtonStyleables;

public class BravitiaMapEditableField extends ConstraintLayout {

    public Context context;
    public FragmentManager fragment;
    public GeoPoint latLng;
    /**
     * The marker last added to the map; the next setLatLng call removes it.
     */
    public Marker marker;

    public ChatBoxBinding binding;

    public BravitiaMapEditableField(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        final View view = LayoutInflater.from(context).inflate(R.layout.widget_map_editable, this, false);
        addView(view);

        requireView(view, R.id.barrier);
        ConstraintLayout editLocationButton = (ConstraintLayout) requireView(view, R.id.btn_edit_location);
        ConstraintLayout focusLocationButton = (ConstraintLayout) requireView(view, R.id.btn_focus_location);
        ConstraintLayout contentLayout = (ConstraintLayout) requireView(view, R.id.content_lay);
        ImageView mandatoryIcon = (ImageView) requireView(view, R.id.ic_mandatory);
        ImageView checkMarkIcon = (ImageView) requireView(view, R.id.ic_required_for_bravitia_check_mark);
        TextView labelText = (TextView) requireView(view, R.id.label);
        ConstraintLayout labelLayout = (ConstraintLayout) requireView(view, R.id.label_lay);
        View dividerLine = requireView(view, R.id.line);
        MapView mapView = (MapView) requireView(view, R.id.map);
        TextView subText = (TextView) requireView(view, R.id.sub_text);
        requireView(view, R.id.vertical_buttons_lay);
        // Takes the root, cast to ConstraintLayout, followed by the views found above. Later code
        // reaches these views through the binding's fields, casting each to the type it needs.
        binding = new ChatBoxBinding((ConstraintLayout) view, editLocationButton, focusLocationButton,
                contentLayout, mandatoryIcon, checkMarkIcon, labelText, labelLayout, dividerLine, mapView,
                subText);

        // Both listeners get action code 4 and this view; the second is attached to the binding's
        // progressBar field, cast to ConstraintLayout.
        editLocationButton.setOnClickListener(new ActionClickListener2(4, this));
        ((ConstraintLayout) binding.progressBar).setOnClickListener(new MultiActionClickListener(4, this));

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, ButtonStyleables.mapEditableField, 0, 0);
        try {
            // Index 0 switches binding.sendButton between VISIBLE and GONE, and index 1 does the
            // same for binding.messagesRecycler; a missing attribute reads as false and hides the
            // view.
            boolean isCurrentUserTheSender = a.getBoolean(0, false);
            if (isCurrentUserTheSender) {
                binding.sendButton.setVisibility(VISIBLE);
            } else {
                binding.sendButton.setVisibility(GONE);
            }

            boolean isAdmin = a.getBoolean(1, false);
            if (isAdmin) {
                ((ImageView) binding.messagesRecycler).setVisibility(VISIBLE);
            } else {
                ((ImageView) binding.messagesRecycler).setVisibility(GONE);
            }

            // Indexes 2 and 4 set the texts of binding.tryAgainText and
            // binding.otherPartyNameText; a missing attribute gives null and a blank text.
            String otherPartyUsename = a.getString(2);
            binding.tryAgainText.setText(otherPartyUsename);

            String otherPartyImageUrl = a.getString(4);
            binding.otherPartyNameText.setText(otherPartyImageUrl);
        } finally {
            a.recycle();
        }
    }

    /**
     * Stores the point and removes the previous marker from the MapView in binding.messageInput.
     * For a non-null point it adds a new red-pin marker, centres the camera on it and sets zoom
     * level 15. A null point only removes the old marker and leaves the camera where it was.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void setLatLng(GeoPoint latLng) {
        this.latLng = latLng;
        if (marker != null) {
            ((MapView) binding.messageInput).removeMarker(marker);
        }

        if (latLng != null) {
            marker = MarkerFactory.create(latLng, context.getResources().getDrawable(R.drawable.ic_pin_red));
            ((MapView) binding.messageInput).addMarker(marker);
            ((MapView) binding.messageInput).moveCamera(latLng, 0);
            ((MapView) binding.messageInput).setZoom(15, 0.25f);
        }
    }

    public GeoPoint getLatLng() {
        return latLng;
    }

    // Finds a child view of the inflated layout, failing with its resource name when it is missing.
    private static View requireView(View root, int id) {
        View found = ViewFinder.findChildViewById(root, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return found;
    }

}
