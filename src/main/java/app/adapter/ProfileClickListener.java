/*
 * Opens OtherProfileActivity for the user whose id is the action payload. An error toast is shown
 * if that fails.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import ir.ralteria.tamukandroidclient.ui.biz.profile.other_profile.OtherProfileActivity;

import actions.ActionData;

public final class ProfileClickListener implements View.OnClickListener {
    public final AnnouncementAdapter adapter;
    public final ActionData actionData;

    public ProfileClickListener(AnnouncementAdapter listAdapter2, ActionData actionData) {
        this.adapter = listAdapter2;
        this.actionData = actionData;
    }

    @Override
    public final void onClick(View view) {
        try {
            Intent intent = new Intent(this.adapter.context, OtherProfileActivity.class);
            // The payload is passed as the user id unchanged. Unlike the other announcement
            // listeners, it is not parsed as JSON.
            intent.putExtra("userId", this.actionData.payload);
            this.adapter.context.startActivity(intent);
        } catch (Exception e) {
            // Any exception thrown while building or starting the intent ends here, for example
            // when no activity can be started.
            Toast.makeText(this.adapter.context, "خطایی رخ داده است", Toast.LENGTH_SHORT).show();
        }
    }
}
