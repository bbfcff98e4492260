/*
 * Groups an address, a service and categories, each starting as a new empty object.
 */
package app.model4;

import java.util.ArrayList;

public final class AdvertiseListData {
    
    public AddressData address = new AddressData();
    public AddressData service = new AddressData();
    public ArrayList<CategoryData> categories = new ArrayList<>();
}
