/*
 * Does the same as OpenLinkClickListener. It opens the announcement's link through
 * Utils.ensureHttps and an ACTION_VIEW intent, and it shows an error toast if any exception is
 * thrown.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import actions.ActionData;
import app.util.Utils;

public final class OpenLinkFallbackClickListener implements View.OnClickListener {
    public final AnnouncementAdapter host;
    public final ActionData item;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(Utils.ensureHttps(this.item.link)));
            // 0x10000000 is FLAG_ACTIVITY_NEW_TASK, which lets the intent start from the adapter's
            // context even when that context is not an Activity.
            intent.setFlags(0x10000000);
            this.host.context.startActivity(intent);
        }
        catch(Exception ex) {
            Toast.makeText(this.host.context, "خطایی رخ داده است", Toast.LENGTH_SHORT).show();
        }
    }

    public OpenLinkFallbackClickListener(AnnouncementAdapter p1, ActionData p2) {
        this.host = p1;
        this.item = p2;
    }
}
