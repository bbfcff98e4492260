package app.adapter;

import app.state.SessionState;

import java.util.Comparator;

/**
 * Returns -1 when the first tile's pageNumber is 2, otherwise 0.
 */
public final class Type2FirstComparator implements Comparator<SessionState> {

    public Type2FirstComparator() {
    }

    @Override
    public final int compare(SessionState session, SessionState session1) {
        return session.pageNumber == 2 ? -1 : 0;
    }
}
