/*
 * Click handler shared by three adapters, with the mode choosing the branch. Mode 0 removes the
 * chip at the stored position from ChipsAdapter3's list and refreshes it. Mode 1 opens
 * OtherProfileActivity for the user of the company at that position in TopCompaniesAdapter. Any
 * other mode passes the position to DeletableTagsAdapter's listener through onRemove. Each branch
 * casts the target, so the mode must match the adapter type.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import accounts.ui.DeletableTagsAdapter;

import app.bravitia.R;

import ir.ralteria.tamukandroidclient.ui.biz.profile.other_profile.OtherProfileActivity;

import models.TextItem;

public final class RecyclerClickListener implements View.OnClickListener {

    public final int mode;
    public final int position;
    public final RecyclerView.Adapter target;

    public RecyclerClickListener(RecyclerView.Adapter target, int position, int mode) {

        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:ChipsAdapter3 chipsAdapter = (ChipsAdapter3 ) target;
                chipsAdapter.items.remove(position);
                new TextItem();
                // Rebinding every row gives the remaining chips listeners with their new
                // positions. A stale position would remove the wrong chip or go out of bounds.
                chipsAdapter.notifyDataSetChanged();
                break;
            case 1:TopCompaniesAdapter companiesAdapter = (TopCompaniesAdapter ) target;
                Intent intent = new Intent(companiesAdapter.activity, OtherProfileActivity.class);
                // The user id comes from the company at the click-time position in the adapter's
                // companies list.
                intent.putExtra("userId", companiesAdapter.companies.get(position).user.id);
                companiesAdapter.activity.startActivity(intent);
                companiesAdapter.activity.overridePendingTransition(R.anim.null_, R.anim.null_);
                break;
            default:DeletableTagsAdapter tagsAdapter = (DeletableTagsAdapter ) target;
                tagsAdapter.listener.onRemove(position);
        }
    }
}
