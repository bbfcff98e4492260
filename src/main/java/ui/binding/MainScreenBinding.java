/*
 * Keeps references to the main screen's views so screen code can reach them through fields instead
 * of looking them up again. The constructor stores each argument once, under the field of the same
 * name, with no null checks, so a null passed in stays null in the field.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the Biz main screen: the toolbar with its title and buttons, the content container, the
 * bottom bar and the container of the panels (categories, add document) shown over them.
 */
public final class MainScreenBinding {
    public final RelativeLayout mainLayout;

    public final RelativeLayout toolbar;

    public final TextView toolbarTitle;

    public final ImageView navIcon;

    public final ImageView notificationButton;

    public final TextView unseenCount;

    /**
     * CircleImageView is an ImageView subclass that draws its image clipped to a circle.
     */
    public final CircleImageView profileButton;

    public final FrameLayout contentView;

    public final LinearLayout bottomBar;

    public final ImageView homeIcon;

    public final ImageView searchButton;

    public final ImageView addButton;

    public final ImageView invoicesIcon;

    public final FrameLayout addDocumentView;

    /**
     * The fourteen arguments map one to one onto the same-named fields. Runs of same-typed
     * parameters, such as the four ImageViews from homeIcon to invoicesIcon, let a swapped
     * argument compile without error, so match each call to the parameter names.
     */
    public MainScreenBinding(RelativeLayout mainLayout, RelativeLayout toolbar, TextView toolbarTitle,
            ImageView navIcon, ImageView notificationButton, TextView unseenCount, CircleImageView profileButton,
            FrameLayout contentView, LinearLayout bottomBar, ImageView homeIcon, ImageView searchButton,
            ImageView addButton, ImageView invoicesIcon, FrameLayout addDocumentView) {
        this.mainLayout = mainLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.navIcon = navIcon;
        this.notificationButton = notificationButton;
        this.unseenCount = unseenCount;
        this.profileButton = profileButton;
        this.contentView = contentView;
        this.bottomBar = bottomBar;
        this.homeIcon = homeIcon;
        this.searchButton = searchButton;
        this.addButton = addButton;
        this.invoicesIcon = invoicesIcon;
        this.addDocumentView = addDocumentView;
    }
}
