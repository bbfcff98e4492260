package sorting;

import app.state.SessionState;

import java.util.Comparator;

import units.SpanGroup;

/**
 * Orders the tiles of a home row widest first (by the span of their page type), so the first
 * tile fills the row's wide card.
 */
public final class TileComparator implements Comparator<SessionState> {

    public final int kind;

    public TileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(SessionState first, SessionState second) {
        return Integer.compare(SpanGroup.spanFor(second.pageNumber).start, SpanGroup.spanFor(first.pageNumber).start);
    }
}
