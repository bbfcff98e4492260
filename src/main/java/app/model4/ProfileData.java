/*
 * Plain data holder for a profile-like record, made only of public fields. No reference field
 * starts null: each is an empty string, an empty list or a freshly built object. The primitive
 * fields start at zero or false, so readers can use any field without first checking it.
 */
package app.model4;

import java.util.ArrayList;

import ui.binding.FormsScreenBinding;
import app.home.model.ImageInfo;
import app.bravitia.model2.ServiceType;
import units.UnitEntry;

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
    /**
     * Has no initializer, so like accountType, kind, balance and completion it starts at the int
     * default of 0, the same value status and count are given explicitly.
     */
    public int type;
    public int count = 0;

    public String accountId = "";
    public String userId = "";
    public int accountType;
    public int kind;
    public String name = "";
    public String fullName = "";
    public String firstName = "";
    public String lastName = "";
    public String displayName = "";
    public String nickname = "";
    public String subtitle = "";
    /**
     * Holds a FormsScreenBinding whose headerLayout is the initials to show, as form does.
     */
    public Object details = new FormsScreenBinding();
    public ImageInfo avatar = new ImageInfo();
    public ImageInfo profileImage = new ImageInfo();
    public UserProfile owner = new UserProfile();
    public UserProfile profile = new UserProfile();
    public UserProfile company = new UserProfile();
    public UserProfile businessInfo = new UserProfile();
    /**
     * Both UnitEntry fields begin with two empty strings rather than null.
     */
    public UnitEntry detail = new UnitEntry("", "");
    public UnitEntry primaryAccount = new UnitEntry("", "");
    public ArrayList<AccountInfo> members = new ArrayList<>();
    public ArrayList<AccountInfo> accounts = new ArrayList<>();
    public ArrayList<AddressData> services = new ArrayList<>();
    public int balance;
    public int completion;
    public boolean verified;
    /**
     * special and isSpecial are separate flags; both start false and nothing here links them.
     */
    public boolean special;
    public boolean isSpecial;
}
