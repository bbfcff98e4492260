/*
 * Handles two clicks on the post detail screen, chosen by type. Type 0 sends a logged-in user to
 * the announcement page of MainActivity and clears this activity's task stack behind it. Any other
 * type shares a link to the current post, or to the site root when the post id is empty.
 */
package app.post.listener;

import android.content.Intent;
import android.view.View;

import app.bravitia.R;

import app.cache2.AppUtils;
import util.StringUtils;
import app.util.Utils;

import ir.ralteria.tamukandroidclient.ui.biz.main.MainActivity;
import ir.ralteria.tamukandroidclient.ui.biz.post.detail.PostInfoActivity;

public final class AnnouncementClickListener implements View.OnClickListener {

    public final int type;
    public final PostInfoActivity activity;

    @Override
    public final void onClick(View v) {

        switch (type) {

            case 0:

                // When requireLogin returns false nothing else happens here.
                if(Utils.requireLogin(activity.baseActivity , activity.extras)){

                    Intent i = new Intent(activity , MainActivity.class);

                    i.putExtra("page" , "announcement");

                    // finishAffinity closes this activity and the ones below it in the task, so
                    // back from MainActivity does not return to the post.
                    activity.startActivity(i);
                    activity.finishAffinity();
                    activity.overridePendingTransition(R.anim.null_ , R.anim.null_);

                }

                break;

            default:

                String postId = activity.postState.postId;

                // without a post id the site's home page is used
                AppUtils.shareLink(activity.baseActivity, postId.isEmpty() ? "https://biz.portal.example/"
                        : StringUtils.concat("https://biz.portal.example/post/", postId));

                break;
        }

    }

    public AnnouncementClickListener(PostInfoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
