package app.bravitia.model2;

/**
 * A kind of category that a UnitStore lists beside its category items.
 */
public final class CategoryType {
}
