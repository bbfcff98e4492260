/*
 * Binds skill entries into the same item layout the education rows use, showing a title, an
 * optional subtitle, an optional description and a date range. The observer constructor leaves
 * editable true and stores the observer as the listener. The list-only constructor makes rows
 * read-only, which hides the edit button and attaches no click handler.
 */
package adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.ActionClickListener5;

import ui.binding.WorkExperienceItemBinding;

import app.ui.common.WorkExperienceObserver;

import callbacks.ItemListener;

import app.model6.SkillItem;

public final class SkillAdapter extends RecyclerView.Adapter {

    public ArrayList<SkillItem> items;
    public boolean editable = true;
    public ItemListener listener;

    public SkillAdapter(ArrayList items, WorkExperienceObserver listener) {
        this.items = items;
        this.listener = listener;
    }

    public SkillAdapter(ArrayList<SkillItem> items) {
        this.items = items;
        editable = false;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class SkillViewHolder extends RecyclerView.ViewHolder {

        public WorkExperienceItemBinding binding;

        public SkillViewHolder(WorkExperienceItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WorkExperienceItemBinding binding =
                WorkExperienceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new SkillViewHolder(binding);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SkillViewHolder holder = (SkillViewHolder) viewHolder;
        final SkillItem item = items.get(position);
        holder.binding.editButton.setVisibility(editable ? View.VISIBLE : View.GONE);
        ((TextView) holder.binding.subtitleText).setText(item.title);
        // The layout's subtitle view carries the skill title, and its title view carries the skill
        // subtitle, shown only when that subtitle is non-empty.
        if (item.subtitle.isEmpty()) {
            holder.binding.titleText.setVisibility(View.GONE);
        } else {
            holder.binding.titleText.setVisibility(View.VISIBLE);
            ((TextView) holder.binding.titleText).setText(item.subtitle);
        }
        // The description row collapses when the description is empty; the visibility is reset on
        // each bind for recycled holders.
        if (item.description.isEmpty()) {
            holder.binding.descriptionText.setVisibility(View.GONE);
        } else {
            holder.binding.descriptionText.setVisibility(View.VISIBLE);
            holder.binding.descriptionText.setText(item.description);
        }
        // The row shows if any date field or ongoing is set. toDate takes precedence over ongoing,
        // so the ongoing phrase appears only when toDate is empty. For example, fromDate alone
        // with ongoing false gives just the labelled from date.
        if (!item.toDate.isEmpty() || !item.fromDate.isEmpty() || item.ongoing) {
            holder.binding.dateText.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            if (!item.fromDate.isEmpty())
                sb.append(" از ").append(item.fromDate);
            if (!item.toDate.isEmpty())
                sb.append(" تا ").append(item.toDate);
            else if (item.ongoing)
                sb.append(" تا کنون");
            holder.binding.dateText.setText(sb);
        } else {
            holder.binding.dateText.setVisibility(View.GONE);
        }
        // The divider is hidden only under the last row.
        if (position == items.size() - 1)
            holder.binding.divider.setVisibility(View.GONE);
        else
            holder.binding.divider.setVisibility(View.VISIBLE);
        // The click handler is built per bind with this row's item, and only in editable mode.
        if (editable) {
            holder.binding.editButton.setOnClickListener(new ActionClickListener5(3, this, item));
        }
    }
}
