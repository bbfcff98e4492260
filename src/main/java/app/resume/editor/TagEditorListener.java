/*
 * Chip-editor callbacks for the fields-of-activity field. onAdd offers the view model's
 * cachedOptions in a multi-select bottom sheet and writes the chosen items back into the
 * fragment's fieldsOfActivity list. onRemove drops one entry by position. Both paths end by
 * redrawing the fieldsOfActivity chips from that list, so the list is the single source of the
 * chips shown. onReset is empty.
 */
package app.resume.editor;

import java.util.ArrayList;

import app.callback2.EditListener;
import app.callback2.ResultCallback;
import app.home.model.CategoryItem;
import bottomsheet.SelectionSheetLauncher;
import ui.binding.EditInfoBinding;

public final class TagEditorListener implements EditListener {
  public final PersonalInformationFragment fragment;
  public TagEditorListener(PersonalInformationFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onAdd() {
    SelectionSheetLauncher sheet = new SelectionSheetLauncher(
            fragment.requireActivity(),
            fragment);
    // The sheet title is taken from the fields editor's hint.
    sheet.title =
            ((EditInfoBinding) fragment
                    .binding
                    .editInfoBinding).fieldsOfActivityEditor.getHint();
    sheet.mode = 2;
    PersonalInformationFragment fragment = this.fragment;
    ArrayList<CategoryItem> fieldsOfActivity = fragment.fieldsOfActivity;
    ArrayList<CategoryItem> cachedOptions = fragment.viewModel.cachedOptions;
    // The view model's cachedOptions are the options, and the fragment's list is the
    // pre-selection.
    sheet.allItems = cachedOptions;
    sheet.selectedItems = fieldsOfActivity;

    sheet.show(new ResultCallback() {
      @Override
      public final void onResult(ArrayList<CategoryItem> list) {
        // Clearing and refilling keeps the fragment's existing list object, so the next onAdd
        // passes that same object as the pre-selection.
        TagEditorListener.this.fragment
                .fieldsOfActivity.clear();
        TagEditorListener.this.fragment
                .fieldsOfActivity
                .addAll(list);
        ((EditInfoBinding) TagEditorListener.this.fragment.binding
                .editInfoBinding).fieldsOfActivityEditor.setChips(
                        TagEditorListener.this.fragment
                                .fieldsOfActivity);
      }
    });
  }

  @Override public final void onReset() {
  }

  @Override public final  void onRemove(int i) {
    // A position outside 0..size-1 makes ArrayList.remove throw. Redrawing afterwards keeps the
    // chips and the list the same length.
    fragment.fieldsOfActivity.remove(i);
    ((EditInfoBinding) fragment.binding
            .editInfoBinding).fieldsOfActivityEditor.setChips(
                    fragment.fieldsOfActivity);
  }
}
