package app.model4;

import java.util.ArrayList;

import app.home.model.CategoryItem;
import app.home.model.ImageInfo;

/**
 * A user's account (real or legal) as the account screens show and edit it. Texts start empty,
 * lists empty and pictures blank, so screens can read every field without null checks.
 */
public final class AccountInfo {

    public String id = "";
    /**
     * 1 for a real (personal) account, 2 for a legal one.
     */
    public int accountType;
    public boolean isActive;
    public boolean verified;
    public int percent;
    public String name = "";
    public String nameFa = "";
    public String nameEn = "";
    public String displayName = "";
    public String titleJobFa = "";
    public String titleJobEn = "";
    public String nationalCode = "";
    public String economicCode = "";
    public String description = "";
    public String shortDescription = "";
    public String introduction = "";
    public String about = "";
    public String bio = "";
    public String mobile = "";
    public String phone = "";
    public String phoneNumber = "";
    public boolean phoneVerified;
    public String fax = "";
    public String email = "";
    public boolean emailVerified;
    public String website = "";
    public String url = "";
    public String instagram = "";
    public String linkedin = "";
    public String whatsApp = "";
    public String postalAddress = "";
    public String postalCode = "";
    public String latitude = "";
    public String longitude = "";
    public ArrayList<CategoryItem> places = new ArrayList<>();
    public ArrayList<CategoryItem> activityFields = new ArrayList<>();
    public ArrayList<AddressData> services = new ArrayList<>();
    public WorkingTime workingTime = new WorkingTime();
    public ImageInfo photo = new ImageInfo();
    public ImageInfo profileImage = new ImageInfo();
    public ImageInfo signature = new ImageInfo();
    public ImageInfo stamp = new ImageInfo();
    public boolean hasSignature;
    public boolean hasStamp;
    public boolean signatureLocked;
    public boolean stampLocked;
    /**
     * The person behind the account: profile and user as the server names them, owner for a
     * legal account.
     */
    public UserProfile profile = new UserProfile();
    public UserProfile user = new UserProfile();
    public UserProfile owner = new UserProfile();
    public ProfileData account = new ProfileData();

    public AccountInfo() {
    }

    public AccountInfo(int accountType) {
        this.accountType = accountType;
    }

    /**
     * The days and the hours the business is open.
     */
    public static final class WorkingTime {
        public ArrayList<CategoryItem> days = new ArrayList<>();
        public ArrayList<String> hours = new ArrayList<>();
    }
}
