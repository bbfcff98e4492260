package app.adapter;

import app.state.SessionState;

import java.util.Comparator;

/**
 * Returns -1 when only the first tile's pageNumber is 2, 1 when only the second's is, otherwise 0.
 */
public final class Type2FirstComparator implements Comparator<SessionState> {

    public Type2FirstComparator() {
    }

    @Override
    public final int compare(SessionState session, SessionState session1) {
        return Boolean.compare(session1.pageNumber == 2, session.pageNumber == 2);
    }
}
