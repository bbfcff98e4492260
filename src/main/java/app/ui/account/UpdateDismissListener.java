/*
 * Reacts to the update dialog closing. For a non-forced update it turns loading back on and
 * fetches services, which continues startup. In every case it then triggers the stored update
 * button's click.
 */
package app.ui.account;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import app.model2.ResumeTextHolder;

import ir.ralteria.tamukandroidclient.ui.super_app.splash.SuperAppSplashActivity;

public final class UpdateDismissListener implements DialogInterface.OnDismissListener {
        public final SuperAppSplashActivity activity;
        public final ResumeTextHolder versionInfo;
        public final TextView updateButton;

        public UpdateDismissListener(
                SuperAppSplashActivity activity,
                ResumeTextHolder versionInfo,
                TextView updateButton
                                    ) {
            this.activity = activity;
            this.versionInfo = versionInfo;
            this.updateButton = updateButton;
        }

        @Override
        public final void onDismiss(DialogInterface dialog) {
            // This is the same exact-match test that SuperAppViewModel uses for forceUpdate, so a
            // forced update never continues startup from here.
            if (!versionInfo.subtitle.equals("1_force_update")) {
                activity.viewModel.loadingLiveData.postValue(true);
                activity.viewModel.fetchAllServices();
                // Setting GONE and then VISIBLE leaves the progress bar visible.
                activity.binding.progressBar.setVisibility(View.GONE);
                activity.binding.progressBar.setVisibility(View.VISIBLE);
            }
            updateButton.callOnClick();
        }
    }
