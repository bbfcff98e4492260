/*
 * Packs one of six small actions into a Runnable, chosen by kind, with target and argument cast to
 * the types that kind needs. Kind 0 parses an upload reply off the main thread and posts the
 * outcome to the main looper. Kind 1 wraps a response in a DispatchTask posted to
 * SearchState.uiHandler. Kind 2 shows an invoice's detail text. Kinds 3, 4 and any other value
 * smooth-scroll a fragment's scroll view to a given child view. The caller must pair kind with
 * matching target and argument objects, or the casts in run() fail.
 */
package app.api;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.cache2.SearchState;
import app.invoice.send.SendInvoiceFragment;
import okhttp3.Response;
import invoices.Invoice;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep2Fragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.services.MyBravitiaServicesFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.settings.MyBravitiaSettingsFragment;
import tasks.DispatchTask;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class UiActionRunnable implements Runnable {

    /** The main thread, where upload results are handed on. */
    private static final android.os.Handler MAIN = new android.os.Handler(android.os.Looper.getMainLooper());

    // Selects which action run() performs
    public final int kind;
    /**
     * Cast in run() to the handler or fragment that the chosen kind acts on.
     */
    public final Object target;
    /**
     * Cast in run() to the data for that kind: an okhttp Response, an Invoice or a View to scroll
     * to.
     */
    public final Object argument;

    public UiActionRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    ThreadedCallbackHandler handler = (ThreadedCallbackHandler) target;
                    Response result = (Response) argument;
                    // The body is read on this worker thread; the result is handed to the screen on
                    // the main thread, which alone may touch its views.
                    // Reading the body can throw IOException, and parsing or a missing field
                    // throws JSONException. Both are reported as status 0 with the fixed error
                    // text.
                    try {
                        try {
                            JSONObject response = new JSONObject(result.body().string());
                            int statusCode = response.getInt("status");
                            // Only 200 counts as success. Each lambda captures statusCode and the
                            // parsed values, so the posted work needs nothing else from this
                            // thread.
                            if (statusCode == 200) {
                                MAIN.post(() -> handler.request.resultCallback.onResult(ApiClient.buildResponse(statusCode, response, "/v1/upload", true)));
                            } else {
                                // A non-200 reply without "message" throws JSONException here, and
                                // the catch below reports it as status 0.
                                String message = response.getString("message");
                                MAIN.post(() -> handler.request.resultCallback.onResult(ApiClient.buildResponse(statusCode, message, "/v1/upload", false)));
                            }
                        } catch (JSONException e) {
                            MAIN.post(() -> handler.request.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/v1/upload", false)));
                        }
                    } catch (IOException ex) {
                        MAIN.post(() -> handler.request.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/v1/upload", false)));
                    }
                }
                break;
            case 1:
                {
                    RequestDispatcher fragment = (RequestDispatcher) target;
                    Response result = (Response) argument;
                    // Nothing is read from the response here. It is only wrapped with the
                    // dispatcher in a DispatchTask and posted to SearchState.uiHandler.
                    SearchState.uiHandler.post(new DispatchTask(1, fragment, result));
                }
                break;
            case 2:
                {
                    SendInvoiceFragment fragment = (SendInvoiceFragment) target;
                    Invoice invoice = (Invoice) argument;
                    ((TextView) fragment.binding.detailText).setText(invoice.detail.text);
                }
                break;
            case 3:
                {
                    AddEditLegalAccountStep2Fragment addEditLegalAccountStep2Fragment = (AddEditLegalAccountStep2Fragment) target;
                    final View viewToFocus = (View) argument;
                    // getTop() is measured from the view's parent, so the scroll lands on the view
                    // when that parent is the scroll view's content. The x offset stays 0.
                    addEditLegalAccountStep2Fragment.binding.scrollView.smoothScrollTo(0, viewToFocus.getTop());
                }
                break;
            case 4:
                {
                    MyBravitiaServicesFragment servicesFragment = (MyBravitiaServicesFragment) target;
                    final View viewToFocus = (View) argument;
                    servicesFragment.binding.scrollView.smoothScrollTo(0, viewToFocus.getTop());
                }
                break;
            // Every kind other than 0 to 4 lands here, so target must then be a
            // MyBravitiaSettingsFragment.
            default:
                {
                    MyBravitiaSettingsFragment settingsFragment = (MyBravitiaSettingsFragment) target;
                    final View viewToFocus = (View) argument;
                    ((ScrollView) settingsFragment.binding.scrollView).smoothScrollTo(0, viewToFocus.getTop());
                }
                break;
        }
    }


}
