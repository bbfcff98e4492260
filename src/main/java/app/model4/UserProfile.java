package app.model4;

/**
 * The signed-in user's own profile, kept in the preferences and edited on the settings screens.
 */
public final class UserProfile {

    public String id = "";
    public String userId = "";
    public String name = "";
    public String fullName = "";
    public String mobile = "";
    public String email = "";
    public String nationalCode = "";
    public String birthDate = "";
    public String birthDay = "";
    public boolean special;
}
