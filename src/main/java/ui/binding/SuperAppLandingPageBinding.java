/*
 * Keeps the landing page's views in final fields set once by a sixteen-argument constructor, with
 * no aliasing or checks. The two header slots, firstAction and secondAction, are plain TextViews,
 * so the caller sets their text and clicks per page. The content FrameLayout hosts the page being
 * shown, with progressBar used while it loads. homeTab and secondTab make up the bottom navigation
 * row.
 */
package ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the super-app landing page: the header (logo and title on home, back and log-out
 * elsewhere), the menu, the content frame with its progress bar and the home and account tabs.
 */
public final class SuperAppLandingPageBinding {
    public final RelativeLayout root;

    public final ImageView homeIcon;

    public final TextView homeLabel;

    public final TextView firstAction;

    public final TextView secondAction;

    public final TextView menuButton;

    /**
     * menuLayout is a separate field from menuButton, so the caller opens and closes the menu by
     * changing this layout's visibility.
     */
    public final LinearLayout menuLayout;

    public final TextView aboutItem;

    public final TextView contactItem;

    public final TextView blogItem;

    public final TextView closeMenuItem;

    /**
     * A FrameLayout stacks the children added to it, so a caller switching pages should replace
     * its child rather than add another one.
     */
    public final FrameLayout contentView;

    public final ProgressBar progressBar;

    public final LinearLayout bottomNav;

    public final TextView homeTab;

    public final TextView secondTab;

    public SuperAppLandingPageBinding(RelativeLayout root, ImageView homeIcon, TextView homeLabel,
            TextView firstAction, TextView secondAction, TextView menuButton, LinearLayout menuLayout,
            TextView aboutItem, TextView contactItem, TextView blogItem, TextView closeMenuItem,
            FrameLayout contentView, ProgressBar progressBar, LinearLayout bottomNav, TextView homeTab,
            TextView secondTab) {
        this.root = root;
        this.homeIcon = homeIcon;
        this.homeLabel = homeLabel;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.menuButton = menuButton;
        this.menuLayout = menuLayout;
        this.aboutItem = aboutItem;
        this.contactItem = contactItem;
        this.blogItem = blogItem;
        this.closeMenuItem = closeMenuItem;
        this.contentView = contentView;
        this.progressBar = progressBar;
        this.bottomNav = bottomNav;
        this.homeTab = homeTab;
        this.secondTab = secondTab;
    }
}
