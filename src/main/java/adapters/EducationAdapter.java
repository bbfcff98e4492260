/*
 * Feeds a list of education entries to a RecyclerView, inflating one shared item layout per row
 * and filling its subtitle, description and date texts from each entry. The constructor used
 * decides the mode. The one taking an observer keeps editable true and stores the observer as the
 * item listener. The list-only one turns editable off, which hides each row's edit button and
 * skips attaching its click handler. The list is held by reference, so changes made to it by
 * callers show up only after they notify the adapter.
 */
package adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.ActionClickListener4;

import ui.binding.WorkExperienceItemBinding;

import app.resume.education.EducationDataObserver;

import callbacks.ItemListener;

import model.EducationItem;

import dialogs.DialogViews;

public final class EducationAdapter extends RecyclerView.Adapter {

    public ArrayList<EducationItem> items;
    public boolean editable = true;
    public ItemListener listener;

    public EducationAdapter(ArrayList items, EducationDataObserver listener) {
        this.items = items;
        this.listener = listener;
    }

    public EducationAdapter(ArrayList<EducationItem> items) {
        this.items = items;
        editable = false;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class EducationViewHolder extends RecyclerView.ViewHolder {

        public WorkExperienceItemBinding binding;

        public EducationViewHolder(WorkExperienceItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WorkExperienceItemBinding binding =
                WorkExperienceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new EducationViewHolder(binding);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EducationViewHolder holder = (EducationViewHolder) viewHolder;
        final EducationItem item = items.get(position);
        holder.binding.editButton.setVisibility(editable ? View.VISIBLE : View.GONE);
        StringBuilder sb = new StringBuilder();
        // The degree title is prefixed only when the degree's key is not "other". For example, a
        // key of other with a major of Physics shows just Physics; any other key shows the title,
        // a space, then the major.
        if (!DialogViews.keyOf(item.degree).equals("other")) {
            sb.append(DialogViews.titleOf(item.degree)).append(" ");
        }
        sb.append(item.major);
        ((TextView) holder.binding.subtitleText).setText(sb);
        // An empty institution collapses the description row to GONE so it takes no space. The
        // else branch is needed because holders are recycled and may still carry VISIBLE from an
        // earlier row.
        if (!item.institution.isEmpty()) {
            holder.binding.descriptionText.setVisibility(View.VISIBLE);
            sb = new StringBuilder();
            sb.append(item.institution);
            holder.binding.descriptionText.setText(sb);
        } else {
            holder.binding.descriptionText.setVisibility(View.GONE);
        }
        // Education rows never use this layout's title line, so it is hidden on every bind.
        holder.binding.titleText.setVisibility(View.GONE);
        // The date row shows if from, to or studying is set. The labelled from part comes first,
        // and to takes precedence over studying, so the studying phrase appears only when to is
        // empty. For example, from set, to empty and studying true gives the from part followed by
        // the studying phrase.
        if (!item.to.isEmpty() || !item.from.isEmpty() || item.studying) {
            holder.binding.dateText.setVisibility(View.VISIBLE);
            sb = new StringBuilder();
            if (!item.from.isEmpty())
                sb.append(" از ").append(item.from);
            if (!item.to.isEmpty())
                sb.append(" تا ").append(item.to);
            else if (item.studying)
                sb.append(" مشغول به تحصیل هستم");
            holder.binding.dateText.setText(sb);
        } else {
            holder.binding.dateText.setVisibility(View.GONE);
        }
        // Only the last row hides its divider. With 3 items, position 2 hides it and positions 0
        // and 1 show it.
        if (position == items.size() - 1)
            holder.binding.divider.setVisibility(View.GONE);
        else
            holder.binding.divider.setVisibility(View.VISIBLE);
        // The handler is built on each bind so it carries the item at this position; read-only
        // rows get none.
        if (editable) {
            holder.binding.editButton.setOnClickListener(new ActionClickListener4(2, this, item));
        }
    }
}
