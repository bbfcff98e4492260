/*
 * Routes a click to one of six behaviours chosen by `kind`. Kinds 0 and 1 open a detail screen
 * from a `SearchAdapter2`, and kind 2 forwards an education item to its adapter's listener. Kind 3
 * checks the report text and submits an abuse report, kind 4 opens the phone dialer, and any other
 * value dismisses a dialog before passing the click on. Both `target` and `payload` are cast
 * inside each branch, so the creator must pair them with the matching `kind`, or the click throws
 * `ClassCastException`.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import adapters.EducationAdapter;
import app.api.BravitiaApiClient;
import app.model4.AccountInfo;
import network.NetworkUtils;
import registration.RegistrationForm;
import ui.binding.ScreenStateHolder;
import model.EducationItem;

import app.bravitia.R;

import ir.ralteria.tamukandroidclient.ui.biz.commodity.detail.CommodityInfoActivity;
import ir.ralteria.tamukandroidclient.ui.biz.post.detail.PostInfoActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.about_us.MyBravitiaAboutUsFragment;
import ir.ralteria.tamukandroidclient.ui.biz.strategics.StrategicActivity;

public final class ActionClickListener4 implements View.OnClickListener {

    /**
     * Values 0 to 4 each have their own branch, and every other value, negative ones included,
     * falls to the default branch.
     */
    public final int kind;
    /**
     * Holds an object of whatever type the chosen branch casts it to, such as an adapter, a
     * listener, a fragment or a `Dialog`.
     */
    public final Object target;
    public final Object payload;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                SearchAdapter2 outer = (SearchAdapter2) target;
                RegistrationForm form = (RegistrationForm) payload;
                Intent intent2 = new Intent(outer.context, PostInfoActivity.class);

                // The post id sent to the detail screen is read from `form.name`.
                intent2.putExtra("postId", form.name);

                intent2.putExtra("profileImage", form.address.image.url);
                // The display name is used unless it is empty or only whitespace, in which case
                // `userName` is sent. `displayName` must not be null, because `trim` is called on
                // it.
                if (!form.address.displayName.trim().equals(""))
                    intent2.putExtra("username", form.address.displayName);
                else
                    intent2.putExtra("username", form.address.userName);


                // `outer.context` must be an `Activity`, because the next line casts it to one to
                // set the transition.
                outer.context.startActivity(intent2);
                ((Activity) outer.context).overridePendingTransition(R.anim.null_, R.anim.null_);
                break;
            }
            case 1: {
                SearchAdapter2 outer = (SearchAdapter2) target;
                ScreenStateHolder holder = (ScreenStateHolder) payload;
                Intent intent = new Intent(outer.context, StrategicActivity.class);
                // `toolbarLayout` is cast to `String` here, so the holder must carry the id string
                // in that field.
                intent.putExtra("id", (String) holder.toolbarLayout);
                outer.context.startActivity(intent);
                ((Activity) outer.context).overridePendingTransition(R.anim.null_, R.anim.null_);
                break;
            }
            case 2: {
                EducationAdapter outer = (EducationAdapter) target;
                EducationItem oItem = (EducationItem) payload;
                // The adapter's `listener` must be set, or this call throws
                // `NullPointerException`.
                outer.listener.onItemClick(oItem);
                break;
            }
            case 3: {
                CommodityInfoActivity.ReportClickListener outer = (CommodityInfoActivity.ReportClickListener) target;
                TextView descriptionText2 = (EditText) payload;
                {
                    // The text is stored on `outer2`, so the emptiness check and the request below
                    // both read the same value.
                    outer.outer2.reportTitle = descriptionText2.getEditableText().toString();

                    // Only an exactly empty string counts as missing. Whitespace-only text passes
                    // this check and is sent.
                    if (!outer.outer2.reportTitle.equals("")) {
                        // The progress view is shown before the connectivity check and hidden
                        // again on the offline branch, so it stays visible only while a request is
                        // sent.
                        outer.outer2.reportProgress.setVisibility(View.VISIBLE);
                        if (NetworkUtils.isConnected(outer.outer2.activity)) {
                            new BravitiaApiClient(outer.outer2.activity, outer.outer2).reportAbuse(outer.outer2.commodityInfo.id, outer.outer2.commodityInfo.owner.id, outer.outer2.reportTitle);
                        } else {
                            outer.outer2.reportProgress.setVisibility(View.GONE);
                            Toast.makeText(outer.outer2.activity, outer.outer2.activity.getString(R.string.internet_not_connected_error), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(outer.outer2, "\u0644\u0637\u0641\u0627 \u062a\u0648\u0636\u06cc\u062d\u0627\u062a \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            }
            case 4: {
                MyBravitiaAboutUsFragment outer = (MyBravitiaAboutUsFragment) target;
                AccountInfo accountInfo = (AccountInfo) payload;
                // `ACTION_DIAL` opens the dialer with the number filled in and does not place the
                // call.
                outer.startActivity(new Intent("android.intent.action.DIAL", Uri.fromParts("tel", accountInfo.phoneNumber, null)));
                break;
            }
            default: {
                Dialog dialog = (Dialog) target;
                View.OnClickListener itemClick = (View.OnClickListener) payload;

                // The dialog is dismissed before the forwarded listener runs. That listener
                // receives the same clicked view.
                dialog.dismiss();
                itemClick.onClick(v);
                break;
            }
        }
    }

    /**
     * The values are stored without checks, and the pairing with `kind` is only tested when a
     * click arrives.
     */
    public ActionClickListener4(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
