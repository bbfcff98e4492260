/*
 * Shows a list of link strings as underlined, clickable rows. onCreateViewHolder inflates the row
 * layout and checks three required children by ID before wrapping them. onBindViewHolder sets the
 * text and wires a LinkOpenListener, plus a LinkDeleteListener in editable mode. context is
 * captured when rows are created and is read later by LinkOpenListener. owner is set only by the
 * editable constructor and is the object LinkDeleteListener changes.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.n0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import java.util.ArrayList;

import app.bravitia.callbacks.AdapterOwner;

import views.ViewInflater;

import views.ViewFinder;

public final class LinkAdapter extends RecyclerView.Adapter {

    public ArrayList<String> links;
    public boolean editable = false;
    /**
     * Set in onCreateViewHolder from the parent, so it stays null until the first row is created.
     */
    public Context context;
    public AdapterOwner owner;

    public LinkAdapter(ArrayList<String> links) {
        this.links = links;
    }

    public LinkAdapter(ArrayList<String> links, AdapterOwner owner) {
        this.links = links;
        editable = true;
        this.owner = owner;
    }

    @Override
    public int getItemCount() {
        return links.size();
    }

    public final class LinkViewHolder extends RecyclerView.ViewHolder {

        public n0_2 binding;

        public LinkViewHolder(n0_2 binding) {
            super((ConstraintLayout) binding.a);
            this.binding = binding;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View root = ViewInflater.inflate(parent, R.layout.widget_row_item_external_link, parent, false);
        // Each required child is looked up in turn; the first missing one is reported.
        int missingId = R.id.delete;
        ImageView deleteIcon = (ImageView) ViewFinder.findChildViewById(root, R.id.delete);
        if (deleteIcon != null) {
            missingId = R.id.icon;
            ImageView icon = (ImageView) ViewFinder.findChildViewById(root, R.id.icon);
            if (icon != null) {
                missingId = R.id.link;
                TextView linkText = (TextView) ViewFinder.findChildViewById(root, R.id.link);
                if (linkText != null) {
                    final n0_2 binding = new n0_2((ConstraintLayout) root, deleteIcon, icon, linkText);
                    return new LinkViewHolder(binding);
                }
            }
        }
        // Reached only when a lookup returns null. missingId holds the ID that was being checked
        // when the chain stopped; for example, a layout lacking the icon view reports the icon's
        // resource name.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LinkViewHolder holder = (LinkViewHolder) viewHolder;
        final String link = links.get(position);
        ((TextView) holder.binding.d).setText(link);
        TextView linkText = (TextView) holder.binding.d;
        // OR-ing in the underline flag keeps whatever paint flags the view already had.
        linkText.setPaintFlags(linkText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        ((TextView) holder.binding.d).setOnClickListener(new LinkOpenListener(this, link));
        // The delete control is made visible and wired only in editable mode; in read-only mode
        // its visibility is left as inflated.
        if (editable) {
            ((ImageView) holder.binding.b).setVisibility(View.VISIBLE);
            ((ImageView) holder.binding.b).setOnClickListener(new LinkDeleteListener(this, link));
        }
    }
}
