/*
 * Callback that combines two strings into one resulting string.
 */
package callbacks;

public interface StringPairMapper {
    String apply(String string1, String string2);
}
