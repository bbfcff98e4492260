/*
 * Turns a resume card click into navigation from the fragment's view to the job card detail
 * destination, passing the resume's toBundle arguments. requireView throws if the fragment has no
 * view.
 */
package teldaza;

import app.jobad.request.ResumeProfile;

import app.bravitia.R;

import androidx.navigation.Navigation;

import listeners.ResumeClickListener;

public final class CardNavigator implements ResumeClickListener {
    public final TeldaZaFragment fragment;

    @Override
    public final void onItemSelected(ResumeProfile resume) {
        TeldaZaFragment teldaZaFragment = this.fragment;
        Navigation.findNavController(teldaZaFragment.requireView()).navigate(R.id.action_to_jobCardDetailFragment, resume.toBundle(), null);
    }

    public CardNavigator(TeldaZaFragment teldaZaFragment) {
        this.fragment = teldaZaFragment;
    }
}
