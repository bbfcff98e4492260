/*
 * Keeps fixed references to the views of an employment ad detail screen, all taken from
 * constructor arguments. Several public fields are aliases that hold the same view object as
 * another field, so visibility, listeners or text set through one name show up through the other.
 * Fields take their values from arguments whose names differ from theirs, so the constructor's
 * assignments are the map to follow when finding which view a field really is.
 */
package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaSecondaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;

/**
 * Holds the employment ad detail screen: ad texts and lists, bookmark and send-resume buttons,
 * error screen and refresh layout.
 */
public final class EmploymentAdvertiseDetailBinding {
    public final ConstraintLayout root;

    public final TextView displayNameText;

    public final LinearLayout displayNameLayout;

    public final ImageView bookmark;

    public final ImageView markButton;

    public final ImageView bookmarkFill;

    public final ImageView unmarkButton;

    public final ConstraintLayout btnEdit;

    public final ConstraintLayout ownAdLabel;

    public final BravitiaSecondaryDarkButton btnSendResume;

    public final BravitiaSecondaryDarkButton sendResumeView;

    public final BravitiaSecondaryDarkButton loadingView;

    public final BravitiaSecondaryDarkButton sendButton;

    public final ImageView actionButton;

    public final LinearLayout skillsText;

    public final RecyclerView skillsLayout;

    public final LinearLayout tagsText;

    public final RecyclerView tagsLayout;

    public final LinearLayout contentLayout;

    public final TextView userIdText;

    public final LinearLayout titleLayout;

    public final BravitiaErrorScreen errorScreen;

    public final BravitiaErrorScreen progressBar;

    public final LinearLayout requirementsText;

    public final RecyclerView requirementsLayout;

    public final SwipeRefreshLayout refreshLayout;

    public final TextView accountTypeText;

    public final LinearLayout accountTypeLayout;

    public final TextView titleText;

    public final TextView dateText;

    /**
     * Each parameter's view goes to one or more fields, for example bio becomes accountTypeText
     * and salary becomes displayNameText, so callers must pass views in exactly this parameter
     * order.
     */
    public EmploymentAdvertiseDetailBinding(ConstraintLayout root, TextView bio,
            LinearLayout bioLay, ImageView bookmark, ImageView bookmarkFill,
            ConstraintLayout btnEdit, BravitiaSecondaryDarkButton btnSendResume,
            LinearLayout categoriesLay, RecyclerView categoriesRecycler, LinearLayout conditionsLay,
            RecyclerView conditionsRecycler, LinearLayout contentLay, TextView description,
            LinearLayout descriptionLay, BravitiaErrorScreen errorScreen, LinearLayout placesLay,
            RecyclerView placesRecycler, SwipeRefreshLayout refreshLayout, TextView salary,
            LinearLayout salaryLay, TextView title, TextView txtDate) {
        this.root = root;
        this.accountTypeText = bio;
        this.accountTypeLayout = bioLay;
        this.bookmark = bookmark;
        // markButton, and actionButton further down, are the same ImageView as bookmark;
        // unmarkButton is likewise the same view as bookmarkFill.
        this.markButton = bookmark;
        this.bookmarkFill = bookmarkFill;
        this.unmarkButton = bookmarkFill;
        this.btnEdit = btnEdit;
        // ownAdLabel and btnEdit are one ConstraintLayout, so hiding one hides the other.
        this.ownAdLabel = btnEdit;
        this.btnSendResume = btnSendResume;
        // Four button fields all name the single btnSendResume view; changing loadingView's state
        // changes sendButton's too.
        this.sendResumeView = btnSendResume;
        this.loadingView = btnSendResume;
        this.sendButton = btnSendResume;
        this.actionButton = bookmark;
        // The categories, conditions and places arguments feed the tags, requirements and skills
        // fields respectively.
        this.tagsText = categoriesLay;
        this.tagsLayout = categoriesRecycler;
        this.requirementsText = conditionsLay;
        this.requirementsLayout = conditionsRecycler;
        this.contentLayout = contentLay;
        // titleText and titleLayout get the description views, while userIdText below gets the
        // title argument.
        this.titleText = description;
        this.titleLayout = descriptionLay;
        this.errorScreen = errorScreen;
        // progressBar is the error screen object itself, not a separate progress view.
        this.progressBar = errorScreen;
        this.skillsText = placesLay;
        this.skillsLayout = placesRecycler;
        this.refreshLayout = refreshLayout;
        this.displayNameText = salary;
        this.displayNameLayout = salaryLay;
        this.userIdText = title;
        this.dateText = txtDate;
    }
}
