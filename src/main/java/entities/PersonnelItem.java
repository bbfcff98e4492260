package entities;

/**
 * A member of a business's personnel.
 */
public final class PersonnelItem {

    public String id = "";
    public String name = "";
    public String position = "";
    public String role = "";
}
