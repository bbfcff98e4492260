package app.state;

/**
 * A span of columns and rows, start and end, that a home tile may take.
 */
public final class IntRange {

    public final int start;
    public final int end;

    public IntRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
