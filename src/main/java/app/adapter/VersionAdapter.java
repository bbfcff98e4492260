/*
 * Shows a list of strings, each as the title of a versioning-dialog row. Each holder wraps the row
 * in a CheckBoxRowBinding, and binding sets the string at that position as its title.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.h1_2;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;
import views.ViewFinder;
import checkbox.CheckBoxRowBinding;

import java.util.ArrayList;
import java.util.List;

public final class VersionAdapter extends RecyclerView.Adapter {
    /**
     * The constructor replaces this empty list with the caller's list, so the row count always
     * comes from the list that was passed in.
     */
    public List<String> items = new ArrayList();

    public VersionAdapter(ArrayList<String> versions) {
        this.items = versions;
    }

    public final class VersionViewHolder extends RecyclerView.ViewHolder {
        public CheckBoxRowBinding binding;

        public VersionViewHolder(View view) {
            super(view);
            TextView title = (TextView) ViewFinder.findChild(view, R.id.title);

            // Fails fast when the layout has no title view, and the exception message ends with
            // the full resource name of R.id.title.
            if (title == null) {
                String resourceName = view.getResources().getResourceName(R.id.title);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            // The row root is cast to LinearLayout, so a layout with a different root type throws
            // ClassCastException here.
            binding = new CheckBoxRowBinding((LinearLayout) view, title);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = h1_2.h(viewGroup, R.layout.recycler_item_versioning_dialog, null);

        return new VersionViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        VersionViewHolder holder = (VersionViewHolder) viewHolder;
        ((TextView) holder.binding.titleText).setText(this.items.get(i));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
