package ui.binding;

/**
 * The placeholder an unbound AboutMeBinding holds as its edit icon.
 */
public final class ItemDetails {
}
