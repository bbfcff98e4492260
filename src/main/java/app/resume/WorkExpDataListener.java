/*
 * Loads a clicked work-experience entry into the edit form. The view model's draft becomes the
 * clicked object itself, so a later buildDraft keeps its id and image. Its links are copied into
 * the fragment's shared links list. Data that is not a SearchResult is ignored.
 */
package app.resume;

import android.view.View;

import callbacks.ItemListener;

import model.SearchResult;

public final class WorkExpDataListener implements ItemListener {
    public final WorkExperienceFragment fragment;

    public WorkExpDataListener(WorkExperienceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(Object data) {
        if (data instanceof SearchResult) {
            SearchResult result = (SearchResult) data;
            fragment.viewModel.draft = result;
            fragment.binding.titleField.setText(result.title);
            fragment.binding.employerField.setText(result.employer);
            fragment.binding.descriptionField.setText(result.description);
            fragment.binding.fromField.setDateText(result.fromDate);
            fragment.binding.toField.setDateText(result.toDate);
            // Cleared first so links from a previously opened entry do not remain.
            fragment.links.clear();
            fragment.links.addAll(result.links);
            fragment.linksAdapter.notifyDataSetChanged();
            fragment.binding.imageField.loadPhoto(result.image.description);
            fragment.binding.editLay.setVisibility(View.VISIBLE);
            fragment.binding.btnPlus.setVisibility(View.GONE);
            fragment.parentNavigator.revealContainer(fragment.parentNavigator.binding.contentLay);
        }
    }
}
