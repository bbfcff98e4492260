/*
 * Loads one post by id and shows it, and handles the owner's activation switch and the report
 * flow. onCreate fills the toolbar and owner preview, wires the buttons and calls loadPost. The
 * reply reaches onResult, which parses the post and its owner into form and postState and calls
 * showPost, or shows the error layout. The activation switch and the report dialog send their own
 * requests, answered in the same onResult by request path. isBusy is set around each change the
 * screen itself makes to the switch.
 */
package ir.ralteria.tamukandroidclient.ui.biz.post.detail;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bravitia.R;

import app.adapter.ActionClickListener;
import app.adapter.ActionClickListener2;
import app.adapter.ChipListAdapter;
import app.adapter.DispatchClickListener;
import app.adapter.DispatchingClickListener;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.cache2.UserPrefs;

import app.post.listener.ActivationToggleListener;
import app.post.listener.AnnouncementClickListener;
import app.post.listener.EditOrLinkClickListener;
import app.post.listener.LinkClickListener;
import app.post.listener.PhoneClickListener;
import app.post.listener.SiteOrProfileClickListener;
import app.post.model.PostState;

import app.util.Utils;

import base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import imaging.ImageLoader;

import java.util.ArrayList;

import network.NetworkUtils;

import org.json.JSONObject;

import registration.RegistrationForm;

import ui.binding.PostInfoBinding;

import views.ViewFinder;

/**
 * Shows one post, looked up by the "postId" extra ("username" and "profileImage" show its owner
 * until it loads): its image, texts and tags, the owner's contact links, sharing, reporting, and
 * for the owner editing and switching the post on or off.
 */
public class PostInfoActivity extends BaseActivity implements ResponseListener {

    public PostInfoActivity baseActivity = this;
    public PostInfoBinding binding;
    /**
     * The post's id and its owner's contact details.
     */
    public PostState postState = new PostState();
    /**
     * The post as loaded: texts, category, tags, images and its owner's account.
     */
    public RegistrationForm form = new RegistrationForm();
    /**
     * The launch extras, handed to the login dialog so the post reopens after logging in.
     */
    public Bundle extras;
    /**
     * Set while the screen itself moves the activation switch, so the switch's listener sends
     * nothing.
     */
    public boolean isBusy;
    /**
     * Rebuilt on each tap of the options button; the report listener dismisses it.
     */
    public Dialog optionsDialog;
    /**
     * Created only after the login check passes, and dismissed by a successful abuse reply.
     */
    public Dialog reportDialog;
    /**
     * Belongs to the latest report dialog and is set before its submit button is wired, so the
     * abuse reply can hide it.
     */
    public ProgressBar commentProgress;
    public String comment = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_post_info, null, false);
        // Each view is looked up by id; the SwipeRefreshLayout root doubles as the pull-to-refresh
        // control.
        binding = new PostInfoBinding((SwipeRefreshLayout) root,
                (ImageView) ViewFinder.requireView(root, R.id.btn_close),
                (ImageView) ViewFinder.requireView(root, R.id.btn_share),
                (ImageView) ViewFinder.requireView(root, R.id.more),
                (CircleImageView) ViewFinder.requireView(root, R.id.toolbar_img_profile),
                (NestedScrollView) ViewFinder.requireView(root, R.id.scroll),
                (CircleImageView) ViewFinder.requireView(root, R.id.img_user_profile_photo),
                (TextView) ViewFinder.requireView(root, R.id.txt_username),
                (ImageView) ViewFinder.requireView(root, R.id.commodity_image),
                (TextView) ViewFinder.requireView(root, R.id.txt_title),
                (TextView) ViewFinder.requireView(root, R.id.txt_commodity_category),
                (TextView) ViewFinder.requireView(root, R.id.txt_commodity_short_desc),
                (TextView) ViewFinder.requireView(root, R.id.txt_commodity_long_desc),
                (RecyclerView) ViewFinder.requireView(root, R.id.recycler_tags),
                (ImageView) ViewFinder.requireView(root, R.id.tell),
                (ImageView) ViewFinder.requireView(root, R.id.whatsapp),
                (ImageView) ViewFinder.requireView(root, R.id.linkedin),
                (ImageView) ViewFinder.requireView(root, R.id.website),
                (ImageView) ViewFinder.requireView(root, R.id.instagram),
                (LinearLayout) ViewFinder.requireView(root, R.id.edit_layout),
                (TextView) ViewFinder.requireView(root, R.id.btn_edit),
                (CheckBox) ViewFinder.requireView(root, R.id.cb_is_show),
                (TextView) ViewFinder.requireView(root, R.id.annocement),
                (LinearLayout) ViewFinder.requireView(root, R.id.error_layout),
                (TextView) ViewFinder.requireView(root, R.id.txt_error),
                (TextView) ViewFinder.requireView(root, R.id.try_again));
        setContentView(binding.root);

        extras = getIntent().getExtras();
        String postId = getIntent().getStringExtra("postId");
        // A missing extra becomes an empty id, so postId is never null.
        postState.postId = postId == null ? "" : postId;
        binding.ownerName.setText(getIntent().getStringExtra("username"));
        ImageLoader.with(this).load("https://business.example/downloads/" + getIntent().getStringExtra("profileImage"))
                .placeholder(R.drawable.ic_account_circle_24px)
                .into(binding.ownerImage, null);
        // The toolbar shows the viewer's own picture from saved prefs, not the post owner's.
        ImageLoader.with(this).load("https://auth.company.example/downloads/" + UserPrefs.getProfileImage(this))
                .placeholder(R.drawable.ic_account_circle_24px)
                .into(binding.toolbarProfile, null);
        // reverseLayout true lays the tags out from the end of the row.
        binding.tagsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));

        // Pull-to-refresh and the retry text both run a full reload.
        binding.root.setOnRefreshListener(this::loadPost);
        binding.tryAgain.setOnClickListener(v -> loadPost());
        binding.backButton.setOnClickListener(new ActionClickListener(11, this));
        binding.shareButton.setOnClickListener(new AnnouncementClickListener(this, 1));
        binding.announcementButton.setOnClickListener(new AnnouncementClickListener(this, 0));
        binding.optionsButton.setOnClickListener(new DialogActions());
        binding.toolbarProfile.setOnClickListener(new PhoneClickListener(this, 1));
        binding.ownerImage.setOnClickListener(new LinkClickListener(this, 1));
        binding.ownerName.setOnClickListener(new SiteOrProfileClickListener(this, 1));
        binding.callButton.setOnClickListener(new PhoneClickListener(this, 0));
        binding.whatsappButton.setOnClickListener(new EditOrLinkClickListener(this, 1));
        binding.linkedinButton.setOnClickListener(new LinkClickListener(this, 0));
        binding.websiteButton.setOnClickListener(new SiteOrProfileClickListener(this, 0));
        binding.instagramButton.setOnClickListener(new ActionClickListener2(14, this));
        binding.editButton.setOnClickListener(new EditOrLinkClickListener(this, 0));
        binding.activeCheck.setOnCheckedChangeListener(new ActivationToggleListener(this));

        // First load; the refresh spinner shows while it runs.
        loadPost();
    }

    public final void loadPost() {
        if (NetworkUtils.isConnected(this)) {
            // Shows the pull spinner also for loads not started by a pull; showPost or showError
            // turns it off.
            binding.root.setRefreshing(true);
            new ApiClient(this, this).getPostInfo(postState.postId);
        } else {
            // Offline, no request is sent and the error layout replaces the post.
            showError(getString(R.string.internet_not_connected_error));
        }
    }

    /**
     * Runs only after form and postState.owner have been replaced by a successful reply.
     */
    private void showPost() {
        binding.root.setRefreshing(false);
        binding.errorLayout.setVisibility(View.GONE);
        binding.scroll.setVisibility(View.VISIBLE);
        // The image path is read from form.location.description, as parsePost fills it.
        ImageLoader.with(this).load("https://business.example/downloads/" + form.location.description)
                .into(binding.postImage, null);
        // The texts are read under the form's field names as they stand: nationalCode, bank.title,
        // birthDate and postalCode feed the title, category, short and long text.
        binding.titleText.setText(form.nationalCode);
        binding.categoryText.setText(form.bank.title);
        binding.shortDescText.setText(form.birthDate);
        binding.contentText.setText(form.postalCode);
        // The adapter gets a copy of the tags, so later changes to form.tags do not reach the
        // shown chips.
        binding.tagsList.setAdapter(new ChipListAdapter(new ArrayList<>(form.tags), this));
        // Only the owner edits the post or switches it on and off.
        if (postState.owner.userId.equals(UserPrefs.getProfileAccountId(this))) {
            binding.ownerLayout.setVisibility(View.VISIBLE);
            // isBusy brackets this programmatic set on every reload, so the restored state sends
            // no activation request.
            isBusy = true;
            binding.activeCheck.setChecked(form.active);
            isBusy = false;
        } else {
            binding.ownerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Stops the spinner and hides the post, so an error never shows over old content.
     */
    private void showError(String message) {
        binding.root.setRefreshing(false);
        binding.errorText.setText(message);
        binding.scroll.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResult(JSONObject response) {
        try {
            // The request path picks the branch; replies for any other path are ignored.
            switch (response.getString("request")) {
                case "/v5/manage-posts/get/":
                    if (response.getBoolean("isSuccess")) {
                        JSONObject data = response.getJSONObject("result").getJSONObject("data");
                        // An absent "user" object is parsed from an empty JSON object, so on this
                        // branch postState.owner is always replaced.
                        form = NetworkUtils.parsePost(data);
                        JSONObject owner = data.optJSONObject("user");
                        postState.owner = NetworkUtils.parseContactInfo(owner != null ? owner : new JSONObject());
                        // activePost mirrors form.active; both change together here and in the
                        // activation branch.
                        postState.activePost = form.active;
                        showPost();
                    } else {
                        // Example: code 404 shows the server's result text; code 0 or 500 shows
                        // api_response_error.
                        showError(response.getInt("code") != 0 && response.getInt("code") < 500
                                ? response.getString("result") : getString(R.string.api_response_error));
                    }
                    break;
                case "/v1/manage-posts/change-activation/":
                    if (response.getBoolean("isSuccess")) {
                        // The user has already moved the switch, so on success its current state
                        // becomes the stored state.
                        form.active = binding.activeCheck.isChecked();
                        postState.activePost = form.active;
                    } else {
                        // The switch goes back to the state the server kept.
                        Toast.makeText(this, response.getString("result"), Toast.LENGTH_SHORT).show();
                        // Flipping with isBusy set keeps the switch's listener from sending a
                        // request for the undo.
                        isBusy = true;
                        binding.activeCheck.setChecked(!binding.activeCheck.isChecked());
                        isBusy = false;
                    }
                    break;
                case "/v1/abuse/Insert":
                    // The spinner hides for both outcomes; on failure the dialog stays open with
                    // its text for another try.
                    commentProgress.setVisibility(View.GONE);
                    if (response.getBoolean("isSuccess")) {
                        Toast.makeText(this, "گزارش شما با موفقیت ثبت شد", Toast.LENGTH_LONG).show();
                        reportDialog.dismiss();
                    } else {
                        Toast.makeText(this, "پاسخی از سرور دریافت نشد", Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Only a failed post load shows the page error; a switch or report reply that throws
            // is only printed.
            if ("/v5/manage-posts/get/".equals(response.optString("request"))) {
                showError(getString(R.string.api_response_error));
            }
        }
    }


    /**
     * The options button: a dialog offering to report the post; its cancel button reaches the
     * dialog through outer.
     */
    public class DialogActions implements View.OnClickListener {
        public final PostInfoActivity outer = PostInfoActivity.this;

        @Override
        public void onClick(View view) {
            // A new dialog on each tap; its report entry and cancel button are wired before it
            // shows.
            optionsDialog = new Dialog(outer);
            // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before
            // setContentView.
            optionsDialog.requestWindowFeature(1);
            optionsDialog.setContentView(R.layout.dialog_post_options);
            optionsDialog.findViewById(R.id.txt_report).setOnClickListener(new ReportClickListener());
            optionsDialog.findViewById(R.id.btn_dialog_cancel).setOnClickListener(new DispatchingClickListener(14, this));
            optionsDialog.show();
        }
    }

    /**
     * Opens the report dialog (after the login check); its submit button reaches this screen
     * through outer.
     */
    public class ReportClickListener implements View.OnClickListener {
        public final PostInfoActivity outer = PostInfoActivity.this;

        @Override
        public void onClick(View view) {
            // The options dialog closes first, whether or not the login check passes.
            optionsDialog.dismiss();
            // A false result from requireLogin opens no report dialog.
            if (Utils.requireLogin(outer, extras)) {
                reportDialog = new Dialog(outer);
                reportDialog.requestWindowFeature(1);
                reportDialog.setContentView(R.layout.layout_report_abuse);
                commentProgress = (ProgressBar) reportDialog.findViewById(R.id.progress_report);
                EditText reportInput = (EditText) reportDialog.findViewById(R.id.edt_dialog_title_report);
                // The submit listener is handed the report text field along with this listener.
                reportDialog.findViewById(R.id.btn_dialog_submit).setOnClickListener(new DispatchClickListener(6, this, reportInput));
                // Cancel only dismisses; nothing is sent.
                reportDialog.findViewById(R.id.btn_dialog_cancel).setOnClickListener(v -> reportDialog.dismiss());
                reportDialog.show();
            }
        }
    }
}
