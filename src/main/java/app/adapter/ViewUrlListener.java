/*
 * Handles a click by opening the action's URL, passed through Utils.ensureHttps, with an
 * ACTION_VIEW intent and no target package. Any exception while parsing or starting is caught and
 * reported as a short error toast.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import actions.ActionData;
import app.util.Utils;

public final class ViewUrlListener implements View.OnClickListener {

    public final AnnouncementAdapter adapter;

    public final ActionData action;

    public ViewUrlListener(AnnouncementAdapter adapter, ActionData action) {
        this.adapter = adapter;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(Utils.ensureHttps(this.action.url)));
            // Intent.FLAG_ACTIVITY_NEW_TASK (268435456) lets a non-Activity context start the
            // viewer. setFlags overwrites any flags already set.
            intent.setFlags(268435456);
            this.adapter.context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this.adapter.context, "خطایی رخ داده است", Toast.LENGTH_SHORT).show();
        }
    }
}
