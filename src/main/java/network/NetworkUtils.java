package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ad.model.AdGrid;
import ad.model.AdInfo;
import app.bravitia.model.CallbackResult;
import app.bravitia.model.WalletCardData;
import app.home.model.CategoryItem;
import app.home.model.ImageInfo;
import app.jobad.request.ResumeProfile;
import app.model.AdList;
import app.model.PagingState;
import app.model.invoice.InvoiceModel;
import app.model.link.LinkAction;
import app.model2.ResumeTextHolder;
import app.model4.AccountInfo;
import app.model4.AddressData;
import app.model4.AdvertiseData;
import app.model4.AdvertiseListData;
import app.model4.ListWrapper;
import app.model4.ProfileData;
import app.model4.ResponseWrapper;
import app.model4.UserProfile;
import app.model6.ResumeInfo;
import app.model6.SkillItem;
import app.post.model.PostEditState;
import app.post.model.PostState;
import app.resume.model.ResumeAccountInfo;
import app.state.PagedList;
import app.state.SessionState;
import app.state3.RequestState;
import app.storage.StoredValue;
import app.storage.WpPost;
import common.AdCategories;
import dialogs.DialogViews;
import entities.PersonnelItem;
import invoices.Invoice;
import invoices.UserHistoryItem;
import jobs.Benefit;
import jobs.EmploymentType;
import jobs.ExperienceLevel;
import legal.LegalInfo;
import model.ContactInfo;
import model.EducationItem;
import model.JobDemands;
import model.SearchResult;
import models.City;
import models.LegalResumeAddress;
import models.NamedPlace;
import models.TextPair;
import models.TitledItem;
import registration.RegistrationForm;
import ui.binding.ScreenStateHolder;
import units.GroupList;

/**
 * The connectivity check done before every request, and the reading of the server's JSON
 * replies into the app's models.
 *
 * <p>A reply object is read field by field: each public field of the model takes the JSON value
 * stored under the field's own name, and a missing key keeps the field's default. Nested models
 * are JSON objects, lists are JSON arrays, a job enum value (kind of cooperation, position,
 * benefit) is given by its key, and a chip item (CategoryItem) may also be a plain string, its
 * title. A page of results is an object with its paging fields and its entries under "items".
 * Where a parser says so, a record is read with the keys the app saves it under instead.
 */
public final class NetworkUtils {

    // Connectivity.

    /** Whether the device has a network connection now. */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isConnected(context);
    }

    public static boolean isOnline(Context context) {
        return isConnected(context);
    }

    public static boolean isInternetConnected(Context context) {
        return isConnected(context);
    }

    // Accounts and users.

    public static AccountInfo parseAccountInfo(JSONObject data) throws JSONException {
        return fill(new AccountInfo(), data);
    }

    public static UserProfile parseUserProfile(JSONObject data) throws JSONException {
        return fill(new UserProfile(), data);
    }

    /** The accounts of the user, under "items". */
    public static ArrayList<ProfileData> parseAccounts(JSONObject data) throws JSONException {
        return list(data.optJSONArray("items"), ProfileData.class);
    }

    public static ResponseWrapper parseInvitation(JSONObject data) throws JSONException {
        return fill(new ResponseWrapper(), data);
    }

    public static ListWrapper parseListWrapper(JSONObject data) throws JSONException {
        return fill(new ListWrapper(), data);
    }

    /** The super-app services (name and id). */
    public static ArrayList<AddressData> parseServices(JSONArray data) throws JSONException {
        return list(data, AddressData.class);
    }

    /** The app version reply; its subtitle tells whether the update is forced. */
    public static ResumeTextHolder parseVersionInfo(JSONObject data) throws JSONException {
        return fill(new ResumeTextHolder(), data);
    }

    public static WalletCardData parseWallet(JSONObject data) throws JSONException {
        return fill(new WalletCardData(), data);
    }

    public static ArrayList<UserHistoryItem> parseUsers(JSONArray data) throws JSONException {
        return list(data, UserHistoryItem.class);
    }

    public static ArrayList<AdvertiseListData> parseAdvertiseListData(JSONArray data) throws JSONException {
        return list(data, AdvertiseListData.class);
    }

    public static AdvertiseData parseAdvertiseData(JSONObject data) throws JSONException {
        return fill(new AdvertiseData(), data);
    }

    // Images.

    /** An uploaded file: its name, its download path and its kind. */
    public static ImageInfo parseImageInfo(JSONObject data) throws JSONException {
        return fill(new ImageInfo(), data);
    }

    public static ImageInfo parsePhoto(JSONObject data) throws JSONException {
        return parseImageInfo(data);
    }

    // Categories, places and chip items.

    public static ArrayList<TitledItem> parseCategories(JSONArray data) throws JSONException {
        return list(data, TitledItem.class);
    }

    public static ArrayList<TitledItem> parseTitledItems(JSONArray data) throws JSONException {
        return list(data, TitledItem.class);
    }

    public static ArrayList<TitledItem> parseJobCategories(JSONArray data) throws JSONException {
        return list(data, TitledItem.class);
    }

    public static ArrayList<TitledItem> parseFieldsOfActivity(JSONArray data) throws JSONException {
        return list(data, TitledItem.class);
    }

    public static ArrayList<CategoryItem> parseCategoryItems(JSONArray data) throws JSONException {
        return list(data, CategoryItem.class);
    }

    /** Chip items (key and shown title) of the given values. */
    public static ArrayList<CategoryItem> parseCategoryItems(ArrayList<?> values) {
        return toCategoryItems(values);
    }

    /**
     * Chip items of the given values, titled with the value sent to the server and showing (in the
     * subtitle) what the lists show: a category (TitledItem) gives its code and title, a job enum
     * value its key and label, a string itself; a chip item is kept.
     */
    public static ArrayList<CategoryItem> toCategoryItems(ArrayList<?> values) {
        ArrayList<CategoryItem> items = new ArrayList<>();
        for (Object value : values) {
            if (value instanceof CategoryItem) {
                items.add(withId((CategoryItem) value));
            } else if (value instanceof TitledItem) {
                items.add(withId(new CategoryItem(((TitledItem) value).code, ((TitledItem) value).title)));
            } else if (value instanceof EmploymentType) {
                items.add(withId(new CategoryItem(((EmploymentType) value).key, ((EmploymentType) value).label)));
            } else if (value instanceof ExperienceLevel) {
                items.add(withId(new CategoryItem(((ExperienceLevel) value).key, ((ExperienceLevel) value).label)));
            } else if (value instanceof Benefit) {
                items.add(withId(new CategoryItem(((Benefit) value).key, ((Benefit) value).label)));
            } else {
                items.add(withId(new CategoryItem(String.valueOf(value), String.valueOf(value))));
            }
        }
        return items;
    }

    public static ArrayList<CategoryItem> toCategoryList(ArrayList<?> values) {
        return toCategoryItems(values);
    }

    public static ArrayList<CategoryItem> toList(ArrayList<?> values) {
        return toCategoryItems(values);
    }

    public static ArrayList<CategoryItem> toEmploymentItems(ArrayList<?> values) {
        return toCategoryItems(values);
    }

    public static ArrayList<CategoryItem> toBenefitItems(ArrayList<?> values) {
        return toCategoryItems(values);
    }

    public static ArrayList<CategoryItem> toPositionItems(ArrayList<?> values) {
        return toCategoryItems(values);
    }

    public static ArrayList<CategoryItem> toPartnershipItems(ArrayList<?> values) {
        return toCategoryItems(values);
    }

    public static ArrayList<CategoryItem> toPlaceItems(ArrayList<?> values) {
        return toCategoryItems(values);
    }

    public static ArrayList<CategoryItem> toFieldItems(ArrayList<?> values) {
        return toCategoryItems(values);
    }

    public static ArrayList<CategoryItem> toTimeItems(ArrayList<?> values) {
        return toCategoryItems(values);
    }

    public static ArrayList<CategoryItem> mapEducations(ArrayList<?> values) {
        return toCategoryItems(values);
    }

    public static ArrayList<CategoryItem> mapExperiences(ArrayList<?> values) {
        return toCategoryItems(values);
    }

    public static ArrayList<CategoryItem> mapCertificates(ArrayList<?> values) {
        return toCategoryItems(values);
    }

    /** The professional positions of the chosen chips; chips of no known position are dropped. */
    public static ArrayList<ExperienceLevel> mapProfessionalPositions(ArrayList<CategoryItem> items) {
        return mapChips(items, AdCategories::findExperienceLevel);
    }

    public static ArrayList<ExperienceLevel> toStringList(ArrayList<CategoryItem> items) {
        return mapProfessionalPositions(items);
    }

    /** The kinds of cooperation of the chosen chips; chips of no known kind are dropped. */
    public static ArrayList<EmploymentType> mapPartnershipTypes(ArrayList<CategoryItem> items) {
        return mapChips(items, AdCategories::findEmploymentType);
    }

    public static ArrayList<EmploymentType> toCodeList(ArrayList<CategoryItem> items) {
        return mapPartnershipTypes(items);
    }

    /** The benefits of the chosen chips; chips of no known benefit are dropped. */
    public static ArrayList<Benefit> mapPlaces(ArrayList<CategoryItem> items) {
        return mapChips(items, AdCategories::findBenefit);
    }

    /** The values that the chips' titles name, in chip order; a title that names none is dropped. */
    private static <T> ArrayList<T> mapChips(ArrayList<CategoryItem> items, Function<String, T> find) {
        ArrayList<T> values = new ArrayList<>();
        for (CategoryItem item : items) {
            T value = find.apply(item.title);
            if (value != null) {
                values.add(value);
            }
        }
        return values;
    }

    public static ArrayList<Benefit> toLabelList(ArrayList<CategoryItem> items) {
        return mapPlaces(items);
    }

    /** Places found by a place search: each has its city (province, cityName) and detail. */
    public static ArrayList<NamedPlace> parsePlaces(JSONArray data) throws JSONException {
        return list(data, NamedPlace.class);
    }

    public static ArrayList<NamedPlace> parsePlaceList(JSONArray data) throws JSONException {
        return parsePlaces(data);
    }

    public static ArrayList<NamedPlace> parseItemList(JSONArray data) throws JSONException {
        return parsePlaces(data);
    }

    public static ArrayList<NamedPlace> toPlaceList(JSONArray data) throws JSONException {
        return parsePlaces(data);
    }

    /** The places of place chips, whose title and subtitle are the city. */
    public static ArrayList<NamedPlace> toNamedPlaces(ArrayList<CategoryItem> items) {
        ArrayList<NamedPlace> places = new ArrayList<>();
        for (CategoryItem item : items) {
            places.add(new NamedPlace(new City(item.subtitle, item.title), new TextPair("", "")));
        }
        return places;
    }

    public static ArrayList<NamedPlace> toPlaceList(ArrayList<CategoryItem> items) {
        return toNamedPlaces(items);
    }

    /** Place chips of the places: the shown name as title and as subtitle, as the rows show it. */
    public static ArrayList<CategoryItem> toShortList(ArrayList<NamedPlace> places) {
        ArrayList<CategoryItem> items = new ArrayList<>();
        for (NamedPlace place : places) {
            items.add(withId(new CategoryItem(place.toString(), place.toString())));
        }
        return items;
    }

    // Resumes and job advertisements.

    public static ResumeProfile parseAdvertise(JSONObject data) throws JSONException {
        return fill(new ResumeProfile(), data);
    }

    public static PagingState parseAds(JSONObject data) throws JSONException {
        return page(new PagingState(0), data, ResumeProfile.class);
    }

    public static PagingState parsePagingState(JSONObject data) throws JSONException {
        return page(new PagingState(0), data, ResumeProfile.class);
    }

    /** The ads of the received resumes; the page of one ad shows its title, which an ad gives as userId. */
    public static PagingState parseReceivedResumesPage(JSONObject data) throws JSONException {
        PagingState page = page(new PagingState(0), data, ResumeProfile.class);
        for (Object ad : page.items) {
            ((ResumeProfile) ad).title = ((ResumeProfile) ad).userId;
        }
        return page;
    }

    /**
     * The resumes received for an ad: status, seen flag and sent date from each item, the sender's
     * account from its "userInfo".
     */
    public static ArrayList<RequestState> parseRequestStates(JSONArray items) throws JSONException {
        ArrayList<RequestState> states = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            JSONObject sender = item.has("userInfo") ? item.getJSONObject("userInfo") : new JSONObject();
            RequestState state = fill(new RequestState(), aliased(item, "request", "status", "loading", "seen",
                    "message", "description"));
            state.settings.id = item.optString("resumeId", item.optString("id"));
            state.settings.account = fill(new ProfileData(), sender);
            state.settings.fullName = item.optString("name");
            state.settings.subtitle = sender.optString("subtitle");
            state.settings.tags = list(sender.optJSONArray("tags"), CategoryItem.class);
            state.settings.image.description = item.optString("profileImageUrl");
            state.settings.profile.nickname = sender.optString("nickname");
            state.settings.profile.fallbackName.text = item.optString("displayName");
            state.settings.profile.headline.title = item.optString("profileImageUrl");
            state.settings.profile.verified = sender.optBoolean("special");
            states.add(state);
        }
        return states;
    }

    /**
     * A resume's job demands, with the keys the app saves them under (places, categories,
     * requestedSalary, professionalPosition, typeOfPartnerShip, jobbenefits).
     */
    public static JobDemands parseJobDemands(JSONObject data) throws JSONException {
        return fill(new JobDemands(), aliased(data, "partnershipTypes", "typeOfPartnerShip",
                "jobBenefits", "jobbenefits"));
    }

    public static ResumeInfo parseResumeInfo(JSONObject data) throws JSONException {
        return fill(new ResumeInfo(), data);
    }

    public static PostEditState parseRealResume(JSONObject data) throws JSONException {
        return fill(new PostEditState(), data);
    }

    public static PostState parseLegalResume(JSONObject data) throws JSONException {
        return fill(new PostState(), data);
    }

    public static LegalInfo parseLegalInfo(JSONObject data) throws JSONException {
        return fill(new LegalInfo(), data);
    }

    public static LegalResumeAddress parseLegalAddress(JSONObject data) throws JSONException {
        return fill(new LegalResumeAddress(), data);
    }

    public static ContactInfo parseContactInfo(JSONObject data) throws JSONException {
        return fill(new ContactInfo(), data);
    }

    /** The "about me" text of a resume. */
    public static String extractText(JSONObject data) {
        return data.optString("bio");
    }

    /**
     * Education records, with the keys the app saves them under (grade, fieldOfStudy,
     * nameOfInstitution, from, to, stillBusy). The grade comes as its key (see DialogViews) and
     * is kept as its number, 1 for the first grade; an unknown key gives 0.
     */
    public static ArrayList<EducationItem> parseEducationalBackground(JSONArray data) throws JSONException {
        ArrayList<EducationItem> items = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject object = aliased(data.getJSONObject(i), "major", "fieldOfStudy",
                    "institutionName", "nameOfInstitution", "institution", "nameOfInstitution",
                    "startDate", "from", "endDate", "to", "studying", "stillBusy");
            String gradeKey = object.optString("grade");
            object.remove("grade");
            EducationItem item = fill(new EducationItem(), object);
            for (int grade = 1; grade <= 6; grade++) {
                if (DialogViews.toGradeValue(grade).equals(gradeKey)) {
                    item.grade = grade;
                    item.degree = grade;
                }
            }
            items.add(item);
        }
        return items;
    }

    /** A company's work records (title, taskmaster, description, from, to, image, links). */
    public static ArrayList<SearchResult> parseExperiences(JSONArray data) throws JSONException {
        ArrayList<SearchResult> items = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            // The rows show the employer under the title (as name).
            items.add(fill(new SearchResult(), aliased(data.getJSONObject(i), "name", "taskmaster",
                    "employer", "taskmaster", "description", "descriptions", "fromDate", "from", "toDate", "to")));
        }
        return items;
    }

    /**
     * A person's work records, with the keys the app saves them under (position,
     * organizationTitle, from, to, stillBusy, descriptions).
     */
    public static ArrayList<SkillItem> parseWorkExperiences(JSONArray data) throws JSONException {
        ArrayList<SkillItem> items = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            items.add(fill(new SkillItem(), aliased(data.getJSONObject(i), "title", "position",
                    "subtitle", "organizationTitle", "description", "descriptions", "fromDate", "from",
                    "toDate", "to", "ongoing", "stillBusy")));
        }
        return items;
    }

    /** The skills of a resume, under "skills". */
    public static ArrayList<CategoryItem> parseSkills(JSONObject data) throws JSONException {
        return list(data.optJSONArray("skills"), CategoryItem.class);
    }

    /** Personnel, whose position the rows show as the role. */
    public static ArrayList<PersonnelItem> parsePersonnel(JSONArray data) throws JSONException {
        ArrayList<PersonnelItem> items = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            items.add(fill(new PersonnelItem(), aliased(data.getJSONObject(i), "role", "position")));
        }
        return items;
    }

    /** A page of the teammates (colleague accounts) of the account. */
    public static app.model.invoice.PagingState parseInvoicePage(JSONObject data) throws JSONException {
        return page(new app.model.invoice.PagingState(0), data, app.model4.CommodityData.class);
    }

    // Commodities, posts, search and home.

    public static InvoiceModel parseCommodity(JSONObject data) throws JSONException {
        return fill(new InvoiceModel(), data);
    }

    public static app.model.invoice.PagingState parseCommodities(JSONObject data) throws JSONException {
        return page(new app.model.invoice.PagingState(0), data, InvoiceModel.class);
    }

    public static PagedList parseCommodityPage(JSONObject data) throws JSONException {
        return paged(data);
    }

    public static PagedList parsePageState(JSONObject data) throws JSONException {
        return paged(data);
    }

    public static PagedList parsePagedList(JSONObject data) throws JSONException {
        return paged(data);
    }

    public static PagedList parseUserCommodities(JSONObject data) throws JSONException {
        return paged(data);
    }

    public static PagedList parseRelatedCommodities(JSONObject data) throws JSONException {
        return paged(data);
    }

    public static PagedList parseAdvertising(JSONObject data) throws JSONException {
        return paged(data);
    }

    public static PagedList parseSearchResults(JSONObject data) throws JSONException {
        return paged(data);
    }

    public static PagedList parseSpecialsList(JSONObject data) throws JSONException {
        return paged(data);
    }

    public static PagedList parseStrategicProducts(JSONObject data) throws JSONException {
        return paged(data);
    }

    public static ScreenStateHolder parseStrategicProduct(JSONObject data) throws JSONException {
        return fill(new ScreenStateHolder(), data);
    }

    /** Suggested profiles of the search screen, under "items". */
    public static ArrayList<WalletCardData> parseSuggestions(JSONObject result) throws JSONException {
        return list(result.optJSONArray("items"), WalletCardData.class);
    }

    /** The home screen's groups of cards, under "groups". */
    public static GroupList parseHome(JSONObject data) throws JSONException {
        return fill(new GroupList(), data);
    }

    /** Banner advertisements, under "items". */
    public static ArrayList<LinkAction> parseAdvertisingList(JSONObject data) throws JSONException {
        return list(data.optJSONArray("items"), LinkAction.class);
    }

    public static ArrayList<LinkAction> parseLinkActions(JSONObject data) throws JSONException {
        return list(data.optJSONArray("items"), LinkAction.class);
    }

    public static RegistrationForm parsePost(JSONObject data) throws JSONException {
        return fill(new RegistrationForm(), data);
    }

    public static WpPost parseWpPost(JSONObject data) throws JSONException {
        return fill(new WpPost(), data);
    }

    /** The featured media of a blog post: its id (version) and its address (value). */
    public static StoredValue parseStoredValue(JSONObject result) throws JSONException {
        return fill(new StoredValue(), result);
    }

    public static PagingState parseMarketInformationCategories(JSONObject data) throws JSONException {
        return page(new PagingState(0), data, app.model.LabelPair.class);
    }

    /** Market rates, under "ads". */
    public static AdList parseMarketInformations(JSONObject data) throws JSONException {
        return fill(new AdList(), data);
    }

    public static AdList parseData(JSONObject data) throws JSONException {
        return fill(new AdList(), data);
    }

    public static PagingState parseTransactionsPage(JSONObject data) throws JSONException {
        return page(new PagingState(0), data, ResumeAccountInfo.class);
    }

    // Invoices and their chat.

    /**
     * An invoice as the user of the given account sees it: its sender or receiver is marked as
     * the user's own when that party's "id" is the account. Its id is also read under "time",
     * the name the sales-offer screen sends its chat messages by.
     */
    public static Invoice parseInvoice(String accountId, JSONObject data) throws JSONException {
        Invoice invoice = fill(new Invoice(), aliased(data, "time", "id"));
        invoice.sender.isSelf = isAccount(accountId, data.optJSONObject("sender"));
        invoice.receiver.isSelf = isAccount(accountId, data.optJSONObject("receiver"));
        // The invoice screen's list reads the lines as invoices.
        invoice.invoices = invoice.items;
        return invoice;
    }

    public static Invoice fetchInvoice(String accountId, JSONObject data) throws JSONException {
        return parseInvoice(accountId, data);
    }

    /** A page of the user's invoices, each read as parseInvoice does. */
    public static PagedList parseInvoices(String accountId, JSONObject data) throws JSONException {
        PagedList page = fill(new PagedList(0), data);
        page.items = new ArrayList<>();
        JSONArray items = data.optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) {
            page.items.add(parseInvoice(accountId, items.getJSONObject(i)));
        }
        return page;
    }

    /** A chat message. */
    public static AdInfo parseAdInfo(JSONObject data) throws JSONException {
        return fill(new AdInfo(), data);
    }

    /** A chat room: its messages under "items" and its display settings. */
    public static AdGrid parseAdGrid(JSONObject data) throws JSONException {
        return fill(new AdGrid(), data);
    }

    /** The server's message of a reply, under "message". */
    public static String parseMessage(JSONObject data) {
        return data.optString("message");
    }

    // Reading JSON into models.

    /**
     * A copy of the object in which each field name (first of a pair) also holds the value saved
     * under the other key (second of the pair), when the object has one.
     */
    private static JSONObject aliased(JSONObject object, String... pairs) throws JSONException {
        JSONObject copy = new JSONObject(object.toString());
        for (int i = 0; i < pairs.length; i += 2) {
            if (copy.has(pairs[i + 1])) {
                copy.put(pairs[i], copy.get(pairs[i + 1]));
            }
        }
        return copy;
    }

    private static boolean isAccount(String accountId, JSONObject party) {
        return party != null && accountId.equals(party.optString("id"));
    }

    private static PagedList paged(JSONObject data) throws JSONException {
        PagedList page = fill(new PagedList(0), data);
        page.items = list(data.optJSONArray("items"), SessionState.class);
        return page;
    }

    private static PagingState page(PagingState state, JSONObject data, Class<?> itemType) throws JSONException {
        fill(state, data);
        state.items = list(data.optJSONArray("items"), itemType);
        return state;
    }

    private static app.model.invoice.PagingState page(app.model.invoice.PagingState state, JSONObject data,
            Class<?> itemType) throws JSONException {
        fill(state, data);
        state.items = list(data.optJSONArray("items"), itemType);
        return state;
    }

    /**
     * Each entry of the array as the given type, leaving out unknown enum keys; an empty list
     * for a missing array.
     */
    private static <T> ArrayList<T> list(JSONArray array, Class<T> type) throws JSONException {
        ArrayList<T> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            Object item = value(type, type, array.get(i), null);
            if (item != null) {
                list.add(type.cast(item));
            }
        }
        return list;
    }

    /** Sets each public field of the model that the object has a value for. */
    private static <T> T fill(T model, JSONObject object) throws JSONException {
        for (Field field : model.getClass().getFields()) {
            int modifiers = field.getModifiers();
            String name = field.getName();
            if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || object.isNull(name)) {
                continue;
            }
            try {
                field.set(model, value(field.getType(), field.getGenericType(), object.get(name), field.get(model)));
            } catch (IllegalAccessException e) {
                throw new JSONException(e.toString());
            }
        }
        return model;
    }

    /** The JSON value as the given type; a nested model is filled into current when there is one. */
    private static Object value(Class<?> type, Type genericType, Object json, Object current) throws JSONException {
        if (type == String.class) {
            return json.toString();
        } else if (type == int.class || type == Integer.class) {
            return json instanceof Number ? ((Number) json).intValue() : Integer.parseInt(json.toString());
        } else if (type == long.class || type == Long.class) {
            return json instanceof Number ? ((Number) json).longValue() : Long.parseLong(json.toString());
        } else if (type == double.class || type == Double.class) {
            return json instanceof Number ? ((Number) json).doubleValue() : Double.parseDouble(json.toString());
        } else if (type == boolean.class || type == Boolean.class) {
            return json instanceof Boolean ? json : Boolean.parseBoolean(json.toString());
        } else if (type == ArrayList.class || type == List.class) {
            Type itemType = genericType instanceof ParameterizedType
                    ? ((ParameterizedType) genericType).getActualTypeArguments()[0] : Object.class;
            if (!(itemType instanceof Class) || itemType == Object.class) {
                return current;
            }
            return list((JSONArray) json, (Class<?>) itemType);
        } else if (type.isEnum()) {
            return enumValue(type, json.toString());
        } else if (type == Object.class) {
            // The untyped slots of a strategic product: a text, a list of images or of texts, or
            // the business it is shown under.
            if (json instanceof JSONArray) {
                JSONArray array = (JSONArray) json;
                Class<?> itemType = array.length() > 0 && array.get(0) instanceof JSONObject ? ImageInfo.class : String.class;
                return list(array, itemType);
            }
            return json instanceof JSONObject ? fill(new WalletCardData(), (JSONObject) json) : json.toString();
        } else if (type == CategoryItem.class && !(json instanceof JSONObject)) {
            return withId(new CategoryItem(json.toString(), ""));
        } else if (json instanceof JSONObject) {
            try {
                Object model = fill(current != null ? current : type.getDeclaredConstructor().newInstance(), (JSONObject) json);
                return model instanceof CategoryItem ? withId((CategoryItem) model) : model;
            } catch (ReflectiveOperationException e) {
                throw new JSONException(e.toString());
            }
        }
        return current;
    }

    /** The chip item with its id, the value sent to the server: its title, unless the reply gave one. */
    private static CategoryItem withId(CategoryItem item) {
        if (item.id.isEmpty()) {
            item.id = item.title;
        }
        return item;
    }

    /** The enum constant whose public "key" (else "id") field is the given key, or null. */
    private static Object enumValue(Class<?> type, String key) throws JSONException {
        try {
            Field keyField = hasField(type, "key") ? type.getField("key") : type.getField("id");
            for (Object constant : type.getEnumConstants()) {
                if (key.equals(String.valueOf(keyField.get(constant)))) {
                    return constant;
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new JSONException(e.toString());
        }
    }

    private static boolean hasField(Class<?> type, String name) {
        for (Field field : type.getFields()) {
            if (field.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }
}
