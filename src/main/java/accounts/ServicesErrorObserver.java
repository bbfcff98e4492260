/*
 * Shows load errors or the refresh spinner for the services screen, chosen by mode. Mode 0 puts
 * the message on the error screen and, after 300 ms, posts a UiActionRunnable with the fragment
 * and that screen; any other mode passes a boolean to the swipe-refresh spinner. As a
 * ServicesEventListener it forwards deletes to the view model unless an operation is still
 * running.
 */
package accounts;

import android.view.View;
import androidx.lifecycle.Observer;

import app.api.UiActionRunnable;
import app.bravitia.R;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.services.MyBravitiaServicesFragment;

import listeners.ServicesEventListener;

public final class ServicesErrorObserver implements Observer, ServicesEventListener {

    // 0: error message, otherwise: refreshing state
    public final int mode;

    public final MyBravitiaServicesFragment fragment;

    public ServicesErrorObserver(MyBravitiaServicesFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }


    @Override
    public void onChanged(Object o) {
        switch (mode) {
            case 0: {
                String errorMessage = (String) o;
                // detailsMode is set to true by ServicesRefreshListener.onRefresh, so while it
                // stays true errors are not put on the error screen.
                if (!fragment.servicesViewModel.detailsMode) {
                    fragment.binding.errorScreen.setErrorMessage(errorMessage);
                    fragment.binding.errorScreen.setVisibility(View.VISIBLE);
                    fragment.binding.rootView.postDelayed(new UiActionRunnable(4, fragment, fragment.binding.errorScreen), 300);
                }
                return;
            }
            default: {
                Boolean refreshing = (Boolean) o;
                // Any nonzero mode, such as the 2 used when this is passed to the shop adapter,
                // lands here.
                fragment.binding.swipeRefreshLayout.setRefreshing(refreshing);
                return;
            }
        }
    }

    @Override
    public void onDelete(String category, String field) {
        if (!fragment.loaded) {
            fragment.servicesViewModel.deleteService(category, field);
        } else fragment.showToast(fragment.getString(R.string.wait_untill_the_previous_operation_completes));
    }
}
