/*
 * Inflates the invoice-sending screen and gathers its views into one object. inflate() builds the
 * layout tree, looks up each required child in a fixed order, binds the embedded chat box through
 * ChatBoxBinding.bind(), and passes the results to the constructor. It throws on the first missing
 * view. Many fields are second names for another field and always hold the same object, so a view
 * can be reached through either name. Every field is final and set only by the constructor.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bravitia.R;

import views.ViewFinder;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SendInvoiceBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Same object as rootView.
     */
    public final RelativeLayout root;

    @NonNull
    public final ImageView arrowImage;

    /**
     * Same ImageView as arrowImage, the view found under btn_arrow_img.
     */
    public final ImageView toggleIcon;

    @NonNull
    public final RelativeLayout arrowNextStep;

    @NonNull
    public final ProgressBar arrowProgress;

    @NonNull
    public final ImageView chatButton;

    /**
     * Same object as chatButton, so a click listener set through either name replaces one set
     * through the other.
     */
    public final ImageView filterButton;

    @NonNull
    public final ImageView closeButton;

    /**
     * Same object as closeButton.
     */
    public final ImageView toggleButton;

    /**
     * A nested binding built from the chat_box subtree; the chat views are reached through it, not
     * as fields of this class.
     */
    @NonNull
    public final ChatBoxBinding chatBox;

    /**
     * Each dotStepN holds the view found under dot_step_N, for N from 1 to 5.
     */
    @NonNull
    public final ImageView dotStep1;

    @NonNull
    public final ImageView dotStep2;

    @NonNull
    public final ImageView dotStep3;

    @NonNull
    public final ImageView dotStep4;

    @NonNull
    public final ImageView dotStep5;

    @NonNull
    public final ImageView downloadPdfButton;

    /**
     * Same object as downloadPdfButton, the view found under download_Request_Pdf rather than the
     * one found under send.
     */
    public final ImageView sendButton;

    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final ImageView newMessageIcon;

    /**
     * Same object as newMessageIcon.
     */
    public final ImageView filterIcon;

    @NonNull
    public final CircleImageView userPhoto;

    /**
     * Same CircleImageView as userPhoto, found under img_user_profile_photo.
     */
    public final CircleImageView userAvatar;

    @NonNull
    public final LinearLayout invoicePdfList;

    @NonNull
    public final LinearLayout chatLayout;

    /**
     * Same object as chatLayout.
     */
    public final LinearLayout filterLayout;

    @NonNull
    public final RelativeLayout chatButtonLayout;

    /**
     * Same RelativeLayout as chatButtonLayout, the view found under layout_chat_btn.
     */
    public final RelativeLayout userAvatarFrame;

    @NonNull
    public final RelativeLayout chatButtonAlarmLayout;

    @NonNull
    public final RelativeLayout pageButtonsLayout;

    /**
     * Same object as pageButtonsLayout.
     */
    public final RelativeLayout selectedUserLayout;

    @NonNull
    public final RelativeLayout stepsLayout;

    /**
     * Same object as stepsLayout, found under layout_steps.
     */
    public final RelativeLayout expandedLayout;

    /**
     * Each lineXY holds the view found under line_X_to_Y; for example, line34 comes from
     * R.id.line_3_to_4.
     */
    @NonNull
    public final ImageView line12;

    @NonNull
    public final ImageView line23;

    @NonNull
    public final ImageView line34;

    @NonNull
    public final ImageView line45;

    @NonNull
    public final ImageView pdfImage;

    @NonNull
    public final RelativeLayout pdfLayout;

    @NonNull
    public final RecyclerView invoicesRecycler;

    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    @NonNull
    public final TextView tryAgainText;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView newMessageCountText;

    /**
     * Parameters follow the order inflate() passes them, not the field order. Long runs share a
     * type, such as dotStep1 to dotStep5 and line12 to line45, so a swap compiles and silently
     * moves a view into the wrong field.
     */
    public SendInvoiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowImage,
            @NonNull RelativeLayout arrowNextStep, @NonNull ProgressBar arrowProgress,
            @NonNull ImageView chatButton, @NonNull ImageView closeButton,
            @NonNull ChatBoxBinding chatBox, @NonNull ImageView dotStep1,
            @NonNull ImageView dotStep2, @NonNull ImageView dotStep3, @NonNull ImageView dotStep4,
            @NonNull ImageView dotStep5, @NonNull ImageView downloadPdfButton,
            @NonNull LinearLayout errorLayout, @NonNull ImageView newMessageIcon,
            @NonNull CircleImageView userPhoto, @NonNull LinearLayout invoicePdfList,
            @NonNull LinearLayout chatLayout, @NonNull RelativeLayout chatButtonLayout,
            @NonNull RelativeLayout chatButtonAlarmLayout,
            @NonNull RelativeLayout pageButtonsLayout, @NonNull RelativeLayout stepsLayout,
            @NonNull ImageView line12, @NonNull ImageView line23, @NonNull ImageView line34,
            @NonNull ImageView line45, @NonNull ImageView pdfImage,
            @NonNull RelativeLayout pdfLayout, @NonNull RecyclerView invoicesRecycler,
            @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tryAgainText,
            @NonNull TextView errorText, @NonNull TextView newMessageCountText) {
        this.rootView = rootView;
        this.root = rootView;
        this.arrowImage = arrowImage;
        this.toggleIcon = arrowImage;
        this.arrowNextStep = arrowNextStep;
        this.arrowProgress = arrowProgress;
        this.chatButton = chatButton;
        this.filterButton = chatButton;
        this.closeButton = closeButton;
        this.toggleButton = closeButton;
        this.chatBox = chatBox;
        this.dotStep1 = dotStep1;
        this.dotStep2 = dotStep2;
        this.dotStep3 = dotStep3;
        this.dotStep4 = dotStep4;
        this.dotStep5 = dotStep5;
        this.downloadPdfButton = downloadPdfButton;
        this.sendButton = downloadPdfButton;
        this.errorLayout = errorLayout;
        this.newMessageIcon = newMessageIcon;
        this.filterIcon = newMessageIcon;
        this.userPhoto = userPhoto;
        this.userAvatar = userPhoto;
        this.invoicePdfList = invoicePdfList;
        this.chatLayout = chatLayout;
        this.filterLayout = chatLayout;
        this.chatButtonLayout = chatButtonLayout;
        this.userAvatarFrame = chatButtonLayout;
        this.chatButtonAlarmLayout = chatButtonAlarmLayout;
        this.pageButtonsLayout = pageButtonsLayout;
        this.selectedUserLayout = pageButtonsLayout;
        this.stepsLayout = stepsLayout;
        this.expandedLayout = stepsLayout;
        this.line12 = line12;
        this.line23 = line23;
        this.line34 = line34;
        this.line45 = line45;
        this.pdfImage = pdfImage;
        this.pdfLayout = pdfLayout;
        this.invoicesRecycler = invoicesRecycler;
        this.swipeLayout = swipeLayout;
        this.tryAgainText = tryAgainText;
        this.errorText = errorText;
        this.newMessageCountText = newMessageCountText;
    }

    @NonNull
    public static SendInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the tree comes back detached. No parent
        // supplies LayoutParams for the layout's root element, and the caller must attach the
        // returned rootView itself.
        View rootView = inflater.inflate(R.layout.activity_dos_send_invoice, null, false);
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        // Breaking out leaves id naming the child just searched. For example, if btn_chat is
        // absent, id is R.id.btn_chat, btn_close and every later id are never searched, and the
        // throw names btn_chat.
        missingId: {
            id = R.id.btn_arrow_img;
            ImageView arrowImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.btn_arrow_next_step;
            RelativeLayout arrowNextStep = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (arrowNextStep == null) {
                break missingId;
            }

            id = R.id.btn_arrow_progress;
            ProgressBar arrowProgress = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
            if (arrowProgress == null) {
                break missingId;
            }

            id = R.id.btn_chat;
            ImageView chatButton = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (chatButton == null) {
                break missingId;
            }

            id = R.id.btn_close;
            ImageView closeButton = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // chat_box is fetched as a plain View; only ChatBoxBinding.bind() casts it, to
            // LinearLayout, and only after finding its own children.
            id = R.id.chat_box;
            View chatBox = ViewFinder.findChildViewById(rootView, id);
            if (chatBox == null) {
                break missingId;
            }
            // bind() runs before the remaining outer ids are checked. A child missing inside the
            // chat box throws from bind() naming that child, even if an outer view later in the
            // list is also missing. A chat_box that is not a LinearLayout throws
            // ClassCastException here.
            ChatBoxBinding binding_chatBox = ChatBoxBinding.bind(chatBox);

            id = R.id.chat_close_box;
            TextView chatCloseBox = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (chatCloseBox == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewFinder.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.dot_step_1;
            ImageView dotStep1 = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (dotStep1 == null) {
                break missingId;
            }

            id = R.id.dot_step_2;
            ImageView dotStep2 = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (dotStep2 == null) {
                break missingId;
            }

            id = R.id.dot_step_3;
            ImageView dotStep3 = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (dotStep3 == null) {
                break missingId;
            }

            id = R.id.dot_step_4;
            ImageView dotStep4 = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (dotStep4 == null) {
                break missingId;
            }

            id = R.id.dot_step_5;
            ImageView dotStep5 = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (dotStep5 == null) {
                break missingId;
            }

            id = R.id.download_Request_Pdf;
            ImageView downloadRequestPdf = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (downloadRequestPdf == null) {
                break missingId;
            }

            // ChatBoxBinding.bind() also looks up error_layout, try_again and txt_error inside
            // chat_box. Which view each outer lookup here returns therefore depends on how
            // ViewFinder searches the tree.
            id = R.id.error_layout;
            LinearLayout errorLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.ic_new_message;
            ImageView icNewMessage = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (icNewMessage == null) {
                break missingId;
            }

            id = R.id.img_user_profile_photo;
            CircleImageView imgUserProfilePhoto = (CircleImageView) ViewFinder.findChildViewById(rootView, id);
            if (imgUserProfilePhoto == null) {
                break missingId;
            }

            id = R.id.invoice_pdf_list;
            LinearLayout invoicePdfList = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (invoicePdfList == null) {
                break missingId;
            }

            id = R.id.layout_chat;
            LinearLayout layoutChat = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (layoutChat == null) {
                break missingId;
            }

            id = R.id.layout_chat_btn;
            RelativeLayout layoutChatBtn = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (layoutChatBtn == null) {
                break missingId;
            }

            id = R.id.layout_chat_btn_alarm;
            RelativeLayout layoutChatBtnAlarm = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (layoutChatBtnAlarm == null) {
                break missingId;
            }

            id = R.id.layout_invoice_content;
            FrameLayout layoutInvoiceContent = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (layoutInvoiceContent == null) {
                break missingId;
            }

            id = R.id.layout_invoice_header;
            RelativeLayout layoutInvoiceHeader = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (layoutInvoiceHeader == null) {
                break missingId;
            }

            id = R.id.layout_page_buttons;
            RelativeLayout layoutPageButtons = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (layoutPageButtons == null) {
                break missingId;
            }

            id = R.id.layout_steps;
            RelativeLayout layoutSteps = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (layoutSteps == null) {
                break missingId;
            }

            id = R.id.line_1_to_2;
            ImageView line12 = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (line12 == null) {
                break missingId;
            }

            id = R.id.line_2_to_3;
            ImageView line23 = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (line23 == null) {
                break missingId;
            }

            id = R.id.line_3_to_4;
            ImageView line34 = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (line34 == null) {
                break missingId;
            }

            id = R.id.line_4_to_5;
            ImageView line45 = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (line45 == null) {
                break missingId;
            }

            id = R.id.pdf_img;
            ImageView pdfImg = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (pdfImg == null) {
                break missingId;
            }

            id = R.id.pdf_layout;
            RelativeLayout pdfLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (pdfLayout == null) {
                break missingId;
            }

            id = R.id.recycler_invoices_list_for_pdf;
            RecyclerView recyclerInvoicesListForPdf = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (recyclerInvoicesListForPdf == null) {
                break missingId;
            }

            id = R.id.send;
            ImageView send = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (send == null) {
                break missingId;
            }

            id = R.id.swipe_layout;
            SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(rootView, id);
            if (swipeLayout == null) {
                break missingId;
            }

            id = R.id.try_again;
            TextView tryAgain = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tryAgain == null) {
                break missingId;
            }

            id = R.id.txt_error;
            TextView txtError = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (txtError == null) {
                break missingId;
            }

            id = R.id.txt_new_message_count;
            TextView txtNewMessageCount = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (txtNewMessageCount == null) {
                break missingId;
            }

            id = R.id.txt_username;
            TextView txtUsername = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (txtUsername == null) {
                break missingId;
            }

            // The root cast runs only after every lookup succeeds, so a root that is not a
            // RelativeLayout throws ClassCastException rather than the missing-view error. For
            // example, downloadRequestPdf fills both downloadPdfButton and sendButton through the
            // constructor.
            return new SendInvoiceBinding((RelativeLayout) rootView, arrowImage, arrowNextStep,
                arrowProgress, chatButton, closeButton, binding_chatBox, dotStep1, dotStep2,
                dotStep3, dotStep4, dotStep5, downloadRequestPdf, errorLayout, icNewMessage,
                imgUserProfilePhoto, invoicePdfList, layoutChat, layoutChatBtn,
                layoutChatBtnAlarm, layoutPageButtons, layoutSteps, line12, line23, line34, line45,
                pdfImg, pdfLayout, recyclerInvoicesListForPdf, swipeLayout, tryAgain, txtError,
                txtNewMessageCount);
        }
        // getResourceName turns the id into its package:type/entry form for the message. When the
        // NullPointerException is thrown, inflate() returns no binding and keeps no reference to
        // the inflated tree.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
