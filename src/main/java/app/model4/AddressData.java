package app.model4;

import app.home.model.ImageInfo;

/**
 * Holds an id and title, with a service's key, code and name, all starting empty; no image is
 * kept on it.
 */
public final class AddressData {
    
    public String id = "";
    public String title = "";
    public String key = "";
    public String code = "";
    public String name = "";

    public AddressData() {
        // The created image info is not kept
        new ImageInfo();
    }
}
