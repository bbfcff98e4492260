/*
 * Handles a click by opening an announcement action's URL, after Utils.ensureHttps, with an
 * ACTION_VIEW intent. The intent is aimed at the Instagram app when ViewUtils reports that package
 * installed. Any exception while parsing or starting, such as no activity able to handle the
 * intent, is caught and shown as a short error toast.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import actions.ActionData;
import app.cache2.ViewUtils;
import app.util.Utils;

public final class OpenUrlListener2 implements View.OnClickListener {

    public final AnnouncementAdapter adapter;

    public final ActionData action;

    public OpenUrlListener2(AnnouncementAdapter adapter, ActionData action) {
        this.adapter = adapter;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(Utils.ensureHttps(this.action.url)));
            // Open the link in the Instagram app when it is installed.
            if (ViewUtils.isPackageInstalled(this.adapter.context, "com.instagram.android")) {
                intent.setPackage("com.instagram.android");
            }
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the start succeed even when
            // the adapter's context is not an Activity. setFlags replaces any flags already on the
            // intent.
            intent.setFlags(268435456);
            this.adapter.context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this.adapter.context, "خطایی رخ داده است", Toast.LENGTH_SHORT).show();
        }
    }
}
