package listener;

import org.json.JSONArray;

import u2.a_2;

/**
 * Reply listener of a request whose reply is a JSON array.
 */
public interface RequestListener {

    void onResponse(JSONArray response);

    void onError(a_2 error);
}
