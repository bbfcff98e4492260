/*
 * Holds typed references to the views of a screen, filled by one of two eight-argument
 * constructors whose parameter types decide which applies. Neither constructor keeps its root
 * layout, and each view goes into two or three fields, so btnMap, sendButton and primaryButton
 * always name one view.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaPrimaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaWhiteBorderedButton;

import org.neshan.mapsdk.MapView;

public final class MapPickerBinding {
   public final View btnBack;

   public final View actionView;

   public final View btnMap;

   public final View sendButton;

   public final View primaryButton;

   public final TextView btnRemoveLoc;

   public final TextView titleText;

   public final TextView subtitleText;

   public final View etSearchMap;

   public final View mobileInput;

   public final View container;

   public final ImageView icSearch;

   public final ImageView icon;

   public final TextView mapAddress;

   public final TextView messageText;

   public final View space;

   public final View mapView;

   // The root layout is accepted but not kept.
   public MapPickerBinding(ConstraintLayout layout, Barrier barrier, ImageView imageView,
       ImageView secondImageView, TextView textView, ConstraintLayout innerLayout, MapView mapView,
       TextView secondTextView) {
     // Positions here don't line up with the other constructor: the first ImageView lands in the
     // icSearch pair and the second in the btnMap group, so reordering arguments moves views
     // between fields.
     this.btnBack = barrier;
     this.actionView = barrier;
     this.icSearch = imageView;
     this.icon = imageView;
     this.btnMap = secondImageView;
     this.sendButton = secondImageView;
     this.primaryButton = secondImageView;
     this.btnRemoveLoc = textView;
     this.titleText = textView;
     this.subtitleText = textView;
     this.etSearchMap = innerLayout;
     this.mobileInput = innerLayout;
     this.container = innerLayout;
     this.space = mapView;
     this.mapView = mapView;
     this.mapAddress = secondTextView;
     this.messageText = secondTextView;
   }

   /**
    * Each field keeps the argument of its own name, and the others in its group repeat it; no
    * field holds the root, and the space View also fills mapView.
    */
   public MapPickerBinding(ConstraintLayout rootView,
       BravitiaWhiteBorderedButton btnBack, BravitiaPrimaryDarkButton btnMap,
       TextView btnRemoveLoc, EditText etSearchMap, ImageView icSearch,
       TextView mapAddress, View space) {
     this.btnBack = btnBack;
     this.actionView = btnBack;
     this.btnMap = btnMap;
     this.sendButton = btnMap;
     this.primaryButton = btnMap;
     this.btnRemoveLoc = btnRemoveLoc;
     this.titleText = btnRemoveLoc;
     this.subtitleText = btnRemoveLoc;
     this.etSearchMap = etSearchMap;
     this.mobileInput = etSearchMap;
     this.container = etSearchMap;
     this.icSearch = icSearch;
     this.icon = icSearch;
     this.mapAddress = mapAddress;
     this.messageText = mapAddress;
     this.space = space;
     this.mapView = space;
   }
 }
