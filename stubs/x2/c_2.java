package x2;

import org.json.JSONObject;

import u2.a_2;

/**
 * Stand-in for the networking library's JSON-object reply listener (Fast Android Networking,
 * R8-renamed; not served from any registry). The request calls exactly one of the two methods, on
 * the main looper.
 */
public interface c_2 {

    /** The request failed: no reply, an HTTP error status, or a reply that is not a JSON object. */
    void a(a_2 error);

    /** The reply parsed as a JSON object. */
    void b(JSONObject response);
}
