/*
 * Declares access to a path's segments, length and scale, plus cloning and transformBy.
 */
package app.util;

public interface PathData extends Cloneable {

    int size();

    PathSegment getSegment(int segmentNumber);

    PathSegment[] getSegments();

    double getLength();

    Object clone();

    Transform transformBy(Transform transform);

    double getScale();
}
