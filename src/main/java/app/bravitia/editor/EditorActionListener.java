/*
 * Editor action listener for a SearchFragment's search field. A keyboard search action hides the
 * soft keyboard, resets the fragment's paging flags and loads results for the current query text.
 */
package app.bravitia.editor;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {

    public final SearchFragment fragment;

    public EditorActionListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The keyboard is hidden only when some view has focus, because its window token is
            // needed.
            View view = fragment.getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            //Search page
            fragment.isFirstPage = true;
            fragment.canLoadMore = true;
            fragment.loadPage(((EditText) fragment.binding.searchInput).getText().toString());
            return true;
        }
        // Any other action returns false, so default handling still runs.
        return false;
    }
}
