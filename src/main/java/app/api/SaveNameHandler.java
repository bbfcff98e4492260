/*
 * Handles two kinds of callbacks for the owning ApiClient. JSON-object bodies from the save-name
 * endpoint are judged by "status": 200 is success with the whole object and is logged first, while
 * any other status is failure carrying the "result" string. JSON-array bodies are passed straight
 * through as a success. Transport errors go to sendErrorResponse, then logError.
 */
package app.api;

import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import styleables.ButtonStyleables;
import u2.a_2;
import listener.JsonResponseListener;
import listener.RequestListener;

/**
 * Implements both listener interfaces, so one instance can serve object and array requests with
 * the same owner.
 */
public final class SaveNameHandler implements JsonResponseListener, RequestListener {

    public final ApiClient owner;

    public SaveNameHandler(ApiClient owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject object) {
        int status;
        try {
            status = object.getInt("status");
            // Logging happens only inside the 200 branch, so failed or malformed bodies are not
            // logged.
            if (status == 200) {
                ButtonStyleables.log(owner.currentRequestName, "onResponse object : " + object.toString());
                ButtonStyleables.log(owner.currentRequestName,
                        "onResponse isMainThread : " + (Looper.myLooper() == Looper.getMainLooper()));
                owner.resultCallback.onResult(ApiClient.buildResponse(status, object,
                        "/users/v1/save-name", true));
            } else {
                // Failure text comes from "result"; if that key is missing, the catch turns the
                // result into status 0.
                owner.resultCallback.onResult(ApiClient.buildResponse(status, object.getString("result"),
                        "/users/v1/save-name",
                        false));
            }

        } catch (Exception e) {
            // Reached on a missing or non-numeric "status" or a missing "result"; reports code 0
            // with the fixed Persian text.
            owner.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات",
                    "/users/v1/save-name", false));
        }
    }

    /**
     * The blog-post list (a JSON array) is delivered whole as a 200 success under "v2/posts".
     */
    @Override
    public void onResponse(JSONArray array) {
        // The array is not inspected, so an empty array is still reported as a 200 success.
        owner.resultCallback.onResult(ApiClient.buildResponse(200, array, "v2/posts", true));
    }

    @Override
    public void onError(a_2 jsonObjectRequest) {
        // Errors are reported under the save-name path, whichever of the two onResponse methods
        // the request would have used.
        owner.sendErrorResponse(jsonObjectRequest, "/users/v1/save-name");
        owner.logError(jsonObjectRequest);
    }
}
