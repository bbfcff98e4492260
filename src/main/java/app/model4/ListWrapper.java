/*
 * A titled list of ProfileData entries tied to a service id.
 */
package app.model4;

import java.util.ArrayList;

public final class ListWrapper {
    
    public String title = "";
    public String serviceId = "";
    public ArrayList<ProfileData> items = new ArrayList<>();
}
