/*
 * Each edit first cancels any pending searchTask in onTextChanged, then in afterTextChanged posts
 * a new one when the box is non-empty. Only the last burst of keystrokes therefore reaches the
 * filters, after debounceDelay. The clear icon's visibility follows the text.
 */
package jobsearch;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

// Toggles the clear icon and schedules a debounced keyword search while typing.
public final class SearchTextWatcher implements TextWatcher {
    public final SearchFragment fragment;

    public SearchTextWatcher(SearchFragment f) {
        this.fragment = f;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // An emptied box posts nothing, so deleting the text does not rerun the search.
        // lastTypeTime is stamped before posting so that searchTask's time check counts this
        // keystroke.
        if (editable.length() > 0) {
            fragment.lastTypeTime = System.currentTimeMillis();
            fragment.handler.postDelayed(fragment.searchTask, fragment.debounceDelay);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int i, int i2, int i3) {}

    @Override
    public final void onTextChanged(CharSequence s, int i, int i2, int i3) {
        // Toggle the clear button based on whether the keyword is non-empty
        if (((EditText) fragment.binding.secondDivider).getText().length() > 0) {
            ((ImageView) fragment.binding.progressBar).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) fragment.binding.progressBar).setVisibility(View.INVISIBLE);
        }
        // For the same edit onTextChanged runs before afterTextChanged, so removing here and
        // posting there leaves at most one task queued.
        fragment.handler.removeCallbacks(fragment.searchTask);
    }
}
