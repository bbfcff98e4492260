/*
 * Keeps one server-paged list's items and paging counters as public mutable fields behind plain
 * getters and setters. No method checks or derives any value, so callers must keep page, hasMore
 * and loaded consistent themselves.
 */
package app.state;

import java.util.ArrayList;

/**
 * One page of a list the server pages (commodities, search results, invoices) together with the
 * paging state the screens keep: the page to ask for next, whether more pages exist and whether
 * a first page has been loaded.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class PagedList {

    // Fixed when constructed; nothing in this class reads it.
    public final int kind;
    public ArrayList items = new ArrayList<>();
    public int offset;
    public int page = 1;
    public int pageSize = 1;
    public int limit;
    public int count;
    public boolean first;
    public boolean last;
    // Starts true, so a new list reads as having more pages until a caller clears it.
    public boolean hasMore = true;
    public boolean loaded;

    public PagedList(int kind) {
        this.kind = kind;
    }

    // Returns the stored list itself under an unchecked cast, so its elements are only typed when
    // they are read.
    public ArrayList<SessionState> getItems() {
        return items;
    }

    // Keeps the caller's list by reference, so later changes to it show here.
    public void setItems(ArrayList items) {
        this.items = items;
    }

    // Appends in order and keeps duplicates; a null argument makes addAll throw
    // NullPointerException.
    public void addItems(ArrayList items) {
        this.items.addAll(items);
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean getFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean getLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
