/*
 * Serves the account side of the app from memory: the constructor registers every handler with the
 * Backend router under its path and access level (OPEN, OPTIONAL or PROTECTED), and each handler
 * reads its input through Call and returns a Reply. Handlers read and change the maps held by
 * Backend (users, smsCodes, accounts, transactions, files, services, places), so the sign-in,
 * account, teammate and wallet routes all work on the same records. Membership in an account means
 * owning it or being a colleague whose status is "accepted", which isMember checks for the routes
 * that let teammates in. userView, accountView and transactionView build the JSON the screens
 * read, with the same value often put under several keys.
 */
package backend;

import static backend.Backend.OPEN;
import static backend.Backend.OPTIONAL;
import static backend.Backend.PROTECTED;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import backend.Backend.Call;
import backend.Backend.Reply;

/**
 * Stand-in for the auth host (paths under /bapi/): sign-in by SMS code or password, the user's
 * profile, accounts (real and legal) with their services, teammates and permissions, the
 * super-app wallet, uploads and the places list. Replies carry their status in "status".
 */
final class AuthHost {

    /** The segments a colleague can be given rights on, each with the four actions. */
    private static final String[][] PERMISSION_SEGMENTS = {
        {"commodities", "کالاها"}, {"posts", "پست ها"}, {"invoices", "پیش فاکتورها"}, {"advertise", "آگهی ها"},
    };

    /** The actions of a segment, by their ids: 1 show, 2 store, 3 update, 4 delete. */
    private static final int[] ACTIONS = {1, 2, 3, 4};

    private final Backend b;

    AuthHost(Backend backend) {
        this.b = backend;
        b.route("/bapi/authentication/v1/send-activation-code", OPEN, this::sendCode);
        b.route("/bapi/authentication/v1/activation-code-validation", OPEN, this::validateCode);
        b.route("/bapi/authentication/v1/login", OPEN, this::login);
        b.route("/bapi/authentication/v1/logout", PROTECTED, this::logout);
        b.route("/bapi/authentication/v1/credential", PROTECTED, this::credential);
        b.route("/bapi/accounts/v1/list-account-for-login", PROTECTED, this::accountsForLogin);
        b.route("/bapi/users/v1/user-profile", PROTECTED, c -> Reply.ok(userView(me(c))));
        b.route("/bapi/users/v1/save-name", PROTECTED, this::saveName);
        b.route("/bapi/users/v1/edit-profile", PROTECTED, this::editProfile);
        b.route("/bapi/users/v1/set-password", PROTECTED, this::setPassword);
        b.route("/bapi/appServices/v1/all-app-service", OPTIONAL,
                c -> Reply.ok(new JSONArray(b.services.values())));
        b.route("/bapi/v1/places/short/list", OPEN, c -> Reply.ok(searchPlaces(c.param("place"))));
        b.route("/bapi/accounts/v1/get-all-accounts", PROTECTED,
                c -> Reply.ok(Backend.page(views(myAccounts(c, false)), c, 100)));
        b.route("/bapi/accounts/v1/account-info/*", PROTECTED, this::accountInfo);
        b.route("/bapi/accounts/v1/create-account-real", PROTECTED, c -> createAccount(c, 1));
        b.route("/bapi/accounts/v1/create-account-legal", PROTECTED, c -> createAccount(c, 2));
        b.route("/bapi/accounts/v1/edit-account-info/*", PROTECTED, this::editAccount);
        b.route("/bapi/accounts/v1/change-activitions-account/*", PROTECTED, this::toggleAccount);
        b.route("/bapi/accounts/v1/short-list-account", PROTECTED, c -> Reply.ok(shortList(myAccounts(c, false))));
        b.route("/bapi/accounts/v1/short-list-account-legal", PROTECTED, c -> Reply.ok(shortList(myLegalAccounts(c))));
        b.route("/bapi/accounts/v1/get-app-service", PROTECTED, this::servicesOfAccounts);
        b.route("/bapi/accounts/v1/get-app-service/*", PROTECTED,
                c -> Reply.ok(serviceAccounts(c, b.service(c.arg(0)))));
        b.route("/bapi/accounts/v1/add-platform-service", PROTECTED, c -> changeService(c, true));
        b.route("/bapi/accounts/v1/delete-app-service", PROTECTED, c -> changeService(c, false));
        b.route("/bapi/accounts/v1/list-invitation", PROTECTED, this::invitations);
        b.route("/bapi/accounts/v1/change-status-invited-to-cooperat", PROTECTED, this::answerInvitation);
        b.route("/bapi/accounts/v1/invited-to-cooperate", PROTECTED, this::invite);
        b.route("/bapi/accounts/v1/get-all-colleagues", PROTECTED, this::colleagues);
        b.route("/bapi/accounts/v1/delete-colleague-special-account", PROTECTED, this::deleteColleague);
        b.route("/bapi/permission/v1/list-permission-service", PROTECTED, this::permissionList);
        b.route("/bapi/accounts/v1/get-permissions-colleague-spesial-account", PROTECTED, this::colleaguePermissions);
        b.route("/bapi/accounts/v1/add-permissons-to-colleague", PROTECTED, this::setPermissions);
        b.route("/bapi/v1/transactions/get-account-wallet-balance/*", PROTECTED, this::accountBalance);
        b.route("/bapi/v1/transactions/get-all-account-user-wallet-balance", PROTECTED, this::allBalances);
        b.route("/bapi/v1/transactions/request-transaction", PROTECTED, c -> requestPayment(c, c.param("product")));
        b.route("/bapi/v1/transactions/search-in-user-transactions", PROTECTED, this::transactions);
        b.route("/bapi/v1/transactions/send-transaction", OPEN, this::gateway);
        b.route("/bapi/v1/upload", PROTECTED, this::upload);
        b.route("/bapi/v1/delete-file/*", PROTECTED, this::deleteFile);
    }

    // Sign-in.

    private Reply sendCode(Call c) throws JSONException {
        String mobile = c.param("mobile");
        if (!mobile.matches("09\\d{9}")) {
            return Reply.invalid("mobile", "فرمت شماره تلفن همراه وارد شده صحیح نیست.");
        }
        String code = b.randomDigits(6);
        b.smsCodes.put(mobile, code);
        // The code is only printed to standard output, not sent to the phone, so whoever runs the
        // backend reads it there.
        System.out.println("[backend] SMS activation code for " + mobile + ": " + code);
        return Reply.created(new JSONObject().put("mobile", mobile).put("expiresIn", 120));
    }

    private Reply validateCode(Call c) throws JSONException {
        String mobile = c.param("mobile");
        String code = b.smsCodes.get(mobile);
        if (code == null || !code.equals(c.param("activationCode"))) {
            return Reply.fail(400, "کد فعال سازی وارد شده صحیح نیست");
        }
        b.smsCodes.remove(mobile);
        JSONObject user = userByMobile(mobile);
        if (user == null) {
            String id = b.newId();
            user = new JSONObject().put("id", id).put("mobile", mobile).put("fullName", "").put("nationalCode", "")
                    .put("birthDay", "").put("email", "").put("password", "").put("createdAt", Backend.now());
            b.users.put(id, user);
        }
        return signedIn(user);
    }

    private Reply login(Call c) throws JSONException {
        JSONObject user = userByMobile(c.param("mobile"));
        if (user == null || user.optString("password").isEmpty()
                || !user.optString("password").equals(c.param("password"))) {
            return Reply.fail(400, "شماره موبایل یا رمز عبور اشتباه است");
        }
        return signedIn(user);
    }

    private Reply signedIn(JSONObject user) throws JSONException {
        return Reply.ok(new JSONObject().put("tokens", b.issueTokens(user.getString("id"), "", "auth"))
                .put("profile", userView(user)));
    }

    private Reply logout(Call c) {
        b.dropSessions(c.userId(), null);
        return Reply.ok(new JSONObject());
    }

    /**
     * Exchanges the super-app token for the token of a sub-system (biz or job) in one of the
     * user's accounts that has that service.
     */
    private Reply credential(Call c) throws JSONException {
        JSONObject service = b.service(c.param("service", "serviceName", "bravitiaService", "serviceId", "destination"));
        JSONObject account = b.account(c.param("accountId", "account"));
        if (service == null) {
            return Reply.invalid("service", "سرویس انتخاب شده معتبر نیست");
        }
        if (account == null || !isMember(account, c.userId())) {
            return Reply.fail(404, "حساب کاربری یافت نشد");
        }
        if (!account.optBoolean("isActive") || !Backend.strings(account.opt("services")).contains(service.getString("id"))) {
            return Reply.fail(403, "این سرویس برای حساب انتخاب شده فعال نیست");
        }
        String scope = service.getString("name").startsWith("job.") ? "job" : "biz";
        return Reply.ok(new JSONObject().put("tokens", b.issueTokens(c.userId(), account.getString("id"), scope))
                .put("account", accountView(account)).put("service", service)
                .put("fieldsOfActivity", b.categories(account.opt("fieldsOfActivity"))));
    }

    private Reply accountsForLogin(Call c) throws JSONException {
        JSONObject service = b.service(c.param("service", "serviceName", "serviceId", "bravitiaService"));
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject account : myAccounts(c, false)) {
            if (account.optBoolean("isActive") && (service == null
                    || Backend.strings(account.opt("services")).contains(service.getString("id")))) {
                list.add(accountView(account));
            }
        }
        return Reply.ok(Backend.page(list, c, 100));
    }

    // The user.

    private Reply saveName(Call c) throws JSONException {
        String fullName = c.param("fullName").trim();
        String nationalCode = c.param("nationalCode").trim();
        if (fullName.length() < 3) {
            return Reply.invalid("fullName", "مقدار وارد شده نامعتبر است");
        }
        if (!nationalCode.isEmpty() && !nationalCode.matches("\\d{10}")) {
            return Reply.invalid("nationalCode", "مقدار وارد شده نامعتبر است");
        }
        me(c).put("fullName", fullName).put("nationalCode", nationalCode);
        return Reply.ok(userView(me(c)));
    }

    private Reply editProfile(Call c) throws JSONException {
        String nationalCode = c.param("nationalCode").trim();
        if (!nationalCode.isEmpty() && !nationalCode.matches("\\d{10}")) {
            return Reply.invalid("nationalCode", "کد ملی نامعتبر است");
        }
        // A national code once given stays; an empty one leaves it as it is.
        if (!nationalCode.isEmpty()) {
            me(c).put("nationalCode", nationalCode);
        }
        me(c).put("birthDay", c.param("birthDay", "birthDate"));
        return Reply.ok(userView(me(c)));
    }

    private Reply setPassword(Call c) throws JSONException {
        String password = c.param("newPassword");
        if (password.length() < 6) {
            return Reply.invalid("newPassword", "رمز عبور باید حداقل ۶ کاراکتر باشد");
        }
        if (!password.equals(c.param("repeatPassword"))) {
            return Reply.invalid("repeatPassword", "تکرار رمز عبور با رمز عبور یکسان نیست");
        }
        me(c).put("password", password);
        return Reply.ok(userView(me(c)));
    }

    private JSONObject me(Call c) {
        return b.user(c.userId());
    }

    private JSONObject userByMobile(String mobile) throws JSONException {
        for (JSONObject user : b.users.values()) {
            if (user.getString("mobile").equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    /** The user as UserProfile reads it, with the completion the sign-in screens check. */
    static JSONObject userView(JSONObject user) throws JSONException {
        if (user == null) {
            return new JSONObject();
        }
        int completion = (user.optString("fullName").isEmpty() ? 0 : 50)
                + (user.optString("nationalCode").isEmpty() ? 0 : 25) + (user.optString("birthDay").isEmpty() ? 0 : 25);
        return new JSONObject().put("id", user.getString("id")).put("userId", user.getString("id"))
                .put("name", user.optString("fullName")).put("fullName", user.optString("fullName"))
                .put("mobile", user.getString("mobile")).put("email", user.optString("email"))
                .put("nationalCode", user.optString("nationalCode")).put("birthDay", user.optString("birthDay"))
                .put("birthDate", user.optString("birthDay")).put("special", false)
                .put("hasPassword", !user.optString("password").isEmpty())
                .put("profileCompletionPercentage", completion);
    }

    // Accounts.

    /** The user's accounts: owned ones, and (unless ownedOnly) those they accepted to join. */
    private List<JSONObject> myAccounts(Call c, boolean ownedOnly) throws JSONException {
        return Backend.select(b.accounts, a -> ownedOnly ? a.getString("userId").equals(c.userId()) : isMember(a, c.userId()));
    }

    private List<JSONObject> myLegalAccounts(Call c) throws JSONException {
        return Backend.select(b.accounts, a -> a.getString("userId").equals(c.userId()) && a.getInt("type") == 2);
    }

    boolean isMember(JSONObject account, String userId) throws JSONException {
        if (account.getString("userId").equals(userId)) {
            return true;
        }
        JSONObject colleague = colleague(account, userId);
        return colleague != null && colleague.getString("status").equals("accepted");
    }

    private static JSONObject colleague(JSONObject account, String userId) throws JSONException {
        JSONArray colleagues = account.getJSONArray("colleagues");
        for (int i = 0; i < colleagues.length(); i++) {
            if (colleagues.getJSONObject(i).getString("userId").equals(userId)) {
                return colleagues.getJSONObject(i);
            }
        }
        return null;
    }

    private List<JSONObject> views(List<JSONObject> accounts) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject account : accounts) {
            list.add(accountView(account));
        }
        return list;
    }

    private JSONArray shortList(List<JSONObject> accounts) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject account : accounts) {
            String name = b.accountName(account);
            list.put(new JSONObject().put("id", account.getString("id")).put("accountId", account.getString("id"))
                    .put("key", account.getString("id")).put("title", name).put("text", name).put("value", name)
                    .put("subtitle", name));
        }
        return list;
    }

    /**
     * An account as AccountInfo and ProfileData read it: the fields of its forms, its images, its
     * owner, its services and colleagues.
     */
    JSONObject accountView(JSONObject account) throws JSONException {
        JSONObject view = Backend.copy(account);
        view.remove("colleagues");
        String id = account.getString("id");
        int type = account.getInt("type");
        String name = b.accountName(account);
        JSONObject owner = userView(b.user(account.getString("userId")));
        view.put("accountId", id).put("accountType", type).put("kind", type).put("name", name).put("title", name)
                .put("displayName", name).put("nickname", account.optString("titleJobFa"))
                .put("nameFa", account.optString("titleJobFa")).put("nameEn", account.optString("titleJobEn"))
                .put("about", account.optString("bio")).put("shortDescription", account.optString("introduction"))
                .put("fullName", owner.optString("fullName")).put("mobile", owner.optString("mobile"))
                .put("description", account.optString("introduction", account.optString("bio")))
                .put("subtitle", account.optString("bio")).put("website", account.optString("websit"))
                .put("phoneNumber", account.optString("phone"));
        view.put("places", b.places(account.opt("places")));
        for (String key : new String[] {"profileImage", "signature", "stamp"}) {
            view.put(key, Backend.image(account.optString(key), key.equals("profileImage") ? "profile" : key));
        }
        view.put("photo", view.get("profileImage")).put("avatar", view.get("profileImage"))
                .put("image", view.get("profileImage"));
        view.put("hasSignature", !account.optString("signature").isEmpty())
                .put("hasStamp", !account.optString("stamp").isEmpty());
        view.put("owner", owner).put("user", owner).put("profile", owner)
                .put("company", new JSONObject().put("id", id).put("name", name).put("fullName", name));
        view.put("ownerUserId", account.getString("userId"));
        JSONArray services = new JSONArray();
        JSONArray serviceTypes = new JSONArray();
        for (String serviceId : Backend.strings(account.opt("services"))) {
            JSONObject service = b.service(serviceId);
            if (service != null) {
                services.put(service);
                serviceTypes.put(service.getString("name"));
            }
        }
        view.put("services", services).put("serviceTypes", serviceTypes);
        JSONArray members = new JSONArray();
        JSONArray colleagues = account.getJSONArray("colleagues");
        for (int i = 0; i < colleagues.length(); i++) {
            JSONObject colleague = colleagues.getJSONObject(i);
            if (colleague.getString("status").equals("accepted")) {
                JSONObject member = userView(b.user(colleague.getString("userId")));
                members.put(member.put("name", member.optString("fullName")));
            }
        }
        view.put("members", members);
        String typeName = type == 2 ? "حقوقی" : "حقیقی";
        JSONObject detail = new JSONObject().put("key", String.valueOf(type)).put("label", typeName)
                .put("title", typeName).put("code", String.valueOf(type));
        // The owner's own (personal) account, as the wallet cards name it.
        view.put("detail", detail).put("primaryAccount", new JSONObject().put("key", account.getString("userId"))
                .put("label", owner.optString("fullName")).put("title", owner.optString("fullName")));
        view.put("balance", account.optLong("walletBalance")).put("completion", completion(account))
                .put("percent", completion(account)).put("special", false).put("isSpecial", false);
        return view;
    }

    private static int completion(JSONObject account) throws JSONException {
        String[] fields = account.getInt("type") == 2
                ? new String[] {"titleJobFa", "phone", "postalAddress", "postalCode", "introduction", "economicCode", "profileImage"}
                : new String[] {"phone", "postalAddress", "postalCode", "email", "profileImage"};
        int filled = 0;
        for (String field : fields) {
            filled += account.optString(field).isEmpty() ? 0 : 1;
        }
        return filled * 100 / fields.length;
    }

    private static final String[] REAL_FIELDS = {"postalAddress", "postalCode", "phone", "email", "whatsApp",
        "instagram", "linkedin", "websit", "profileImage"};
    private static final String[] LEGAL_FIELDS = {"postalAddress", "postalCode", "latitude", "longitude", "titleJobFa",
        "titleJobEn", "phone", "introduction", "bio", "economicCode", "email", "whatsApp", "instagram", "linkedin",
        "signature", "stamp", "websit", "profileImage"};

    /** Checks an account form; the reply names the first field in error (422), or is null. */
    private static Reply checkAccount(JSONObject body, int type) throws JSONException {
        if (Backend.strings(body.opt("places")).isEmpty()) {
            return Reply.invalid("places", "حداقل یک شهر انتخاب کنید");
        }
        if (body.optString("postalAddress").trim().isEmpty()) {
            return Reply.invalid("postalAddress", "آدرس را وارد کنید");
        }
        if (!body.optString("postalCode").isEmpty() && !body.optString("postalCode").matches("\\d{10}")) {
            return Reply.invalid("postalCode", "کد پستی باید ۱۰ رقم باشد");
        }
        if (!body.optString("phone").matches("0\\d{10}")) {
            return Reply.invalid("phone", "شماره تلفن نامعتبر است");
        }
        if (!body.optString("email").isEmpty() && !body.optString("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Reply.invalid("email", "ایمیل نامعتبر است");
        }
        if (type == 2 && body.optString("titleJobFa").trim().isEmpty()) {
            return Reply.invalid("titleJobFa", "نام شرکت را وارد کنید");
        }
        if (type == 2 && !body.optString("economicCode").isEmpty() && !body.optString("economicCode").matches("\\d{10,14}")) {
            return Reply.invalid("economicCode", "کد اقتصادی نامعتبر است");
        }
        return null;
    }

    private Reply createAccount(Call c, int type) throws JSONException {
        Reply invalid = checkAccount(c.body, type);
        if (invalid != null) {
            return invalid;
        }
        String id = b.newId();
        JSONObject account = new JSONObject().put("id", id).put("userId", c.userId()).put("type", type)
                .put("isActive", true).put("verified", false).put("services", new JSONArray())
                .put("colleagues", new JSONArray()).put("walletBalance", 0).put("createdAt", Backend.now());
        copyFields(c.body, account, type);
        b.accounts.put(id, account);
        return Reply.created(accountView(account));
    }

    private static void copyFields(JSONObject from, JSONObject to, int type) throws JSONException {
        to.put("places", new JSONArray(Backend.strings(from.opt("places"))));
        for (String field : type == 2 ? LEGAL_FIELDS : REAL_FIELDS) {
            to.put(field, from.isNull(field) ? "" : from.opt(field).toString());
        }
    }

    private JSONObject ownedAccount(Call c, String id) throws JSONException {
        JSONObject account = b.account(id);
        return account != null && account.getString("userId").equals(c.userId()) ? account : null;
    }

    private Reply accountInfo(Call c) throws JSONException {
        JSONObject account = b.account(c.arg(0));
        return account == null || !isMember(account, c.userId())
                ? Reply.fail(404, "حساب کاربری یافت نشد") : Reply.ok(accountView(account));
    }

    private Reply editAccount(Call c) throws JSONException {
        JSONObject account = ownedAccount(c, c.arg(0));
        if (account == null) {
            return Reply.fail(404, "حساب کاربری یافت نشد");
        }
        int type = account.getInt("type");
        Reply invalid = checkAccount(c.body, type);
        if (invalid != null) {
            return invalid;
        }
        copyFields(c.body, account, type);
        return Reply.ok(accountView(account));
    }

    private Reply toggleAccount(Call c) throws JSONException {
        JSONObject account = ownedAccount(c, c.arg(0));
        if (account == null) {
            return Reply.fail(404, "حساب کاربری یافت نشد");
        }
        account.put("isActive", !account.getBoolean("isActive"));
        return Reply.ok(accountView(account));
    }

    // Services of the accounts.

    private Reply servicesOfAccounts(Call c) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject service : b.services.values()) {
            list.put(serviceAccounts(c, service));
        }
        return Reply.ok(list);
    }

    /** The user's accounts that have the service, as one ListWrapper. */
    private JSONObject serviceAccounts(Call c, JSONObject service) throws JSONException {
        JSONObject wrapper = new JSONObject();
        if (service == null) {
            return wrapper.put("serviceId", "").put("title", "").put("items", new JSONArray());
        }
        JSONArray items = new JSONArray();
        for (JSONObject account : myAccounts(c, false)) {
            if (Backend.strings(account.opt("services")).contains(service.getString("id"))) {
                items.put(accountView(account));
            }
        }
        return wrapper.put("serviceId", service.getString("id")).put("title", service.getString("title"))
                .put("name", service.getString("name")).put("items", items);
    }

    private Reply changeService(Call c, boolean add) throws JSONException {
        JSONObject service = b.service(c.param("serviceId"));
        JSONObject account = ownedAccount(c, c.param("accountId"));
        if (service == null) {
            return Reply.fail(404, "سرویس یافت نشد");
        }
        if (account == null) {
            return Reply.fail(404, "حساب کاربری یافت نشد");
        }
        List<String> ids = Backend.strings(account.opt("services"));
        if (add && ids.contains(service.getString("id"))) {
            return Reply.fail(409, "این سرویس قبلا برای حساب فعال شده است");
        }
        if (!add && !ids.remove(service.getString("id"))) {
            return Reply.fail(404, "این سرویس برای حساب فعال نیست");
        }
        if (add) {
            ids.add(service.getString("id"));
        }
        account.put("services", new JSONArray(ids));
        return Reply.ok(new JSONObject().put("serviceId", service.getString("id")).put("accountId", account.getString("id")));
    }

    // Teammates.

    private Reply invite(Call c) throws JSONException {
        String mobile = c.param("mobile");
        JSONObject account = ownedAccount(c, c.param("accountId"));
        if (!mobile.matches("09\\d{9}")) {
            return Reply.invalid("mobile", "شماره موبایل نامعتبر است");
        }
        if (account == null || account.getInt("type") != 2) {
            return Reply.fail(404, "حساب حقوقی یافت نشد");
        }
        JSONObject user = userByMobile(mobile);
        if (user == null) {
            return Reply.fail(404, "کاربری با این شماره موبایل یافت نشد");
        }
        if (user.getString("id").equals(c.userId()) || colleague(account, user.getString("id")) != null) {
            return Reply.fail(409, "این کاربر قبلا دعوت شده است");
        }
        String inviteId = b.newId();
        account.getJSONArray("colleagues").put(new JSONObject().put("inviteId", inviteId)
                .put("userId", user.getString("id")).put("status", "pending").put("permissions", new JSONObject())
                .put("createdAt", Backend.now()));
        return Reply.ok(new JSONObject().put("inviteId", inviteId).put("message", "دعوت نامه برای کاربر ارسال شد"));
    }

    private Reply invitations(Call c) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject account : b.accounts.values()) {
            JSONObject colleague = colleague(account, c.userId());
            if (colleague != null && colleague.getString("status").equals("pending")) {
                list.put(new JSONObject().put("invitationId", colleague.getString("inviteId"))
                        .put("id", colleague.getString("inviteId")).put("title", b.accountName(account))
                        .put("data", colleague.getString("status")).put("status", colleague.getString("status"))
                        .put("info", accountView(account)));
            }
        }
        return Reply.created(list);
    }

    private Reply answerInvitation(Call c) throws JSONException {
        String status = c.param("status");
        if (!status.equals("accepted") && !status.equals("rejected")) {
            return Reply.invalid("status", "وضعیت نامعتبر است");
        }
        for (JSONObject account : b.accounts.values()) {
            JSONObject colleague = colleague(account, c.userId());
            if (colleague != null && colleague.getString("inviteId").equals(c.param("inviteId", "invitationId"))) {
                colleague.put("status", status);
                return Reply.created(new JSONObject().put("inviteId", colleague.getString("inviteId"))
                        .put("status", status).put("account", accountView(account)));
            }
        }
        return Reply.fail(404, "دعوت نامه یافت نشد");
    }

    /** Each owned legal account with its colleagues, one page of accounts. */
    private Reply colleagues(Call c) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject account : myLegalAccounts(c)) {
            String name = b.accountName(account);
            JSONArray details = new JSONArray();
            JSONArray colleagues = account.getJSONArray("colleagues");
            for (int i = 0; i < colleagues.length(); i++) {
                JSONObject colleague = colleagues.getJSONObject(i);
                JSONObject user = userView(b.user(colleague.getString("userId")));
                details.put(new JSONObject().put("id", user.getString("id")).put("title", user.optString("fullName"))
                        .put("name", user.optString("fullName")).put("fullName", user.optString("fullName"))
                        .put("mobile", user.optString("mobile")).put("status", colleague.getString("status"))
                        .put("image", Backend.image("", "profile")).put("owner", user)
                        .put("serviceTypes", new JSONArray(colleague.getJSONObject("permissions").keySet())));
            }
            list.add(new JSONObject().put("id", account.getString("id")).put("title", name).put("displayName", name)
                    .put("subtitle", account.optString("titleJobEn")).put("description", account.optString("introduction"))
                    .put("image", Backend.image(account.optString("profileImage"), "logo"))
                    .put("ownerUserId", account.getString("userId")).put("owner", userView(b.user(account.getString("userId"))))
                    .put("details", details));
        }
        return Reply.ok(Backend.page(list, c, 50));
    }

    private Reply deleteColleague(Call c) throws JSONException {
        JSONObject account = ownedAccount(c, c.param("accountId"));
        if (account == null) {
            return Reply.fail(404, "حساب کاربری یافت نشد");
        }
        JSONArray colleagues = account.getJSONArray("colleagues");
        for (int i = 0; i < colleagues.length(); i++) {
            if (colleagues.getJSONObject(i).getString("userId").equals(c.param("colleagueId"))) {
                colleagues.remove(i);
                return Reply.ok(new JSONObject().put("colleagueId", c.param("colleagueId")));
            }
        }
        return Reply.fail(404, "همکار یافت نشد");
    }

    /** The permissions each service offers, in segments of actions. */
    private Reply permissionList(Call c) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject service : b.services.values()) {
            list.put(new JSONObject().put("service", service).put("address", service)
                    .put("categories", segments(null)));
        }
        return Reply.ok(list);
    }

    /** The segments with their four actions, and the ones chosen for a colleague as selected. */
    private static JSONArray segments(JSONArray chosen) throws JSONException {
        JSONArray segments = new JSONArray();
        for (String[] seed : PERMISSION_SEGMENTS) {
            JSONArray actions = new JSONArray();
            JSONArray selected = new JSONArray();
            List<String> picked = new ArrayList<>();
            for (int i = 0; chosen != null && i < chosen.length(); i++) {
                if (chosen.getJSONObject(i).optString("segment").equals(seed[0])) {
                    picked = Backend.strings(chosen.getJSONObject(i).opt("permission"));
                }
            }
            for (int action : ACTIONS) {
                actions.put(action);
                if (picked.contains(String.valueOf(action))) {
                    selected.put(action);
                }
            }
            segments.put(new JSONObject().put("id", seed[0]).put("segment", seed[0]).put("title", seed[1])
                    .put("actions", actions).put("selectedActions", selected));
        }
        return segments;
    }

    private JSONObject colleagueOf(Call c) throws JSONException {
        JSONObject account = ownedAccount(c, c.param("accountId"));
        return account == null ? null : colleague(account, c.param("colleagueId"));
    }

    private Reply colleaguePermissions(Call c) throws JSONException {
        JSONObject colleague = colleagueOf(c);
        if (colleague == null) {
            return Reply.fail(404, "همکار یافت نشد");
        }
        JSONArray list = new JSONArray();
        JSONObject account = b.account(c.param("accountId"));
        JSONObject permissions = colleague.getJSONObject("permissions");
        for (String key : permissions.keySet()) {
            JSONObject service = b.service(key);
            list.put(new JSONObject().put("businessName", b.accountName(account)).put("businessNameFa", b.accountName(account))
                    .put("introduction", account.optString("introduction")).put("logo", account.optString("profileImage"))
                    .put("id", service == null ? key : service.getString("id"))
                    .put("title", service == null ? key : service.getString("title"))
                    .put("bravitiaService", key).put("serviceType", key)
                    .put("categories", segments(permissions.getJSONArray(key))));
        }
        return Reply.ok(list);
    }

    private Reply setPermissions(Call c) throws JSONException {
        JSONObject colleague = colleagueOf(c);
        if (colleague == null) {
            return Reply.fail(404, "همکار یافت نشد");
        }
        JSONObject service = b.service(c.param("bravitiaService"));
        if (service == null) {
            return Reply.invalid("bravitiaService", "سرویس انتخاب شده معتبر نیست");
        }
        JSONArray permissions = c.body.optJSONArray("permissions");
        colleague.getJSONObject("permissions").put(service.getString("name"), permissions == null ? new JSONArray() : permissions);
        return Reply.ok(new JSONObject().put("colleagueId", c.param("colleagueId")).put("bravitiaService", service.getString("name")));
    }

    // The wallet: balances never grow, because no payment is confirmed.

    private Reply accountBalance(Call c) throws JSONException {
        JSONObject account = b.account(c.arg(0));
        if (account == null || !isMember(account, c.userId())) {
            return Reply.fail(404, "حساب کاربری یافت نشد");
        }
        return Reply.ok(new JSONObject().put("accountId", account.getString("id"))
                .put("walletBalance", account.optLong("walletBalance")));
    }

    private Reply allBalances(Call c) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject account : myAccounts(c, false)) {
            list.put(accountView(account).put("walletBalance", account.optLong("walletBalance")));
        }
        return Reply.ok(new JSONObject().put("items", list));
    }

    /**
     * Opens a payment for the given product (an account to charge, or an ad). The payment gateway
     * is not rebuilt: the transaction stays unpaid, so nothing is ever credited.
     */
    Reply requestPayment(Call c, String product) throws JSONException {
        long amount = Backend.parseLong(c.param("amount"), 0);
        if (amount <= 0) {
            return Reply.invalid("amount", "مبلغ را وارد کنید");
        }
        String id = b.newId();
        String token = b.newId() + b.newId();
        b.transactions.put(id, new JSONObject().put("id", id).put("token", token).put("userId", c.userId())
                .put("accountId", c.role.equals("auth") ? product : c.accountId()).put("product", product)
                .put("type", c.param("type")).put("source", c.param("source")).put("amount", amount)
                .put("gateway", "online").put("status", "pending").put("createdAt", Backend.now())
                .put("referenceNumber", Backend.parseLong(b.randomDigits(9), 0)));
        return Reply.created(new JSONObject().put("token", token).put("transactionId", id));
    }

    private Reply transactions(Call c) throws JSONException {
        String account = c.param("account", "accountId");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject transaction : Backend.select(b.transactions,
                t -> t.getString("userId").equals(c.userId()) && (account.isEmpty() || account.equals(t.optString("accountId"))))) {
            list.add(transactionView(transaction));
        }
        return Reply.ok(Backend.page(list, c, 50));
    }

    /** A transaction as the transactions list reads it (ResumeAccountInfo). */
    static JSONObject transactionView(JSONObject transaction) throws JSONException {
        boolean paid = transaction.getString("status").equals("paid");
        JSONObject view = Backend.copy(transaction);
        view.remove("token");
        // The title is the tracking code, which the list lets the user copy.
        return view.put("title", String.valueOf(transaction.getLong("referenceNumber")))
                .put("subtitle", String.valueOf(transaction.getLong("amount"))).put("description", transaction.getString("createdAt"))
                .put("organization", transaction.getString("gateway").equals("wallet") ? "کیف پول" : "درگاه اینترنتی")
                .put("pageSize", transaction.getLong("referenceNumber")).put("totalCount", paid ? 1 : 0)
                .put("pageIndex", 0).put("stats", new JSONObject().put("label", transaction.optString("type")));
    }

    /** The payment page a charge opens: the gateway is not rebuilt, so it says the payment stays unpaid. */
    Reply gateway(Call c) throws JSONException {
        JSONObject transaction = null;
        for (JSONObject t : b.transactions.values()) {
            if (t.getString("token").equals(c.param("token"))) {
                transaction = t;
            }
        }
        String text = transaction == null ? "تراکنش یافت نشد."
                : "درگاه پرداخت در این نسخه در دسترس نیست؛ تراکنش " + transaction.getString("id") + " پرداخت نشده باقی می ماند.";
        return Reply.raw(("<!DOCTYPE html><html dir=\"rtl\"><meta charset=\"utf-8\"><body><p>" + text + "</p></body></html>")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    // Files and places.

    /** Stores the "file" part of an upload; shared by the auth and job hosts. */
    Reply upload(Call c) throws JSONException {
        Backend.StoredFile file = b.store(c, "file", c.param("type"));
        if (file == null) {
            return Reply.invalid("file", "فایلی ارسال نشده است");
        }
        return Reply.ok(Backend.image(file.name, file.type));
    }

    /** Deletes one of the caller's files; shared by the auth and job hosts. */
    Reply deleteFile(Call c) throws JSONException {
        Backend.StoredFile file = b.files.get(c.arg(0));
        if (file == null || !file.owner.equals(c.userId())) {
            return Reply.fail(404, "فایل یافت نشد");
        }
        b.files.remove(file.name);
        return Reply.ok(Backend.image(file.name, file.type));
    }

    /** The places whose city or province contains the text; all of them for no text. */
    JSONArray searchPlaces(String text) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject place : b.places.values()) {
            if (Backend.matches(text, place.getString("title"), place.getString("province"))) {
                list.put(place);
            }
        }
        return list;
    }
}
