/*
 * Keeps the biz accounts section in step with LiveData. Each new list replaces the contents of the
 * fragment's biz list, the section is hidden when that list is empty, and the error screen is
 * hidden. The first delivery creates and attaches the adapter, while later ones redraw it and ask
 * the shared view model to reload. Delete requests are forwarded to the view model only while no
 * operation is running.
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

public final class ServicesFirstCategoryObserver implements Observer, ServicesEventListener {
    public final MyBravitiaServicesFragment fragment;

    public ServicesFirstCategoryObserver(MyBravitiaServicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        ArrayList<ProfileData> accounts = (ArrayList<ProfileData>) o;
        // Refilled in place, so it stays the same list object that was given to the adapter below.
        fragment.bizAccounts.clear();
        fragment.bizAccounts.addAll(accounts);
        fragment.binding.bizSection.container.setVisibility(fragment.bizAccounts.isEmpty() ? View.GONE : View.VISIBLE);
        // A null adapter means this is the first list: the loading view is shown and the
        // RecyclerView is set up once; later lists take the notify-and-reload path instead.
        if (fragment.bizAdapter == null) {
            fragment.binding.loadingView.setVisibility(View.VISIBLE);
            // A new ServicesSecondCategoryObserver is passed as the adapter's listener; its
            // onDelete follows the same loaded check as this class.
            fragment.bizAdapter = new LegalAccountAdapter(fragment.servicesViewModel.getBizServiceId(), fragment.bizAccounts, new ServicesSecondCategoryObserver(fragment));
            fragment.binding.bizSection.recyclerView.setAdapter(fragment.bizAdapter);
            fragment.binding.bizSection.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), RecyclerView.VERTICAL, false));
        } else {
            fragment.bizAdapter.notifyDataSetChanged();
            fragment.sharedViewModel.reloadAll();
        }
        fragment.binding.errorScreen.setVisibility(View.GONE);
    }

    @Override
    public void onDelete(String category, String field) {
        // A delete is sent only while loaded, which holds the busy flag, is false; otherwise a
        // wait message is shown.
        if (!fragment.loaded) {
            fragment.servicesViewModel.deleteService(category, field);
        } else fragment.showToast(fragment.getString(R.string.wait_untill_the_previous_operation_completes));
    }
}
