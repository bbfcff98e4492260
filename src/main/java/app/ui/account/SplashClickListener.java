/*
 * Handles clicks on the splash activity: type 0 runs the version check again through the view
 * model, and any other type finishes the splash.
 */
package app.ui.account;

import android.view.View;

import ir.ralteria.tamukandroidclient.ui.super_app.splash.SuperAppSplashActivity;

public final class SplashClickListener implements View.OnClickListener {
    public final int type;
    public final SuperAppSplashActivity activity;
    public SplashClickListener(SuperAppSplashActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        // Only 0 is special; every other value, negatives included, ends the splash.
        switch (type) {
            case 0: {
                activity.viewModel.fetchVersion();
                break;
            }
            default: {
                activity.finishSplash();
                break;
            }
        }
    }
}
