/*
 * One detail entry of a commodity, with empty strings, a fresh image, an empty service-type list
 * and an owner profile.
 */
package app.model4;

import java.util.ArrayList;

import app.home.model.ImageInfo;
import app.bravitia.model2.ServiceType;

public final class CommodityDetail {

    public String id = "";
    public String title = "";
    public ImageInfo image = new ImageInfo();
    public ArrayList<ServiceType> serviceTypes = new ArrayList<>();
    public String name = "";
    public String fullName = "";
    public UserProfile owner = new UserProfile();
}
