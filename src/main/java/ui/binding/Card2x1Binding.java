/*
 * Wraps views from two different layouts in one immutable holder. The first constructor fills the
 * search card fields and the second fills the location field views, leaving the other group null.
 * Nothing records which constructor built an instance, so a caller reading a field must already
 * know which layout it came from.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;
import ir.ralteria.materialspinner.MaterialSpinner;

/**
 * Holds a 2x1 search card (avatar, names, place and supply/demand tag), or the location chips
 * field of the commodity form.
 */
public final class Card2x1Binding {
    /**
     * Fields from profileImage to username are set only by the first constructor, and those from
     * allLocationsText on only by the second.
     */
    public final CircleImageView profileImage;

    public final LinearLayout searchLayout;

    public final RelativeLayout root;

    public final RelativeLayout tag;

    public final TextView tagText;

    public final TextView commodityName;

    public final TextView place;

    public final TextView username;

    public final TextView allLocationsText;

    public final EditText locationInput;

    public final RecyclerView locationRecycler;

    public final ContentLoadingProgressBar progressCircular;

    public final ImageView arrowIcon;

    public final MaterialSpinner locationSpinner;

    /**
     * Stores the eight card views as given with no null checks, so a null argument simply becomes
     * a null field.
     */
    public Card2x1Binding(CircleImageView profileImage, LinearLayout searchLayout,
            RelativeLayout root, RelativeLayout tag, TextView tagText, TextView commodityName,
            TextView place, TextView username) {
        // Java requires every final field to be assigned exactly once in each constructor, so the
        // fields this layout lacks are set to null below rather than left out.
        this.profileImage = profileImage;
        this.searchLayout = searchLayout;
        this.root = root;
        this.tag = tag;
        this.tagText = tagText;
        this.commodityName = commodityName;
        this.place = place;
        this.username = username;
        // This layout has no view for these.
        this.allLocationsText = null;
        this.locationInput = null;
        this.locationRecycler = null;
        this.progressCircular = null;
        this.arrowIcon = null;
        this.locationSpinner = null;
    }

    /**
     * Maps each location view onto the field of the same name, and every search card field ends up
     * null.
     */
    public Card2x1Binding(TextView allLocationsText, LinearLayout brothersLayout,
            EditText locationInput, RecyclerView locationRecycler, View divider,
            ContentLoadingProgressBar progressCircular, ImageView arrowIcon,
            MaterialSpinner locationSpinner) {
        this.allLocationsText = allLocationsText;
        this.locationInput = locationInput;
        this.locationRecycler = locationRecycler;
        this.progressCircular = progressCircular;
        this.arrowIcon = arrowIcon;
        this.locationSpinner = locationSpinner;
        // This layout has no view for these.
        this.profileImage = null;
        this.searchLayout = null;
        this.root = null;
        this.tag = null;
        this.tagText = null;
        this.commodityName = null;
        this.place = null;
        this.username = null;
    }
}
