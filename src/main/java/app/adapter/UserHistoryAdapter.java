/*
 * Binds UserHistoryItem entries into rows showing a count badge, a display name and a picture,
 * with a CategoryClickListener on each row. Unlike the other adapters here, the context comes from
 * the constructor, so it is set before any holder is created.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import imaging.ImageLoader;
import imageload.ImageRequest;

import helpers.UrlBuilder;
import invoices.UserHistoryItem;
import views.ViewInflater;

import java.util.ArrayList;
import java.util.List;

public final class UserHistoryAdapter extends RecyclerView.Adapter {
    public List<UserHistoryItem> users;
    public Context context;
    public int type;

    public UserHistoryAdapter(ArrayList users, androidx.fragment.app.FragmentActivity context, int type) {
        this.users = users;
        this.context = context;
        this.type = type;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserHistoryViewHolder userHistoryViewHolder = (UserHistoryViewHolder) holder;
        // A count of zero hides the badge. Any other value, negatives included, is shown as its
        // decimal text; for example, 3 shows "3".
        if (this.users.get(position).count == 0) {
            userHistoryViewHolder.countText.setVisibility(View.GONE);
        } else {
            userHistoryViewHolder.countText.setVisibility(View.VISIBLE);
            userHistoryViewHolder.countText.setText(String.valueOf(this.users.get(position).count));
        }
        // username is shown unless it is blank after trimming, in which case name is shown.
        if (this.users.get(position).username.trim().equals("")) {
            userHistoryViewHolder.usernameText.setText(this.users.get(position).name);
        } else {
            userHistoryViewHolder.usernameText.setText(this.users.get(position).username);
        }
        // A non-blank picture is loaded at 100x100 with the account-circle placeholder. A blank
        // one clears the image so a recycled row shows no old picture.
        if (!this.users.get(position).picture.trim().equals("")) {
            ImageLoader picasso = ImageLoader.with(this.context);
            ImageRequest request = ServiceRegistrar.buildImageRequest(UrlBuilder.create("https://media.example/downloads/"), this.users.get(position).picture, picasso);
            request.options.resize(100, 100);
            request.placeholder(R.drawable.ic_account_circle_24px);
            request.into(userHistoryViewHolder.productImage, null);
        } else {
            userHistoryViewHolder.productImage.setImageDrawable(null);
        }
        // The listener gets this adapter and the position, so it reads the item from users when
        // clicked.
        userHistoryViewHolder.itemView.setOnClickListener(new CategoryClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new UserHistoryViewHolder(ViewInflater.inflate(viewGroup, R.layout.recycler_item_invoices_user_history, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return this.users.size();
    }

    public final class UserHistoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView productImage;
        public TextView countText = null;
        public TextView usernameText = null;

        /**
         * findViewById returns null for ids the layout lacks, and such a field only fails when it
         * is bound.
         */
        public UserHistoryViewHolder(View view) {
            super(view);
            this.productImage = (ImageView) view.findViewById(R.id.product_pic);
            this.countText = (TextView) view.findViewById(R.id.txt_count);
            this.usernameText = (TextView) view.findViewById(R.id.txt_username);
        }
    }
}
