/*
 * Passes every JSON reply of the v2/media/ call to resultCallback as a success with status 200,
 * without reading a status or logging. Transport failures go to sendErrorResponse, then logError.
 */
package app.api;

import org.json.JSONObject;

import listener.JsonResponseListener;
import u2.a_2;

public final class MediaListener implements JsonResponseListener {
    public final ApiClient presenter;

    public MediaListener(ApiClient presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResponse(JSONObject object) {
        try {
            presenter.resultCallback.onResult(ApiClient.buildResponse(200, object, "v2/media/", true));
        } catch (Exception e) {
            // Reached only when building or delivering the success throws.
            presenter.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "v2/media/", false));
        }
    }

    @Override
    public final void onError(a_2 request) {
        presenter.sendErrorResponse(request, "v2/media/");
        presenter.logError(request);
    }
}
