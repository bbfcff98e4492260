package observers;

import androidx.lifecycle.Observer;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.teammates.all_teammates.MyBravitiaTeammatesFragment;

/**
 * Teammates screen: while a colleague is being removed or invited, the refresh spinner shows.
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
        fragment.binding.swipeRefresh.setRefreshing((Boolean) value);
    }
}
