package app.callback2;

/**
 * Actions of a photo upload field: pick a new picture or delete the current one.
 */
public interface UploadPhotoListener {

    void onPickClick();

    void onDeleteClick();
}
