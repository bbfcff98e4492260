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

/**
 * Holds the views of a commodity edit form and three nested bindings: panelBinding, toolbarBinding
 * and footerBinding. It has no bind or inflate method, so callers must look up every view
 * themselves and pass it to the constructor.
 */
public final class CommodityEditFormBinding {
    public final RelativeLayout dialogLayout;
    public final ChipsCategoryBinding panelBinding;
    public final TextView primaryText;
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final EditText fourthInput;
    public final EditText fifthInput;
    public final EditText sixthInput;
    public final EditText seventhInput;
    public final EditText eighthInput;
    public final EditText ninthInput;
    public final RecyclerView listView;
    public final RecyclerView secondListView;
    public final TextView secondaryText;
    public final TextView tertiaryText;
    public final TextView quaternaryText;
    public final TextView quinaryText;
    public final RelativeLayout toolbarLayout;
    public final Card2x1Binding toolbarBinding;
    public final TextView titleText;
    public final CircleImageView avatarView;
    public final ProgressBar progressBar;
    public final LinearLayout bodyLayout;
    public final NestedScrollView scrollView;
    public final TextView detailsLayout;
    public final LinearLayout detailsLayout2;
    public final TagsAccountBinding footerBinding;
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
        // Parameters come in a different order than these assignments. Nine EditTexts, four
        // MaterialSpinners, two RecyclerViews and many TextViews share types, so a swapped
        // argument compiles and only shows as the wrong view in a field. Callers must follow the
        // parameter list exactly.
        this.dialogLayout = dialogLayout;
        this.panelBinding = panelBinding;
        this.primaryText = primaryText;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.sixthInput = sixthInput;
        this.seventhInput = seventhInput;
        this.eighthInput = eighthInput;
        this.ninthInput = ninthInput;
        this.listView = listView;
        this.secondListView = secondListView;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
        this.quinaryText = quinaryText;
        this.toolbarLayout = toolbarLayout;
        this.toolbarBinding = toolbarBinding;
        this.titleText = titleText;
        this.avatarView = avatarView;
        this.progressBar = progressBar;
        this.bodyLayout = bodyLayout;
        this.scrollView = scrollView;
        this.detailsLayout = detailsLayout;
        this.detailsLayout2 = detailsLayout2;
        this.footerBinding = footerBinding;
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
        this.iconView = iconView;
        this.photoView = photoView;
    }
}
