/*
 * Reports the outcome of the real-delete-work-experience call to the ApiClient's resultCallback,
 * tagged with its path. Each reply is first logged under presenter.currentRequestName, along with
 * whether it arrived on the main looper. Then 200 or 201 count as success with the whole object,
 * other codes as failure with the server's "message", and any exception as status 0 with a fixed
 * message. Transport failures go to sendErrorResponse, then logError.
 */
package app.api;

import android.os.Looper;

import org.json.JSONObject;

import listener.JsonResponseListener;
import u2.a_2;
import helpers.UrlBuilder;
import views.ViewInflater;

public final class DeleteWorkExperienceListener implements JsonResponseListener {
    public final ApiClient presenter;

    public DeleteWorkExperienceListener(ApiClient presenter) {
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
            // Example: {"status":201} succeeds here, while {"status":404} with no "message" key
            // throws in getString and is reported as status 0.
            if (status == 200 || status == 201) {
                presenter.resultCallback.onResult(ApiClient.buildResponse(status, object, "/resume/v1/real-delete-work-experience/", true));
            } else {
                presenter.resultCallback.onResult(ApiClient.buildResponse(status, object.getString("message"), "/resume/v1/real-delete-work-experience/", false));
            }
        } catch (Exception e) {
            // Also reached if resultCallback.onResult itself throws, so the callback can be called
            // a second time with this failure.
            presenter.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/resume/v1/real-delete-work-experience/", false));
        }
    }

    @Override
    public final void onError(a_2 request) {
        presenter.sendErrorResponse(request, "/resume/v1/real-delete-work-experience/");
        presenter.logError(request);
    }
}
