package model;

/**
 * One entry of a resume's educational background.
 */
public final class EducationItem {

    public String id = "";
    /**
     * The degree's index in the list of degrees; degree holds the same for the list rows.
     */
    public int grade;
    public int degree;
    public String fieldOfStudy = "";
    public String major = "";
    public String institutionName = "";
    public String institution = "";
    public String startDate = "";
    public String endDate = "";
    public String from = "";
    public String to = "";
    public boolean stillBusy;
    public boolean studying;
}
