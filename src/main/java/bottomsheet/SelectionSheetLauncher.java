/*
 * Prepares and shows a selection sheet for a list of CategoryItem values and listens for its
 * result. The caller fills allItems, selectedItems, title and mode, then calls show. show marks
 * items whose title appears in selectedItems and bundles them with the title under the keys both
 * sheets read. It then opens FilterBottomSheet when mode is 1 and SearchBottomSheet for any other
 * mode. The result comes back through a fragment result listener on "request_key" bound to owner's
 * lifecycle.
 */
package bottomsheet;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.callback2.ResultCallback;
import app.home.model.CategoryItem;

import java.util.ArrayList;
import java.util.Iterator;

import observers.IndexedObserver;

public final class SelectionSheetLauncher {

    /**
     * Set from a FragmentActivity by the constructor; the casts in show depend on that.
     */
    public Activity host;
    public LifecycleOwner owner;
    public ArrayList<CategoryItem> allItems;
    public ArrayList<CategoryItem> selectedItems;
    /**
     * 1 selects FilterBottomSheet; the default 2, like any value other than 1, selects
     * SearchBottomSheet.
     */
    public int mode;
    public String title;
    /**
     * Replaced on every call to show, before the sheet opens.
     */
    public ResultCallback listener;

    public SelectionSheetLauncher(FragmentActivity fragmentActivity, LifecycleOwner lifecycleOwner) {
        // Default heading sent as title_key unless the caller changes title.
        this.title = "انتخاب کنید";
        this.allItems = new ArrayList();
        this.selectedItems = new ArrayList();
        this.mode = 2;
        this.host = fragmentActivity;
        this.owner = lifecycleOwner;
    }

    /**
     * Returns allItems itself, not a copy. An item ends selected only if some item in
     * selectedItems has an equal title. Items with no match end unselected.
     */
    public final ArrayList<CategoryItem> collectSelections() {
        Iterator<CategoryItem> it = this.allItems.iterator();
        while (it.hasNext()) {
            // Flags are cleared first so a stale true cannot survive when its title is gone from
            // selectedItems.
            it.next().isSelected = false;
        }
        // Cost is allItems size times selectedItems size; an empty selectedItems leaves every item
        // unselected.
        for (int i = 0; i < this.allItems.size(); i++) {
            for (int i2 = 0; i2 < this.selectedItems.size(); i2++) {
                if (this.allItems.get(i).title.equals(this.selectedItems.get(i2).title)) {
                    this.allItems.get(i).isSelected = true;
                }
            }
        }
        return this.allItems;
    }

    public final void show(ResultCallback resultCallback) {
        this.listener = resultCallback;
        int i = this.mode;
        if (i == 1) {
            ArrayList<CategoryItem> collectSelections = collectSelections();
            Bundle bundle = new Bundle();
            // These keys match the ones each sheet reads in onViewCreated.
            bundle.putParcelableArrayList("list_items_key", collectSelections);
            bundle.putString("title_key", this.title);
            FilterBottomSheet filterBottomSheet = new FilterBottomSheet();
            filterBottomSheet.setArguments(bundle);
            // A freshly created fragment has no tag yet, so this passes null as the tag.
            filterBottomSheet.show(((FragmentActivity) this.host).getSupportFragmentManager(), filterBottomSheet.getTag());
            ((FragmentActivity) this.host).getSupportFragmentManager().setFragmentResultListener("request_key", this.owner, new IndexedObserver(1, this));
        } else {
            ArrayList<CategoryItem> collectSelections2 = collectSelections();
            Bundle bundle2 = new Bundle();
            bundle2.putParcelableArrayList("list_items_key", collectSelections2);
            bundle2.putString("title_key", this.title);
            SearchBottomSheet searchBottomSheet = new SearchBottomSheet();
            searchBottomSheet.setArguments(bundle2);
            searchBottomSheet.show(((FragmentActivity) this.host).getSupportFragmentManager(), searchBottomSheet.getTag());
            ((FragmentActivity) this.host).getSupportFragmentManager().setFragmentResultListener("request_key", this.owner, new IndexedObserver(1, this));
        }
    }
}
