/*
 * Handles the reply to the get-all-colleagues request. onResponse logs the body and a main-thread
 * check first, then reads the integer "status". It passes the full body (200) or the "result" text
 * to client.resultCallback. onError reports failures through the client under the same path.
 */
package app.api;

import android.os.Looper;

import helpers.UrlBuilder;
import views.ViewInflater;
import androidx.fragment.app.h1_2;
import u2.a_2;
import listener.JsonResponseListener;

import org.json.JSONObject;

public final class GetAllColleagues implements JsonResponseListener {
    public final ApiClient client;

    public GetAllColleagues(ApiClient apiClient) {
        this.client = apiClient;
    }

    @Override // listener.JsonResponseListener
    public final void onError(a_2 error) {
        this.client.sendErrorResponse(error, "/accounts/v1/get-all-colleagues");
        this.client.logError(error);
    }

    @Override // listener.JsonResponseListener
    public final void onResponse(JSONObject response) {
        // getClass() only null-checks client before any logging.
        this.client.getClass();
        String tag = this.client.currentRequestName;
        h1_2.l(response, UrlBuilder.builderOf("onResponse object : "), tag);
        this.client.getClass();
        String tag2 = this.client.currentRequestName;
        StringBuilder builder = UrlBuilder.builderOf("onResponse isMainThread : ");
        ViewInflater.appendAndLog(Looper.myLooper() == Looper.getMainLooper(), builder, tag2);
        try {
            // Unlike the resume handlers, failure text here is read from "result". Only 200 is
            // success, so 201 is treated as a failure.
            int i = response.getInt("status");
            if (i == 200) {
                this.client.resultCallback.onResult(ApiClient.buildResponse(i, response, "/accounts/v1/get-all-colleagues", true));
            } else {
                this.client.resultCallback.onResult(ApiClient.buildResponse(i, response.getString("result"), "/accounts/v1/get-all-colleagues", false));
            }
        } catch (Exception e) {
            // A missing "status" or "result" ends here. The caller then gets code 0 rather than
            // the server's code.
            this.client.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/accounts/v1/get-all-colleagues", false));
        }
    }
}
