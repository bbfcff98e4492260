/*
 * Runs a five-step wizard that answers an invoice request, and hosts that invoice's chat and
 * downloadable files. onCreate reads the invoice id from the intent and calls loadData, which
 * fetches the invoice and the tax percent. Every server reply comes back to onResult, which
 * branches on the reply's "request" path. The next button slides along the step dots (moveArrow),
 * and showStep swaps the matching fragment into the content area. currentStep, invoice and
 * invoiceId are the shared state: the fragments read invoice through getInvoice/getAdapter, and
 * invoice.from must be filled at step 3 before step 4 can send the invoice through submitInvoice.
 */
package ir.ralteria.tamukandroidclient.ui.biz.invoices.dos.send;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.g1_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ad.model.AdGrid;
import ad.model.AdInfo;

import app.adapter.ActionClickListener;
import app.adapter.BravitiaClickDispatcher;
import app.adapter.ChatAdapter;
import app.adapter.ClickActionListener;
import app.adapter.DismissSendInvoiceClickListener;
import app.adapter.DispatchingClickListener;
import app.adapter.InvoiceDateAdapter;
import app.adapter.MultiActionClickListener;
import app.api.ApiClient;
import app.api.FinalInvoiceRequest;
import app.api.InvoicesDutiesTaxesHandler;
import app.api.ResponseListener;
import app.bravitia.R;
import app.bravitia.model.CallbackResult;
import app.cache2.AppUtils;
import app.cache2.SearchState;
import app.cache2.StoragePermissions;
import app.cache2.UserPrefs;
import app.callback.UrlCallback;
import app.invoice.send.InvoiceStep3Fragment;
import app.invoice.send.InvoiceSummaryFragment;
import app.invoice.send.SendInvoiceFragment;
import app.invoice.send.SendInvoiceLayoutUpdater;
import app.invoice.send.SendInvoiceStep1Fragment;
import app.invoice.send.SendInvoiceStep2Fragment;
import app.model.invoice.InvoiceModel;
import app.selection.SelectionHolder;
import app.selection.SelectionStateChange;

import base.BaseActivity;

import commodity.CommodityDetails;

import compat.ContextCompatHelper;

import dialogs.DialogViews;

import form.data.FormFields;

import http.HttpRequest;

import invoices.Invoice;

import network.NetworkUtils;

import ui.binding.AnswerInvoiceBinding;

/**
 * Five-step answer to an invoice request (DOS send): the parties and the requested commodities,
 * the supplier's terms for each line, the supplier's details, the summary, and the sent invoice.
 * It opens with the request's "invoiceId" (or its "commodity" line) and keeps the invoice's chat
 * and its files. The step fragments report through SelectionHolder; replies come to onResult.
 */
public class SendInvoiceActivity extends BaseActivity implements SelectionHolder, ResponseListener, UrlCallback {
    public static final int DEFAULT_VALUE = 0;
    public static final int INITIAL_STEP = 0;
    public SendInvoiceActivity activity = this;
    /**
     * Starts empty and is set in onCreate from the intent, then replaced by the loaded invoice's
     * own id in onResult. Every invoice, PDF and chat request uses it.
     */
    public String invoiceId = "";
    /**
     * Holds 1 to 5. The next-button handler branches on it. moveArrow's end action and
     * setSelectedItem change it. After the invoice loads, showStep opens this step, so a fresh
     * screen opens step 1.
     */
    public int currentStep = 1;
    /**
     * Milliseconds of the arrow slide. currentStep changes only when the slide ends, so for this
     * long the next button still acts for the earlier step.
     */
    public int animationDuration = 500;
    /**
     * Replaced by the parsed invoice when it loads and again by the server's copy after a
     * successful send. Its "from" is filled at step 3 and its items carry the per-line terms that
     * submitInvoice sends.
     */
    public Invoice invoice = new Invoice();
    /** The tax percent added to the lines' prices. */
    public int commodities;
    /**
     * Set by a step fragment through setListener. Only the step 3 branch of the next button reads
     * it, to ask for the supplier's details.
     */
    public SelectionStateChange navigator;
    /**
     * items is replaced wholesale when the chat loads; sent and pushed messages are appended with
     * addItem.
     */
    public AdGrid chat = new AdGrid();
    public ChatAdapter messageAdapter;
    /**
     * Passed to every step fragment's constructor in showStep.
     */
    public int headerHeight;
    /** Reloads of the page after an error; the first load shows the page progress. */
    public boolean isRetrying;
    /**
     * Stays true until the invoice first loads. It gates the page progress overlay in loadData and
     * the full-page error in onResult's catch.
     */
    public boolean isFirstLoad = true;
    public boolean canLoadMore = true;
    /**
     * downloadUrl and fileName are kept in fields because the storage-permission callback that
     * starts the download runs later than onUrlResult.
     */
    public String downloadUrl = "";
    public String fileName = "";
    public AnswerInvoiceBinding binding;

    /** Loads the invoice being answered and the tax percent of its lines. */
    public final void loadData() {
        // Offline, no request goes out and the whole page shows the connection error.
        if (NetworkUtils.isOnline(this.context)) {
            // Only the first load covers the page with the progress overlay; later reloads keep
            // the current content on screen.
            if (this.isFirstLoad) {
                this.binding.loadingLayout.root.setVisibility(View.VISIBLE);
                ((ContentLoadingProgressBar) this.binding.loadingLayout.progressBar).setVisibility(View.VISIBLE);
            }
            // The invoice reply comes back to onResult under "/v1/invoices/" and the taxes reply
            // under "/v1/invoices/duties/taxes". Each is handled on its own.
            ApiClient apiClient = new ApiClient(this.context, this);
            apiClient.getInvoiceInfo(this.invoiceId);
            // The taxes GET is built here rather than through an ApiClient method, but reuses that
            // client's biz headers and HTTP client, so it carries the same headers as the other
            // calls.
            HttpRequest.GetBuilder builder = new HttpRequest.GetBuilder<>("https://biz.app.example/api/v1/invoices/duties/taxes");
            builder.addHeaders(apiClient.bizHeaders);
            builder.httpClient = apiClient.httpClient;
            HttpRequest request = new HttpRequest<>(builder);
            request.client = apiClient.httpClient;
            request.getAsJsonObject(new InvoicesDutiesTaxesHandler(apiClient));
        } else {
            this.showPageError(this.getString(R.string.internet_not_connected_error));
        }
    }

    /**
     * Hides the loading overlay before showing the error, so the two never cover the page
     * together.
     */
    public final void showPageError(String message) {
        this.binding.loadingLayout.root.setVisibility(View.GONE);
        this.binding.errorText.setText(message);
        this.binding.errorLayout.setVisibility(View.VISIBLE);
    }

    /** Loads the chat of the invoice into the chat panel. */
    public final void loadSentInvoices() {
        // The result arrives in onResult under "/v1/manage-chat/get-invoice-messages", which hides
        // this progress bar in both success and failure.
        if (NetworkUtils.isOnline(this.context)) {
            ((ContentLoadingProgressBar) this.binding.messagesLayout.progressBar).setVisibility(View.VISIBLE);
            // A previous error is hidden first, so a retry shows only the progress bar.
            this.binding.messagesLayout.errorLayout.setVisibility(View.GONE);
            HashMap<String, String> params = new HashMap<>();
            params.put("invoiceId", this.invoiceId);
            new ApiClient(this.context, this).getInvoiceChatMessages(params);
        } else {
            ((TextView) this.binding.messagesLayout.errorText).setText(R.string.internet_not_connected_error);
            this.binding.messagesLayout.errorLayout.setVisibility(View.VISIBLE);
        }
    }

    public final Invoice getInvoice() {
        return this.invoice;
    }

    /** A pushed message joins the list while the chat panel is open. */
    public final void addChatMessage(AdInfo message) {
        // While the chat panel is closed, a pushed message is not added here at all. The list and
        // its views are changed on the UI thread through runOnUiThread.
        if (this.binding.expandedLayout.getVisibility() == View.VISIBLE) {
            this.runOnUiThread(new Runnable() {
                public void run() {
                    SendInvoiceActivity.this.chat.addItem(message);
                    new SendInvoiceLayoutUpdater(SendInvoiceActivity.this, 1).run();
                }
            });
        }
    }

    /** A file chosen in the invoice files panel. */
    @Override
    public final void onUrlResult(URL url, String name) {
        // Stores the chosen file's address and name before asking for permission, because the
        // permission result arrives asynchronously.
        this.downloadUrl = url.toString();
        this.fileName = name;
        this.requestPermissionAndDownload();
    }

    /** Downloads the chosen invoice file into the downloads folder once storage access is granted. */
    public final void requestPermissionAndDownload() {
        // If any permission is refused, nothing is downloaded and no message is shown. Once
        // granted, DownloadManager saves the file under fileName in the public Downloads folder.
        // Its notification stays visible while running and after it completes.
        Dexter.withActivity(this).withPermissions(StoragePermissions.getRequiredPermissions()).withListener(new MultiplePermissionsListener() {
            public final void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(SendInvoiceActivity.this.downloadUrl));
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, SendInvoiceActivity.this.fileName);
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    ((DownloadManager) SendInvoiceActivity.this.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
                }
            }

            // Continues straight to the system prompt without showing the user any explanation of
            // its own.
            public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                token.continuePermissionRequest();
            }
        }).check();
    }

    /**
     * Returns the same invoice object as getInvoice, so fragments that use either one read and
     * change shared data.
     */
    @Override
    public final Invoice getAdapter() {
        return this.invoice;
    }

    @Override
    public final void setListener(SelectionStateChange listener) {
        this.navigator = listener;
    }

    /**
     * The supplier's details from step 3, or the commercial data edited on the summary. They are
     * kept as the sender of the invoice and the summary shows.
     */
    @Override
    public final void setSelectedItem(CallbackResult item) {
        // line34 is still visible only while the arrow has not passed step 3. moveArrow is then
        // called with show false, so the step 4 fragment is not shown twice. Here showStep(4) runs
        // at once, before the slide ends. When the call comes from the summary, line34 is already
        // hidden: only the sender changes and step 4 is rebuilt.
        if (this.binding.line34.getVisibility() == View.VISIBLE) {
            this.moveArrow(this.binding.dotStep4, this.binding.dotStep3, this.binding.line34, 4, false);
        }
        this.invoice.from = item;
        this.currentStep = 4;
        this.showStep(4);
    }

    /** Position 2 leaves the parties, 3 the lines, 5 sends the invoice; others are ignored. */
    @Override
    public final void setPosition(int position) {
        if (position == 2) {
            // Passing show true makes the next fragment appear only once the slide has finished.
            this.moveArrow(this.binding.dotStep2, this.binding.dotStep1, this.binding.line12, 2, true);
        } else if (position == 3) {
            this.moveArrow(this.binding.dotStep3, this.binding.dotStep2, this.binding.line23, 3, true);
        } else if (position == 5) {
            // Disabled first, so a second tap cannot send the invoice twice.
            this.binding.nextButton.setEnabled(false);
            this.submitInvoice();
        }
    }

    /**
     * Slides the arrow to the centre of the target dot; at the end the step before turns green,
     * its line hides and, when asked, the step shows.
     */
    public final void moveArrow(ImageView target, final ImageView done, final ImageView line, final int step, final boolean show) {
        // Sets the button's x to the target dot's x plus half its measured width, using integer
        // division. For example, a dot at x 300 with width 41 gives 300 + 20 = 320. The end action
        // sets currentStep, tints the finished dot green and hides its connecting line.
        this.binding.nextButton.animate().x((float) (target.getX() + (float) (target.getMeasuredWidth() / 2))).setDuration((long) this.animationDuration).withEndAction(new Runnable() {
            public void run() {
                SendInvoiceActivity.this.currentStep = step;
                AppUtils.tintImage(SendInvoiceActivity.this.context, done, R.color.colorGreen);
                line.setVisibility(View.INVISIBLE);
                if (show) {
                    SendInvoiceActivity.this.showStep(step);
                }
            }
        }).start();
    }

    /**
     * Each call builds a new fragment for the step and replaces the content area. Nothing is added
     * to the back stack, so Back never returns to an earlier step. A step outside 1 to 5 changes
     * nothing.
     */
    public final void showStep(int step) {
        androidx.fragment.app.Fragment fragment;
        if (step == 1) {
            fragment = new SendInvoiceStep1Fragment(this.headerHeight);
        } else if (step == 2) {
            fragment = new SendInvoiceStep2Fragment(this.headerHeight);
        } else if (step == 3) {
            fragment = new InvoiceStep3Fragment(this.headerHeight);
        } else if (step == 4) {
            fragment = new SendInvoiceFragment(this.headerHeight);
        } else if (step == 5) {
            fragment = new InvoiceSummaryFragment(this.headerHeight);
        } else {
            return;
        }
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.layout_invoice_content, fragment, null);
        transaction.commit();
    }

    /**
     * Sends the supplier's terms for every line still offered; the reply reaches onResult under
     * "/v1/invoices/final/".
     */
    public final void submitInvoice() {
        // The arrow is swapped for a progress spinner until showArrow restores it, after an
        // offline check, a failed reply or a successful one.
        this.binding.arrowImage.setVisibility(View.INVISIBLE);
        this.binding.arrowProgress.setVisibility(View.VISIBLE);
        if (NetworkUtils.isOnline(this.context)) {
            ApiClient apiClient = new ApiClient(this.context, this);
            apiClient.currentRequestName = "finalInvoice";
            JSONObject body = new JSONObject();
            try {
                // invoice.from must already hold the supplier's details from step 3, or this line
                // throws.
                body.put("name", this.invoice.from.name);
                body.put("alternativeMobile", this.invoice.from.mobile);
                body.put("factorWilling", this.invoice.from.hasFactor);
                JSONArray lines = new JSONArray();
                for (InvoiceModel item : this.invoice.items) {
                    CommodityDetails terms = item.settings;
                    // Lines whose terms are switched off are left out. If every line is off, an
                    // empty "commodities" array is sent.
                    if (!terms.enabled) {
                        continue;
                    }
                    JSONObject line = new JSONObject();
                    line.put("_id", item.invoiceCommodityId);
                    line.put("criterion", terms.criterion);
                    line.put("criterionKey", terms.criterionKind);
                    // Thousands separators are stripped from the amount and, below, from the unit
                    // price: "1,250,000" is sent as the string "1250000".
                    line.put("criterionAmount", terms.amount.replace(",", ""));
                    line.put("timeType", terms.timeUnit);
                    line.put("timeValue", terms.time);
                    line.put("price", terms.unitPrice.replace(",", ""));
                    line.put("packing", terms.packageType);
                    line.put("desc", terms.description);
                    line.put("paymentType", terms.paymentMethod);
                    lines.put(line);
                }
                body.put("commodities", lines);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpRequest.PostRequestBuilder builder = new HttpRequest.PostRequestBuilder<>("https://biz.app.example/api/v1/invoices/final/" + this.invoiceId);
            builder.addHeaders(apiClient.bizHeaders);
            builder.addJsonBody(body);
            builder.requestMode = 3;
            builder.contentType = "application/json; charset=utf-8";
            builder.httpClient = apiClient.httpClient;
            HttpRequest request = new HttpRequest<>(builder);
            request.client = apiClient.httpClient;
            // The reply is handled in onResult under "/v1/invoices/final/".
            request.getAsJsonObject(new FinalInvoiceRequest(apiClient));
        } else {
            Toast.makeText(this.context, R.string.internet_not_connected_error, Toast.LENGTH_SHORT).show();
            // Restores the arrow and re-enables the button that setPosition(5) disabled, so the
            // user can try again.
            this.showArrow();
        }
    }

    public final void showArrow() {
        this.binding.arrowImage.setVisibility(View.VISIBLE);
        this.binding.arrowProgress.setVisibility(View.INVISIBLE);
        // Re-enables the next button disabled before sending.
        this.binding.nextButton.setEnabled(true);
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
            e.printStackTrace();
        }
    }

    @Override
    public final void onResult(JSONObject response) {
        try {
            // Every branch below is chosen by the reply's "request" path. A reply with any other
            // path is ignored.
            String request = response.getString("request");
            boolean success = response.getBoolean("isSuccess");
            if (request.equals("/v1/invoices/")) {
                if (success) {
                    // The invoice is parsed relative to the signed-in profile's account id.
                    this.invoice = NetworkUtils.parseInvoice(UserPrefs.getProfileAccountId(this.context), response.getJSONObject("result").getJSONObject("data"));
                    this.invoiceId = this.invoice.id;
                    // Pushed chat messages of this invoice now come here.
                    SearchState.searchCallback = this;
                    this.isFirstLoad = false;
                    this.isRetrying = false;
                    this.binding.loadingLayout.root.setVisibility(View.GONE);
                    this.binding.errorLayout.setVisibility(View.GONE);
                    this.binding.messagesLayout.titleText.setText(this.invoice.to.name);
                    // On first load this opens step 1. Later successful loads rebuild whichever
                    // step is current.
                    this.showStep(this.currentStep);
                } else {
                    this.showPageError(response.getString("result"));
                }
            } else if (request.equals("/v1/invoices/duties/taxes")) {
                if (success) {
                    // If this reply fails, the tax percent keeps its previous value, which is 0
                    // when the page is fresh.
                    this.commodities = response.getJSONObject("result").getJSONObject("data").getInt("taxes");
                }
            } else if (request.equals("/v1/invoices/final/")) {
                if (success) {
                    // The invoice is replaced by the server's sent version, so the summary step
                    // shows what was actually stored.
                    this.invoice = NetworkUtils.parseInvoice(UserPrefs.getProfileAccountId(this.context), response.getJSONObject("result").getJSONObject("data"));
                    // The done icon is set before showArrow makes the arrow visible again. Moving
                    // to step 5 then shows the summary, and at step 5 the next button closes the
                    // screen.
                    this.binding.arrowImage.setImageResource(R.drawable.ic_done_all);
                    this.showArrow();
                    this.moveArrow(this.binding.dotStep5, this.binding.dotStep4, this.binding.line45, 5, true);
                } else {
                    this.showArrow();
                    this.showApiError(response);
                }
            } else if (request.equals("/v1/invoices/CreatePDF/")) {
                if (success) {
                    JSONObject data = response.getJSONObject("result").getJSONObject("data");
                    FormFields file = new FormFields();
                    file.fileName = data.getString("fileName");
                    // The download address is built from the returned fileName. The list always
                    // holds just this one file.
                    file.url = "https://biz.app.example/downloads/" + file.fileName;
                    file.invoiceDate = data.getString("invoiceDate");
                    file.expireDate = data.getString("expireDate");
                    ArrayList<FormFields> files = new ArrayList<>();
                    files.add(file);
                    // The adapter gets this activity as its UrlCallback, so choosing the file
                    // leads to onUrlResult and the download.
                    this.binding.pdfList.setAdapter(new InvoiceDateAdapter(files, this));
                    this.binding.pdfPanel.setVisibility(View.VISIBLE);
                } else {
                    this.showApiError(response);
                }
            } else if (request.equals("/v1/manage-chat/get-invoice-messages")) {
                ((ContentLoadingProgressBar) this.binding.messagesLayout.progressBar).setVisibility(View.GONE);
                if (success) {
                    // The whole message list is replaced by the server's list, not merged with it.
                    this.chat.items = NetworkUtils.parseAdGrid(response.getJSONObject("result").getJSONObject("data")).items;
                    this.showMessages();
                } else {
                    ((TextView) this.binding.messagesLayout.errorText).setText(response.getString("result"));
                    this.binding.messagesLayout.errorLayout.setVisibility(View.VISIBLE);
                }
            } else if (request.equals("/v1/manage-chat/send-chat-message-without-room")) {
                if (success) {
                    ((EditText) this.binding.messagesLayout.messageInput).setText("");
                    this.chat.addItem(NetworkUtils.parseAdInfo(response.getJSONObject("result").getJSONObject("data")));
                    this.showMessages();
                } else {
                    this.showApiError(response);
                }
                // The send button comes back whether the send succeeded or failed.
                this.binding.messagesLayout.sendProgress.setVisibility(View.GONE);
                this.binding.messagesLayout.sendButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any missing key or bad type in a reply ends up here. The page error appears only
            // before the first invoice load, and the chat send button is restored in case a send
            // was pending.
            this.showApiError(response);
            if (this.isFirstLoad) {
                this.showPageError(this.getString(R.string.api_response_error));
            }
            this.binding.messagesLayout.sendProgress.setVisibility(View.GONE);
            this.binding.messagesLayout.sendButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a new adapter on every call instead of notifying the old one. With messages present
     * it scrolls to the last one: for 12 messages, position 11. The empty text shows only when the
     * list is empty.
     */
    public final void showMessages() {
        RecyclerView list = (RecyclerView) this.binding.messagesLayout.messagesList;
        this.binding.messagesLayout.emptyText.setVisibility(this.chat.items.isEmpty() ? View.VISIBLE : View.GONE);
        this.messageAdapter = new ChatAdapter(this.chat.items);
        list.setAdapter(this.messageAdapter);
        if (this.messageAdapter.getItemCount() > 0) {
            list.smoothScrollToPosition(this.messageAdapter.getItemCount() - 1);
        }
    }

    @Override
    public final void onBackPressed() {
        // Open panels close first, then a full-screen form; otherwise leaving is confirmed.
        if (this.binding.expandedLayout.getVisibility() == View.VISIBLE) {
            // Clicking the chat header is the same path the user takes to collapse the panel.
            this.binding.messagesLayout.headerLayout.performClick();
        } else if (this.binding.pdfPanel.getVisibility() == View.VISIBLE) {
            this.binding.pdfPanel.setVisibility(View.GONE);
        } else if (this.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            this.getSupportFragmentManager().popBackStack();
        } else {
            // The confirmation dialog shows a fixed Persian title and warning. Both buttons get
            // listeners that receive the dialog.
            Dialog dialog = new Dialog(this);
            ImageView titleIcon = (ImageView) DialogViews.setDialogLayout(dialog, 1, R.layout.layout_dialog, R.id.ic_dialog_title);
            TextView titleText = (TextView) dialog.findViewById(R.id.txt_dialog_title);
            TextView descText = (TextView) dialog.findViewById(R.id.txt_dialog_desc);
            TextView noButton = (TextView) dialog.findViewById(R.id.btn_dialog_no);
            TextView okButton = (TextView) dialog.findViewById(R.id.btn_dialog_ok);
            titleText.setText("هشدار");
            descText.setText("در صورت بسته شدن این صفحه فعالیت های انجام شده نادیده گرفته می شود.  آیا مطمئن هستید؟");
            g1_2.j(noButton, "خیر", okButton, "بله", 0);
            noButton.setVisibility(View.VISIBLE);
            // Tints the dialog's title icon with the bravitia_g3 color.
            titleIcon.setColorFilter(ContextCompatHelper.getColor(this.context, R.color.bravitia_g3), PorterDuff.Mode.SRC_IN);
            okButton.setOnClickListener(new ClickActionListener(4, this, dialog));
            noButton.setOnClickListener(new DismissSendInvoiceClickListener(dialog, 3));
            dialog.show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any view is used below.
        this.binding = AnswerInvoiceBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.rootView);
        // Opened for a request ("invoiceId"), or for the request of one of its lines ("commodity").
        if (this.getIntent().hasExtra("invoiceId")) {
            // One of the two extras is required. Without "invoiceId", the "commodity" extra must
            // hold an InvoiceModel, or the cast and field read fail.
            this.invoiceId = this.getIntent().getStringExtra("invoiceId");
        } else {
            this.invoiceId = ((InvoiceModel) this.getIntent().getSerializableExtra("commodity")).invoiceId;
        }
        // Posted to the header view, so it runs after onCreate has returned and the view is
        // attached.
        this.binding.headerView.post(new SendInvoiceLayoutUpdater(this, 0));
        this.binding.closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SendInvoiceActivity.this.onBackPressed();
            }
        });
        this.binding.nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The arrow acts for the current step; steps 1 and 3 move on only with what their
                // fragment gives, step 4 sends and step 5 leaves.
                SendInvoiceActivity host = SendInvoiceActivity.this;
                // At steps 1 and 2, setPosition(2) or setPosition(3) slides the arrow to the next
                // step.
                if (host.currentStep == 1 || host.currentStep == 2) {
                    host.setPosition(host.currentStep + 1);
                } else if (host.currentStep == 3) {
                    // At step 3, the fragment's details move the wizard on only when not null. The
                    // navigator must have been registered by then.
                    CallbackResult details = host.navigator.getSelectedItem();
                    if (details != null) {
                        host.setSelectedItem(details);
                    }
                } else if (host.currentStep == 4) {
                    // Step 4 sends the invoice; the button is disabled inside setPosition before
                    // the request goes out.
                    host.setPosition(5);
                } else if (host.currentStep == 5) {
                    host.finish();
                }
            }
        });
        // These four listeners are the project's dispatcher classes, each given an action number
        // and this activity.
        this.binding.tryAgainText.setOnClickListener(new BravitiaClickDispatcher(10, this));
        this.binding.chatButtonLayout.setOnClickListener(new MultiActionClickListener(7, this));
        this.binding.expandedLayout.setOnClickListener(new ActionClickListener(7, this));
        this.binding.messagesLayout.headerLayout.setOnClickListener(new DispatchingClickListener(7, this));
        this.binding.messagesLayout.tryAgainText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SendInvoiceActivity.this.loadSentInvoices();
            }
        });
        this.binding.pdfButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (NetworkUtils.isOnline(SendInvoiceActivity.this.context)) {
                    // The reply arrives in onResult under "/v1/invoices/CreatePDF/" and opens the
                    // files panel.
                    new ApiClient(SendInvoiceActivity.this.context, SendInvoiceActivity.this).getPdf(SendInvoiceActivity.this.invoiceId);
                } else {
                    Toast.makeText(SendInvoiceActivity.this.context, R.string.internet_not_connected_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.binding.pdfPanel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Tapping the files panel itself closes it, just as Back does.
                SendInvoiceActivity.this.binding.pdfPanel.setVisibility(View.GONE);
            }
        });
        this.binding.messagesLayout.sendButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EditText input = (EditText) SendInvoiceActivity.this.binding.messagesLayout.messageInput;
                // Empty or whitespace-only text is not sent.
                if (input.getText().toString().trim().isEmpty()) {
                    return;
                }
                if (NetworkUtils.isOnline(SendInvoiceActivity.this.context)) {
                    // The send button is swapped for a progress bar. onResult or its catch swaps
                    // them back.
                    SendInvoiceActivity.this.binding.messagesLayout.sendProgress.setVisibility(View.VISIBLE);
                    SendInvoiceActivity.this.binding.messagesLayout.sendButton.setVisibility(View.GONE);
                    AdInfo message = new AdInfo();
                    message.title = "text";
                    // The invoice id travels in the message's time field, and the text in
                    // description.
                    message.time = SendInvoiceActivity.this.invoiceId;
                    message.description = input.getText().toString();
                    new ApiClient(SendInvoiceActivity.this.context, SendInvoiceActivity.this).sendInvoiceChatMessage(message);
                } else {
                    Toast.makeText(SendInvoiceActivity.this.context, R.string.internet_not_connected_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
        ((RecyclerView) this.binding.messagesLayout.messagesList).setLayoutManager(new LinearLayoutManager(this));
        this.binding.pdfList.setLayoutManager(new LinearLayoutManager(this));
        // Loading starts only after every listener is set, so any reply finds the screen fully
        // wired.
        this.loadData();
    }
}
