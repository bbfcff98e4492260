package runnables;

import app.bravitia.R;
import app.skills.SkillsFragment;

import resume2.ResumeFragment;

/**
 * Fifth staggered section of the resume page: puts the skills section into its container once.
 */
public final class IndexedTask implements Runnable {

    public final int index;
    public final ResumeFragment fragment;

    public IndexedTask(int index, ResumeFragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.fifthPosted = true;
        fragment.getChildFragmentManager().beginTransaction()
                .replace(R.id.skills_container, new SkillsFragment()).commit();
    }
}
