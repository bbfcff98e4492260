/*
 * Reports the outcome of the edit-profile call to the ApiClient's resultCallback, tagged with its
 * path. Each reply is first logged under presenter.currentRequestName, along with whether it
 * arrived on the main looper. Only 200 counts as success, other codes fail with the server's
 * "message", and any exception gives status 0 with a fixed message.
 */
package app.api;

import android.os.Looper;

import org.json.JSONObject;

import listener.JsonResponseListener;
import u2.a_2;
import helpers.UrlBuilder;
import views.ViewInflater;

public final class EditProfileListener implements JsonResponseListener {
    public final ApiClient presenter;

    public EditProfileListener(ApiClient presenter) {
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
            // A 201 reply is a failure here and must carry "message", or it falls to the status-0
            // branch.
            if (status == 200) {
                presenter.resultCallback.onResult(ApiClient.buildResponse(status, object, "/users/v1/edit-profile", true));
            } else {
                presenter.resultCallback.onResult(ApiClient.buildResponse(status, object.getString("message"), "/users/v1/edit-profile", false));
            }
        } catch (Exception e) {
            // Also reached if resultCallback.onResult throws, in which case the callback runs
            // again with this failure.
            presenter.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/users/v1/edit-profile", false));
        }
    }

    @Override
    public final void onError(a_2 request) {
        // Failures go through handleHttpError here instead of sendErrorResponse; logError runs
        // after it either way.
        presenter.handleHttpError(request, "/users/v1/edit-profile");
        presenter.logError(request);
    }
}
