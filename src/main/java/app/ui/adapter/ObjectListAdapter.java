/*
 * Gives the same hide-one-entry view as ListAdapterWrapper, but over a List it holds directly.
 */
package app.ui.adapter;

import android.content.Context;

import java.util.List;

public final class ObjectListAdapter<T> extends SpinnerBaseAdapter<T> {

    public final List<T> items;

    public ObjectListAdapter(Context context, List<T> items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        int size = items.size();
        if (size == 1 || showFirst)
            return size;
        return size - 1;
    }

    @Override
    public T getItem(int position) {
        if (showFirst)
            return items.get(position);
        if (position < skipFrom || items.size() == 1)
            return items.get(position);
        // Example: with three items, skipFrom 0 and showFirst false, getCount is 2 and positions 0
        // and 1 read items 1 and 2.
        return items.get(position + 1);
    }

    @Override
    public T getRawItem(int index) {
        return items.get(index);
    }

    @Override
    public List<T> getItems() {
        // Returns the held list itself, hidden entry included, not a copy.
        return items;
    }
}
