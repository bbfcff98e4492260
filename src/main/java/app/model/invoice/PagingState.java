/*
 * Mutable paging cursor for one list, identified by the fixed type passed at construction. Callers
 * read and write its counters through plain getters and setters, which apply no checks, or
 * directly through the public fields.
 */
package app.model.invoice;

import java.util.ArrayList;

public final class PagingState {

    public int total;
    public int lastIndex;
    public int offset;
    public int pageCount;
    public boolean finished;
    public final int type;
    /**
     * Raw ArrayList, so element types are unchecked; it has no getter.
     */
    public ArrayList items;
    public boolean canLoadMore;
    public int consumed;
    public int page;

    /**
     * Starts ready to load page 1 with nothing consumed; total, offset, pageCount and lastIndex
     * start at 0, and finished starts false.
     */
    public PagingState(int type) {
        this.type = type;
        this.items = new ArrayList<>();
        this.canLoadMore = true;
        this.consumed = 0;
        this.page = 1;
    }

    public int getTotal() {
        return total;
    }

    public int getPage() {
        return page;
    }

    public int getOffset() {
        return offset;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getLastIndex() {
        return lastIndex;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setConsumed(int consumed) {
        this.consumed = consumed;
    }

    public void setLastIndex(int lastIndex) {
        this.lastIndex = lastIndex;
    }
}
