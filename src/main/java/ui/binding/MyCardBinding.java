/*
 * Stores the views of a list card with a status tag and a supply/demand tag. The constructor
 * copies references and exposes the card layout, the status tag and the status text under two
 * names each.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds one card of my commodities: name, status and supply/demand tags.
 */
public final class MyCardBinding {
    public final LinearLayout layout;

    /**
     * Same LinearLayout as layout.
     */
    public final LinearLayout cardLayout;

    public final LinearLayout tagStatus;

    public final LinearLayout statusLayout;

    public final TextView tagStatusText;

    /**
     * Same TextView as tagStatusText, so setting text through either name updates the one view.
     */
    public final TextView statusText;

    public final LinearLayout tagSupplyDemand;

    public final TextView tagSupplyDemandText;

    public final TextView txtCommodityName;

    public MyCardBinding(LinearLayout rootView, LinearLayout layout, LinearLayout rootLayout,
            LinearLayout tagStatus, TextView tagStatusText, LinearLayout tagSupplyDemand,
            TextView tagSupplyDemandText, TextView txtCommodityName) {
        this.layout = layout;
        this.cardLayout = layout;
        this.tagStatus = tagStatus;
        this.statusLayout = tagStatus;
        this.tagStatusText = tagStatusText;
        this.statusText = tagStatusText;
        this.tagSupplyDemand = tagSupplyDemand;
        this.tagSupplyDemandText = tagSupplyDemandText;
        this.txtCommodityName = txtCommodityName;
    }
}
