package adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DispatchClickListener;
import app.adapter.MultiActionClickListener2;
import app.bravitia.R;
import app.cache2.AppUtils;
import app.jobad.request.ResumeProfile;

import callbacks.AdsCallback;

import com.google.android.flexbox.FlexboxLayoutManager;

import ir.ralteria.tamukandroidclient.gui.tags.BravitiaTag;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;

import java.util.ArrayList;
import java.util.TimeZone;

import listeners.ItemCallback;
import listeners.ResumeClickListener;

import ui.binding.Card3x2Binding;

import views.ViewFinder;
import views.ViewInflater;

/**
 * Cards of job ads or resumes, one per ResumeProfile. Ad lists open a card and bookmark it through
 * callback; resume lists hand a tapped card to listener. The list is held by reference, so callers
 * change it in place and then notify the adapter.
 */
public final class FilterAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<ResumeProfile> items;
    public AdsCallback callback;
    public ResumeClickListener listener;
    /** Resume lists only: true shows each resume's status, false how many resumes an ad received. */
    public boolean showStatus;

    public FilterAdapter(ArrayList<ResumeProfile> items, AdsCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    /**
     * The user's own ads: the cards only show the ads.
     */
    public FilterAdapter(ArrayList<ResumeProfile> items, ItemCallback owner) {
        this.items = items;
    }

    public FilterAdapter(ArrayList<ResumeProfile> items, boolean showStatus, ResumeClickListener listener) {
        this.items = items;
        this.showStatus = showStatus;
        this.listener = listener;
    }

    public final class CardViewHolder extends RecyclerView.ViewHolder {

        public Card3x2Binding binding;

        /** The row's title view; the shared binding keeps no field for it. */
        public final TextView title;

        public CardViewHolder(Card3x2Binding itemBinding) {
            super(itemBinding.rootLayout);
            binding = itemBinding;
            title = (TextView) ViewFinder.findChildViewById(itemBinding.rootLayout, R.id.title);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = ViewInflater.inflate(parent, R.layout.widget_row_item_resume, parent, false);
        int[] ids = {R.id.descriptions, R.id.ic_verified, R.id.more, R.id.name, R.id.profile_circle, R.id.recycler_tags,
                R.id.resume_image_circle, R.id.sent_resumes_tags_lay, R.id.tag, R.id.tag_date, R.id.tag_resume_status,
                R.id.tag_seen, R.id.title};
        for (int id : ids) {
            if (ViewFinder.findChildViewById(view, id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        Card3x2Binding itemBinding = new Card3x2Binding((LinearLayout) view,
                (TextView) ViewFinder.findChildViewById(view, R.id.descriptions),
                (ImageView) ViewFinder.findChildViewById(view, R.id.ic_verified),
                (TextView) ViewFinder.findChildViewById(view, R.id.more),
                (TextView) ViewFinder.findChildViewById(view, R.id.name),
                (BravitiaProfileCircle) ViewFinder.findChildViewById(view, R.id.profile_circle),
                (RecyclerView) ViewFinder.findChildViewById(view, R.id.recycler_tags),
                (BravitiaProfileCircle) ViewFinder.findChildViewById(view, R.id.resume_image_circle),
                (LinearLayout) ViewFinder.findChildViewById(view, R.id.sent_resumes_tags_lay),
                (BravitiaTag) ViewFinder.findChildViewById(view, R.id.tag),
                (BravitiaTag) ViewFinder.findChildViewById(view, R.id.tag_date),
                (BravitiaTag) ViewFinder.findChildViewById(view, R.id.tag_resume_status),
                (BravitiaTag) ViewFinder.findChildViewById(view, R.id.tag_seen),
                (TextView) ViewFinder.findChildViewById(view, R.id.title));
        return new CardViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        CardViewHolder holder = (CardViewHolder) viewHolder;
        ResumeProfile item = items.get(position);

        // The ad's title is kept in userId; its poster's name and image are those the card opens with.
        Bundle poster = item.toBundle();
        holder.title.setText(item.userId);
        holder.binding.name.setText(poster.getString("name"));
        holder.binding.more.setText(item.workAddress);
        holder.binding.profileCircle.bind(poster.getString("name"), poster.getString("profile_image_url"));
        holder.binding.resumeImageCircle.bind(item.userId, item.imageUrl);
        holder.binding.icVerified.setVisibility(item.isPaid ? View.VISIBLE : View.GONE);

        // Visibility is set on both paths so a recycled row does not keep another item's state.
        if (item.description.isEmpty()) {
            holder.binding.descriptions.setVisibility(View.GONE);
        } else {
            holder.binding.descriptions.setVisibility(View.VISIBLE);
            holder.binding.descriptions.setText(jalali(item.description));
        }
        if (item.tags.isEmpty()) {
            holder.binding.recyclerTags.setVisibility(View.GONE);
        } else {
            holder.binding.recyclerTags.setVisibility(View.VISIBLE);
            holder.binding.recyclerTags.setLayoutManager(new FlexboxLayoutManager(context));
            holder.binding.recyclerTags.setAdapter(new SharpTagAdapter(item.tags));
        }
        holder.binding.tagDate.setLabel(jalali(item.expireDate));

        if (listener != null) {
            // Resume lists: the status of a sent resume, or the count an ad received.
            holder.binding.tagResumeStatus.setVisibility(showStatus ? View.VISIBLE : View.GONE);
            holder.binding.tagSeen.setVisibility(showStatus ? View.GONE : View.VISIBLE);
            if (item.settings.status != null) {
                holder.binding.tagResumeStatus.setLabel(item.settings.status.label);
            } else {
                holder.binding.tagResumeStatus.setLabel("");
            }
            holder.binding.tagSeen.setLabel(String.valueOf(item.advertiseCount));
            holder.binding.tag.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new MultiActionClickListener2(3, this, item));
        } else {
            holder.binding.tagResumeStatus.setVisibility(View.GONE);
            holder.binding.tagSeen.setVisibility(View.GONE);
            if (callback != null) {
                holder.binding.tag.setVisibility(View.VISIBLE);
                holder.binding.tag.setOnClickListener(v -> callback.onMarkClick(item.advertiseId));
                holder.itemView.setOnClickListener(new DispatchClickListener(2, this, item));
            } else {
                holder.binding.tag.setVisibility(View.GONE);
            }
        }
    }

    /** The server's time (the ad's date) as a Jalali date in Tehran; the text itself when it is none. */
    private static String jalali(String time) {
        try {
            return AppUtils.toJalaliDate(time, TimeZone.getTimeZone("Asia/Tehran"));
        } catch (Exception e) {
            return time;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
