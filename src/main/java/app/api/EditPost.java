/*
 * Handles the reply to the /v2/ManagePosts/EditPost request. onResponse logs the body and a
 * main-thread check under client.currentRequestName. It then reads "statusCode" and passes the
 * full body or the "message" text to client.resultCallback. onError reports failures through the
 * client under the same path.
 */
package app.api;

import android.os.Looper;

import helpers.UrlBuilder;
import views.ViewInflater;
import androidx.fragment.app.h1_2;
import u2.a_2;
import listener.JsonResponseListener;

import org.json.JSONObject;

public final class EditPost implements JsonResponseListener {
    public final ApiClient client;

    public EditPost(ApiClient apiClient) {
        this.client = apiClient;
    }

    @Override // listener.JsonResponseListener
    public final void onError(a_2 error) {
        this.client.sendErrorResponse(error, "/v2/ManagePosts/EditPost");
        this.client.logError(error);
    }

    @Override // listener.JsonResponseListener
    public final void onResponse(JSONObject response) {
        // getClass() serves only to throw early if client is null.
        this.client.getClass();
        String tag = this.client.currentRequestName;
        h1_2.l(response, UrlBuilder.builderOf("onResponse object : "), tag);
        this.client.getClass();
        String tag2 = this.client.currentRequestName;
        StringBuilder builder = UrlBuilder.builderOf("onResponse isMainThread : ");
        ViewInflater.appendAndLog(Looper.myLooper() == Looper.getMainLooper(), builder, tag2);
        try {
            // The code comes from "statusCode". A reply keyed "status" instead makes getInt throw
            // and becomes code 0.
            int i = response.getInt("statusCode");
            if (i == 200) {
                this.client.resultCallback.onResult(ApiClient.buildResponse(i, response, "/v2/ManagePosts/EditPost", true));
            } else {
                this.client.resultCallback.onResult(ApiClient.buildResponse(i, response.getString("message"), "/v2/ManagePosts/EditPost", false));
            }
        } catch (Exception e) {
            // Also catches a missing "message" on failure, and an exception from onResult itself,
            // since it runs inside the try.
            this.client.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/v2/ManagePosts/EditPost", false));
        }
    }
}
