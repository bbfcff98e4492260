package backend;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * What a test reads from the backend stand-in's kept state, and what the site's own team would
 * publish there (nothing in the app publishes releases or blog posts).
 */
public final class Peek {

    private Peek() {
    }

    /** The crash reports the backend received, oldest first. */
    public static List<JSONObject> crashes(Backend backend) {
        return backend.crashes;
    }

    /** How many accounts keep the job ad with the title among their bookmarks. */
    public static int bookmarks(Backend backend, String title) {
        for (JSONObject ad : backend.job.ads.values()) {
            if (ad.optString("title").equals(title)) {
                return ad.optJSONArray("marks") == null ? 0 : ad.optJSONArray("marks").length();
            }
        }
        return 0;
    }

    /** Publishes a release of this app ("1_force_update" or "2_only_notification") with its notes. */
    public static void publishVersion(Backend backend, int code, String kind, String... notes) throws JSONException {
        backend.biz.versions.put(String.valueOf(code), new JSONObject().put("code", code)
                .put("title", "app.bravitia").put("subtitle", kind).put("items", new JSONArray(notes)));
    }

    /** Publishes a blog post with its featured image (a media entry under mediaId). */
    public static void publishPost(Backend backend, String title, String excerpt, String link, int mediaId, String image)
            throws JSONException {
        backend.blogMedia.put(String.valueOf(mediaId), new JSONObject().put("version", mediaId).put("value", image));
        backend.blogPosts.put(link, new JSONObject().put("title", title).put("description", excerpt).put("link", link)
                .put("featuredMediaId", mediaId));
    }
}
