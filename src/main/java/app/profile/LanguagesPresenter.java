/*
 * Handles edit events for the languages chip list on EditProfileActivity. onAdd opens a
 * SelectionSheetLauncher in mode 2, titled with the view's hint and seeded with the activity's
 * language options and current languages. Its ResultCallback replaces the activity's languages
 * with the chosen items and redraws the chips. onRemove drops one entry and redraws.
 */
package app.profile;

import app.callback2.EditListener;
import app.callback2.ResultCallback;
import app.home.model.CategoryItem;

import bottomsheet.SelectionSheetLauncher;

import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.edit_my_profile.EditProfileActivity;

import java.util.ArrayList;

public final class LanguagesPresenter implements EditListener {

    public final EditProfileActivity activity;

    public LanguagesPresenter(EditProfileActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdd() {
        SelectionSheetLauncher launcher = new SelectionSheetLauncher(this.activity, this.activity);
        launcher.mode = 2;
        launcher.title = this.activity.binding.languagesView.getHint();
        // The activity's own lists are handed to the launcher, not copies.
        launcher.allItems = this.activity.languageOptions;
        launcher.selectedItems = this.activity.languages;
        launcher.show(new ResultCallback() {
            @Override
            public final void onResult(ArrayList<CategoryItem> items) {
                // Contents are replaced in place, so the activity keeps the same list object and
                // the chips are drawn from it.
                LanguagesPresenter.this.activity.languages.clear();
                LanguagesPresenter.this.activity.languages.addAll(items);
                LanguagesPresenter.this.activity.binding.languagesView.setChips(LanguagesPresenter.this.activity.languages);
            }
        });
    }

    @Override
    public final void onReset() {

    }

    @Override
    public final void onRemove(int position) {
        // position indexes activity.languages, and the chips are redrawn from the shortened list.
        this.activity.languages.remove(position);
        this.activity.binding.languagesView.setChips(this.activity.languages);
    }

}
