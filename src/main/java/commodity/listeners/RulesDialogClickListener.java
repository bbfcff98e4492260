package commodity.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.g1_2;

import app.adapter.ActionClickListener;
import app.adapter.CloseDialogListener;
import compat.ContextCompatHelper;
import app.cache2.UserPrefs;
import app.bravitia.R;

import models.TitledItem;

import app.util.Utils;

import ir.ralteria.tamukandroidclient.ui.biz.commodity.detail.CommodityInfoActivity;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.sod.send.SodSendInvoiceActivity;

import java.util.List;

/**
 * Click listener for CommodityInfoActivity.
 * Action 0 opens the seller's Telegram link. Any other action checks whether the commodity's field of activity
 * is one of the user's; if so it opens SodSendInvoiceActivity, otherwise a dialog asks the user to add it to the profile.
 */
public final class RulesDialogClickListener implements View.OnClickListener {

    public final int action;
    public final CommodityInfoActivity activity;

    /**
     * Constructor for the click listener.
     * @param activity The instance of the parent CommodityInfoActivity.
     * @param action Which of the click actions this listener performs.
     */
    public RulesDialogClickListener(CommodityInfoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 returns inside the switch. Every other action breaks out and runs the
        // field-of-activity check below.
        switch (action) {
            case 0:
                if (Utils.requireLogin(activity.activity, activity.analyticsBundle)
                        && activity.commodityInfo.seller.telegram.length() != 0) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(Utils.normalizeLinkedInUrl(activity.commodityInfo.seller.telegram)));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.null_, R.anim.null_);
                }
                return;
            default:
                break;
        }

        // Check if user is logged in
        if (Utils.requireLogin(activity.activity, activity.analyticsBundle)) {
            // If the user has no fields of activity, only the fixed category id below can open the
            // invoice screen.
            List<TitledItem> myInterests = UserPrefs.getBizFieldsOfActivity(activity);
            String sellerInterest = activity.commodityInfo.category.id;
            boolean shouldShowInvoice = false;

            // Check if seller's interest is in user's business interests or equals the specific code
            for (TitledItem item : myInterests) {
                // The commodity's category id is matched against each field's code. The first
                // match is enough.
                if (item.code.equals(sellerInterest)) {
                    shouldShowInvoice = true;
                    break;
                }
            }
            // This category id opens the invoice screen whatever the user's fields are. It is
            // checked after the loop, so it also covers a failed match.
            if (sellerInterest.equals("5f99709afc8ebe3a4c5ba7a4")) {
                shouldShowInvoice = true;
            }

            if (shouldShowInvoice) {
                Intent intent = new Intent(activity.activity, SodSendInvoiceActivity.class);
                intent.putExtra("commodity", activity.commodityInfo);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.null_, R.anim.null_);
                // The return keeps the dialog from being built once the invoice screen has opened.
                return;
            }

            // Show confirmation dialog
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Every findViewById below looks in layout_dialog, so those ids must exist in that
            // layout or the calls return null.
            dialog.setContentView(R.layout.layout_dialog);

            ImageView ic = dialog.findViewById(R.id.ic_dialog_title);
            TextView title = dialog.findViewById(R.id.txt_dialog_title);
            TextView desc = dialog.findViewById(R.id.txt_dialog_desc);
            TextView no = dialog.findViewById(R.id.btn_dialog_no);
            TextView yes = dialog.findViewById(R.id.btn_dialog_ok);

            // Configure dialog content
            title.setText("قواعد سامانه");
            title.setText("قواعد سامانه");
            // The category title is placed inside the bold and italic tags, so the HTML is parsed
            // with the title included.
            desc.setText(Html.fromHtml(
                    "شما در پروفایل خود زمینه فعالیت <b><i>" + activity.commodityInfo.category.title +
                            "</i></b> را انتخاب نکرده اید، در صورتی که مطمئن هستید کسب و کار شما در این زمینه نیز فعالیت دارد، " +
                            "آن را به پروفایل خود بیافزایید."));
            g1_2.j(no, "انصراف", yes, "ویرایش پروفایل", 0);
            no.setVisibility(View.VISIBLE);
            ic.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_info));
            // SRC_IN tints the icon's opaque pixels with the chosen color.
            ic.setColorFilter(ContextCompatHelper.getColor(activity.activity, R.color.bravitia_g3), PorterDuff.Mode.SRC_IN);

            // Set click listeners for dialog buttons
            yes.setOnClickListener(new ActionClickListener(7, activity, dialog));
            no.setOnClickListener(new CloseDialogListener(dialog, 4));
            // Show the dialog
            dialog.show();
        }
    }
}
