/*
 * Keeps the edu accounts section in step with LiveData. Each new list replaces the contents of the
 * fragment's edu list in place, the section is hidden when the list is empty, and the error screen
 * is hidden. The first delivery creates and attaches the adapter, while later ones redraw it and
 * trigger a reload on the shared view model. Delete requests reach the view model only while no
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

public final class ServicesThirdCategoryObserver implements Observer, ServicesEventListener {
    public final MyBravitiaServicesFragment fragment;

    public ServicesThirdCategoryObserver(MyBravitiaServicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        ArrayList<ProfileData> accounts = (ArrayList<ProfileData>) o;
        // Cleared and refilled rather than reassigned, so the list object given to the adapter
        // stays the one that holds the data.
        fragment.eduAccounts.clear();
        fragment.eduAccounts.addAll(accounts);
        fragment.binding.eduSection.container.setVisibility(fragment.eduAccounts.isEmpty() ? View.GONE : View.VISIBLE);
        // A null adapter marks the first list, which shows the loading view and sets up the
        // RecyclerView once.
        if (fragment.eduAdapter == null) {
            fragment.binding.loadingView.setVisibility(View.VISIBLE);
            // ServicesBranchObserver with mode 2 becomes the adapter's listener; any nonzero mode
            // selects its list branch, and its onDelete uses the same loaded check.
            fragment.eduAdapter = new LegalAccountAdapter(fragment.servicesViewModel.getEduServiceId(), fragment.eduAccounts, new ServicesBranchObserver(fragment, 2));
            fragment.binding.eduSection.recyclerView.setAdapter(fragment.eduAdapter);
            fragment.binding.eduSection.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), RecyclerView.VERTICAL, false));
        } else {
            fragment.eduAdapter.notifyDataSetChanged();
            fragment.sharedViewModel.reloadAll();
        }
        fragment.binding.errorScreen.setVisibility(View.GONE);
    }

    @Override
    public void onDelete(String category, String field) {
        // A delete is sent only while loaded, the busy flag, is false; otherwise the user is asked
        // to wait.
        if (!fragment.loaded) {
            fragment.servicesViewModel.deleteService(category, field);
        } else fragment.showToast(fragment.getString(R.string.wait_untill_the_previous_operation_completes));
    }
}
