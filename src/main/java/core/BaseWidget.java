package core;

/**
 * Base of the app's widgets.
 */
public abstract class BaseWidget {
}
