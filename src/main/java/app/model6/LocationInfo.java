package app.model6;

import java.util.ArrayList;

import app.home.model.CategoryItem;
import jobs.ExperienceLevel;

/**
 * Where and in what a job seeker wants to work; the experience level is null until chosen.
 */
public final class LocationInfo {

    public ArrayList<CategoryItem> provinces = new ArrayList<>();
    public ArrayList<CategoryItem> cities = new ArrayList<>();
    public ArrayList<String> positions = new ArrayList<>();
    public ArrayList<String> workFields = new ArrayList<>();
    public ExperienceLevel experienceLevel;
    public String note = "";
}
