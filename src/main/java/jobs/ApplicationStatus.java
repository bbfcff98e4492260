package jobs;

public enum ApplicationStatus {
    PENDING("pending", "در حال بررسی"),
    ACCEPTED("accepted", "دعوت به مصاحبه"),
    REJECTED("rejected", "رد شده");

    /**
     * key is the lowercase identifier; label is the text shown.
     */
    public final String key;
    public final String label;
    /**
     * The key again, as the value sent to the server.
     */
    public final String value;

    ApplicationStatus(String key, String label) {
        this.key = key;
        this.label = label;
        this.value = key;
    }
}
