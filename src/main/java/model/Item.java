package model;

/**
 * The placeholder an unbound AboutMeBinding holds as its edit button.
 */
public final class Item {
}
