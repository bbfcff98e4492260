/*
 * Shows a list of ImageInfo images followed by an "add" tile, which only appears while fewer than
 * 9 images are present. getItemViewType marks the position equal to the list size as the tile.
 * onCreateViewHolder builds the matching holder, and onBindViewHolder branches on the same type.
 * Each image is shaped with the _8cdp corner dimension, loaded by its description path, and given
 * a delete click that builds a RemoveItemListener with the position and 0. Tapping the tile only
 * calls listener.notifyChanged().
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.model.ImageInfo;
import app.bravitia.R;
import imaging.ImageLoader;
import units.ChangeListener;
import helpers.UrlBuilder;
import helpers.ShapeUtils;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.ArrayList;
import java.util.List;

public final class DraggableImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ImageInfo> items;
    public ChangeListener listener;
    public Context context;

    /**
     * The raw ArrayList is kept as List<ImageInfo>, so every element must be an ImageInfo or the
     * cast in binding fails.
     */
    public DraggableImageAdapter(ArrayList list, ChangeListener listener) {
        this.items = list;
        this.listener = listener;
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public ShapeableImageView image;
        public ImageView deleteButton;

        public ImageViewHolder(View inflate) {
            super(inflate);
            image = inflate.findViewById(R.id.image);
            deleteButton = inflate.findViewById(R.id.delete_image);
        }
    }

    public static final class AddViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout container;

        public AddViewHolder(View view) {
            super(view);
            container = (FrameLayout) view.findViewById(R.id.container);
            ImageView imgPlus = (ImageView) view.findViewById(R.id.img_plus);
        }
    }

    // The position right after the last image holds the "add" tile
    @Override
    public int getItemViewType(int i) {
        // For example, with 3 images positions 0 to 2 are type 0 and position 3 is the tile. With
        // 9 or more images the count stops before that index, so type 1 is never requested.
        if (i == this.items.size()) {
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View inflate;

        // viewType 0 gets the image layout, and any other type gets the add-tile layout.
        if (i == 0) {
            inflate = inflater.inflate(R.layout.recycler_item_draggable_image, viewGroup, false);
            return new ImageViewHolder(inflate);
        }

        inflate = inflater.inflate(R.layout.recycler_item_draggable_image2, viewGroup, false);
        return new AddViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (getItemViewType(i) == 0) {
            ImageViewHolder holder = (ImageViewHolder) viewHolder;
            ImageInfo item = this.items.get(i);

            ShapeableImageView image = holder.image;

            ShapeAppearanceModel model = image.getShapeAppearanceModel();
            // Starts from the image's current shape model, so only the corner size set below
            // changes.
            ShapeAppearanceModel.Builder builder = ShapeUtils.toBuilder(model, model);

            ShapeUtils.applyCornerSize(context, R.dimen._8cdp, builder, builder, image);

            final ImageLoader loader = ImageLoader.with(context);

            // The item's description is used as the path under the download base URL.
            ServiceRegistrar.buildImageRequest(UrlBuilder.from("https://biz.market.example/downloads/"), item.description, loader).into(holder.image, null);

            // Captures i at bind time, so the listener acts on the position the row had when it
            // was bound.
            holder.deleteButton.setOnClickListener(new RemoveItemListener(DraggableImageAdapter.this, i, 0));

        } else {
            AddViewHolder holder = (AddViewHolder) viewHolder;

            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The tile does not change items itself; adding an image is left to whoever
                    // owns the listener.
                    DraggableImageAdapter.this.listener.notifyChanged();
                }
            });
        }
    }

    // One extra slot for the "add" tile while fewer than 9 images are present
    @Override
    public int getItemCount() {
        // For example, 8 images give 9 rows including the tile, while 9 images give exactly 9 rows
        // and no tile.
        if (items.size() < 9) {
            return items.size() + 1;
        }
        return items.size();
    }
}
