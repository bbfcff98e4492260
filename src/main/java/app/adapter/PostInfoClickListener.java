/*
 * Opens the post detail screen for one RegistrationForm row of the home list, using the adapter's
 * Context to build and launch the intent. The form's name travels as the post id. Its address
 * supplies the avatar URL and the username shown on the detail page.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.bravitia.R;

import ir.ralteria.tamukandroidclient.ui.biz.post.detail.PostInfoActivity;
import registration.RegistrationForm;

public final class PostInfoClickListener implements View.OnClickListener {

    /**
     * Stored but never distinguishes anything, since any value reaches the single branch.
     */
    public final int type;
    public final HomeAdapter adapter;
    public final RegistrationForm item;

    public PostInfoClickListener(HomeAdapter adapter, RegistrationForm item, int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Every variant opens the same post page
        switch (type) {
            case 0:
            default:
                Intent infoIntent = new Intent(adapter.context, PostInfoActivity.class);
                infoIntent.putExtra("postId", item.name);
                infoIntent.putExtra("profileImage", item.address.avatar.url);
                // A display name that is blank after trimming, such as "", falls back to the
                // username. A null display name throws before the activity starts.
                if (item.address.displayName.trim().equals(""))
                    infoIntent.putExtra("username", item.address.username);
                else
                    infoIntent.putExtra("username", item.address.displayName);
                adapter.context.startActivity(infoIntent);
                ((Activity) adapter.context).overridePendingTransition(R.anim.null_, R.anim.null_);
                break;
        }
    }
}
