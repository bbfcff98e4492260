package backend;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * State the job tests begin from that the app can't reach through the stand-in: a wallet charged
 * (online payments are never confirmed here), so that paying from the wallet can go through.
 */
public final class JobSeed {

    /** Adds the amount (rials) to the account's wallet, as a confirmed charge would. */
    public static void credit(Backend backend, String accountId, long rials) throws JSONException {
        synchronized (backend) {
            JSONObject account = backend.account(accountId);
            account.put("walletBalance", account.optLong("walletBalance") + rials);
        }
    }
}
