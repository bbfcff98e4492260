package listeners;

/**
 * Told when an account's service is to be removed.
 */
public interface ServicesEventListener {

    void onDelete(String serviceId, String accountId);
}
