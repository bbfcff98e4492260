package app.adapter;

import app.state.SessionState;

import java.util.Comparator;

/**
 * Returns -1 when only the first tile's pageNumber is 3, 1 when only the second's is, otherwise 0.
 */
public final class Type3FirstComparator implements Comparator<SessionState> {

    public Type3FirstComparator() {
    }

    @Override
    public final int compare(SessionState session, SessionState session1) {
        return Boolean.compare(session1.pageNumber == 3, session.pageNumber == 3);
    }
}
