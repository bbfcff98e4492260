/*
 * Shows a labelled, horizontal row of chips that gives way to a hint when empty, with a sub-text
 * that an error message can replace and an arrow, retry icon and progress bar at its end. The
 * constructor inflates the layout, gathers the child views into a ChipsViewBinding and applies the
 * styled attributes. setItems must run before setChips, because it creates the adapter that
 * setChips notifies. setLoading, showError, showTryAgain and resetStyle move the widget between
 * its idle, loading and error looks by changing visibilities and colours.
 */
package ir.ralteria.tamukandroidclient.gui.editable_fields;

import views.ViewFinder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ActionClickListener2;
import app.adapter.MultiActionClickListener;
import app.adapter.ScreenClickListener;
import app.callback2.EditListener;
import app.home.model.CategoryItem;
import app.bravitia.R;

import accounts.ui.DeletableTagsAdapter;
import bindings.ChipsViewBinding;
import compat.ContextCompatHelper;
import styleables.ButtonStyleables;

import java.util.ArrayList;

public class BravitiaChipsViewWithBottomActionSheet extends ConstraintLayout {

    public static final int DEFAULT_VALUE = 0;

    public EditListener listener;
    /**
     * Holds the chips shown in the row; setItems passes this list to the adapter and setChips
     * refills it in place before notifying that adapter.
     */
    public ArrayList<CategoryItem> tags = new ArrayList<>();
    public DeletableTagsAdapter adapter;

    public ChipsViewBinding binding;
    public Context context;

    public BravitiaChipsViewWithBottomActionSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Inflated with attachToRoot false and then added explicitly, so the layout's root becomes
        // a child of this ConstraintLayout.
        final View view = LayoutInflater.from(context).inflate(R.layout.widget_chips_view_with_bottom_action_sheet, this, false);
        addView(view);

        RecyclerView recycler = (RecyclerView) requireView(view, R.id.chips_recycler);
        ConstraintLayout contentLayout = (ConstraintLayout) requireView(view, R.id.content_lay);
        requireView(view, R.id.divider);
        TextView errorText = (TextView) requireView(view, R.id.error);
        TextView hintText = (TextView) requireView(view, R.id.hint);
        ImageView arrowLeftIcon = (ImageView) requireView(view, R.id.ic_arrow_left);
        ImageView mandatoryIcon = (ImageView) requireView(view, R.id.ic_mandatory);
        ImageView tryAgainIcon = (ImageView) requireView(view, R.id.ic_try_again);
        TextView labelText = (TextView) requireView(view, R.id.label);
        requireView(view, R.id.label_lay);
        View dividerLine = requireView(view, R.id.line);
        ProgressBar loadingBar = (ProgressBar) requireView(view, R.id.loading);
        TextView subText = (TextView) requireView(view, R.id.sub_text);
        // Each lookup above throws a NullPointerException naming the missing resource, so a layout
        // lacking any of these ids fails during construction; the divider and label_lay views are
        // checked but not kept.
        binding = new ChipsViewBinding(recycler, contentLayout, errorText, hintText, arrowLeftIcon, mandatoryIcon,
                tryAgainIcon, labelText, dividerLine, loadingBar, subText);

        // Indexes follow ButtonStyleables.chipsView: 2 is the mandatory flag, 3 the label, 1 the
        // hint and 4 the sub-text; the finally block recycles the array even if a read throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, ButtonStyleables.chipsView, 0, 0);

        try {
            boolean isMandatory = a.getBoolean(2, false);
            if (isMandatory) {
                binding.mandatoryIcon.setVisibility(VISIBLE);
            } else {
                binding.mandatoryIcon.setVisibility(GONE);
            }

            String label = a.getString(3);
            binding.labelText.setText(label);

            String hint = a.getString(1);
            binding.hintText.setText(hint);

            String subTxt = a.getString(4);
            binding.subText.setText(subTxt);
            // The error starts INVISIBLE rather than GONE, so it can later take the sub-text's
            // place without shifting the layout.
            binding.subText.setVisibility(VISIBLE);
            binding.errorText.setVisibility(INVISIBLE);
        } finally {
            a.recycle();
        }
    }

    /**
     * Loading first clears any error styling, then the progress bar replaces the arrow; false
     * brings the arrow back. The retry icon is hidden either way.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            resetStyle();
        }
        binding.arrowLeftIcon.setVisibility(loading ? INVISIBLE : VISIBLE);
        binding.tryAgainIcon.setVisibility(INVISIBLE);
        binding.loadingBar.setVisibility(loading ? VISIBLE : INVISIBLE);
    }

    public final void setItems(ArrayList<CategoryItem> items, EditListener editListener) {
        listener = editListener;
        tags.clear();
        tags.addAll(items);

        binding.arrowLeftIcon.setOnClickListener(new ActionClickListener2(3, this));
        binding.hintText.setOnClickListener(new MultiActionClickListener(3, this));
        binding.tryAgainIcon.setOnClickListener(new app.adapter.ActionClickListener(4, this));

        // A new adapter and layout manager are created on every call and replace any earlier ones;
        // the adapter gets the listener stored above.
        adapter = new DeletableTagsAdapter(tags, listener);
        binding.recycler.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true);
        binding.recycler.setLayoutManager(layoutManager);

        // An empty list hides the recycler with INVISIBLE, keeping its space, and shows the hint
        // instead; setItems(new ArrayList<>(), l) shows only the hint.
        if (tags.isEmpty()) {
            binding.recycler.setVisibility(INVISIBLE);
            binding.hintText.setVisibility(VISIBLE);
        } else {
            binding.recycler.setVisibility(VISIBLE);
            binding.hintText.setVisibility(INVISIBLE);
        }
    }

    /**
     * Refreshes the chips without rebuilding the adapter. adapter stays null until setItems has
     * run, so calling this first throws a NullPointerException.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void setChips(ArrayList<CategoryItem> items) {
        tags.clear();
        tags.addAll(items);
        adapter.notifyDataSetChanged();

        if (items.isEmpty()) {
            binding.recycler.setVisibility(INVISIBLE);
            binding.hintText.setVisibility(VISIBLE);
        } else {
            binding.recycler.setVisibility(VISIBLE);
            binding.hintText.setVisibility(INVISIBLE);
        }

        // resetStyle restores the sub-text and colours, then setLoading(false) shows the arrow and
        // hides the progress bar and retry icon.
        resetStyle();
        setLoading(false);
    }

    /**
     * Puts the message in place of the sub-text and tints the content background and divider with
     * the tertiary colours; resetStyle undoes this.
     */
    public final void showError(String errorStr) {
        binding.errorText.setVisibility(VISIBLE);
        binding.subText.setVisibility(INVISIBLE);

        binding.errorText.setText(errorStr);
        binding.contentLayout.setBackgroundColor(ContextCompatHelper.getColor(context, R.color.tertiary_95));
        binding.dividerLine.setBackgroundColor(ContextCompatHelper.getColor(context, R.color.tertiary));
    }

    /**
     * Builds on showError with the fixed retry string, then leaves the retry icon as the only
     * visible control at the row's end.
     */
    public final void showTryAgain() {
        showError(getContext().getString(R.string.error_try_again));
        binding.tryAgainIcon.setVisibility(VISIBLE);
        binding.arrowLeftIcon.setVisibility(INVISIBLE);
        binding.loadingBar.setVisibility(INVISIBLE);
    }

    public final void resetStyle() {
        final CharSequence subTxt = binding.subText.getText();

        // If the sub-text is empty, only the error is hidden, so a sub-text that showError hid
        // stays hidden.
        if (subTxt.length() > 0) {
            binding.subText.setVisibility(VISIBLE);
            binding.errorText.setVisibility(INVISIBLE);
        } else {
            binding.errorText.setVisibility(INVISIBLE);
        }
        binding.contentLayout.setBackgroundColor(ContextCompatHelper.getColor(context, R.color.colorWhite));
        binding.dividerLine.setBackgroundColor(ContextCompatHelper.getColor(context, R.color.neutral_20));
    }

    public String getHint() {
        return binding.hintText.getText().toString().trim();
    }

    // Finds a child view of the inflated layout, failing with its resource name when it is missing.
    private static View requireView(View root, int id) {
        View found = ViewFinder.findChildViewById(root, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return found;
    }
}
