/*
 * Commodity record in which no field starts null: empty strings, an empty details list, a fresh
 * ImageInfo and an owner UserProfile.
 */
package app.model4;

import java.util.ArrayList;

import app.home.model.ImageInfo;

public final class CommodityData {
    
    public String id = "";
    public String title = "";
    public String subtitle = "";
    public String description = "";
    
    public ArrayList<CommodityDetail> details = new ArrayList<>();
    
    public ImageInfo image = new ImageInfo();
    
    public String link = "";
    public String displayName = "";
    public String ownerUserId = "";
    public UserProfile owner = new UserProfile();
}
