package callbacks;

import app.model4.ProfileData;

/**
 * Told which account of the account list was picked.
 */
public interface AccountSelectionCallback {

    void onSelectedAccount(ProfileData account);
}
