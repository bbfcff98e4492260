/*
 * Opens the teammate permissions screen when clicked, passing the account id, colleague id and
 * colleague full name as string arguments in a Bundle to a navigation action.
 */
package ui.colleague;

import android.os.Bundle;
import android.view.View;

import app.callback2.BusinessActions;
import app.model4.CommodityData;
import app.model4.CommodityDetail;
import app.superapp.account.FragmentHolder;
import app.bravitia.R;

import androidx.navigation.Navigation;

public final class ManageTeammatePermissionsClickListener implements View.OnClickListener {
    public final BusinessActions host;
    public final CommodityData account;
    public final CommodityDetail colleague;

    public ManageTeammatePermissionsClickListener(BusinessActions host,
                                                  CommodityData account,
                                                  CommodityDetail colleague) {
        this.host = host;
        this.account = account;
        this.colleague = colleague;
    }

    @Override
    public final void onClick(View view) {
        String accountId = account.id;
        String colleagueId = colleague.id;
        String userFullName = colleague.fullName;
        // The cast throws ClassCastException if host is not a FragmentHolder.
        FragmentHolder holder = (FragmentHolder) host;
        Bundle bundle = new Bundle();
        bundle.putString("account_id_key", accountId);
        bundle.putString("colleague_id_key", colleagueId);
        bundle.putString("full_name_key", userFullName);
        // requireView throws IllegalStateException when the fragment has no view, so this works
        // only while that view exists; the navigation controller is found from it.
        Navigation.findNavController(holder.fragment.requireView())
                .navigate(R.id.action_myBravitiaTeammatesFragment_to_manageTeammatePermissionsFragment, bundle, null);
    }
}
