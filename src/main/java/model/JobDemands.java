package model;

import java.util.ArrayList;

import app.home.model.CategoryItem;
import jobs.Benefit;
import jobs.EmploymentType;
import jobs.ExperienceLevel;

/**
 * What a job seeker's resume asks for: position, salary, places, fields, kinds of cooperation and
 * benefits. The position is null when none is chosen.
 */
public final class JobDemands {

    public ExperienceLevel professionalPosition;
    public String requestedSalary = "";
    public ArrayList<CategoryItem> places = new ArrayList<>();
    public ArrayList<CategoryItem> categories = new ArrayList<>();
    public ArrayList<EmploymentType> partnershipTypes = new ArrayList<>();
    public ArrayList<Benefit> jobBenefits = new ArrayList<>();
}
