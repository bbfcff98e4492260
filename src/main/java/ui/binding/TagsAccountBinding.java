/*
 * Maps two different layouts, a tag-chips input and a service-account row, onto one set of broadly
 * typed fields. bindTagsView and bindAccountView each look up a fixed list of child ids in the
 * given root and throw NullPointerException naming the first id not found. Each then casts the
 * root to its layout's expected type and calls the constructor that matches its views. Most fields
 * are aliases assigned the same view, and which widget a name holds depends on the bind method
 * used.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewFinder;
import app.bravitia.R;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaSecondaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;

public final class TagsAccountBinding {

    public final LinearLayout inputTagLayout;

    public final LinearLayout tagInputLayout;

    public final LinearLayout inputLayout;

    public final LinearLayout tagInputContainer;
    /**
     * addTagButton and its four aliases hold the btn_add_tag image after bindTagsView and the
     * ic_arrow image after bindAccountView.
     */
    public final ImageView addTagButton;

    public final ImageView tagConfirmButton;

    public final ImageView confirmTagButton;

    public final ImageView closeButton;

    public final ImageView addButton;
    public final RecyclerView tagsRecycler;

    public final RecyclerView tagRecycler;

    public final RecyclerView recyclerView;
    public final TextView allTagsText;

    public final TextView hintText;
    /**
     * Typed View because it holds an EditText from bindTagsView but a
     * BravitiaChipsViewWithBottomActionSheet from bindAccountView; chipsView and tagInput are the
     * same object.
     */
    public final View accountSelector;

    public final View chipsView;

    public final View tagInput;
    /**
     * Typed ViewGroup so it can hold either the chips_brothers RelativeLayout or the
     * btn_activation button, which must therefore extend ViewGroup; button shares it.
     */
    public final ViewGroup brothersLayout;

    public final ViewGroup button;

    /**
     * Equals brothersLayout under the first constructor but inputTagLayout under the second, so
     * the same name refers to different views depending on which bind method built the object.
     */
    public final ViewGroup container;

    /**
     * Holds the spinner_arrow image in the tag layout and the img_service_logo image in the
     * account layout.
     */
    public final ImageView spinnerArrow;


    /**
     * Used by bindTagsView; each argument is stored under all of its aliases exactly as given.
     */
    public TagsAccountBinding(ImageView addTagButton, TextView allTagsText, RelativeLayout brothersLayout, LinearLayout inputTagLayout, EditText accountSelector, RecyclerView tagsRecycler, ImageView spinnerArrow) {
        this.addTagButton = addTagButton;
        this.tagConfirmButton = addTagButton;
        this.confirmTagButton = addTagButton;
        this.closeButton = addTagButton;
        this.addButton = addTagButton;
        this.allTagsText = allTagsText;
        this.hintText = allTagsText;
        this.brothersLayout = brothersLayout;
        this.button = brothersLayout;
        this.container = brothersLayout;

        this.inputTagLayout = inputTagLayout;
        this.tagInputLayout = inputTagLayout;
        this.inputLayout = inputTagLayout;
        this.tagInputContainer = inputTagLayout;
        this.accountSelector = accountSelector;
        this.chipsView = accountSelector;
        this.tagInput = accountSelector;
        this.tagsRecycler = tagsRecycler;
        this.tagRecycler = tagsRecycler;
        this.recyclerView = tagsRecycler;
        this.spinnerArrow = spinnerArrow;

    }

    /**
     * Binds the tag-chips layout. Throws NullPointerException for a missing child, or
     * ClassCastException if a child or the root is of an unexpected widget type.
     */
    public static TagsAccountBinding bindTagsView(View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_add_tag;
            ImageView addTagButton = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (addTagButton == null) break missingId;

            id = R.id.chips_all_tags;
            TextView allTagsText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (allTagsText == null) break missingId;

            id = R.id.chips_brothers;
            RelativeLayout brothersLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (brothersLayout == null) break missingId;

            id = R.id.chips_input_tag;
            LinearLayout inputTagLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (inputTagLayout == null) break missingId;

            id = R.id.chips_input_tagtext;
            EditText accountSelector = (EditText) ViewFinder.findChildViewById(rootView, id);
            if (accountSelector == null) break missingId;

            id = R.id.chips_recycler_tags;
            RecyclerView tagsRecycler = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (tagsRecycler == null) break missingId;

            id = R.id.progress_circular;
            ContentLoadingProgressBar progressCircular = (ContentLoadingProgressBar) ViewFinder.findChildViewById(rootView, id);
            if (progressCircular == null) break missingId;

            id = R.id.spinner_arrow;
            ImageView spinnerArrow = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (spinnerArrow == null) break missingId;

            // The root view must be a RelativeLayout
            RelativeLayout rootLayout = (RelativeLayout) rootView;
            return new TagsAccountBinding(
                    addTagButton,
                    allTagsText,
                    brothersLayout,
                    inputTagLayout,
                    accountSelector,
                    tagsRecycler,
                    spinnerArrow
            );
        }
        // Reached only through a break, with id still holding the failed lookup. For example, a
        // layout without chips_recycler_tags passes the five earlier lookups, stops at that check,
        // and the message names chips_recycler_tags.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /**
     * Binds the service-account layout into the same fields by position, so field names do not
     * match the ids; for instance, the txt_service_title text ends up in allTagsText and hintText.
     */
    public static TagsAccountBinding bindAccountView(View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_activation;
            BravitiaSecondaryDarkButton activationButton = (BravitiaSecondaryDarkButton) ViewFinder.findChildViewById(rootView, id);
            if (activationButton == null) break missingId;

            id = R.id.ic_arrow;
            ImageView arrowIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (arrowIcon == null) break missingId;

            id = R.id.img_service_logo;
            ImageView serviceLogo = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (serviceLogo == null) break missingId;

            id = R.id.list_lay;
            LinearLayout listLay = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (listLay == null) break missingId;

            id = R.id.recycler_accounts;
            RecyclerView recyclerAccounts = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (recyclerAccounts == null) break missingId;

            id = R.id.select_account_field;
            BravitiaChipsViewWithBottomActionSheet selectAccountField = (BravitiaChipsViewWithBottomActionSheet) ViewFinder.findChildViewById(rootView, id);
            if (selectAccountField == null) break missingId;

            id = R.id.txt_service_title;
            TextView serviceTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (serviceTitle == null) break missingId;

            id = R.id.vertical_line;
            View verticalLine = ViewFinder.findChildViewById(rootView, id);
            if (verticalLine == null) break missingId;

            // The root view must be a ConstraintLayout
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            // Arguments land by position: activationButton in brothersLayout, arrowIcon in
            // addTagButton, serviceLogo in spinnerArrow, listLay in inputTagLayout,
            // recyclerAccounts in tagsRecycler, selectAccountField in accountSelector and
            // serviceTitle in allTagsText.
            return new TagsAccountBinding(
                    activationButton,
                    arrowIcon,
                    serviceLogo,
                    listLay,
                    recyclerAccounts,
                    selectAccountField,
                    serviceTitle
            );
        }
        // Same reporting as bindTagsView: the message names the resource of the first id in this
        // method's list that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Used by bindAccountView. It differs from the first constructor in its parameter order, and
     * in pointing container at inputTagLayout rather than at brothersLayout.
     */
    public TagsAccountBinding(BravitiaSecondaryDarkButton brothersLayout, ImageView addTagButton, ImageView spinnerArrow, LinearLayout inputTagLayout, RecyclerView tagsRecycler, BravitiaChipsViewWithBottomActionSheet accountSelector, TextView allTagsText) {
        this.brothersLayout = brothersLayout;
        this.button = brothersLayout;
        // The list of the accounts that have the service, which the observers hide when empty.
        this.container = inputTagLayout;
        this.addTagButton = addTagButton;
        this.tagConfirmButton = addTagButton;
        this.confirmTagButton = addTagButton;
        this.closeButton = addTagButton;
        this.addButton = addTagButton;
        this.spinnerArrow = spinnerArrow;
        this.inputTagLayout = inputTagLayout;
        this.tagInputLayout = inputTagLayout;
        this.inputLayout = inputTagLayout;
        this.tagInputContainer = inputTagLayout;
        this.tagsRecycler = tagsRecycler;
        this.tagRecycler = tagsRecycler;
        this.recyclerView = tagsRecycler;
        this.accountSelector = accountSelector;
        this.chipsView = accountSelector;
        this.tagInput = accountSelector;
        this.allTagsText = allTagsText;
        this.hintText = allTagsText;
    }
}
