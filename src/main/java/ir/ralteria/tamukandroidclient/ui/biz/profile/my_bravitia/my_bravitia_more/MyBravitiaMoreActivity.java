package ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.my_bravitia_more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.bravitia.R;

import app.adapter.ActionClickListener;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.cache2.SearchState;

import base.BaseActivity;

import ir.ralteria.tamukandroidclient.ui.biz.chat.SupportChatActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.settings.SettingActivity;

import network.NetworkUtils;

import org.json.JSONObject;

import views.ViewFinder;

/**
 * The "more" menu of My Bravitia: support chat (with the count of unread support messages),
 * settings and sharing the app.
 */
public class MyBravitiaMoreActivity extends BaseActivity implements ResponseListener {

    public MyBravitiaMoreActivity activity = this;
    public TextView unreadCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_my_bravitia_more, null, false);
        setContentView(root);
        unreadCount = (TextView) ViewFinder.requireView(root, R.id.txt_new_message_count);

        ViewFinder.requireView(root, R.id.btn_close).setOnClickListener(v -> finish());
        ViewFinder.requireView(root, R.id.support).setOnClickListener(v -> startActivity(new Intent(activity, SupportChatActivity.class)));
        ViewFinder.requireView(root, R.id.settings).setOnClickListener(v -> startActivity(new Intent(activity, SettingActivity.class)));
        ViewFinder.requireView(root, R.id.btn_share).setOnClickListener(new ActionClickListener(14, this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Support pushes reach the page on top through this field and call refresh.
        SearchState.searchCallback = this;
        refresh();
    }

    /**
     * Reloads the count of unread support messages shown on the support row.
     */
    public void refresh() {
        if (NetworkUtils.isConnected(this)) {
            new ApiClient(this, this).getUsersUnreadSupportCount();
        }
    }

    @Override
    public void onResult(JSONObject response) {
        try {
            if (response.getString("request").equals("/v1/manage-chat/get-users-unread-support-messages-count")
                    && response.getBoolean("isSuccess")) {
                int count = response.getJSONObject("result").optInt("data");
                unreadCount.setText(String.valueOf(count));
                unreadCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
