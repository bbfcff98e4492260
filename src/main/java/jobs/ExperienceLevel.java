/*
 * Defines five experience levels in declared order from BEGINNER to MASTER_CRAFTSMAN, each with a
 * key and a Persian label; here value repeats the label, unlike ApplicationStatus.value, which
 * repeats the key.
 */
package jobs;

public enum ExperienceLevel {
    BEGINNER("beginner", "کارآموز"),
    JUNIOR("junior", "تازه کار"),
    MIDDLE("middle", "نیمه ماهر"),
    SENIOR("senior", "ماهر"),
    MASTER_CRAFTSMAN("master_craftsman", "استادکار");

    public final String key;
    public final String label;
    /**
     * The display label again, under the names the resume screens read.
     */
    public final String title;
    public final String value;

    ExperienceLevel(String key, String label) {
        this.key = key;
        this.label = label;
        this.title = label;
        this.value = label;
    }
}
