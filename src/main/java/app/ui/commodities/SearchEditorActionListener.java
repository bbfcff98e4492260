/*
 * Lets the keyboard's search key run the same search as the search button. It hides the soft
 * keyboard and then clicks that button.
 */
package app.ui.commodities;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.my_commodities.MyBravitiaCommoditiesFragment;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    
    public final MyBravitiaCommoditiesFragment fragment;
    
    public SearchEditorActionListener(MyBravitiaCommoditiesFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        int defaultState = MyBravitiaCommoditiesFragment.defaultState;
        
        // Only the search action is handled; returning false for any other action leaves it to the
        // default editor behavior.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            View view = fragment.requireActivity().getCurrentFocus();
            
            // getCurrentFocus can return null, so the keyboard is hidden only when some view holds
            // focus.
            if (view != null)
                ((InputMethodManager) fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
            
            // performClick runs whatever listener the search button has, so both entry points
            // behave the same.
            fragment.binding.searchButton.performClick();
            // Returning true marks the action as consumed.
            return true;
        }
        fragment.getClass();
        return false;
    }
}
