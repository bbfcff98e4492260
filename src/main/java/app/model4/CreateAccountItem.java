package app.model4;

/**
 * A choice on the create-account list: its title, description and the account type it creates
 * (1 real, 2 legal).
 */
public final class CreateAccountItem {

    public final String title;
    public final String description;
    public final int type;

    public CreateAccountItem(String title, String description, int type) {
        this.title = title;
        this.description = description;
        this.type = type;
    }
}
