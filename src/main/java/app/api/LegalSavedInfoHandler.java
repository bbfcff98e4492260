/*
 * Handles the "/resume/v1/legal-saved-info" endpoint for the owning ApiClient. Each parsed body is
 * logged with the owner's currentRequestName and a main-thread flag. It is then judged by its
 * "status" field: 200 delivers the whole object as success, and any other value delivers the
 * "message" string as failure. Transport errors go to sendErrorResponse and then to logError.
 */
package app.api;

import android.os.Looper;

import org.json.JSONObject;

import helpers.UrlBuilder;
import views.ViewInflater;
import u2.a_2;
import listener.JsonResponseListener;

public final class LegalSavedInfoHandler implements JsonResponseListener {
    public final ApiClient owner;

    public LegalSavedInfoHandler(ApiClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(a_2 requestBuilder) {
        owner.sendErrorResponse(requestBuilder, "/resume/v1/legal-saved-info");
        owner.logError(requestBuilder);
    }

    @Override
    public final void onResponse(JSONObject object) {
        androidx.fragment.app.h1_2.l(object, UrlBuilder.newBuilder("onResponse object : "), owner.currentRequestName);
        // The flag is true only when this callback runs on the main looper.
        ViewInflater.appendAndLog(Looper.myLooper() == Looper.getMainLooper(),
                UrlBuilder.newBuilder("onResponse isMainThread : "), owner.currentRequestName);
        int status;

        try {
            // The key is "status", not "statusCode"; a body keyed "statusCode" falls into the
            // catch.
            status = object.getInt("status");
            if (status == 200) {
                owner.resultCallback.onResult(ApiClient.buildResponse(status, object,
                        "/resume/v1/legal-saved-info", true));
            } else {
                // On a non-200 body, the absence of "message" turns the result into the status-0
                // fallback.
                String message = object.getString("message");
                owner.resultCallback.onResult(ApiClient.buildResponse(status, message,
                        "/resume/v1/legal-saved-info", false));
            }
        } catch (Exception e) {
            // Used for any parse failure: status 0, the fixed Persian text, and the
            // legal-saved-info path.
            owner.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات",
                    "/resume/v1/legal-saved-info", false));
        }
    }
}
