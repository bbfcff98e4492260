/*
 * Mutable holder for a title, a subtitle and a list of strings, all starting empty.
 */
package app.model2;

import java.util.ArrayList;

public final class ResumeTextHolder {
    public String title = "";
    public String subtitle = "";
    public ArrayList<String> items = new ArrayList<>();
}
