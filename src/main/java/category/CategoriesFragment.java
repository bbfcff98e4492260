/*
 * Shows the category screen: onCreateView inflates the layout, checks that each required child
 * view exists, wraps the found views in a binding and fetches the CategoriesViewModel scoped to
 * the hosting activity. onViewCreated depends on both of those, so it must run after onCreateView.
 * It schedules a search task after 100 ms, subscribes observers to the view model's category list
 * and loading flag, and after 10 ms flips the visibility of the blur background and the parent
 * layout. Because the view model belongs to the activity, categories it has already loaded are
 * still there when this fragment is recreated.
 */
package category;

import views.ViewFinder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import app.adapter.ScreenClickListener;
import app.adapter.SearchCategoriesAdapter;

import app.callbacks.ViewStateDispatcher;

import models.TitledItem;

import app.search.SearchRunnable;

import ui.binding.FragmentCategoriesBinding;

import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import java.util.ArrayList;

/**
 * Keeps its state in public fields so that the listener and runnable objects built with this
 * fragment can read and change it.
 */
public class CategoriesFragment extends Fragment {

    public static final int DEFAULT_MODE = 0;
    /**
     * Set only by the one-argument constructor; the no-argument constructor, which the framework
     * uses when it recreates a fragment, leaves it at DEFAULT_MODE.
     */
    public int mode = DEFAULT_MODE;
    public ArrayList<TitledItem> items = new ArrayList<>();
    public CategoriesViewModel viewModel;
    /**
     * Null until onCreateView finishes; everything in onViewCreated dereferences it.
     */
    public FragmentCategoriesBinding binding;
    public SearchCategoriesAdapter adapter;

    public CategoriesFragment() {
    }

    public CategoriesFragment(int mode) {
        this.mode = mode;
    }

    /**
     * Flips the view between VISIBLE and INVISIBLE with a 300 ms slide from the bottom edge.
     * beginDelayedTransition is called before the visibility change so the transition can record
     * the starting state. INVISIBLE still keeps the view's space in the layout.
     */
    public final void toggleViewVisibility(View view) {
        Slide transition = new Slide(Gravity.BOTTOM);
        transition.setDuration(300L);
        transition.addTarget(view);

        TransitionManager.beginDelayedTransition((ViewGroup) view, transition);

        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same toggle as toggleViewVisibility, but with a 300 ms fade, applied to a ConstraintLayout.
     */
    public final void toggleLayoutVisibility(ConstraintLayout layout) {
        Transition transition = new Fade();
        transition.setDuration(300L);
        transition.addTarget(layout);

        TransitionManager.beginDelayedTransition(layout, transition);

        if (layout.getVisibility() == View.VISIBLE) {
            layout.setVisibility(View.INVISIBLE);
        } else {
            layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_categories, container, false);
        // The id being checked names the missing view if a lookup fails
        int id = R.id.blur_background;
        // Lookups run one after another, and each lookup is reached only if the previous one found
        // its view. For example, if the progress bar is absent, id still holds R.id.loading when
        // control falls through to the throw.
        ConstraintLayout blurBackground = (ConstraintLayout) ViewFinder.findChild(root, R.id.blur_background);
        if (blurBackground != null) {
            id = R.id.btn_try_again;
            if ((TextView) ViewFinder.findChild(root, R.id.btn_try_again) != null) {
                id = R.id.error_lay;
                if ((LinearLayout) ViewFinder.findChild(root, R.id.error_lay) != null) {
                    // The root itself must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    ConstraintLayout rootLayout = (ConstraintLayout) root;
                    id = R.id.guideline;
                    if ((Guideline) ViewFinder.findChild(root, R.id.guideline) != null) {
                        id = R.id.loading;
                        ProgressBar loading = (ProgressBar) ViewFinder.findChild(root, R.id.loading);
                        if (loading != null) {
                            id = R.id.parent_lay;
                            ConstraintLayout parentLayout = (ConstraintLayout) ViewFinder.findChild(root,
                                    R.id.parent_lay);
                            if (parentLayout != null) {
                                id = R.id.search_categories_recyclerView;
                                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChild(root,
                                        R.id.search_categories_recyclerView);
                                if (recyclerView != null) {
                                    id = R.id.txt_error;
                                    if ((TextView) ViewFinder.findChild(root, R.id.txt_error) != null) {
                                        // Only five of the checked views go into the binding;
                                        // btn_try_again, error_lay, guideline and txt_error are
                                        // required but not kept.
                                        binding = new FragmentCategoriesBinding(rootLayout, blurBackground,
                                                loading, parentLayout, recyclerView);
                                        // Activity scope gives every instance of this fragment the
                                        // same view model, whose constructor has already started
                                        // loading categories.
                                        viewModel = new ViewModelProvider(requireActivity())
                                                .get(CategoriesViewModel.class);
                                        return binding.root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the recorded id into
        // its full resource name for the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The search task runs after 100 ms, later than the 10 ms visibility toggle posted below.
        new Handler().postDelayed(new SearchRunnable(11, this), 100);

        // Observing with the view lifecycle owner stops updates once the view is destroyed and
        // avoids duplicate observers when the view is recreated.
        viewModel.categoriesLiveData.observe(getViewLifecycleOwner(), new UpdateHandler(0, this));
        viewModel.loadingLiveData.observe(getViewLifecycleOwner(), new ViewStateDispatcher(3, this));

        // Each toggle flips whatever visibility the layout inflated with, so whether these views
        // appear or disappear depends on the layout's initial values.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                toggleLayoutVisibility(binding.blurBackground);
                toggleViewVisibility(binding.parentLayout);
            }
        }, 10);

        binding.blurBackground.setOnClickListener(new app.adapter.ActionClickListener(10, this));
    }
}
