/*
 * Builds an ArrayList of PathSegment from an array, keeping an element only when sameAs says it
 * differs from the last one kept, and makes clone() replace each copied element with that
 * segment's own clone().
 */
package app.util;

import java.util.ArrayList;

/**
 * List without consecutive duplicated entries
 */
public final class DedupList extends ArrayList {

    /**
     * Zero-length array for toArray, which then allocates a PathSegment[] sized to the list.
     */
    public static final PathSegment[] EMPTY = new PathSegment[0];

    @SuppressWarnings("unchecked")
    public DedupList(PathSegment[] path) {
        ensureCapacity(path.length);
        for (int i = 0; i < path.length; i++) {
            PathSegment current = path[i];
            if (size() < 1 || !((PathSegment) get(size() - 1)).sameAs(current)) {
                add(current);
            }
        }
    }

    public DedupList() {}

    @SuppressWarnings("unchecked")
    @Override
    public final Object clone() {
        ArrayList result = (DedupList) super.clone();
        for (int i = 0; i < size(); i++) {
            result.set(i, ((PathSegment) get(i)).clone());
        }
        return result;
    }

}
