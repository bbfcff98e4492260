/*
 * Opens a category screen for the user in one UserHistoryAdapter row when that row is clicked. The
 * user's id, picture and display name go into a Bundle, which becomes the arguments of a
 * CategoryFragment built with the adapter's type. That fragment then replaces the main content
 * layout.
 */
package app.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.cache2.AppUtils;
import app.bravitia.R;
import catalog.CategoryFragment;

public final class CategoryClickListener implements View.OnClickListener {
    public final UserHistoryAdapter adapter;
    /**
     * This index is fixed at construction, and onClick reads whichever user sits at this index in
     * adapter.users at click time.
     */
    public final int position;

    public CategoryClickListener(UserHistoryAdapter userHistoryAdapter, int i) {
        this.adapter = userHistoryAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("id", this.adapter.users.get(this.position).id);
        bundle.putString("picture", this.adapter.users.get(this.position).picture);
        // The nickname is used unless it is blank after trimming; a nickname of "  " falls back to
        // name.
        if (this.adapter.users.get(this.position).nickname.trim().equals("")) {
            bundle.putString("name", this.adapter.users.get(this.position).name);
        } else {
            bundle.putString("name", this.adapter.users.get(this.position).nickname);
        }
        CategoryFragment categoryFragment = new CategoryFragment(this.adapter.type);
        categoryFragment.setArguments(bundle);
        AppUtils.replaceFragment((FragmentActivity) this.adapter.context, R.id.layout_main_content, categoryFragment, true, "frag");
    }
}
