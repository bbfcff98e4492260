/*
 * Reports the outcome of the get-user-wallet-balance call to the ApiClient's resultCallback,
 * tagged with its path. Each reply is first logged under presenter.currentRequestName, along with
 * whether it arrived on the main looper. Then 200 or 201 count as success with the whole object,
 * other codes fail with the server's "message", and any exception gives status 0 with a fixed
 * message.
 */
package app.api;

import android.os.Looper;

import org.json.JSONObject;

import listener.JsonResponseListener;
import u2.a_2;
import helpers.UrlBuilder;
import views.ViewInflater;

public final class WalletBalanceListener implements JsonResponseListener {
    public final ApiClient presenter;

    public WalletBalanceListener(ApiClient presenter) {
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
            // Example: {"status":201} succeeds; {"status":400} without "message" throws in
            // getString and is reported as status 0.
            if (status == 200 || status == 201) {
                presenter.resultCallback.onResult(ApiClient.buildResponse(status, object, "/v1/transactions/get-user-wallet-balance", true));
            } else {
                presenter.resultCallback.onResult(ApiClient.buildResponse(status, object.getString("message"), "/v1/transactions/get-user-wallet-balance", false));
            }
        } catch (Exception e) {
            // Also reached if resultCallback.onResult throws, so the callback can run twice for
            // one reply.
            presenter.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/v1/transactions/get-user-wallet-balance", false));
        }
    }

    @Override
    public final void onError(a_2 request) {
        // The failure is reported to the caller before it is logged.
        presenter.sendErrorResponse(request, "/v1/transactions/get-user-wallet-balance");
        presenter.logError(request);
    }
}
