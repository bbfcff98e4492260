/*
 * Classifies a group of SessionState tiles into a layout kind from 0 to 8 and decides whether
 * another tile fits. advanceKind rewrites kind from the ordinals ConstantsHelper gives the tiles'
 * pageNumber values; computeSpanType turns kind and the space the tiles already take into a span
 * type; canPlace maps that type and the candidate's pageNumber through spanFor and tests that the
 * spans divide evenly. isIncomplete compares the tile count with the count each kind expects. All
 * of these read kind as last set.
 */
package units;

import constants.ConstantsHelper;
import java.util.ArrayList;
import app.state.IntRange;
import app.state.SessionState;

public final class SpanGroup {
    /**
     * advanceKind only ever stores values from 0 to 8; a new group starts at 0, the int default.
     */
    public int kind;
    public ArrayList<SessionState> tiles;

    public SpanGroup() {
        this.tiles = new ArrayList<>();
    }

    /**
     * Maps a type to the IntRange that canPlace tests by division; 0 throws a
     * NullPointerException, and any value outside 1–6, including the 7 and 8 computeSpanType
     * returns, gives (5, 5).
     */
    public static IntRange spanFor(int pageType) {
        if (pageType == 0) {
            throw null;
        }
        switch (pageType) {
            case 1:
                return new IntRange(6, 2);
            case 2:
                return new IntRange(3, 2);
            case 3:
                return new IntRange(3, 1);
            case 4:
                return new IntRange(2, 1);
            case 5:
                return new IntRange(4, 1);
            case 6:
                return new IntRange(6, 1);
            default:
                return new IntRange(5, 5);
        }
    }

    /**
     * Scans tiles in order; at the first tile whose ordinal conflicts with the current kind, it
     * either sets a final kind and returns, or steps kind up, clamps it into the range that
     * ordinal allows and rescans from the start with counters reset. Every path that returns gives
     * true. E.g. kind 0 with three ordinal-2 tiles: the first moves kind to 1, which lies outside
     * 2–4 and clamps to 3; on the rescan the third tile pushes count2 past 2, so kind ends at 4.
     */
    public final boolean advanceKind() {
        int count1 = 0;
        int count2 = 0;
        int count3 = 0;
        for (int i = 0; i < this.tiles.size(); i++) {
            switch (ConstantsHelper.ordinal(this.tiles.get(i).pageNumber)) {
                // Ordinal 0 forces kind 0 unless kind is already 0 or 5.
                case 0:
                    switch (this.kind) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 6:
                        case 7:
                        case 8:
                            this.kind = 0;
                            return true;
                        default:
                            continue;
                    }
                case 1:
                    count1++;
                    switch (this.kind) {
                        case 0:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            break;
                        case 2:
                        case 3:
                            // Kinds 2 and 3 tolerate one ordinal-1 tile; a second one switches to
                            // kind 1.
                            if (count1 <= 1) {
                                continue;
                            } else {
                                this.kind = 1;
                                return true;
                            }
                        default:
                            continue;
                    }
                    // Steps up and clamps into 1–3, e.g. 4 becomes 5 and then 2.
                    this.kind++;
                    int t = this.kind;
                    if (t < 1 || t > 3) {
                        this.kind = 2;
                    }
                    return advanceKind();
                case 2:
                    count2++;
                    switch (this.kind) {
                        case 0:
                        case 1:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            break;
                        case 2:
                        case 3:
                            // Kinds 2 and 3 tolerate two ordinal-2 tiles; a third switches to kind
                            // 4.
                            if (count2 <= 2) {
                                continue;
                            } else {
                                this.kind = 4;
                                return true;
                            }
                        default:
                            continue;
                    }
                    this.kind++;
                    int t2 = this.kind;
                    if (t2 < 2 || t2 > 4) {
                        this.kind = 3;
                    }
                    return advanceKind();
                case 3:
                    count3++;
                    switch (this.kind) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 8:
                            break;
                        case 6:
                        case 7:
                            // Kinds 6 and 7 tolerate one ordinal-3 tile; a second switches to kind
                            // 5.
                            if (count3 <= 1) {
                                continue;
                            } else {
                                this.kind = 5;
                                return true;
                            }
                        default:
                            continue;
                    }
                    // Clamps into 5–7, e.g. 4 becomes 5 and stays, while 0 becomes 1 and then 7.
                    this.kind++;
                    int t3 = this.kind;
                    if (t3 < 5 || t3 > 7) {
                        this.kind = 7;
                    }
                    return advanceKind();
                case 4:
                    switch (this.kind) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 8:
                            break;
                        default:
                            continue;
                    }
                    // Clamps into 6–7, e.g. 5 becomes 6, while 8 becomes 9 and then 6.
                    this.kind++;
                    int t4 = this.kind;
                    if (t4 < 6 || t4 > 7) {
                        this.kind = 6;
                    }
                    return advanceKind();
                case 5:
                    switch (this.kind) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            // Ordinal 5 forces kind 8 from any kind 0 to 7.
                            this.kind = 8;
                            return true;
                        default:
                            continue;
                    }
                default:
                    continue;
            }
        }
        return true;
    }

    // A layout whose free space matches none of its checks falls through to the next layout's checks.
    public final int computeSpanType() {
        // Kinds 2–4 measure their tiles against a 12-unit row and kinds 5–7 against a 6-unit row,
        // then map the free space to a type, 7 for a full row. E.g. kind 2 with pageNumber values
        // 2, 2 and 1 uses 15, free -3, no match; kind 3's count gives 18, free -6, no match; kind
        // 4 counts 3 each for 9, free 3, and returns 8.
        switch (this.kind) {
            case 0:
                if (this.tiles.isEmpty()) {
                    return 1;
                }
                return 7;
            case 1:
                // Kind 1 answers directly for up to two tiles; three or more fall through to kind
                // 2's count.
                switch (this.tiles.size()) {
                    case 0:
                        return 1;
                    case 1:
                        return 2;
                    case 2:
                        return 7;
                    default:
                        break;
                }
                // falls through
            case 2: {
                int used = 0;
                for (int i = 0; i < this.tiles.size(); i++) {
                    used += this.tiles.get(i).pageNumber == 2 ? 6 : 3;
                }
                int free = 12 - used;
                if (free == 0) {
                    return 7;
                }
                if (free == 3) {
                    return 3;
                }
                if (free == 6) {
                    return 2;
                }
                if (free == 9 || free == 12) {
                    return 8;
                }
            }
                // falls through
            case 3: {
                int used = 0;
                for (int i = 0; i < this.tiles.size(); i++) {
                    used += this.tiles.get(i).pageNumber == 3 ? 3 : 6;
                }
                int free = 12 - used;
                if (free == 0) {
                    return 7;
                }
                if (free == 3) {
                    return 3;
                }
                if (free == 6) {
                    return 2;
                }
                if (free == 9 || free == 12) {
                    return 8;
                }
            }
                // falls through
            case 4: {
                int used = 0;
                for (int i = 0; i < this.tiles.size(); i++) {
                    used += 3;
                }
                int free = 12 - used;
                if (free == 0) {
                    return 7;
                }
                if (free == 3) {
                    // Here 3 free units give 8 and 9 give 3, the reverse of kinds 2 and 3.
                    return 8;
                }
                if (free == 6) {
                    return 2;
                }
                if (free == 9) {
                    return 3;
                }
                if (free == 12) {
                    return 8;
                }
            }
                // falls through
            case 5: {
                int used = 0;
                for (int i = 0; i < this.tiles.size(); i++) {
                    used += 2;
                }
                int free = 6 - used;
                if (free == 0) {
                    return 7;
                }
                if (free == 2) {
                    return 5;
                }
                if (free == 4) {
                    return 4;
                }
                if (free == 6) {
                    return 8;
                }
            }
                // falls through
            case 6:
            case 7: {
                int used = 0;
                for (int i = 0; i < this.tiles.size(); i++) {
                    // A pageNumber-5 tile takes 4 of the 6 units and any other tile 2, so one of
                    // each fills the row and returns 7.
                    used += this.tiles.get(i).pageNumber == 5 ? 4 : 2;
                }
                int free = 6 - used;
                if (free == 0) {
                    return 7;
                }
                if (free == 2) {
                    return 5;
                }
                if (free == 4) {
                    return 4;
                }
                if (free == 6) {
                    return 8;
                }
            }
                // falls through
            case 8:
                // Reached directly for kind 8 or after every earlier check missed; an empty list
                // gives 6, otherwise 7.
                if (this.tiles.isEmpty()) {
                    return 6;
                }
                return 7;
            default:
                return 8;
        }
    }

    /**
     * The tile's ordinal must fall in the range its kind allows (0–5 for kind 0, 0–2 for kinds
     * 1–4, 3–5 for kinds 5–8), and both parts of the row span must be multiples of the tile's
     * span. E.g. kind 2 holding one pageNumber-2 tile has 6 free, type 2, span (3, 2): a
     * pageNumber-3 tile (3, 1) divides evenly, while a pageNumber-1 tile (6, 2) fails since 3 % 6
     * is 3.
     */
    public final boolean canPlace(SessionState tile) {
        IntRange rowSpan = spanFor(computeSpanType());
        IntRange pSpan = spanFor(tile.pageNumber);
        int ordinal;
        switch (this.kind) {
            case 0:
                ordinal = ConstantsHelper.ordinal(tile.pageNumber);
                if (ordinal < 0 || ordinal > 5) {
                    return false;
                }
                return (rowSpan.start % pSpan.start == 0) && (rowSpan.end % pSpan.end == 0);
            case 1:
            case 2:
            case 3:
            case 4:
                ordinal = ConstantsHelper.ordinal(tile.pageNumber);
                if (ordinal < 0 || ordinal > 2) {
                    return false;
                }
                return (rowSpan.start % pSpan.start == 0) && (rowSpan.end % pSpan.end == 0);
            case 5:
            case 6:
            case 7:
            case 8:
                ordinal = ConstantsHelper.ordinal(tile.pageNumber);
                if (ordinal < 3 || ordinal > 5) {
                    return false;
                }
                return (rowSpan.start % pSpan.start == 0) && (rowSpan.end % pSpan.end == 0);
            default:
                return false;
        }
    }

    /**
     * True when any tile has mode 3; GroupList.findLastMovable uses this to decide its swap.
     */
    public final boolean hasFullWidthTile() {
        for (int i = 0; i < this.tiles.size(); i++) {
            if (this.tiles.get(i).mode == 3) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasFullWidthSelected() {
        for (int i = 0; i < this.tiles.size(); i++) {
            if (this.tiles.get(i).mode == 3 && this.tiles.get(i).session.selected) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the tile count differs from the count the kind expects, so extra tiles also count
     * as incomplete; kinds outside 0–8 are never incomplete.
     */
    public final boolean isIncomplete() {
        switch (this.kind) {
            case 0:
            case 8:
                return this.tiles.size() != 1;
            case 1:
            case 6:
            case 7:
                return this.tiles.size() != 2;
            case 2:
            case 3:
            case 5:
                return this.tiles.size() != 3;
            case 4:
                return this.tiles.size() != 4;
            default:
                return false;
        }
    }
}
