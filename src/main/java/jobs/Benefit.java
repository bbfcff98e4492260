/*
 * Defines six job benefits, each pairing a snake_case key with a Persian display label, both set
 * once in the constructor and never changed afterwards.
 */
package jobs;

public enum Benefit {
    FLEXIBLE_WORKING_HOURS("flexible_working_hours", "ساعت کار منعطف"),
    SHUTTLE_SERVICE("shuttle_service", "سرویس رفت و برگشت"),
    FOOD("food", "غذا"),
    POSITIN_PROMOTION("position_promotion", "ترفیع سمت"),
    INSURANCE("insurance", "بیمه"),
    TRAINING_COURSE("training_course", "دوره آموزشی");

    public final String key;
    public final String label;

    Benefit(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
