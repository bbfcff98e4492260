/*
 * Shows one invoice, fetched by the id from the launch intent, together with a chat panel for that
 * invoice. Server replies come back to onResult, which tells them apart by the "request" path of
 * each reply. onCreate wires the views and calls loadData. The invoice reply fills the title, the
 * line list and the accept button, and registers this screen in SearchState so pushed chat
 * messages reach addChatMessage. loadInvoices, acceptInvoice and the send button each start their
 * own request, and isFirstLoad decides whether loading shows the full-page loader and whether a
 * failed reply replaces the page.
 */
package ir.ralteria.tamukandroidclient.ui.biz.invoices.show;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import ad.model.AdGrid;
import ad.model.AdInfo;

import app.adapter.ActionClickListener;
import app.adapter.ActionClickListener2;
import app.adapter.BravitiaClickDispatcher;
import app.adapter.ChatAdapter;
import app.adapter.ClickDispatcher;
import app.adapter.DispatchingClickListener;
import app.adapter.InvoiceAdapter;
import app.adapter.MultiActionClickListener;
import app.api.ApiClient;
import app.api.FinalInvoiceRequest;
import app.api.ResponseListener;
import app.bravitia.R;
import app.cache2.SearchState;
import app.cache2.UserPrefs;
import app.model.invoice.InvoiceModel;

import base.BaseActivity;

import constants.ConstantsHelper;

import http.HttpRequest;

import invoices.Invoice;
import invoices.scroll.ScrollToLastRunnable;

import network.NetworkUtils;

import ui.binding.ViewInvoiceBinding;

/**
 * Shows an invoice ("invoiceId") with its lines, which the applicant confirms, rejects or asks to
 * edit one by one, lets the applicant accept the whole invoice, and keeps its chat.
 */
public class ShowInvoiceActivity extends BaseActivity implements ResponseListener {
    public ShowInvoiceActivity activity = this;
    /**
     * Set in onCreate from the "invoiceId" extra before the first request; every request here
     * builds its path or parameters from it.
     */
    public String invoiceId = "";
    /**
     * Replaced whole by each successful invoice reply; the accept check, the title and the line
     * adapter all read the new object.
     */
    public Invoice invoice = new Invoice();
    /**
     * Chat messages of this invoice: items is replaced by a chat reply and grows by one for each
     * message sent or pushed.
     */
    public AdGrid chat = new AdGrid();
    /**
     * Rebuilt on every showMessages call rather than notified of changes.
     */
    public ChatAdapter adapter;
    /** Reloads of the page after an error; the first load shows the page progress. */
    public boolean isRetrying;
    /**
     * True until the first successful invoice reply; while true, loadData shows the full-page
     * loader and a reply that throws shows the page error.
     */
    public boolean isFirstLoad = true;
    public boolean canLoadMore = true;
    /**
     * Created in onCreate; every method here reads its views through it, so none may run before
     * onCreate.
     */
    public ViewInvoiceBinding binding;

    /** Loads the invoice. */
    public final void loadData() {
        // Offline, no request is sent and the page error layout shows the no-connection text
        // instead.
        if (NetworkUtils.isOnline(this.context)) {
            // Later reloads, such as the one after accepting, keep the current content visible and
            // skip the full-page loader.
            if (this.isFirstLoad) {
                this.binding.loadingLayout.root.setVisibility(View.VISIBLE);
                ((ContentLoadingProgressBar) this.binding.loadingLayout.progressBar).setVisibility(View.VISIBLE);
            }
            // The reply arrives in onResult under the /v1/invoices/ path.
            new ApiClient(this.context, this).getInvoiceInfo(this.invoiceId);
        } else {
            this.showPageError(this.getString(R.string.internet_not_connected_error));
        }
    }

    /**
     * Hides the loader and puts the message in the page-wide error layout; callers pass either a
     * resource string or the server's result text.
     */
    public final void showPageError(String message) {
        this.binding.loadingLayout.root.setVisibility(View.GONE);
        this.binding.errorText.setText(message);
        this.binding.errorLayout.setVisibility(View.VISIBLE);
    }

    /** Loads the chat of the invoice into the chat panel. */
    public final void loadInvoices() {
        // Clears an earlier chat error before asking; onResult hides the spinner again for both
        // outcomes.
        if (NetworkUtils.isOnline(this.context)) {
            ((ContentLoadingProgressBar) this.binding.content.progressBar).setVisibility(View.VISIBLE);
            this.binding.content.errorLayout.setVisibility(View.GONE);
            // The server gets only invoiceId; no paging parameter is sent.
            HashMap<String, String> params = new HashMap<>();
            params.put("invoiceId", this.invoiceId);
            new ApiClient(this.context, this).getInvoiceChatMessages(params);
        } else {
            ((TextView) this.binding.content.errorText).setText(R.string.internet_not_connected_error);
            this.binding.content.errorLayout.setVisibility(View.VISIBLE);
        }
    }

    /** The applicant accepts the invoice as the supplier sent it. */
    public final void acceptInvoice() {
        if (NetworkUtils.isOnline(this.context)) {
            // Disabled until the reply arrives so repeated taps send one request; onResult enables
            // it again whatever the outcome.
            this.binding.acceptLayout.setEnabled(false);
            ApiClient apiClient = new ApiClient(this.context, this);
            // The reply is matched in onResult by its /v1/invoices/final/ path.
            apiClient.currentRequestName = "acceptInvoice";
            HttpRequest.PostRequestBuilder builder = new HttpRequest.PostRequestBuilder<>("https://biz.app.example/api/v1/invoices/final/" + this.invoiceId);
            builder.addHeaders(apiClient.bizHeaders);
            // An empty JSON object is the body: the invoice id in the path is all the server
            // receives.
            builder.addJsonBody(new JSONObject());
            builder.requestMode = 3;
            builder.contentType = "application/json; charset=utf-8";
            builder.httpClient = apiClient.httpClient;
            HttpRequest request = new HttpRequest<>(builder);
            request.client = apiClient.httpClient;
            request.getAsJsonObject(new FinalInvoiceRequest(apiClient));
        } else {
            // Offline, only a toast shows; the button stays enabled and nothing is sent.
            Toast.makeText(this.context, R.string.internet_not_connected_error, Toast.LENGTH_SHORT).show();
        }
    }

    public final Invoice getInvoice() {
        return this.invoice;
    }

    /** A pushed message joins the list while the chat panel is open. */
    public final void addChatMessage(AdInfo message) {
        // Messages pushed while the chat panel is not visible are not stored here.
        if (this.binding.expandedLayout.getVisibility() == View.VISIBLE) {
            // The list and its views change only on the UI thread, whatever thread delivers the
            // push.
            this.runOnUiThread(new Runnable() {
                public void run() {
                    ShowInvoiceActivity.this.chat.addItem(message);
                    ShowInvoiceActivity.this.showMessages();
                }
            });
        }
    }

    public final void showMessages() {
        // Shows the empty text for an empty list; a new ChatAdapter over the same items list is
        // set each time, so the whole list redraws.
        this.binding.content.emptyText.setVisibility(this.chat.items.isEmpty() ? View.VISIBLE : View.GONE);
        this.adapter = new ChatAdapter(this.chat.items);
        ((RecyclerView) this.binding.content.messagesList).setAdapter(this.adapter);
        // The scroll is posted so it runs after the RecyclerView handles the new adapter; an empty
        // list skips it.
        if (this.adapter.getItemCount() > 0) {
            ((RecyclerView) this.binding.content.messagesList).post(new ScrollToLastRunnable(this));
        }
    }

    public final void showApiError(JSONObject response) {
        try {
            // Codes from 1 to 499 show the server's own text, 0 and 500+ the generic error.
            if (response.getInt("code") != 0 && response.getInt("code") < 500) {
                Toast.makeText(this.context, response.getString("result"), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.context, this.getString(R.string.api_response_error), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A reply without code or result shows no toast at all; the exception is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public final void onResult(JSONObject response) {
        try {
            // Each reply carries the path of the request that produced it and a success flag; a
            // reply missing either throws and lands in the catch below.
            String request = response.getString("request");
            boolean success = response.getBoolean("isSuccess");
            if (request.equals("/v1/invoices/")) {
                if (success) {
                    // The invoice is parsed against the current account id from UserPrefs.
                    this.invoice = NetworkUtils.parseInvoice(UserPrefs.getProfileAccountId(this.context), response.getJSONObject("result").getJSONObject("data"));
                    // Pushed chat messages of this invoice now come here.
                    SearchState.searchCallback = this;
                    // From here on, a reply that throws no longer replaces the whole page.
                    this.isFirstLoad = false;
                    this.isRetrying = false;
                    this.binding.loadingLayout.root.setVisibility(View.GONE);
                    this.binding.errorLayout.setVisibility(View.GONE);
                    // Example: role 1 shows from.name as the title; any other role shows to.name.
                    this.binding.content.titleText.setText(this.invoice.role == 1 ? this.invoice.from.name : this.invoice.to.name);
                    // Only the buyer accepts: the applicant of a request (type 1), the responder of an
                    // offer (type 2); once accepted, its lines are confirmed (status 7).
                    boolean accepted = false;
                    // ORs over all lines, so one line whose status type is 7 marks the invoice
                    // accepted; an invoice with no lines counts as not accepted.
                    for (InvoiceModel item : this.invoice.items) {
                        accepted |= ConstantsHelper.getStatusType(item.version) == 7;
                    }
                    // Example: role 2 on requestType 2 with no line at 7 shows the button; role 1
                    // on requestType 2, or any line at 7, hides it.
                    this.binding.acceptLayout.setVisibility(this.invoice.role == this.invoice.requestType && !accepted
                            ? View.VISIBLE : View.GONE);
                    // A new InvoiceAdapter is set on each reply so a reload shows the fresh
                    // invoice.
                    this.binding.commodityList.setAdapter(new InvoiceAdapter(this.invoice));
                } else {
                    // The server's result text fills the page error.
                    this.showPageError(response.getString("result"));
                }
            } else if (request.equals("/v1/invoices/final/")) {
                // Re-enabled for both outcomes, pairing with the disable in acceptInvoice.
                this.binding.acceptLayout.setEnabled(true);
                if (success) {
                    // Hides the button at once, then reloads; the reload's accept check keeps it
                    // hidden once a line reaches status 7.
                    this.binding.acceptLayout.setVisibility(View.GONE);
                    Toast.makeText(this.context, R.string.invoice_accepted, Toast.LENGTH_SHORT).show();
                    this.loadData();
                } else {
                    this.showApiError(response);
                }
            } else if (request.equals("/v1/manage-chat/get-invoice-messages")) {
                ((ContentLoadingProgressBar) this.binding.content.progressBar).setVisibility(View.GONE);
                if (success) {
                    // Replaces the whole list with the fetched messages, dropping any pushed
                    // before.
                    this.chat.items = NetworkUtils.parseAdGrid(response.getJSONObject("result").getJSONObject("data")).items;
                    this.showMessages();
                } else {
                    ((TextView) this.binding.content.errorText).setText(response.getString("result"));
                    this.binding.content.errorLayout.setVisibility(View.VISIBLE);
                }
            } else if (request.equals("/v1/manage-chat/send-chat-message-without-room")) {
                if (success) {
                    ((EditText) this.binding.content.messageInput).setText("");
                    this.chat.addItem(NetworkUtils.parseAdInfo(response.getJSONObject("result").getJSONObject("data")));
                    this.showMessages();
                } else {
                    this.showApiError(response);
                }
                // Spinner and send button are swapped back for both outcomes; the catch below does
                // the same for a reply that throws.
                this.binding.content.sendProgress.setVisibility(View.GONE);
                this.binding.content.sendButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // A reply that throws while parsing still shows a toast when it carries code and
            // result.
            this.showApiError(response);
            // Before the first successful load there is nothing to show, so the page error
            // replaces the page.
            if (this.isFirstLoad) {
                this.showPageError(this.getString(R.string.api_response_error));
            }
            this.binding.content.sendProgress.setVisibility(View.GONE);
            this.binding.content.sendButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onBackPressed() {
        // While the chat panel is visible, Back acts as a tap on its header instead of leaving.
        if (this.binding.expandedLayout.getVisibility() == View.VISIBLE) {
            this.binding.content.headerLayout.performClick();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ViewInvoiceBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.rootView);
        // Read before loadData at the end of onCreate, which sends it.
        this.invoiceId = this.getIntent().getStringExtra("invoiceId");
        this.binding.closeButton.setOnClickListener(new ClickDispatcher(8, this));
        this.binding.tryAgainText.setOnClickListener(new BravitiaClickDispatcher(12, this));
        this.binding.acceptLayout.setOnClickListener(new ActionClickListener2(9, this));
        this.binding.chatButtonLayout.setOnClickListener(new MultiActionClickListener(8, this));
        this.binding.expandedLayout.setOnClickListener(new ActionClickListener(8, this));
        this.binding.content.headerLayout.setOnClickListener(new DispatchingClickListener(9, this));
        // Retry of a failed chat load.
        this.binding.content.tryAgainText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ShowInvoiceActivity.this.loadInvoices();
            }
        });
        this.binding.content.sendButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EditText input = (EditText) ShowInvoiceActivity.this.binding.content.messageInput;
                // Blank or whitespace-only input sends nothing.
                if (input.getText().toString().trim().isEmpty()) {
                    return;
                }
                if (NetworkUtils.isOnline(ShowInvoiceActivity.this.context)) {
                    // Swapping the button for a spinner blocks a second send until onResult swaps
                    // them back.
                    ShowInvoiceActivity.this.binding.content.sendProgress.setVisibility(View.VISIBLE);
                    ShowInvoiceActivity.this.binding.content.sendButton.setVisibility(View.GONE);
                    // The message rides in AdInfo fields as they stand: title holds "text", time
                    // holds the invoice id and description the untrimmed input.
                    AdInfo message = new AdInfo();
                    message.title = "text";
                    message.time = ShowInvoiceActivity.this.invoiceId;
                    message.description = input.getText().toString();
                    new ApiClient(ShowInvoiceActivity.this.context, ShowInvoiceActivity.this).sendInvoiceChatMessage(message);
                } else {
                    Toast.makeText(ShowInvoiceActivity.this.context, R.string.internet_not_connected_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
        ((RecyclerView) this.binding.content.messagesList).setLayoutManager(new LinearLayoutManager(this));
        this.binding.commodityList.setLayoutManager(new LinearLayoutManager(this));
        // Both layout managers are set before loadData so the lists can show the adapters that the
        // replies bring.
        this.loadData();
    }
}
