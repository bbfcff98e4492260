/*
 * Single-select chip strip. Each LabelPair's text is shown, and the chip whose code equals
 * selectedId is highlighted. A tap goes to ChipSelectListener, which updates selectedId and
 * redraws the list. The delete icon is always hidden. Click handling and selected or unselected
 * styling are applied only when a FilterCallback was given.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.h1_2;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import views.ViewInflater;
import app.model.LabelPair;
import app.selection.FilterCallback;

import java.util.ArrayList;
import java.util.List;

public final class SelectableChipAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Replaced by the constructor's list, which is held by reference.
     */
    public List<LabelPair> chips = new ArrayList();
    /**
     * Starts at "-1", so no chip looks selected until one is tapped, unless some chip's code is
     * itself "-1".
     */
    public String selectedId = "-1";
    public FilterCallback listener;

    public final class SelectableChipViewHolder extends RecyclerView.ViewHolder {
        public TextView chipText;
        public ImageView deleteButton;
        public RelativeLayout layout;

        public SelectableChipViewHolder(View convertView) {
            super(convertView);
            this.chipText = (TextView) convertView.findViewById(R.id.txt_chips);
            this.deleteButton = (ImageView) convertView.findViewById(R.id.btn_delete_chips);
            this.layout = (RelativeLayout) convertView.findViewById(R.id.layout);
        }
    }

    public SelectableChipAdapter(ArrayList<LabelPair> arrayList, FilterCallback iSelectListener) {
        this.chips = arrayList;
        this.listener = iSelectListener;
    }

    @Override
    public final int getItemCount() {
        return this.chips.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SelectableChipViewHolder chipViewHolder = (SelectableChipViewHolder) holder;
        chipViewHolder.chipText.setText(((LabelPair) this.chips.get(position)).text);
        chipViewHolder.deleteButton.setVisibility(View.GONE);
        // Without a listener, chips get only their text, with no click handler and no styling from
        // this method.
        if (this.listener != null) {
            RelativeLayout relativeLayout;
            chipViewHolder.itemView.setOnClickListener(new ChipSelectListener(this,position));
            // Compared with equals on the chip's code, so a null code throws NullPointerException.
            if (((LabelPair) this.chips.get(position)).code.equals(this.selectedId)) {
                TextView textView = chipViewHolder.chipText;
                ViewInflater.setTextColor(this.context, R.color.colorWhite, textView);
                relativeLayout = chipViewHolder.layout;
                h1_2.k(this.context, R.drawable.background_about_us, relativeLayout);
                // Returning keeps the unselected styling below from replacing the highlight.
                return;
            }
            // The unselected look is set explicitly because a recycled view may still carry the
            // highlight from another position.
            TextView textView = chipViewHolder.chipText;
            ViewInflater.setTextColor(this.context, R.color.bravitia_g3, textView);
            relativeLayout = chipViewHolder.layout;
            h1_2.k(this.context, R.drawable.background_chips, relativeLayout);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The context is taken from the parent here, and bind uses it for colors and backgrounds.
        this.context = viewGroup.getContext();
        return new SelectableChipViewHolder(h1_2.h(viewGroup, R.layout.chips_item, null));
    }
}
