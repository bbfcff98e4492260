/*
 * Publishes data before a test by sending JSON bodies shaped like the app's add screens over
 * HttpURLConnection. Requests go to the URL in AppRun.backend with a Bearer header carrying the
 * biz token of the user who signed in last. photo uploads a small multipart PNG first, so that
 * commodities and posts carry a real uploaded file name. Every reply is unwrapped to its "data"
 * member, and any status of 400 or more stops the test with an AssertionError.
 */
package app.bravitia.biz;

import app.bravitia.AppRun;
import app.cache2.TokenPreferences;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * What another user has published before a test begins (commodities, posts), sent straight to
 * the backend stand-in with the signed-in user's biz token, as the add screens would send it.
 */
public final class BizSeed {

    /**
     * Only static helpers; no instances.
     */
    private BizSeed() {
    }

    /** A commodity of the signed-in business ("supply" or "demand") in the category, weighed in tons. */
    public static JSONObject commodity(String type, String name, String categoryId, String amount, String price) throws Exception {
        // Each call uploads a fresh photo first, so one commodity costs two requests. Amount and
        // price are sent as strings; tests pass an empty price for demands.
        return send("POST", "/api/v1/commodities", new JSONObject().put("type", type).put("name", name)
                .put("shortDesc", name + " درجه یک").put("category", categoryId).put("criterion", "weight")
                .put("criterionKey", "ton").put("criterionAmount", amount).put("price", price).put("photo", photo())
                .put("places", new JSONArray().put("تهران")).put("paymentType", "cash")
                .put("attributes", new JSONArray().put(new JSONObject().put("key", "رنگ").put("value", "زرد")))
                .put("tags", new JSONArray().put("برچسب"))
                .put("timeType", "days").put("timeValue", "3"));
    }

    /** A post of the signed-in business in the category. */
    public static JSONObject post(String title, String categoryId) throws Exception {
        // The content is "متن " plus the title, which is the text BizProfilesTest expects on the
        // post page.
        return send("POST", "/api/v2/ManagePosts/InsertPost", new JSONObject().put("title", title)
                .put("description", title + " کوتاه").put("content", "متن " + title).put("category", categoryId)
                .put("tags", new JSONArray().put("برچسب")).put("mainPhoto", photo()).put("isActive", true));
    }

    /** The first seeded category's id (the field of activity signIn gives a business). */
    public static String firstCategory() throws Exception {
        // send wraps the array reply under "items", and the first item's id is taken. An empty
        // list makes getJSONObject(0) throw.
        return send("GET", "/api/v1/manage-categories/search-in-categories-by-user", null).getJSONArray("items")
                .getJSONObject(0).getString("id");
    }

    /** An uploaded photo's file name. */
    public static String photo() throws Exception {
        // A time-based boundary makes it unlikely that the marker also appears inside the body.
        String boundary = "seed" + System.nanoTime();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"photo\"; filename=\"p.png\"\r\n"
                + "Content-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        // The file holds only the eight-byte PNG signature, with no image data after it.
        body.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        HttpURLConnection connection = open("POST", "/api/v1/photos/upload");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        return reply(connection, body.toByteArray()).getJSONObject("photo").getString("name");
    }

    /** Sends the request with the biz token; the reply's data (a list comes under "items"). */
    static JSONObject send(String method, String path, JSONObject body) throws Exception {
        // A null body means no output stream is opened, so a GET goes out without a body even
        // though Content-Type is set.
        HttpURLConnection connection = open(method, path);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        return reply(connection, body == null ? null : body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static HttpURLConnection open(String method, String path) throws Exception {
        // The path is appended directly to the base URL, so it must start with "/".
        HttpURLConnection connection = (HttpURLConnection) new URL(AppRun.backend.url() + path).openConnection();
        connection.setRequestMethod(method);
        // The token is read at call time, so a signIn between calls changes which user acts.
        connection.setRequestProperty("Authorization", "Bearer "
                + TokenPreferences.getBizAccessToken(RuntimeEnvironment.getApplication()));
        return connection;
    }

    private static JSONObject reply(HttpURLConnection connection, byte[] body) throws Exception {
        if (body != null) {
            // Output is enabled only when there is a body to write.
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        // Reading the status code completes the request when no body was written.
        int code = connection.getResponseCode();
        // For error statuses getInputStream throws, so the error stream is read instead. In both
        // cases the body is parsed as JSON.
        try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            JSONObject reply = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (code >= 400) {
                throw new AssertionError(connection.getURL() + ": " + reply);
            }
            Object data = reply.opt("data");
            // Array data is wrapped, for example [a,b] becomes {"items":[a,b]}, and an object is
            // returned as it is. A missing "data" gives null, and a string would fail the cast.
            return data instanceof JSONArray ? new JSONObject().put("items", data) : (JSONObject) data;
        }
    }
}
