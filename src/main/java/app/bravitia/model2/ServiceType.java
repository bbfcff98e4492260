package app.bravitia.model2;

/**
 * The sub-services of the app; each pairs the service key the server uses with its display title.
 */
public enum ServiceType {
    BIZ("biz.bravitia", "کسب و کار"),
    JOB("job.bravitia", "کاریابی"),
    EDU("edu.bravitia", "آموزش"),
    SHOP("shop.bravitia", "فروشگاه"),
    ADS("ads.bravitia", "آگهی");

    public final String key;
    public final String title;

    ServiceType(String key, String title) {
        this.key = key;
        this.title = title;
    }
}
