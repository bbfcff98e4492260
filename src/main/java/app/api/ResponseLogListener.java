/*
 * Logs each JSON reply under the ApiClient's currentRequestName, along with whether it arrived on
 * the main looper, and hands failures only to logError. Neither path calls resultCallback, so no
 * result reaches it through this listener.
 */
package app.api;

import android.os.Looper;

import org.json.JSONObject;

import listener.JsonResponseListener;
import u2.a_2;
import helpers.UrlBuilder;
import views.ViewInflater;

public final class ResponseLogListener implements JsonResponseListener {
    public final ApiClient presenter;

    public ResponseLogListener(ApiClient presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onError(a_2 request) {
        // No sendErrorResponse call precedes the log here.
        presenter.logError(request);
    }

    @Override
    public final void onResponse(JSONObject object) {
        String tag = presenter.currentRequestName;
        androidx.fragment.app.h1_2.l(object, UrlBuilder.newBuilder("onResponse object : "), tag);
        String threadTag = presenter.currentRequestName;
        StringBuilder builder = UrlBuilder.newBuilder("onResponse isMainThread : ");
        ViewInflater.appendAndLog(Looper.myLooper() == Looper.getMainLooper(), builder, threadTag);
    }
}
