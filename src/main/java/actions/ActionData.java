package actions;

/**
 * An announcement or notification item: its text, date, whether it was seen, and what it leads
 * to (targetType with a url, link or JSON payload).
 */
public final class ActionData {

    public String id = "";
    public String title = "";
    public String description = "";
    public String date = "";
    public boolean seen;
    public String targetType = "";
    public String url = "";
    public String link = "";
    public String payload = "";
}
