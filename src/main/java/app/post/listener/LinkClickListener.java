/*
 * Handles two clicks on the post detail screen, chosen by type. Type 0 requires login and opens
 * the owner's LinkedIn address, normalized by Utils.normalizeLinkedInUrl, with an ACTION_VIEW
 * intent in a new task. Any other type opens OtherProfileActivity for the owner without a login
 * check. Values are read from the activity's postState at click time.
 */
package app.post.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.bravitia.R;

import app.util.Utils;

import ir.ralteria.tamukandroidclient.ui.biz.post.detail.PostInfoActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.other_profile.OtherProfileActivity;

public final class LinkClickListener implements View.OnClickListener {

    public final int type;
    public final PostInfoActivity activity;

    @Override
    public final void onClick(View v) {

        switch (type) {

            case 0:

                if(Utils.requireLogin(activity.baseActivity , activity.extras)){

                    // An empty linkedin value makes the click do nothing.
                    if(activity.postState.owner.linkedin.length() != 0){

                        Intent intent = new Intent(Intent.ACTION_VIEW);

                        intent.setData(Uri.parse(Utils.normalizeLinkedInUrl(activity.postState.owner.linkedin)));

                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);

                        activity.overridePendingTransition(R.anim.null_, R.anim.null_);

                    }

                }

                break;

            default:

                // The profile branch is skipped when the owner's userId is empty, so
                // OtherProfileActivity never gets an empty userId from here.
                if (!activity.postState.owner.userId.isEmpty()) {

                    Intent intent = new Intent(activity, OtherProfileActivity.class);
                    // OtherProfileActivity receives the owner's id under the "userId" extra.
                    intent.putExtra("userId", activity.postState.owner.userId);

                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.null_, R.anim.null_);
                }

                break;
        }

    }

    public LinkClickListener(PostInfoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
