/*
 * Handles pull-to-refresh and keeps the ads accounts section in step with LiveData. A refresh sets
 * view-model flags, posts a loading value and starts a short-list load. Each delivered list
 * replaces the fragment's ads list in place and hides the section when it is empty. The first list
 * also creates the adapter; later lists redraw it and ask the shared view model to reload.
 */
package accounts;

import accounts.ui.LegalAccountAdapter;
import android.view.View;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model4.ProfileData;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.services.MyBravitiaServicesFragment;

import java.util.ArrayList;

public final class ServicesRefreshListener implements SwipeRefreshLayout.OnRefreshListener, Observer {

    public final MyBravitiaServicesFragment fragment;

    public ServicesRefreshListener(MyBravitiaServicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The flags are set before loadShortList is called, so they are already in place when the
        // load starts.
        fragment.servicesViewModel.needsServiceFetch = true;
        // postValue is used, which LiveData accepts from any thread and delivers later on the main
        // thread.
        fragment.servicesViewModel.loading.postValue(true);
        // While detailsMode is true, ServicesErrorObserver leaves error messages off the error
        // screen.
        fragment.servicesViewModel.detailsMode = true;
        fragment.servicesViewModel.loadShortList();
    }

    @Override
    public void onChanged(Object o) {
        ArrayList<ProfileData> accounts = (ArrayList<ProfileData>) o;
        fragment.adsAccounts.clear();
        fragment.adsAccounts.addAll(accounts);
        fragment.binding.adsSection.container.setVisibility(fragment.adsAccounts.isEmpty() ? View.GONE : View.VISIBLE);
        // Only the first list builds the adapter, with a ServicesFirstCategoryObserver as its
        // listener; later lists reuse the adapter.
        if (fragment.adsAdapter == null) {
            fragment.binding.loadingView.setVisibility(View.VISIBLE);
            fragment.adsAdapter = new LegalAccountAdapter(fragment.servicesViewModel.getAdsServiceId(), fragment.adsAccounts, new ServicesFirstCategoryObserver(fragment));
            fragment.binding.adsSection.recyclerView.setAdapter(fragment.adsAdapter);
            fragment.binding.adsSection.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), RecyclerView.VERTICAL, false));
        } else {
            fragment.adsAdapter.notifyDataSetChanged();
            fragment.sharedViewModel.reloadAll();
        }
        // Hidden after every successful list, so an error shown earlier is cleared once data
        // arrives.
        fragment.binding.errorScreen.setVisibility(View.GONE);
    }
}
