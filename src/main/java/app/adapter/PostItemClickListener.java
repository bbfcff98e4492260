/*
 * Opens PostInfoActivity for a feed post when its card is clicked, after saving the position in
 * FeedAdapter and updating the card's status badge. The intent carries the post id, the author's
 * avatar path and a display name. The status string selects the badge text, text color and border.
 * "pending" is grey, "rejected" is red, and any other value is shown as approved in the primary
 * color.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bravitia.R;

import compat.ContextCompatHelper;

import ir.ralteria.tamukandroidclient.ui.biz.post.detail.PostInfoActivity;

import registration.RegistrationForm;

import ui.binding.MyCardBinding;

import views.ViewInflater;

public final class PostItemClickListener implements View.OnClickListener {

    public final RegistrationForm item;
    public final MyCardBinding holder;
    public final int position;
    public final FeedAdapter owner;

    public PostItemClickListener(FeedAdapter adapter, int position, RegistrationForm item,
                                 MyCardBinding holder) {
        this.owner = adapter;
        this.position = position;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        FeedAdapter adapter = this.owner;
        adapter.savePosition(position);
        Intent intent = new Intent(adapter.context, PostInfoActivity.class);
        intent.putExtra("postId", item.id);
        intent.putExtra("profileImage", item.user.avatar.path);
        // Example: a name of "  " trims to empty, so the username is sent instead.
        if (item.user.name.trim().equals("")) {
            intent.putExtra("username", item.user.username);
        } else {
            intent.putExtra("username", item.user.name);
        }

        // equals is called on status itself, so item.status must be non-null for this check.
        if (item.status.equals("pending")) {
            ((TextView) holder.statusText).setText("در انتظار بررسی");
            ((LinearLayout) holder.statusLayout).setBackground(
                    ContextCompatHelper.getDrawable(adapter.context, R.drawable.border_gray_round_rectangle));
            TextView statusView = (TextView) holder.statusText;
            ViewInflater.setTextColor(adapter.context, R.color.bravitia_g3, statusView);
        } else if (item.status.equals("rejected")) {
            ((TextView) holder.statusText).setText("رد شده");
            TextView statusView = (TextView) holder.statusText;
            ViewInflater.setTextColor(adapter.context, R.color.colorRed, statusView);
            ((LinearLayout) holder.statusLayout).setBackground(
                    ContextCompatHelper.getDrawable(adapter.context, R.drawable.border_red_round_rectangle));
        } else {
            ((TextView) holder.statusText).setText("تایید شده");
            TextView statusView = (TextView) holder.statusText;
            ViewInflater.setTextColor(adapter.context, R.color.colorPrimary, statusView);
            ((LinearLayout) holder.statusLayout).setBackground(ContextCompatHelper.getDrawable(
                    adapter.context, R.drawable.background_white_with_primary_border_round_rectangle2));
        }

        // The badge is updated before the activity starts. The cast below requires the adapter's
        // context to be an Activity, and null_ animations on both sides replace the default
        // transition.
        adapter.context.startActivity(intent);
        ((Activity) adapter.context).overridePendingTransition(R.anim.null_, R.anim.null_);
    }
}
