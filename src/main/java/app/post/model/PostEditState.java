/*
 * Mutable holder for a post being added or edited. Each field starts as a fresh empty object, list
 * or string, so callers can fill them without null checks.
 */
package app.post.model;

import app.home.model.CategoryItem;
import app.model4.ProfileData;
import model.EducationItem;
import app.model6.LocationInfo;
import app.model6.ResumeInfo;
import app.model6.SkillItem;

import java.util.ArrayList;

public final class PostEditState {
    public ProfileData header = new ProfileData();

    public String text = "";
    public ResumeInfo contact = new ResumeInfo();
    public ArrayList<CategoryItem> tags = new ArrayList<>();

    public ArrayList<SkillItem> attachments = new ArrayList<>();
    public ArrayList<EducationItem> images = new ArrayList<>();

    public LocationInfo location = new LocationInfo();
}
