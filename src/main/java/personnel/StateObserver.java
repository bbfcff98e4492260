/*
 * Applies the PersonnelViewModel's general state to the PersonnelFragment. With type 0 it receives
 * an error message and, only while isLoadingAllowed is false, writes it into the error screen,
 * shows that screen and hides the content. Any other type receives the loading flag and passes it
 * to the header.
 */
package personnel;

import android.view.View;

import androidx.lifecycle.Observer;

public final class StateObserver implements Observer {
    public final int type;
    public final PersonnelFragment fragment;

    public StateObserver(PersonnelFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object param) {
        switch (this.type) {
            case 0: {
                PersonnelFragment currentFragment = this.fragment;
                String errorMessage = (String) param;

                // showError and the offline path of loadPersonnel both clear isLoadingAllowed
                // before posting, so a posted general error passes this check.
                if (!currentFragment.viewModel.isLoadingAllowed) {
                    // Display the error message in the error screen
                    currentFragment.binding.errorScreen.setErrorMessage(errorMessage);
                    // Show the error screen and hide the content layout
                    currentFragment.binding.errorScreen.setVisibility(View.VISIBLE);
                    currentFragment.binding.contentLayout.setVisibility(View.GONE);
                }
                break;
            }

            default: {

                PersonnelFragment currentFragment = this.fragment;

                Boolean isLoading = (Boolean) param;

                // Update the header loading status
                currentFragment.binding.header.setLoading(isLoading);
                break;

            }
        }
    }
}
