/*
 * Holds the support chat views in final fields, filled one for one by a thirteen-argument
 * constructor with no aliasing or null checks. The message list sits in a SwipeRefreshLayout, and
 * the caller must switch its refreshing indicator off after a reload. The empty text and the error
 * row with tryAgain are separate views covering the other list states. sendButton and sendProgress
 * are distinct, so the caller can swap them while a message is sent.
 */
package ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the support chat screen: its toolbar buttons, the message list with its empty and error
 * views, and the message input with its send button.
 */
public final class SupportChatBinding {
    public final LinearLayout root;

    public final ImageView backButton;

    /**
     * A CircleImageView, which draws its image cropped to a circle; it is still an ImageView for
     * image loading.
     */
    public final CircleImageView profileButton;

    public final ImageView infoButton;

    public final SwipeRefreshLayout swipeRefresh;

    public final RecyclerView messagesList;

    public final TextView emptyText;

    public final LinearLayout errorLayout;

    public final TextView errorText;

    public final TextView tryAgain;

    public final EditText messageInput;

    public final ImageView sendButton;

    public final ProgressBar sendProgress;

    public SupportChatBinding(LinearLayout root, ImageView backButton, CircleImageView profileButton,
            ImageView infoButton, SwipeRefreshLayout swipeRefresh, RecyclerView messagesList,
            TextView emptyText, LinearLayout errorLayout, TextView errorText, TextView tryAgain,
            EditText messageInput, ImageView sendButton, ProgressBar sendProgress) {
        this.root = root;
        this.backButton = backButton;
        this.profileButton = profileButton;
        this.infoButton = infoButton;
        this.swipeRefresh = swipeRefresh;
        this.messagesList = messagesList;
        this.emptyText = emptyText;
        this.errorLayout = errorLayout;
        this.errorText = errorText;
        this.tryAgain = tryAgain;
        this.messageInput = messageInput;
        this.sendButton = sendButton;
        this.sendProgress = sendProgress;
    }
}
