package ir.ralteria.tamukandroidclient.ui.biz.profile.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import app.bravitia.R;

import app.adapter.ClickDispatcher;
import app.adapter.ViewClickListener;

import base.BaseActivity;

import views.ViewFinder;

/**
 * The Biz settings page: back, the announcements and notifications page of the main screen, and
 * whether notifications sound and vibrate (the prefs the messaging service reads).
 */
public class SettingActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        setContentView(root);
        ViewFinder.requireView(root, R.id.btn_close).setOnClickListener(new ClickDispatcher(16, this));
        ViewFinder.requireView(root, R.id.btn_notification).setOnClickListener(new ViewClickListener(13, this));
        bindPref((CompoundButton) ViewFinder.requireView(root, R.id.switch_notification_sound), "notification_sound");
        bindPref((CompoundButton) ViewFinder.requireView(root, R.id.switch_notification_vibrate), "notification_vibrate");
    }

    /** Shows a notification pref of "userPrefs" (on unless turned off) and stores each change. */
    private void bindPref(CompoundButton toggle, String key) {
        SharedPreferences prefs = getSharedPreferences("userPrefs", MODE_PRIVATE);
        toggle.setChecked(prefs.getBoolean(key, true));
        toggle.setOnCheckedChangeListener((button, checked) -> prefs.edit().putBoolean(key, checked).apply());
    }
}
