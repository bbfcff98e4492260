/*
 * Adapts an Android ListAdapter to SpinnerBaseAdapter, reading items from the wrapped adapter by
 * index on every call.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ListAdapterWrapper extends SpinnerBaseAdapter<Object> {

    public final ListAdapter adapter;

    public ListAdapterWrapper(Context context, ListAdapter adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public List<Object> getItems() {
        // Builds a new list on each call, including the entry that getItem hides.
        ArrayList<Object> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++)
            items.add(adapter.getItem(i));
        return items;
    }

    @Override
    public int getCount() {
        int size = adapter.getCount();
        if (size == 1 || showFirst)
            return size;
        return size - 1;
    }

    @Override
    public Object getItem(int position) {
        if (showFirst)
            return adapter.getItem(position);
        if (position < skipFrom || adapter.getCount() == 1)
            return adapter.getItem(position);
        // Positions at or past skipFrom shift by one. With four items and skipFrom 1, getCount is
        // 3 and positions 0, 1 and 2 read items 0, 2 and 3.
        return adapter.getItem(position + 1);
    }

    @Override
    public Object getRawItem(int index) {
        return adapter.getItem(index);
    }
}
