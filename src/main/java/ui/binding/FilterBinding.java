/*
 * Holds the root, title and four option views of a filter layout built from one of two widget
 * sets; variant records which constructor ran.
 */
package ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FilterBinding {
    /** 0 for the image layout, 1 for the check box layout. */
    public final int variant;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View checkBoxOne;

    @NonNull
    public final TextView checkBoxTwo;

    @NonNull
    public final TextView checkBoxThree;

    @NonNull
    public final View checkBoxFour;

    @NonNull
    public final TextView titleText;

    /**
     * In variant 0, checkBoxOne is a ConstraintLayout and checkBoxFour is an ImageView, and none
     * of the four option fields is a CheckBox. Only checkBoxTwo and checkBoxThree are text views.
     */
    public FilterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
            @NonNull ImageView imgCheckUnselected1, @NonNull TextView reserved,
            @NonNull ConstraintLayout containerOne, @NonNull TextView imgCheckSelected1) {
      rootLayout = rootView;
      titleText = title;
      checkBoxFour = imgCheckUnselected1;
      checkBoxTwo = reserved;
      checkBoxOne = containerOne;
      checkBoxThree = imgCheckSelected1;
      variant = 0;
    }

    /**
     * In variant 1, all four option fields are CheckBoxes. checkBoxTwo and checkBoxThree are typed
     * TextView, which works because CheckBox extends TextView.
     */
    public FilterBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox chkApproved,
            @NonNull CheckBox chkPending, @NonNull CheckBox chkReserved,
            @NonNull CheckBox chkReturned, @NonNull TextView filterTitle) {
      rootLayout = rootView;
      checkBoxOne = chkApproved;
      checkBoxTwo = chkPending;
      checkBoxThree = chkReserved;
      checkBoxFour = chkReturned;
      titleText = filterTitle;
      variant = 1;
    }

}
