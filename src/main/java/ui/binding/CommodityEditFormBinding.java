/*
 * Holds the views of a commodity edit form as public final fields set by one constructor, along
 * with three nested binding objects and four label-and-spinner pairs. Nothing here inflates a
 * layout or looks up views, so the caller decides which view fills each slot and must pass the
 * views in parameter order. Many views are exposed under two or three field names that refer to
 * one object. Reading or changing a view through any of its names has the same effect.
 */
package ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.ralteria.materialspinner.MaterialSpinner;

public final class CommodityEditFormBinding {
    public final RelativeLayout dialogLayout;

    /**
     * Same RelativeLayout as dialogLayout.
     */
    public final RelativeLayout addAttributeButton;
    /**
     * Nested binding stored by reference; nothing in this class reads its views.
     */
    public final ChipsCategoryBinding panelBinding;
    public final TextView primaryText;
    public final EditText firstInput;

    /**
     * Same EditText as firstInput.
     */
    public final EditText amountInput;
    public final EditText secondInput;

    /**
     * featureDescriptionInput and attributeDescInput both refer to secondInput, so that one field
     * has three names.
     */
    public final EditText featureDescriptionInput;

    public final EditText attributeDescInput;
    public final EditText thirdInput;

    /**
     * Same EditText as thirdInput.
     */
    public final EditText featureTitleInput;
    public final EditText fourthInput;

    /**
     * Same EditText as fourthInput.
     */
    public final EditText longDescInput;
    public final EditText fifthInput;

    /**
     * Same EditText as fifthInput.
     */
    public final EditText nameInput;
    public final EditText sixthInput;

    /**
     * Same EditText as sixthInput.
     */
    public final EditText packingInput;
    public final EditText seventhInput;

    /**
     * Same EditText as seventhInput.
     */
    public final EditText priceInput;
    public final EditText eighthInput;

    /**
     * Same EditText as eighthInput.
     */
    public final EditText shortDescInput;
    public final EditText ninthInput;

    /**
     * Same EditText as ninthInput.
     */
    public final EditText timeValueInput;
    public final RecyclerView listView;
    public final RecyclerView secondListView;
    public final TextView secondaryText;

    /**
     * Declared TextView and set to the same object as secondaryText.
     */
    public final TextView retryButton;
    public final TextView tertiaryText;
    public final TextView quaternaryText;
    public final TextView quinaryText;
    public final RelativeLayout toolbarLayout;

    /**
     * Declared RelativeLayout and set to the same object as toolbarLayout.
     */
    public final RelativeLayout submitButton;
    /**
     * Nested binding stored by reference, like panelBinding.
     */
    public final Card2x1Binding toolbarBinding;
    public final TextView titleText;

    /**
     * Same TextView as titleText.
     */
    public final TextView submitLabel;
    public final CircleImageView avatarView;
    public final ProgressBar progressBar;
    public final LinearLayout bodyLayout;
    public final NestedScrollView scrollView;
    /**
     * Declared TextView; summaryText refers to the same view.
     */
    public final TextView detailsLayout;

    public final TextView summaryText;
    public final LinearLayout detailsLayout2;
    /**
     * footerBinding, tagsSection and tagsBinding all hold the one TagsAccountBinding passed to the
     * constructor.
     */
    public final TagsAccountBinding footerBinding;

    public final TagsAccountBinding tagsSection;

    public final TagsAccountBinding tagsBinding;
    public final RelativeLayout footerLayout;
    public final TextView firstLabel;
    public final MaterialSpinner firstSpinner;
    public final TextView secondLabel;
    public final MaterialSpinner secondSpinner;
    public final TextView thirdLabel;
    public final MaterialSpinner thirdSpinner;
    public final TextView fourthLabel;
    public final MaterialSpinner fourthSpinner;
    public final ImageView actionIcon;

    /**
     * Same ImageView as actionIcon.
     */
    public final ImageView closeButton;
    public final ImageView iconView;
    public final ShapeableImageView photoView;

    // the root layout itself is not stored
    public CommodityEditFormBinding(RelativeLayout rootLayout,
                                    TextView titleText,
                                    RelativeLayout dialogLayout,
                                    ImageView actionIcon,
                                    ProgressBar progressBar,
                                    RelativeLayout toolbarLayout,
                                    ChipsCategoryBinding panelBinding,
                                    Card2x1Binding toolbarBinding,
                                    TagsAccountBinding footerBinding,
                                    EditText firstInput,
                                    EditText secondInput,
                                    EditText thirdInput,
                                    EditText fourthInput,
                                    EditText fifthInput,
                                    EditText sixthInput,
                                    EditText seventhInput,
                                    EditText eighthInput,
                                    EditText ninthInput,
                                    LinearLayout bodyLayout,
                                    ImageView iconView,
                                    ShapeableImageView photoView,
                                    CircleImageView avatarView,
                                    LinearLayout detailsLayout2,
                                    NestedScrollView scrollView,
                                    TextView detailsLayout,
                                    RecyclerView listView,
                                    RecyclerView secondListView,
                                    TextView firstLabel,
                                    MaterialSpinner firstSpinner,
                                    TextView secondLabel,
                                    MaterialSpinner secondSpinner,
                                    TextView thirdLabel,
                                    MaterialSpinner thirdSpinner,
                                    TextView fourthLabel,
                                    MaterialSpinner fourthSpinner,
                                    RelativeLayout footerLayout,
                                    TextView primaryText,
                                    TextView secondaryText,
                                    TextView tertiaryText,
                                    TextView quaternaryText,
                                    TextView quinaryText) {
        // Only reference assignment happens here, with no null checks. A null argument is stored
        // as is and surfaces only where the field is later used.
        this.dialogLayout = dialogLayout;
        this.addAttributeButton = dialogLayout;
        this.panelBinding = panelBinding;
        this.primaryText = primaryText;
        this.firstInput = firstInput;
        this.amountInput = firstInput;
        this.secondInput = secondInput;
        this.featureDescriptionInput = secondInput;
        this.attributeDescInput = secondInput;
        this.thirdInput = thirdInput;
        this.featureTitleInput = thirdInput;
        this.fourthInput = fourthInput;
        this.longDescInput = fourthInput;
        this.fifthInput = fifthInput;
        this.nameInput = fifthInput;
        this.sixthInput = sixthInput;
        this.packingInput = sixthInput;
        this.seventhInput = seventhInput;
        this.priceInput = seventhInput;
        this.eighthInput = eighthInput;
        this.shortDescInput = eighthInput;
        this.ninthInput = ninthInput;
        this.timeValueInput = ninthInput;
        this.listView = listView;
        this.secondListView = secondListView;
        this.secondaryText = secondaryText;
        this.retryButton = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
        this.quinaryText = quinaryText;
        this.toolbarLayout = toolbarLayout;
        this.submitButton = toolbarLayout;
        this.toolbarBinding = toolbarBinding;
        this.titleText = titleText;
        this.submitLabel = titleText;
        this.avatarView = avatarView;
        this.progressBar = progressBar;
        this.bodyLayout = bodyLayout;
        this.scrollView = scrollView;
        this.detailsLayout = detailsLayout;
        this.summaryText = detailsLayout;
        this.detailsLayout2 = detailsLayout2;
        this.footerBinding = footerBinding;
        this.tagsSection = footerBinding;
        this.tagsBinding = footerBinding;
        this.footerLayout = footerLayout;
        this.firstLabel = firstLabel;
        this.firstSpinner = firstSpinner;
        this.secondLabel = secondLabel;
        this.secondSpinner = secondSpinner;
        this.thirdLabel = thirdLabel;
        this.thirdSpinner = thirdSpinner;
        this.fourthLabel = fourthLabel;
        this.fourthSpinner = fourthSpinner;
        this.actionIcon = actionIcon;
        this.closeButton = actionIcon;
        this.iconView = iconView;
        this.photoView = photoView;
    }
}
