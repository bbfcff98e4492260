package app.adapter;

import java.util.Comparator;

import app.state.SessionState;

public final class SessionStateComparator implements Comparator {
    // Moves entries on page 4 ahead of entries on other pages.
    @Override
    public final int compare(Object o, Object o2) {
        // Returns -1 when the first argument is on page 4 and the second is not, 1 when the second
        // is on page 4 and the first is not; every other pair compares as 0.
        int first = ((SessionState)o).pageNumber;
        if(first == ((SessionState)o2).pageNumber) {
            return 0;
        }

        if(first != 4) {
            return ((SessionState)o2).pageNumber == 4 ? 1 : 0;
        }
        return -1;
    }

}
