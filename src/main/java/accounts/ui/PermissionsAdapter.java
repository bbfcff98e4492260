/*
 * Shows one row per CategoryData, with a title and four checkboxes for the SHOW, STORE, UPDATE and
 * DELETE actions. onBindViewHolder ticks each box when its action is in the item's selectedActions
 * and attaches one PermissionChangeListener per box. That listener edits the same selectedActions
 * list through the public items field and calls onPermissionChanged on the ActionCallback kept in
 * listener. The list is therefore both the data shown and the record of the user's choices, and it
 * is shared with whoever passed it in.
 */
package accounts.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import app.bravitia.model2.ServiceAction;
import app.model4.CategoryData;
import callbacks.ActionCallback;
import views.ViewInflater;
import ui.binding.FilterBinding;
import views.ViewFinder;

import java.util.ArrayList;

public final class PermissionsAdapter extends RecyclerView.Adapter<PermissionsAdapter.PermissionViewHolder> {
    public ArrayList<CategoryData> items;
    public ActionCallback listener;

    /**
     * The listener a permissions screen hands to this adapter: told when a row's checkbox is ticked
     * or cleared (onPermissionChanged of ActionCallback).
     */
    public interface PermissionListener extends ActionCallback {
    }

    public PermissionsAdapter(ArrayList<CategoryData> arrayList, ActionCallback roleCallback){
        this.items = arrayList;
        this.listener = roleCallback;
    }

    /**
     * Returning the position as the view type gives each row its own holder pool, so a holder is
     * only rebound to the position it was first bound to. This matters because the listeners
     * capture i itself, not the holder's current adapter position.
     */
    @Override
    public final int getItemViewType(int i) {
        return i;
    }

    @Override
    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    public final void onBindViewHolder(PermissionViewHolder permissionViewHolder, @SuppressLint("RecyclerView") int i) {
        // The boxes pair with actions as follows: checkBoxTwo with SHOW, checkBoxThree with STORE,
        // checkBoxFour with UPDATE and checkBoxOne with DELETE. For example, selectedActions
        // [SHOW, DELETE] ticks only checkBoxTwo and checkBoxOne.
        CategoryData categoryItem = this.items.get(i);
        permissionViewHolder.binding.titleText.setText(categoryItem.title);
        ((CheckBox) permissionViewHolder.binding.checkBoxTwo).setChecked(categoryItem.selectedActions.contains(ServiceAction.SHOW));
        ((CheckBox) permissionViewHolder.binding.checkBoxThree).setChecked(categoryItem.selectedActions.contains(ServiceAction.STORE));
        ((CheckBox) permissionViewHolder.binding.checkBoxFour).setChecked(categoryItem.selectedActions.contains(ServiceAction.UPDATE));
        ((CheckBox) permissionViewHolder.binding.checkBoxOne).setChecked(categoryItem.selectedActions.contains(ServiceAction.DELETE));

        ((CheckBox) permissionViewHolder.binding.checkBoxTwo).setOnCheckedChangeListener(new PermissionChangeListener(this, i, ServiceAction.SHOW));
        ((CheckBox) permissionViewHolder.binding.checkBoxThree).setOnCheckedChangeListener(new PermissionChangeListener(this, i, ServiceAction.STORE));
        ((CheckBox) permissionViewHolder.binding.checkBoxFour).setOnCheckedChangeListener(new PermissionChangeListener(this, i, ServiceAction.UPDATE));
        ((CheckBox) permissionViewHolder.binding.checkBoxOne).setOnCheckedChangeListener(new PermissionChangeListener(this, i, ServiceAction.DELETE));

    }

    @Override
    public final PermissionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Lookups run in the order delete, show, store, update, guideline, permissions_lay,
        // txt_title. i2 is set to each ID before its lookup, so the exception names the first view
        // that is missing.
        View inflateView = ViewInflater.inflate(viewGroup, R.layout.widget_row_item_permissions, viewGroup, false);
        int i2 = R.id.checkbox_delete;
        CheckBox checkBox = (CheckBox) ViewFinder.findChildViewById(inflateView, R.id.checkbox_delete);
        if (checkBox != null) {
            i2 = R.id.checkbox_show;
            CheckBox checkBox2 = (CheckBox) ViewFinder.findChildViewById(inflateView, R.id.checkbox_show);
            if (checkBox2 != null) {
                i2 = R.id.checkbox_store;
                CheckBox checkBox3 = (CheckBox) ViewFinder.findChildViewById(inflateView, R.id.checkbox_store);
                if (checkBox3 != null) {
                    i2 = R.id.checkbox_update;
                    CheckBox checkBox4 = (CheckBox) ViewFinder.findChildViewById(inflateView, R.id.checkbox_update);
                    if (checkBox4 != null) {
                        i2 = R.id.guideline;
                        // The guideline and permissions_lay must exist, but they are not kept in
                        // the binding; only the four checkboxes and the title view are passed on.
                        if (((Guideline) ViewFinder.findChildViewById(inflateView, R.id.guideline)) != null) {
                            i2 = R.id.permissions_lay;
                            if (((LinearLayout) ViewFinder.findChildViewById(inflateView, R.id.permissions_lay)) != null) {
                                i2 = R.id.txt_title;
                                TextView findChild5 = (TextView) ViewFinder.findChildViewById(inflateView, R.id.txt_title);
                                if (findChild5 != null) {
                                    return new PermissionViewHolder(new FilterBinding((ConstraintLayout) inflateView, checkBox, checkBox2, checkBox3, checkBox4, findChild5));
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(i2)));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public final class PermissionViewHolder extends RecyclerView.ViewHolder {
        public FilterBinding binding;

        public PermissionViewHolder(FilterBinding filterBinding) {
            super(filterBinding.rootLayout);
            this.binding = filterBinding;
        }
    }
}
