/*
 * Builds a legal-account resume page by inflating one scroll view with six empty containers,
 * wrapping them in a LegalResumeBinding, then filling each container with its own child fragment.
 * Child sections can call revealContainer to bring their container into view after they change.
 * The binding is set in onCreateView, so revealContainer works only once the view exists.
 */
package business;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.bravitia.R;

import app.resume.WorkExperienceFragment;
import app.resume.aboutme.ResumeAboutMeFragment;

import obnelix.ObneLixUsFragment;

import personnel.PersonnelFragment;

import resume.LegalResumeBusinessInfoFragment;
import resume.address.LegalResumeAddressFragment;

import ui.binding.LegalResumeBinding;

import views.ViewFinder;

/**
 * The resume of a legal (company) account: its six sections (business info, about us, address,
 * contact us, personnel, work experience), each a child fragment in its own container, in one
 * scrolling page.
 */
public class BusinessInfoFragment extends Fragment {

    /**
     * Set in onCreateView and read by revealContainer.
     */
    public LegalResumeBinding binding;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false so the fragment manager attaches the view itself.
        View view = inflater.inflate(R.layout.fragment_business_info, container, false);
        // The root layout must be a NestedScrollView and each container a FrameLayout, or these
        // casts throw; requireView finds each container by its id.
        binding = new LegalResumeBinding((NestedScrollView) view,
                (FrameLayout) ViewFinder.requireView(view, R.id.legal_info_container),
                (FrameLayout) ViewFinder.requireView(view, R.id.about_us_container),
                (FrameLayout) ViewFinder.requireView(view, R.id.address_container),
                (FrameLayout) ViewFinder.requireView(view, R.id.contact_us_container),
                (FrameLayout) ViewFinder.requireView(view, R.id.personnel_container),
                (FrameLayout) ViewFinder.requireView(view, R.id.work_exp_container));
        return view;
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only on a fresh create: after recreation the child fragment manager restores the six
        // children itself, and adding them again would stack duplicates in each container.
        if (savedInstanceState == null) {
            // All six children go in one transaction, so they are added together.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.legal_info_container, new LegalResumeBusinessInfoFragment())
                    .add(R.id.about_us_container, new ResumeAboutMeFragment())
                    .add(R.id.address_container, new LegalResumeAddressFragment())
                    .add(R.id.contact_us_container, new ObneLixUsFragment())
                    .add(R.id.personnel_container, new PersonnelFragment())
                    .add(R.id.work_exp_container, new WorkExperienceFragment())
                    .commit();
        }
    }

    /**
     * Scrolls the page to a section's container once the section has laid out its new state.
     */
    public final void revealContainer(View container) {
        // getTop is read inside the delayed task, so after the 500 ms wait it reflects the
        // container's laid-out position within its parent; Handler() uses the calling thread's
        // looper, so this must be called from the main thread.
        new Handler().postDelayed(() -> binding.scrollView.smoothScrollTo(0, container.getTop()), 500);
    }
}
