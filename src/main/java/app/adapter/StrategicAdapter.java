/*
 * Shows SessionState items as cards from recycler_item_strategics, each with a title, a trimmed
 * description and a circular image taken from the first entry of navigator.images.
 * onCreateViewHolder stores the parent's Context and checks that the desc, img and title views
 * exist. It wraps them in a FormsHeaderBinding and sets the card width from the display metrics of
 * the activity given to the constructor. Clicking a card goes through NavigationClickListener2 in
 * mode 2, which opens StrategicActivity with the item's navigator id.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.home.model.ImageInfo;
import app.state.SessionState;
import app.bravitia.R;

import de.hdodenhof.circleimageview.CircleImageView;

import imaging.ImageLoader;
import imageload.ImageRequest;

import ir.ralteria.tamukandroidclient.ui.biz.main.MainActivity;

import java.util.ArrayList;

import ui.binding.FormsHeaderBinding;

import helpers.UrlBuilder;
import views.ViewFinder;

import views.ViewInflater;

public final class StrategicAdapter extends RecyclerView.Adapter {


    public Context context;
    public Activity activity;
    /**
     * Held by reference; NavigationClickListener2 reads the same list by position when a card is
     * clicked.
     */
    public ArrayList<SessionState> items;

    /**
     * activity serves only to read display metrics when holders are created; context is filled in
     * later from the parent view.
     */
    public StrategicAdapter(ArrayList<SessionState> items, MainActivity activity) {

        this.items = items;
        this.activity = activity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        context = parent.getContext();
        View view = ViewInflater.inflate(parent, R.layout.recycler_item_strategics,
                parent, false);

        // bind the item views; the id of the first missing view is reported
        int missingId = R.id.desc;
        // missingId is advanced just before each lookup, so a null result falls through to the
        // throw naming that view. For example, a layout lacking img reports img.
        TextView descView = (TextView) ViewFinder.findChildViewById(view, R.id.desc);
        if (descView != null) {
            missingId = R.id.img;
            CircleImageView imageView = (CircleImageView) ViewFinder.findChildViewById(view, R.id.img);
            if (imageView != null) {
                // The root view is cast to ConstraintLayout and passed to the binding twice, as
                // its root and as a second argument.
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                missingId = R.id.title;
                TextView titleView = (TextView) ViewFinder.findChildViewById(view, R.id.title);
                if (titleView != null) {
                    FormsHeaderBinding binding = new FormsHeaderBinding(rootLayout, descView, imageView,
                            rootLayout, titleView, 3);

                    // set the item width to 80% of the screen width
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    double width = displayMetrics.widthPixels;
                    double newWidth = width * 0.8;
                    // Example: a 1080-pixel-wide display gives 864.0, stored as 864; the cast
                    // drops any fraction.
                    binding.getRoot().getLayoutParams().width = (int) newWidth;
                    return new StrategicViewHolder(binding);
                }
            }
        }
        // Reached only when a required view is missing; the message names it by its full resource
        // name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StrategicViewHolder vh = (StrategicViewHolder) holder;

        ((TextView) vh.binding.formsHeader).setText((String) items.get(position).navigator.title);
        ((TextView) vh.binding.headerView).setText(((String) items.get(position).navigator.description).trim());

        // When images is null no image request is made. Otherwise only the first image's
        // description is used, passed with the download base.
        if(items.get(position).navigator.images != null) {

            ArrayList imageInfos = (ArrayList) items.get(position).navigator.images;

            ImageLoader imageLoader = ImageLoader.get(context);
            ImageRequest imageRequest =
                    ServiceRegistrar.buildImageRequestWithPlaceholder(UrlBuilder.create("https://cdn.example/downloads/"),
                            ((ImageInfo) imageInfos.get(0)).description, imageLoader, R.drawable.ic_placeholder);

            // The request is resized to 100 by 100 pixels and then loaded into the circular image
            // view, with ic_placeholder given when the request is built.
            imageRequest.options.resize(100, 100);
            imageRequest.into((CircleImageView) vh.binding.firstFormView, null);
        }

        // Mode 2 routes the click to the StrategicActivity branch of NavigationClickListener2. The
        // position is fixed at bind time.
        vh.itemView.setOnClickListener(new NavigationClickListener2 (this,
                position, 2));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }


    public final class StrategicViewHolder extends RecyclerView.ViewHolder {

        public FormsHeaderBinding binding;

        public StrategicViewHolder(FormsHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }//StrategicViewHolder class
}
