/*
 * Opens an announcement's url in any app that can view it, after Utils.ensureHttps adjusts the
 * link, using Intent.FLAG_ACTIVITY_NEW_TASK (268435456). Any exception, such as having no app that
 * can handle it, shows a generic error toast instead of crashing.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import actions.ActionData;
import app.util.Utils;

public final class OpenUrlListener implements View.OnClickListener {
    public final AnnouncementAdapter owner;
    public final ActionData item;

    public OpenUrlListener(AnnouncementAdapter owner, ActionData item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(Utils.ensureHttps(item.url)));
            intent.setFlags(268435456);
            owner.context.startActivity(intent);
        } catch (Exception unused) {
            Toast.makeText(owner.context, "خطایی رخ داده است", Toast.LENGTH_SHORT).show();
        }
    }
}
