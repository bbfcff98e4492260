/*
 * Binds the views of a commodity list item by looking each one up under the given root and failing
 * fast when one is missing. bind performs the lookups in a fixed order inside a labeled block and
 * keeps the last attempted ID in a local, so a break out of the block can report which view was
 * absent. The constructor stores only the found views that the binding keeps.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.bravitia.R;

import com.google.android.material.imageview.ShapeableImageView;

import views.ViewFinder;

public final class CommodityItemBinding2 {
  public final LinearLayout bottomLayout;

  public final ShapeableImageView photoImage;

  public final LinearLayout commodityInfoLayout;

  public final LinearLayout tagStatusLayout;

  public final TextView tagStatusText;

  public final LinearLayout tagSupplyDemandLayout;

  public final TextView tagSupplyDemandText;

  public final TextView nameText;

  public final TextView shortDescText;

  public CommodityItemBinding2(LinearLayout bottomLayout,
      ShapeableImageView photoImage, LinearLayout commodityInfoLayout,
      LinearLayout tagStatusLayout, TextView tagStatusText,
      LinearLayout tagSupplyDemandLayout, TextView tagSupplyDemandText,
      TextView nameText, TextView shortDescText) {
    this.bottomLayout = bottomLayout;
    this.photoImage = photoImage;
    this.commodityInfoLayout = commodityInfoLayout;
    this.tagStatusLayout = tagStatusLayout;
    this.tagStatusText = tagStatusText;
    this.tagSupplyDemandLayout = tagSupplyDemandLayout;
    this.tagSupplyDemandText = tagSupplyDemandText;
    this.nameText = nameText;
    this.shortDescText = shortDescText;
  }

  public static CommodityItemBinding2 bind(View rootView) {
    // Updated before every lookup, so after a break it holds the ID of the view that was not
    // found.
    int id;
    // Every failed lookup breaks out of this block to the error path below; reaching the return
    // means all views were found.
    missingId: {
      id = R.id.bottom_layout;
      // A null result counts as a missing view; a view found with the wrong type fails the cast
      // with ClassCastException instead.
      LinearLayout bottomLayout = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout even though the binding does not keep it.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.img_commodity_photo;
      ShapeableImageView photoImage = (ShapeableImageView) ViewFinder.findChildView(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.layout_commodity_info;
      LinearLayout commodityInfoLayout = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (commodityInfoLayout == null) {
        break missingId;
      }

      id = R.id.layout_disable_commodity;
      // Must be present, and its absence fails bind like any other missing view, but it is not
      // passed to the constructor.
      LinearLayout layoutDisableCommodity = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (layoutDisableCommodity == null) {
        break missingId;
      }

      id = R.id.tag_status;
      LinearLayout tagStatusLayout = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (tagStatusLayout == null) {
        break missingId;
      }

      id = R.id.tag_status_text;
      TextView tagStatusText = (TextView) ViewFinder.findChildView(rootView, id);
      if (tagStatusText == null) {
        break missingId;
      }

      id = R.id.tag_supply_demand;
      LinearLayout tagSupplyDemandLayout = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (tagSupplyDemandLayout == null) {
        break missingId;
      }

      id = R.id.tag_supply_demand_text;
      TextView tagSupplyDemandText = (TextView) ViewFinder.findChildView(rootView, id);
      if (tagSupplyDemandText == null) {
        break missingId;
      }

      id = R.id.txt_commodity_name;
      TextView nameText = (TextView) ViewFinder.findChildView(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.txt_commodity_short_desc;
      TextView shortDescText = (TextView) ViewFinder.findChildView(rootView, id);
      if (shortDescText == null) {
        break missingId;
      }

      return new CommodityItemBinding2(bottomLayout, photoImage, commodityInfoLayout,
          tagStatusLayout, tagStatusText, tagSupplyDemandLayout, tagSupplyDemandText, nameText,
          shortDescText);
    }
    // Turns the last attempted ID into its resource name; for example, if txt_commodity_name is
    // absent, id still holds R.id.txt_commodity_name and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
