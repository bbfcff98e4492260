package app.model6;

import java.util.ArrayList;

import app.home.model.CategoryItem;
import app.home.model.ImageInfo;

/**
 * The personal part of a resume: picture, birth date, statuses, contact details and the places
 * and fields chosen. The three statuses are null until chosen.
 */
public final class ResumeInfo {

    public ImageInfo user = new ImageInfo();
    public ImageInfo photo = new ImageInfo();
    public ImageInfo imageInfo = new ImageInfo();
    public String skillTitle = "";
    public String birthDate = "";
    public CategoryItem gender;
    public CategoryItem maritalStatus;
    public CategoryItem militaryStatus;
    public String mobile = "";
    public String phone = "";
    public String email = "";
    public String website = "";
    public String address = "";
    public String postalCode = "";
    public ArrayList<CategoryItem> cities = new ArrayList<>();
    public ArrayList<CategoryItem> places = new ArrayList<>();
    public ArrayList<CategoryItem> fieldsOfActivity = new ArrayList<>();
    public ArrayList<CategoryItem> typesOfActivity = new ArrayList<>();
    public ArrayList<CategoryItem> languages = new ArrayList<>();
    public ArrayList<CategoryItem> interests = new ArrayList<>();
}
