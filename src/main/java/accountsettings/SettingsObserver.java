package accountsettings;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaPrimaryDarkButton;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.settings.MyBravitiaSettingsFragment;

/**
 * Settings screen: kind 0 keeps the save-profile button disabled while the profile is saved; any
 * other kind shows an outcome message once as a toast.
 */
public final class SettingsObserver implements Observer {

    public final MyBravitiaSettingsFragment fragment;
    public final int kind;

    public SettingsObserver(MyBravitiaSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                ((BravitiaPrimaryDarkButton) fragment.binding.btnSubmitUserProfile).updateEnabledState(!(Boolean) value);
                break;
            default:
                SettingsViewModel viewModel = fragment.viewModel;
                if (!viewModel.isSuccess) {
                    viewModel.isSuccess = true;
                    Toast.makeText(fragment.requireContext(), (String) value, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
