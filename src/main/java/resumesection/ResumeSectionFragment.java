/*
 * Inflates the section, loads the slide-out and slide-in animations into fields for later use, and
 * hands the header's clicks to a dispatching listener built with this fragment.
 */
package resumesection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import app.adapter.DispatchingClickListener;
import app.bravitia.R;

import ui.binding.ResumeSectionBinding;

/**
 * A collapsible resume section: its header opens and closes the form below it with a slide.
 */
public class ResumeSectionFragment extends Fragment {
    public ResumeSectionBinding binding;
    public Animation slideOutAnimation;
    public Animation slideInAnimation;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ResumeSectionBinding.inflate(inflater, container);
        // Loading needs the fragment's context, so the animations are created here, after
        // attachment, rather than in field initializers. Both stay null until onCreateView has
        // run.
        slideOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.job_fade_out);
        slideInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.job_fade_in);
        // The listener receives this fragment, so it can reach the binding and both animations
        // through their public fields.
        binding.header.setOnClickListener(new DispatchingClickListener(24, this));
        return binding.root;
    }
}
