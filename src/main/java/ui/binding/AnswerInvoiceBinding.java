/*
 * Gathers the views of the answer-invoice screen once, through inflate, so screen code reaches
 * them through fields. inflate finds each required child, fails at the first missing one with its
 * resource name, and passes the views to the constructor. The constructor spreads the step arrays
 * into single fields and stores the chat button and panel under several names.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import views.ViewFinder;

/**
 * Holds the views of the screen that answers an invoice request: the step dots and lines with the
 * next arrow, the page progress and error, the invoice files panel and the chat panel. The chat
 * button and panel also go by the names the click dispatchers use.
 */
public final class AnswerInvoiceBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RelativeLayout headerView;

    @NonNull
    public final RelativeLayout nextButton;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final ProgressBar arrowProgress;

    /**
     * dotStep1 to dotStep5 come from dots[0] to dots[4] in order, so the number in a dot field's
     * name equals its step.
     */
    public final ImageView dotStep1;

    public final ImageView dotStep2;

    public final ImageView dotStep3;

    public final ImageView dotStep4;

    public final ImageView dotStep5;

    /**
     * line12 joins dots 1 and 2 and comes from lines[0]; line23, line34 and line45 follow from
     * lines[1] to lines[3].
     */
    public final ImageView line12;

    public final ImageView line23;

    public final ImageView line34;

    public final ImageView line45;

    @NonNull
    public final LoadingLayoutBinding loadingLayout;

    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView tryAgainText;

    @NonNull
    public final RelativeLayout pdfButton;

    @NonNull
    public final LinearLayout pdfPanel;

    @NonNull
    public final RecyclerView pdfList;

    @NonNull
    public final RelativeLayout chatButtonLayout;

    /** The chat button: its background and its icon. */
    public final ImageView filterButton;

    /**
     * filterIcon, toggleButton, toggleIcon, statusCircle and statusLabel are the same chat button
     * as filterButton, so a change made through one name, such as a new image, shows under all
     * six.
     */
    public final ImageView filterIcon;

    public final ImageView toggleButton;

    public final ImageView toggleIcon;

    public final ImageView statusCircle;

    public final ImageView statusLabel;

    /** The chat panel. */
    public final LinearLayout filterPanel;

    /**
     * Same chat panel as filterPanel.
     */
    public final LinearLayout expandedLayout;

    @NonNull
    public final ChatBoxBinding messagesLayout;

    /**
     * dots must hold at least five entries and lines at least four, or an
     * ArrayIndexOutOfBoundsException is thrown; any entries beyond those are ignored.
     */
    public AnswerInvoiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeButton,
            @NonNull RelativeLayout headerView, @NonNull RelativeLayout nextButton,
            @NonNull ImageView arrowImage, @NonNull ProgressBar arrowProgress,
            @NonNull ImageView[] dots, @NonNull ImageView[] lines,
            @NonNull LoadingLayoutBinding loadingLayout, @NonNull LinearLayout errorLayout,
            @NonNull TextView errorText, @NonNull TextView tryAgainText,
            @NonNull RelativeLayout pdfButton, @NonNull LinearLayout pdfPanel,
            @NonNull RecyclerView pdfList, @NonNull RelativeLayout chatButtonLayout,
            @NonNull ImageView chatButton, @NonNull LinearLayout chatLayout,
            @NonNull ChatBoxBinding messagesLayout) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.headerView = headerView;
        this.nextButton = nextButton;
        this.arrowImage = arrowImage;
        this.arrowProgress = arrowProgress;
        this.dotStep1 = dots[0];
        this.dotStep2 = dots[1];
        this.dotStep3 = dots[2];
        this.dotStep4 = dots[3];
        this.dotStep5 = dots[4];
        this.line12 = lines[0];
        this.line23 = lines[1];
        this.line34 = lines[2];
        this.line45 = lines[3];
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;
        this.errorText = errorText;
        this.tryAgainText = tryAgainText;
        this.pdfButton = pdfButton;
        this.pdfPanel = pdfPanel;
        this.pdfList = pdfList;
        this.chatButtonLayout = chatButtonLayout;
        this.filterButton = chatButton;
        this.filterIcon = chatButton;
        this.toggleButton = chatButton;
        this.toggleIcon = chatButton;
        this.statusCircle = chatButton;
        this.statusLabel = chatButton;
        this.filterPanel = chatLayout;
        this.expandedLayout = chatLayout;
        this.messagesLayout = messagesLayout;
    }

    /** A required child; a missing one fails with its resource name. */
    static View required(View root, int id) {
        // A null from the lookup becomes a NullPointerException that names the id, for example
        // "Missing required view with ID: " followed by the resource name of btn_close.
        View view = ViewFinder.findChildViewById(root, id);
        if (view == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }

    @NonNull
    public static AnswerInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back unattached, and the
        // caller must put it on screen, for example with setContentView.
        View root = inflater.inflate(R.layout.activity_answer_invoice, null, false);
        // The dots are looked up first, then the lines, then the constructor arguments from left
        // to right, so when several ids are missing the exception names the first one in that
        // order.
        ImageView[] dots = {(ImageView) required(root, R.id.dot_step_1), (ImageView) required(root, R.id.dot_step_2),
                (ImageView) required(root, R.id.dot_step_3), (ImageView) required(root, R.id.dot_step_4),
                (ImageView) required(root, R.id.dot_step_5)};
        ImageView[] lines = {(ImageView) required(root, R.id.line_1_to_2), (ImageView) required(root, R.id.line_2_to_3),
                (ImageView) required(root, R.id.line_3_to_4), (ImageView) required(root, R.id.line_4_to_5)};
        // The layout root must be a RelativeLayout and each view found must match its cast, or a
        // ClassCastException follows. The loading and chat box sub-bindings are built from views
        // that required has already found, so they never receive null.
        return new AnswerInvoiceBinding((RelativeLayout) root, (ImageView) required(root, R.id.btn_close),
                (RelativeLayout) required(root, R.id.layout_invoice_header),
                (RelativeLayout) required(root, R.id.btn_arrow_next_step),
                (ImageView) required(root, R.id.btn_arrow_img), (ProgressBar) required(root, R.id.btn_arrow_progress),
                dots, lines, LoadingLayoutBinding.bind(required(root, R.id.page_loading_layout)),
                (LinearLayout) required(root, R.id.page_error_layout), (TextView) required(root, R.id.page_error_text),
                (TextView) required(root, R.id.page_try_again), (RelativeLayout) required(root, R.id.pdf_layout),
                (LinearLayout) required(root, R.id.invoice_pdf_list),
                (RecyclerView) required(root, R.id.recycler_invoices_list_for_pdf),
                (RelativeLayout) required(root, R.id.layout_chat_btn), (ImageView) required(root, R.id.btn_chat),
                (LinearLayout) required(root, R.id.layout_chat), ChatBoxBinding.bind(required(root, R.id.chat_box)));
    }
}
