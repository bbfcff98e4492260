package invoices;

/**
 * A user the account has exchanged invoices with, and how many.
 */
public final class UserHistoryItem {

    public String id = "";
    public String name = "";
    public String username = "";
    public String nickname = "";
    public String picture = "";
    public int count;
}
