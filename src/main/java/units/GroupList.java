/*
 * Keeps an ordered list of SpanGroup rows and answers questions across it: which group before the
 * last is still incomplete, and where the last tile whose mode isn't 3 sits. findLastMovable may
 * reorder groups first, so indices taken earlier can go stale. collapsible (default true) and
 * columns (default 1) are settings held alongside.
 */
package units;

import java.util.ArrayList;
import java.util.Collections;

public final class GroupList {
    public ArrayList<SpanGroup> groups;
    public boolean collapsible;
    public int columns;

    public GroupList() {
        this.groups = new ArrayList<>();
        this.collapsible = true;
        this.columns = 1;
    }

    public final ArrayList<SpanGroup> getGroups() {
        return this.groups;
    }

    /**
     * Returns the index of the first incomplete group, or -1; the last group is never reported,
     * even when incomplete.
     */
    public final int findCollapsibleIndex() {
        for (int i = 0; i < this.groups.size(); i++) {
            if (this.groups.get(i).isIncomplete() && this.groups.size() - 1 != i) {
                return i;
            }
        }
        return -1;
    }

    /**
     * True exactly when findCollapsibleIndex would return -1; an empty list gives true.
     */
    public final boolean allCollapsed() {
        for (int i = 0; i < this.groups.size(); i++) {
            if (this.groups.get(i).isIncomplete() && this.groups.size() - 1 != i) {
                return false;
            }
        }
        return true;
    }

    public final void removeEmptyGroups() {
        for (int i = 0; i < this.groups.size(); i++) {
            if (this.groups.get(i).tiles.isEmpty()) {
                this.groups.remove(i);
                // Steps back after a removal so the element shifted into index i is checked too.
                i--;
            }
        }
    }

    public final int[] findLastMovable() {
        // Requires at least one group, else get(-1) throws. If the last group has kind 2, 3, 4 or
        // 8 and a mode-3 tile, it is swapped with the nearest earlier group lacking one, e.g. [A,
        // B] with only B holding one becomes [B, A].
        if (this.groups.get(this.groups.size() - 1).kind == 2 || this.groups.get(this.groups.size() - 1).kind == 3 || this.groups.get(this.groups.size() - 1).kind == 4 || this.groups.get(this.groups.size() - 1).kind == 8) {
            if (this.groups.get(this.groups.size() - 1).hasFullWidthTile()) {
                for (int i = this.groups.size() - 1; i >= 0; i--) {
                    if (!this.groups.get(i).hasFullWidthTile()) {
                        Collections.swap(this.groups, this.groups.size() - 1, i);
                        break;
                    }
                }
            }
        }
        // Scanning from the end, returns {group, tile} of the first tile whose mode isn't 3, or
        // {-1, -1}.
        for (int i2 = this.groups.size() - 1; i2 >= 0; i2--) {
            for (int j = this.groups.get(i2).tiles.size() - 1; j >= 0; j--) {
                if (this.groups.get(i2).tiles.get(j).mode != 3) {
                    return new int[]{i2, j};
                }
            }
        }
        return new int[]{-1, -1};
    }

    public final void setCollapsible(boolean collapsible) {
        this.collapsible = collapsible;
    }

    public final void setColumns(int columns) {
        this.columns = columns;
    }
}
