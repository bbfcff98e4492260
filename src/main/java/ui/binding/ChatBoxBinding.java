/*
 * Holds typed references to the views of a chat box. bind() looks up the required children under a
 * given root in a fixed order, throws on the first missing one, and passes the found views to the
 * first constructor. The second constructor fills the same fields from a different set of widget
 * classes, and bind() uses only the first. Several fields are second names for another field and
 * always hold the same object. Fields are declared as View, ViewGroup, TextView or ImageView so
 * that both constructors can fill them.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import views.ViewFinder;

import org.neshan.mapsdk.MapView;

public final class ChatBoxBinding {
    /**
     * A RelativeLayout when built by bind() and a ConstraintLayout when built by the second
     * constructor. headerLayout and backButton always refer to this same object.
     */
    @NonNull
    public final ViewGroup closeButton;

    public final ViewGroup headerLayout;

    public final ViewGroup backButton;

    /**
     * A ContentLoadingProgressBar when built by bind() and a ConstraintLayout when built by the
     * second constructor, so check the type before casting.
     */
    @NonNull
    public final View progressBar;

    @NonNull
    public final View sendProgressBar;

    public final View sendProgress;

    @NonNull
    public final ImageView sendButton;

    /**
     * A RecyclerView when built by bind() but an ImageView when built by the second constructor.
     * messagesList is always the same object.
     */
    @NonNull
    public final View messagesRecycler;

    public final View messagesList;

    @NonNull
    public final TextView tryAgainText;

    @NonNull
    public final View errorText;

    @NonNull
    public final View notFoundText;

    public final View emptyText;

    /**
     * An EditText when built by bind() and a MapView when built by the second constructor. mapView
     * always refers to this same object, so it is a map only in the second case.
     */
    @NonNull
    public final View messageInput;

    public final View mapView;

    /**
     * A LinearLayout when built by bind() and a ConstraintLayout when built by the second
     * constructor.
     */
    @NonNull
    public final ViewGroup errorLayout;

    @NonNull
    public final TextView otherPartyNameText;

    public final TextView titleText;

    /**
     * bind() uses this constructor. Its argument order differs from the second constructor:
     * errorLayout is third here and first there. The four neighbouring TextView parameters
     * (tryAgainText, otherPartyNameText, errorText, notFoundText) can be swapped without a compile
     * error, which silently mislabels views.
     */
    public ChatBoxBinding(@NonNull RelativeLayout closeButton, @NonNull ImageView sendButton,
            @NonNull LinearLayout errorLayout, @NonNull ContentLoadingProgressBar progressBar,
            @NonNull ContentLoadingProgressBar sendProgressBar,
            @NonNull RecyclerView messagesRecycler, @NonNull TextView tryAgainText,
            @NonNull TextView otherPartyNameText, @NonNull TextView errorText,
            @NonNull TextView notFoundText, @NonNull EditText messageInput) {
      this.closeButton = closeButton;
      this.headerLayout = closeButton;
      this.backButton = closeButton;
      this.sendButton = sendButton;
      this.errorLayout = errorLayout;
      this.progressBar = progressBar;
      this.sendProgressBar = sendProgressBar;
      this.sendProgress = sendProgressBar;
      this.messagesRecycler = messagesRecycler;
      this.messagesList = messagesRecycler;
      this.tryAgainText = tryAgainText;
      this.otherPartyNameText = otherPartyNameText;
      this.titleText = otherPartyNameText;
      this.errorText = errorText;
      this.notFoundText = notFoundText;
      this.emptyText = notFoundText;
      this.messageInput = messageInput;
      this.mapView = messageInput;
    }

    /**
     * Sets the same alias pairs as the first constructor, but errorText is a ConstraintLayout,
     * notFoundText is any View, messageInput is a MapView and messagesRecycler is an ImageView.
     * Code that casts these fields to the classes bind() supplies throws ClassCastException on an
     * instance built here.
     */
    public ChatBoxBinding(@NonNull ConstraintLayout errorLayout,
            @NonNull ConstraintLayout closeButton, @NonNull ConstraintLayout progressBar,
            @NonNull ConstraintLayout sendProgressBar, @NonNull ImageView sendButton,
            @NonNull ImageView messagesRecycler, @NonNull TextView tryAgainText,
            @NonNull ConstraintLayout errorText, @NonNull View notFoundText,
            @NonNull MapView messageInput, @NonNull TextView otherPartyNameText) {
        this.errorLayout = errorLayout;
        this.closeButton = closeButton;
        this.headerLayout = closeButton;
        this.backButton = closeButton;
        this.progressBar = progressBar;
        this.sendProgressBar = sendProgressBar;
        this.sendProgress = sendProgressBar;
        this.sendButton = sendButton;
        this.messagesRecycler = messagesRecycler;
        this.messagesList = messagesRecycler;
        this.tryAgainText = tryAgainText;
        this.errorText = errorText;
        this.notFoundText = notFoundText;
        this.emptyText = notFoundText;
        this.messageInput = messageInput;
        this.mapView = messageInput;
        this.otherPartyNameText = otherPartyNameText;
        this.titleText = otherPartyNameText;
    }

    @NonNull
    public static ChatBoxBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        // Breaking out leaves id naming the child just searched, skips the return and reaches the
        // throw below. For example, if btn_chat_close and btn_send_massage are found but
        // error_layout is not, the message names error_layout and no later id is tried.
        missingId: {
            id = R.id.btn_chat_close;
            RelativeLayout btnChatClose = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (btnChatClose == null) {
                break missingId;
            }

            id = R.id.btn_send_massage;
            ImageView sendMassage = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (sendMassage == null) {
                break missingId;
            }

            id = R.id.error_layout;
            LinearLayout errorLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.layout_chat_header;
            LinearLayout layoutChatHeader = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (layoutChatHeader == null) {
                break missingId;
            }

            id = R.id.progress_circular;
            ContentLoadingProgressBar progressCircular = (ContentLoadingProgressBar) ViewFinder.findChildViewById(rootView, id);
            if (progressCircular == null) {
                break missingId;
            }

            id = R.id.progress_circular_send_message;
            ContentLoadingProgressBar progressCircularSendMessage = (ContentLoadingProgressBar) ViewFinder.findChildViewById(rootView, id);
            if (progressCircularSendMessage == null) {
                break missingId;
            }

            id = R.id.recycler_chat_messages;
            RecyclerView recyclerChatMessages = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (recyclerChatMessages == null) {
                break missingId;
            }

            id = R.id.try_again;
            TextView tryAgain = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tryAgain == null) {
                break missingId;
            }

            id = R.id.txt_chat_other_party_name;
            TextView txtChatOtherPartyName = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (txtChatOtherPartyName == null) {
                break missingId;
            }

            id = R.id.txt_error;
            TextView txtError = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (txtError == null) {
                break missingId;
            }

            id = R.id.txt_not_found;
            TextView txtNotFound = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (txtNotFound == null) {
                break missingId;
            }

            id = R.id.txt_send_massage;
            EditText txtSendMassage = (EditText) ViewFinder.findChildViewById(rootView, id);
            if (txtSendMassage == null) {
                break missingId;
            }

            // The root must be a LinearLayout.
            LinearLayout root = (LinearLayout) rootView;
            // Arguments follow the first constructor's parameter order rather than the lookup
            // order. For example, txtSendMassage lands in messageInput and so also in mapView, and
            // the root cast above runs only after every child has been found.
            return new ChatBoxBinding(btnChatClose, sendMassage, errorLayout, progressCircular,
                progressCircularSendMessage, recyclerChatMessages, tryAgain,
                txtChatOtherPartyName, txtError, txtNotFound, txtSendMassage);
        }
        // SendInvoiceBinding.inflate calls bind on its chat_box view, so a child missing from the
        // chat box surfaces through that method with this message, naming a view inside the chat
        // box subtree.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
