package legal;

import java.util.ArrayList;

import app.home.model.CategoryItem;
import app.home.model.ImageInfo;

/**
 * The business part of a legal account's resume: name, picture, introduction and the places,
 * fields and types of activity.
 */
public final class LegalInfo {

    public String name = "";
    public ImageInfo profile = new ImageInfo();
    public ImageInfo image = new ImageInfo();
    public String introduction = "";
    public ArrayList<CategoryItem> places = new ArrayList<>();
    public ArrayList<CategoryItem> fieldsOfActivity = new ArrayList<>();
    public ArrayList<CategoryItem> typesOfActivity = new ArrayList<>();
}
