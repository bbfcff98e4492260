/*
 * Reports the outcome of the list-permission-service call to the ApiClient's resultCallback,
 * tagged with its path. Each reply is first logged under presenter.currentRequestName, along with
 * whether it arrived on the main looper. Only 200 counts as success with the whole object, other
 * codes fail with the server's "message", and any exception gives status 0 with a fixed message.
 * Transport failures go to sendErrorResponse, then logError.
 */
package app.api;

import android.os.Looper;

import org.json.JSONObject;

import listener.JsonResponseListener;
import u2.a_2;
import helpers.UrlBuilder;
import views.ViewInflater;

public final class ListPermissionServiceListener implements JsonResponseListener {
    public final ApiClient presenter;

    public ListPermissionServiceListener(ApiClient presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResponse(JSONObject object) {
        String tag = presenter.currentRequestName;
        androidx.fragment.app.h1_2.l(object, UrlBuilder.newBuilder("onResponse object : "), tag);
        String threadTag = presenter.currentRequestName;
        StringBuilder builder = UrlBuilder.newBuilder("onResponse isMainThread : ");
        ViewInflater.appendAndLog(Looper.myLooper() == Looper.getMainLooper(), builder, threadTag);
        try {
            int status = object.getInt("status");
            // Example: {"status":201,"message":"m"} is reported as a failure carrying "m", since
            // only 200 passes.
            if (status == 200) {
                presenter.resultCallback.onResult(ApiClient.buildResponse(status, object, "/permission/v1/list-permission-service", true));
            } else {
                presenter.resultCallback.onResult(ApiClient.buildResponse(status, object.getString("message"), "/permission/v1/list-permission-service", false));
            }
        } catch (Exception e) {
            // Also reached when the callback itself throws, which delivers a second result.
            presenter.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/permission/v1/list-permission-service", false));
        }
    }

    @Override
    public final void onError(a_2 request) {
        presenter.sendErrorResponse(request, "/permission/v1/list-permission-service");
        presenter.logError(request);
    }
}
