package app.post.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.bravitia.R;

import helpers.UrlBuilder;
import app.util.Utils;

import ir.ralteria.tamukandroidclient.ui.biz.post.detail.PostInfoActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.other_profile.OtherProfileActivity;

public final class SiteOrProfileClickListener implements View.OnClickListener {

    public final int type;
    public final PostInfoActivity activity;

    @Override
    public final void onClick(View v) {

        switch (type) {

            case 0:

                if(Utils.requireLogin(activity.baseActivity , activity.extras)){

                    // An empty website value makes the click do nothing.
                    if(activity.postState.owner.website.length() != 0){

                        if (!activity.postState.owner.website.startsWith("http://") && !activity.postState.owner.website.startsWith("https://"))
                            activity.postState.owner.website = UrlBuilder.create("http://").append(activity.postState.owner.website).toString();


                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(activity.postState.owner.website)));

                        activity.overridePendingTransition(R.anim.null_, R.anim.null_);

                    }

                }

                break;

            default:

                // This branch does no login check and no empty-id check before opening the
                // profile.
                Intent intent = new Intent(activity, OtherProfileActivity.class);
                intent.putExtra("userId", activity.postState.owner.userId);

                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.null_, R.anim.null_);

                break;
        }

    }

    public SiteOrProfileClickListener(PostInfoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
