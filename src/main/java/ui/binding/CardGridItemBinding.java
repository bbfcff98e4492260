/*
 * Holds references to the views of a card grid item, namely four cards, seven images, a circular
 * avatar, a title text and a relative layout, as public final fields. It does no view lookup
 * itself: the caller must find every view and pass it to the constructor, after which the set of
 * references cannot change.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CardGridItemBinding {
  public final CardView cardOne;

  public final ImageView imageOne;

  public final CardView cardTwo;

  public final ImageView imageTwo;

  public final CardView cardThree;

  public final ImageView imageThree;

  public final ImageView imageFour;

  public final RelativeLayout rootLayout;

  public final ImageView imageFive;

  public final CardView cardFour;

  public final ImageView imageSix;

  public final CircleImageView avatar;

  public final TextView titleText;

  public final ImageView imageSeven;

  /**
   * Assigns each view argument to the field of the same name with no null checks, so any null
   * passed in stays in that field.
   */
  public CardGridItemBinding(LinearLayout rootView, CardView cardOne,
      ImageView imageOne, CardView cardTwo, ImageView imageTwo,
      CardView cardThree, ImageView imageThree, ImageView imageFour,
      RelativeLayout rootLayout, ImageView imageFive,
      CardView cardFour, ImageView imageSix, CircleImageView avatar,
      TextView titleText, ImageView imageSeven) {
    this.cardOne = cardOne;
    this.imageOne = imageOne;
    this.cardTwo = cardTwo;
    this.imageTwo = imageTwo;
    this.cardThree = cardThree;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.rootLayout = rootLayout;
    this.imageFive = imageFive;
    this.cardFour = cardFour;
    this.imageSix = imageSix;
    this.avatar = avatar;
    this.titleText = titleText;
    this.imageSeven = imageSeven;
  }
}
