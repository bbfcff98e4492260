package app.model4;

import app.home.model.ImageInfo;

/**
 * Holds only id and title, both starting empty; no image is kept on it.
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
