/*
 * Inflates the invoice request layout and exposes its views through final fields. The static
 * inflate finds each required child by id in a fixed order and stops at the first one that is
 * missing. It then throws with that view's resource name, so it never returns a partial binding.
 * The constructor turns 19 arguments into more fields than there are distinct views. Step dots are
 * reused as the "done" markers of later steps, and the chat button and chat panel are each stored
 * under several names. Changing one of those names therefore changes the others.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bravitia.R;

import views.ViewFinder;

/**
 * Holds the views of the invoice request screen: the step dots and lines with the next arrow, the
 * chat button and the chat panel. The step views go by the names the step runnables use, and the
 * chat button and panel also by the names the click dispatchers use.
 */
public final class RequestInvoiceBinding {
    /**
     * The inflated root, which inflate casts to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView closeButton;

    /** The next arrow; also btnSubmit, since the last step submits through it. */
    @NonNull
    public final RelativeLayout nextButton;

    public final RelativeLayout btnSubmit;

    /**
     * imgSubmit and submitProgress are the arrow's own image and progress bar (btn_arrow_img and
     * btn_arrow_progress in inflate), so the submit state is drawn inside the next arrow.
     */
    @NonNull
    public final ImageView imgSubmit;

    @NonNull
    public final ProgressBar submitProgress;

    /** The dots the arrow moves to, from step 2 to step 5. */
    public final ImageView stepTwoLabel;

    /**
     * Dot 1 has no label field; it is reachable only as imgStep2.
     */
    public final ImageView stepThreeLabel;

    public final ImageView stepFourLabel;

    public final ImageView stepFiveLabel;

    /** Each done step's dot and the line after it, in step order. */
    public final ImageView imgStep2;

    /**
     * For step n the pair is dot n−1 and the line from n−1 to n. For step 3, stepThreeIcon is
     * dot_step_2 and stepThreeProgress is line_2_to_3.
     */
    public final ImageView indicatorStep2;

    /**
     * stepThreeIcon is the same view as stepTwoLabel, and stepFourIcon the same as stepThreeLabel,
     * so styling one also styles the other.
     */
    public final ImageView stepThreeIcon;

    public final ImageView stepThreeProgress;

    public final ImageView stepFourIcon;

    public final ImageView stepFourProgress;

    /**
     * imgStep5 is dot_step_4, the same view as stepFourLabel; dot_step_5 appears only as
     * stepFiveLabel.
     */
    public final ImageView imgStep5;

    public final ImageView indicatorStep5;

    @NonNull
    public final RelativeLayout chatButtonLayout;

    /** The chat button: its background and its icon. */
    public final ImageView filterButton;

    public final ImageView filterIcon;

    /**
     * circleView, iconView, avatarFrame and avatarImage are yet more names for the one chat button
     * image.
     */
    public final ImageView circleView;

    public final ImageView iconView;

    public final ImageView avatarFrame;

    public final ImageView avatarImage;

    /** The chat panel. */
    public final LinearLayout filterLayout;

    /**
     * checkMark and placeholder, like filterLayout, all hold the one chat layout.
     */
    public final LinearLayout checkMark;

    public final LinearLayout placeholder;

    /**
     * Built in inflate by ChatBoxBinding.bind from the chat_box view.
     */
    @NonNull
    public final ChatBoxBinding chatBox;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /** The chat box's error layout. */
    public final LinearLayout emptyLayout;

    /**
     * Arguments are stored without checks. Some of them fill several fields, so the order of the
     * dot and line arguments decides which view every step field points to.
     */
    public RequestInvoiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeButton,
            @NonNull RelativeLayout nextButton, @NonNull ImageView imgSubmit,
            @NonNull ProgressBar submitProgress, @NonNull ImageView dotStep1,
            @NonNull ImageView dotStep2, @NonNull ImageView dotStep3, @NonNull ImageView dotStep4,
            @NonNull ImageView dotStep5, @NonNull ImageView line12, @NonNull ImageView line23,
            @NonNull ImageView line34, @NonNull ImageView line45,
            @NonNull RelativeLayout chatButtonLayout, @NonNull ImageView chatButton,
            @NonNull LinearLayout chatLayout, @NonNull ChatBoxBinding chatBox,
            @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.nextButton = nextButton;
        this.btnSubmit = nextButton;
        this.imgSubmit = imgSubmit;
        this.submitProgress = submitProgress;
        this.stepTwoLabel = dotStep2;
        this.stepThreeLabel = dotStep3;
        this.stepFourLabel = dotStep4;
        this.stepFiveLabel = dotStep5;
        this.imgStep2 = dotStep1;
        this.indicatorStep2 = line12;
        this.stepThreeIcon = dotStep2;
        this.stepThreeProgress = line23;
        this.stepFourIcon = dotStep3;
        this.stepFourProgress = line34;
        this.imgStep5 = dotStep4;
        this.indicatorStep5 = line45;
        this.chatButtonLayout = chatButtonLayout;
        this.filterButton = chatButton;
        this.filterIcon = chatButton;
        this.circleView = chatButton;
        this.iconView = chatButton;
        this.avatarFrame = chatButton;
        this.avatarImage = chatButton;
        this.filterLayout = chatLayout;
        this.checkMark = chatLayout;
        this.placeholder = chatLayout;
        this.chatBox = chatBox;
        this.refreshLayout = refreshLayout;
        // The cast throws ClassCastException if the chat box's error layout is not a LinearLayout.
        // It runs during construction, so a bad type fails here rather than on first use.
        this.emptyLayout = (LinearLayout) chatBox.errorLayout;
    }

    /**
     * The view is inflated with no parent and is not attached. The root gets no layout params from
     * a parent, and the caller decides where to place it.
     */
    @NonNull
    public static RequestInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_request_invoice, null, false);
        // id names the lookup being tried, so a break reports the first missing view.
        int id;
        // Each failed lookup breaks out of this block and skips the return. For example, if
        // dot_step_3 is absent, the seven earlier lookups succeed, id still holds R.id.dot_step_3
        // at the throw, and the message names that resource.
        missingId: {
            id = R.id.btn_close;
            // Each cast assumes the found view's type. A view that exists but has another type
            // throws ClassCastException instead of the missing-view error.
            ImageView closeButton = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.btn_arrow_next_step;
            RelativeLayout nextButton = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }
            id = R.id.btn_arrow_img;
            ImageView arrowImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }
            id = R.id.btn_arrow_progress;
            ProgressBar arrowProgress = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
            if (arrowProgress == null) {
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
            id = R.id.layout_chat_btn;
            RelativeLayout chatButtonLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (chatButtonLayout == null) {
                break missingId;
            }
            id = R.id.btn_chat;
            ImageView chatButton = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (chatButton == null) {
                break missingId;
            }
            id = R.id.layout_chat;
            LinearLayout chatLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (chatLayout == null) {
                break missingId;
            }
            id = R.id.chat_box;
            // chat_box is fetched as a plain View. It becomes a ChatBoxBinding only in the return,
            // after every other lookup has passed.
            View chatBox = ViewFinder.findChildViewById(rootView, id);
            if (chatBox == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            // The root cast assumes the layout's top view is a RelativeLayout.
            return new RequestInvoiceBinding((RelativeLayout) rootView, closeButton, nextButton,
                    arrowImage, arrowProgress, dotStep1, dotStep2, dotStep3, dotStep4, dotStep5,
                    line12, line23, line34, line45, chatButtonLayout, chatButton, chatLayout,
                    ChatBoxBinding.bind(chatBox), refreshLayout);
        }
        // Turns the numeric id back into its resource name, so the message names the view instead
        // of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends in an exception, not a null return, so callers of inflate never get
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
