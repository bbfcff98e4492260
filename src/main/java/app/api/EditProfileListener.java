package app.api;

import android.os.Looper;

import org.json.JSONObject;

import callbacks.JsonResponseListener;
import requests.RequestBuilder;
import text.UrlBuilder;
import views.ViewInflater;

/**
 * Only status 200 counts as success. Another status passes the server message, and a parse failure
 * reports status 0 with a fixed text.
 */
public final class EditProfileListener implements JsonResponseListener {
    public final ApiClient presenter;

    public EditProfileListener(ApiClient presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResponse(JSONObject object) {
        String tag = presenter.tag;
        androidx.fragment.app.h1_2.l(object, UrlBuilder.newBuilder("onResponse object : "), tag);
        String threadTag = presenter.tag;
        StringBuilder builder = UrlBuilder.newBuilder("onResponse isMainThread : ");
        ViewInflater.appendAndLog(Looper.myLooper() == Looper.getMainLooper(), builder, threadTag);
        try {
            int status = object.getInt("status");
            if (status == 200) {
                presenter.resultCallback.onResult(ApiClient.buildResponse(status, object, "/users/v1/edit-profile", true));
            } else {
                presenter.resultCallback.onResult(ApiClient.buildResponse(status, object.getString("message"), "/users/v1/edit-profile", false));
            }
        } catch (Exception e) {
            presenter.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/users/v1/edit-profile", false));
        }
    }

    @Override
    public final void onRequest(RequestBuilder request) {
        presenter.handleHttpError(request, "/users/v1/edit-profile");
        presenter.logError(request);
    }
}
