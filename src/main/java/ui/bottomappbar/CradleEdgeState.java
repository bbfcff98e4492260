/*
 * Stores five float measurements as plain mutable fields on a cloneable EdgeTreatment, with no
 * behaviour of its own.
 */
package ui.bottomappbar;

import com.google.android.material.shape.EdgeTreatment;

public final class CradleEdgeState extends EdgeTreatment implements Cloneable {
    public float cornerRadius;
    public float cradleMargin;
    public float fabDiameter;
    public float horizontalOffset;
    public float verticalOffset;
}
