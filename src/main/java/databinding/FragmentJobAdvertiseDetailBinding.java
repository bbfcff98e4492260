/*
 * Stores the views of the job ad detail screen in public final fields that the constructor sets
 * once. Several fields take their view from an argument with a different name, so callers reach
 * each view by the field name, not the argument name. Some views sit under two or three names.
 * There are no methods; callers read the fields.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaSecondaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;

/**
 * Holds the job ad detail screen: ad texts and lists, bookmark, call and edit buttons, error
 * screen and refresh layout.
 */
public final class FragmentJobAdvertiseDetailBinding {
    public final ConstraintLayout root;

    public final ConstraintLayout rootView;

    public final TextView descriptionText;

    public final LinearLayout descriptionSection;

    public final ImageView bookmark;

    public final ImageView sendResumeButton;

    public final ImageView bookmarkFill;

    public final ImageView resumeSentButton;

    public final BravitiaSecondaryDarkButton btnCall;

    public final ImageView actionButton;

    public final ConstraintLayout btnEdit;

    public final ConstraintLayout editButton;

    public final LinearLayout skillsSection;

    public final RecyclerView skillsChips;

    public final LinearLayout tagsSection;

    public final RecyclerView tagsChips;

    public final LinearLayout contentLay;

    public final LinearLayout contentLayout;

    public final BravitiaErrorScreen errorLay;

    public final BravitiaErrorScreen progressBar;

    public final LinearLayout requirementsSection;

    public final RecyclerView requirementsChips;

    public final SwipeRefreshLayout refreshLayout;

    public final TextView accountTypeText;

    public final LinearLayout accountTypeSection;

    public final TextView titleText;

    public final TextView dateText;

    public FragmentJobAdvertiseDetailBinding(ConstraintLayout root, TextView bio,
            LinearLayout bioLay, ImageView bookmark, ImageView bookmarkFill,
            BravitiaSecondaryDarkButton btnCall, ConstraintLayout btnEdit,
            LinearLayout categoriesLay, RecyclerView categoriesRecycler, LinearLayout conditionsLay,
            RecyclerView conditionsRecycler, LinearLayout contentLay, BravitiaErrorScreen errorLay,
            LinearLayout placesLay, RecyclerView placesRecycler, SwipeRefreshLayout refreshLayout,
            TextView salary, LinearLayout salaryLay, TextView title, TextView txtDate) {
        this.root = root;
        this.rootView = root;
        // The bio text and its layout are exposed as accountTypeText and accountTypeSection.
        // Further down, salary and salaryLay become descriptionText and descriptionSection.
        this.accountTypeText = bio;
        this.accountTypeSection = bioLay;
        this.bookmark = bookmark;
        // bookmark, actionButton and sendResumeButton hold one image view, and bookmarkFill and
        // resumeSentButton hold another. Changing visibility or a listener through one name
        // changes it for the other names of the same view.
        this.actionButton = bookmark;
        this.sendResumeButton = bookmark;
        this.bookmarkFill = bookmarkFill;
        this.resumeSentButton = bookmarkFill;
        this.btnCall = btnCall;
        this.btnEdit = btnEdit;
        this.editButton = btnEdit;
        // Each section layout is paired with the recycler from the same source: categories become
        // tags, conditions become requirements, and places become skills.
        this.tagsSection = categoriesLay;
        this.tagsChips = categoriesRecycler;
        this.requirementsSection = conditionsLay;
        this.requirementsChips = conditionsRecycler;
        this.contentLay = contentLay;
        this.contentLayout = contentLay;
        this.errorLay = errorLay;
        // progressBar is typed as BravitiaErrorScreen and holds the errorLay view, so calls made
        // through it act on the error screen.
        this.progressBar = errorLay;
        this.skillsSection = placesLay;
        this.skillsChips = placesRecycler;
        this.refreshLayout = refreshLayout;
        this.descriptionText = salary;
        this.descriptionSection = salaryLay;
        this.titleText = title;
        this.dateText = txtDate;
    }
}
