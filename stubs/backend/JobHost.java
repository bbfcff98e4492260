/*
 * Registers, when constructed, handlers on the shared Backend router for ads, sent resumes, prices
 * and payments, and resume sections, keeping their data in the in-memory maps below, keyed by id
 * or by account id. The ad handlers check stored ads with published (active, paid, not expired,
 * with an active poster account) and answer through adView, which rebuilds each ad under the key
 * names the app reads. saveAd creates ads unpaid, and payFromWallet marks one paid only when the
 * wallet balance covers its price. An account's resume is created on first use through resume and
 * section, and resumeOfAccount answers with 404 until one exists.
 */
package backend;

import static backend.Backend.OPEN;
import static backend.Backend.OPTIONAL;
import static backend.Backend.PROTECTED;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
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
 * Stand-in for the job host: job ads (a job seeker's "ready to cooperate" ad or an employer's
 * "hiring colleague" ad), bookmarks, sent and received resumes, the resume sections of real and
 * legal accounts, ad prices and the job wallet, uploads and the categories list. Replies carry
 * their status in "status". An ad is published only once paid, and no online payment is ever
 * confirmed.
 */
final class JobHost {

    private static final String READY = "ready_cooperate";
    private static final String HIRING = "hiring_colleague";
    /** Education grades by their keys, numbered from 1 as the app keeps them. */
    private static final List<String> GRADES = List.of("diploma", "associate", "bachelor", "master", "phd", "other");

    private final Backend b;
    final Map<String, JSONObject> ads = new LinkedHashMap<>();
    final Map<String, JSONObject> applications = new LinkedHashMap<>();
    /** One resume per account: its sections under their names. */
    final Map<String, JSONObject> resumes = new LinkedHashMap<>();
    /** Publishing prices (rials) and durations (days) per ad type. */
    final Map<String, JSONObject> prices = new LinkedHashMap<>();

    JobHost(Backend backend) throws JSONException {
        this.b = backend;
        prices.put(READY, new JSONObject().put("price", 1000000).put("exp", "30"));
        prices.put(HIRING, new JSONObject().put("price", 2000000).put("exp", "30"));
        b.route("/api/v1/categories/short/list", OPEN, c -> Reply.ok(new JSONArray(b.categories.values())));
        b.route("/api/v1/upload", PROTECTED, c -> b.auth.upload(c));
        b.route("/api/v1/delete-file/*", PROTECTED, c -> b.auth.deleteFile(c));
        // Ads.
        String ads = "/api/employment-advertise/v1/";
        b.route(ads + "search-employment-advertise", OPTIONAL, c -> Reply.ok(Backend.page(views(search(c), c), c, 50)));
        b.route(ads + "suggested-advertise", PROTECTED, c -> Reply.ok(Backend.page(views(suggested(c), c), c, 50)));
        b.route(ads + "marked-advertise", PROTECTED, c -> Reply.ok(Backend.page(views(Backend.select(this.ads,
                a -> marks(a).contains(c.accountId()) && (published(a) || mine(a, c))), c), c, 50)));
        b.route(ads + "marked-advertise/*", PROTECTED, this::mark);
        b.route(ads + "get-advertise/*", OPTIONAL, this::advertise);
        b.route(ads + "my-advertise", PROTECTED, c -> Reply.ok(Backend.page(views(Backend.select(this.ads,
                a -> mine(a, c)), c), c, 50)));
        b.route(ads + "saved-job-advertise", PROTECTED, c -> saveAd(c, null, READY));
        b.route(ads + "saved-employees-advertise", PROTECTED, c -> saveAd(c, null, HIRING));
        b.route(ads + "update-advertise/*", PROTECTED, c -> saveAd(c, c.arg(0), null));
        b.route(ads + "send-resume-advertise/*", PROTECTED, this::sendResume);
        b.route(ads + "advertise-that-send-resume", PROTECTED, this::sentResumes);
        b.route(ads + "get-advertise-hiring_colleague", PROTECTED, c -> Reply.ok(Backend.page(views(Backend.select(this.ads,
                a -> mine(a, c) && a.getString("type").equals(HIRING)), c), c, 50)));
        b.route(ads + "get-resume-advertise/*", PROTECTED, this::receivedResumes);
        b.route(ads + "change-seen-resume-advertise", PROTECTED, this::seenResume);
        b.route(ads + "change-status-resume-advertise/*", PROTECTED, this::resumeStatus);
        // Prices and the job wallet.
        b.route("/api/settings/v1/get-price-ready-cooperate", OPTIONAL, c -> Reply.ok(prices.get(READY)));
        b.route("/api/settings/v1/get-price-hiring-colleague", OPTIONAL, c -> Reply.ok(prices.get(HIRING)));
        b.route("/api/v1/transactions/get-user-wallet-balance", PROTECTED, c -> Reply.ok(new JSONObject()
                .put("walletBalance", b.account(c.accountId()).optLong("walletBalance")).put("accountId", c.accountId())));
        b.route("/api/v1/transactions/request-transaction", PROTECTED, this::payOnline);
        b.route("/api/v1/transactions/request-transaction-from-wallet", PROTECTED, this::payFromWallet);
        b.route("/api/v1/transactions/send-transaction", OPEN, c -> b.auth.gateway(c));
        // Resumes.
        String resume = "/api/resume/v1/";
        b.route(resume + "my-info", PROTECTED, c -> Reply.ok(info(c.accountId())));
        b.route(resume + "real-saved-info", PROTECTED, c -> saveInfo(c, 1));
        b.route(resume + "legal-saved-info", PROTECTED, c -> saveInfo(c, 2));
        b.route(resume + "about-me", PROTECTED, c -> Reply.ok(new JSONObject().put("bio", resume(c).optString("bio"))));
        b.route(resume + "saved-about-me", PROTECTED, c -> {
            resume(c).put("bio", c.param("bio"));
            return Reply.ok(new JSONObject().put("bio", c.param("bio")));
        });
        b.route(resume + "real_skills", PROTECTED,
                c -> Reply.ok(new JSONObject().put("skills", chips(section(c, "skills"), Map.of()))));
        b.route(resume + "real-saved-skill", PROTECTED, c -> {
            resume(c).put("skills", new JSONArray(Backend.strings(c.body.opt("skills"))));
            return Reply.ok(new JSONObject().put("skills", chips(section(c, "skills"), Map.of())));
        });
        b.route(resume + "real_job_demands", PROTECTED, c -> Reply.ok(demands(resume(c))));
        b.route(resume + "real-saved-job-demands", PROTECTED, this::saveDemands);
        b.route(resume + "legal_ourAddress", PROTECTED, c -> Reply.ok(record(c, "ourAddress")));
        b.route(resume + "legal-saved-our-address", PROTECTED, c -> saveRecord(c, "ourAddress",
                new String[] {"postalAddress", "postalCode", "phone", "latitude", "longitude"}));
        b.route(resume + "legal_contactus", PROTECTED, c -> Reply.ok(record(c, "contactus")));
        b.route(resume + "legal-saved-contact-us", PROTECTED, c -> saveRecord(c, "contactus",
                new String[] {"email", "websit", "whatsApp", "instagram", "linkedin"}));
        list(resume + "real_educational_background", resume + "real-saved-educational_background",
                resume + "real-edit-educational_background/*", resume + "real-delete-educational_background/*",
                "educationalBackground", "educationalBackground", "nameOfInstitution",
                new String[] {"grade", "fieldOfStudy", "nameOfInstitution", "from", "to", "stillBusy"});
        list(resume + "real_work_experience", resume + "real-saved-work-experience", resume + "real-edit-work-experience/*",
                resume + "real-delete-work-experience/*", "workExperience", "workExperienceReal", "position",
                new String[] {"position", "organizationTitle", "from", "to", "stillBusy", "descriptions"});
        list(resume + "legal_personnel", resume + "legal-saved-personnel", resume + "legal-edit-personnel/*",
                resume + "legal-delete-personnel/*", "personnel", "personnel", "name", new String[] {"name", "position"});
        list(resume + "legal_work_experience", resume + "legal-saved-work-experience", resume + "legal-edit-work-experience/*",
                resume + "legal-delete-work-experience/*", "legalWorkExperience", "workExperience", "title",
                new String[] {"title", "taskmaster", "from", "to", "descriptions", "image", "links"});
        b.route(resume + "resume-account/*", OPTIONAL, this::resumeOfAccount);
    }

    // Ads.

    private static List<String> marks(JSONObject ad) {
        return Backend.strings(ad.opt("marks"));
    }

    private static boolean mine(JSONObject ad, Call c) throws JSONException {
        return ad.getString("accountId").equals(c.accountId());
    }

    /** Published: active, paid and not expired. */
    private boolean published(JSONObject ad) throws JSONException {
        JSONObject account = b.account(ad.getString("accountId"));
        return ad.optBoolean("isActive") && ad.optBoolean("isPaid") && account != null && account.optBoolean("isActive")
                && ad.optString("expireDate").compareTo(Backend.now()) > 0;
    }

    /**
     * An ad as ResumeProfile reads it: the keys the app sends (title, proposedSalary, descriptions,
     * bio, phone, places, categories, professionalPosition, typeOfPartnerShip, jobbenefits), the
     * model's names for them, and the poster under "userInfo".
     */
    JSONObject adView(JSONObject ad, String viewer) throws JSONException {
        JSONObject view = Backend.copy(ad);
        view.remove("marks");
        JSONObject account = b.account(ad.getString("accountId"));
        JSONObject info = b.auth.accountView(account);
        JSONObject owner = info.getJSONObject("owner");
        info.put("userId", account.getString("id")).put("businessInfo", new JSONObject().put("name", owner.optString("fullName")));
        JSONArray positions = new JSONArray();
        if (!ad.optString("professionalPosition").isEmpty()) {
            positions.put(ad.getString("professionalPosition"));
        }
        boolean published = published(ad);
        view.put("advertiseId", ad.getString("id")).put("userId", ad.optString("title"))
                .put("displayName", ad.optString("proposedSalary"))
                .put("title", ad.optString("descriptions")).put("accountType", ad.optString("bio"))
                .put("profileImageUrl", ad.optString("phone")).put("imageUrl", info.getJSONObject("profileImage").getString("url"))
                .put("description", ad.getString("createdAt")).put("skills", b.places(ad.opt("places")))
                .put("tags", categoryChips(ad.opt("categories"))).put("educations", positions)
                .put("experiences", ad.optJSONArray("typeOfPartnerShip")).put("certificates", ad.optJSONArray("jobbenefits"))
                .put("workAddress", String.join("، ", Backend.strings(ad.opt("places"))))
                .put("userInfo", info).put("isVisible", published).put("status", published ? 2 : 1)
                .put("isEditable", ad.getString("accountId").equals(viewer))
                .put("advertiseCount", Backend.select(applications, a -> a.getString("adId").equals(ad.getString("id"))).size());
        JSONObject application = application(ad.getString("id"), viewer);
        if (application != null) {
            view.put("resumeStatus", application.getString("status")).put("resumeSeen", application.getBoolean("seen"))
                    .put("settings", new JSONObject().put("status", application.getString("status")));
        }
        // The detail pages read the viewer's bookmark as isDirty and a resume already sent as isLoading.
        view.put("isDirty", marks(ad).contains(viewer)).put("isLoading", application != null);
        return view;
    }

    /** The ids of the categories given by id, code or name (an unknown one is kept as given). */
    private JSONArray categoryIds(Object categories) throws JSONException {
        JSONArray ids = new JSONArray();
        JSONArray all = b.categories(categories);
        for (int i = 0; i < all.length(); i++) {
            ids.put(all.getJSONObject(i).getString("id"));
        }
        return ids;
    }

    /** Categories as the app's chips: the code it sends as the title, the name it shows as the subtitle. */
    private JSONArray categoryChips(Object categories) throws JSONException {
        JSONArray chips = new JSONArray();
        JSONArray all = b.categories(categories);
        for (int i = 0; i < all.length(); i++) {
            JSONObject category = all.getJSONObject(i);
            chips.put(new JSONObject().put("title", category.getString("code")).put("subtitle", category.getString("title")));
        }
        return chips;
    }

    private List<JSONObject> views(List<JSONObject> list, Call c) throws JSONException {
        List<JSONObject> views = new ArrayList<>();
        for (JSONObject ad : list) {
            views.add(adView(ad, c.accountId()));
        }
        return views;
    }

    private List<JSONObject> search(Call c) throws JSONException {
        String text = c.param("searchText");
        String type = c.param("advertiseType");
        List<String> states = Backend.strings(c.param("states", "places"));
        List<String> categories = Backend.strings(categoryIds(c.param("categories")));
        List<String> partnerships = Backend.strings(c.param("typeOfPartnerShip"));
        List<String> positions = Backend.strings(c.param("professionalPosition"));
        return Backend.select(ads, a -> published(a)
                && (type.isEmpty() || type.equals(a.getString("type")) || type.equals(String.valueOf(a.getInt("advertiseType"))))
                && anyOf(states, a.opt("places")) && anyOf(categories, a.opt("categories"))
                && anyOf(partnerships, a.opt("typeOfPartnerShip")) && anyOf(positions, a.opt("professionalPosition"))
                && Backend.matches(text, a.optString("title"), a.optString("descriptions"), a.optString("bio")));
    }

    private static boolean anyOf(List<String> wanted, Object values) {
        List<String> have = Backend.strings(values);
        return wanted.isEmpty() || wanted.stream().anyMatch(have::contains);
    }

    /** Published ads of others that share a category or place with the caller's own ads and resume. */
    private List<JSONObject> suggested(Call c) throws JSONException {
        List<String> categories = new ArrayList<>();
        List<String> places = new ArrayList<>();
        for (JSONObject ad : Backend.select(ads, a -> mine(a, c))) {
            categories.addAll(Backend.strings(ad.opt("categories")));
            places.addAll(Backend.strings(ad.opt("places")));
        }
        JSONObject demands = resumes.containsKey(c.accountId()) ? resumes.get(c.accountId()).optJSONObject("jobDemands") : null;
        if (demands != null) {
            categories.addAll(Backend.strings(demands.opt("categories")));
            places.addAll(Backend.strings(demands.opt("places")));
        }
        return Backend.select(ads, a -> published(a) && !mine(a, c)
                && (anyOf(categories, a.opt("categories")) && !categories.isEmpty()
                    || anyOf(places, a.opt("places")) && !places.isEmpty()));
    }

    private Reply advertise(Call c) throws JSONException {
        JSONObject ad = ads.get(c.arg(0));
        if (ad == null || !published(ad) && !mine(ad, c) && application(ad.getString("id"), c.accountId()) == null) {
            return Reply.fail(404, "آگهی یافت نشد");
        }
        return Reply.ok(adView(ad, c.accountId()));
    }

    private Reply mark(Call c) throws JSONException {
        JSONObject ad = ads.get(c.arg(0));
        if (ad == null || !published(ad) && !mine(ad, c)) {
            return Reply.fail(404, "آگهی یافت نشد");
        }
        List<String> marks = marks(ad);
        if (!marks.remove(c.accountId())) {
            marks.add(c.accountId());
        }
        ad.put("marks", new JSONArray(marks));
        return Reply.ok(adView(ad, c.accountId()));
    }

    /** Saves an ad; a missing field is refused with a plain message (the ad forms show it as it is). */
    private Reply saveAd(Call c, String id, String type) throws JSONException {
        JSONObject ad = id == null ? null : ads.get(id);
        if (id != null && (ad == null || !mine(ad, c))) {
            return Reply.fail(404, "آگهی یافت نشد");
        }
        String kind = ad != null ? ad.getString("type") : type;
        if (c.param("title").trim().isEmpty()) {
            return Reply.fail(400, kind.equals(READY) ? "وارد کردن عنوان مهارت الزامی است" : "وارد کردن عنوان شغلی الزامی است");
        }
        if (Backend.strings(c.body.opt("places")).isEmpty()) {
            return Reply.fail(400, "وارد کردن محل کار الزامی است");
        }
        if (Backend.strings(c.body.opt("categories")).isEmpty()) {
            return Reply.fail(400, "وارد کردن زمینه فعالیت الزامی است");
        }
        if (kind.equals(HIRING) && c.param("descriptions").trim().isEmpty()) {
            return Reply.fail(400, "وارد کردن توضیحات الزامی است");
        }
        if (kind.equals(READY) && c.param("bio").trim().isEmpty()) {
            return Reply.fail(400, "وارد کردن فیلد درباره من الزامی است");
        }
        if (kind.equals(READY) && !c.param("phone").matches("0\\d{10}")) {
            return Reply.fail(400, "شماره تماس نامعتبر است");
        }
        if (ad == null) {
            id = b.newId();
            int days = Backend.parseInt(prices.get(kind).getString("exp"), 30);
            ad = new JSONObject().put("id", id).put("accountId", c.accountId()).put("type", kind)
                    .put("advertiseType", kind.equals(READY) ? 1 : 2).put("isActive", true).put("isPaid", false)
                    .put("marks", new JSONArray()).put("createdAt", Backend.now())
                    .put("expireDate", java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                            .withZone(java.time.ZoneOffset.UTC).format(Instant.now().plus(days, ChronoUnit.DAYS)));
            ads.put(id, ad);
        }
        for (String key : new String[] {"title", "proposedSalary", "descriptions", "bio", "phone", "professionalPosition"}) {
            ad.put(key, c.param(key));
        }
        for (String key : new String[] {"places", "categories", "typeOfPartnerShip", "jobbenefits"}) {
            ad.put(key, new JSONArray(Backend.strings(c.body.opt(key))));
        }
        ad.put("categories", categoryIds(ad.opt("categories")));
        ad.put("updatedAt", Backend.now());
        return type == null ? Reply.ok(adView(ad, c.accountId())) : Reply.created(adView(ad, c.accountId()));
    }

    // Applications (sent resumes).

    private JSONObject application(String adId, String accountId) throws JSONException {
        for (JSONObject application : applications.values()) {
            if (application.getString("adId").equals(adId) && application.getString("accountId").equals(accountId)) {
                return application;
            }
        }
        return null;
    }

    private Reply sendResume(Call c) throws JSONException {
        JSONObject ad = ads.get(c.arg(0));
        if (ad == null || !published(ad)) {
            return Reply.fail(404, "آگهی یافت نشد");
        }
        if (mine(ad, c)) {
            return Reply.fail(400, "ارسال رزومه به آگهی خودتان ممکن نیست");
        }
        if (application(ad.getString("id"), c.accountId()) != null) {
            return Reply.fail(409, "رزومه شما قبلا برای این آگهی ارسال شده است");
        }
        if (!resumes.containsKey(c.accountId())) {
            return Reply.fail(400, "ابتدا پیشه نامه خود را تکمیل کنید");
        }
        String id = b.newId();
        applications.put(id, new JSONObject().put("id", id).put("adId", ad.getString("id")).put("accountId", c.accountId())
                .put("status", "pending").put("seen", false).put("createdAt", Backend.now()));
        return Reply.ok(adView(ad, c.accountId()));
    }

    private Reply sentResumes(Call c) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject application : Backend.select(applications, a -> a.getString("accountId").equals(c.accountId()))) {
            JSONObject ad = ads.get(application.getString("adId"));
            if (ad != null) {
                list.add(adView(ad, c.accountId()));
            }
        }
        return Reply.ok(Backend.page(list, c, 50));
    }

    /** The resumes sent to one of the caller's ads: each sender's account, with the status and seen flag. */
    private Reply receivedResumes(Call c) throws JSONException {
        JSONObject ad = ads.get(c.arg(0));
        if (ad == null || !mine(ad, c)) {
            return Reply.fail(404, "آگهی یافت نشد");
        }
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject application : Backend.select(applications, a -> a.getString("adId").equals(ad.getString("id")))) {
            JSONObject account = b.account(application.getString("accountId"));
            JSONObject info = b.auth.accountView(account);
            list.add(new JSONObject().put("id", application.getString("accountId")).put("resumeId", application.getString("accountId"))
                    .put("advertiseId", ad.getString("id")).put("userId", account.getString("id"))
                    .put("accountType", account.getInt("type") == 2 ? "legal" : "real").put("displayName", info.getString("name"))
                    .put("name", info.getString("name")).put("profileImageUrl", info.getJSONObject("profileImage").getString("url"))
                    .put("status", application.getString("status")).put("seen", application.getBoolean("seen"))
                    .put("description", application.getString("createdAt")).put("userInfo", info));
        }
        return Reply.ok(Backend.page(list, c, 50).put("advertise", adView(ad, c.accountId())));
    }

    private JSONObject receivedApplication(Call c, String adId) throws JSONException {
        JSONObject ad = ads.get(adId);
        return ad == null || !mine(ad, c) ? null : application(adId, c.param("resumId", "resumeId"));
    }

    private Reply seenResume(Call c) throws JSONException {
        JSONObject application = receivedApplication(c, c.param("adId"));
        if (application == null) {
            return Reply.fail(404, "رزومه یافت نشد");
        }
        application.put("seen", true);
        return Reply.ok(application);
    }

    private Reply resumeStatus(Call c) throws JSONException {
        JSONObject application = receivedApplication(c, c.arg(0));
        String status = c.param("status");
        if (application == null) {
            return Reply.fail(404, "رزومه یافت نشد");
        }
        if (!List.of("pending", "accepted", "rejected").contains(status)) {
            return Reply.invalid("status", "وضعیت نامعتبر است");
        }
        application.put("status", status).put("seen", true);
        return Reply.ok(new JSONObject().put("checkStatus", status).put("resumId", application.getString("accountId")));
    }

    // Payments: online payments stay unpaid; the wallet pays only what its balance covers.

    private Reply payOnline(Call c) throws JSONException {
        JSONObject ad = ads.get(c.param("product"));
        if (ad == null || !mine(ad, c)) {
            return Reply.fail(404, "آگهی یافت نشد");
        }
        return b.auth.requestPayment(c, ad.getString("id"));
    }

    private Reply payFromWallet(Call c) throws JSONException {
        JSONObject ad = ads.get(c.param("product"));
        if (ad == null || !mine(ad, c)) {
            return Reply.fail(404, "آگهی یافت نشد");
        }
        long price = prices.get(ad.getString("type")).getLong("price");
        JSONObject account = b.account(c.accountId());
        if (account.optLong("walletBalance") < price) {
            return Reply.fail(400, "موجودی کیف پول کافی نیست");
        }
        account.put("walletBalance", account.optLong("walletBalance") - price);
        ad.put("isPaid", true);
        String id = b.newId();
        b.transactions.put(id, new JSONObject().put("id", id).put("token", "").put("userId", c.userId())
                .put("accountId", c.accountId()).put("product", ad.getString("id")).put("type", c.param("type"))
                .put("source", "wallet").put("amount", price).put("gateway", "wallet").put("status", "paid")
                .put("createdAt", Backend.now()).put("referenceNumber", Backend.parseLong(b.randomDigits(9), 0)));
        return Reply.ok(adView(ad, c.accountId()));
    }

    // Resumes.

    private JSONObject resume(Call c) throws JSONException {
        if (!resumes.containsKey(c.accountId())) {
            resumes.put(c.accountId(), new JSONObject().put("accountId", c.accountId()).put("createdAt", Backend.now()));
        }
        return resumes.get(c.accountId());
    }

    private JSONArray section(Call c, String name) throws JSONException {
        JSONObject resume = resume(c);
        if (!resume.has(name)) {
            resume.put(name, new JSONArray());
        }
        return resume.getJSONArray(name);
    }

    private JSONObject record(Call c, String name) throws JSONException {
        JSONObject record = resume(c).optJSONObject(name);
        return record == null ? new JSONObject() : record;
    }

    private Reply saveRecord(Call c, String name, String[] keys) throws JSONException {
        JSONObject record = new JSONObject();
        for (String key : keys) {
            record.put(key, c.param(key));
        }
        if (name.equals("contactus")) {
            record.put("website", c.param("websit")).put("whatsapp", c.param("whatsApp"));
        }
        resume(c).put(name, record);
        return Reply.ok(new JSONObject().put(name, record));
    }

    /**
     * Registers the list, add, edit and delete routes of one resume section; the changing routes
     * answer with the whole section under the names the app reads (its own and the reply key).
     */
    private void list(String get, String add, String edit, String delete, String section, String replyKey,
            String required, String[] keys) {
        b.route(get, PROTECTED, c -> Reply.ok(section(c, section)));
        Backend.Handler save = c -> {
            JSONArray list = section(c, section);
            JSONObject item = null;
            for (int i = 0; c.args.size() > 0 && i < list.length(); i++) {
                if (list.getJSONObject(i).getString("id").equals(c.arg(0))) {
                    item = list.getJSONObject(i);
                }
            }
            if (c.args.size() > 0 && item == null) {
                return Reply.fail(404, "مورد یافت نشد");
            }
            if (c.param(required).trim().isEmpty()) {
                return Reply.invalid(required, "وارد کردن این مورد الزامی است");
            }
            // Dates come as "1398/07/01", so their text order is their time order.
            if (!c.param("from").isEmpty() && !c.param("to").isEmpty() && !c.body.optBoolean("stillBusy")
                    && c.param("to").compareTo(c.param("from")) < 0) {
                return Reply.invalid("to", "تاریخ پایان نمی تواند پیش از تاریخ شروع باشد");
            }
            if (item == null) {
                item = new JSONObject().put("id", b.newId());
                list.put(item);
            }
            for (String key : keys) {
                item.put(key, c.body.has(key) ? c.body.get(key) : "");
            }
            return Reply.ok(new JSONObject().put(replyKey, list).put(section, list));
        };
        b.route(add, PROTECTED, save);
        b.route(edit, PROTECTED, save);
        b.route(delete, PROTECTED, c -> {
            JSONArray list = section(c, section);
            for (int i = 0; i < list.length(); i++) {
                if (list.getJSONObject(i).getString("id").equals(c.arg(0))) {
                    list.remove(i);
                    return Reply.ok(new JSONObject().put(replyKey, list).put(section, list));
                }
            }
            return Reply.fail(404, "مورد یافت نشد");
        });
    }

    private Reply saveInfo(Call c, int type) throws JSONException {
        JSONObject account = b.account(c.accountId());
        if (account.getInt("type") != type) {
            return Reply.fail(400, type == 1 ? "این بخش مخصوص حساب حقیقی است" : "این بخش مخصوص حساب حقوقی است");
        }
        if (Backend.strings(c.body.opt("places")).isEmpty()) {
            return Reply.invalid("places", "وارد کردن محل فعالیت الزامی است");
        }
        if (type == 1 && c.param("professionalSkillTitle").trim().isEmpty()) {
            return Reply.invalid("professionalSkillTitle", "این فیلد اجباری است");
        }
        if (type == 2 && c.param("introduction").trim().isEmpty()) {
            return Reply.invalid("introduction", "وارد کردن معرفی کوتاه کسب‌وکار الزامی است");
        }
        JSONObject info = new JSONObject();
        for (String key : c.body.keySet()) {
            info.put(key, c.body.get(key));
        }
        resume(c).put("info", info);
        return Reply.ok(info(c.accountId()));
    }

    /** The resume's personal (real: ResumeInfo) or business (legal: LegalInfo) information. */
    private JSONObject info(String accountId) throws JSONException {
        JSONObject account = b.account(accountId);
        JSONObject resume = resumes.get(accountId);
        JSONObject info = resume == null || !resume.has("info") ? new JSONObject() : Backend.copy(resume.getJSONObject("info"));
        JSONObject owner = AuthHost.userView(b.user(account.getString("userId")));
        JSONObject image = Backend.image(info.optString("profileImage"), "profile");
        info.put("accountType", account.getInt("type") == 2 ? "legal" : "real").put("mobile", owner.optString("mobile"))
                .put("name", b.accountName(account)).put("fullName", owner.optString("fullName"));
        if (account.getInt("type") == 2) {
            return info.put("profile", image).put("image", image).put("places", b.places(info.opt("places")))
                    .put("fieldsOfActivity", categoryChips(info.opt("fieldsOfActivity")))
                    .put("typesOfActivity", chips(info.opt("typesOfActivity"), LABELS));
        }
        return info.put("user", image).put("photo", image).put("imageInfo", image)
                .put("skillTitle", info.optString("professionalSkillTitle")).put("birthDate", info.optString("birthDay"))
                .put("gender", chip(info.optString("gender"), LABELS)).put("maritalStatus", chip(info.optString("maritalStatus"), LABELS))
                .put("militaryStatus", chip(info.optString("militaryServiceStatus"), LABELS)).put("address", info.optString("postalAddress"))
                .put("cities", b.places(info.opt("places"))).put("places", b.places(info.opt("places")))
                .put("fieldsOfActivity", categoryChips(info.opt("fieldsOfActivity")))
                .put("typesOfActivity", chips(info.opt("typesOfActivity"), LABELS));
    }

    /** The labels of the resume's choices, by the keys the app sends. */
    private static final Map<String, String> LABELS = Map.ofEntries(Map.entry("male", "مرد"), Map.entry("female", "زن"),
            Map.entry("single", "مجرد"), Map.entry("married", "متاهل"), Map.entry("done", "پایان خدمت"),
            Map.entry("exempt", "معافیت دائم"), Map.entry("educationalExemption", "معافیت تحصیلی"),
            Map.entry("inService", "در حال خدمت"), Map.entry("subject", "مشمول"), Map.entry("production", "تولیدی"),
            Map.entry("trading", "بازرگانی"), Map.entry("services", "خدماتی"), Map.entry("distribution", "توزیع"),
            Map.entry("full_time", "تمام وقت"), Map.entry("part_time", "پاره وقت"), Map.entry("internship", "کارآموزی"),
            Map.entry("remote", "دورکاری"));

    /** A chosen value as the app's chips read it (title: the value sent, subtitle: what is shown); null when none. */
    private static Object chip(String value, Map<String, String> labels) throws JSONException {
        return value.isEmpty() || value.equals("none") ? JSONObject.NULL
                : new JSONObject().put("title", value).put("subtitle", labels.getOrDefault(value, value))
                        .put("key", value).put("value", labels.getOrDefault(value, value));
    }

    private static JSONArray chips(Object values, Map<String, String> labels) throws JSONException {
        JSONArray chips = new JSONArray();
        for (String value : Backend.strings(values)) {
            chips.put(chip(value, labels));
        }
        return chips;
    }

    private Reply saveDemands(Call c) throws JSONException {
        JSONObject demands = new JSONObject();
        for (String key : new String[] {"places", "categories", "typeOfPartnerShip", "jobbenefits"}) {
            demands.put(key, new JSONArray(Backend.strings(c.body.opt(key))));
        }
        demands.put("requestedSalary", c.param("requestedSalary")).put("professionalPosition", c.param("professionalPosition"));
        resume(c).put("jobDemands", demands);
        return Reply.ok(new JSONObject().put("jobDemands", demands(resume(c))));
    }

    /**
     * The job demands as a resume shows them (LocationInfo): the cities, the categories' names as
     * the work fields, the kinds of cooperation as the positions, the professional position as the
     * experience level and the requested salary as the note.
     */
    private JSONObject location(JSONObject demands) throws JSONException {
        JSONArray fields = new JSONArray();
        JSONArray categories = demands.optJSONArray("categories");
        for (int i = 0; categories != null && i < categories.length(); i++) {
            fields.put(categories.getJSONObject(i).getString("subtitle"));
        }
        JSONArray positions = new JSONArray();
        for (String key : Backend.strings(demands.opt("typeOfPartnerShip"))) {
            positions.put(LABELS.getOrDefault(key, key));
        }
        return new JSONObject().put("cities", demands.opt("places") == null ? new JSONArray() : demands.get("places"))
                .put("workFields", fields).put("positions", positions).put("note", demands.optString("requestedSalary"))
                .put("experienceLevel", demands.optString("professionalPosition").isEmpty() ? JSONObject.NULL
                        : demands.getString("professionalPosition"));
    }

    /** The job demands, their places and categories as the chips show them. */
    private JSONObject demands(JSONObject resume) throws JSONException {
        JSONObject demands = resume.optJSONObject("jobDemands");
        return demands == null ? new JSONObject() : Backend.copy(demands).put("places", b.places(demands.opt("places")))
                .put("categories", categoryChips(demands.opt("categories")));
    }

    /** Someone's whole resume: real accounts as PostEditState, legal ones as PostState read it. */
    private Reply resumeOfAccount(Call c) throws JSONException {
        JSONObject account = b.account(c.arg(0));
        JSONObject resume = resumes.get(c.arg(0));
        if (account == null || resume == null) {
            return Reply.fail(404, "پیشه نامه یافت نشد");
        }
        JSONObject header = b.auth.accountView(account);
        String[] name = header.optString("fullName").split(" ", 2);
        header.put("firstName", name[0]).put("lastName", name.length > 1 ? name[1] : "");
        JSONObject view = new JSONObject().put("header", header).put("accountId", account.getString("id"))
                .put("accountType", account.getInt("type") == 2 ? "legal" : "real");
        JSONArray educations = new JSONArray();
        JSONArray given = resume.optJSONArray("educationalBackground");
        for (int i = 0; given != null && i < given.length(); i++) {
            JSONObject item = Backend.copy(given.getJSONObject(i));
            int grade = GRADES.indexOf(item.optString("grade")) + 1;
            educations.put(item.put("institutionName", item.optString("nameOfInstitution")).put("major", item.optString("fieldOfStudy"))
                    .put("institution", item.optString("nameOfInstitution")).put("studying", item.optBoolean("stillBusy"))
                    .put("startDate", item.optString("from"))
                    .put("endDate", item.optString("to")).put("grade", grade).put("degree", grade));
        }
        JSONArray work = new JSONArray();
        given = resume.optJSONArray("workExperience");
        for (int i = 0; given != null && i < given.length(); i++) {
            JSONObject item = Backend.copy(given.getJSONObject(i));
            work.put(item.put("title", item.optString("position")).put("subtitle", item.optString("organizationTitle"))
                    .put("description", item.optString("descriptions")).put("fromDate", item.optString("from"))
                    .put("toDate", item.optString("to")).put("ongoing", item.optBoolean("stillBusy")));
        }
        JSONArray projects = new JSONArray();
        given = resume.optJSONArray("legalWorkExperience");
        for (int i = 0; given != null && i < given.length(); i++) {
            JSONObject item = Backend.copy(given.getJSONObject(i));
            projects.put(item.put("name", item.optString("title")).put("employer", item.optString("taskmaster"))
                    .put("description", item.optString("descriptions")).put("fromDate", item.optString("from"))
                    .put("toDate", item.optString("to")).put("image", Backend.image(item.optString("image"), "work_experience")));
        }
        // A company's resume (PostState): the personnel with their positions as roles, and the
        // address as the stats the resume shows (postal code, address, phone and map point).
        JSONArray personnel = new JSONArray();
        given = resume.optJSONArray("personnel");
        for (int i = 0; given != null && i < given.length(); i++) {
            personnel.put(Backend.copy(given.getJSONObject(i)).put("role", given.getJSONObject(i).optString("position")));
        }
        JSONObject address = resume.optJSONObject("ourAddress") == null ? new JSONObject() : resume.getJSONObject("ourAddress");
        view.put("stats", new JSONObject().put("userName", address.optString("postalCode"))
                .put("primary", address.optString("postalAddress")).put("value", address.optString("phone"))
                .put("latitude", address.optString("latitude")).put("longitude", address.optString("longitude")));
        header.put("title", info(account.getString("id")).optString("introduction"));
        // The viewer reads each choice's key and value: one not chosen is given empty.
        JSONObject contact = info(account.getString("id"));
        for (String choice : new String[] {"gender", "maritalStatus", "militaryStatus"}) {
            contact.put(choice, contact.isNull(choice) ? new JSONObject() : contact.get(choice));
        }
        view.put("text", resume.optString("bio")).put("bio", resume.optString("bio"))
                .put("contact", contact).put("details", info(account.getString("id")))
                .put("tags", chips(resume.opt("skills"), Map.of())).put("skills", chips(resume.opt("skills"), Map.of()))
                .put("attachments", account.getInt("type") == 2 ? personnel : work)
                .put("images", educations).put("comments", projects).put("postId", resume.optString("bio"))
                .put("location", location(demands(resume))).put("jobDemands", demands(resume))
                .put("owner", resume.optJSONObject("contactus") == null ? new JSONObject() : resume.getJSONObject("contactus"))
                .put("ourAddress", resume.optJSONObject("ourAddress"));
        return Reply.ok(view);
    }
}
