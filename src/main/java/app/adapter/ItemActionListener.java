/*
 * One click listener serves two adapters, and type picks which: 0 treats the adapter as a
 * SuggestAdapter, and any other value as a SearchAdapter. Both paths put the chosen text into the
 * search field of the SearchFragment behind the adapter's callback. Only the search path first
 * records the name as a recent search.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.cache2.SearchState;
import app.selection.ResponseCallback;
import app.bravitia.editor.SearchFragment;
import units.NameHolder;

public final class ItemActionListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final int position;

    public ItemActionListener(RecyclerView.Adapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Type must match the adapter's class, or the cast in the chosen branch throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                SuggestAdapter suggestAdapter = (SuggestAdapter) this.adapter;
                int suggestIndex = this.position;
                ResponseCallback selectableListener = suggestAdapter.callback;
                String query = suggestAdapter.items.get(suggestIndex);
                ((SearchFragment)selectableListener).setSearchText(query);
                return;
            default:
                SearchAdapter searchAdapter = (SearchAdapter) this.adapter;
                int searchIndex = this.position;
                // The name is saved to recent searches before the fragment gets it, so it is
                // stored even if setting the text starts further work.
                SearchState.addRecentSearch(searchAdapter.context, ((NameHolder) searchAdapter.items.get(searchIndex)).name);
                ResponseCallback callback = searchAdapter.callback;
                String query2 = ((NameHolder) searchAdapter.items.get(searchIndex)).name;
                ((SearchFragment)callback).setSearchText(query2);
        }
    }
}
