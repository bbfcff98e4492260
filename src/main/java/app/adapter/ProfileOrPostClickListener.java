/*
 * Opens a screen for a clicked list row: kind 0 treats the adapter as a FeedAdapter and opens a
 * profile screen, and any other kind treats it as a SearchAdapter and opens a post detail screen.
 * The position is fixed when the listener is built, and each branch reads the adapter's context
 * and items at click time. In the search branch the item is recorded as a recent search before the
 * screen opens.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.cache2.SearchState;
import ir.ralteria.tamukandroidclient.ui.biz.post.detail.PostInfoActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.other_profile.OtherProfileActivity;
import registration.RegistrationForm;

/**
 * Opens either a profile (kind 0) or a post detail screen for a list item.
 */
public final class ProfileOrPostClickListener implements View.OnClickListener {

    /**
     * 0 selects the feed branch, and any other value the search branch; the adapter must match, or
     * the cast throws.
     */
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                FeedAdapter feedAdapter = (FeedAdapter) adapter;
                // Saves the clicked position on the feed adapter, then starts the profile screen
                // with no extras.
                feedAdapter.savePosition(position);
                Intent intent = new Intent(feedAdapter.context, OtherProfileActivity.class);
                feedAdapter.context.startActivity(intent);
                break;
            default:
                SearchAdapter searchAdapter = (SearchAdapter) adapter;
                // Records the item's nationalCode as a recent search before the detail screen is
                // built.
                SearchState.addRecentSearch(searchAdapter.context, ((RegistrationForm) searchAdapter.items.get(position)).nationalCode);
                Intent intent2 = new Intent(searchAdapter.context, PostInfoActivity.class);
                // The post id comes from the item's name, and the profile image from its address
                // avatar url.
                intent2.putExtra("postId", ((RegistrationForm) searchAdapter.items.get(position)).name);
                intent2.putExtra("profileImage", ((RegistrationForm) searchAdapter.items.get(position)).address.avatar.url);
                // A full name that is blank after trimming falls back to the username, as in the
                // commodity detail intents.
                if (((RegistrationForm) searchAdapter.items.get(position)).address.fullName.trim().equals(""))
                    intent2.putExtra("username", ((RegistrationForm) searchAdapter.items.get(position)).address.username);
                else
                    intent2.putExtra("username", ((RegistrationForm) searchAdapter.items.get(position)).address.fullName);
                searchAdapter.context.startActivity(intent2);
                break;
        }
    }

    /**
     * Stores the adapter, the row position and the kind that chooses the branch.
     */
    public ProfileOrPostClickListener(final RecyclerView.Adapter adapter, final int position, final int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }
}
