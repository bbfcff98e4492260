/*
 * Launches the super-app splash screen from a tap on a view of the announcement adapter, using the
 * adapter's Context. Any exception while building or starting the intent is caught and reported
 * only as a short toast.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import ir.ralteria.tamukandroidclient.ui.super_app.splash.SuperAppSplashActivity;

public final class SuperAppSplashClickListener implements View.OnClickListener {

    public final AnnouncementAdapter adapter;

    public SuperAppSplashClickListener(AnnouncementAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        try {
            Intent intent = new Intent(adapter.context, SuperAppSplashActivity.class);
            adapter.context.startActivity(intent);
        } catch (Exception e) {
            // The toast shows a fixed message; the exception itself is neither shown nor logged.
            Toast.makeText(adapter.context, "خطایی رخ داده است", Toast.LENGTH_SHORT).show();
        }
    }
}
