/*
 * Shows the support chat as a pageable message list with a send box. onCreate builds the views and
 * loads page 1. Swipe-refresh and loadMoreMessages also go through requestPage, whose GET reply
 * comes back to onResult keyed by its request path. There, isFirstLoad decides whether the page
 * replaces the list or goes above it, and canLoadMore is recomputed. sendMessage posts the typed
 * text, and onResult appends the server's copy of it. Pushed messages reach addChatMessage through
 * SearchState.searchCallback, which onResume points at this screen; each one is appended and then
 * marked seen with a PUT.
 */
package ir.ralteria.tamukandroidclient.ui.biz.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ad.model.AdGrid;
import ad.model.AdInfo;

import app.bravitia.R;

import app.adapter.ActionClickListener2;
import app.adapter.BravitiaClickDispatcher;
import app.adapter.ChatAdapter;
import app.adapter.ClickDispatcher;
import app.adapter.DispatchingClickListener;

import app.api.ApiClient;
import app.api.GetSupportMessagesRequest;
import app.api.ResponseListener;
import app.api.SeenSupportChatMessageRequest;
import app.api.SendChatMessageToOperatorRequest;

import app.cache2.SearchState;

import base.BaseActivity;

import chat.scroll.ChatScrollListener;

import de.hdodenhof.circleimageview.CircleImageView;

import http.HttpRequest;

import java.util.HashMap;

import network.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

import ui.binding.SupportChatBinding;

import views.ViewFinder;

/**
 * Chat with the support operators: the messages page by page (older pages load when the list is
 * scrolled up to its fifth item), sending a message, and the operator's replies that arrive by push
 * while the screen is on top.
 */
public class SupportChatActivity extends BaseActivity implements ResponseListener {

    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_MODE = 0;
    /**
     * Messages asked for per page.
     */
    private static final int PAGE_SIZE = 20;
    public SupportChatBinding binding;
    public LinearLayoutManager layoutManager;
    public ChatAdapter adapter;
    /**
     * The adapter is built on chatRoom.items, so onResult edits that list in place instead of
     * assigning a new grid, and then notifies the adapter.
     */
    public AdGrid chatRoom = new AdGrid();
    /**
     * The next request replaces the list (and scrolls to its end) rather than adding older
     * messages above it.
     */
    public boolean isFirstLoad = true;
    /**
     * The swipe spinner of a reload is stopped when its page arrives.
     */
    public boolean isRefreshing;
    /**
     * Cleared while an older page is requested and when the last page has arrived.
     */
    public boolean canLoadMore;
    /**
     * One-based page number; page 1 holds the newest messages.
     */
    public int currentPage = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_support_chat, null, false);
        binding = new SupportChatBinding((LinearLayout) root,
                (ImageView) ViewFinder.requireView(root, R.id.ic_arrow_back),
                (CircleImageView) ViewFinder.requireView(root, R.id.toolbar_img_profile),
                (ImageView) ViewFinder.requireView(root, R.id.ic_dialog_title),
                (SwipeRefreshLayout) ViewFinder.requireView(root, R.id.refresh_lay),
                (RecyclerView) ViewFinder.requireView(root, R.id.recycler_chat_messages),
                (TextView) ViewFinder.requireView(root, R.id.txt_not_found),
                (LinearLayout) ViewFinder.requireView(root, R.id.error_layout),
                (TextView) ViewFinder.requireView(root, R.id.txt_error),
                (TextView) ViewFinder.requireView(root, R.id.try_again),
                (EditText) ViewFinder.requireView(root, R.id.edt_txt),
                (ImageView) ViewFinder.requireView(root, R.id.btn_send_massage),
                (ProgressBar) ViewFinder.requireView(root, R.id.progress_circular_send_message));
        setContentView(binding.root);

        layoutManager = new LinearLayoutManager(this);
        adapter = new ChatAdapter(chatRoom.items);
        binding.messagesList.setLayoutManager(layoutManager);
        binding.messagesList.setAdapter(adapter);
        // Scrolling is watched by ChatScrollListener; loadMoreMessages is the entry point for
        // asking for older pages.
        binding.messagesList.addOnScrollListener(new ChatScrollListener(this));

        binding.backButton.setOnClickListener(new DispatchingClickListener(5, this));
        binding.infoButton.setOnClickListener(new ActionClickListener2(5, this));
        binding.profileButton.setOnClickListener(new BravitiaClickDispatcher(7, this));
        binding.tryAgain.setOnClickListener(new ClickDispatcher(4, this));
        // A pull-to-refresh sets isRefreshing so the spinner stops when the page arrives, and sets
        // isFirstLoad so the page replaces the list instead of being added above it.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            isRefreshing = true;
            isFirstLoad = true;
            loadMessages();
        });
        binding.sendButton.setOnClickListener(v -> sendMessage());

        // The first load shows the spinner and marks it as a refresh, so the same stop in onResult
        // covers it.
        binding.swipeRefresh.setRefreshing(true);
        isRefreshing = true;
        loadMessages();
    }

    @Override
    public void onResume() {
        // Other screens also take this field, for example RequestInvoiceActivity once a request is
        // registered, so it is set again each time this screen comes back on top.
        super.onResume();
        // Support pushes reach the screen on top through this field and call addChatMessage.
        SearchState.searchCallback = this;
    }

    /**
     * Requests the newest page of messages.
     */
    public void loadMessages() {
        // Starting again at page 1 means the reply replaces the list only if isFirstLoad is still
        // set, which onCreate and swipe-refresh both ensure.
        currentPage = 1;
        requestPage();
    }

    /**
     * Requests the page of messages older than those shown.
     */
    public void loadMoreMessages() {
        // Clearing isFirstLoad makes onResult insert the page at the top. For example, with page 2
        // shown, the next call asks for page 3.
        isFirstLoad = false;
        currentPage++;
        requestPage();
    }

    private void requestPage() {
        if (NetworkUtils.isConnected(this)) {
            HashMap<String, String> params = new HashMap<>();
            // Example query: pageNumber=3&limit=20 asks for the third block of 20 messages.
            params.put("pageNumber", String.valueOf(currentPage));
            params.put("limit", String.valueOf(PAGE_SIZE));
            // The activity is both the context and the ResponseListener, so the reply lands in
            // onResult under "/v1/manage-chat/get-support-messages".
            ApiClient apiClient = new ApiClient(this, this);
            apiClient.currentRequestName = "getSupportMessages";
            HttpRequest.Builder builder = new HttpRequest.GetBuilder<>("https://biz.support.example/api/v1/manage-chat/get-support-messages");
            builder.addHeaders(apiClient.bizHeaders);
            builder.addQueryParameters(params);
            builder.httpClient = apiClient.httpClient;
            new HttpRequest<>(builder).execute(new GetSupportMessagesRequest(apiClient));
        } else {
            // Page 1 is never decremented, so a failed first load stays at 1 and a refresh can ask
            // for it again.
            if (currentPage > 1) {
                // The older page can be asked for again by scrolling.
                currentPage--;
                canLoadMore = true;
            }
            // showError also stops the spinner and clears isRefreshing, so an offline refresh does
            // not keep spinning.
            showError(getString(R.string.internet_not_connected_error));
        }
    }

    private void sendMessage() {
        // The text is trimmed, so input made only of spaces is not sent.
        String text = binding.messageInput.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        if (NetworkUtils.isConnected(this)) {
            // The progress circle replaces the send button until onResult restores both, whether
            // the send succeeded or failed.
            binding.sendProgress.setVisibility(View.VISIBLE);
            binding.sendButton.setVisibility(View.GONE);
            JSONObject body = new JSONObject();
            try {
                // The body is {"message": text, "type": "text"}.
                body.put("message", text);
                body.put("type", "text");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiClient apiClient = new ApiClient(this, this);
            apiClient.currentRequestName = "sendChatMessageToOperator";
            HttpRequest.Builder builder = new HttpRequest.PostBuilder<>("https://biz.support.example/api/v1/manage-chat/send-chat-message-to-operator");
            builder.addHeaders(apiClient.bizHeaders);
            builder.addJsonBody(body);
            builder.httpClient = apiClient.httpClient;
            new HttpRequest<>(builder).execute(new SendChatMessageToOperatorRequest(apiClient));
        } else {
            // When offline the input is left as typed, so the message can be sent again.
            Toast.makeText(this, R.string.internet_not_connected_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds a message that arrived by push and tells the server it has been seen. The push service
     * calls this off the main thread.
     */
    public void addChatMessage(AdInfo message) {
        // The list, the adapter and the views may only be touched on the main thread, so both the
        // append and the seen request run there.
        runOnUiThread(() -> {
            appendMessage(message);
            ApiClient apiClient = new ApiClient(this, this);
            apiClient.currentRequestName = "seenSupportChatMessage";
            // The push carries the message id in the date field.
            HttpRequest.Builder builder = new HttpRequest.PutBuilder<>("https://biz.support.example/api/v1/manage-chat/seen-a-support-chat-message/" + message.date);
            builder.addHeaders(apiClient.bizHeaders);
            // The seen call is a PUT with an empty JSON object as its body.
            builder.addJsonBody(new JSONObject());
            builder.httpClient = apiClient.httpClient;
            new HttpRequest<>(builder).execute(new SeenSupportChatMessageRequest(apiClient));
        });
    }

    private void appendMessage(AdInfo message) {
        chatRoom.addItem(message);
        // The new message is the last item, so its index is size − 1; with 20 messages shown, it
        // is inserted at 20.
        adapter.notifyItemInserted(chatRoom.items.size() - 1);
        // Any message in the list means the "not found" text has to go.
        binding.emptyText.setVisibility(View.GONE);
        binding.messagesList.scrollToPosition(chatRoom.items.size() - 1);
    }

    private void showError(String message) {
        // Both the spinner and isRefreshing are reset, so a later page does not try to stop a
        // spinner that is already off.
        binding.swipeRefresh.setRefreshing(false);
        isRefreshing = false;
        binding.errorText.setText(message);
        // When messages are already shown they stay visible and the error layout stays hidden;
        // only an empty list is replaced by the error layout.
        if (chatRoom.items.isEmpty()) {
            binding.swipeRefresh.setVisibility(View.GONE);
            binding.errorLayout.setVisibility(View.VISIBLE);
        }
    }

    private static String errorOf(JSONObject response, String fallback) throws JSONException {
        // Any nonzero code below 500 shows the server's "result" text. For example, code 404 shows
        // the server text, while 0 or 503 show the fallback. A missing "code" throws into the
        // caller's catch.
        return response.getInt("code") != 0 && response.getInt("code") < 500 ? response.getString("result") : fallback;
    }

    @Override
    public void onResult(JSONObject response) {
        try {
            // Replies are told apart by their request path; a path matching neither case is
            // ignored.
            switch (response.getString("request")) {
                case "/v1/manage-chat/get-support-messages":
                    // The spinner stops on success and on failure alike.
                    if (isRefreshing) {
                        binding.swipeRefresh.setRefreshing(false);
                        isRefreshing = false;
                    }
                    if (response.getBoolean("isSuccess")) {
                        // The page sits at result.data of the reply.
                        AdGrid page = NetworkUtils.parseAdGrid(response.getJSONObject("result").getJSONObject("data"));
                        // The newest page replaces the list; an older page goes above it.
                        if (isFirstLoad) {
                            chatRoom.items.clear();
                            chatRoom.items.addAll(page.items);
                            adapter.notifyDataSetChanged();
                            if (!chatRoom.items.isEmpty()) {
                                // Only a non-empty list is scrolled, because scrolling to index −1
                                // makes no sense.
                                binding.messagesList.scrollToPosition(chatRoom.items.size() - 1);
                            }
                        } else {
                            // The older page goes in front of the shown messages, so existing
                            // items move down. For example, 20 shown plus 20 older gives indexes
                            // 0–19 new and 20–39 old.
                            chatRoom.items.addAll(0, page.items);
                            adapter.notifyItemRangeInserted(0, page.items.size());
                        }
                        // A full page suggests more may follow. For example, 20 items keeps
                        // loading on, while 12 items marks the last page.
                        canLoadMore = page.items.size() >= PAGE_SIZE;
                        binding.emptyText.setVisibility(chatRoom.items.isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
                        // Only a failed older page is rolled back; a failed first page keeps
                        // currentPage at 1.
                        if (!isFirstLoad) {
                            // The failed page can be asked for again by scrolling.
                            currentPage--;
                            canLoadMore = true;
                        }
                        showError(errorOf(response, getString(R.string.api_response_error)));
                    }
                    break;
                case "/v1/manage-chat/send-chat-message-to-operator":
                    // The send button comes back before the result is checked, so it returns after
                    // a failure too.
                    binding.sendProgress.setVisibility(View.GONE);
                    binding.sendButton.setVisibility(View.VISIBLE);
                    if (response.getBoolean("isSuccess")) {
                        AdInfo message = NetworkUtils.parseAdInfo(response.getJSONObject("result").getJSONObject("data"));
                        message.setLocation("me");
                        // The input is cleared only on success, so the text survives a failed
                        // send.
                        binding.messageInput.setText("");
                        appendMessage(message);
                    } else {
                        Toast.makeText(this, errorOf(response, getString(R.string.api_response_error)), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        } catch (Exception e) {
            // A reply that lacks its keys or does not parse is only printed; the views stay as
            // they were.
            e.printStackTrace();
        }
    }
}
