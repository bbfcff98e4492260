package app.util;

/**
 * A transformation applied to path data.
 */
public interface Transform {
}
