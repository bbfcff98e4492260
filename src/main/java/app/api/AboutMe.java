/*
 * Turns the server's JSON reply to the /resume/v1/about-me request into a result for the shared
 * ApiClient. A failed request goes to onError and a received body goes to onResponse; both work
 * through the client's fields (currentRequestName, resultCallback) and keep no state of their own.
 * onResponse first logs, then reads the body's "status" and passes the built result to
 * client.resultCallback.
 */
package app.api;

import android.os.Looper;

import helpers.UrlBuilder;
import views.ViewInflater;
import androidx.fragment.app.h1_2;
import u2.a_2;
import listener.JsonResponseListener;

import org.json.JSONObject;

public final class AboutMe implements JsonResponseListener {
    public final ApiClient client;

    public AboutMe(ApiClient apiClient) {
        this.client = apiClient;
    }

    @Override // listener.JsonResponseListener
    public final void onError(a_2 error) {
        this.client.sendErrorResponse(error, "/resume/v1/about-me");
        this.client.logError(error);
    }

    @Override // listener.JsonResponseListener
    public final void onResponse(JSONObject response) {
        // getClass() is called only as a null check: it throws NullPointerException if client is
        // null, before any logging runs.
        this.client.getClass();
        String tag = this.client.currentRequestName;
        h1_2.l(response, UrlBuilder.builderOf("onResponse object : "), tag);
        this.client.getClass();
        String tag2 = this.client.currentRequestName;
        StringBuilder builder = UrlBuilder.builderOf("onResponse isMainThread : ");
        ViewInflater.appendAndLog(Looper.myLooper() == Looper.getMainLooper(), builder, tag2);
        // A missing or non-integer "status", or a non-200 body without "message", makes org.json
        // throw and ends in the catch; {"status":404,"message":"x"} instead yields
        // buildResponse(404, "x", path, false).
        try {
            int i = response.getInt("status");
            if (i == 200) {
                this.client.resultCallback.onResult(ApiClient.buildResponse(i, response, "/resume/v1/about-me", true));
            } else {
                this.client.resultCallback.onResult(ApiClient.buildResponse(i, response.getString("message"), "/resume/v1/about-me", false));
            }
        } catch (Exception e) {
            // onResult sits inside the try, so an exception thrown by the callback itself also
            // lands here.
            this.client.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/resume/v1/about-me", false));
        }
    }
}
