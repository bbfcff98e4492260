package app.model4;

import java.util.ArrayList;

import app.bravitia.model2.ServiceAction;

/**
 * Category identifier, title and action list; all start non-null, with the actions list empty.
 */
public final class CategoryData {
    
    public String id = "";
    public String title = "";
    public ArrayList<ServiceAction> actions = new ArrayList<>();
    public String segment = "";
    /**
     * The actions chosen for this segment, which the permission checkboxes edit.
     */
    public ArrayList<ServiceAction> selectedActions = new ArrayList<>();
}
