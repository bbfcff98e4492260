package listeners;

import app.jobad.request.ResumeProfile;

/**
 * Told which resume card of a list was tapped.
 */
public interface ResumeClickListener {

    void onItemSelected(ResumeProfile resume);
}
