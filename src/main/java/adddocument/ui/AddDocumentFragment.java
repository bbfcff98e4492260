/*
 * Shows a screen offering three document types (post, demand and supply), each as a card, and lets
 * the user highlight one before submitting. onCreateView inflates the layout, checks that every
 * required child view exists, builds the binding, fills in each card's icon and title, preselects
 * supply and attaches click listeners. The fields selectedType and previousType hold the
 * selection; updateSelection reads both to decide whether to highlight a new card or clear the
 * current one. After the view is created, a short delayed post animates the blurred background and
 * the main panel. openActivityWithType starts another activity only when Utils.requireBizAccount
 * allows it.
 */
package adddocument.ui;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import views.ViewInflater;

import app.bravitia.R;

import app.util.Utils;

import app.adapter.ViewClickListener;
import app.adapter.MultiActionClickListener;
import app.adapter.ActionClickListener2;
import app.adapter.BravitiaClickDispatcher;
import app.adapter.ClickDispatcher;

import ui.binding.ItemViewBinding;
import ui.binding.FragmentAddDocumentBinding;

import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

public class AddDocumentFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;
    public FragmentAddDocumentBinding binding;
    /**
     * The type that was highlighted before the current pick, or "" for none; updateSelection
     * compares it with selectedType.
     */
    public String previousType = "";
    /**
     * One of "post", "supply" or "demand", or "" for none; any other value matches no switch case,
     * so no card changes style.
     */
    public String selectedType = "";
    /**
     * Set in onAttach, which runs before onCreateView; every string, drawable and color lookup
     * here goes through it.
     */
    public Context context;

    /**
     * Android recreates fragments through this no-argument constructor, so it has to stay.
     */
    public AddDocumentFragment() {}

    /**
     * The int argument is not stored, so both constructors leave every field at its declared
     * default.
     */
    public AddDocumentFragment(int i) {}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Passing false for attachToRoot means the container only supplies layout params; the
        // fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_add_document, container, false);
        // Set before each lookup so that, after a break, it holds the id of the view that failed.
        int missingId;
        // Every required view must be present; the first missing one is reported by its resource name.
        bindViews:
        {
            // bg_pattern, description_lay, first_row, gradiant, guideline and progress_circular
            // are only checked for presence and are not kept in the binding.
            missingId = R.id.bg_pattern;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.bg_pattern) == null) {
                break bindViews;
            }
            missingId = R.id.blur_background;
            ConstraintLayout blurBackground = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.blur_background);
            if (blurBackground == null) {
                break bindViews;
            }
            missingId = R.id.btn_submit;
            TextView btnSubmit = (TextView) ViewBindings.findChildViewById(view, R.id.btn_submit);
            if (btnSubmit == null) {
                break bindViews;
            }
            missingId = R.id.card_demand;
            CardView cardDemand = (CardView) ViewBindings.findChildViewById(view, R.id.card_demand);
            if (cardDemand == null) {
                break bindViews;
            }
            missingId = R.id.card_description;
            CardView cardDescription = (CardView) ViewBindings.findChildViewById(view, R.id.card_description);
            if (cardDescription == null) {
                break bindViews;
            }
            missingId = R.id.card_post;
            CardView cardPost = (CardView) ViewBindings.findChildViewById(view, R.id.card_post);
            if (cardPost == null) {
                break bindViews;
            }
            missingId = R.id.card_supply;
            CardView cardSupply = (CardView) ViewBindings.findChildViewById(view, R.id.card_supply);
            if (cardSupply == null) {
                break bindViews;
            }
            missingId = R.id.demand_lay;
            View demandView = ViewBindings.findChildViewById(view, R.id.demand_lay);
            if (demandView == null) {
                break bindViews;
            }
            // The demand, post and supply rows are each wrapped in their own ItemViewBinding,
            // which exposes imgTitle, titleText and rootView.
            ItemViewBinding demandLay = ItemViewBinding.bind(demandView);
            missingId = R.id.description_lay;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.description_lay) == null) {
                break bindViews;
            }
            missingId = R.id.first_row;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.first_row) == null) {
                break bindViews;
            }
            missingId = R.id.gradiant;
            if (ViewBindings.findChildViewById(view, R.id.gradiant) == null) {
                break bindViews;
            }
            // The inflated root is cast directly, so a root of another type throws
            // ClassCastException here instead of reporting a missing id.
            ConstraintLayout rootView = (ConstraintLayout) view;
            missingId = R.id.guideline;
            if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline) == null) {
                break bindViews;
            }
            missingId = R.id.ic_exclamation_mark;
            ImageView icExclamationMark = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_exclamation_mark);
            if (icExclamationMark == null) {
                break bindViews;
            }
            missingId = R.id.parent_lay;
            ConstraintLayout parentLay = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.parent_lay);
            if (parentLay == null) {
                break bindViews;
            }
            missingId = R.id.post_lay;
            View postView = ViewBindings.findChildViewById(view, R.id.post_lay);
            if (postView == null) {
                break bindViews;
            }
            ItemViewBinding postLay = ItemViewBinding.bind(postView);
            missingId = R.id.progress_circular;
            if ((ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_circular) == null) {
                break bindViews;
            }
            missingId = R.id.supply_lay;
            View supplyView = ViewBindings.findChildViewById(view, R.id.supply_lay);
            if (supplyView == null) {
                break bindViews;
            }
            ItemViewBinding supplyLay = ItemViewBinding.bind(supplyView);
            missingId = R.id.txt_description;
            TextView txtDescription = (TextView) ViewBindings.findChildViewById(view, R.id.txt_description);
            if (txtDescription == null) {
                break bindViews;
            }
            // The binding is built only once every lookup has succeeded, so a missing view throws
            // before the field is assigned.
            binding = new FragmentAddDocumentBinding(rootView, blurBackground, btnSubmit, cardDemand,
                    cardDescription, cardPost, cardSupply, demandLay, icExclamationMark,
                    parentLay, postLay, supplyLay, txtDescription);

            // All three rows share one item layout, so each row's icon and title are set here.
            binding.postLay.imgTitle.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context,
                    R.drawable.ic_add_document_post));
            binding.demandLay.imgTitle.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context,
                    R.drawable.ic_add_document_demand));
            binding.supplyLay.imgTitle.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context,
                    R.drawable.ic_add_document_supply));

            binding.postLay.titleText.setText(context.getString(R.string.title_submit_post));
            binding.demandLay.titleText.setText(context.getString(R.string.title_submit_demand));
            binding.supplyLay.titleText.setText(context.getString(R.string.title_submit_supply));

            // previousType is reset to "" so it always differs from "supply", even when the view is
            // recreated. updateSelection therefore highlights supply instead of clearing it.
            previousType = "";
            selectedType = "supply";
            // Passing the supply description and title makes the description card show the supply
            // text, and the submit button the supply label, from the start.
            updateSelection(context.getString(R.string.description_supply),
                    context.getString(R.string.title_submit_supply));
            // Each listener is built from an int code and this fragment, and it receives nothing
            // else from this class.
            binding.postLay.rootView.setOnClickListener(
                    new BravitiaClickDispatcher(17, this)
            );
            binding.demandLay.rootView.setOnClickListener(
                    new ClickDispatcher(11, this)
            );
            binding.supplyLay.rootView.setOnClickListener(
                    new ViewClickListener(11, this)
            );

            binding.blurBackground.setOnClickListener(
                    new ActionClickListener2(13, this)
            );

            binding.btnSubmit.setOnClickListener(
                    new MultiActionClickListener(11, this)
            );

            return binding.rootView;
        }
        // Reached only through a break; getResourceName gives the id in package:type/name form for
        // the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Does nothing unless Utils.requireBizAccount allows it. An empty type adds no "type" extra, so the
     * target sees the extra as absent rather than empty. A null type throws on equals.
     */
    public void openActivityWithType(Class<? extends Activity> cls, String type) {
        // The check runs before the Intent is built, so a refusal creates nothing.
        if (Utils.requireBizAccount(context)) {
            Intent intent = new Intent(context, cls);
            if (!type.equals("")) {
                intent.putExtra("type", type);
            }
            startActivity(intent);
        }
    }

    public void updateSelection(String description, String title) {
        // Selecting the already selected type again clears the selection.
        boolean shouldDimPrevious = selectedType.equals(previousType);
        // Example: previousType and selectedType are both "post". The description card is hidden,
        // the post card reverts to white, and both fields become "" so the next pick starts from
        // no selection. If both fields are already "", this branch is also taken, and
        // refreshCardStyles("") changes nothing.
        if (shouldDimPrevious) {
            binding.cardDescription.setVisibility(View.INVISIBLE);
            refreshCardStyles(selectedType);
            selectedType = "";
            previousType = "";
            return;
        }
        // Example: selectedType "post" and previousType "supply". The post card turns
        // primary-colored here, and the next call reverts the supply card to white.
        switch (selectedType) {
            case "post":
                setActiveStyle(binding.cardPost, binding.postLay.imgTitle, binding.postLay.titleText);
                break;
            case "supply":
                setActiveStyle(binding.cardSupply, binding.supplyLay.imgTitle, binding.supplyLay.titleText);
                break;
            case "demand":
                setActiveStyle(binding.cardDemand, binding.demandLay.imgTitle, binding.demandLay.titleText);
                break;
        }
        // The new card is activated before the previous one is reset; if previousType is "" no
        // case matches and nothing is reset. This path leaves previousType unchanged.
        refreshCardStyles(previousType);
        // An empty description removes both the text and the exclamation icon from the layout
        // (GONE), but the description card itself is still shown below.
        if (description.equals("")) {
            binding.txtDescription.setVisibility(View.GONE);
            binding.icExclamationMark.setVisibility(View.GONE);
        } else {
            binding.txtDescription.setText(description);
            binding.txtDescription.setVisibility(View.VISIBLE);
            binding.icExclamationMark.setVisibility(View.VISIBLE);
        }
        binding.btnSubmit.setText(title);
        binding.cardDescription.setVisibility(View.VISIBLE);
    }

    /**
     * The parameter hides the field of the same name, so only the card named by the argument is
     * reset. A null argument throws when the switch runs, and unknown values do nothing.
     */
    public void refreshCardStyles(String selectedType) {
        switch (selectedType) {
            case "post":
                setInactiveStyle(binding.cardPost, binding.postLay.imgTitle, binding.postLay.titleText);
                break;
            case "supply":
                setInactiveStyle(binding.cardSupply, binding.supplyLay.imgTitle, binding.supplyLay.titleText);
                break;
            case "demand":
                setInactiveStyle(binding.cardDemand, binding.demandLay.imgTitle, binding.demandLay.titleText);
                break;
        }
    }

    public void setInactiveStyle(CardView cardView, ImageView imgTitle, TextView titleText) {
        // White card, tint cleared so the icon keeps its own colors, grey title text: this undoes
        // setActiveStyle.
        cardView.setCardBackgroundColor(context.getResources().getColor(R.color.colorWhite));
        imgTitle.setColorFilter(null);
        ViewInflater.setTextColor(context, R.color.bravitia_g3, titleText);
    }

    public void setActiveStyle(CardView cardView, ImageView imgTitle, TextView titleText) {
        // Primary-colored card with a white-tinted icon and white title text.
        cardView.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        imgTitle.setColorFilter(context.getResources().getColor(R.color.colorWhite));
        ViewInflater.setTextColor(context, R.color.colorWhite, titleText);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // new Handler() binds to the current thread's looper, here the main thread, so the toggles
        // run on the UI thread 10 ms after onViewCreated returns.
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        // Each call flips the current visibility, so the result depends on the
                        // visibility the layout gives these views when first shown.
                        toggleLayoutAnimated(binding.blurBackground);
                        toggleViewAnimated(binding.parentLay);
                    }
                },
                10
        );
    }

    public void toggleViewAnimated(View view) {
        // The view is cast to ViewGroup to serve as the scene root, so passing a plain View throws
        // ClassCastException.
        Transition transition = new Slide(80);
        transition.setDuration(300L);
        transition.addTarget(view);
        TransitionManager.beginDelayedTransition((ViewGroup) view, transition);
        // Only VISIBLE becomes INVISIBLE; both INVISIBLE and GONE become VISIBLE.
        if (view.getVisibility() == View.VISIBLE)
            view.setVisibility(View.INVISIBLE);
        else
            view.setVisibility(View.VISIBLE);
    }

    /**
     * Same flip as toggleViewAnimated, using a Fade transition in place of Slide(80).
     */
    public void toggleLayoutAnimated(ConstraintLayout layout) {
        Transition transition = new Fade();
        transition.setDuration(300L);
        transition.addTarget(layout);
        // The visibility change must follow this call in the same frame, so that the transition
        // records the state before the change and animates to the state after it.
        TransitionManager.beginDelayedTransition(layout, transition);
        if (layout.getVisibility() == View.VISIBLE)
            layout.setVisibility(View.INVISIBLE);
        else
            layout.setVisibility(View.VISIBLE);
    }
}
