/*
 * Shows top companies as cards, each half the screen width. onCreateViewHolder inflates the item
 * layout and looks up seven child views by ID to build a TopCompanyItemBinding. If a view is
 * missing, it throws an exception naming that ID. It then sizes the root from the activity's
 * display metrics. onBindViewHolder fills the name, bio and optional logo from each SessionState's
 * cache and sets a click listener with code 1.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import helpers.UrlBuilder;
import views.ViewFinder;
import views.ViewInflater;
import app.state.SessionState;
import ui.binding.TopCompanyItemBinding;
import imaging.ImageLoader;
import imageload.ImageRequest;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.ralteria.tamukandroidclient.ui.biz.main.MainActivity;

import java.util.ArrayList;

public final class TopCompaniesAdapter extends RecyclerView.Adapter {
    /**
     * Used here only to read the display metrics for the card width.
     */
    public Activity activity;
    public ArrayList<SessionState> companies;
    /**
     * Set from the parent in onCreateViewHolder and used to get the image loader during bind.
     */
    public Context context;

    public final class TopCompanyViewHolder extends RecyclerView.ViewHolder {
        public TopCompanyItemBinding binding;

        public TopCompanyViewHolder(TopCompanyItemBinding topCompanyItemBinding) {
            super(topCompanyItemBinding.getRoot());
            this.binding = topCompanyItemBinding;
        }
    }

    public TopCompaniesAdapter(ArrayList<SessionState> arrayList, MainActivity activity) {
        this.companies = arrayList;
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return this.companies.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TopCompanyViewHolder topCompanyViewHolder = (TopCompanyViewHolder) holder;
        // Phone is preferred when it is non-blank after trimming. A value of only spaces trims to
        // "" and falls back to name, and a null phone throws NullPointerException.
        if (!((SessionState) this.companies.get(position)).cache.phone.trim().equals("")) {
            ((TextView) topCompanyViewHolder.binding.nameText).setText(((SessionState) this.companies.get(position)).cache.phone);
        } else {
            ((TextView) topCompanyViewHolder.binding.nameText).setText(((SessionState) this.companies.get(position)).cache.name);
        }

        ((TextView) topCompanyViewHolder.binding.bioText).setText(((SessionState) this.companies.get(position)).cache.location);
        // With a null note no image request is made for this row.
        if (((SessionState) this.companies.get(position)).cache.note != null) {
            ImageLoader loader = ImageLoader.get(this.context);
            ImageRequest request = ServiceRegistrar.buildImageRequestWithPlaceholder(UrlBuilder.start("https://files.example/downloads/"), ((SessionState) this.companies.get(position)).cache.note.filePath, loader, R.drawable.ic_placeholder);
            // The logo is requested at 100 by 100 before it is loaded into the circular view.
            request.options.resize(100, 100);
            request.into((CircleImageView) topCompanyViewHolder.binding.logoImage, null);
        }

        // Code 1 tells RecyclerClickListener this is a top-company tap at this position.
        topCompanyViewHolder.itemView.setOnClickListener(new RecyclerClickListener(this, position, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        this.context = viewGroup.getContext();
        View view = ViewInflater.inflate(viewGroup, R.layout.recycler_item_top_companies, viewGroup, false);
        // Holds the ID being looked up, so the exception at the end names the first view that was
        // not found.
        int missingId = R.id.company_bio;

        // Each lookup runs only if the one before it succeeded; the first null skips straight to
        // the throw.
        TextView bioText = (TextView) ViewFinder.findView(view, R.id.company_bio);
        if (bioText != null) {
            missingId = R.id.company_logo;
            CircleImageView logoImage = (CircleImageView) ViewFinder.findView(view, R.id.company_logo);
            if (logoImage != null) {
                missingId = R.id.company_name;
                TextView nameText = (TextView) ViewFinder.findView(view, R.id.company_name);
                if (nameText != null) {
                    missingId = R.id.container;
                    ConstraintLayout container = (ConstraintLayout) ViewFinder.findView(view, R.id.container);
                    if (container != null) {
                        missingId = R.id.show_more;
                        ConstraintLayout showMore = (ConstraintLayout) ViewFinder.findView(view, R.id.show_more);
                        if (showMore != null) {
                            missingId = R.id.show_more_txt;
                            TextView showMoreText = (TextView) ViewFinder.findView(view, R.id.show_more_txt);
                            if (showMoreText != null) {
                                missingId = R.id.space;
                                CircleImageView space = (CircleImageView) ViewFinder.findView(view, R.id.space);
                                if (space != null) {
                                    TopCompanyItemBinding topCompanyItemBinding = new TopCompanyItemBinding((ConstraintLayout) view, bioText, logoImage, nameText, container, showMore, space);
                                    // Each item takes half of the screen width
                                    DisplayMetrics displayMetrics = new DisplayMetrics();
                                    this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                                    // For example, a display 1080 pixels wide gives 540. The cast
                                    // truncates, so 1081 gives 540.5 and becomes 540.
                                    topCompanyItemBinding.getRoot().getLayoutParams().width = (int) (((double) displayMetrics.widthPixels) * 0.5d);
                                    return new TopCompanyViewHolder(topCompanyItemBinding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that view's ID, which is
        // turned into its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
