/*
 * Handles a click by opening an announcement action's URL, after Utils.ensureHttps, in whichever
 * app handles an ACTION_VIEW intent. If parsing or starting throws, for example when no app can
 * open the link, a short error toast is shown instead.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import actions.ActionData;
import app.util.Utils;

public final class ViewUrlFallbackListener implements View.OnClickListener {

    public final AnnouncementAdapter adapter;

    public final ActionData action;

    public ViewUrlFallbackListener(AnnouncementAdapter adapter, ActionData action) {
        this.adapter = adapter;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(Utils.ensureHttps(this.action.url)));
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, needed when the adapter's context is not
            // an Activity. setFlags replaces any existing flags.
            intent.setFlags(268435456);
            this.adapter.context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this.adapter.context, "خطایی رخ داده است", Toast.LENGTH_SHORT).show();
        }
    }
}
