package app.util;

/**
 * One segment of a PathData. Segments are compared with sameAs when runs of repeats are dropped,
 * and cloned when a path is copied.
 */
public final class PathSegment implements Cloneable {

    public boolean sameAs(PathSegment other) {
        return equals(other);
    }

    @Override
    public PathSegment clone() {
        try {
            return (PathSegment) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
