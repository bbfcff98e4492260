package personnel;

import android.view.View;

import androidx.lifecycle.Observer;

import entities.PersonnelItem;

import java.util.ArrayList;

// Observer for the personnel list and the personnel error message.
public final class PersonnelObserver implements Observer {
    /**
     * 0 handles the personnel error message. Any other value handles the personnel list.
     */
    public final int type;
    public final PersonnelFragment fragment;

    public PersonnelObserver(PersonnelFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    // This  method is responsible for handling changes to the LiveData object it's
    // observing.
    @Override
    public final void onChanged(Object param) {
        switch (this.type) {
            case 0: {
                PersonnelFragment currentFragment = this.fragment;
                String errorMessage = (String) param;

                // The flag is set before showing, so each error posted by the view model, which
                // clears the flag first, is shown once.
                if (!currentFragment.viewModel.personnelErrorShown) {
                    currentFragment.viewModel.personnelErrorShown = true;
                    currentFragment.showError(errorMessage);
                }

                break;
            }

            default: {
                PersonnelFragment currentFragment = this.fragment;
                // This is the same list instance the adapter was built with, so replacing its
                // contents changes the adapter data.
                ArrayList<PersonnelItem> personnelList = (ArrayList<PersonnelItem>) param;

                // Remove all elements from adapter list and add all new items from a list
                currentFragment.personnel.clear();
                currentFragment.personnel.addAll(personnelList);
                currentFragment.adapter.notifyDataSetChanged();

                // If ignoreNextUpdate is true, set it to false and do nothing else
                if (currentFragment.ignoreNextUpdate) {
                    currentFragment.ignoreNextUpdate = false;
                // Other wise hide the error screen and show the content layout
                } else {
                    currentFragment.binding.errorScreen.setVisibility(View.GONE);
                    currentFragment.binding.contentLayout.setVisibility(View.VISIBLE);

                    // Also leaves edit mode: clears the selection, hides the edit layout and calls
                    // hideView on the parent's personnel tab.
                    currentFragment.resetUi();
                }

                break;
            }
        }
    }
}
