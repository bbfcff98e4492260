package host;

/**
 * A value holder that can be read and reset.
 */
public interface RequestHost {

    void reset();

    int getValue();
}
