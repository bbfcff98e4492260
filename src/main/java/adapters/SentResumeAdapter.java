/*
 * Renders sent application records as resume cards, one per RequestState in the caller's list.
 * onCreateViewHolder saves the parent's Context, inflates a card and collects its thirteen
 * required children into a Card3x2Binding. onBindViewHolder fills them from the item: date, seen
 * and status tags, the profile and resume circles, name, description, a nested tag list and a
 * verified icon. Binding reuses the Context saved at creation to build the nested layout manager;
 * this works because RecyclerView creates a holder before binding it. Card clicks go to a
 * MultiActionClickListener2 given this adapter and the item.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.api.UiEventHandler;
import app.bravitia.R;

import ui.binding.Card3x2Binding;

import com.google.android.flexbox.FlexboxLayoutManager;

import app.cache2.AppUtils;

import ir.ralteria.tamukandroidclient.gui.tags.BravitiaTag;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;

import jobs.ApplicationStatus;

import app.adapter.MultiActionClickListener2;

import app.state3.RequestState;

import java.util.ArrayList;
import java.util.TimeZone;

import views.ViewInflater;
import views.ViewFinder;

public final class SentResumeAdapter extends RecyclerView.Adapter {
    /**
     * Set on every onCreateViewHolder call and null until the first holder is created.
     */
    public Context context;
    public ArrayList<RequestState> items;
    /**
     * Not read inside this class; it stays reachable through the adapter instance passed to each
     * click listener.
     */
    public UiEventHandler listener;


    public SentResumeAdapter(ArrayList<RequestState> items, UiEventHandler listener) {
        this.items = items;
        this.listener = listener;
    }


    public final class ResumeViewHolder extends RecyclerView.ViewHolder {

        public Card3x2Binding binding;

        public ResumeViewHolder(Card3x2Binding itemBinding) {
            super(itemBinding.rootLayout);
            binding = itemBinding;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = ViewInflater.inflate(parent, R.layout.widget_row_item_resume, parent, false);

        // Each lookup records its id first so the error below can name the missing view
        int missingId = R.id.descriptions;
        TextView descriptions = (TextView) ViewFinder.findChildViewById(view, R.id.descriptions);
        if (descriptions != null) {
            missingId = R.id.ic_verified;
            ImageView icVerified = (ImageView) ViewFinder.findChildViewById(view, R.id.ic_verified);
            if (icVerified != null) {
                missingId = R.id.more;
                TextView more = (TextView) ViewFinder.findChildViewById(view, R.id.more);
                if (more != null) {
                    missingId = R.id.name;
                    TextView name = (TextView) ViewFinder.findChildViewById(view, R.id.name);
                    if (name != null) {
                        missingId = R.id.profile_circle;
                        BravitiaProfileCircle profileCircle = (BravitiaProfileCircle) ViewFinder.findChildViewById(view, R.id.profile_circle);
                        if (profileCircle != null) {
                            missingId = R.id.recycler_tags;
                            RecyclerView recyclerTags = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recycler_tags);
                            if (recyclerTags != null) {
                                missingId = R.id.resume_image_circle;
                                BravitiaProfileCircle resumeImageCircle = (BravitiaProfileCircle) ViewFinder.findChildViewById(view,
                                        R.id.resume_image_circle);
                                if (resumeImageCircle != null) {
                                    missingId = R.id.sent_resumes_tags_lay;
                                    LinearLayout teldaZaTagsLay = (LinearLayout) ViewFinder.findChildViewById(view, R.id.sent_resumes_tags_lay);
                                    if (teldaZaTagsLay != null) {
                                        missingId = R.id.tag;
                                        BravitiaTag tag = (BravitiaTag) ViewFinder.findChildViewById(view, R.id.tag);
                                        if (tag != null) {
                                            missingId = R.id.tag_date;
                                            BravitiaTag tagDate = (BravitiaTag) ViewFinder.findChildViewById(view, R.id.tag_date);
                                            if (tagDate != null) {
                                                missingId = R.id.tag_resume_status;
                                                BravitiaTag tagResumeStatus = (BravitiaTag) ViewFinder.findChildViewById(view, R.id.tag_resume_status);
                                                if (tagResumeStatus != null) {
                                                    missingId = R.id.tag_seen;
                                                    BravitiaTag tagSeen = (BravitiaTag) ViewFinder.findChildViewById(view, R.id.tag_seen);
                                                    if (tagSeen != null) {
                                                        missingId = R.id.title;
                                                        TextView title = (TextView) ViewFinder.findChildViewById(view, R.id.title);
                                                        if (title != null) {
                                                            // The cast requires the inflated layout root to be a
                                                            // LinearLayout.
                                                            Card3x2Binding itemBinding = new Card3x2Binding((LinearLayout) view, descriptions, icVerified, more,
                                                                    name, profileCircle, recyclerTags, resumeImageCircle, teldaZaTagsLay, tag, tagDate,
                                                                    tagResumeStatus, tagSeen, title);
                                                            return new ResumeViewHolder(itemBinding);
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
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        ResumeViewHolder holder = (ResumeViewHolder) viewHolder;
        RequestState item = items.get(position);

        // A failure here is printed and skipped. The date label is cleared and the rest of the
        // row still binds.
        try {
            // item.message is converted by AppUtils.toJalaliDate in the Tehran time zone and
            // appended to a fixed Persian prefix; any exception from that conversion falls into
            // the catch below.
            holder.binding.tagDate.setLabel("ارسال شده در تاریخ " + AppUtils.toJalaliDate(item.message, TimeZone.getTimeZone("Asia/Tehran")));
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing is needed because a recycled holder would otherwise keep showing the
            // previous row's date.
            holder.binding.tagDate.setLabel("");
        }

        // Both branches set the style and the label, so a recycled tag never keeps the other
        // state. When loading is true the tag shares style 8 with ACCEPTED; otherwise it shares
        // style 10 with REJECTED.
        if (item.loading) {
            holder.binding.tagSeen.applyStyle(8);
            holder.binding.tagSeen.setLabel("دیده شده");
        } else {
            holder.binding.tagSeen.applyStyle(10);
            holder.binding.tagSeen.setLabel("دیده نشده");
        }

        // A status other than these three leaves whatever style this holder last had, while the
        // label below is replaced in every case.
        if (item.request == ApplicationStatus.ACCEPTED) {
            holder.binding.tagResumeStatus.applyStyle(8);
        } else if (item.request == ApplicationStatus.PENDING) {
            holder.binding.tagResumeStatus.applyStyle(9);
        } else if (item.request == ApplicationStatus.REJECTED) {
            holder.binding.tagResumeStatus.applyStyle(10);
        }

        holder.binding.tagResumeStatus.setLabel(item.request.label);

        // Shared by both circles and the more text. A nickname "" with fallback text "R" gives
        // "R"; a nickname "Nx" gives "Nx" whatever the fallback is.
        String title = item.settings.profile.nickname.isEmpty() ? item.settings.profile.fallbackName.text : item.settings.profile.nickname;
        holder.binding.profileCircle.bind(title, item.settings.image.description);

        holder.binding.name.setText(item.settings.fullName);

        // Visibility is set in both branches so a recycled card hides a description left over from
        // an earlier item.
        if (!item.settings.subtitle.isEmpty()) {
            holder.binding.descriptions.setVisibility(View.VISIBLE);
            holder.binding.descriptions.setText(item.settings.subtitle);
        } else {
            holder.binding.descriptions.setVisibility(View.GONE);
        }

        // An empty tag list only hides the nested RecyclerView; any adapter set on an earlier bind
        // stays attached but is not visible.
        if (item.settings.tags.isEmpty()) {
            holder.binding.recyclerTags.setVisibility(View.GONE);
        } else {
            holder.binding.recyclerTags.setVisibility(View.VISIBLE);
            // A fresh FlexboxLayoutManager and SharpTagAdapter are built on each bind, so the
            // nested list always shows this item's tags; the layout manager needs the Context
            // saved at creation.
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
            holder.binding.recyclerTags.setLayoutManager(layoutManager);
            SharpTagAdapter tagAdapter = new SharpTagAdapter(item.settings.tags);
            holder.binding.recyclerTags.setAdapter(tagAdapter);
        }

        // Gets the same title as the profile circle, but the profile headline title as its second
        // argument, where the profile circle gets the image description.
        holder.binding.resumeImageCircle.bind(title, item.settings.profile.headline.title);
        holder.binding.more.setText(title);
        holder.binding.icVerified.setVisibility(item.settings.profile.verified ? View.VISIBLE : View.GONE);

        // Attached to the whole card and replaced on every bind, so it always carries the current
        // item.
        holder.itemView.setOnClickListener(new MultiActionClickListener2(0x4, this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
