/*
 * Advertise record whose text fields start empty and whose category list starts empty. The two
 * ServiceType fields have no initializer and start null.
 */
package app.model4;

import java.util.ArrayList;

import app.bravitia.model2.ServiceType;

public final class AdvertiseData {
    
    public String id = "";
    public String title = "";
    public String description = "";
    public String date = "";
    public ServiceType serviceType;
    public ServiceType bravitiaService;
    public String businessName = "";
    public String businessNameFa = "";
    public String introduction = "";
    public String logo = "";
    public ArrayList<CategoryData> categories = new ArrayList<>();
}
