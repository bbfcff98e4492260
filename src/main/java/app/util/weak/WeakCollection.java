/*
 * Collection that holds its elements only through weak references, so being in it does not keep an
 * element alive. Elements are wrapped on add and unwrapped on contains, remove and iteration,
 * which compare or return the referents. Only size() deletes entries whose referents were
 * collected, so the backing list can carry dead entries until size is called, and the iterator
 * simply skips them.
 */
package app.util.weak;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WeakCollection<T> extends AbstractCollection<T> {

    /**
     * Backing list; it may hold cleared references, which contains, remove and the iterator pass
     * over but do not delete.
     */
    public final ArrayList<WeakReference<T>> items = new ArrayList<>();

    @Override
    public final boolean contains(Object element) {
        // A null argument never matches, so a cleared reference, which reads as null, is never
        // reported as present.
        if (element == null) return false;
        Iterator<WeakReference<T>> it = items.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            if (Intrinsics.areEqual(element, ((WeakReference<? extends Object>) item).get()))
                return true;
        }
        return false;
    }

    @Override
    public final boolean remove(Object element) {
        if (element == null) return false;

        // Scans from index 0 up to the last index and deletes only the first live element equal to
        // the argument; an empty list skips the loop and returns false.
        int i = items.size() - 1;
        if (i >= 0) {
            int j = 0;
            do {
                int index = j++;
                Reference<T> ref = items.get(index);
                if (Intrinsics.areEqual(element, ref.get())) {
                    items.remove(index);
                    return true;
                }
                if (j > i) return false;
            } while (true);
        }
        return false;
    }

    /**
     * This call changes items: with three entries of which one was collected, it returns 2 and
     * leaves two entries in the list.
     */
    @Override
    public final int size() {
        // Drop references whose targets have been collected
        Iterator<WeakReference<T>> it = items.iterator();
        while (it.hasNext()) {
            WeakReference<T> ref = it.next();
            if (ref.get() == null)
                it.remove();
        }
        return items.size();
    }

    @Override
    public final boolean add(T element) {
        return items.add(new WeakReference<>(element));
    }

    @Override
    public final void clear() {
        items.clear();
    }

    @Override
    public final Iterator<T> iterator() {
        return new WeakIterator<>(items.iterator());
    }

    /**
     * Wraps the list iterator and yields only referents that are still alive.
     */
    public static final class WeakIterator<T> implements Iterator<T>, KMappedMarker {

        public final Iterator<WeakReference<T>> iterator;

        /**
         * Strong reference to the element found by hasNext, which keeps it reachable until next
         * hands it out; null means nothing is cached.
         */
        public T nextItem;

        public WeakIterator(Iterator<? extends WeakReference<T>> iterator) {
            this.iterator = (Iterator<WeakReference<T>>) iterator;
        }

        @Override
        public boolean hasNext() {

            if (nextItem != null)
                return true;

            while (iterator.hasNext()) {
                WeakReference<T> wr = iterator.next();
                T temp = wr.get();
                if (temp != null) {
                    nextItem = temp;
                    return true;
                }
            }
            return false;
        }

        @Override
        public T next() {
            T nextItemBefore = nextItem;
            nextItem = null;
            T result = nextItemBefore;
            // With nothing cached, this advances the wrapped iterator until a live referent turns
            // up; when the list runs out, the wrapped next throws NoSuchElementException.
            while (result == null) {
                WeakReference<T> wr = iterator.next();
                result = wr.get();
            }
            return result;
        }

        @Override
        public void remove() {
            // Deletes from items the WeakReference that the wrapped iterator returned last.
            iterator.remove();
        }
    }
}
