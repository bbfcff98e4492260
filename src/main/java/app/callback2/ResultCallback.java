/*
 * Receives a list of CategoryItem values as a selection result.
 */
package app.callback2;

import app.home.model.CategoryItem;

import java.util.ArrayList;

public interface ResultCallback {

    void onResult(ArrayList<CategoryItem> result);

}
