package core;

/**
 * Marks a widget whose state can be observed.
 */
public interface Observable {
}
