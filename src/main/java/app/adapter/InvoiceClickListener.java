/*
 * Parses the action's JSON payload into an Invoice using the profile account id. It then opens
 * either the invoice viewer or the send screen for that invoice id.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import ir.ralteria.tamukandroidclient.ui.biz.invoices.dos.send.SendInvoiceActivity;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.show.ShowInvoiceActivity;

import org.json.JSONException;
import org.json.JSONObject;

import actions.ActionData;
import app.cache2.UserPrefs;
import invoices.Invoice;
import network.NetworkUtils;

public final class InvoiceClickListener implements View.OnClickListener {
    public final AnnouncementAdapter adapter;
    public final ActionData actionData;

    @Override
    public final void onClick(View view) {
        try {
            JSONObject jSONObject = new JSONObject(this.actionData.payload);
            // The profile account id is read from the stored user preferences through the
            // adapter's context.
            Invoice fetchInvoice = NetworkUtils.fetchInvoice(UserPrefs.getProfileAccountId(this.adapter.context), jSONObject);
            String str = "invoiceId";
            // Status 1 or request type 2 opens the read-only viewer. For example, status 0 with
            // request type 1 goes to SendInvoiceActivity instead.
            if (fetchInvoice.status == 1 || fetchInvoice.requestType == 2) {
                Intent intent = new Intent(this.adapter.context, ShowInvoiceActivity.class);
                intent.putExtra(str, fetchInvoice.id);
                this.adapter.context.startActivity(intent);
            } else {
                if (fetchInvoice.requestType != 2) {
                    Intent intent2 = new Intent(this.adapter.context, SendInvoiceActivity.class);
                    intent2.putExtra(str, fetchInvoice.id);
                    this.adapter.context.startActivity(intent2);
                }
            }
        } catch (JSONException e) {
            // Only a JSONException is caught, so only a payload parse failure shows the error
            // toast.
            Toast.makeText(this.adapter.context, "خطایی رخ داده است", Toast.LENGTH_SHORT).show();
        }
    }

    public InvoiceClickListener(AnnouncementAdapter listAdapter2, ActionData actionData) {
        this.adapter = listAdapter2;
        this.actionData = actionData;
    }
}
