/*
 * Observes LiveData for WorkExperienceFragment, with type choosing what the value means. Type 0
 * treats it as a save error: it shows a snackbar once per saveValid reset and sets saveValid back
 * to true. Any other type treats it as the new SkillItem list: it replaces fragment.items,
 * refreshes the adapter and, after the first delivery, hides the error view and shows the list.
 */
package app.ui.common;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import app.cache2.ViewUtils;
import app.cache2.SnackbarHelper;
import app.model6.SkillItem;

public final class ListObserver implements Observer {

    public final int type;
    public final WorkExperienceFragment fragment;

    @Override
    public final void onChanged(Object itemsData) {

        switch (type) {

            case 0:

                String errorMessage = (String) itemsData;

                // Only a value posted while saveValid is false is shown; resetting it here keeps a
                // re-delivered value from showing the snackbar again.
                if (!fragment.viewModel.saveValid) {

                    fragment.viewModel.saveValid = true;

                 ViewUtils.hideKeyboard(fragment.requireActivity());
                    SnackbarHelper.showErrorSnackbar(fragment.requireContext() , fragment.binding.root , errorMessage);
                }

                break;

            default:

               ArrayList<SkillItem> items = (ArrayList<SkillItem>) itemsData;

                // The list is cleared and refilled in place, so the adapter keeps the same list
                // object.
                fragment.items.clear();
                fragment.items.addAll(items);

              fragment.adapter.notifyDataSetChanged();

                // The first delivery while initialized is true only clears the flag; later ones
                // switch from the error view to the list and call showList.
                if(fragment.initialized){

                    fragment.initialized = false;
                }

                else {

                    fragment.binding.errorView.setVisibility(View.GONE);
                    fragment.binding.listView.setVisibility(View.VISIBLE);

                    fragment.showList();
                }

                break;
        }

    }

    public ListObserver(WorkExperienceFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
