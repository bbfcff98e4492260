package listener;

import org.json.JSONObject;

import u2.a_2;

/**
 * Reply listener of one JSON request, implemented by the response handlers in app.api. It is the
 * networking library's JSON-object listener under the names the handlers use, so a handler can be
 * handed straight to a request.
 */
public interface JsonResponseListener extends x2.c_2 {

    void onResponse(JSONObject response);

    void onError(a_2 error);

    @Override
    default void a(a_2 error) {
        onError(error);
    }

    @Override
    default void b(JSONObject response) {
        onResponse(response);
    }
}
