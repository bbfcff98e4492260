/*
 * Mutable paging state for a list: its position (page, offset, limit, count, total), whether more
 * pages exist, a loading flag and the loaded items. A new instance starts on page 1 with hasMore
 * true and an empty item list. Each setter assigns its field the same way whatever kind is, and
 * the fields are public, so callers can also write them directly.
 */
package app.model;

import java.util.ArrayList;

/**
         * Simple model for list
         * paging state
         */
@SuppressWarnings("unused")
public final class PagingState {
    public int total;
    public int offset;
    public int count;
    public int limit;
    public int page;
    public boolean hasMore;
    public boolean loading;
    /**
     * Read only by the branches in the constructor and setters, and every one of those branches
     * does the same thing.
     */
    public final int kind;
    /**
     * Raw type, so its element type is unchecked and it is accepted where a typed list is
     * expected.
     */
    public ArrayList items;

    public PagingState(int kind) {
        this.kind = kind;
        // Both paths set the same initial values, so kind 1 and every other kind start out
        // identical.
        if (kind != 1) {
            this.items = new ArrayList<>();
            hasMore = true;
            page = 1;
            return;
        }
        this.items = new ArrayList<>();
        hasMore = true;
        page = 1;
    }

    public void setHasMore(boolean hasMore) {
        switch (kind) {
            case 0:
                this.hasMore = hasMore;
                return;
            default:
                this.hasMore = hasMore;
                return;
        }
    }

    public void setLoading(boolean loading) {
        switch (kind) {
            case 0:
                this.loading = loading;
                return;
            default:
                this.loading = loading;
                return;
        }
    }

    public void setCount(int count) {
        switch (kind) {
            case 0:
                this.count = count;
                return;
            default:
                this.count = count;
                return;
        }
    }

    public void setPage(int page) {
        switch (kind) {
            case 0:
                this.page = page;
                return;
            default:
                this.page = page;
                return;
        }
    }

    public void setOffset(int offset) {
        switch (kind) {
            case 0:
                this.offset = offset;
                return;
            default:
                this.offset = offset;
                return;
        }
    }

    public void setTotal(int total) {
        switch (kind) {
            case 0:
                this.total = total;
                return;
            default:
                this.total = total;
                return;
        }
    }

    public void setLimit(int limit) {
        switch (kind) {
            case 0:
                this.limit = limit;
                return;
            default:
                this.limit = limit;
                return;
        }
    }

    /**
     * Only page and limit have getters; callers read the other fields directly.
     */
    public int getPage() {
        return page;
    }

    public int getLimit() {
        return limit;
    }
}
