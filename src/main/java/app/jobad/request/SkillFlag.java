/*
 * Holds one mutable selection flag, which starts as false.
 */
package app.jobad.request;

public final class SkillFlag {
    public boolean isSelected = false;
}
