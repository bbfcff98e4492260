/*
 * Holds references to the views of a filter form, including text inputs, labels, spinners, images
 * and layouts, as public final fields. The constructor takes each view once, and four fields are
 * filled from another parameter, so they refer to the same view as a sibling field:
 * requestInfoButton and subtitleText, profileImage and avatarImage, criterionItems and
 * firstSpinner, paymentMethod and titleText. A change made through either name of such a pair
 * shows on the one shared view.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.ralteria.materialspinner.MaterialSpinner;

public final class FilterFormBinding {
  public final LinearLayout rootLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Set from the subtitleText parameter, so it is the same view object as subtitleText.
   */
  public final TextView requestInfoButton;

  public final EditText firstInput;

  public final EditText secondInput;

  public final EditText thirdInput;

  public final EditText fourthInput;

  public final TextView hintText;

  public final EditText fifthInput;

  public final ShapeableImageView photoImage;

  public final CircleImageView avatarImage;

  /**
   * Set from the avatarImage parameter, so it is the same view object as avatarImage.
   */
  public final CircleImageView profileImage;

  public final RelativeLayout contentLayout;

  public final TextView labelFive;

  public final MaterialSpinner firstSpinner;

  /**
   * Set from the firstSpinner parameter, so it is the same spinner as firstSpinner.
   */
  public final MaterialSpinner criterionItems;

  public final TextView labelSix;

  public final MaterialSpinner secondSpinner;

  public final TextView labelSeven;

  public final MaterialSpinner thirdSpinner;

  public final TextView labelEight;

  /**
   * Set from the titleText parameter rather than from a view of its own, so it is the same view as
   * titleText.
   */
  public final TextView paymentMethod;

  public final MaterialSpinner fourthSpinner;

  public final TextView labelNine;

  public final TextView labelTen;

  public final TextView labelEleven;

  public final TextView labelTwelve;

  public final TextView labelThirteen;

  public final TextView labelFourteen;

  public final TextView labelFifteen;

  public final TextView labelSixteen;

  public final TextView labelSeventeen;

  public final View divider;

  /**
   * There is no parameter for requestInfoButton, profileImage, criterionItems or paymentMethod;
   * each of them is filled from another argument below.
   */
  public FilterFormBinding(LinearLayout rootLayout, TextView titleText,
      TextView subtitleText, EditText firstInput, EditText secondInput,
      EditText thirdInput, EditText fourthInput, TextView hintText,
      EditText fifthInput, ShapeableImageView photoImage,
      CircleImageView avatarImage, RelativeLayout contentLayout,
      TextView labelFive, MaterialSpinner firstSpinner,
      TextView labelSix, MaterialSpinner secondSpinner,
      TextView labelSeven, MaterialSpinner thirdSpinner,
      TextView labelEight, MaterialSpinner fourthSpinner,
      TextView labelNine, TextView labelTen, TextView labelEleven,
      TextView labelTwelve, TextView labelThirteen,
      TextView labelFourteen, TextView labelFifteen,
      TextView labelSixteen, TextView labelSeventeen, View divider) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.requestInfoButton = subtitleText;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.hintText = hintText;
    this.fifthInput = fifthInput;
    this.photoImage = photoImage;
    this.avatarImage = avatarImage;
    this.profileImage = avatarImage;
    this.contentLayout = contentLayout;
    this.labelFive = labelFive;
    this.firstSpinner = firstSpinner;
    this.criterionItems = firstSpinner;
    this.labelSix = labelSix;
    this.secondSpinner = secondSpinner;
    this.labelSeven = labelSeven;
    this.thirdSpinner = thirdSpinner;
    this.labelEight = labelEight;
    this.paymentMethod = titleText;
    this.fourthSpinner = fourthSpinner;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.labelEleven = labelEleven;
    this.labelTwelve = labelTwelve;
    this.labelThirteen = labelThirteen;
    this.labelFourteen = labelFourteen;
    this.labelFifteen = labelFifteen;
    this.labelSixteen = labelSixteen;
    this.labelSeventeen = labelSeventeen;
    this.divider = divider;
  }
}
