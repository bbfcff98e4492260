package app.model4;

import java.util.ArrayList;

import ui.binding.FormsScreenBinding;
import app.home.model.ImageInfo;
import app.bravitia.model2.ServiceType;

/**
 * Strings, lists and nested objects start non-null, so readers need no null checks; numeric fields
 * start at 0.
 */
public final class ProfileData {
    
    public String id = "";
    public String title = "";
    public FormsScreenBinding form = new FormsScreenBinding();
    public ArrayList<ServiceType> serviceTypes = new ArrayList<>();
    public ImageInfo image = new ImageInfo();
    public String link = "";
    public boolean selected = false;
    
    public ArrayList<CommodityItem> items = new ArrayList<>();
    
    public String description = "";
    public String date = "";

    public int status = 0;
    public int type;
    public int count = 0;
}
