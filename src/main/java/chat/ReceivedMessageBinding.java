package chat;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds one received chat message: its text and date.
 */
public final class ReceivedMessageBinding {
    public final TextView dateText;

    public final TextView messageText;

    public ReceivedMessageBinding(RelativeLayout rootView, TextView dateText,
            TextView messageText) {
        this.dateText = dateText;
        this.messageText = messageText;
    }
}
