/*
 * Drives the search box. On every edit it toggles the clear button and cancels any pending search.
 * After the edit it either schedules the fragment's searchRunnable on its handler or, for empty
 * text, drops the keyword filter at once.
 */
package search.filters;

import android.view.View;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import ir.ralteria.tamukandroidclient.ui.job.home.search_filters.SearchFiltersFragment;

public final class SearchTextWatcher implements TextWatcher {
   public final SearchFiltersFragment fragment;

   public SearchTextWatcher(SearchFiltersFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      // TextWatcher calls onTextChanged before afterTextChanged, and onTextChanged removes the
      // pending runnable. Typing "ab" quickly therefore leaves only the search scheduled after
      // "b".
      if (editable.length() > 0) {
         this.fragment.lastInputTime = System.currentTimeMillis();
         SearchFiltersFragment fragment = this.fragment;
         // debounce: the search runs after the delay unless more text arrives
         fragment.handler.postDelayed(fragment.searchRunnable, fragment.debounceDelay);
      } else {
         SearchFiltersViewModel viewModel = this.fragment.viewModel;
         viewModel.keyword.subtitle = "";
         viewModel.refreshResults();
      }
   }

   @Override
   public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
      if (((EditText)this.fragment.binding.searchInput).getText().length() > 0) {
         this.fragment.binding.clearButton.setVisibility(View.VISIBLE);
      } else {
         // INVISIBLE hides the button but keeps its layout space, so the input field does not
         // shift as text comes and goes.
         this.fragment.binding.clearButton.setVisibility(View.INVISIBLE);
      }

      SearchFiltersFragment fragment = this.fragment;
      fragment.handler.removeCallbacks(fragment.searchRunnable);
   }
}
