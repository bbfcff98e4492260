/*
 * Renders work experience results as rows with an optional photo, a title, a name, a date range, a
 * description and a nested list of links. onCreateViewHolder records the context for image
 * loading, inflates the row and checks ten required children in order. onBindViewHolder fills each
 * row and gives it a fresh, read-only LinkAdapter over that item's links. The listener constructor
 * keeps rows editable and stores the listener. The list-only constructor turns editing off, hiding
 * the edit button and skipping its click handler.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import java.util.ArrayList;

import app.adapter.ClickActionListener;

import app.adapter.ServiceRegistrar;

import ui.binding.WorkExperienceItemBinding2;

import imaging.ImageLoader;

import app.resume.WorkExpDataListener;

import callbacks.ItemListener;

import model.SearchResult;

import views.ViewInflater;

import views.ViewFinder;

import helpers.UrlBuilder;

public final class WorkExperienceAdapter extends RecyclerView.Adapter {

    public ArrayList<SearchResult> items;
    public boolean editable = true;
    public ItemListener listener;
    /**
     * Captured from the parent in onCreateViewHolder and handed to ImageLoader in
     * onBindViewHolder.
     */
    public Context context;

    public WorkExperienceAdapter(ArrayList items, WorkExpDataListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public WorkExperienceAdapter(ArrayList<SearchResult> items) {
        this.items = items;
        editable = false;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class WorkExperienceViewHolder extends RecyclerView.ViewHolder {

        public WorkExperienceItemBinding2 binding;

        public WorkExperienceViewHolder(WorkExperienceItemBinding2 binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View root = ViewInflater.inflate(parent, R.layout.widget_row_item_work_experince_editable_legal, parent, false);
        // Each required child is looked up in turn; the first missing one is reported.
        int missingId = R.id.btn_edit;
        ConstraintLayout editButton = (ConstraintLayout) ViewFinder.findChildViewById(root, R.id.btn_edit);
        if (editButton != null) {
            missingId = R.id.date;
            TextView dateText = (TextView) ViewFinder.findChildViewById(root, R.id.date);
            if (dateText != null) {
                missingId = R.id.description;
                TextView descriptionText = (TextView) ViewFinder.findChildViewById(root, R.id.description);
                if (descriptionText != null) {
                    missingId = R.id.ic_edit;
                    // ic_edit must exist, but it is not passed into the binding, so only its
                    // presence is checked.
                    if (ViewFinder.findChildViewById(root, R.id.ic_edit) != null) {
                        missingId = R.id.image;
                        ImageView imageView = (ImageView) ViewFinder.findChildViewById(root, R.id.image);
                        if (imageView != null) {
                            missingId = R.id.line;
                            View divider = ViewFinder.findChildViewById(root, R.id.line);
                            if (divider != null) {
                                missingId = R.id.links_recycler;
                                RecyclerView linksRecycler = (RecyclerView) ViewFinder.findChildViewById(root, R.id.links_recycler);
                                if (linksRecycler != null) {
                                    missingId = R.id.name;
                                    TextView nameText = (TextView) ViewFinder.findChildViewById(root, R.id.name);
                                    if (nameText != null) {
                                        missingId = R.id.photo_space;
                                        Space photoSpace = (Space) ViewFinder.findChildViewById(root, R.id.photo_space);
                                        if (photoSpace != null) {
                                            missingId = R.id.title;
                                            TextView titleText = (TextView) ViewFinder.findChildViewById(root, R.id.title);
                                            if (titleText != null) {
                                                WorkExperienceItemBinding2 binding = new WorkExperienceItemBinding2((ConstraintLayout) root,
                                                        editButton, dateText, descriptionText, imageView, divider, linksRecycler,
                                                        nameText, photoSpace, titleText);
                                                return new WorkExperienceViewHolder(binding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId names the first absent view. For example, a layout lacking links_recycler
        // passes six checks and then reports that ID's resource name.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WorkExperienceViewHolder holder = (WorkExperienceViewHolder) viewHolder;
        final SearchResult item = items.get(position);
        holder.binding.editButton.setVisibility(editable ? View.VISIBLE : View.GONE);
        // An empty image path hides both the image and its spacer so neither takes space.
        // item.image itself must be non-null, since its path is read unconditionally.
        if (item.image.path.isEmpty()) {
            holder.binding.imageView.setVisibility(View.GONE);
            holder.binding.photoSpace.setVisibility(View.GONE);
        } else {
            holder.binding.imageView.setVisibility(View.VISIBLE);
            holder.binding.photoSpace.setVisibility(View.VISIBLE);
            // Otherwise ServiceRegistrar.buildImageRequest combines the path with the download
            // base URL, and the request is loaded into the image view.
            ImageLoader loader = ImageLoader.with(context);
            ServiceRegistrar.buildImageRequest(UrlBuilder.from("https://auth.service.example/downloads/"), item.image.path, loader)
                    .into(holder.binding.imageView, null);
        }
        holder.binding.titleText.setText(item.title);
        holder.binding.nameText.setText(item.name);
        // Unlike education and skill rows, there is no ongoing flag here. The date row shows only
        // when from or to is set; from alone gives just the labelled from date.
        if (!item.to.isEmpty() || !item.from.isEmpty()) {
            holder.binding.dateText.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            if (!item.from.isEmpty())
                sb.append(" از ").append(item.from);
            if (!item.to.isEmpty())
                sb.append(" تا ").append(item.to);
            holder.binding.dateText.setText(sb);
        } else {
            holder.binding.dateText.setVisibility(View.GONE);
        }
        // The description row is hidden for empty text and reshown otherwise, so a recycled holder
        // never keeps the previous row's state.
        if (!item.description.isEmpty()) {
            holder.binding.descriptionText.setVisibility(View.VISIBLE);
            holder.binding.descriptionText.setText(item.description);
        } else {
            holder.binding.descriptionText.setVisibility(View.GONE);
        }
        // A new LinkAdapter is made on every bind with the list-only constructor, so nested links
        // are never editable here. It holds the item's own links list instead of a copy.
        LinkAdapter adapter = new LinkAdapter(item.links);
        holder.binding.linksRecycler.setAdapter(adapter);
        // The layout manager is replaced on each bind as well, vertical and not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.binding.linksRecycler.getContext(), LinearLayoutManager.VERTICAL, false);
        holder.binding.linksRecycler.setLayoutManager(layoutManager);
        // The divider is hidden only under the final row, for example position 4 of 5 items.
        if (position == items.size() - 1)
            holder.binding.divider.setVisibility(View.GONE);
        else
            holder.binding.divider.setVisibility(View.VISIBLE);
        // The edit handler carries this row's item; none is attached in read-only mode.
        if (editable) {
            holder.binding.editButton.setOnClickListener(new ClickActionListener(2, this, item));
        }

    }
}
