package callbacks;

import app.jobad.request.ResumeProfile;

/**
 * Actions on the ad cards of a list: open an ad, or bookmark (mark) it by its id.
 */
public interface AdsCallback {

    void openJobCard(ResumeProfile ad);

    void onMarkClick(String advertiseId);
}
