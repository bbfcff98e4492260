package tags;

import app.home.model.CategoryItem;

/**
 * Told when the delete icon of a removable tag is tapped.
 */
public interface TagDeleteListener {

    void onTagDelete(CategoryItem item);
}
