/*
 * Builds the screen that creates a new real account or edits an existing one. onCreateView looks
 * up each child view and wraps them in a binding. onViewCreated picks the mode from the "id_key"
 * argument and calls loadData, which requests either the stored account or the user's own profile.
 * Every server reply reaches onResult, which switches on the reply's "request" path to fill the
 * form, store an uploaded image, finish a submit, toggle activation or clear the image; failures
 * go to handleError. buildAccount reads the form back into an AccountInfo, using the places list
 * and profileImage that the reply handlers keep current.
 */
package ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.real.create;

import views.ViewFinder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ResponseListener;
import app.api.BravitiaApiClient;
import app.cache2.AppUtils;
import app.cache2.SnackbarHelper;
import app.cache2.UserPrefs;
import app.home.model.CategoryItem;
import app.home.model.ImageInfo;
import app.model4.AccountInfo;
import app.model4.UserProfile;
import app.bravitia.R;
import ui.binding.FragmentBinding3;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;

import network.NetworkUtils;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaGrayBorderedButton;
import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaPrimaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaWhiteBorderedButton;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.UserAccountFragment;

import java.util.ArrayList;

import realaccount.callbacks.AddAccountClickListener;
import realaccount.callbacks.ChipsActionListener;
import realaccount.callbacks.FragmentActionListener;
import realaccount.callbacks.ProfileImageClickListener;

import app.ui.account.ActionClickListener;
import app.ui.buttons.ClickRouter;
import account.ClickDispatcher;

import org.json.JSONException;
import org.json.JSONObject;

import scroll.ScrollRunnable;

/**
 * Implementing ResponseListener lets each API client built here with `this` deliver its reply to
 * onResult, so every network result on this screen funnels through that one method.
 */
public class AddEditRealAccountFragment extends Fragment implements ResponseListener {

    public static final int NONE;

    static {
        NONE = 0;
    }

    /**
     * Set only in onCreateView, and every other method reads views through it, so none of them may
     * run before the view has been created.
     */
    public FragmentBinding3 binding;
    /**
     * Refilled from UserPrefs.getPlaces in onViewCreated and kept apart from places, which holds
     * the items that buildAccount actually sends.
     */
    public ArrayList<CategoryItem> pendingItems = new ArrayList<>();
    /**
     * The account's selected places: showAccount replaces its contents with the account's list,
     * showUserProfile empties it, and buildAccount copies its entries into the outgoing account.
     * The chips view is handed this same list object.
     */
    public ArrayList<CategoryItem> places = new ArrayList<>();
    /**
     * Starts true, then follows the server: it is set from the fetched account and again from
     * every activation toggle reply.
     */
    public boolean isActive = true;
    /**
     * An empty value means create mode. It is set from the "id_key" argument in onViewCreated and
     * copied into AccountInfo.id by buildAccount.
     */
    public String accountId = "";


    /**
     * onActivityResult acts only when this holds 100 or 200 and equals the incoming code; while it
     * stays 0 every activity result is ignored.
     */
    public int requestCode = 0;
    // 1: no account id given, 2: an existing account is edited
    public int mode = 1;


    /**
     * Starts as an empty ImageInfo, is replaced by an upload reply or by the fetched account's
     * image, and is reset to a new empty one after a delete; buildAccount sends whatever it holds
     * at submit time.
     */
    public ImageInfo profileImage = new ImageInfo();
    /**
     * Shown when an upload starts and dismissed in the "/v1/upload" branch of onResult whether the
     * upload succeeded or not; the null check there covers a reply with no snackbar shown.
     */
    public Snackbar snackbar;

    /**
     * Receives a picked image. Example: with the field at 100, a result for code 100 with
     * RESULT_OK reads the URI from the "path" extra and starts the upload; a result for code 200
     * is ignored. Without a network it shows a toast and uploads nothing. The upload reply comes
     * back to onResult under "/v1/upload".
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((this.requestCode == 100 ||
                this.requestCode == 200) &&
                requestCode == this.requestCode &&
                resultCode == Activity.RESULT_OK) {
            Uri imageURI = data.getParcelableExtra("path");
            if (NetworkUtils.isNetworkAvailable(requireContext())) {
                snackbar = SnackbarHelper.showUploadSnackbar(requireContext(), binding.rootView);
                new BravitiaApiClient(requireContext(), this).uploadAuthImage(imageURI, 1);
            } else
                Toast.makeText(requireContext(), R.string.internet_not_connected_error, Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * Inflates the layout without attaching it to the container, then looks up each required child
     * by id. If all are found they go into a new FragmentBinding3 and the root is returned;
     * otherwise the block is left early and an exception is thrown.
     */
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_edit_real_account, container, false);

        // The first child view that cannot be found aborts with its resource name
        int id;
        // Each break leaves id holding the resource that was not found, and that value is what the
        // message after the block names.
        missingId:
        {
            id = R.id.address_field;
            BravitiaEditText addressField = (BravitiaEditText) ViewFinder.findChildViewById(view, id);
            if (addressField == null) break missingId;

            id = R.id.btn_cancel;
            BravitiaWhiteBorderedButton cancelButton = (BravitiaWhiteBorderedButton) ViewFinder.findChildViewById(view, id);
            if (cancelButton == null) break missingId;

            id = R.id.btn_change_photo;
            BravitiaGrayBorderedButton changePhotoButton = (BravitiaGrayBorderedButton) ViewFinder.findChildViewById(view, id);
            if (changePhotoButton == null) break missingId;

            id = R.id.btn_deactivate_account;
            MaterialButton deactivateButton = (MaterialButton) ViewFinder.findChildViewById(view, id);
            if (deactivateButton == null) break missingId;

            id = R.id.btn_delete_photo;
            ConstraintLayout deletePhotoButton = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
            if (deletePhotoButton == null) break missingId;

            id = R.id.btn_submit;
            BravitiaPrimaryDarkButton submitButton = (BravitiaPrimaryDarkButton) ViewFinder.findChildViewById(view, id);
            if (submitButton == null) break missingId;

            id = R.id.content_lay;
            NestedScrollView contentLayout = (NestedScrollView) ViewFinder.findChildViewById(view, id);
            if (contentLayout == null) break missingId;

            id = R.id.email_field;
            BravitiaEditText emailField = (BravitiaEditText) ViewFinder.findChildViewById(view, id);
            if (emailField == null) break missingId;

            id = R.id.error_lay;
            BravitiaErrorScreen errorScreen = (BravitiaErrorScreen) ViewFinder.findChildViewById(view, id);
            if (errorScreen == null) break missingId;

            id = R.id.full_name_filed;
            BravitiaTextField fullNameField = (BravitiaTextField) ViewFinder.findChildViewById(view, id);
            if (fullNameField == null) break missingId;

            id = R.id.ic_delete;
            ImageView deleteIcon = (ImageView) ViewFinder.findChildViewById(view, id);
            if (deleteIcon == null) break missingId;

            id = R.id.instagram_field;
            BravitiaEditText instagramField = (BravitiaEditText) ViewFinder.findChildViewById(view, id);
            if (instagramField == null) break missingId;

            id = R.id.linkedin_field;
            BravitiaEditText linkedinField = (BravitiaEditText) ViewFinder.findChildViewById(view, id);
            if (linkedinField == null) break missingId;

            id = R.id.mobile_filed;
            BravitiaTextField mobileField = (BravitiaTextField) ViewFinder.findChildViewById(view, id);
            if (mobileField == null) break missingId;

            id = R.id.national_code_filed;
            BravitiaTextField nationalCodeField = (BravitiaTextField) ViewFinder.findChildViewById(view, id);
            if (nationalCodeField == null) break missingId;

            id = R.id.phone_filed;
            BravitiaEditText phoneField = (BravitiaEditText) ViewFinder.findChildViewById(view, id);
            if (phoneField == null) break missingId;

            id = R.id.places_filed;
            BravitiaChipsViewWithBottomActionSheet placesField = (BravitiaChipsViewWithBottomActionSheet) ViewFinder.findChildViewById(view, id);
            if (placesField == null) break missingId;

            id = R.id.postal_code_filed;
            BravitiaEditText postalCodeField = (BravitiaEditText) ViewFinder.findChildViewById(view, id);
            if (postalCodeField == null) break missingId;

            id = R.id.profile_circle;
            BravitiaProfileCircle profileCircle = (BravitiaProfileCircle) ViewFinder.findChildViewById(view, id);
            if (profileCircle == null) break missingId;

            id = R.id.progress_delete;
            ProgressBar deleteProgress = (ProgressBar) ViewFinder.findChildViewById(view, id);
            if (deleteProgress == null) break missingId;

            id = R.id.refresh_lay;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, id);
            if (refreshLayout == null) break missingId;

            id = R.id.website_field;
            BravitiaEditText websiteField = (BravitiaEditText) ViewFinder.findChildViewById(view, id);
            if (websiteField == null) break missingId;

            id = R.id.whatsapp_field;
            BravitiaEditText whatsappField = (BravitiaEditText) ViewFinder.findChildViewById(view, id);
            if (whatsappField == null) break missingId;

            // The inflated root is cast to ConstraintLayout, so the layout's top view must be one
            // or this cast throws.
            ConstraintLayout rootView = (ConstraintLayout) view;
            binding = new FragmentBinding3(rootView, addressField, cancelButton, changePhotoButton,
                    deactivateButton, deletePhotoButton, submitButton, contentLayout, emailField,
                    errorScreen, fullNameField, deleteIcon, instagramField, linkedinField,
                    mobileField, nationalCodeField, phoneField, placesField, postalCodeField,
                    profileCircle, deleteProgress, refreshLayout, websiteField, whatsappField);
            return rootView;
        }
        // Reached only through a break; getResourceName turns the failing id into its full
        // resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Order matters here: accountId and mode are set before loadData, because loadData branches on
     * mode, and the refresh spinner is started before the request goes out. The click listeners
     * and the back handler are attached afterwards.
     */
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            accountId = arguments.getString("id_key", "");
        }

        // No arguments or no "id_key" both leave the empty default, so the screen opens in create
        // mode.
        if (accountId.isEmpty()) {
            this.mode = 1;
        }else{
            this.mode = 2;
        }

        // Expects to sit inside a NavHostFragment whose own parent is a UserAccountFragment; any
        // other nesting makes one of these casts throw ClassCastException.
        NavHostFragment parentNavHost = (NavHostFragment) this.getParentFragment();
        UserAccountFragment fragment = (UserAccountFragment) parentNavHost.getParentFragment();

        // The title and its action are set on the parent only when that grandparent exists.
        if (fragment != null)
            fragment.showTitle("/ .. / .. / ویرایش", new FragmentActionListener(this, 0));


        ((SwipeRefreshLayout) binding.refreshLayout).setColorSchemeColors(getResources().getColor(R.color.primary), getResources().getColor(R.color.error));
        ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(true);
        ((SwipeRefreshLayout) binding.refreshLayout).setEnabled(true);
        // Cleared before filling so that recreating the view replaces the stored places instead of
        // appending a second copy.
        pendingItems.clear();
        pendingItems.addAll(UserPrefs.getPlaces(requireContext()));


        // The request runs before the listeners below are attached; its reply arrives later
        // through onResult.
        loadData();
        ((SwipeRefreshLayout) binding.refreshLayout).setOnRefreshListener(new app.ui.profile.FragmentActionListener(3, this));
        ((BravitiaErrorScreen) binding.errorScreen).setOnClickListener(new ClickDispatcher(3, this));
        ((BravitiaGrayBorderedButton) binding.changePhotoButton).setOnClickListener(new ClickRouter(5, this));


        ((BravitiaPrimaryDarkButton) binding.submitButton).setOnClickListener(new AddAccountClickListener(this, 0));
        ((ConstraintLayout) binding.deletePhotoButton).setOnClickListener(new ProfileImageClickListener(this, 0));

        ((MaterialButton) binding.deactivateButton).setOnClickListener(new app.ui.common.ActionClickListener(11, this));


        ((BravitiaWhiteBorderedButton) binding.cancelButton).setOnClickListener(new ActionClickListener(5, this));


        // Created enabled and registered against the view's lifecycle owner, so it is removed when
        // the view is destroyed. While the view exists, back always opens the exit confirmation
        // instead of leaving at once.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                confirmExit();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
    }

    /**
     * Snapshots the form into a new AccountInfo: id from accountId, which is empty in create mode,
     * accountType fixed at 1, places cleared and refilled from the places list, text fields read
     * from the editable views, and profileImage taken as the current object. The owner's name,
     * mobile and national code are display only and are not read back.
     */
    public final AccountInfo buildAccount() {
        AccountInfo account = new AccountInfo();
        account.id = accountId;
        account.accountType = 1;
        account.places.clear();
        account.places.addAll(this.places);


        account.postalAddress = ((BravitiaEditText) binding.addressField).getText();
        account.postalCode = ((BravitiaEditText) binding.postalCodeField).getText();

        account.phone = ((BravitiaEditText) binding.phoneField).getText();
        account.email = ((BravitiaEditText) binding.emailField).getText();
        account.whatsApp = ((BravitiaEditText) binding.whatsappField).getText();
        account.instagram = ((BravitiaEditText) binding.instagramField).getText();
        account.linkedin = ((BravitiaEditText) binding.linkedinField).getText();

        account.website = ((BravitiaEditText) binding.websiteField).getText();
        account.profileImage = profileImage;
        return account;
    }

    /**
     * In edit mode (2) it fetches the account by accountId; otherwise it fetches the user's
     * profile to prefill the owner fields. Both paths keep the refresh layout enabled. Without a
     * network the spinner stops and the error screen shows the connection message in place of the
     * form.
     */
    public final void loadData() {
        if (this.mode == 2) {
        String request = accountId;
            if (NetworkUtils.isNetworkAvailable(requireContext())) {
            ((SwipeRefreshLayout) binding.refreshLayout).setEnabled(true);
            ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(true);
                new BravitiaApiClient(requireContext(), this).getAccountInfo(request);

        } else {
            ((SwipeRefreshLayout) binding.refreshLayout).setEnabled(true);
            ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
            showError(requireContext().getString(R.string.internet_not_connected_error));
        }
        } else {

            if (NetworkUtils.isNetworkAvailable(requireContext())) {
                ((SwipeRefreshLayout) binding.refreshLayout).setEnabled(true);
                ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(true);
                new BravitiaApiClient(requireContext(), this).fetchUserProfile();
            } else {
                ((SwipeRefreshLayout) binding.refreshLayout).setEnabled(true);
                ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
                showError(requireContext().getString(R.string.internet_not_connected_error));
            }
        }
    }

    /**
     * Dispatches on the "request" path echoed in the reply; a path that matches no case does
     * nothing. Any exception, such as a missing key, is caught and printed, so the remaining steps
     * of that branch are skipped.
     */
    @Override
    public final void onResult(JSONObject response) {
        try {

            switch (response.getString("request")) {
                // On success the form is shown and the refresh gesture is turned off once the data
                // is loaded; isActive is updated before showAccount uses the account. A failure
                // passes false, so a load error replaces the form with the error screen unless it
                // is a 422.
                case "/accounts/v1/account-info/":
                    if (response.getBoolean("isSuccess")) {
                        JSONObject data = response.getJSONObject("result").getJSONObject("data");
                        AccountInfo accountInfo = NetworkUtils.parseAccountInfo(data);
                        ((NestedScrollView) binding.contentLayout).setVisibility(View.VISIBLE);
                        ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
                        ((SwipeRefreshLayout) binding.refreshLayout).setEnabled(false);
                        isActive = accountInfo.isActive;
                        showAccount(accountInfo);
                    } else {
                        handleError(response, false);
                    }
                    break;

                // The create-mode prefill follows the same steps as the account load, except that
                // it carries no activation state.
                case "/users/v1/user-profile":
                    if (response.getBoolean("isSuccess")) {

                        JSONObject data = response.getJSONObject("result").getJSONObject("data");
                        UserProfile userProfile = NetworkUtils.parseUserProfile(data);
                        ((NestedScrollView) binding.contentLayout).setVisibility(View.VISIBLE);
                        ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
                        ((SwipeRefreshLayout) binding.refreshLayout).setEnabled(false);
                        showUserProfile(userProfile);
                    } else {
                        handleError(response, false);

                    }
                    break;

                // On success the uploaded image becomes profileImage, so the next buildAccount
                // sends it, and the circle loads the image's description. Failures are toasted
                // (true), so the form stays visible.
                case "/v1/upload":
                    if (snackbar != null)
                        snackbar.dismiss();
                    if (response.getBoolean("isSuccess")) {
                        JSONObject data = response.getJSONObject("result").getJSONObject("data");
                        ImageInfo info = NetworkUtils.parseImageInfo(data);
                        profileImage = info;
                        ((BravitiaProfileCircle) binding.profileCircle).loadImage(info.description);


                    } else
                        handleError(response, true);


                    break;

                // The submit button is re-enabled before the outcome is checked, so a rejected
                // submit can be sent again. On success the activity's ViewModelStore is cleared
                // and the screen pops itself off the navigation back stack.
                case "/accounts/v1/create-account-real":
                ((BravitiaPrimaryDarkButton) binding.submitButton).updateEnabledState(Boolean.TRUE);
                    if (response.getBoolean("isSuccess")) {
                        Toast.makeText(requireContext(), "حساب حقیقی شما با موفقیت ساخته شد.", Toast.LENGTH_SHORT).show();
                        requireActivity().getViewModelStore().clear();
                        androidx.navigation.Navigation.findNavController(requireView()).popBackStack();
                    } else
                        handleError(response, true);
                    break;

                // Handles an edit reply with the same steps as a create reply, differing only in
                // the toast text.
                case "/accounts/v1/edit-account-info/":
                    ((BravitiaPrimaryDarkButton) binding.submitButton).updateEnabledState(Boolean.TRUE);
                    if (response.getBoolean("isSuccess")) {
                        Toast.makeText(requireContext(), "اطلاعات حساب شما با موفقیت ویرایش شد.", Toast.LENGTH_SHORT).show();
                        requireActivity().getViewModelStore().clear();
                        androidx.navigation.Navigation.findNavController(requireView()).popBackStack();
                    } else
                        handleError(response, true);
                    break;

                // The button is re-enabled first. On success the new state is read from the
                // reply's data.isActive, and that value picks both the toast and the button's
                // label.
                case "/accounts/v1/change-activitions-account/":
                    ((MaterialButton) binding.deactivateButton).setEnabled(true);

                    if (response.getBoolean("isSuccess")) {
                        JSONObject data = response.getJSONObject("result").getJSONObject("data");
                        isActive = data.getBoolean("isActive");

                        if (isActive)
                            Toast.makeText(requireContext(), requireContext().getString(R.string.account_activated_successfully), Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(requireContext(), requireContext().getString(R.string.account_deactivated_successfully), Toast.LENGTH_SHORT).show();

                        if (isActive)
                            ((MaterialButton) binding.deactivateButton).setText(R.string.activate_account);
                        else
                            ((MaterialButton) binding.deactivateButton).setText(R.string.deactivate_account);

                    } else handleError(response, true);
                    break;

                // The delete icon comes back and the progress bar is hidden for either outcome. On
                // success profileImage becomes a new empty ImageInfo, so a later submit carries no
                // image.
                case "/v1/delete-file/":
                    ((ImageView) binding.deleteIcon).setVisibility(View.VISIBLE);
                    ((ProgressBar) binding.deleteProgress).setVisibility(View.INVISIBLE);

                    if (response.getBoolean("isSuccess")) {
                        Toast.makeText(requireContext(), "تصویر پروفایل شما با موفقیت حذف شد.", Toast.LENGTH_SHORT).show();
                        profileImage = new ImageInfo();
                        ((BravitiaProfileCircle) binding.profileCircle).loadImage("");
                    } else {
                        ((ImageView) binding.deleteIcon).setVisibility(View.VISIBLE);
                        ((ProgressBar) binding.deleteProgress).setVisibility(View.INVISIBLE);
                        handleError(response, true);

                    }


                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the form and shows the error screen with the given text. The form becomes visible
     * again only after a later successful load.
     */
    public final void showError(String error) {
        ((NestedScrollView) binding.contentLayout).setVisibility(View.GONE);
        ((BravitiaErrorScreen) binding.errorScreen).setVisibility(View.VISIBLE);
        ((BravitiaErrorScreen) binding.errorScreen).setErrorMessage(error);

    }

    /**
     * Stops and re-enables the refresh spinner first in every case. The reply's "code" picks one
     * of three branches: 422 marks a single field, any other non-zero code below 500 shows the
     * server's "result" text, and 0 or 500 and above show the generic api_response_error string.
     * isToasted chooses between a toast and the full error screen. Example: code 404 with
     * isToasted false calls showError with the reply's "result".
     */
    public final void handleError(JSONObject response, boolean isToasted) {
        ((SwipeRefreshLayout) binding.refreshLayout).setEnabled(true);
        ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);

        try {

            // 422: validation failed for a single field
            if (response.getInt("code") == 422) {

                // The 422 branch always toasts the message, whatever isToasted says.
                String field = response.getJSONObject("result").getString("field");
                String message = response.getJSONObject("result").getString("message");
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
                // The field names must match the keys the server sends exactly; a name with no
                // case here leaves only the toast.
                switch (field) {

                    // Each case shows the message on its own view and then scrolls there, so the
                    // user lands on the rejected field.
                    case "places":
                        ((BravitiaChipsViewWithBottomActionSheet) binding.placesField).showError(message);
                        scrollToView((BravitiaChipsViewWithBottomActionSheet) binding.placesField);
                        break;

                    case "phone":
                        ((BravitiaEditText) binding.phoneField).showError(message);
                        scrollToView((BravitiaEditText) binding.phoneField);
                        break;

                    case "postalCode":
                        ((BravitiaEditText) binding.postalCodeField).showError(message);
                        scrollToView((BravitiaEditText) binding.postalCodeField);

                        break;

                    case "postalAddress":
                        ((BravitiaEditText) binding.addressField).showError(message);
                        scrollToView((BravitiaEditText) binding.addressField);

                        break;


                    case "email":
                        ((BravitiaEditText) binding.emailField).showError(message);
                        scrollToView((BravitiaEditText) binding.emailField);

                        break;

                    case "whatsApp":
                        ((BravitiaEditText) binding.whatsappField).showError(message);
                        scrollToView((BravitiaEditText) binding.whatsappField);

                        break;

                    case "instagram":
                        ((BravitiaEditText) binding.instagramField).showError(message);
                        scrollToView((BravitiaEditText) binding.instagramField);

                        break;

                    case "linkedin":
                        ((BravitiaEditText) binding.linkedinField).showError(message);
                        scrollToView((BravitiaEditText) binding.linkedinField);

                        break;

                    case "websit":
                        ((BravitiaEditText) binding.websiteField).showError(message);
                        scrollToView((BravitiaEditText) binding.websiteField);
                        break;


                }

            } else if (response.getInt("code") != 0 && response.getInt("code") < 500) {
                if (isToasted)
                    Toast.makeText(requireContext(), response.getString("result"), Toast.LENGTH_SHORT).show();
                else
                    showError(response.getString("result"));


            } else {
                if (isToasted)
                    Toast.makeText(requireContext(), requireContext().getString(R.string.api_response_error), Toast.LENGTH_SHORT).show();
                else
                    showError(requireContext().getString(R.string.api_response_error));


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Fills the read-only owner fields and the editable fields from the fetched account, rebinds
     * the places chips and sets up the activation button. It is called only from the account-info
     * reply.
     */
    public final void showAccount(AccountInfo accountInfo) {
        // The account's image becomes profileImage. The description is used just for display,
        // so a submit without a new upload sends the current name.
        profileImage = accountInfo.profileImage;
        // The circle is bound with the owner's full name together with this image address.
        String fullImageURL = accountInfo.profileImage.description;


        ((BravitiaProfileCircle) binding.profileCircle).bind((String) accountInfo.owner.fullName, fullImageURL);
        ((BravitiaTextField) binding.fullNameField).setValue((String) accountInfo.owner.fullName);
        ((BravitiaTextField) binding.mobileField).setValue((String) accountInfo.owner.mobile);
        ((BravitiaTextField) binding.nationalCodeField).setValue((String) accountInfo.owner.nationalCode);


        ((BravitiaEditText) binding.phoneField).setText(accountInfo.phone);
        ((BravitiaEditText) binding.postalCodeField).setText(accountInfo.postalCode);
        ((BravitiaEditText) binding.emailField).setText(accountInfo.email);
        ((BravitiaEditText) binding.addressField).setText(accountInfo.postalAddress);

        ((BravitiaEditText) binding.linkedinField).setText(accountInfo.linkedin);
        ((BravitiaEditText) binding.whatsappField).setText(accountInfo.whatsApp);
        ((BravitiaEditText) binding.instagramField).setText(accountInfo.instagram);
        ((BravitiaEditText) binding.websiteField).setText(accountInfo.website);

        // Cleared before refilling so that a reload does not double the entries; the same list is
        // then handed to the chips view.
        places.clear();
        places.addAll(accountInfo.places);

        ((BravitiaChipsViewWithBottomActionSheet) binding.placesField).setItems(places, new ChipsActionListener(this));

        // The activation button is hidden in create mode. In edit mode its label follows
        // accountInfo.isActive, the same choice the toggle reply makes.
        if (mode == 1){
            ((MaterialButton) binding.deactivateButton).setVisibility(View.GONE);
        }else{
            ((MaterialButton) binding.deactivateButton).setVisibility(View.VISIBLE);
            if (accountInfo.isActive)
                ((MaterialButton) binding.deactivateButton).setText(R.string.activate_account);
            else
                ((MaterialButton) binding.deactivateButton).setText(R.string.deactivate_account);


        }


    }

    /**
     * Prefills the read-only owner fields for a new account. The circle gets only the owner's
     * initials, since no image exists yet, and places is emptied and bound to the chips view, so
     * the chips and buildAccount both start from the same empty list.
     */
    public final void showUserProfile(UserProfile userProfile) {
        ((BravitiaProfileCircle) binding.profileCircle).setInitials(userProfile.fullName);
        ((BravitiaTextField) binding.fullNameField).setValue(userProfile.fullName);
        ((BravitiaTextField) binding.mobileField).setValue(userProfile.mobile);
        ((BravitiaTextField) binding.nationalCodeField).setValue(userProfile.nationalCode);
        places.clear();
        ((BravitiaChipsViewWithBottomActionSheet) binding.placesField).setItems(places, new ChipsActionListener(this));
    }
    
    /**
     * Opens a two-button dialog, reached from the back callback. The dialog's action is handled by
     * an AddAccountClickListener built with this fragment.
     */
    public final void confirmExit(){
        AppUtils.showDialog(requireActivity(), "انصراف", "در صورت خروج تغییرات نادیده گرفته می شود.", "خروج", requireContext().getString(R.string.complete_profile_cancelBtn), new AddAccountClickListener(this, 1));
    }

    /**
     * Posts the scroll on the form's scroll view with a 300 ms delay instead of running it at
     * once; ScrollRunnable receives both this fragment and the target view.
     */
    public final void scrollToView(View view) {
        ((NestedScrollView) binding.contentLayout).postDelayed(new ScrollRunnable(2, this, view), 300L);
    }


}
