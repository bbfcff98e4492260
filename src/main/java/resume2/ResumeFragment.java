/*
 * Shows a resume screen bound from seven required views and reveals its content in steps.
 * onCreateView binds the layout or fails with the missing view's resource name. onViewCreated
 * derives a scroll threshold from the screen height and loads the fade animations. Each onResume
 * creates six new tasks and posts them 200 ms apart on separate Handlers, skipping any task whose
 * posted flag is true. onPause removes whatever is still pending.
 */
package resume2;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import views.ViewFinder;

import androidx.activity.g_2;
import androidx.activity.k_2;
import androidx.appcompat.widget.s1;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.emoji2.text.m_2;
import androidx.fragment.app.Fragment;

import app.bravitia.R;

import app.task.ResultDeliveryTask;

import app.task.ResultDeliveryTask;

import app.search.SearchRunnable;

import databinding.FragmentRealResumeBinding;

import runnables.IndexedTask;

public class ResumeFragment extends Fragment {
    /**
     * This is the first task's delay, so it runs on the next turn of the looper rather than inside
     * onResume.
     */
    public static final int ZERO = 0;

    public FragmentRealResumeBinding binding;
    /**
     * Each Handler is bound to the looper of the thread that constructs the fragment and carries
     * one of the six tasks.
     */
    public final Handler firstHandler = new Handler();
    public final Handler secondHandler = new Handler();
    public final Handler thirdHandler = new Handler();
    public final Handler fourthHandler = new Handler();
    public final Handler fifthHandler = new Handler();
    public final Handler sixthHandler = new Handler();

    /**
     * While a flag is true, onResume does not repost its task. All flags start false, so the first
     * resume posts all six.
     */
    public boolean firstPosted = false;
    public boolean secondPosted = false;
    public boolean thirdPosted = false;
    public boolean fourthPosted = false;
    public boolean fifthPosted = false;
    public boolean sixthPosted = false;
    /**
     * This default is replaced in onViewCreated with a value derived from the screen height.
     */
    public int scrollThreshold = 2000;

    /**
     * These are rebuilt on every onResume. onPause cancels them by reference, so each field must
     * hold the instance that was actually posted.
     */
    public g_2 firstTask;
    public m_2 secondTask;
    public SearchRunnable thirdTask;
    public k_2 fourthTask;
    public IndexedTask fifthTask;
    public s1 sixthTask;
    /** Fade used when the resume content is collapsed and expanded from its header. */
    public Animation fadeOutAnimation, fadeInAnimation;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_real_resume, container, false);
        // id is reassigned before each lookup, so that on failure it still names the view that was
        // not found.
        int id = R.id.about_me_container;
        FrameLayout aboutMeContainer = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
        if (aboutMeContainer != null) {
            id = R.id.educational_background_container;
            FrameLayout educationalBackgroundContainer = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (educationalBackgroundContainer != null) {
                id = R.id.job_demands_container;
                FrameLayout jobDemandsContainer = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
                if (jobDemandsContainer != null) {
                    id = R.id.personal_information_container;
                    FrameLayout personalInformationContainer = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
                    if (personalInformationContainer != null) {
                        id = R.id.scrollView;
                        NestedScrollView scrollView = (NestedScrollView) ViewFinder.findChildViewById(rootView, id);
                        if (scrollView != null) {
                            id = R.id.skills_container;
                            FrameLayout skillsContainer = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
                            if (skillsContainer != null) {
                                id = R.id.work_experience_container;
                                FrameLayout workExperienceContainer = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
                                if (workExperienceContainer != null) {
                                    // Reached only when all seven lookups succeed; the root view
                                    // itself is cast to ConstraintLayout.
                                    binding = new FragmentRealResumeBinding(aboutMeContainer, educationalBackgroundContainer, jobDemandsContainer, personalInformationContainer, skillsContainer, workExperienceContainer, (ConstraintLayout) rootView, scrollView);
                                    return rootView;
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if skills_container is absent, id still holds R.id.skills_container and the
        // exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Remove any pending callbacks
        if (firstTask != null) firstHandler.removeCallbacks(firstTask);
        if (secondTask != null) secondHandler.removeCallbacks(secondTask);
        if (thirdTask != null) thirdHandler.removeCallbacks(thirdTask);
        if (fourthTask != null) fourthHandler.removeCallbacks(fourthTask);
        if (fifthTask != null) fifthHandler.removeCallbacks(fifthTask);
        if (sixthTask != null) sixthHandler.removeCallbacks(sixthTask);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each call creates new instances that replace the previous ones, which onPause has
        // already removed. Every task receives this fragment.
        firstTask = new g_2(9,this);
        secondTask = new m_2(9,this);
        thirdTask = new SearchRunnable(13,this);
        fourthTask = new k_2(12,this);
        fifthTask = new IndexedTask(12,this);
        sixthTask = new s1(14,this);

        // The delays step through 0, 200, 400, 600, 800 and 1000 ms. A resume after a pause
        // restarts the sequence for every task whose flag is still false.
        if (!firstPosted) firstHandler.postDelayed(firstTask, ZERO);
        if (!secondPosted) secondHandler.postDelayed(secondTask, 200);
        if (!thirdPosted) thirdHandler.postDelayed(thirdTask, 400);
        if (!fourthPosted) fourthHandler.postDelayed(fourthTask, 600);
        if (!fifthPosted) fifthHandler.postDelayed(fifthTask, 800);
        if (!sixthPosted) sixthHandler.postDelayed(sixthTask, 1000);

    }


    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Get screen height dynamically
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        // For example, a screen 2400 px tall gives 1200 + 500 = 1700.
        scrollThreshold = (screenHeight / 2) + 500;
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.job_fade_out);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.job_fade_in);
    }

    /**
     * Schedules a ResultDeliveryTask, built with 2, this fragment and the container, to run after
     * 500 ms. It is posted on a new Handler that is not kept, so onPause does not remove it.
     */
    public final void revealFirstContainer(FrameLayout container) {
        new Handler().postDelayed(new ResultDeliveryTask(2,this, container), 500);
    }

    /**
     * Uses the same 500 ms delay as revealFirstContainer and differs only in its first argument, 5
     * instead of 2.
     */
    public final void revealSecondContainer(FrameLayout container) {
        new Handler().postDelayed(new ResultDeliveryTask(5,this, container), 500);
    }
}
