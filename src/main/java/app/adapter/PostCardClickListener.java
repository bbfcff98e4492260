package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.bravitia.R;

import ir.ralteria.tamukandroidclient.ui.biz.post.detail.PostInfoActivity;

import registration.RegistrationForm;

/**
 * Click on a full feed card that shows a post. The only kind built (1, by FeedAdapter) opens
 * PostInfoActivity for the post captured at bind time, with the same extras as the compact card's
 * PostItemClickListener. target must be the FeedAdapter and extra the RegistrationForm.
 */
public final class PostCardClickListener implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final Object target;
    public final Object extra;

    public PostCardClickListener(int position, int kind, Object target, Object extra) {
        this.position = position;
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
            default:
                FeedAdapter adapter = (FeedAdapter) this.target;
                RegistrationForm post = (RegistrationForm) this.extra;
                // The position is stored first, so the feed scrolls back to this card on return.
                adapter.savePosition(this.position);
                Intent intent = new Intent(adapter.context, PostInfoActivity.class);
                intent.putExtra("postId", post.id);
                intent.putExtra("profileImage", post.user.avatar.path);
                // A blank name falls back to the username, as on the compact card.
                if (post.user.name.trim().equals("")) {
                    intent.putExtra("username", post.user.username);
                } else {
                    intent.putExtra("username", post.user.name);
                }
                adapter.context.startActivity(intent);
                // Right after startActivity, so it replaces that launch's transition.
                ((Activity) adapter.context).overridePendingTransition(R.anim.null_, R.anim.null_);
                break;
        }
    }
}
