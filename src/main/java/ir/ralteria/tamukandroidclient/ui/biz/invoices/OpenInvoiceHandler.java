package ir.ralteria.tamukandroidclient.ui.biz.invoices;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import org.json.JSONObject;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.bravitia.R;
import app.cache2.UserPrefs;

import invoices.Invoice;

import ir.ralteria.tamukandroidclient.ui.biz.invoices.dos.send.SendInvoiceActivity;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.show.ShowInvoiceActivity;

import network.NetworkUtils;

/**
 * Opened for an invoice of the history ("invoiceId"). It loads the invoice, starts the screen
 * that fits it, as the announcements do: a finished invoice (status 1) or an SOD one (request
 * type 2) is shown, any other is answered. Then it finishes itself.
 */
public class OpenInvoiceHandler extends Activity implements ResponseListener {
    public String invoiceId;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        invoiceId = getIntent().getStringExtra("invoiceId");
        if (NetworkUtils.isOnline(this)) {
            new ApiClient(this, this).getInvoiceInfo(invoiceId);
        } else {
            Toast.makeText(this, R.string.internet_not_connected_error, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public final void onResult(JSONObject response) {
        try {
            if (response.getBoolean("isSuccess")) {
                Invoice invoice = NetworkUtils.parseInvoice(UserPrefs.getProfileAccountId(this),
                        response.getJSONObject("result").getJSONObject("data"));
                Intent intent = new Intent(this, invoice.status == 1 || invoice.requestType == 2
                        ? ShowInvoiceActivity.class : SendInvoiceActivity.class);
                intent.putExtra("invoiceId", invoice.id);
                startActivity(intent);
            } else {
                Toast.makeText(this, response.getString("result"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, R.string.api_response_error, Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
