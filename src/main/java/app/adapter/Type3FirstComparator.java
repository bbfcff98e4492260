package app.adapter;

import app.state.SessionState;

import java.util.Comparator;

/**
 * Returns -1 when the first tile's pageNumber is 3, otherwise 0.
 */
public final class Type3FirstComparator implements Comparator<SessionState> {

    public Type3FirstComparator() {
    }

    @Override
    public final int compare(SessionState session, SessionState session1) {
        return session.pageNumber == 3 ? -1 : 0;
    }
}
