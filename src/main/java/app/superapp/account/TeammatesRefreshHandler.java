/*
 * Handles pull-to-refresh and toast messages for the teammates screen. A refresh resets the view
 * model's paging flags and reloads from the start. As an observer, it shows a posted message as a
 * long toast.
 */
package app.superapp.account;

import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.teammates.all_teammates.MyBravitiaTeammatesFragment;

public final class TeammatesRefreshHandler implements SwipeRefreshLayout.OnRefreshListener, Observer {

    public final MyBravitiaTeammatesFragment fragment;

    public TeammatesRefreshHandler(MyBravitiaTeammatesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The same flag reset the view model applies after a successful delete, so loadColleagues
        // restarts at page 1 and its result replaces the list.
        fragment.viewModel.isRefreshing = true;
        fragment.viewModel.canLoadMore = false;
        fragment.viewModel.isRefreshEnabled = true;

        fragment.viewModel.loadInitialData();
    }

    @Override
    public void onChanged(Object data) {
        String errorMessage = (String) data;

        // The view model sets canShowToast false when it posts a message. Flipping it back here
        // shows that message once; a value delivered while the flag is already true shows nothing.
        if (!fragment.viewModel.canShowToast) {
            fragment.viewModel.canShowToast = true;

            Toast
                    .makeText(fragment.requireContext(), errorMessage, Toast.LENGTH_LONG)
                    .show();
        }
    }
}
