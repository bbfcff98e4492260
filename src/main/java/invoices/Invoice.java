package invoices;

import java.util.ArrayList;

import app.bravitia.model.CallbackResult;
import app.bravitia.model.WalletCardData;
import app.model.invoice.InvoiceModel;
import app.model4.UserProfile;
import models.TextItem;

/**
 * An invoice or invoice request between two parties, with its commodity items and chat state.
 * Texts start empty, parties blank and lists empty.
 */
public final class Invoice {

    public String id = "";
    public String invoiceId = "";
    /**
     * "sod" or "dos", the direction the invoice was started in.
     */
    public String type = "";
    public int status;
    public int role;
    public int direction;
    public int requestType;
    public int responseType;
    public String time = "";
    public String updatedAt = "";
    public int seenCount;
    public int unreadCount;
    public TextItem detail = new TextItem();
    public CallbackResult from = new CallbackResult();
    public CallbackResult to = new CallbackResult();
    public CallbackResult fromInfo = new CallbackResult();
    public CallbackResult toInfo = new CallbackResult();
    public CallbackResult sender = new CallbackResult();
    public CallbackResult receiver = new CallbackResult();
    public CallbackResult applicant = new CallbackResult();
    public CallbackResult supplier = new CallbackResult();
    public CallbackResult recipient = new CallbackResult();
    public CallbackResult customer = new CallbackResult();
    public CallbackResult businessInfo = new CallbackResult();
    public CallbackResult initialResult = new CallbackResult();
    public UserProfile user = new UserProfile();
    public WalletCardData details = new WalletCardData();
    public WalletCardData userCache = new WalletCardData();
    public ArrayList<InvoiceModel> items = new ArrayList<>();
    public ArrayList<InvoiceModel> invoiceItems = new ArrayList<>();
    /** The lines chosen for a new invoice, sent and summed up: the same list as items. */
    public ArrayList<InvoiceModel> selectedItems = items;
    public ArrayList<InvoiceModel> commodities = items;
    public ArrayList<InvoiceModel> invoices = new ArrayList<>();
    public Settings settings = new Settings();

    public String getId() {
        return id;
    }

    public Settings getSettings() {
        return settings;
    }

    public Settings getOptions() {
        return settings;
    }

    /**
     * How the invoice may be handled: whether its parties can still be edited and whether tax is
     * added to its totals.
     */
    public static final class Settings {
        public boolean editable;
        public boolean taxEnabled;

        public boolean isTaxEnabled() {
            return taxEnabled;
        }

        public boolean hasTax() {
            return taxEnabled;
        }
    }
}
