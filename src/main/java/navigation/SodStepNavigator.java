package navigation;

/**
 * Steps through to a value of type T, such as the title of a content source.
 */
public interface SodStepNavigator<T> {
}
