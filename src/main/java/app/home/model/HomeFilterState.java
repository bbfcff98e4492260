/*
 * Gathers the state of a filtered home list as public fields: page, search text, sort key,
 * category, selected index, loaded items, and loading and more-pages flags. They start empty,
 * false or zero, and selectedIndex starts at -1.
 */
package app.home.model;

import java.util.ArrayList;

import models.TitledItem;

import ui.binding.FormsScreenBinding;

public final class HomeFilterState {
    public int pageNumber;
    public String searchText = "";
    public String sortBy = "";
    public String categoryId = "";
    public String categoryName = "";
    public ImageInfo pagingInfo = new ImageInfo();
    public FormsScreenBinding commodityList = new FormsScreenBinding();
    public int selectedIndex = -1;
    public String sourceTag = "";
    public ArrayList<TitledItem> items = new ArrayList<>();
    public boolean isLoading = false;
    public boolean hasMore = false;
}
