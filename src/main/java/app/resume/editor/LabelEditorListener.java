/*
 * Chip-editor callbacks for the types-of-activity field. Adding opens a multi-select bottom sheet,
 * and removing drops one chip. The fragment's typesOfActivity list is the shared state: both paths
 * change it in place and then redraw the chips from it. Reset does nothing.
 */
package app.resume.editor;

import java.util.ArrayList;

import app.callback2.EditListener;
import app.callback2.ResultCallback;
import app.home.model.CategoryItem;
import bottomsheet.SelectionSheetLauncher;
import ui.binding.EditInfoBinding;

public final class LabelEditorListener implements EditListener {
  public final PersonalInformationFragment fragment;
  public LabelEditorListener(PersonalInformationFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onAdd() {
    SelectionSheetLauncher sheet = new SelectionSheetLauncher(
            fragment.requireActivity(), fragment);
    // The sheet's title reuses the editor's hint text, so both show the same label.
    sheet.title = ((EditInfoBinding) fragment.binding
                    .editInfoBinding).typesOfActivityEditor.getHint();
    sheet.mode = 2;
    PersonalInformationFragment fragment = this.fragment;
    ArrayList<CategoryItem> typesOfActivity = fragment.typesOfActivity;
    ArrayList<CategoryItem> defaultActivity = fragment.viewModel.defaultItems;
    // The view model's defaultItems are the options, and the fragment's list is the
    // pre-selection.
    sheet.allItems = defaultActivity;
    sheet.selectedItems = typesOfActivity;

    sheet.show(new ResultCallback() {
      @Override
      public final void onResult(ArrayList<CategoryItem> list) {
        // The list is cleared and refilled rather than replaced. The fragment keeps the same
        // instance, so anything else holding that reference sees the new selection.
        LabelEditorListener.this.fragment
                .typesOfActivity.clear();
        LabelEditorListener.this.fragment
                .typesOfActivity.addAll(list);
        ((EditInfoBinding) LabelEditorListener.this.fragment.binding
                .editInfoBinding).typesOfActivityEditor.setChips(
                        LabelEditorListener.this.fragment.typesOfActivity);
      }
    });
  }

  @Override public final void onReset() {
  }

  @Override public final void onRemove(int i) {
    // The index i must be in 0..size-1, or ArrayList.remove throws IndexOutOfBoundsException. The
    // chips are then redrawn from the shortened list so the view matches the data.
    fragment.typesOfActivity.remove(i);
    ((EditInfoBinding) fragment.binding
            .editInfoBinding).typesOfActivityEditor.setChips(
                    fragment.typesOfActivity);
  }
}
