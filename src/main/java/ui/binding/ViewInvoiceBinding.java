/*
 * Inflates the invoice screen layout and binds its views. inflate builds the view tree without a
 * parent and fetches each required view by id through AnswerInvoiceBinding.required, in argument
 * order. It then builds the nested loading and chat-box bindings from their views and passes
 * everything to the constructor. The constructor spreads one chat ImageView over six fields and
 * one chat panel over two, so those names refer to the same objects. The caller receives the root
 * unattached in rootView.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

/**
 * Holds the views of the screen that shows an invoice: its lines, the accept button, the page
 * progress and error, and the chat panel. The chat button and panel also
 * go by the names the click dispatchers use.
 */
public final class ViewInvoiceBinding {
    /**
     * The NonNull annotations are a lint contract only; nothing here checks them at run time.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RecyclerView commodityList;

    @NonNull
    public final LinearLayout acceptLayout;

    /** The accept button's icon. */
    @NonNull
    public final ImageView icon;

    /**
     * A nested binding that LoadingLayoutBinding.bind builds from the view with id
     * page_loading_layout; it is not a view itself.
     */
    @NonNull
    public final LoadingLayoutBinding loadingLayout;

    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView tryAgainText;

    /**
     * Found by id layout_chat_btn, separately from the btn_chat ImageView.
     */
    @NonNull
    public final RelativeLayout chatButtonLayout;

    /** The chat button: its background and its icon. */
    public final ImageView filterButton;

    public final ImageView filterIcon;

    public final ImageView toggleButton;

    public final ImageView toggleIcon;

    public final ImageView statusCircle;

    public final ImageView statusLabel;

    /** The chat panel. */
    public final LinearLayout filterPanel;

    public final LinearLayout expandedLayout;

    /**
     * A nested ChatBoxBinding for the chat_box view; the chat's inner views are reached through
     * it, not through this class.
     */
    @NonNull
    public final ChatBoxBinding content;

    /**
     * Takes thirteen arguments and fills nineteen fields. The single chatButton argument fills six
     * ImageView fields, and chatLayout fills two.
     */
    public ViewInvoiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeButton,
            @NonNull RecyclerView commodityList, @NonNull LinearLayout acceptLayout,
            @NonNull ImageView icon, @NonNull LoadingLayoutBinding loadingLayout,
            @NonNull LinearLayout errorLayout, @NonNull TextView errorText,
            @NonNull TextView tryAgainText,
            @NonNull RelativeLayout chatButtonLayout, @NonNull ImageView chatButton,
            @NonNull LinearLayout chatLayout, @NonNull ChatBoxBinding content) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.commodityList = commodityList;
        this.acceptLayout = acceptLayout;
        this.icon = icon;
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;
        this.errorText = errorText;
        this.tryAgainText = tryAgainText;
        this.chatButtonLayout = chatButtonLayout;
        // All six fields are one ImageView. Setting an image or listener through statusCircle, for
        // example, replaces whatever was set through filterButton.
        this.filterButton = chatButton;
        this.filterIcon = chatButton;
        this.toggleButton = chatButton;
        this.toggleIcon = chatButton;
        this.statusCircle = chatButton;
        this.statusLabel = chatButton;
        this.filterPanel = chatLayout;
        this.expandedLayout = chatLayout;
        this.content = content;
    }

    @NonNull
    public static ViewInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's layout_ attributes are not applied
        // and the root comes back unattached. The caller must add it, for example with
        // setContentView.
        View root = inflater.inflate(R.layout.activity_view_invoice, null, false);
        // This cast and each cast below throw ClassCastException if the layout holds a view of
        // another type. Java evaluates arguments left to right, so the ids are fetched in the
        // order listed.
        return new ViewInvoiceBinding((RelativeLayout) root, (ImageView) AnswerInvoiceBinding.required(root, R.id.btn_close),
                (RecyclerView) AnswerInvoiceBinding.required(root, R.id.recycler_invoice_commodities),
                (LinearLayout) AnswerInvoiceBinding.required(root, R.id.layout_accept_invoice),
                (ImageView) AnswerInvoiceBinding.required(root, R.id.img_accept_invoice),
                LoadingLayoutBinding.bind(AnswerInvoiceBinding.required(root, R.id.page_loading_layout)),
                (LinearLayout) AnswerInvoiceBinding.required(root, R.id.page_error_layout),
                (TextView) AnswerInvoiceBinding.required(root, R.id.page_error_text),
                (TextView) AnswerInvoiceBinding.required(root, R.id.page_try_again),
                (RelativeLayout) AnswerInvoiceBinding.required(root, R.id.layout_chat_btn),
                (ImageView) AnswerInvoiceBinding.required(root, R.id.btn_chat),
                (LinearLayout) AnswerInvoiceBinding.required(root, R.id.layout_chat),
                ChatBoxBinding.bind(AnswerInvoiceBinding.required(root, R.id.chat_box)));
    }
}
