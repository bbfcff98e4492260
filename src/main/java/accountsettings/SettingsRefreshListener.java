/*
 * Swipes, retries and observed values all run the same reload, which ignores the value it
 * receives. The reload shows the spinner, resets the view model's profile and flag, and requests
 * the profile again.
 */
package accountsettings;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback2.ErrorRetryListener;
import app.model4.UserProfile;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.settings.MyBravitiaSettingsFragment;

/**
 * Loads the settings profile again: on pull-to-refresh, on the error screen's try-again, and when
 * the view model asks for it.
 */
public final class SettingsRefreshListener implements Observer, SwipeRefreshLayout.OnRefreshListener, ErrorRetryListener {

    public final MyBravitiaSettingsFragment fragment;

    public SettingsRefreshListener(MyBravitiaSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        reload();
    }

    @Override
    public final void onRefresh() {
        reload();
    }

    @Override
    public final void onRetry() {
        reload();
    }

    private void reload() {
        ((SwipeRefreshLayout) fragment.binding.refreshLay).setRefreshing(true);
        SettingsViewModel viewModel = fragment.viewModel;
        viewModel.user = new UserProfile();
        // Reset to true here; loadUser sets it false again when offline, and the response handler
        // does so on a server error.
        viewModel.successDeletion = true;
        viewModel.loadUser();
    }
}
