/*
 * Starts a market information search when the keyboard's search action is pressed: it hides the
 * soft keyboard from the focused view, then asks the fragment to load results.
 */
package marketinfo;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final MarketInformationFragment fragment;

    public SearchEditorActionListener(MarketInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = false;
                    int NO_CATEGORY = MarketInformationFragment.NO_CATEGORY;
                    // Returning true only for IME_ACTION_SEARCH marks that action as consumed; any
                    // other action returns false so the TextView applies its default handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        View view = fragment.getActivity().getCurrentFocus();
                        // With no focused view there is no window token to hide from, so hiding is
                        // skipped but the load still runs.
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) fragment.getActivity()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }

                        fragment.loadMarketInformations();
                        handled = true;
                    }
        return handled;
    }
}
