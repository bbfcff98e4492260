/*
 * Click handler for the post detail screen. Both branches read the activity's postState and login
 * state only when clicked, so they reflect the post as it stands then. Only the dialer branch
 * overrides the transition animation.
 */
package app.post.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.bravitia.R;

import app.util.Utils;

import ir.ralteria.tamukandroidclient.ui.biz.post.detail.PostInfoActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.MyBravitiaActivity;

/**
 * Type 0 opens the dialer with the owner's phone number. Any other type opens MyBravitiaActivity.
 * Both branches check login first.
 */
public final class PhoneClickListener implements View.OnClickListener {

    public final int type;
    public final PostInfoActivity activity;

    @Override
    public final void onClick(View v) {

        switch (type) {

            case 0:

                if(Utils.requireLogin(activity.baseActivity , activity.extras)){

                    // An empty phone value makes the click do nothing.
                    if(activity.postState.owner.phone.length() != 0){

                        // ACTION_DIAL only opens the dialer with the number filled in; it does not
                        // place the call. Uri.fromParts escapes the number, so characters such as
                        // "+" or spaces survive.
                        activity.startActivity(new Intent(Intent.ACTION_DIAL,
                                Uri.fromParts("tel" , activity.postState.owner.phone, null)));

                        activity.overridePendingTransition(R.anim.null_, R.anim.null_);

                    }

                }

                break;

            default:

                if(Utils.requireLogin(activity.baseActivity , activity.extras)){

                    // No transition override follows on this branch.
                    activity.startActivity(new Intent(activity, MyBravitiaActivity.class));
                }

                break;
        }

    }

    public PhoneClickListener(PostInfoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
