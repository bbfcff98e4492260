/*
 * Opens an AnnouncementAdapter's action link in a viewer app when clicked. It prefers the
 * org.telegram.messenger package when that is installed and otherwise lets the system pick a
 * handler.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import actions.ActionData;
import app.cache2.ViewUtils;

public final class ShareLinkClickListener implements View.OnClickListener {
    public final AnnouncementAdapter host;
    public final ActionData link;

    public ShareLinkClickListener(AnnouncementAdapter announcementAdapter, ActionData actionData) {
        this.host = announcementAdapter;
        this.link = actionData;
    }

    @Override
    public final void onClick(View view) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(this.link.url));
            if (ViewUtils.isPackageInstalled(this.host.context, "org.telegram.messenger")) {
                intent.setPackage("org.telegram.messenger");
            }
            // FLAG_ACTIVITY_NEW_TASK (268435456) lets the start work even when host.context is not
            // an Activity.
            intent.setFlags(268435456);
            this.host.context.startActivity(intent);
        } catch (Exception unused) {
            Toast.makeText(this.host.context, "خطایی رخ داده است", Toast.LENGTH_SHORT).show();
        }
    }
}
