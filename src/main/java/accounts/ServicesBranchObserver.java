/*
 * Reacts to two kinds of LiveData value for the services screen, chosen by mode: a one-time
 * message shown as a toast, or a fresh list of shop accounts. On the first list it builds and
 * attaches the shop adapter; on later lists it refreshes the adapter and asks the shared view
 * model to reload. As a ServicesEventListener it forwards delete requests to the view model unless
 * an operation is still running.
 */
package accounts;

import accounts.ui.LegalAccountAdapter;
import android.view.View;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model4.ProfileData;
import app.bravitia.R;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.services.MyBravitiaServicesFragment;

import java.util.ArrayList;

import listeners.ServicesEventListener;

public final class ServicesBranchObserver implements Observer, ServicesEventListener {

    // 0: one-time message, otherwise: shop accounts list
    public final int mode;

    public final MyBravitiaServicesFragment fragment;

    public ServicesBranchObserver(MyBravitiaServicesFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        switch (mode) {
            case 0: {
                // Any mode other than 0, such as the 2 used when this is built as an adapter
                // listener, falls to the list branch below.
                String message = (String) o;
                // The message is shown only once
                if (!fragment.servicesViewModel.addMode) {
                    fragment.servicesViewModel.addMode = true;
                    fragment.showToast(message);
                }
                return;
            }
            default: {
                ArrayList<ProfileData> accounts = (ArrayList<ProfileData>) o;
                // The list is cleared and refilled in place, so it stays the same object that was
                // handed to the adapter.
                fragment.shopAccounts.clear();
                fragment.shopAccounts.addAll(accounts);
                fragment.binding.shopSection.container.setVisibility(fragment.shopAccounts.isEmpty() ? View.GONE : View.VISIBLE);
                // A null adapter marks the first delivery: the loading view is shown and the list
                // is attached. Later deliveries only redraw and trigger reloadAll.
                if (fragment.shopAdapter == null) {
                    fragment.binding.loadingView.setVisibility(View.VISIBLE);
                    fragment.shopAdapter = new LegalAccountAdapter(fragment.servicesViewModel.getShopServiceId(), fragment.shopAccounts, new ServicesErrorObserver(fragment, 2));
                    fragment.binding.shopSection.recyclerView.setAdapter(fragment.shopAdapter);
                    fragment.binding.shopSection.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), RecyclerView.VERTICAL, false));
                } else {
                    fragment.shopAdapter.notifyDataSetChanged();
                    fragment.sharedViewModel.reloadAll();
                }
                fragment.binding.errorScreen.setVisibility(View.GONE);
                return;
            }
        }
    }

    @Override
    public void onDelete(String category, String field) {
        // loaded carries the busy flag set by ServicesChipsObserver, so a delete is only sent
        // while it is false; otherwise the user is asked to wait.
        if (!fragment.loaded) {
            fragment.servicesViewModel.deleteService(category, field);
        } else fragment.showToast(fragment.getString(R.string.wait_untill_the_previous_operation_completes));
    }
}
