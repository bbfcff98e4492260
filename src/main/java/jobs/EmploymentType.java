/*
 * Defines four employment types, each carrying a fixed snake_case key and a Persian display label.
 */
package jobs;

public enum EmploymentType {
    FULL_TIME("full_time", "تمام وقت"),
    PART_TIME("part_time", "پاره وقت"),
    INTERNSHIP("internship", "کارآموزی"),
    REMOTE("remote", "دورکاری");

    public final String key;
    public final String label;

    EmploymentType(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
