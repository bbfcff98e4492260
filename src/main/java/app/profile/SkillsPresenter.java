/*
 * Handles edit events for the skills chip list on EditProfileActivity. onAdd opens a
 * SelectionSheetLauncher in mode 2, titled with the skills view's hint. Its ResultCallback
 * replaces the activity's skills with the chosen items and redraws the chips. onRemove drops one
 * entry and redraws. onReset hands the work to the activity's resetSkills.
 */
package app.profile;

import app.callback2.EditListener;
import app.callback2.ResultCallback;
import app.home.model.CategoryItem;

import bottomsheet.SelectionSheetLauncher;

import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.edit_my_profile.EditProfileActivity;

import java.util.ArrayList;

public final class SkillsPresenter implements EditListener {

    public final EditProfileActivity activity;

    public SkillsPresenter(EditProfileActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdd() {
        SelectionSheetLauncher launcher = new SelectionSheetLauncher(this.activity, this.activity);
        launcher.mode = 2;
        launcher.title = this.activity.binding.skillsView.getHint();
        // The options are offered with the activity's chosen skills marked (the lists themselves,
        // not copies).
        launcher.allItems = this.activity.skillOptions;
        launcher.selectedItems = this.activity.skills;
        launcher.show(new ResultCallback() {
            @Override
            public final void onResult(ArrayList<CategoryItem> items) {
                // Contents are replaced in place, so the activity keeps the same list object and
                // the chips are drawn from it.
                SkillsPresenter.this.activity.skills.clear();
                SkillsPresenter.this.activity.skills.addAll(items);
                SkillsPresenter.this.activity.binding.skillsView.setChips(SkillsPresenter.this.activity.skills);
            }
        });
    }

    @Override
    public final void onReset() {
        // The reset itself is left to the activity; no chips are redrawn here.
        this.activity.resetSkills();
    }

    @Override
    public final void onRemove(int position) {
        // position indexes activity.skills, and the chips are redrawn from the shortened list.
        this.activity.skills.remove(position);
        this.activity.binding.skillsView.setChips(this.activity.skills);
    }

}
