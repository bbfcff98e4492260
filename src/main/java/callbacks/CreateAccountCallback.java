package callbacks;

/**
 * Host of the create-account rows; the rows navigate through its fragment.
 */
public interface CreateAccountCallback {
}
