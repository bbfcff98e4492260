package app.model6;

/**
 * One work-experience entry of a resume: position, organization, period and description.
 */
public final class SkillItem {

    public String id = "";
    public String title = "";
    public String subtitle = "";
    public String position = "";
    public String organizationTitle = "";
    public String description = "";
    public String descriptions = "";
    public String fromDate = "";
    public String toDate = "";
    public String from = "";
    public String to = "";
    public boolean stillBusy;
    public boolean ongoing;
}
