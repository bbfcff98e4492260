package listeners;

import app.jobad.request.ResumeProfile;

/**
 * Told which resume card of a list was tapped.
 */
public interface ResumeClickListener {

    void onResumeClick(ResumeProfile resume);

    void onCardClick(ResumeProfile resume);
}
