/*
 * Single-method callback that receives a result as a JSONObject.
 */
package app.api;

import org.json.JSONObject;

public interface ResponseListener {
    void onResult(JSONObject result);
}
