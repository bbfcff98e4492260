/*
 * Walks a buyer through requesting an invoice for the commodity passed in the intent, one step
 * fragment at a time inside layout_invoice_content. The fragments call back through SelectionView:
 * setItem and setSelectedItem move the next-button arrow to the next step's label and call
 * showStep, setPosition(3) animates toward step three, and setPosition(5) calls submitRequest. The
 * POST reply in onResult stores invoiceResponse, which loadItems and the chat send button need,
 * and it routes pushed chat messages to this activity. After that, the chat panel loads, sends and
 * shows messages through the same onResult.
 */
package ir.ralteria.tamukandroidclient.ui.biz.invoices.dos.request;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.g1_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ad.model.AdGrid;
import ad.model.AdInfo;

import app.adapter.ActionClickListener2;
import app.adapter.ActionClickListener5;
import app.adapter.BravitiaClickDispatcher;
import app.adapter.ChatAdapter;
import app.adapter.ClickDispatcher;
import app.adapter.DismissDialogClickListener;
import app.adapter.MultiActionClickListener;
import app.adapter.ViewClickListener;
import app.api.ApiClient;
import app.api.InvoicesDosHandler;
import app.api.ResponseListener;
import app.bravitia.R;
import app.bravitia.model.CallbackResult;
import app.cache2.AppUtils;
import app.cache2.SearchState;
import app.cache2.UserPrefs;
import app.invoice.InvoiceStep1Fragment;
import app.invoice.InvoiceStep2Fragment;
import app.invoice.InvoiceStep3Fragment;
import app.invoice.RequestInvoiceStepFragment;
import app.model.invoice.InvoiceModel;
import app.selection.SelectionState;
import app.selection.SelectionView;

import base.BaseActivity;

import commodity.CommodityRequest;

import compat.ContextCompatHelper;

import dialogs.DialogViews;

import http.HttpRequest;

import invoices.Invoice;

import network.NetworkUtils;

import ui.binding.RequestInvoiceBinding;

/**
 * Five-step request for an invoice from the supplier of a commodity (DOS request): the terms for
 * the commodity, more of the supplier's commodities, the buyer's details, the summary, and then
 * the registered request with its chat. The step fragments report through SelectionView; the
 * replies of the registration and the chat come to onResult.
 */
public class RequestInvoiceActivity extends BaseActivity implements SelectionView, ResponseListener {
    public static final int INITIAL_STEP = 0;
    /**
     * Runs from 1 to 5 and is set just before each showStep call.
     */
    public int currentStep;
    /**
     * Duration, in milliseconds, of each animation of the arrow on the next button.
     */
    public int animationDuration = 500;
    /**
     * The request being built. Its items list is also what Invoice.selectedItems and commodities
     * point to, so a step that reads either field sees every line setItem adds.
     */
    public Invoice invoice;
    /**
     * Null until onCreate reads it from the intent; every step and the submit rely on its
     * location.
     */
    public InvoiceModel commodity;
    /** The step fragment that registered last through setListener. */
    public SelectionState currentFragment;
    /** The registered request, as the server returned it. */
    public Invoice invoiceResponse;
    /**
     * Replaced as a whole when the chat loads, so showMessages builds a new adapter on it each
     * time.
     */
    public AdGrid chatRoom;
    public ChatAdapter adapter;
    public RequestInvoiceBinding binding;

    public RequestInvoiceActivity() {
        // Steps run from 1 to 5; onCreate shows the first.
        this.currentStep = 1;
        // A fresh Invoice starts with empty lists and blank parties, so the first requested line
        // comes from setItem.
        this.invoice = new Invoice();
        this.chatRoom = new AdGrid();
    }

    @Override
    public final ArrayList getItems() {
        // Returns the live list rather than a copy, so a fragment that edits it edits the request
        // itself.
        return this.invoice.items;
    }

    /**
     * Step 1 hands over the commodity with its terms. It joins the requested items and step 2
     * shows, with the arrow moved to the second dot when it is not there yet.
     */
    @Override
    public final void setItem(InvoiceModel item) {
        // Checking the step-2 indicator makes the animation run only the first time; once the end
        // action has hidden it, later calls skip straight to the step.
        if (this.binding.indicatorStep2.getVisibility() == View.VISIBLE) {
            // The arrow's target x is the label's left edge plus half its measured width, using
            // integer division. For example, x=300 and width 81 give 300 + 40 = 340.
            this.binding.nextButton.animate().x((float) (this.binding.stepTwoLabel.getX() + (float) (this.binding.stepTwoLabel.getMeasuredWidth() / 2))).setDuration((long) this.animationDuration).withEndAction(new Runnable() {
                public void run() {
                    AppUtils.tintImage(RequestInvoiceActivity.this.context, RequestInvoiceActivity.this.binding.imgStep2, R.color.colorGreen);
                    RequestInvoiceActivity.this.binding.indicatorStep2.setVisibility(View.INVISIBLE);
                }
            }).start();
        }
        // The contains check uses equals, so handing over the same commodity twice does not add a
        // second line.
        if (!this.invoice.items.contains(item)) {
            this.invoice.items.add(item);
        }
        this.currentStep = 2;
        this.showStep(2);
    }

    @Override
    public final void setListener(SelectionState listener) {
        // Only the latest fragment is kept; an earlier one is replaced.
        this.currentFragment = listener;
    }

    /**
     * Position 3 moves on from the chosen commodities to the buyer's details, 5 registers the
     * request; other values are ignored.
     */
    @Override
    public final void setPosition(int position) {
        if (position == 3) {
            // The end action that runs after the arrow reaches step three's label is
            // InvoiceProcessingUpdater.
            this.binding.nextButton.animate().x((float) (this.binding.stepThreeLabel.getX() + (float) (this.binding.stepThreeLabel.getMeasuredWidth() / 2))).setDuration((long) this.animationDuration).withEndAction(new app.invoice.InvoiceProcessingUpdater(this)).start();
        } else if (position == 5) {
            // Disabled first, so a second tap cannot register the request twice.
            this.binding.nextButton.setEnabled(false);
            this.submitRequest();
        }
    }

    @Override
    public final Invoice getAdapter() {
        // Hands the whole request to the step fragments under this method name.
        return this.invoice;
    }

    /**
     * Step 3 (or the commercial data form) hands over the buyer's details. They are kept as the
     * applicant of the request and the summary shows.
     */
    @Override
    public final void setSelectedItem(CallbackResult data) {
        // As in setItem, the step-four progress being visible means the arrow has not moved there
        // yet.
        if (this.binding.stepFourProgress.getVisibility() == View.VISIBLE) {
            this.binding.nextButton.animate().x((float) (this.binding.stepFourLabel.getX() + (float) (this.binding.stepFourLabel.getMeasuredWidth() / 2))).setDuration((long) this.animationDuration).withEndAction(new Runnable() {
                public void run() {
                    AppUtils.tintImage(RequestInvoiceActivity.this.context, RequestInvoiceActivity.this.binding.stepFourIcon, R.color.colorGreen);
                    RequestInvoiceActivity.this.binding.stepFourProgress.setVisibility(View.INVISIBLE);
                }
            }).start();
        }
        // The buyer's details go into invoice.supplier, and submitRequest reads them back from
        // there as the buyer.
        this.invoice.supplier = data;
        this.currentStep = 4;
        this.showStep(4);
    }

    /** The registered request; the chat push compares its id with the message's invoice. */
    public final Invoice getInvoice() {
        // Null until the registration reply succeeds.
        return this.invoiceResponse;
    }

    /**
     * Each step replaces the fragment in layout_invoice_content. Step 5 shows the summary of the
     * registered request, without its edit controls, and the chat button.
     */
    public final void showStep(int step) {
        androidx.fragment.app.Fragment fragment;
        if (step == 1) {
            // The first step gets the starting commodity through its invoice field.
            InvoiceStep1Fragment first = new InvoiceStep1Fragment(0);
            first.invoice = this.commodity;
            fragment = first;
        } else if (step == 2) {
            fragment = new InvoiceStep2Fragment(0);
        } else if (step == 3) {
            fragment = new InvoiceStep3Fragment(0);
        } else if (step == 4) {
            // Steps 4 and 5 use the same fragment; only step 5 passes isComplete=true.
            fragment = new RequestInvoiceStepFragment(0);
        } else if (step == 5) {
            fragment = new RequestInvoiceStepFragment(0);
            Bundle arguments = new Bundle();
            arguments.putBoolean("isComplete", true);
            fragment.setArguments(arguments);
            // The chat button appears only once the request is registered, because the chat needs
            // invoiceResponse.
            this.binding.chatButtonLayout.setVisibility(View.VISIBLE);
        } else {
            // Step values outside 1–5 change nothing.
            return;
        }
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // The step is replaced without being added to the back stack, so Back never walks through
        // the steps; onBackPressed handles that itself.
        transaction.replace(R.id.layout_invoice_content, fragment, null);
        transaction.commit();
    }

    /**
     * Sends the request for the chosen commodities to their supplier. The arrow shows progress
     * until the reply reaches onResult under "/v1/invoices/dos".
     */
    public final void submitRequest() {
        // The arrow icon gives way to a progress circle; showArrow or the success branch of
        // onResult brings it back.
        this.binding.imgSubmit.setVisibility(View.INVISIBLE);
        this.binding.submitProgress.setVisibility(View.VISIBLE);
        if (NetworkUtils.isOnline(this.context)) {
            ApiClient apiClient = new ApiClient(this.context, this);
            apiClient.currentRequestName = "registerDOS";
            // The buyer's details stored by setSelectedItem.
            CallbackResult buyer = this.invoice.supplier;
            JSONObject body = new JSONObject();
            try {
                // The responder is the account of the commodity's owner, taken from the location
                // given in the intent.
                body.put("responder", this.commodity.location.accountId);
                body.put("name", buyer.name);
                body.put("alternativeMobile", buyer.mobile);
                body.put("factorWilling", buyer.hasFactor);
                JSONArray commodities = new JSONArray();
                // Each chosen commodity becomes one line, built from the terms stored in
                // item.preferences.
                for (InvoiceModel item : this.invoice.items) {
                    CommodityRequest terms = item.preferences;
                    JSONObject line = new JSONObject();
                    line.put("_id", item.id);
                    line.put("criterion", terms.criterionCode);
                    line.put("criterionKey", terms.criterionItemCode);
                    // Grouping commas are stripped so the amount is sent as plain digits; for
                    // example "1,250,000" becomes "1250000".
                    line.put("criterionAmount", terms.amount.replace(",", ""));
                    line.put("timeType", terms.orderDateType);
                    line.put("timeValue", terms.time);
                    line.put("packing", terms.packageType);
                    line.put("desc", terms.description);
                    line.put("paymentType", terms.paymentMethodCode);
                    commodities.put(line);
                }
                body.put("commodities", commodities);
            } catch (JSONException e) {
                // A put that throws ends the building, and the body is still sent with what was
                // added before it.
                e.printStackTrace();
            }
            HttpRequest.PostRequestBuilder builder = new HttpRequest.PostRequestBuilder<>("https://biz.app.example/api/v1/invoices/dos");
            builder.addHeaders(apiClient.bizHeaders);
            builder.addJsonBody(body);
            builder.requestMode = 3;
            builder.contentType = "application/json; charset=utf-8";
            builder.httpClient = apiClient.httpClient;
            HttpRequest request = new HttpRequest<>(builder);
            request.client = apiClient.httpClient;
            // The reply reaches onResult under "/v1/invoices/dos".
            request.getAsJsonObject(new InvoicesDosHandler(apiClient));
        } else {
            Toast.makeText(this.context, R.string.internet_not_connected_error, Toast.LENGTH_SHORT).show();
            // Going offline undoes the progress and re-enables the next button that setPosition(5)
            // disabled, so the user can try again.
            this.showArrow();
        }
    }

    public final void showArrow() {
        this.binding.imgSubmit.setVisibility(View.VISIBLE);
        this.binding.submitProgress.setVisibility(View.INVISIBLE);
        // Re-enabling the button lets the request be submitted again after an offline attempt or a
        // failed one.
        this.binding.nextButton.setEnabled(true);
    }

    /** Loads the chat of the registered request into the chat panel. */
    public final void loadItems() {
        // Requires invoiceResponse, which is set only by a successful registration; the chat panel
        // is only reachable after that.
        if (NetworkUtils.isOnline(this.context)) {
            this.binding.refreshLayout.setRefreshing(true);
            this.binding.emptyLayout.setVisibility(View.GONE);
            HashMap<String, String> params = new HashMap<>();
            // The chat is looked up by the registered request's id; its reply arrives at onResult
            // under "/v1/manage-chat/get-invoice-messages".
            params.put("invoiceId", this.invoiceResponse.id);
            new ApiClient(this.context, this).getInvoiceChatMessages(params);
        } else {
            this.binding.refreshLayout.setRefreshing(false);
            ((TextView) this.binding.chatBox.errorText).setText(R.string.internet_not_connected_error);
            // Offline, the empty layout shows the connection error in place of the messages.
            this.binding.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /** A pushed message joins the list while the chat panel is open. */
    public final void addChatMessage(AdInfo message) {
        this.runOnUiThread(new Runnable() {
            public void run() {
                // A push is kept only while the chat panel is open; otherwise it is dropped.
                if (RequestInvoiceActivity.this.binding.filterLayout.getVisibility() == View.VISIBLE) {
                    RequestInvoiceActivity.this.chatRoom.addItem(message);
                    RequestInvoiceActivity.this.showMessages();
                }
            }
        });
    }

    public final void showMessages() {
        RecyclerView list = (RecyclerView) this.binding.chatBox.messagesList;
        // The empty text follows the list: it shows when there are no messages and hides once
        // there is at least one.
        this.binding.chatBox.emptyText.setVisibility(this.chatRoom.items.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter is built because onResult may have replaced chatRoom, and an adapter on
        // the old list would not see the new messages.
        this.adapter = new ChatAdapter(this.chatRoom.items);
        list.setAdapter(this.adapter);
        if (this.adapter.getItemCount() > 0) {
            // Scrolls to the newest message, the last index, when there is at least one.
            list.smoothScrollToPosition(this.adapter.getItemCount() - 1);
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
            // A reply without "code" or "result" only prints its stack trace, and no toast
            // appears.
            e.printStackTrace();
        }
    }

    @Override
    public final void onResult(JSONObject response) {
        try {
            String request = response.getString("request");
            if (request.equals("/v1/invoices/dos")) {
                if (response.getBoolean("isSuccess")) {
                    JSONObject data = response.getJSONObject("result").getJSONObject("data");
                    // The request is parsed relative to the signed-in profile's account id.
                    this.invoiceResponse = NetworkUtils.parseInvoice(UserPrefs.getProfileAccountId(this.context), data);
                    // Pushed chat messages of this request now come here.
                    SearchState.searchCallback = this;
                    // The chat is titled with the supplier's name from the commodity's location.
                    this.binding.chatBox.titleText.setText(this.commodity.location.name);
                    // The arrow is restored, but the next button stays disabled, so a registered
                    // request cannot be sent a second time.
                    this.binding.imgSubmit.setVisibility(View.VISIBLE);
                    this.binding.submitProgress.setVisibility(View.INVISIBLE);
                    // The arrow moves to step five's label, and RequestInvoiceUpdateRunnable runs
                    // when it gets there.
                    this.binding.nextButton.animate().x((float) (this.binding.stepFiveLabel.getX() + (float) (this.binding.stepFiveLabel.getMeasuredWidth() / 2))).setDuration((long) this.animationDuration).withEndAction(new app.invoice.RequestInvoiceUpdateRunnable(this, 0)).start();
                } else {
                    // A refused registration restores the button so the request can be retried,
                    // and then shows why it failed.
                    this.showArrow();
                    this.showApiError(response);
                }
            } else if (request.equals("/v1/manage-chat/get-invoice-messages")) {
                // The spinner stops whether the load succeeded or failed.
                this.binding.refreshLayout.setRefreshing(false);
                if (response.getBoolean("isSuccess")) {
                    // Replaces the whole grid, which is why showMessages builds a new adapter.
                    this.chatRoom = NetworkUtils.parseAdGrid(response.getJSONObject("result").getJSONObject("data"));
                    this.showMessages();
                } else {
                    ((TextView) this.binding.chatBox.errorText).setText(R.string.api_response_error);
                    this.binding.emptyLayout.setVisibility(View.VISIBLE);
                }
            } else if (request.equals("/v1/manage-chat/send-chat-message-without-room")) {
                if (response.getBoolean("isSuccess")) {
                    ((EditText) this.binding.chatBox.messageInput).setText("");
                    this.chatRoom.addItem(NetworkUtils.parseAdInfo(response.getJSONObject("result").getJSONObject("data")));
                    this.showMessages();
                } else {
                    this.showApiError(response);
                }
                // The send button comes back whether the send worked or not.
                this.binding.chatBox.sendProgress.setVisibility(View.GONE);
                this.binding.chatBox.sendButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any exception, including a parse failure inside a success branch, ends in the
            // generic error handling of showApiError.
            this.showApiError(response);
        }
    }

    @Override
    public final void onBackPressed() {
        // An open chat panel closes first, then a full-screen form; otherwise leaving is confirmed.
        if (this.binding.filterLayout.getVisibility() == View.VISIBLE) {
            this.binding.filterLayout.setVisibility(View.GONE);
            // The chat toggle gets its closed look back: the gray circle and the bravitia_g3 tint.
            this.binding.filterButton.setBackgroundResource(R.drawable.border_gray_circle);
            AppUtils.tintImage(this.context, this.binding.filterIcon, R.color.bravitia_g3);
        } else if (this.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            this.getSupportFragmentManager().popBackStack();
        } else {
            this.showExitDialog();
        }
    }

    public final void showExitDialog() {
        Dialog dialog = new Dialog(this);
        // The dialog's layout is set up with layout_dialog, and the title icon inside it is
        // returned.
        ImageView titleIcon = (ImageView) DialogViews.setDialogLayout(dialog, 1, R.layout.layout_dialog, R.id.ic_dialog_title);
        TextView titleText = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView descText = (TextView) dialog.findViewById(R.id.txt_dialog_desc);
        TextView noButton = (TextView) dialog.findViewById(R.id.btn_dialog_no);
        TextView okButton = (TextView) dialog.findViewById(R.id.btn_dialog_ok);
        titleText.setText("هشدار");
        descText.setText("در صورت بسته شدن این صفحه فعالیت های انجام شده نادیده گرفته می شود.  آیا مطمئن هستید؟");
        g1_2.j(noButton, "خیر", okButton, "بله", 0);
        noButton.setVisibility(View.VISIBLE);
        // The warning icon is tinted bravitia_g3.
        titleIcon.setColorFilter(ContextCompatHelper.getColor(this.context, R.color.bravitia_g3), PorterDuff.Mode.SRC_IN);
        okButton.setOnClickListener(new ActionClickListener5(7, this, dialog));
        noButton.setOnClickListener(new DismissDialogClickListener(dialog, 4));
        dialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = RequestInvoiceBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.rootView);
        // The starting intent carries the supplier's commodity as the serializable "commodity".
        this.commodity = (InvoiceModel) this.getIntent().getSerializableExtra("commodity");
        // Fields the steps read through getAdapter are filled in from the commodity's owner before
        // the first step shows.
        this.invoice.requestType = 1;
        this.invoice.details = this.commodity.location;
        // The supplier's user id lists its other commodities in step 2.
        this.invoice.user.userId = this.commodity.location.id;
        // The recipient shown in the summary is the commodity's owner, with both name and company.
        this.invoice.recipient.name = this.commodity.location.name;
        this.invoice.recipient.companyName = this.commodity.location.companyName;
        // currentStep is still 1 here, so the first step is shown.
        this.showStep(this.currentStep);

        // The close button asks for confirmation, the same as Back on the last level.
        this.binding.closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                RequestInvoiceActivity.this.showExitDialog();
            }
        });
        this.binding.nextButton.setOnClickListener(new BravitiaClickDispatcher(9, this));
        this.binding.chatButtonLayout.setOnClickListener(new ClickDispatcher(6, this));
        this.binding.filterLayout.setOnClickListener(new ActionClickListener2(8, this));
        this.binding.chatBox.headerLayout.setOnClickListener(new ViewClickListener(6, this));
        this.binding.chatBox.tryAgainText.setOnClickListener(new MultiActionClickListener(6, this));
        this.binding.refreshLayout.setOnRefreshListener(new androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                // Pulling the chat down reloads it from the server.
                RequestInvoiceActivity.this.loadItems();
            }
        });
        ((EditText) this.binding.chatBox.messageInput).addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            // An empty message cannot be sent.
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Any character enables sending, including spaces, because the text is not trimmed
                // here.
                RequestInvoiceActivity.this.binding.chatBox.sendButton.setEnabled(sequence.length() != 0);
            }
        });
        this.binding.chatBox.sendButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (NetworkUtils.isOnline(RequestInvoiceActivity.this.context)) {
                    RequestInvoiceActivity.this.binding.chatBox.sendProgress.setVisibility(View.VISIBLE);
                    RequestInvoiceActivity.this.binding.chatBox.sendButton.setVisibility(View.GONE);
                    // The message is packed into an AdInfo: "text" in title, the registered
                    // request's id in time and the typed text in description. The reply comes to
                    // onResult under "/v1/manage-chat/send-chat-message-without-room".
                    AdInfo message = new AdInfo();
                    message.title = "text";
                    message.time = RequestInvoiceActivity.this.invoiceResponse.id;
                    message.description = ((EditText) RequestInvoiceActivity.this.binding.chatBox.messageInput).getText().toString();
                    new ApiClient(RequestInvoiceActivity.this.context, RequestInvoiceActivity.this).sendInvoiceChatMessage(message);
                } else {
                    Toast.makeText(RequestInvoiceActivity.this.context, R.string.internet_not_connected_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
        ((RecyclerView) this.binding.chatBox.messagesList).setLayoutManager(new LinearLayoutManager(this));
    }
}
