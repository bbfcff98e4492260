package app.adapter;

import java.util.Comparator;

import app.state.SessionState;
import constants.ConstantsHelper;

/**
 * Orders the tiles of a mixed card so that tiles whose page type has ordinal 1 come first; the
 * sort is stable, so tiles keep their order otherwise.
 */
public final class Type1FirstComparator implements Comparator<SessionState> {

    @Override
    public int compare(SessionState first, SessionState second) {
        boolean firstIsType1 = ConstantsHelper.ordinal(first.pageNumber) == 1;
        boolean secondIsType1 = ConstantsHelper.ordinal(second.pageNumber) == 1;
        return Boolean.compare(secondIsType1, firstIsType1);
    }
}
