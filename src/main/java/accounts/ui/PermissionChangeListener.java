/*
 * Keeps one permission checkbox in step with the data. A tick adds the ServiceAction to
 * selectedActions of the CategoryData at this position in the adapter's items, an untick removes
 * it, and either way the new state is then reported to the adapter's listener.
 */
package accounts.ui;

import android.widget.CompoundButton;

import app.bravitia.model2.ServiceAction;

public final class PermissionChangeListener implements CompoundButton.OnCheckedChangeListener  {

        public final PermissionsAdapter adapter;
        public final int position;
        public final ServiceAction permission;

        public PermissionChangeListener(PermissionsAdapter adapter, int position,  ServiceAction permission) {
            this.adapter = adapter;
            this.position = position;
            this.permission = permission;
        }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The contains check keeps each action in the list at most once. Removing an action
            // that is absent leaves the list unchanged.
            if(!adapter.items.get(position).selectedActions.contains(permission)){
                adapter.items.get(position).selectedActions.add(permission);
            }
        } else {
            adapter.items.get(position).selectedActions.remove(permission);
        }
        adapter.listener.onPermissionChanged(isChecked);
    }
}
