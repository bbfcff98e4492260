/*
 * Keeps the section containers of the real resume screen in public final fields that the
 * constructor sets once. The educational background container sits under three names, and so does
 * the work experience container, so any of those names can host that section's content.
 * personalInformationContainer is stored as secondContainer.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import ir.ralteria.tamukandroidclient.gui.other.BravitiaFormsHeader;

/**
 * Holds the real resume screen: one container per resume section inside a scroll view.
 */
public final class FragmentRealResumeBinding {
    public final FrameLayout contentLayout;

    public final FrameLayout educationContainer;

    public final FrameLayout educationSection;

    public final FrameLayout jobDemandsContainer;

    public final FrameLayout secondContainer;

    public final FrameLayout skillsContainer;

    public final FrameLayout workExperienceContainer;

    public final FrameLayout containerLayout;

    public final FrameLayout workExperienceSection;

    public final NestedScrollView scrollView;

    public final BravitiaFormsHeader header;

    /**
     * Maps the container arguments onto the field names. header is always null in this class, so
     * any caller that reads it must check for null first.
     */
    public FragmentRealResumeBinding(FrameLayout aboutMeContainer,
            FrameLayout educationalBackgroundContainer, FrameLayout jobDemandsContainer,
            FrameLayout personalInformationContainer, FrameLayout skillsContainer,
            FrameLayout workExperienceContainer, ConstraintLayout root,
            NestedScrollView scrollView) {
        this.contentLayout = educationalBackgroundContainer;
        this.educationContainer = educationalBackgroundContainer;
        this.educationSection = educationalBackgroundContainer;
        this.jobDemandsContainer = jobDemandsContainer;
        this.secondContainer = personalInformationContainer;
        this.skillsContainer = skillsContainer;
        this.workExperienceContainer = workExperienceContainer;
        this.containerLayout = workExperienceContainer;
        this.workExperienceSection = workExperienceContainer;
        this.scrollView = scrollView;
        // This layout has no view for these.
        this.header = null;
    }
}
