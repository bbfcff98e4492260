/*
 * Opens AddEditPostActivity in edit mode for the post whose id is in the action's JSON payload,
 * and shows an error toast if anything fails.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import ir.ralteria.tamukandroidclient.ui.biz.post.add_edit.AddEditPostActivity;

import org.json.JSONObject;

import actions.ActionData;

public final class EditPostClickListener implements View.OnClickListener {
    public final AnnouncementAdapter adapter;
    public final ActionData actionData;

    public EditPostClickListener(AnnouncementAdapter listAdapter2, ActionData actionData) {
        this.adapter = listAdapter2;
        this.actionData = actionData;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Parsing or a missing key throws JSONException. The catch below turns that into the
            // error toast.
            JSONObject jSONObject = new JSONObject(this.actionData.payload);
            String string = jSONObject.getString("Id");
            // The value is discarded, but a payload without "Type" still fails and leads to the
            // toast.
            jSONObject.getString("Type");
            Intent intent = new Intent(this.adapter.context, AddEditPostActivity.class);
            intent.putExtra("isEdit", true);
            intent.putExtra("postId", string);
            this.adapter.context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this.adapter.context, "خطایی رخ داده است", Toast.LENGTH_SHORT).show();
        }
    }
}
