package app.callback2;

/**
 * Host of the business list's manage and delete actions (the teammates screen).
 */
public interface BusinessActions {
}
