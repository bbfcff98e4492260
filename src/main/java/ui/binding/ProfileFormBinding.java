/*
 * Groups the views of a profile form into final fields, filled once by a constructor that does no
 * lookups of its own; the caller finds the views and passes them in.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaPrimaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaWhiteBorderedButton;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;

public final class ProfileFormBinding {
    @NonNull
    public final BravitiaErrorScreen errorScreen;

    @NonNull
    public final BravitiaChipsViewWithBottomActionSheet chipsView;

    @NonNull
    public final LinearLayout containerLayout;

    /**
     * secondaryButton and primaryButton have different classes, so unlike the two chips views they
     * cannot be swapped without a compile error.
     */
    @NonNull
    public final BravitiaWhiteBorderedButton secondaryButton;

    @NonNull
    public final CircleImageView profilePhoto;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final BravitiaPrimaryDarkButton primaryButton;

    @NonNull
    public final BravitiaChipsViewWithBottomActionSheet secondChipsView;

    /**
     * The two BravitiaChipsViewWithBottomActionSheet parameters go chipsView first, then
     * secondChipsView. Because they share a type, swapping them compiles and silently exchanges
     * the two fields.
     */
    public ProfileFormBinding(@NonNull LinearLayout rootView,
            @NonNull BravitiaWhiteBorderedButton secondaryButton, @NonNull ImageView icon,
            @NonNull BravitiaPrimaryDarkButton primaryButton,
            @NonNull BravitiaChipsViewWithBottomActionSheet chipsView,
            @NonNull LinearLayout containerLayout, @NonNull BravitiaErrorScreen errorScreen,
            @NonNull CircleImageView profilePhoto, @NonNull SwipeRefreshLayout swipeLayout,
            @NonNull TextView titleText,
            @NonNull BravitiaChipsViewWithBottomActionSheet secondChipsView) {
        // The @NonNull annotations are not checked at run time. A null argument is stored as is
        // and fails only when the field is used.
        this.secondaryButton = secondaryButton;
        this.icon = icon;
        this.primaryButton = primaryButton;
        this.chipsView = chipsView;
        // rootView and containerLayout are both LinearLayout parameters, so passing them in
        // swapped order also compiles.
        this.containerLayout = containerLayout;
        this.errorScreen = errorScreen;
        this.profilePhoto = profilePhoto;
        this.swipeLayout = swipeLayout;
        this.titleText = titleText;
        this.secondChipsView = secondChipsView;
    }
}
