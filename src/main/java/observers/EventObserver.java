package observers;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.teammates.all_teammates.MyBravitiaTeammatesFragment;

/**
 * Teammates screen: a message about an operation is shown once as a toast.
 */
public final class EventObserver implements Observer {

    public final int kind;
    public final MyBravitiaTeammatesFragment fragment;

    public EventObserver(int kind, MyBravitiaTeammatesFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        if (!fragment.viewModel.canShowToast) {
            fragment.viewModel.canShowToast = true;
            Toast.makeText(fragment.requireContext(), (String) value, Toast.LENGTH_LONG).show();
        }
    }
}
