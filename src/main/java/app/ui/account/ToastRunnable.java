/*
 * Shows the stored message as a short toast through the splash activity's context when run, which
 * lets the toast be posted to a Handler or view queue.
 */
package app.ui.account;

import android.widget.Toast;

import ir.ralteria.tamukandroidclient.ui.super_app.splash.SuperAppSplashActivity;

public final class ToastRunnable implements Runnable {
        public final SuperAppSplashActivity activity;
        public final String message;

        public ToastRunnable(SuperAppSplashActivity activity, String message) {
            this.activity = activity;
            this.message = message;
        }

        @Override
        public final void run() {
            Toast.makeText(activity.context, message, Toast.LENGTH_SHORT).show();
        }
    }
