package app.state;

import app.home.model.ImageInfo;
import app.model.invoice.InvoiceModel;
import app.model.link.LinkAction;
import app.model4.UserProfile;
import registration.RegistrationForm;
import ui.binding.ScreenStateHolder;

/**
 * One entry of a feed, search or home list. mode is the entry's view type and says which of the
 * payloads (commodity, post, company, strategic product, banner) the entry carries; the others
 * stay null.
 */
public final class SessionState {

    public int mode;
    public int pageNumber;
    /**
     * Marks an entry the lists move to the end or show as a loading row.
     */
    public boolean isLoading;
    public InvoiceModel profile;
    public RegistrationForm settings;
    public Company cache;
    public ScreenStateHolder navigator;
    public LinkAction session;
    /**
     * The user behind a company entry; its id opens that user's profile.
     */
    public UserProfile user = new UserProfile();

    public InvoiceModel getProfile() {
        return profile;
    }

    /**
     * A company shown in the top-companies row.
     */
    public static final class Company {
        public String name = "";
        public String phone = "";
        public String location = "";
        public ImageInfo note = new ImageInfo();
    }
}
