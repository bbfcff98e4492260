/*
 * Lists WpPost items in a RecyclerView, one row per post with an image, title, description and a
 * read-more view. onCreateViewHolder inflates the row, verifies each child view exists and wraps
 * them in a LayoutHolder. onBindViewHolder loads the image from a fixed uploads base URL plus the
 * item's imageUrl, renders title and description as HTML and attaches a WebLinkClickListener that
 * opens the post link. The Context used for image loading is captured during view creation, so
 * binding relies on onCreateViewHolder having run first.
 */
package accounts.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ServiceRegistrar;
import app.storage.WpPost;
import app.bravitia.R;

import com.google.android.material.imageview.ShapeableImageView;

import homeactions.HomeActionListener;

import imaging.ImageLoader;

import java.util.ArrayList;

import views.ViewInflater;

import ui.binding.LayoutHolder;

import helpers.UrlBuilder;
import views.ViewFinder;

import wp.posts.SuperAppHomeActionListener;

// Adapter
public final class WpPostAdapter extends RecyclerView.Adapter {

    public ArrayList<WpPost> items;
    /**
     * Typed as HomeActionListener but set from a SuperAppHomeActionListener; WebLinkClickListener
     * casts it back to reach the fragment.
     */
    public HomeActionListener listener;
    public Context context;
    public WpPostAdapter(ArrayList<WpPost> items, SuperAppHomeActionListener listener) {
        this.items = items;
        this.listener = listener;

    }

    // Get the view type based on the position
    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is only reused for the same index.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored for the image loader in onBindViewHolder; it is overwritten on each creation,
        // which gives the same value while all rows share one parent.
        context = parent.getContext();

        View view = ViewInflater.inflate(parent , R.layout.widget_row_item_wp_post, parent, false);

        // Tracks the id being looked up, for the error message below
        int missingId = R.id.img;
        // As each lookup starts, missingId is set to its id, so a null result leaves the id of the
        // first missing view, e.g. R.id.read_more when only that view is absent.
        ShapeableImageView img = (ShapeableImageView) ViewFinder.findChildView(view, R.id.img);
        if (img != null) {
            missingId = R.id.read_more;
            TextView readMore = (TextView) ViewFinder.findChildView(view, R.id.read_more);
            if (readMore != null) {
                missingId = R.id.txt_desc;
                TextView txtDesc = (TextView) ViewFinder.findChildView(view, R.id.txt_desc);
                if (txtDesc != null) {
                    missingId = R.id.txt_title;
                    TextView txtTitle = (TextView) ViewFinder.findChildView(view, R.id.txt_title);
                    if (txtTitle != null) {
                        // The root must be a ConstraintLayout or the cast throws; the trailing 4
                        // is passed to LayoutHolder as given.
                        LayoutHolder binding = new LayoutHolder((ConstraintLayout) view, img, readMore, txtDesc, txtTitle, 4);

                        return new WpPostHolder(binding);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WpPostHolder wpHolder = (WpPostHolder) holder;
        WpPost item = items.get(position);

        // The request joins the base URL with the item's relative imageUrl and loads into the
        // holder's image view with no callback. Title and description then go through
        // Html.fromHtml, so tags and entities are rendered, e.g. "A &amp; B" shows as "A & B"; the
        // click listener is replaced on every bind so it always carries the current item.
        ServiceRegistrar.buildImageRequest(UrlBuilder.build("https://company.example/wp-content/uploads/") , item.imageUrl , ImageLoader.with(context)).into(
                (ShapeableImageView) wpHolder.binding.imageView, null);

        ((TextView) wpHolder.binding.textView).setText(Html.fromHtml(item.title));
        ((TextView) wpHolder.binding.textView3).setText(Html.fromHtml(item.description));
        ((TextView) wpHolder.binding.textView2).setOnClickListener(new WebLinkClickListener(this,item));


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class WpPostHolder extends RecyclerView.ViewHolder {
        public LayoutHolder binding;
        public WpPostHolder(LayoutHolder holder) {
            // The LayoutHolder's containerView becomes itemView and must be a ConstraintLayout.
            super((ConstraintLayout) holder.containerView);
            binding = holder;
        }
    }

}
