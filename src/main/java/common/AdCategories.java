package common;

import java.util.ArrayList;

import app.home.model.CategoryItem;
import jobs.ApplicationStatus;
import jobs.Benefit;
import jobs.EmploymentType;
import jobs.ExperienceLevel;

/**
 * The fixed option lists of the job and business screens (kinds of cooperation, professional
 * positions, benefits, business activity types) as chip items titled with their keys (the value
 * sent) and showing their labels in the subtitle, and lookups from a label or a key back to the
 * value.
 */
public final class AdCategories {

    /** Types of activity of a business: shown title and key. */
    private static final String[][] ACTIVITY_TYPES = {
            {"تولیدی", "production"},
            {"بازرگانی", "trading"},
            {"خدماتی", "services"},
            {"توزیع", "distribution"}
    };

    // Kinds of cooperation (full time, part time, ...).

    public static ArrayList<CategoryItem> getPartnershipTypes() {
        ArrayList<CategoryItem> items = new ArrayList<>();
        for (EmploymentType type : EmploymentType.values()) {
            items.add(new CategoryItem(type.key, type.label));
        }
        return items;
    }

    public static ArrayList<CategoryItem> experienceLevels() {
        return getPartnershipTypes();
    }

    public static ArrayList<CategoryItem> getExperienceOptions() {
        return getPartnershipTypes();
    }

    // Professional positions (beginner ... master craftsman).

    public static ArrayList<CategoryItem> getProfessionalPositions() {
        ArrayList<CategoryItem> items = new ArrayList<>();
        for (ExperienceLevel level : ExperienceLevel.values()) {
            items.add(new CategoryItem(level.key, level.label));
        }
        return items;
    }

    public static ArrayList<CategoryItem> jobTypes() {
        return getProfessionalPositions();
    }

    public static ArrayList<CategoryItem> getSkillOptions() {
        return getProfessionalPositions();
    }

    // Job benefits.

    public static ArrayList<CategoryItem> getJobBenefits() {
        ArrayList<CategoryItem> items = new ArrayList<>();
        for (Benefit benefit : Benefit.values()) {
            items.add(new CategoryItem(benefit.key, benefit.label));
        }
        return items;
    }

    public static ArrayList<CategoryItem> jobCategories() {
        return getJobBenefits();
    }

    // Types of activity of a business.

    public static ArrayList<CategoryItem> getActivityTypes() {
        ArrayList<CategoryItem> items = new ArrayList<>();
        for (String[] type : ACTIVITY_TYPES) {
            CategoryItem item = new CategoryItem(type[1], type[0]);
            // The key is also the id the business info sends.
            item.id = type[1];
            items.add(item);
        }
        return items;
    }

    public static ArrayList<CategoryItem> getAll() {
        return getActivityTypes();
    }

    public static ArrayList<CategoryItem> getAllCategories() {
        return getActivityTypes();
    }

    // Lookups by a chip title (the key) or a label; null if none.

    public static ExperienceLevel findExperienceLevel(String title) {
        for (ExperienceLevel level : ExperienceLevel.values()) {
            if (level.label.equals(title) || level.key.equals(title)) {
                return level;
            }
        }
        return null;
    }

    public static EmploymentType findEmploymentType(String title) {
        for (EmploymentType type : EmploymentType.values()) {
            if (type.label.equals(title) || type.key.equals(title)) {
                return type;
            }
        }
        return null;
    }

    public static Benefit findBenefit(String title) {
        for (Benefit benefit : Benefit.values()) {
            if (benefit.label.equals(title) || benefit.key.equals(title)) {
                return benefit;
            }
        }
        return null;
    }

    /** The status of a sent resume from the server's key; null for an unknown key. */
    public static ApplicationStatus toApplicationStatus(String key) {
        for (ApplicationStatus status : ApplicationStatus.values()) {
            if (status.key.equals(key)) {
                return status;
            }
        }
        return null;
    }

    public static ApplicationStatus parseStatus(String key) {
        return toApplicationStatus(key);
    }

    /** The account type stored under its name: 1 for "real" (a person), 2 for "legal", else 0. */
    public static int fromName(String name) {
        switch (name) {
            case "real":
                return 1;
            case "legal":
                return 2;
            default:
                return 0;
        }
    }
}
