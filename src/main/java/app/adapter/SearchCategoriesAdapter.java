/*
 * Shows a list of TitledItem categories in a RecyclerView. Each row's label gets the item's title,
 * and its icon is loaded from the item's note appended to a fixed download base URL. A click on
 * the row goes to a NavigationClickListener2 holding the row's position. The view holder checks,
 * when it is created, that the row layout has both an icon and a text view.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;
import app.bravitia.callbacks.SearchCategoryBinding;

import helpers.UrlBuilder;
import views.ViewFinder;
import views.ViewInflater;
import category.CategoriesFragment;
import models.TitledItem;
import imaging.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class SearchCategoriesAdapter extends RecyclerView.Adapter {
    public List<TitledItem> items;
    public Context context;
    public Activity activity;
    public CategoriesFragment fragment;

    /**
     * The list is stored by reference, not copied, so later changes to it are seen by getItemCount
     * and onBindViewHolder. The activity serves as both context and activity.
     */
    public SearchCategoriesAdapter(ArrayList categoryListModels, FragmentActivity activity, CategoriesFragment fragment) {
        new ArrayList<>();
        this.items = categoryListModels;
        context = activity;
        this.fragment = fragment;
        this.activity = activity;
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {

        public SearchCategoryBinding binding;

        /**
         * Fails fast: when icon is absent, the NullPointerException names icon; when only text is
         * absent, it names text. The root LinearLayout goes into the binding twice, as root and as
         * container.
         */
        public CategoryViewHolder(View root) {
            super(root);
            int missingId = R.id.icon;
            ImageView icon = (ImageView) ViewFinder.find(root, R.id.icon);
            if (icon != null) {
                LinearLayout container = (LinearLayout) root;
                TextView label = (TextView) ViewFinder.find(root, R.id.text);
                if (label != null) {
                    binding = new SearchCategoryBinding(container, icon, container, label);
                    return;
                }
                missingId = R.id.text;
            }
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = ViewInflater.inflate(parent, R.layout.recycler_item_search_categories, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CategoryViewHolder holder1 = (CategoryViewHolder) holder;
        ((TextView) holder1.binding.label).setText(items.get(i).title);

        ImageLoader loader = ImageLoader.from(context);

        // ServiceRegistrar builds the image request from the base URL and the item's note. The
        // click listener set below keeps the bind-time position i, which stays in use until the
        // row is bound again.
        ServiceRegistrar.buildImageRequest(UrlBuilder.of("https://cdn.example/downloads/"), items.get(i).note, loader)
                .into((ImageView) holder1.binding.icon, null);

        ((LinearLayout) holder1.binding.container).setOnClickListener(new NavigationClickListener2(this, i, 1));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
