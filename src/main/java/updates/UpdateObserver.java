package updates;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.home.model.CategoryItem;
import app.ui.profile.Step1ActionsListener;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.all_accounts.MyBravitiaAccountsFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep1Fragment;

import java.util.ArrayList;

/**
 * Kind 28: a message of the accounts screen is shown once as a toast. Any other kind: the place
 * options of the legal account form (step 1) are replaced and its place chips bound.
 */
public final class UpdateObserver implements Observer {

    public final int kind;
    public final Object target;

    public UpdateObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 28: {
                MyBravitiaAccountsFragment fragment = (MyBravitiaAccountsFragment) target;
                if (!fragment.viewModel.messageShown) {
                    fragment.viewModel.messageShown = true;
                    Toast.makeText(fragment.requireContext(), (String) value, Toast.LENGTH_LONG).show();
                }
                break;
            }
            default: {
                AddEditLegalAccountStep1Fragment fragment = (AddEditLegalAccountStep1Fragment) target;
                fragment.placeItems.clear();
                fragment.placeItems.addAll((ArrayList<CategoryItem>) value);
                // A new account posts no account, so its place chips are bound here.
                fragment.binding.activityFieldsChips.setItems(fragment.placeChoices, new Step1ActionsListener(fragment));
                break;
            }
        }
    }
}
