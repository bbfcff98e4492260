package backend;

import static backend.Backend.OPEN;
import static backend.Backend.OPTIONAL;
import static backend.Backend.PROTECTED;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import backend.Backend.Call;
import backend.Backend.Reply;

/**
 * Stand-in for the biz host (the business marketplace): business profiles, commodities (supply
 * and demand) and posts, search and the home feed, invoices (DOS requests and SOD offers) with
 * their chat, notifications, support chat, market information, app versions and push members.
 * Replies carry their status in "statusCode". A business is an account of the auth host that
 * signed in to the biz service; its id is the biz "user id".
 */
final class BizHost {

    /** Invoice line statuses, numbered as the app's invoice rows read them (InvoiceModel.version). */
    private static final List<String> LINE_STATUSES = List.of("pending", "accepted", "rejected", "expired",
            "completed", "canceled", "ignored", "confirmed", "edited", "editedRejected");

    private final Backend b;
    final Map<String, JSONObject> commodities = new LinkedHashMap<>();
    final Map<String, JSONObject> posts = new LinkedHashMap<>();
    final Map<String, JSONObject> invoices = new LinkedHashMap<>();
    final Map<String, JSONObject> messages = new LinkedHashMap<>();
    final Map<String, JSONObject> supportMessages = new LinkedHashMap<>();
    final Map<String, JSONObject> notifications = new LinkedHashMap<>();
    final Map<String, JSONObject> reports = new LinkedHashMap<>();
    final Map<String, JSONObject> versions = new LinkedHashMap<>();
    /** The tax, duty and VAT rates (percent) that invoices carry. */
    final Map<String, Integer> taxRates = new LinkedHashMap<>(Map.of("taxes", 9, "duties", 0, "vat", 9));
    // Content the operators publish (the app only reads it): the market categories, rates and
    // strategic products are seeded; banners and pages start empty.
    final Map<String, JSONObject> banners = new LinkedHashMap<>();
    final Map<String, JSONObject> strategicProducts = new LinkedHashMap<>();
    final Map<String, JSONObject> marketInformation = new LinkedHashMap<>();
    final Map<String, JSONObject> pages = new LinkedHashMap<>();
    final Map<String, JSONObject> marketCategories = new LinkedHashMap<>();

    BizHost(Backend backend) throws JSONException {
        this.b = backend;
        String[][] marketSeeds = {{"metals", "فلزات"}, {"petrochemicals", "پتروشیمی"}, {"agriculture", "محصولات کشاورزی"},
            {"currency", "ارز و طلا"}};
        for (String[] seed : marketSeeds) {
            marketCategories.put(seed[0], new JSONObject().put("id", seed[0]).put("code", seed[0]).put("text", seed[1])
                    .put("title", seed[1]));
        }
        seedOperatorContent();
        // Profiles.
        b.route("/api/v2/ManageUsers/GetMyProfile", PROTECTED, c -> Reply.ok(profile(c.accountId())));
        b.route("/api/v2/ManageUsers/GetMyProfileData", PROTECTED, c -> Reply.ok(feedOf(c, c.accountId())));
        b.route("/api/v2/ManageUsers/GetUserProfile/*", OPTIONAL, this::userProfile);
        b.route("/api/v2/ManageUsers/GetUserProfileData/*", OPTIONAL, c -> Reply.ok(feedOf(c, c.arg(0))));
        b.route("/api/v1/ManageUsers/profile", PROTECTED, this::completeProfile);
        b.route("/api/v1/manage-categories/search-in-categories-by-user", OPTIONAL,
                c -> Reply.ok(new JSONArray(b.categories.values())));
        b.route("/api/v2/manage-dashboard/get-user-dashboard-data", PROTECTED, this::dashboard);
        // Home and search.
        b.route("/api/v9/home", OPTIONAL, this::home);
        b.route("/api/v4/manage-search/search", OPTIONAL, c -> Reply.ok(Backend.page(search(c, c.param("type")), c, 20)));
        b.route("/api/v3/manage-search/search-suggestion", OPTIONAL, this::suggestions);
        b.route("/api/v2/manage-search/search-specials", OPTIONAL, this::specials);
        b.route("/api/v1/manage-search/search-relateds/*", OPEN, this::related);
        b.route("/api/v1/manage-advertising/search-in-advertising", OPTIONAL, this::banners);
        b.route("/api/v1/manage-strategic-products/search-in-strategic-products-by-user", OPTIONAL,
                c -> Reply.ok(Backend.page(strategic(c.param("categories", "category"), ""), c, 20)));
        b.route("/api/v1/manage-strategic-products/get-a-strategic-product-with-id-by-user/*", OPEN, this::strategicProduct);
        b.route("/api/v1/manage-search/search-related-strategic-products/*", OPEN, this::relatedStrategic);
        b.route("/api/v2/ManageMarketInformation/GetAllMarketInformationCategories", OPTIONAL,
                c -> Reply.ok(Backend.page(new ArrayList<>(marketCategories.values()), c, 50)));
        b.route("/api/v2/ManageMarketInformation/GetMarketInformations", OPTIONAL, c -> marketInformation(c, false));
        b.route("/api/v2/ManageMarketInformation/GetAllImportantMarketInformations", OPTIONAL, c -> marketInformation(c, true));
        b.route("/api/v1/places/short/list", OPEN, c -> Reply.ok(b.auth.searchPlaces(c.param("place"))));
        // Commodities and posts.
        b.route("/api/v3/manage-commodities/get-commodity-with-id-by-user/*", OPTIONAL, this::commodity);
        b.route("/api/v2/ManageCommodities/GetUserCommodities", OPTIONAL, this::userCommodities);
        b.route("/api/v1/commodities", PROTECTED, c -> saveCommodity(c, null));
        b.route("/api/v1/commodities/*", PROTECTED, c -> saveCommodity(c, c.arg(0)));
        b.route("/api/v1/manage-commodities/change-commodity-activition", PROTECTED, this::toggleCommodity);
        b.route("/api/v1/photos/upload", PROTECTED, this::uploadPhoto);
        b.route("/api/v1/abuse/Insert", PROTECTED, this::report);
        b.route("/api/v5/manage-posts/get/*", OPTIONAL, this::post);
        b.route("/api/v2/ManagePosts/InsertPost", PROTECTED, c -> savePost(c, null));
        b.route("/api/v2/ManagePosts/EditPost", PROTECTED, c -> savePost(c, c.param("postId")));
        b.route("/api/v1/manage-posts/change-activation/*", PROTECTED, this::togglePost);
        // Invoices and their chat.
        b.route("/api/v1/invoices", PROTECTED, this::invoiceList);
        b.route("/api/v1/invoices/users", PROTECTED, this::invoiceUsers);
        b.route("/api/v1/invoices/sod", PROTECTED, c -> createInvoice(c, "sod"));
        b.route("/api/v1/invoices/dos", PROTECTED, c -> createInvoice(c, "dos"));
        b.route("/api/v1/invoices/status/items", PROTECTED, this::rejectLine);
        b.route("/api/v1/invoices/changeInvoiceCommodityStatus", PROTECTED, this::changeLine);
        b.route("/api/v1/invoices/final/*", PROTECTED, this::finalInvoice);
        b.route("/api/v1/invoices/duties/taxes", PROTECTED, c -> Reply.ok(new JSONObject(taxRates)));
        b.route("/api/v1/invoices/total/alarm", PROTECTED, this::invoiceAlarm);
        b.route("/api/v1/invoices/CreatePDF/*", PROTECTED, this::invoicePdf);
        b.route("/api/v1/invoices/*", PROTECTED, this::invoice);
        b.route("/api/v1/manage-chat/get-invoice-messages", PROTECTED, this::chat);
        b.route("/api/v1/manage-chat/send-chat-message-without-room", PROTECTED, this::sendChat);
        b.route("/api/v1/manage-chat/get-unread-messages-count/*", PROTECTED, this::unreadChat);
        b.route("/api/v1/manage-chat/seen-a-chat-message/*", PROTECTED, c -> seen(c, messages, c.arg(0)));
        b.route("/api/v1/manage-chat/get-support-messages", PROTECTED, this::supportChat);
        b.route("/api/v1/manage-chat/send-chat-message-to-operator", PROTECTED, this::sendSupport);
        b.route("/api/v1/manage-chat/seen-a-support-chat-message/*", PROTECTED, c -> seen(c, supportMessages, c.arg(0)));
        b.route("/api/v1/manage-chat/get-users-unread-support-messages-count", PROTECTED, c -> Reply.ok(
                count(Backend.select(supportMessages, m -> m.getString("to").equals(c.accountId()) && !m.getBoolean("seen")))));
        // Notifications, pages, versions, push members and crash reports.
        b.route("/api/v2/ManageNotifications/GetUsersNotificationMessages", PROTECTED, this::notificationList);
        b.route("/api/v2/ManageNotifications/CountSeenNotifications", PROTECTED, c -> Reply.ok(
                count(Backend.select(notifications, n -> n.getString("to").equals(c.accountId()) && !n.getBoolean("seen")))));
        b.route("/api/v2/ManageNotifications/SeenANotification/*", PROTECTED, c -> seen(c, notifications, c.arg(0)));
        b.route("/api/v1/html/*", OPEN, c -> pages.containsKey(c.arg(0)) ? Reply.ok(pages.get(c.arg(0)))
                : Reply.fail(404, "صفحه یافت نشد"));
        b.route("/api/v1/versioning", OPEN, this::version);
        b.route("/api/NotificationMember/InsertNewMember2", OPTIONAL, this::pushMember);
        b.route("/api/v1/crashes", OPEN, c -> {
            b.crashes.add(c.body);
            return Reply.ok(new JSONObject());
        });
    }

    /**
     * What the operators have published: the day's market rates (as the rates list reads one: its
     * name, price in rials under imageUrl, change under createdAt and percent under price) and two
     * strategic products of the first category (as the product page and its cards read one).
     */
    private void seedOperatorContent() throws JSONException {
        Object[][] rates = {{"metals", "میلگرد", 245000, 1200, "0.5"}, {"metals", "مس کاتد", 3850000, -25000, "-0.6"},
            {"petrochemicals", "پلی اتیلن سبک", 612000, 0, "0"}, {"agriculture", "گندم", 185000, 3000, "1.6"},
            {"currency", "دلار", 590000, -4000, "-0.7", true}};
        for (Object[] rate : rates) {
            String id = b.newId();
            marketInformation.put(id, new JSONObject().put("id", id).put("category", rate[0]).put("title", rate[1])
                    .put("imageUrl", String.valueOf(rate[2])).put("createdAt", rate[3]).put("price", rate[4])
                    .put("important", rate.length > 5));
        }
        String category = b.categories.keySet().iterator().next();
        String[][] products = {{"گندم دوروم", "گندم مخصوص ماکارونی", "گندم دوروم با پروتئین بالا برای صنایع غذایی"},
            {"جو دامی", "جو برای خوراک دام", "جو دامی درجه یک از مزارع داخلی"}};
        for (String[] product : products) {
            String id = b.newId();
            JSONArray images = new JSONArray().put(Backend.image("", "strategic"));
            strategicProducts.put(id, new JSONObject().put("id", id).put("category", category).put("createdAt", Backend.now())
                    .put("title", product[0]).put("contentLayout", product[0]).put("toolbarLayout", id)
                    .put("description", product[1]).put("bottomLayout", product[1]).put("appBar", product[2])
                    .put("images", images).put("blurView", images).put("cardView", new JSONArray().put("#" + product[0]))
                    .put("link", "https://biz.portal.example/strategic/" + id).put("pager", "link")
                    .put("scrollView", "مشاهده در سایت").put("tabs", new JSONObject().put("url", "").put("subtitle", "بازار")));
        }
    }

    // Businesses.

    /** A business as WalletCardData reads it (profile pages, commodity owners, suggestions). */
    JSONObject profile(String accountId) throws JSONException {
        JSONObject account = b.account(accountId);
        if (account == null) {
            return new JSONObject();
        }
        String name = b.accountName(account);
        JSONObject image = Backend.image(account.optString("profileImage"), "profile");
        JSONArray places = b.places(account.opt("places"));
        JSONArray types = new JSONArray();
        for (String type : Backend.strings(account.opt("typesOfActivity"))) {
            types.put(new JSONObject().put("text", type));
        }
        String city = places.length() > 0 ? places.getJSONObject(0).getString("title") : "";
        return new JSONObject().put("id", accountId).put("accountId", accountId).put("userId", accountId)
                .put("name", name).put("fullName", name).put("companyName", account.optString("titleJobFa"))
                .put("displayName", name).put("nickname", name).put("title", name)
                .put("username", accountId).put("userName", accountId).put("url", accountId).put("code", accountId)
                .put("subtitle", account.optString("titleJobEn")).put("note", account.optString("introduction"))
                .put("description", account.optString("introduction")).put("phone", account.optString("phone"))
                .put("email", account.optString("email")).put("website", account.optString("websit"))
                .put("instagram", account.optString("instagram")).put("linkedin", account.optString("linkedin"))
                .put("whatsapp", account.optString("whatsApp")).put("telegram", "")
                .put("address", account.optString("postalAddress")).put("postalCode", account.optString("postalCode"))
                .put("postal_code", account.optString("postalCode")).put("city", city).put("place", city)
                .put("region", city).put("country", "ایران").put("type", account.getInt("type"))
                .put("profile", image).put("photo", image).put("avatar", image).put("image", image).put("profileImage", image)
                .put("tags", b.categories(account.opt("fieldsOfActivity")))
                .put("fieldsOfActivity", b.categories(account.opt("fieldsOfActivity")))
                .put("typesOfActivity", new JSONArray(Backend.strings(account.opt("typesOfActivity"))))
                .put("accounts", types).put("entries", places).put("links", new JSONArray())
                .put("places", places).put("bio", account.optString("bio", account.optString("introduction")));
    }

    private Reply userProfile(Call c) throws JSONException {
        JSONObject account = b.account(c.arg(0));
        return account == null || !account.optBoolean("isActive") ? Reply.fail(404, "کاربر یافت نشد")
                : Reply.ok(profile(account.getString("id")));
    }

    private Reply completeProfile(Call c) throws JSONException {
        List<String> fields = Backend.strings(c.body.opt("fieldsOfActivity"));
        List<String> types = Backend.strings(c.body.opt("typesOfActivity"));
        if (fields.isEmpty()) {
            return Reply.invalid("fieldsOfActivity", "زمینه های فعالیت خود را انتخاب کنید");
        }
        if (types.isEmpty()) {
            return Reply.invalid("typesOfActivity", "نوع فعالیت خود را انتخاب کنید");
        }
        JSONArray ids = new JSONArray();
        for (String field : fields) {
            JSONObject category = b.category(field);
            if (category == null) {
                return Reply.invalid("fieldsOfActivity", "زمینه فعالیت انتخاب شده معتبر نیست");
            }
            ids.put(category.getString("id"));
        }
        b.account(c.accountId()).put("fieldsOfActivity", ids).put("typesOfActivity", new JSONArray(types));
        return Reply.ok(profile(c.accountId()));
    }

    private Reply dashboard(Call c) throws JSONException {
        String me = c.accountId();
        JSONObject data = new JSONObject();
        data.put("pageCount", counts(new ArrayList<>(), posts(me).size()));
        for (String type : new String[] {"supply", "demand"}) {
            List<JSONObject> mine = Backend.select(commodities, x -> x.getString("accountId").equals(me)
                    && x.getString("type").equals(type));
            data.put(type.equals("supply") ? "supplies" : "demands", counts(mine, mine.size()));
        }
        // The business's posts are its announcements (the dashboard's post row).
        data.put("announcements", counts(posts(me), posts(me).size()));
        List<JSONObject> requests = Backend.select(invoices, i -> i.getString("type").equals("dos")
                && i.getString("responder").equals(me));
        JSONObject supplyRequest = counts(new ArrayList<>(), requests.size());
        supplyRequest.put("pending", Backend.select(invoices, i -> requests.contains(i) && i.getInt("status") == 0).size());
        supplyRequest.put("accepted", Backend.select(invoices, i -> requests.contains(i) && i.getInt("status") == 1).size());
        data.put("supplyRequest", supplyRequest);
        data.put("posts", counts(new ArrayList<>(), posts(me).size()));
        return Reply.ok(data);
    }

    private static JSONObject counts(List<JSONObject> items, int total) throws JSONException {
        int active = 0;
        int visits = 0;
        for (JSONObject item : items) {
            active += item.optBoolean("isActivate") || item.optBoolean("isActive") ? 1 : 0;
            visits += item.optInt("visits");
        }
        return new JSONObject().put("numbers", total).put("total", total).put("visited", visits).put("viewed", visits)
                .put("pending", 0).put("accepted", items.isEmpty() ? total : active).put("rejected", 0);
    }

    // Commodities.

    /** A commodity as InvoiceModel reads it: the keys the app sends, and the model's names for them. */
    JSONObject commodityView(JSONObject commodity, String viewer) throws JSONException {
        JSONObject view = Backend.copy(commodity);
        String id = commodity.getString("id");
        JSONObject category = b.category(commodity.optString("category"));
        JSONObject owner = profile(commodity.getString("accountId"));
        JSONObject photo = Backend.image(commodity.optString("photo"), "commodity");
        JSONArray photos = new JSONArray();
        for (String name : Backend.strings(commodity.opt("photos"))) {
            photos.put(Backend.image(name, "commodity"));
        }
        JSONObject amount = new JSONObject().put("value", commodity.optString("criterion"))
                .put("unit", commodity.optString("criterionKey")).put("digits", commodity.optString("criterionAmount"))
                .put("amount", commodity.optString("criterionAmount")).put("unitCode", commodity.optString("criterionKey"))
                .put("criterionCode", commodity.optString("criterion")).put("criterionItemCode", commodity.optString("criterionKey"));
        JSONObject unit = b.units.get(commodity.optString("criterionKey"));
        JSONObject terms = terms(commodity, true);
        view.put("_id", id).put("trackingCode", id)
                .put("customerName", commodity.optString("type")).put("customerPhone", commodity.optString("name"))
                .put("commodityName", commodity.optString("name")).put("customerEmail", commodity.optString("shortDesc"))
                .put("shortDescription", commodity.optString("shortDesc")).put("customerAddress", commodity.optString("longDesc"))
                .put("longDescription", commodity.optString("longDesc"))
                .put("category", category != null ? category : new JSONObject())
                .put("summary", category != null ? Backend.copy(category).put("category", category.getString("title")) : new JSONObject())
                .put("amount", amount).put("measure", amount).put("commodityRequest", amount)
                .put("unitTitle", unit == null ? "" : unit.getString("title"))
                .put("displayPrice", commodity.optString("price")).put("currency", "ریال")
                .put("photo", photo).put("statusInfo", photo).put("image", photo).put("primaryPhoto", photo)
                .put("attachments", photos).put("images", photos)
                .put("places", b.places(commodity.opt("places"))).put("lineItems", view.get("places"))
                .put("status", commodity.optString("packing")).put("packageType", commodity.optString("packing"))
                .put("reference", commodity.optString("paymentType")).put("paymentMethod", commodity.optString("paymentType"))
                .put("title", commodity.optString("timeType")).put("subtitle", commodity.optString("timeValue"))
                .put("isArchived", commodity.optBoolean("isActivate")).put("active", commodity.optBoolean("isActivate"))
                .put("isActive", commodity.optBoolean("isActivate"))
                .put("isEditable", commodity.getString("accountId").equals(viewer))
                .put("location", owner).put("owner", owner).put("seller", contact(owner))
                .put("description", commodity.optString("review", "approved")).put("dueDate", commodity.optString("createdAt"))
                .put("settings", terms).put("details", terms)
                .put("preferences", terms(commodity, false)).put("version", 1);
        JSONArray attributes = new JSONArray();
        JSONArray given = commodity.optJSONArray("attributes");
        for (int i = 0; given != null && i < given.length(); i++) {
            JSONObject attribute = given.getJSONObject(i);
            attributes.put(new JSONObject().put("position", i).put("key", attribute.optString("key"))
                    .put("label", attribute.optString("value")).put("title", attribute.optString("key"))
                    .put("code", attribute.optString("key")));
        }
        view.remove("attributes");
        if (attributes.length() > 0) {
            view.put("attributes", attributes).put("history", attributes);
        }
        return view;
    }

    /**
     * A business's contact links as the commodity page reads them: its id (to open its profile),
     * phone, WhatsApp, LinkedIn, website and Instagram.
     */
    private static JSONObject contact(JSONObject profile) throws JSONException {
        return new JSONObject().put("title", profile.optString("id")).put("country", profile.optString("phone"))
                .put("note", profile.optString("whatsapp")).put("telegram", profile.optString("linkedin"))
                .put("postalCode", profile.optString("website")).put("instagram", profile.optString("instagram"));
    }

    /**
     * Terms of sale (criterion, amount, price, time, packing, payment) as CommodityDetails or
     * CommodityRequest read them: each term under every name the invoice screens read it by, and
     * the time as a text ("3 روز") under orderDate.
     */
    private JSONObject terms(JSONObject from, boolean details) throws JSONException {
        JSONObject terms = new JSONObject();
        String[][] keys = details
                ? new String[][] {{"criterion", "criterion"}, {"criterionCode", "criterion"}, {"typeId", "criterion"},
                    {"criterionKey", "criterionKey"}, {"criterionKind", "criterionKey"}, {"unit", "criterionKey"},
                    {"unitCode", "criterionKey"}, {"subtypeId", "criterionKey"},
                    {"criterionAmount", "criterionAmount"}, {"amount", "criterionAmount"}, {"quantity", "criterionAmount"},
                    {"price", "price"}, {"unitPrice", "price"}, {"timeType", "timeType"}, {"timeUnit", "timeType"},
                    {"durationUnit", "timeType"}, {"timeValue", "timeValue"}, {"time", "timeValue"},
                    {"packing", "packing"}, {"packageType", "packing"},
                    {"paymentType", "paymentType"}, {"paymentMethod", "paymentType"}, {"description", "desc"}}
                : new String[][] {{"criterion", "criterion"}, {"criterionCode", "criterion"}, {"typeId", "criterion"},
                    {"value", "criterion"}, {"criterionKind", "criterionKey"}, {"criterionItemCode", "criterionKey"},
                    {"unit", "criterionKey"}, {"unitCode", "criterionKey"}, {"subtypeId", "criterionKey"},
                    {"amount", "criterionAmount"}, {"digits", "criterionAmount"},
                    {"price", "price"}, {"time", "timeValue"},
                    {"timeUnit", "timeType"}, {"orderDateType", "timeType"},
                    {"packageType", "packing"}, {"paymentMethod", "paymentType"}, {"paymentMethodCode", "paymentType"},
                    {"description", "desc"}};
        for (String[] key : keys) {
            terms.put(key[0], from.isNull(key[1]) ? "" : from.opt(key[1]).toString());
        }
        JSONObject timeUnit = b.units.get(from.optString("timeType"));
        terms.put("orderDate", from.optString("timeValue").isEmpty() ? ""
                : from.optString("timeValue") + (timeUnit == null ? "" : " " + timeUnit.getString("title")));
        return details ? terms.put("enabled", true).put("active", true).put("isActive", true) : terms;
    }

    /** Whether others see the item: a commodity or post switched on, of an active business. */
    private boolean visible(JSONObject item, String viewer) throws JSONException {
        JSONObject account = b.account(item.getString("accountId"));
        return item.getString("accountId").equals(viewer)
                || (item.optBoolean("isActivate") || item.optBoolean("isActive")) && account != null
                && account.optBoolean("isActive");
    }

    private Reply commodity(Call c) throws JSONException {
        JSONObject commodity = commodities.get(c.arg(0));
        if (commodity == null || !visible(commodity, c.accountId())) {
            return Reply.fail(404, "کالا یافت نشد");
        }
        if (!commodity.getString("accountId").equals(c.accountId())) {
            commodity.put("visits", commodity.optInt("visits") + 1);
        }
        return Reply.ok(commodityView(commodity, c.accountId()));
    }

    private Reply saveCommodity(Call c, String id) throws JSONException {
        JSONObject body = c.body;
        JSONObject commodity = id == null ? null : commodities.get(id);
        if (id != null && (commodity == null || !commodity.getString("accountId").equals(c.accountId()))) {
            return Reply.fail(404, "کالا یافت نشد");
        }
        String type = body.optString("type", commodity == null ? "" : commodity.optString("type"));
        if (!type.equals("supply") && !type.equals("demand")) {
            return Reply.invalid("type", "نوع کالا (عرضه یا تقاضا) نامعتبر است");
        }
        if (body.optString("name").trim().isEmpty()) {
            return Reply.invalid("name", "نام محصول را وارد کنید");
        }
        if (b.category(body.optString("category")) == null) {
            return Reply.invalid("category", "دسته بندی را وارد کنید");
        }
        if (!body.optString("criterionAmount").isEmpty() && body.optString("criterionKey").isEmpty()) {
            return Reply.invalid("criterionKey", "واحد سنجش را وارد کنید");
        }
        if (!body.optString("price").isEmpty() && Backend.parseLong(body.optString("price"), -1) < 0) {
            return Reply.invalid("price", "قیمت نامعتبر است");
        }
        if (body.optString("photo").isEmpty() || !b.files.containsKey(body.optString("photo"))) {
            return Reply.invalid("photo", "تصویر اصلی کالا را انتخاب کنید");
        }
        if (commodity == null) {
            id = b.newId();
            commodity = new JSONObject().put("id", id).put("accountId", c.accountId()).put("isActivate", true)
                    .put("review", "approved").put("visits", 0).put("createdAt", Backend.now());
            commodities.put(id, commodity);
        }
        for (String key : new String[] {"type", "name", "shortDesc", "longDesc", "category", "criterion", "criterionKey",
            "criterionAmount", "price", "photo", "photos", "tags", "places", "attributes", "packing", "paymentType",
            "timeType", "timeValue", "activeComments", "isActivate"}) {
            if (body.has(key)) {
                commodity.put(key, body.get(key));
            } else if (!key.equals("isActivate") && !key.equals("type")) {
                commodity.remove(key);
            }
        }
        commodity.put("type", type).put("updatedAt", Backend.now());
        return Reply.ok(commodityView(commodity, c.accountId()));
    }

    private Reply toggleCommodity(Call c) throws JSONException {
        JSONObject commodity = commodities.get(c.param("commodityId"));
        if (commodity == null || !commodity.getString("accountId").equals(c.accountId())) {
            return Reply.fail(404, "کالا یافت نشد");
        }
        commodity.put("isActivate", !commodity.optBoolean("isActivate"));
        return Reply.ok(commodityView(commodity, c.accountId()));
    }

    private Reply uploadPhoto(Call c) throws JSONException {
        Backend.StoredFile file = b.store(c, "photo", c.param("type"));
        if (file == null) {
            return Reply.invalid("photo", "تصویری ارسال نشده است");
        }
        return Reply.ok(new JSONObject().put("photo", Backend.image(file.name, file.type)));
    }

    private Reply report(Call c) throws JSONException {
        String target = c.param("Commodity", "commodity", "post");
        if (!commodities.containsKey(target) && !posts.containsKey(target) && b.account(target) == null) {
            return Reply.fail(404, "مورد گزارش شده یافت نشد");
        }
        if (c.param("Description", "description").trim().isEmpty()) {
            return Reply.invalid("Description", "لطفا توضیحات خود را وارد کنید");
        }
        String id = b.newId();
        reports.put(id, new JSONObject().put("id", id).put("reporter", c.accountId()).put("user", c.param("User"))
                .put("target", target).put("description", c.param("Description", "description")).put("createdAt", Backend.now()));
        return Reply.created(reports.get(id));
    }

    private Reply userCommodities(Call c) throws JSONException {
        String owner = c.param("UserId", "userId");
        String type = c.param("Type", "type");
        List<String> wanted = Backend.strings(c.param("Categories", "categories"));
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject commodity : Backend.select(commodities, x -> x.getString("accountId").equals(owner)
                && (type.isEmpty() || x.getString("type").equals(type)) && visible(x, c.accountId())
                && (wanted.isEmpty() || wanted.contains("-1") || wanted.contains(x.optString("category"))))) {
            list.add(commodityView(commodity, c.accountId()));
        }
        return Reply.ok(Backend.page(list, c, 20));
    }

    // Posts.

    /** A post as RegistrationForm reads it: the keys the app sends, and the model's names for them. */
    JSONObject postView(JSONObject post, String viewer) throws JSONException {
        JSONObject view = Backend.copy(post);
        JSONObject category = b.category(post.optString("category"));
        JSONObject owner = profile(post.getString("accountId"));
        JSONArray photos = new JSONArray();
        for (String name : Backend.strings(post.opt("contentPhotos"))) {
            photos.put(Backend.image(name, "post"));
        }
        return view.put("postId", post.getString("id")).put("nationalCode", post.optString("title"))
                .put("name", post.getString("id")).put("birthDate", post.optString("description"))
                .put("postalCode", post.optString("content")).put("phone", owner.optString("phone"))
                .put("category", category != null ? category : new JSONObject()).put("bank", view.get("category"))
                .put("location", Backend.image(post.optString("mainPhoto"), "post")).put("contacts", photos)
                .put("active", post.optBoolean("isActive")).put("status", post.optBoolean("isActive") ? "active" : "inactive")
                .put("note", post.optString("createdAt")).put("user", owner).put("address", owner)
                .put("isEditable", post.getString("accountId").equals(viewer));
    }

    private List<JSONObject> posts(String accountId) throws JSONException {
        return Backend.select(posts, p -> p.getString("accountId").equals(accountId));
    }

    private Reply post(Call c) throws JSONException {
        JSONObject post = posts.get(c.arg(0));
        if (post == null || !post.getString("accountId").equals(c.accountId())
                && !(post.optBoolean("isActive") && b.account(post.getString("accountId")).optBoolean("isActive"))) {
            return Reply.fail(404, "پست یافت نشد");
        }
        return Reply.ok(postView(post, c.accountId()));
    }

    private Reply savePost(Call c, String id) throws JSONException {
        JSONObject post = id == null ? null : posts.get(id);
        if (id != null && (post == null || !post.getString("accountId").equals(c.accountId()))) {
            return Reply.fail(404, "پست یافت نشد");
        }
        if (c.param("mainPhoto").isEmpty() || !b.files.containsKey(c.param("mainPhoto"))) {
            return Reply.invalid("mainPhoto", "حداقل یک تصویر ثبت کنید");
        }
        if (c.param("title").trim().isEmpty()) {
            return Reply.invalid("title", "عنوان پست را وارد کنید");
        }
        if (b.category(c.param("category")) == null) {
            return Reply.invalid("category", "دسته بندی را وارد کنید");
        }
        if (post == null) {
            id = b.newId();
            post = new JSONObject().put("id", id).put("accountId", c.accountId()).put("createdAt", Backend.now());
            posts.put(id, post);
        }
        for (String key : new String[] {"title", "description", "category", "content", "tags", "mainPhoto", "isActive",
            "contentPhotos"}) {
            if (c.body.has(key)) {
                post.put(key, c.body.get(key));
            }
        }
        post.put("isActive", c.body.optBoolean("isActive", true)).put("updatedAt", Backend.now());
        return id.equals(c.param("postId")) ? Reply.ok(postView(post, c.accountId()))
                : Reply.created(postView(post, c.accountId()));
    }

    private Reply togglePost(Call c) throws JSONException {
        JSONObject post = posts.get(c.arg(0));
        if (post == null || !post.getString("accountId").equals(c.accountId())) {
            return Reply.fail(404, "پست یافت نشد");
        }
        post.put("isActive", !post.optBoolean("isActive")).put("activationChangedReason", c.param("activationChangedReason"));
        return Reply.ok(postView(post, c.accountId()));
    }

    // Search and feeds: entries are SessionState (mode 1 a commodity under "profile", 6 a post under "settings").

    private JSONObject entry(JSONObject item, String viewer) throws JSONException {
        return item.has("mainPhoto") ? new JSONObject().put("mode", 6).put("settings", postView(item, viewer))
                : new JSONObject().put("mode", 1).put("profile", commodityView(item, viewer));
    }

    /** Commodities (and posts for type "post" or none) matching the search text and filters. */
    private List<JSONObject> search(Call c, String type) throws JSONException {
        String text = c.param("searchText", "text", "q");
        List<String> wanted = Backend.strings(c.param("categories", "category"));
        List<String> places = Backend.strings(c.param("places", "place"));
        List<JSONObject> found = new ArrayList<>();
        if (!type.equals("post") && !type.equals("user")) {
            found.addAll(Backend.select(commodities, x -> visible(x, "") && x.optBoolean("isActivate")
                    && (type.isEmpty() || x.getString("type").equals(type))
                    && (wanted.isEmpty() || wanted.contains(x.optString("category")))
                    && (places.isEmpty() || places.stream().anyMatch(p -> Backend.strings(x.opt("places")).contains(p)))
                    && Backend.matches(text, x.optString("name"), x.optString("shortDesc"), x.optString("longDesc"),
                        String.valueOf(x.opt("tags")))));
        }
        if (type.isEmpty() || type.equals("post")) {
            found.addAll(Backend.select(posts, p -> visible(p, "") && p.optBoolean("isActive")
                    && (wanted.isEmpty() || wanted.contains(p.optString("category")))
                    && Backend.matches(text, p.optString("title"), p.optString("description"), p.optString("content"),
                        String.valueOf(p.opt("tags")))));
        }
        found.sort((x, y) -> y.optString("createdAt").compareTo(x.optString("createdAt")));
        List<JSONObject> entries = new ArrayList<>();
        for (JSONObject item : found) {
            entries.add(entry(item, c.accountId()));
        }
        return entries;
    }

    private JSONObject feedOf(Call c, String accountId) throws JSONException {
        String type = c.param("type");
        String text = c.param("searchText");
        List<JSONObject> found = new ArrayList<>();
        if (!type.equals("post")) {
            found.addAll(Backend.select(commodities, x -> x.getString("accountId").equals(accountId) && visible(x, c.accountId())
                    && (type.isEmpty() || x.getString("type").equals(type)) && Backend.matches(text, x.optString("name"))));
        }
        if (type.isEmpty() || type.equals("post")) {
            found.addAll(Backend.select(posts, p -> p.getString("accountId").equals(accountId) && visible(p, c.accountId())
                    && Backend.matches(text, p.optString("title"))));
        }
        found.sort((x, y) -> y.optString("createdAt").compareTo(x.optString("createdAt")));
        List<JSONObject> entries = new ArrayList<>();
        for (JSONObject item : found) {
            entries.add(entry(item, c.accountId()));
        }
        return Backend.page(entries, c, 20);
    }

    /** The home feed: newest commodities and posts (of the chosen categories), three cards a row. */
    private Reply home(Call c) throws JSONException {
        List<JSONObject> entries = search(c, "");
        int number = Math.max(1, Backend.parseInt(c.param("pageNumber"), 1));
        JSONObject page = Backend.page(entries, c, 60);
        JSONArray groups = new JSONArray();
        JSONArray items = page.getJSONArray("items");
        // A page without items still has its group, empty.
        for (int i = 0; i < items.length() || i == 0; i += 3) {
            JSONArray tiles = new JSONArray();
            for (int j = i; j < Math.min(items.length(), i + 3); j++) {
                tiles.put(items.get(j));
            }
            groups.put(new JSONObject().put("kind", tiles.length() == 3 ? 5 : 0).put("tiles", tiles));
        }
        return Reply.ok(page.put("groups", groups).put("collapsible", page.getBoolean("hasMore")).put("columns", number + 1));
    }

    private Reply suggestions(Call c) throws JSONException {
        String text = c.param("searchText");
        JSONArray items = new JSONArray();
        if (!text.trim().isEmpty()) {
            for (JSONObject account : b.accounts.values()) {
                if (account.optBoolean("isActive") && account.has("fieldsOfActivity")
                        && Backend.matches(text, b.accountName(account), account.optString("titleJobEn"))) {
                    // As the suggestion list reads a business: its id as title, its name as subtitle.
                    JSONObject profile = profile(account.getString("id"));
                    items.put(profile.put("title", profile.getString("id")).put("url", "")
                            .put("subtitle", profile.getString("name")));
                }
            }
        }
        Reply reply = Reply.ok(new JSONObject().put("items", items));
        reply.extra = new JSONObject().put("items", items);
        return reply;
    }

    /** Newest items of a category; for type "user", the businesses active in it. */
    private Reply specials(Call c) throws JSONException {
        String type = c.param("type");
        if (!type.equals("user")) {
            return Reply.ok(Backend.page(search(c, type), c, 20));
        }
        String category = c.param("category", "categories");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject account : b.accounts.values()) {
            if (account.optBoolean("isActive") && (category.isEmpty()
                    || Backend.strings(account.opt("fieldsOfActivity")).contains(category))
                    && account.has("fieldsOfActivity")) {
                JSONObject profile = profile(account.getString("id"));
                list.add(new JSONObject().put("mode", 3).put("cache", new JSONObject().put("id", profile.getString("id"))
                        .put("name", profile.getString("name")).put("phone", profile.getString("companyName"))
                        .put("location", profile.getString("city")).put("note", profile.get("profileImage"))));
            }
        }
        return Reply.ok(Backend.page(list, c, 20));
    }

    private Reply related(Call c) throws JSONException {
        JSONObject item = commodities.containsKey(c.arg(0)) ? commodities.get(c.arg(0)) : posts.get(c.arg(0));
        if (item == null) {
            return Reply.fail(404, "کالا یافت نشد");
        }
        List<JSONObject> list = new ArrayList<>();
        Map<String, JSONObject> source = item.has("mainPhoto") ? posts : commodities;
        for (JSONObject other : Backend.select(source, x -> !x.getString("id").equals(item.getString("id"))
                && x.optString("category").equals(item.optString("category")) && visible(x, "")
                && (x.optBoolean("isActivate") || x.optBoolean("isActive")))) {
            list.add(entry(other, c.accountId()));
        }
        return Reply.ok(Backend.page(list, c, 20));
    }

    private Reply banners(Call c) throws JSONException {
        String type = c.param("type");
        String position = c.param("position");
        String category = c.param("category");
        List<JSONObject> list = Backend.select(banners, x -> (type.isEmpty() || x.optString("type").equals(type))
                && (position.isEmpty() || x.optString("position").equals(position))
                && (category.isEmpty() || x.optString("category").isEmpty() || x.optString("category").equals(category)));
        return Reply.ok(Backend.page(list, c, 10));
    }

    private List<JSONObject> strategic(String category, String except) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject product : Backend.select(strategicProducts, x -> (category.isEmpty()
                || x.optString("category").equals(category)) && !x.getString("id").equals(except))) {
            list.add(new JSONObject().put("mode", 4).put("navigator", product));
        }
        return list;
    }

    private Reply strategicProduct(Call c) {
        JSONObject product = strategicProducts.get(c.arg(0));
        return product == null ? Reply.fail(404, "محصول یافت نشد") : Reply.ok(product);
    }

    private Reply relatedStrategic(Call c) throws JSONException {
        JSONObject product = strategicProducts.get(c.arg(0));
        return product == null ? Reply.fail(404, "محصول یافت نشد")
                : Reply.ok(Backend.page(strategic(product.optString("category"), product.getString("id")), c, 20));
    }

    private Reply marketInformation(Call c, boolean important) throws JSONException {
        String name = c.param("Name", "name");
        List<String> wanted = Backend.strings(c.param("Categories", "categories"));
        List<JSONObject> list = Backend.select(marketInformation, x -> (!important || x.optBoolean("important"))
                && (wanted.isEmpty() || wanted.contains(x.optString("category"))) && Backend.matches(name, x.optString("title")));
        return Reply.ok(Backend.page(list, c, 50).put("ads", new JSONArray(list)));
    }

    // Invoices: a DOS is a buyer's request to a supplier, an SOD a seller's offer on a demand.

    private Reply createInvoice(Call c, String type) throws JSONException {
        String applicant = c.accountId();
        // An offer names the demand's owner as its applicant and the seller (the caller) as its
        // responder; it is kept with its creator as applicant, like a request.
        String responder = type.equals("sod") && !c.param("applicant").equals(applicant) ? c.param("applicant")
                : c.param("responder");
        JSONArray lines = c.body.optJSONArray("commodities");
        if (b.account(responder) == null || responder.equals(applicant)) {
            return Reply.invalid("responder", "طرف مقابل پیش فاکتور معتبر نیست");
        }
        if (lines == null || lines.length() == 0) {
            return Reply.invalid("commodities", "حداقل یک کالا انتخاب کنید");
        }
        if (!c.param("alternativeMobile").isEmpty() && !c.param("alternativeMobile").matches("09\\d{9}")) {
            return Reply.invalid("alternativeMobile", "شماره موبایل نامعتبر است");
        }
        String id = b.newId();
        JSONArray items = new JSONArray();
        for (int i = 0; i < lines.length(); i++) {
            JSONObject line = lines.getJSONObject(i);
            JSONObject commodity = commodities.get(line.optString("_id", line.optString("commodity")));
            // A request asks for the supplier's supplies; an offer answers the buyer's demand.
            if (commodity == null || !commodity.getString("accountId").equals(responder)) {
                return Reply.invalid("commodities", "کالای انتخاب شده معتبر نیست");
            }
            JSONObject terms = new JSONObject();
            for (String key : new String[] {"criterion", "criterionKey", "criterionAmount", "timeType", "timeValue", "price",
                "packing", "desc", "paymentType"}) {
                terms.put(key, line.isNull(key) ? "" : line.opt(key).toString());
            }
            // A request asks for terms and waits for them; an offer gives them at once.
            items.put(new JSONObject().put("id", b.newId()).put("commodity", commodity.getString("id"))
                    .put("status", type.equals("dos") ? "pending" : "accepted")
                    .put(type.equals("dos") ? "request" : "offer", terms));
        }
        JSONObject invoice = new JSONObject().put("id", id).put("type", type).put("applicant", applicant)
                .put("responder", responder).put("name", c.param("name")).put("alternativeMobile", c.param("alternativeMobile"))
                .put("factorWilling", c.body.optBoolean("factorWilling")).put("status", 0).put("lines", items)
                .put("createdAt", Backend.now()).put("updatedAt", Backend.now());
        invoices.put(id, invoice);
        notify(responder, type.equals("dos") ? "درخواست پیش فاکتور جدید" : "پیش فاکتور جدید",
                b.accountName(b.account(applicant)), "Invoice", id);
        return Reply.ok(invoiceView(invoice, applicant));
    }

    /**
     * An invoice as Invoice reads it, seen by one of its two accounts: the answering screens take
     * "from" for the supplier side (the responder) and "to" for the applicant; an official invoice
     * (factorWilling) asks the supplier's full details and adds tax.
     */
    JSONObject invoiceView(JSONObject invoice, String viewer) throws JSONException {
        JSONObject view = new JSONObject();
        String applicant = invoice.getString("applicant");
        String responder = invoice.getString("responder");
        boolean dos = invoice.getString("type").equals("dos");
        JSONObject applicantParty = party(applicant, invoice);
        JSONObject responderParty = party(responder, null);
        JSONArray items = new JSONArray();
        int answered = 0;
        JSONArray lines = invoice.getJSONArray("lines");
        for (int i = 0; i < lines.length(); i++) {
            JSONObject line = lines.getJSONObject(i);
            items.put(lineView(invoice, line, viewer));
            answered += line.getString("status").equals("pending") ? 0 : 1;
        }
        int unread = Backend.select(messages, m -> m.getString("invoiceId").equals(invoice.getString("id"))
                && !m.getString("from").equals(viewer) && !m.getBoolean("seen")).size();
        view.put("id", invoice.getString("id")).put("invoiceId", invoice.getString("id")).put("type", invoice.getString("type"))
                .put("status", invoice.getInt("status")).put("requestType", dos ? 1 : 2).put("responseType", dos ? 1 : 2)
                .put("role", applicant.equals(viewer) ? 1 : 2).put("direction", applicant.equals(viewer) ? 1 : 2)
                .put("time", invoice.getString("createdAt")).put("updatedAt", shownDate(invoice.getString("updatedAt")))
                .put("seenCount", answered).put("unreadCount", unread)
                .put("detail", new JSONObject().put("text", invoice.optString("name")))
                .put("applicant", applicantParty).put("sender", applicantParty).put("to", applicantParty)
                .put("fromInfo", applicantParty).put("customer", applicantParty)
                .put("responder", responderParty).put("receiver", responderParty).put("from", responderParty)
                .put("toInfo", responderParty).put("supplier", dos ? responderParty : applicantParty)
                .put("recipient", responderParty).put("businessInfo", responderParty)
                .put("details", profile(applicant)).put("userCache", profile(responder))
                .put("items", items).put("invoiceItems", items).put("commodities", items)
                .put("settings", new JSONObject().put("editable", invoice.optBoolean("factorWilling"))
                    .put("taxEnabled", invoice.optBoolean("factorWilling")));
        return view;
    }

    /** A moment as the app shows a day elsewhere: its Solar Hijri date in Tehran, e.g. "1405/9/25". */
    private static String shownDate(String iso) {
        java.time.LocalDate day = java.time.ZonedDateTime.parse(iso).withZoneSameInstant(java.time.ZoneId.of("Asia/Tehran"))
                .toLocalDate();
        int[] monthStart = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int year = day.getYear();
        int leapYear = day.getMonthValue() > 2 ? year + 1 : year;
        long days = 355666 + 365L * year + (leapYear + 3) / 4 - (leapYear + 99) / 100 + (leapYear + 399) / 400
                + day.getDayOfMonth() + monthStart[day.getMonthValue() - 1];
        long solarYear = -1595 + 33 * (days / 12053);
        days %= 12053;
        solarYear += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            solarYear += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        return solarYear + "/" + (days < 186 ? 1 + days / 31 + "/" + (1 + days % 31)
                : 7 + (days - 186) / 30 + "/" + (1 + (days - 186) % 30));
    }

    /** One side of an invoice (CallbackResult); the applicant side also carries the buyer details sent. */
    private JSONObject party(String accountId, JSONObject invoice) throws JSONException {
        JSONObject account = b.account(accountId);
        JSONObject profile = profile(accountId);
        JSONObject party = new JSONObject().put("id", accountId).put("title", profile.optString("name"))
                .put("name", profile.optString("name")).put("fullName", profile.optString("name"))
                .put("companyName", profile.optString("companyName")).put("phone", profile.optString("phone"))
                .put("mobile", profile.optString("phone")).put("mobilePhone", profile.optString("phone"))
                .put("address", profile.optString("address")).put("postalCode", profile.optString("postalCode"))
                .put("city", profile.optString("city")).put("economicCode", account == null ? "" : account.optString("economicCode"))
                .put("nationalCode", account == null || b.user(account.optString("userId")) == null ? "" : b.user(account.optString("userId")).optString("nationalCode"))
                .put("isLegal", account != null && account.getInt("type") == 2);
        if (invoice != null) {
            party.put("personName", invoice.optString("name")).put("customerName", invoice.optString("name"))
                    .put("alternativeMobile", invoice.optString("alternativeMobile"))
                    .put("mobile", invoice.optString("alternativeMobile")).put("mobilePhone", invoice.optString("alternativeMobile"))
                    .put("factorWilling", invoice.optBoolean("factorWilling"))
                    .put("hasFactor", invoice.optBoolean("factorWilling")).put("isFactor", invoice.optBoolean("factorWilling"));
        }
        return party;
    }

    /** An invoice line: its commodity, the requested terms (preferences), the offered ones (settings) and its status. */
    private JSONObject lineView(JSONObject invoice, JSONObject line, String viewer) throws JSONException {
        JSONObject commodity = commodities.get(line.getString("commodity"));
        JSONObject view = commodity == null ? new JSONObject() : commodityView(commodity, viewer);
        int version = LINE_STATUSES.indexOf(line.getString("status")) + 1;
        JSONObject request = line.optJSONObject("request");
        JSONObject offer = line.optJSONObject("offer");
        view.put("id", line.getString("id")).put("invoiceCommodityId", line.getString("id"))
                .put("invoiceId", invoice.getString("id")).put("trackingCode", line.getString("commodity"))
                .put("version", version).put("status", String.valueOf(version)).put("lineStatus", line.getString("status"))
                .put("note", line.optString("chatMessage"));
        view.put("preferences", request == null ? new JSONObject() : terms(request, false));
        JSONObject settings = offer == null ? new JSONObject().put("enabled", false) : terms(offer, true);
        view.put("settings", settings).put("details", settings).put("commodityDetails", settings);
        if (offer != null) {
            view.put("displayPrice", offer.optString("price")).put("price", offer.optString("price"));
        }
        return view;
    }

    private JSONObject myInvoice(Call c, String id) throws JSONException {
        JSONObject invoice = invoices.get(id);
        return invoice != null && (invoice.getString("applicant").equals(c.accountId())
                || invoice.getString("responder").equals(c.accountId())) ? invoice : null;
    }

    private List<JSONObject> myInvoices(Call c) throws JSONException {
        String other = c.param("user", "userId", "id");
        return Backend.select(invoices, i -> (i.getString("applicant").equals(c.accountId())
                || i.getString("responder").equals(c.accountId()))
                && (other.isEmpty() || i.getString("applicant").equals(other) || i.getString("responder").equals(other)));
    }

    private Reply invoiceList(Call c) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject invoice : myInvoices(c)) {
            list.add(invoiceView(invoice, c.accountId()));
        }
        return Reply.ok(Backend.page(list, c, 20));
    }

    private Reply invoiceUsers(Call c) throws JSONException {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JSONObject invoice : myInvoices(c)) {
            String other = invoice.getString("applicant").equals(c.accountId()) ? invoice.getString("responder")
                    : invoice.getString("applicant");
            counts.merge(other, 1, Integer::sum);
        }
        JSONArray users = new JSONArray();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            JSONObject profile = profile(entry.getKey());
            users.put(new JSONObject().put("id", entry.getKey()).put("name", profile.optString("name"))
                    .put("username", profile.optString("name")).put("nickname", profile.optString("nickname"))
                    .put("picture", profile.getJSONObject("profileImage").getString("url")).put("count", entry.getValue()));
        }
        return Reply.ok(new JSONObject().put("users", users));
    }

    private Reply invoice(Call c) throws JSONException {
        JSONObject invoice = myInvoice(c, c.arg(0));
        return invoice == null ? Reply.fail(404, "پیش فاکتور یافت نشد") : Reply.ok(invoiceView(invoice, c.accountId()));
    }

    private JSONObject findLine(JSONObject invoice, String lineOrCommodity) throws JSONException {
        JSONArray lines = invoice.getJSONArray("lines");
        for (int i = 0; i < lines.length(); i++) {
            JSONObject line = lines.getJSONObject(i);
            if (line.getString("id").equals(lineOrCommodity) || line.getString("commodity").equals(lineOrCommodity)) {
                return line;
            }
        }
        return null;
    }

    /** The responder refuses one line of an invoice. */
    private Reply rejectLine(Call c) throws JSONException {
        JSONObject invoice = myInvoice(c, c.param("invoice"));
        JSONObject line = invoice == null ? null : findLine(invoice, c.param("commodity"));
        if (line == null) {
            return Reply.fail(404, "کالای پیش فاکتور یافت نشد");
        }
        if (!invoice.getString("responder").equals(c.accountId())) {
            return Reply.fail(403, "فقط طرف پاسخ دهنده می تواند این کالا را رد کند");
        }
        return setLineStatus(c, invoice, line, c.param("status").isEmpty() ? "rejected" : c.param("status"), "");
    }

    private Reply changeLine(Call c) throws JSONException {
        for (JSONObject invoice : myInvoices(c)) {
            JSONObject line = findLine(invoice, c.param("invoiceCommodityId"));
            if (line != null) {
                return setLineStatus(c, invoice, line, c.param("invoiceCommodityStatus"), c.param("chatMessage"));
            }
        }
        return Reply.fail(404, "کالای پیش فاکتور یافت نشد");
    }

    private Reply setLineStatus(Call c, JSONObject invoice, JSONObject line, String status, String message) throws JSONException {
        if (!LINE_STATUSES.contains(status)) {
            return Reply.invalid("invoiceCommodityStatus", "وضعیت نامعتبر است");
        }
        if (invoice.getInt("status") != 0) {
            return Reply.fail(409, "این پیش فاکتور نهایی شده است");
        }
        line.put("status", status).put("chatMessage", message);
        invoice.put("updatedAt", Backend.now());
        if (!message.isEmpty()) {
            addMessage(c.accountId(), invoice, message, "text");
        }
        return Reply.ok(invoiceView(invoice, c.accountId()));
    }

    /**
     * Closes an invoice. The supplier of a request (its responder) sends it with the final terms of
     * its lines; the buyer (the applicant of a request, the responder of an offer) accepts it
     * without terms, which confirms every line that has terms.
     */
    private Reply finalInvoice(Call c) throws JSONException {
        JSONObject invoice = myInvoice(c, c.arg(0));
        if (invoice == null) {
            return Reply.fail(404, "پیش فاکتور یافت نشد");
        }
        boolean dos = invoice.getString("type").equals("dos");
        String buyer = dos ? invoice.getString("applicant") : invoice.getString("responder");
        JSONArray given = c.body.optJSONArray("commodities");
        if (given == null || given.length() == 0) {
            if (!buyer.equals(c.accountId())) {
                return Reply.fail(403, "فقط خریدار می تواند پیش فاکتور را تایید کند");
            }
            JSONArray lines = invoice.getJSONArray("lines");
            for (int i = 0; i < lines.length(); i++) {
                if (lines.getJSONObject(i).has("offer") && !lines.getJSONObject(i).getString("status").equals("rejected")) {
                    lines.getJSONObject(i).put("status", "confirmed");
                }
            }
        }
        for (int i = 0; given != null && i < given.length(); i++) {
            JSONObject terms = given.getJSONObject(i);
            JSONObject line = findLine(invoice, terms.optString("_id", terms.optString("id")));
            if (line == null || !dos || !invoice.getString("responder").equals(c.accountId())) {
                return Reply.invalid("commodities", "کالای پیش فاکتور معتبر نیست");
            }
            line.put("offer", terms).put("status", "accepted");
        }
        invoice.put("status", 1).put("updatedAt", Backend.now());
        String other = invoice.getString("applicant").equals(c.accountId()) ? invoice.getString("responder")
                : invoice.getString("applicant");
        notify(other, buyer.equals(c.accountId()) ? "پیش فاکتور تایید شد" : "پیش فاکتور نهایی شد",
                b.accountName(b.account(c.accountId())), "Invoice", invoice.getString("id"));
        return Reply.ok(invoiceView(invoice, c.accountId()));
    }

    private Reply invoiceAlarm(Call c) throws JSONException {
        int waiting = 0;
        for (JSONObject invoice : myInvoices(c)) {
            boolean open = invoice.getInt("status") == 0 && invoice.getString("responder").equals(c.accountId());
            int unread = Backend.select(messages, m -> m.getString("invoiceId").equals(invoice.getString("id"))
                    && !m.getString("from").equals(c.accountId()) && !m.getBoolean("seen")).size();
            waiting += open || unread > 0 ? 1 : 0;
        }
        return Reply.ok(new JSONObject().put("total", waiting).put("count", waiting));
    }

    /** A one-page PDF listing the invoice, stored like an upload and named in the reply. */
    private Reply invoicePdf(Call c) throws JSONException {
        JSONObject invoice = myInvoice(c, c.arg(0));
        if (invoice == null) {
            return Reply.fail(404, "پیش فاکتور یافت نشد");
        }
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL (Invoice " + invoice.getString("id") + ") Tj");
        JSONArray lines = invoice.getJSONArray("lines");
        for (int i = 0; i < lines.length(); i++) {
            JSONObject line = lines.getJSONObject(i);
            JSONObject terms = line.optJSONObject("offer") != null ? line.getJSONObject("offer") : line.optJSONObject("request");
            text.append(" T* (").append(line.getString("commodity")).append("  ").append(line.getString("status"))
                    .append("  ").append(terms == null ? "" : terms.optString("criterionAmount") + " x " + terms.optString("price"))
                    .append(") Tj");
        }
        String content = text.append(" ET").toString();
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref)
                .append("\n%%EOF\n");
        String name = invoice.getString("id") + "-" + b.newId().substring(0, 6) + ".pdf";
        b.files.put(name, new Backend.StoredFile(name, "invoice", "application/pdf",
                pdf.toString().getBytes(StandardCharsets.ISO_8859_1), c.userId()));
        return Reply.ok(Backend.image(name, "invoice").put("invoiceDate", invoice.getString("createdAt"))
                .put("expireDate", invoice.getString("updatedAt")));
    }

    // Chat.

    private JSONObject addMessage(String from, JSONObject invoice, String text, String type) throws JSONException {
        String id = b.newId();
        String to = invoice.getString("applicant").equals(from) ? invoice.getString("responder") : invoice.getString("applicant");
        JSONObject message = new JSONObject().put("id", id).put("invoiceId", invoice.getString("id")).put("from", from)
                .put("to", to).put("message", text).put("type", type).put("seen", false).put("createdAt", Backend.now());
        messages.put(id, message);
        notify(to, "پیام جدید در گفتگوی پیش فاکتور", text, "Invoice", invoice.getString("id"));
        return message;
    }

    /** A chat message as AdInfo reads it; "location" is "me" for the viewer's own messages. */
    private static JSONObject messageView(JSONObject message, String viewer) throws JSONException {
        String time = message.getString("createdAt");
        return Backend.copy(message).put("key", message.getString("id")).put("title", message.getString("type"))
                .put("description", message.getString("message")).put("time", message.optString("invoiceId"))
                .put("date", time).put("tehranTime", java.time.ZonedDateTime.parse(time)
                    .withZoneSameInstant(java.time.ZoneId.of("Asia/Tehran")).toLocalTime().withNano(0).toString())
                .put("location", message.getString("from").equals(viewer) ? "me" : "other");
    }

    private Reply chat(Call c) throws JSONException {
        JSONObject invoice = myInvoice(c, c.param("invoiceId", "invoice", "id"));
        if (invoice == null) {
            return Reply.fail(404, "پیش فاکتور یافت نشد");
        }
        List<JSONObject> list = Backend.select(messages, m -> m.getString("invoiceId").equals(invoice.getString("id")));
        java.util.Collections.reverse(list);
        JSONArray items = new JSONArray();
        for (JSONObject message : list) {
            items.put(messageView(message, c.accountId()));
        }
        return Reply.ok(new JSONObject().put("items", items).put("count", items.length()).put("visible", true)
                .put("invoice", invoiceView(invoice, c.accountId())));
    }

    private Reply sendChat(Call c) throws JSONException {
        JSONObject invoice = myInvoice(c, c.param("invoiceId"));
        if (invoice == null) {
            return Reply.fail(404, "پیش فاکتور یافت نشد");
        }
        if (c.param("message").trim().isEmpty()) {
            return Reply.invalid("message", "متن پیام را وارد کنید");
        }
        JSONObject message = addMessage(c.accountId(), invoice, c.param("message"), c.param("type").isEmpty() ? "text" : c.param("type"));
        return Reply.created(messageView(message, c.accountId()));
    }

    private Reply unreadChat(Call c) throws JSONException {
        JSONObject invoice = myInvoice(c, c.arg(0));
        if (invoice == null) {
            return Reply.fail(404, "پیش فاکتور یافت نشد");
        }
        return Reply.ok(count(Backend.select(messages, m -> m.getString("invoiceId").equals(invoice.getString("id"))
                && m.getString("to").equals(c.accountId()) && !m.getBoolean("seen"))));
    }

    private Reply supportChat(Call c) throws JSONException {
        List<JSONObject> list = Backend.select(supportMessages, m -> m.getString("from").equals(c.accountId())
                || m.getString("to").equals(c.accountId()));
        java.util.Collections.reverse(list);
        JSONArray items = new JSONArray();
        for (JSONObject message : list) {
            items.put(messageView(message, c.accountId()));
        }
        return Reply.ok(new JSONObject().put("items", items).put("count", items.length()).put("visible", true));
    }

    /** A message to the support operators; no operator answers in this stand-in. */
    private Reply sendSupport(Call c) throws JSONException {
        if (c.param("message").trim().isEmpty()) {
            return Reply.invalid("message", "متن پیام را وارد کنید");
        }
        String id = b.newId();
        JSONObject message = new JSONObject().put("id", id).put("invoiceId", "").put("from", c.accountId()).put("to", "operator")
                .put("message", c.param("message")).put("type", c.param("type").isEmpty() ? "text" : c.param("type"))
                .put("seen", false).put("createdAt", Backend.now());
        supportMessages.put(id, message);
        return Reply.created(messageView(message, c.accountId()));
    }

    /** Marks a message or notification addressed to the caller as seen. */
    private Reply seen(Call c, Map<String, JSONObject> collection, String id) throws JSONException {
        JSONObject item = collection.get(id);
        if (item == null || !item.getString("to").equals(c.accountId())) {
            return Reply.fail(404, "مورد یافت نشد");
        }
        item.put("seen", true);
        return Reply.ok(item);
    }

    /** A count reply: the number itself is the data the badges show. */
    private static Integer count(List<JSONObject> items) {
        return items.size();
    }

    // Notifications, versions and push members.

    /** A notification (ActionData) for an account; its target opens the item it is about. */
    void notify(String to, String title, String description, String targetType, String payload) throws JSONException {
        String id = b.newId();
        notifications.put(id, new JSONObject().put("id", id).put("to", to).put("title", title)
                .put("description", description).put("date", Backend.now()).put("createdAt", Backend.now())
                .put("seen", false).put("targetType", targetType).put("payload", payload).put("link", payload).put("url", ""));
    }

    /** The caller's notifications; an invoice's carries the invoice as it now stands, as its target reads it. */
    private Reply notificationList(Call c) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject notification : Backend.select(notifications, n -> n.getString("to").equals(c.accountId()))) {
            JSONObject view = Backend.copy(notification);
            if (notification.getString("targetType").equals("Invoice") && invoices.containsKey(notification.getString("link"))) {
                view.put("payload", invoiceView(invoices.get(notification.getString("link")), c.accountId()).toString());
            }
            list.add(view);
        }
        return Reply.ok(Backend.page(list, c, 20));
    }

    /** The newest version for the market, when it is newer than the app's code; else no update. */
    private Reply version(Call c) throws JSONException {
        int code = Backend.parseInt(c.param("code"), 0);
        JSONObject newest = null;
        for (JSONObject version : versions.values()) {
            if (version.getInt("code") > code && (newest == null || version.getInt("code") > newest.getInt("code"))
                    && (version.optString("market").isEmpty() || version.optString("market").equals(c.param("market")))) {
                newest = version;
            }
        }
        return Reply.ok(newest != null ? newest
                : new JSONObject().put("code", code).put("title", "").put("subtitle", "0_no_update").put("items", new JSONArray()));
    }

    private Reply pushMember(Call c) throws JSONException {
        String device = c.param("DeviceId");
        if (c.param("FireBaseToken").isEmpty()) {
            return Reply.invalid("FireBaseToken", "توکن ارسال نشده است");
        }
        b.devices.put(device, new JSONObject().put("deviceId", device).put("user", c.param("User"))
                .put("mainUser", c.param("MainUser")).put("token", c.param("FireBaseToken")).put("source", c.param("Source"))
                .put("account", c.accountId()).put("createdAt", Backend.now()));
        return Reply.created(b.devices.get(device));
    }
}
