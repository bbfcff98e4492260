/*
 * Opens an announcement's link in an outside app. The link is passed through Utils.ensureHttps and
 * sent as an ACTION_VIEW intent from the adapter's context. Any exception while starting the
 * intent shows a short error toast.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import actions.ActionData;
import app.util.Utils;

public final class OpenLinkClickListener implements View.OnClickListener {
    public final AnnouncementAdapter host;
    public final ActionData item;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(Utils.ensureHttps(this.item.link)));
            // 0x10000000 is FLAG_ACTIVITY_NEW_TASK. Android needs this flag to start an activity
            // from a context that is not an Activity.
            intent.setFlags(0x10000000);
            this.host.context.startActivity(intent);
        }
        catch(Exception ex) {
            Toast.makeText(this.host.context, "خطایی رخ داده است", Toast.LENGTH_SHORT).show();
        }
    }

    public OpenLinkClickListener(AnnouncementAdapter p1, ActionData p2) {
        this.host = p1;
        this.item = p2;
    }
}
