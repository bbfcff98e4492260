package common;

import java.util.ArrayList;

import app.model4.CategoryData;

/**
 * Holds one permissions request for a teammate: the colleague id, the account id, the service id
 * and the chosen permissions, in that order.
 */
public final class ErrorScreenBinding {
    public final String first;

    public final String second;

    public final String third;

    public final ArrayList<CategoryData> fourth;

    public ErrorScreenBinding(String first, String second, String third,
            ArrayList<CategoryData> fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
