/*
 * Triggers paging in the support chat. When the first visible item is exactly position 5 and
 * canLoadMore is true, it clears the flag before calling loadMoreMessages, so further scroll
 * events at that position start no new load until the flag is true again.
 */
package chat.scroll;

import androidx.recyclerview.widget.RecyclerView;

import ir.ralteria.tamukandroidclient.ui.biz.chat.SupportChatActivity;

public final class ChatScrollListener extends RecyclerView.OnScrollListener {

    public final SupportChatActivity activity;

    public ChatScrollListener(SupportChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Requests more messages once when position 5 is reached
        if (activity.layoutManager.findFirstVisibleItemPosition() == 5 && activity.canLoadMore) {
            activity.canLoadMore = false;
            activity.loadMoreMessages();
        }
    }
}
