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

/**
 * Has no root field, and neither constructor keeps its root argument. Fields are typed loosely
 * because the two constructors put different view classes into them.
 */
public final class MapPickerBinding {
   public final View btnBack;

   public final View btnMap;

   public final TextView btnRemoveLoc;

   public final View etSearchMap;

   public final ImageView icSearch;

   public final TextView mapAddress;

   public final View space;

   // The root layout is accepted but not kept.
   public MapPickerBinding(ConstraintLayout layout, Barrier barrier, ImageView imageView,
       ImageView secondImageView, TextView textView, ConstraintLayout innerLayout, MapView mapView,
       TextView secondTextView) {
     // In this form btnBack holds a Barrier and space holds the MapView. Do not cast them to the
     // button or spacer types.
     this.btnBack = barrier;
     this.icSearch = imageView;
     this.btnMap = secondImageView;
     this.btnRemoveLoc = textView;
     this.etSearchMap = innerLayout;
     this.space = mapView;
     this.mapAddress = secondTextView;
   }

   /**
    * Each field here receives the argument of the same name. The root parameter is dropped.
    */
   public MapPickerBinding(ConstraintLayout rootView,
       BravitiaWhiteBorderedButton btnBack, BravitiaPrimaryDarkButton btnMap,
       TextView btnRemoveLoc, EditText etSearchMap, ImageView icSearch,
       TextView mapAddress, View space) {
     this.btnBack = btnBack;
     this.btnMap = btnMap;
     this.btnRemoveLoc = btnRemoveLoc;
     this.etSearchMap = etSearchMap;
     this.icSearch = icSearch;
     this.mapAddress = mapAddress;
     this.space = space;
   }
 }
