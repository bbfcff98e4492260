/*
 * Handles two clicks on the post detail screen, chosen by type. Type 0 opens AddEditPostActivity
 * in edit mode for the current post and closes the detail screen. Any other type requires login
 * and then opens the owner's WhatsApp link through an ACTION_VIEW intent. All data comes from the
 * activity's postState, read at click time.
 */
package app.post.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.bravitia.R;

import app.util.Utils;

import ir.ralteria.tamukandroidclient.ui.biz.post.add_edit.AddEditPostActivity;
import ir.ralteria.tamukandroidclient.ui.biz.post.detail.PostInfoActivity;

public final class EditOrLinkClickListener implements View.OnClickListener {

    public final int type;
    public final PostInfoActivity activity;

    @Override
    public final void onClick(View v) {

        switch (type) {

            case 0:

                // The edit branch does no login check.
                Intent i = new Intent(activity , AddEditPostActivity.class);
                i.putExtra("isEdit" , true);

                i.putExtra("postId" , activity.postState.postId);
                // activePost is passed along with postId so the editor starts with the post's
                // current activation flag.
                i.putExtra("activePost" , activity.postState.activePost);


                activity.startActivity(i);
               activity.overridePendingTransition(R.anim.null_ , R.anim.null_);
               // finish comes after startActivity, so back from the editor does not return to this
               // detail screen.
               activity.finish();

                break;

            default:

                if (Utils.requireLogin(activity.baseActivity , activity.extras)) {

                    // An empty whatsapp value makes the click do nothing.
                    if(activity.postState.owner.whatsapp.length() != 0){


                        Intent intent = new Intent(Intent.ACTION_VIEW);

                        // The stored value is turned into a link by Utils.toWhatsAppUrl before
                        // parsing.
                        intent.setData(Uri.parse(Utils.toWhatsAppUrl(activity.postState.owner.whatsapp)));

                        // FLAG_ACTIVITY_NEW_TASK starts the target in its own task rather than
                        // this activity's stack.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);

                        activity.overridePendingTransition(R.anim.null_, R.anim.null_);


                    }

                }
                break;
        }

    }

    public EditOrLinkClickListener(PostInfoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
