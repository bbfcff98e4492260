package callbacks;

/**
 * Told when a permission checkbox of a permissions row is ticked or cleared.
 */
public interface ActionCallback {

    void onPermissionChanged(boolean checked);
}
