/*
 * Holds the five child views of an inflated layout, found by bind, and exposes most of them again
 * under one or two alias fields. bind checks six IDs in order and throws with the resource name of
 * the first one missing. The first of those IDs is a RelativeLayout with the ID chips_brothers.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;

import app.bravitia.R;

import ir.ralteria.materialspinner.MaterialSpinner;

import util.ViewLookup;

public final class LocationSpinnerBinding {
    @NonNull
    public final EditText locationInput;

    /**
     * searchInput and searchEdit always hold the same EditText as locationInput.
     */
    public final EditText searchInput;

    public final EditText searchEdit;

    @NonNull
    public final TextView selectedLocation;

    /**
     * selectedText and selectedPlaceText always hold the same object as selectedLocation.
     */
    public final TextView selectedText;

    public final TextView selectedPlaceText;

    @NonNull
    public final ContentLoadingProgressBar progressCircular;

    /**
     * searchProgress and loadingBar always hold the same object as progressCircular, an AndroidX
     * ContentLoadingProgressBar.
     */
    public final ContentLoadingProgressBar searchProgress;

    public final ContentLoadingProgressBar loadingBar;

    @NonNull
    public final ImageView spinnerArrow;

    /**
     * Always the same ImageView as spinnerArrow.
     */
    public final ImageView clearButton;

    @NonNull
    public final MaterialSpinner locationSpinner;

    /**
     * spinner and placeSpinner always hold the same object as locationSpinner.
     */
    public final MaterialSpinner spinner;

    public final MaterialSpinner placeSpinner;

    /**
     * Each argument fills its named field and every alias of it. Changing one assignment without
     * its aliases would let the names point to different views.
     */
    public LocationSpinnerBinding(@NonNull EditText locationInput,
            @NonNull TextView selectedLocation, @NonNull ContentLoadingProgressBar progressCircular,
            @NonNull ImageView spinnerArrow, @NonNull MaterialSpinner locationSpinner) {
        this.locationInput = locationInput;
        this.searchInput = locationInput;
        this.searchEdit = locationInput;
        this.selectedLocation = selectedLocation;
        this.selectedText = selectedLocation;
        this.selectedPlaceText = selectedLocation;
        this.progressCircular = progressCircular;
        this.searchProgress = progressCircular;
        this.loadingBar = progressCircular;
        this.spinnerArrow = spinnerArrow;
        this.clearButton = spinnerArrow;
        this.locationSpinner = locationSpinner;
        this.spinner = locationSpinner;
        this.placeSpinner = locationSpinner;
    }

    @NonNull
    public static LocationSpinnerBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so a failed lookup leaves the missing view's ID for the
        // message.
        int id;
        missingId: {
            id = R.id.chips_brothers;
            // This RelativeLayout must exist for bind to succeed; a missing or differently typed
            // view here stops bind before any other lookup.
            RelativeLayout chipsBrothers = (RelativeLayout) ViewLookup.findChildViewById(rootView, R.id.chips_brothers);
            if (chipsBrothers != null) {
                id = R.id.chips_input_location;
                EditText locationInput = (EditText) ViewLookup.findChildViewById(rootView, R.id.chips_input_location);
                if (locationInput != null) {
                    id = R.id.chips_selected_location;
                    TextView selectedLocation = (TextView) ViewLookup.findChildViewById(rootView, R.id.chips_selected_location);
                    if (selectedLocation != null) {
                        id = R.id.progress_circular;
                        ContentLoadingProgressBar progressCircular = (ContentLoadingProgressBar) ViewLookup.findChildViewById(rootView, R.id.progress_circular);
                        if (progressCircular != null) {
                            id = R.id.spinner_arrow;
                            ImageView spinnerArrow = (ImageView) ViewLookup.findChildViewById(rootView, R.id.spinner_arrow);
                            if (spinnerArrow != null) {
                                id = R.id.spinner_location;
                                MaterialSpinner locationSpinner = (MaterialSpinner) ViewLookup.findChildViewById(rootView, R.id.spinner_location);
                                // Last check; only with all six views found does control reach the
                                // constructor.
                                if (locationSpinner != null) {
                                    // The root view must be a RelativeLayout.
                                    RelativeLayout root = (RelativeLayout) rootView;
                                    return new LocationSpinnerBinding(locationInput, selectedLocation,
                                            progressCircular, spinnerArrow, locationSpinner);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if spinner_location is absent but the five earlier IDs are found, the message
        // names R.id.spinner_location in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
