/*
 * Keeps the eleven views of one invoice history row in final fields; the constructor sets each of
 * them once and nothing changes them afterwards.
 */
package layouts;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds one invoice history row: image, title, first commodity, counts, chat badge and status
 * icons.
 */
public final class RecyclerItemInvoicesHistoryBinding {
    public final ShapeableImageView image;

    public final ImageView seenStatus;

    public final ImageView sendReceive;

    public final LinearLayout chatLayout;

    public final LinearLayout headerLayout;

    public final TextView chatUnread;

    public final TextView firstCommodityName;

    public final TextView acceptedCount;

    public final TextView otherCommodities;

    public final TextView title;

    public final TextView updatedAt;

    /**
     * The arguments are positional, and six of them are TextViews, so swapping two of the same
     * type still compiles but binds a text to the wrong field. Each parameter is stored under a
     * shorter name, e.g. txtInvoiceNumberOfAcceptedCommodity becomes acceptedCount.
     */
    public RecyclerItemInvoicesHistoryBinding(ShapeableImageView image,
            ImageView imgInvoiceSeenStatus, ImageView imgInvoiceSendReceive,
            LinearLayout layoutChat, LinearLayout layoutInvoiceHeader,
            TextView txtInvoiceChatUnread, TextView txtInvoiceFirstCommodityName,
            TextView txtInvoiceNumberOfAcceptedCommodity, TextView txtInvoiceOtherCommoditiesNumber,
            TextView txtInvoiceTitle, TextView txtInvoiceUpdatedDateTime) {
        this.image = image;
        this.seenStatus = imgInvoiceSeenStatus;
        this.sendReceive = imgInvoiceSendReceive;
        this.chatLayout = layoutChat;
        this.headerLayout = layoutInvoiceHeader;
        this.chatUnread = txtInvoiceChatUnread;
        this.firstCommodityName = txtInvoiceFirstCommodityName;
        // The two counts come in this order: accepted commodities first, then the other
        // commodities.
        this.acceptedCount = txtInvoiceNumberOfAcceptedCommodity;
        this.otherCommodities = txtInvoiceOtherCommoditiesNumber;
        this.title = txtInvoiceTitle;
        this.updatedAt = txtInvoiceUpdatedDateTime;
    }
}
