package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's three servers, which can't be had: the auth host (paths under /bapi/),
 * the biz host (the business marketplace, /api/...) and the job host (/api/resume/...,
 * /api/employment-advertise/..., /api/settings/..., the job wallet, uploads and job categories).
 * One small HTTP server (the JDK's com.sun.net.httpserver) answers every endpoint the app calls
 * from state it keeps in memory, seeded with the categories, places, units and service types
 * the pickers show. Auth and job replies carry their status in "status", biz replies in
 * "statusCode"; a protected path without a valid token gets 401. SMS codes are printed on the
 * console instead of being sent, and no payment is ever confirmed as paid.
 *
 * <p>Start it with {@code java backend.Backend PORT} (classpath: the app's classes and
 * android-all for org.json) and point the app at it with the system property
 * {@code backend.url} (or the environment variable {@code BACKEND_URL}), e.g.
 * {@code http://localhost:PORT}. Tests start it in-process with {@link #start(int)} (0 picks a
 * free port), read {@link #url()} and call {@link #stop()}.
 */
public final class Backend {

    /** Who may call a route: anyone, anyone (a valid token is used when sent), or token holders. */
    static final int OPEN = 0, OPTIONAL = 1, PROTECTED = 2;

    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    // State, by id.
    final Map<String, JSONObject> users = new LinkedHashMap<>();
    final Map<String, JSONObject> accounts = new LinkedHashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new LinkedHashMap<>();
    final Map<String, StoredFile> files = new LinkedHashMap<>();
    final Map<String, JSONObject> transactions = new LinkedHashMap<>();
    final Map<String, JSONObject> devices = new LinkedHashMap<>();
    final List<JSONObject> crashes = new ArrayList<>();
    /** The blog the super-app home lists (the site's own posts; nothing publishes to it here). */
    final Map<String, JSONObject> blogPosts = new LinkedHashMap<>();
    final Map<String, JSONObject> blogMedia = new LinkedHashMap<>();

    // Seeds: the items the pickers offer.
    final Map<String, JSONObject> services = new LinkedHashMap<>();
    final Map<String, JSONObject> categories = new LinkedHashMap<>();
    final Map<String, JSONObject> places = new LinkedHashMap<>();
    final Map<String, JSONObject> units = new LinkedHashMap<>();

    final AuthHost auth;
    final BizHost biz;
    final JobHost job;

    private Backend(int port) throws IOException, JSONException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::exchange);
        server.setExecutor(Executors.newFixedThreadPool(4));
        seed();
        auth = new AuthHost(this);
        biz = new BizHost(this);
        job = new JobHost(this);
        route("/downloads/**", OPEN, this::download);
        route("/wp-json/wp/v2/posts", OPEN, c -> json(new JSONArray(blogPosts.values())));
        route("/wp-json/wp/v2/media/*", OPEN, c -> blogMedia.containsKey(c.arg(0)) ? json(blogMedia.get(c.arg(0)))
                : Reply.fail(404, "تصویر یافت نشد"));
    }

    /** Starts a backend on the given port of this machine (0 picks a free one). */
    public static Backend start(int port) throws IOException {
        Backend backend;
        try {
            backend = new Backend(port);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        backend.server.start();
        return backend;
    }

    /** The base URL to put in the backend.url setting. */
    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on " + backend.url());
    }

    // Routing.

    interface Handler {
        Reply handle(Call call) throws Exception;
    }

    private static final class Route {
        final String[] pattern;
        final int access;
        final Handler handler;

        Route(String pattern, int access, Handler handler) {
            this.pattern = pattern.substring(1).split("/");
            this.access = access;
            this.handler = handler;
        }

        /** The segments that "*" and "**" matched, or null when the path does not match. */
        List<String> match(String[] path) {
            List<String> args = new ArrayList<>();
            for (int i = 0; i < pattern.length; i++) {
                if (pattern[i].equals("**")) {
                    args.add(String.join("/", java.util.Arrays.copyOfRange(path, i, path.length)));
                    return i < path.length ? args : null;
                }
                if (i >= path.length || !pattern[i].equals("*") && !pattern[i].equals(path[i])) {
                    return null;
                }
                if (pattern[i].equals("*")) {
                    args.add(path[i]);
                }
            }
            return pattern.length == path.length ? args : null;
        }
    }

    /**
     * Adds a route. The path tells the host role; "*" stands for one segment (an id) and a final
     * "**" for the rest of the path. The method is not part of the match: the app's requests on
     * one path always mean one thing.
     */
    void route(String pattern, int access, Handler handler) {
        routes.add(new Route(pattern, access, handler));
    }

    /** The host role of a path: "auth", "job" or "biz". */
    static String role(String path) {
        if (path.startsWith("/bapi/")) {
            return "auth";
        }
        if (path.startsWith("/api/resume/") || path.startsWith("/api/employment-advertise/")
                || path.startsWith("/api/settings/") || path.startsWith("/api/v1/transactions/")
                || path.startsWith("/api/v1/upload") || path.startsWith("/api/v1/delete-file/")
                || path.startsWith("/api/v1/categories/")) {
            return "job";
        }
        return "biz";
    }

    private void exchange(HttpExchange exchange) throws IOException {
        String role = role(exchange.getRequestURI().getRawPath());
        Reply reply;
        byte[] bytes;
        try {
            try {
                reply = dispatch(new Call(this, exchange, role));
            } catch (Exception e) {
                e.printStackTrace();
                reply = Reply.fail(500, "خطای داخلی سرور");
            }
            bytes = reply.bytes != null ? reply.bytes : reply.envelope(role).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type",
                reply.bytes != null ? reply.contentType : "application/json; charset=utf-8");
        // One request per connection: a client never reuses a connection the server may have dropped.
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(reply.code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private synchronized Reply dispatch(Call call) throws Exception {
        String[] path = call.path.substring(1).split("/");
        for (Route route : routes) {
            List<String> args = route.match(path);
            if (args == null) {
                continue;
            }
            call.args = args;
            if (call.session != null && !call.session.scope.equals(call.role)) {
                call.session = null;
            }
            if (route.access == PROTECTED && call.session == null) {
                return Reply.fail(401, "برای ادامه وارد حساب کاربری خود شوید");
            }
            return route.handler.handle(call);
        }
        return Reply.fail(404, "آدرس درخواست یافت نشد");
    }

    // Requests.

    /** One request: its path, query, JSON body or form parts, path arguments and session. */
    static final class Call {
        final String method;
        final String path;
        final String role;
        final Map<String, String> query = new LinkedHashMap<>();
        JSONObject body = new JSONObject();
        final Map<String, Part> parts = new LinkedHashMap<>();
        List<String> args;
        Session session;

        Call(Backend backend, HttpExchange exchange, String role) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getRawPath();
            this.role = role;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    if (pair.isEmpty()) {
                        continue;
                    }
                    int eq = pair.indexOf('=');
                    String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                    query.putIfAbsent(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            String header = exchange.getRequestHeaders().getFirst("Authorization");
            if (header != null && header.startsWith("Bearer ")) {
                session = backend.sessions.get(header.substring(7).trim());
            }
            byte[] bytes = readAll(exchange.getRequestBody());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data")) {
                Part.parse(bytes, type.substring(type.indexOf("boundary=") + 9), parts);
            } else if (bytes.length > 0) {
                String text = new String(bytes, StandardCharsets.UTF_8).trim();
                try {
                    body = text.startsWith("{") ? new JSONObject(text) : new JSONObject();
                } catch (JSONException e) {
                    body = new JSONObject();
                }
            }
        }

        String arg(int index) {
            return decode(args.get(index));
        }

        /** A query parameter, or the body field of that name, or "". */
        String param(String... names) {
            for (String name : names) {
                if (query.containsKey(name) && !query.get(name).isEmpty()) {
                    return query.get(name);
                }
                if (body.has(name) && !body.isNull(name)) {
                    return body.opt(name).toString();
                }
            }
            return "";
        }

        String userId() {
            return session == null ? "" : session.userId;
        }

        String accountId() {
            return session == null ? "" : session.accountId;
        }

        private static String decode(String text) {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        }
    }

    /** A form part of a multipart request. */
    static final class Part {
        String fileName;
        String contentType = "application/octet-stream";
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }

        static void parse(byte[] bytes, String boundary, Map<String, Part> parts) {
            String body = new String(bytes, StandardCharsets.ISO_8859_1);
            for (String section : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int split = section.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String headers = section.substring(0, split);
                String content = section.substring(split + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                Part part = new Part();
                String name = null;
                for (String line : headers.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        name = between(line, "name");
                        part.fileName = between(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        part.contentType = line.substring(13).trim();
                    }
                }
                part.data = content.getBytes(StandardCharsets.ISO_8859_1);
                if (name != null) {
                    parts.put(name, part);
                }
            }
        }

        /** The quoted value of the header parameter (name="...", filename="..."), or null. */
        private static String between(String line, String key) {
            java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(line);
            return matcher.find() ? matcher.group(1) : null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    // Replies.

    /** A reply: a JSON envelope with the status under the host's key, or raw bytes. */
    static final class Reply {
        final int code;
        final String message;
        final Object data;
        byte[] bytes;
        String contentType;
        JSONObject extra;

        Reply(int code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }

        static Reply ok(Object data) {
            return new Reply(200, "عملیات با موفقیت انجام شد", data);
        }

        static Reply created(Object data) {
            return new Reply(201, "عملیات با موفقیت انجام شد", data);
        }

        static Reply fail(int code, String message) {
            return new Reply(code, message, null);
        }

        /** A validation error (422) naming the field the form marks. */
        static Reply invalid(String field, String message) throws JSONException {
            Reply reply = new Reply(422, message, null);
            reply.extra = new JSONObject().put("field", field);
            return reply;
        }

        static Reply raw(byte[] bytes, String contentType) {
            Reply reply = new Reply(200, "", null);
            reply.bytes = bytes;
            reply.contentType = contentType;
            return reply;
        }

        JSONObject envelope(String role) throws JSONException {
            JSONObject json = new JSONObject();
            json.put(role.equals("biz") ? "statusCode" : "status", code);
            json.put("message", message);
            if (code >= 400) {
                json.put("result", message);
            }
            if (data != null) {
                json.put("data", data);
            }
            if (extra != null) {
                for (String key : extra.keySet()) {
                    json.put(key, extra.get(key));
                }
            }
            return json;
        }
    }

    // Sessions and tokens.

    /** Who a token belongs to, and on which host it is valid (auth, biz or job). */
    static final class Session {
        final String userId;
        final String accountId;
        final String scope;

        Session(String userId, String accountId, String scope) {
            this.userId = userId;
            this.accountId = accountId;
            this.scope = scope;
        }
    }

    /** A new access/refresh token pair for the user (and account) on one host. */
    JSONObject issueTokens(String userId, String accountId, String scope) throws JSONException {
        String access = newToken();
        sessions.put(access, new Session(userId, accountId, scope));
        return new JSONObject().put("access_token", access).put("refresh_token", newToken())
                .put("token_type", "Bearer");
    }

    void dropSessions(String userId, String scope) {
        sessions.values().removeIf(s -> s.userId.equals(userId) && (scope == null || s.scope.equals(scope)));
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }

    /** A new id in the servers' 24-hex-digit form. */
    String newId() {
        return newToken().substring(0, 24);
    }

    String randomDigits(int count) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < count; i++) {
            text.append(random.nextInt(10));
        }
        return text.toString();
    }

    /** The time now as the servers write it: UTC with milliseconds ("2024-05-01T10:20:30.400Z"). */
    static String now() {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .withZone(java.time.ZoneOffset.UTC).format(Instant.now());
    }

    // Files.

    /** An uploaded file, served back under /downloads/{name}. */
    static final class StoredFile {
        final String name;
        final String type;
        final String contentType;
        final byte[] data;
        final String owner;

        StoredFile(String name, String type, String contentType, byte[] data, String owner) {
            this.name = name;
            this.type = type;
            this.contentType = contentType;
            this.data = data;
            this.owner = owner;
        }
    }

    /** Stores the form's file part; null when the request has none. */
    StoredFile store(Call call, String partName, String type) {
        Part part = call.parts.get(partName);
        if (part == null || part.data == null || part.data.length == 0) {
            return null;
        }
        String extension = part.fileName != null && part.fileName.lastIndexOf('.') > 0
                ? part.fileName.substring(part.fileName.lastIndexOf('.')).toLowerCase() : ".jpg";
        StoredFile file = new StoredFile(newId() + extension, type, part.contentType, part.data,
                call.userId());
        files.put(file.name, file);
        return file;
    }

    /**
     * An image as the app reads it: every name and path field holds the file name, which the app
     * puts after its ".../downloads/" prefix.
     */
    static JSONObject image(String name, String type) throws JSONException {
        JSONObject image = new JSONObject();
        for (String key : new String[] {"id", "fileId", "name", "fileName", "imageName", "path", "filePath",
                "imagePath", "localPath", "url", "imageUrl", "avatarUrl", "picture", "photo", "image", "profileImage",
                "value", "title", "description"}) {
            image.put(key, name == null ? "" : name);
        }
        image.put("type", type == null ? "" : type);
        // The kind again as its number (the app's image kinds: 1 profile, 2 stamp, 3 signature, 4 logo, ...).
        image.put("width", java.util.Arrays.asList("", "profile", "stamp", "signature", "logo", "post", "commodity",
                "work_experience").indexOf(type == null ? "" : type));
        return image;
    }

    /** A reply that is the JSON value itself, without the envelope (the blog's replies). */
    private static Reply json(Object value) {
        return Reply.raw(value.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private Reply download(Call call) {
        StoredFile file = files.get(call.arg(0));
        return file == null ? Reply.fail(404, "فایل یافت نشد") : Reply.raw(file.data, file.contentType);
    }

    // Lists.

    /** A filter over stored entries. */
    interface Test {
        boolean test(JSONObject item) throws JSONException;
    }

    /** The entries of a collection that pass the filter, newest first. */
    static List<JSONObject> select(Map<String, JSONObject> collection, Test filter) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject item : collection.values()) {
            if (filter.test(item)) {
                list.add(item);
            }
        }
        list.sort(Comparator.comparing((JSONObject item) -> item.optString("createdAt")).reversed());
        return list;
    }

    /**
     * One page of the list, as the app's paging models read it: the entries under "items", the
     * page asked for as "pageNumber", and the page to ask for next under the names the models
     * keep it ("page", "pageSize", "columns"), with whether more pages exist.
     */
    static JSONObject page(List<?> all, Call call, int defaultLimit) throws JSONException {
        int number = Math.max(1, parseInt(call.param("pageNumber", "PageNumber", "page"), 1));
        int limit = Math.max(1, parseInt(call.param("limit", "Limit", "pageSize"), defaultLimit));
        int from = Math.min(all.size(), (number - 1) * limit);
        int to = Math.min(all.size(), from + limit);
        boolean more = to < all.size();
        JSONObject page = new JSONObject();
        page.put("items", new JSONArray(all.subList(from, to)));
        page.put("total", all.size()).put("count", all.size()).put("totalCount", all.size());
        page.put("limit", limit).put("offset", from).put("pageNumber", number);
        page.put("page", number + 1).put("pageSize", number + 1).put("columns", number + 1);
        page.put("pageCount", (all.size() + limit - 1) / limit);
        page.put("hasMore", more).put("canLoadMore", more).put("finished", !more);
        page.put("first", number == 1).put("last", !more).put("loaded", more);
        page.put("lastIndex", to - 1).put("consumed", to);
        return page;
    }

    static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static long parseLong(String text, long fallback) {
        try {
            return Long.parseLong(text.replaceAll("[,\\s\u066c]", ""));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Whether the text contains the search words (an empty search matches everything). */
    static boolean matches(String search, String... texts) {
        if (search == null || search.trim().isEmpty()) {
            return true;
        }
        String all = String.join(" ", texts).toLowerCase();
        for (String word : search.toLowerCase().trim().split("\\s+")) {
            if (!all.contains(word)) {
                return false;
            }
        }
        return true;
    }

    /** The values of a JSON array (strings, or the "id" of objects), or of a comma list. */
    static List<String> strings(Object value) {
        List<String> list = new ArrayList<>();
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                Object item = array.opt(i);
                String text = item instanceof JSONObject ? ((JSONObject) item).optString("id") : String.valueOf(item);
                if (!text.isEmpty()) {
                    list.add(text);
                }
            }
        } else if (value != null && !JSONObject.NULL.equals(value) && !value.toString().isEmpty()) {
            for (String item : value.toString().split(",")) {
                if (!item.trim().isEmpty()) {
                    list.add(item.trim());
                }
            }
        }
        return list;
    }

    /** A copy of the object (views never hand out the stored one). */
    static JSONObject copy(JSONObject object) throws JSONException {
        return new JSONObject(object.toString());
    }

    // Shared lookups.

    JSONObject user(String id) {
        return users.get(id);
    }

    JSONObject account(String id) {
        return id == null ? null : accounts.get(id);
    }

    /** The display name of an account: its title for a company, else its owner's name. */
    String accountName(JSONObject account) {
        if (account == null) {
            return "";
        }
        if (!account.optString("titleJobFa").isEmpty()) {
            return account.optString("titleJobFa");
        }
        JSONObject owner = user(account.optString("userId"));
        return owner == null ? "" : owner.optString("fullName");
    }

    /** The service entry for a service key ("biz.bravitia") or id. */
    JSONObject service(String keyOrId) throws JSONException {
        for (JSONObject service : services.values()) {
            if (service.getString("id").equals(keyOrId) || service.getString("name").equals(keyOrId)) {
                return service;
            }
        }
        return null;
    }

    /** A category by id or code, as the pickers show it. */
    JSONObject category(String id) throws JSONException {
        for (JSONObject category : categories.values()) {
            if (category.getString("id").equals(id) || category.getString("code").equals(id)
                    || category.getString("title").equals(id)) {
                return category;
            }
        }
        return null;
    }

    /** A place as the place pickers read it, by its id or its name; an unknown name is kept as a city. */
    JSONObject place(String idOrName) throws JSONException {
        for (JSONObject place : places.values()) {
            if (place.getString("id").equals(idOrName) || place.getString("title").equals(idOrName)
                    || place.getString("province").equals(idOrName)) {
                return place;
            }
        }
        return placeView(idOrName, idOrName, "");
    }

    static JSONObject placeView(String id, String city, String province) throws JSONException {
        JSONObject place = new JSONObject();
        place.put("id", id).put("key", id).put("title", city).put("subtitle", city).put("name", city);
        place.put("cityName", city).put("province", province);
        place.put("place", new JSONObject().put("province", province.isEmpty() ? city : province).put("cityName", city));
        place.put("detail", new JSONObject().put("first", "").put("second", ""));
        return place;
    }

    /** The places of a list of place ids or names, as place objects. */
    JSONArray places(Object value) throws JSONException {
        JSONArray list = new JSONArray();
        for (String id : strings(value)) {
            list.put(place(id));
        }
        return list;
    }

    /** The categories of a list of category ids (or titles), as picker items. */
    JSONArray categories(Object value) throws JSONException {
        JSONArray list = new JSONArray();
        for (String id : strings(value)) {
            JSONObject category = category(id);
            list.put(category != null ? category : new JSONObject().put("id", id).put("code", id).put("title", id));
        }
        return list;
    }

    // Seeds.

    private void seed() throws JSONException {
        String[][] serviceSeeds = {
            {"64902b0ed11a36b79c9598b7", "biz.bravitia", "کسب و کار"},
            {"64902b5ad11a36b79c9598be", "job.bravitia", "کاریابی"},
            {"64902b94d11a36b79c9598c5", "edu.bravitia", "آموزش"},
            {"64aa85cba897d105281f9fa7", "shop.bravitia", "فروشگاه"},
            {"64d48b1c87282a4d401f4ae8", "ads.bravitia", "آگهی"},
        };
        for (String[] seed : serviceSeeds) {
            services.put(seed[0], new JSONObject().put("id", seed[0]).put("name", seed[1]).put("key", seed[1])
                    .put("code", seed[1]).put("title", seed[2]));
        }
        String[][] categorySeeds = {
            {"agriculture", "کشاورزی و دامپروری"}, {"food", "مواد غذایی"}, {"construction", "مصالح ساختمانی"},
            {"chemicals", "مواد شیمیایی و پتروشیمی"}, {"metals", "فلزات و معادن"}, {"textile", "پوشاک و نساجی"},
            {"machinery", "ماشین آلات و تجهیزات"}, {"services", "خدمات"},
        };
        // A category's code is its id, as the app compares the user's fields of activity (codes)
        // with a commodity's category id.
        for (String[] seed : categorySeeds) {
            String id = newId();
            categories.put(id, new JSONObject().put("id", id).put("code", id).put("key", seed[0])
                    .put("title", seed[1]).put("text", seed[1]).put("note", "").put("category", "")
                    .put("path", seed[0]));
        }
        String[][] placeSeeds = {
            {"تهران", "تهران"}, {"مشهد", "خراسان رضوی"}, {"اصفهان", "اصفهان"}, {"شیراز", "فارس"},
            {"تبریز", "آذربایجان شرقی"}, {"کرج", "البرز"}, {"اهواز", "خوزستان"}, {"رشت", "گیلان"},
            {"کرمان", "کرمان"}, {"یزد", "یزد"},
        };
        for (String[] seed : placeSeeds) {
            String id = newId();
            places.put(id, placeView(id, seed[0], seed[1]));
        }
        String[][] unitSeeds = {
            {"weight", "ton", "تن"}, {"weight", "kilogram", "کیلوگرم"}, {"weight", "gram", "گرم"},
            {"length", "meter", "متر"}, {"length", "centimeter", "سانتی متر"}, {"count", "number", "عدد"},
            {"volume", "liter", "لیتر"}, {"time", "days", "روز"}, {"time", "hours", "ساعت"},
        };
        for (String[] seed : unitSeeds) {
            units.put(seed[1], new JSONObject().put("criterion", seed[0]).put("key", seed[1]).put("title", seed[2]));
        }
    }
}
