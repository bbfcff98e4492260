/*
 * Value holder for three ints that compares by content, so it can serve as a key in hash-based
 * collections.
 */
package imaging;

public final class IntTriple {
    public int first;
    public int second;
    public int third;

    public IntTriple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order with multiplier 31, e.g. (1, 2, 3) gives 31*(31*1+2)+3 = 1026.
        return (31 * ((31 * first) + second)) + third;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        boolean sameInstance = this == other;
        if (sameInstance) {
            result = true;
        } else if (other != null && IntTriple.class == other.getClass()) {
            IntTriple that = (IntTriple) other;
            if (first == that.first
                && second == that.second
                && third == that.third) {
                result = true;
            }
        }
        return result;
    }
}
