/*
 * Observes the upload flag in mode 0 and the image result in any other mode. A true flag shows an
 * upload snackbar stored on the fragment, and false dismisses it if one exists. An image becomes
 * the draft's image and is loaded into the photo field. The view model posts a parsed image after
 * an upload and an empty one after a file delete.
 */
package app.resume;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import app.cache2.SnackbarHelper;
import app.home.model.ImageInfo;

public final class WorkExpObserver implements Observer {
    public final int mode;
    public final WorkExperienceFragment fragment;

    public WorkExpObserver(WorkExperienceFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (mode) {
            case 0: {
                Boolean visible = (Boolean) o;
                if (visible) {
                    fragment.snackbar = SnackbarHelper.showUploadSnackbar(fragment.requireContext(),
                            fragment.binding.root);
                } else {
                    BaseTransientBottomBar snackbar = fragment.snackbar;
                    if (snackbar != null) {
                        snackbar.dismiss();
                    }
                }
                return;
            }
            default: {
                ImageInfo image = (ImageInfo) o;
                fragment.viewModel.draft.image = image;
                fragment.binding.imageField.loadPhoto(image.description);
                return;
            }
        }
    }
}
