/*
 * A single Runnable with three jobs, chosen by kind, all taking an untyped target and payload.
 * Kind 0 copies a row's height into SearchResultsAdapter.cardWidth. Kind 1 turns an upload
 * Response into a result for the handler's callback. Kind 2 or any other value puts the invoice
 * recipient's national code into the summary fragment. The constructor takes kind first, then
 * target, then payload.
 */
package app.adapter;

import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiClient;
import app.api.ThreadedTaskHandler;
import app.invoice.send.InvoiceSummaryFragment;
import invoices.Invoice;
import okhttp3.Response;

public final class UiRunnable implements Runnable {
    public final Object target;
    public final Object payload;
    public final int kind;

    @Override // java.lang.Runnable
    public final void run() {
        switch(this.kind) {
            case 0:
                SearchResultsAdapter searchResultsAdapter = (SearchResultsAdapter)target;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder)payload;
                // This reads the row's current height and stores it as the card width; a view that
                // has not been laid out yet reports 0.
                searchResultsAdapter.cardWidth = holder.itemView.getHeight();
                return;
            case 1:
                ThreadedTaskHandler handler = (ThreadedTaskHandler)target;
                Response result = (Response)payload;
                try {
                    int responseCode = 0;
                    try {
                        // Reading the body as a string consumes it, so it can only be read once. A
                        // failed read throws IOException, which is handled by the outer catch.
                        JSONObject res = new JSONObject(result.body().string());
                        // A body without an integer "status" throws JSONException, which gives the
                        // generic failure below.
                        responseCode = res.getInt("status");
                        Log.d("TestApplicationTag", "onResponse status code : " + responseCode);
                        // For example, {"status":200,...} sends the whole JSON object as a
                        // success. {"status":400,"message":"x"} sends "x" as a failure. A non-200
                        // body with no "message" throws, which also gives the generic failure.
                        if(responseCode == 200) {
                            handler.request.resultCallback.onResult(
                                    ApiClient.buildResponse(
                                            responseCode, res, "/v1/upload", true)
                            );

                        } else {
                            handler.request.resultCallback.onResult(
                                    ApiClient.buildResponse(
                                            responseCode, res.getString("message"), "/v1/upload", false)
                            );
                        }
                    } catch (JSONException ignored) {
                        // A parse failure and a read failure both report status 0 with the same
                        // fixed message, so the callback cannot tell them apart.
                        handler.request.resultCallback.onResult(ApiClient.buildResponse(
                                0, "خطا در دریافت اطلاعات", "/v1/upload", false)
                        );

                    }
                } catch (IOException ignored) {
                    handler.request.resultCallback.onResult(ApiClient.buildResponse(
                            0, "خطا در دریافت اطلاعات", "/v1/upload", false)
                    );

                }
                return;
            case 2:
            default:
                // In this branch the payload must be an Invoice, and its recipient's national code
                // is shown on the fragment.
                InvoiceSummaryFragment fragment = (InvoiceSummaryFragment)target;
                Invoice invoice = (Invoice)payload;
                ((TextView)fragment.binding.applicantNationalCode).setText(invoice.to.nationalCode);
        }
    }

    public UiRunnable(int kind, Object target, Object payload) {
        super();
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

}
