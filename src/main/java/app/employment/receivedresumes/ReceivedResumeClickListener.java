/*
 * Opens the screen listing the resumes received for one advertisement when a resume item is
 * chosen, passing that item's advertise id and title as navigation arguments.
 */
package app.employment.receivedresumes;

import android.os.Bundle;

import app.jobad.request.ResumeProfile;

import app.bravitia.R;

import listeners.ResumeClickListener;

import androidx.navigation.Navigation;

public final class ReceivedResumeClickListener
	implements ResumeClickListener {
	
	public final ReceivedResumesFragment fragment;
	
	public ReceivedResumeClickListener(ReceivedResumesFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemSelected(ResumeProfile resume) {
		Bundle b = new Bundle();
		b.putString("advertise_id", resume.advertiseId);
		b.putString("title_key", resume.title);
		// Navigation goes through the fragment's view, so requireView throws if a click arrives
		// after that view has been destroyed.
		Navigation.findNavController(fragment.requireView()).navigate(R.id.action_to_resumesReceivedEachAdFragment, b, null);
	}
}
