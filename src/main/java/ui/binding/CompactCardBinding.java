/*
 * Wraps a compact commodity card whose root is itself the card container. bind looks up seven
 * child views by id and throws naming the first missing one. Otherwise it passes the root, cast to
 * RelativeLayout, as the container, which is exposed twice, as secondaryContainer and
 * primaryField.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.bravitia.R;
import de.hdodenhof.circleimageview.CircleImageView;
import views.ViewFinder;

/**
 * Holds a compact commodity card: avatar, owner name, place, commodity name and the
 * supply/demand tag inside a clickable container.
 */
public final class CompactCardBinding {
    public final RelativeLayout secondaryContainer;

    public final RelativeLayout primaryField;

    public final LinearLayout contentLayout;

    public final CircleImageView secondaryView;

    public final RelativeLayout tagContainer;

    public final TextView statusText;

    /**
     * Field names differ from the ids behind them: detailText holds txt_commodity_name, valueText
     * holds txt_commodity_place, statusText holds tag_supply_demand_text and secondaryView holds
     * img_user_profile_photo.
     */
    public final TextView detailText;

    public final TextView valueText;

    public final TextView userNameText;

    public CompactCardBinding(RelativeLayout secondaryContainer, LinearLayout contentLayout,
            CircleImageView secondaryView, RelativeLayout tagContainer, TextView statusText,
            TextView detailText, TextView valueText, TextView userNameText) {
        this.secondaryContainer = secondaryContainer;
        this.primaryField = secondaryContainer;
        this.contentLayout = contentLayout;
        this.secondaryView = secondaryView;
        this.tagContainer = tagContainer;
        this.statusText = statusText;
        this.detailText = detailText;
        this.valueText = valueText;
        this.userNameText = userNameText;
    }

    /**
     * Looks each view up by id. The first one missing is named in the thrown NullPointerException.
     */
    public static CompactCardBinding bind(View rootView) {
        // id always holds the lookup in progress, so a break out of the labeled block leaves it
        // naming the first view that came back null.
        int id;
        missingId: {
            id = R.id.layout;
            LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.img_user_profile_photo;
            CircleImageView secondaryView = (CircleImageView) ViewFinder.findChildViewById(rootView, id);
            if (secondaryView == null) {
                break missingId;
            }

            id = R.id.tag_supply_demand;
            RelativeLayout tagContainer = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (tagContainer == null) {
                break missingId;
            }

            id = R.id.tag_supply_demand_text;
            TextView statusText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.txt_commodity_name;
            TextView detailText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.txt_commodity_place;
            TextView valueText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.txt_username;
            TextView userNameText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (userNameText == null) {
                break missingId;
            }

            // The root itself is cast rather than looked up, so bind must be given the card's
            // RelativeLayout root. Any other root type throws ClassCastException, and only after
            // all seven lookups succeed.
            return new CompactCardBinding((RelativeLayout) rootView,
                    contentLayout, secondaryView, tagContainer, statusText, detailText, valueText,
                    userNameText);
        }
        // If txt_commodity_name is the first missing view, id equals R.id.txt_commodity_name here
        // and the exception message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
