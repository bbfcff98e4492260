/*
 * Builds a new MelveTecFragment each time it runs and swaps it into the main content area through
 * AppUtils. The margin value is read from the adapter's fragment when run() executes, not when the
 * runnable is created.
 */
package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.cache2.AppUtils;
import app.melvetec.MelveTecFragment;
import app.bravitia.R;
import models.TitledItem;

/**
 * Opens MelveTecFragment for a category in R.id.layout_main_content. The category code and
 * the listener's margin are passed as arguments.
 */
public final class OpenCategoryRunnable implements Runnable {
    public final TitledItem category;
    public final SearchCategoriesAdapter adapter;

    public OpenCategoryRunnable(SearchCategoriesAdapter searchCategoriesAdapter, TitledItem titledItem) {
        this.adapter = searchCategoriesAdapter;
        this.category = titledItem;
    }

    @Override
    public final void run() {
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", this.category.code);
        // The "margin" argument is taken from the fragment's mode value.
        bundle.putInt("margin", this.adapter.fragment.mode);
        Fragment fragment = new MelveTecFragment();
        fragment.setArguments(bundle);
        // The adapter's activity must be a FragmentActivity, or this cast throws. The fragment is
        // handed over with the tag "category".
        AppUtils.replaceFragment((FragmentActivity) this.adapter.activity, R.id.layout_main_content, fragment, true, "category");
    }
}
