/*
 * Shows one real account's details, fetched from the server by the ID in the fragment arguments.
 * onCreateView checks that every child view exists and wraps them in a binding. onViewCreated
 * reads the ID and owner flag, shows or hides the owner-only controls and calls
 * requestAccountInfo, which sends the request through BravitiaApiClient with this fragment as the
 * ResponseListener. onResult then passes the response either to showAccountDetails, which fills
 * the fields and service icons and updates the parent UserAccountFragment, or to the error path,
 * which swaps the content for the error screen. onViewCreated sets binding's listeners, accountId,
 * isOwner and parentAccountFragment, and the later callbacks read them, so onCreateView must have
 * succeeded before any other method runs.
 */
package ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.real.detail;

import views.ViewFinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ResponseListener;
import app.api.BravitiaApiClient;
import app.bravitia.R;
import realaccount.callbacks.FragmentActionListener;
import app.ui.profile.ClickDispatcher;
import ui.binding.RealAccountDetailBinding;
import app.cache2.DialogUtils;
import app.realaccount.RealAccountClickListener;
import app.login.ui.LoginToSubSystemDialog;
import app.model4.AccountInfo;
import app.model4.AddressData;
import accounts.all_accounts.support.FragmentCallback;
import app.bravitia.model2.ServiceType;

import network.NetworkUtils;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaWhiteBorderedButton;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.UserAccountFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class RealAccountDetailFragment extends Fragment implements ResponseListener {

    /**
     * Response code that showResponseError treats like a 5xx code, showing the generic API error
     * instead of the server's message.
     */
    public static final int DEFAULT_CODE = 0;

    /**
     * Built in onCreateView; every other method dereferences it without a null check.
     */
    public RealAccountDetailBinding binding;
    /**
     * Stays empty when the arguments carry no ID, and then onViewCreated sends no request.
     */
    public String accountId = "";
    public UserAccountFragment parentAccountFragment;
    /**
     * Decides whether the edit and plus controls are shown, and whether the arrow stays visible
     * when the account has no services.
     */
    public boolean isOwner = false;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_real_account_detail, container, false);
        // Holds the ID of the most recent lookup, so the exception after the block can name the
        // view that was not found.
        int id;
        // Every required view must be present; the first missing one ends up in the exception below
        missingId:
        {
            // Any failed lookup breaks out of the labeled block, skipping the binding and the
            // return and landing on the throw. Only the first missing view is reported, because
            // the checks stop at the first null.
            id = R.id.address_field;
            BravitiaTextField addressField = (BravitiaTextField) ViewFinder.findChildViewById(view, id);
            if (addressField == null) break missingId;
            id = R.id.birth_date_field;
            BravitiaTextField birthDateField = (BravitiaTextField) ViewFinder.findChildViewById(view, id);
            if (birthDateField == null) break missingId;
            id = R.id.btn_edit;
            BravitiaWhiteBorderedButton editButton = (BravitiaWhiteBorderedButton) ViewFinder.findChildViewById(view, id);
            if (editButton == null) break missingId;
            id = R.id.btn_plus;
            ConstraintLayout plusButton = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
            if (plusButton == null) break missingId;
            id = R.id.content_lay;
            NestedScrollView contentLayout = (NestedScrollView) ViewFinder.findChildViewById(view, id);
            if (contentLayout == null) break missingId;
            id = R.id.email_field;
            BravitiaTextField emailField = (BravitiaTextField) ViewFinder.findChildViewById(view, id);
            if (emailField == null) break missingId;
            id = R.id.error_lay;
            BravitiaErrorScreen errorScreen = (BravitiaErrorScreen) ViewFinder.findChildViewById(view, id);
            if (errorScreen == null) break missingId;
            id = R.id.ic_arrow;
            ImageView icArrow = (ImageView) ViewFinder.findChildViewById(view, id);
            if (icArrow == null) break missingId;
            id = R.id.ic_bravitia_services_ads;
            ImageView adsIcon = (ImageView) ViewFinder.findChildViewById(view, id);
            if (adsIcon == null) break missingId;
            id = R.id.ic_bravitia_services_biz;
            ImageView bizIcon = (ImageView) ViewFinder.findChildViewById(view, id);
            if (bizIcon == null) break missingId;
            id = R.id.ic_bravitia_services_edu;
            ImageView eduIcon = (ImageView) ViewFinder.findChildViewById(view, id);
            if (eduIcon == null) break missingId;
            id = R.id.ic_bravitia_services_job;
            ImageView jobIcon = (ImageView) ViewFinder.findChildViewById(view, id);
            if (jobIcon == null) break missingId;
            id = R.id.ic_bravitia_services_shop;
            ImageView shopIcon = (ImageView) ViewFinder.findChildViewById(view, id);
            if (shopIcon == null) break missingId;
            id = R.id.instagram_field;
            BravitiaTextField instagramField = (BravitiaTextField) ViewFinder.findChildViewById(view, id);
            if (instagramField == null) break missingId;
            id = R.id.linkedin_field;
            BravitiaTextField linkedinField = (BravitiaTextField) ViewFinder.findChildViewById(view, id);
            if (linkedinField == null) break missingId;
            id = R.id.mobile_field;
            BravitiaTextField mobileField = (BravitiaTextField) ViewFinder.findChildViewById(view, id);
            if (mobileField == null) break missingId;
            id = R.id.name_field;
            BravitiaTextField nameField = (BravitiaTextField) ViewFinder.findChildViewById(view, id);
            if (nameField == null) break missingId;
            id = R.id.national_code_field;
            BravitiaTextField nationalCodeField = (BravitiaTextField) ViewFinder.findChildViewById(view, id);
            if (nationalCodeField == null) break missingId;
            id = R.id.phone_field;
            BravitiaTextField phoneField = (BravitiaTextField) ViewFinder.findChildViewById(view, id);
            if (phoneField == null) break missingId;
            id = R.id.places_field;
            BravitiaTextField placesField = (BravitiaTextField) ViewFinder.findChildViewById(view, id);
            if (placesField == null) break missingId;
            id = R.id.postal_code_field;
            BravitiaTextField postalCodeField = (BravitiaTextField) ViewFinder.findChildViewById(view, id);
            if (postalCodeField == null) break missingId;
            id = R.id.profile_circle;
            BravitiaProfileCircle profileCircle = (BravitiaProfileCircle) ViewFinder.findChildViewById(view, id);
            if (profileCircle == null) break missingId;
            id = R.id.refresh_lay;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, id);
            if (refreshLayout == null) break missingId;
            id = R.id.website_field;
            BravitiaTextField websiteField = (BravitiaTextField) ViewFinder.findChildViewById(view, id);
            if (websiteField == null) break missingId;
            id = R.id.whatsapp_field;
            BravitiaTextField whatsappField = (BravitiaTextField) ViewFinder.findChildViewById(view, id);
            if (whatsappField == null) break missingId;

            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            ConstraintLayout root = (ConstraintLayout) view;
            binding = new RealAccountDetailBinding(root, addressField, birthDateField, editButton,
                    plusButton, contentLayout, emailField, errorScreen, icArrow,
                    adsIcon, bizIcon, eduIcon, jobIcon, shopIcon,
                    instagramField, linkedinField, mobileField, nameField, nationalCodeField,
                    phoneField, placesField, postalCodeField, profileCircle,
                    refreshLayout, websiteField, whatsappField);
            // Returning here is the only way to leave the block without reaching the throw.
            return root;
        }
        // Reached only through a break. For example, if every view up to and including content_lay
        // is present but email_field is not, id still holds R.id.email_field and the message names
        // that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set up refresh layout colors and initial state
        binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.primary), getResources().getColor(R.color.error));
        binding.refreshLayout.setEnabled(true);

        // With no arguments, accountId stays empty and isOwner stays false, the owner-only
        // controls keep their layout visibility and no request is sent.
        Bundle args = getArguments();
        if (args != null) {
            accountId = args.getString("id_key", "");
            isOwner = args.getBoolean("is_owner_key", false);

            // Show or hide owner-only controls
            if (isOwner) {
                binding.editButton.setVisibility(View.VISIBLE);
                binding.icArrow.setVisibility(View.VISIBLE);
                binding.plusButton.setVisibility(View.VISIBLE);
            } else {
                binding.editButton.setVisibility(View.GONE);
                binding.plusButton.setVisibility(View.GONE);
            }

            // Request account details
            if (!accountId.isEmpty()) requestAccountInfo(accountId);
        }

        // Assumes this fragment sits in a NavHostFragment whose parent is a UserAccountFragment;
        // any other host makes a cast fail.
        NavHostFragment navHostFragment = (NavHostFragment) getParentFragment();
        parentAccountFragment = (UserAccountFragment) navHostFragment.getParentFragment();
        if (parentAccountFragment != null) {
            // The parent is told before any data arrives, with a null account; showAccountDetails
            // calls it again with the loaded account.
            parentAccountFragment.showAccountInfo(null, new FragmentCallback(27, this));
        }

        // Pull-to-refresh and taps on the error screen both retry with the stored accountId.
        // Unlike the request at view creation, these retries do not check whether it is empty.
        binding.refreshLayout.setOnRefreshListener(() -> requestAccountInfo(accountId));

        binding.errorScreen.setOnClickListener(v -> requestAccountInfo(accountId));

        // The edit listener gets the same arguments bundle, which may be null.
        binding.editButton.setOnClickListener(new app.adapter.ActionClickListener5(10, this, args));
    }


    /**
     * Stops the refresh spinner before anything else, so it stops for success, failure and parse
     * errors alike. Responses for any other request path are ignored. A missing key or a parse
     * failure shows the generic API error.
     */
    @Override
    public final void onResult(JSONObject response) {
        binding.refreshLayout.setRefreshing(false);
        try {
            // getString throws when "request" is missing, and the catch below turns that into the
            // generic API error.
            switch (response.getString("request")) {
                case "/accounts/v1/account-info/":
                    if (response.getBoolean("isSuccess")) {
                        // The account data sits two levels down, under result.data.
                        AccountInfo accountInfo = NetworkUtils.parseAccountInfo(response.getJSONObject("result").getJSONObject("data"));
                        showAccountDetails(accountInfo);
                    } else {
                        showResponseError(response);
                    }
                    break;
            }
        } catch (Exception e) {
            showError(requireContext().getString(R.string.api_response_error));
        }
    }

    /**
     * When connected, starts the spinner and sends the request; onResult stops the spinner when
     * the response arrives. When offline, the spinner is stopped and the connection error is shown
     * at once. Each call creates a new client with this fragment as its listener.
     */
    public final void requestAccountInfo(String id) {
        if (NetworkUtils.isConnected(requireContext())) {
            binding.refreshLayout.setRefreshing(true);
            BravitiaApiClient apiClient = new BravitiaApiClient(requireContext(), this);
            apiClient.getAccountInfo(id);
        } else {
            binding.refreshLayout.setRefreshing(false);
            showError(requireContext().getString(R.string.internet_not_connected_error));
        }
    }

    /**
     * Chooses the text for the error screen. For example, code 503 or 0 shows the generic API
     * error, while code 404 shows the response's "result" string. If "code" or "result" is
     * missing, the stack trace is printed and the generic API error is shown.
     */
    public final void showResponseError(JSONObject response) {
        try {
            int code = response.getInt("code");
            if (code == DEFAULT_CODE || code >= 500) {
                showError(requireContext().getString(R.string.api_response_error));
            } else {
                showError(response.getString("result"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showError(requireContext().getString(R.string.api_response_error));
        }
    }

    /**
     * Opens the sub-system login dialog for one service type and account; the five service icons
     * call it when tapped.
     */
    public final void runRequest(ServiceType type, String accountId) {
        DialogUtils.showTransparentDialog(new LoginToSubSystemDialog(requireContext(), type, accountId));
    }


    /**
     * Shows the content in place of the error screen, gives the loaded account to the parent, then
     * fills the profile circle, service icons and fields from the account.
     */
    public final void showAccountDetails(AccountInfo account) {
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.errorScreen.setVisibility(View.GONE);

        if (parentAccountFragment != null)
            parentAccountFragment.showAccountInfo(account, new FragmentCallback(5, this));

        binding.profileCircle.bind((String) account.profile.name, account.account.accountId);
        // The plus button gets its listener only once the details have loaded, so it does nothing
        // before then.
        binding.plusButton.setOnClickListener(new ClickDispatcher(2, this));

        // With no services, non-owners lose the arrow and owners keep it. Icons are only ever made
        // visible here and never hidden, so an icon shown by an earlier load stays shown after a
        // refresh.
        if (account.services.isEmpty()) {
            if (!isOwner)
                binding.icArrow.setVisibility(View.GONE);
        } else {
            for (AddressData service : account.services) {
                // Keys must match exactly. Unknown keys are skipped, and a repeated key just sets
                // the same icon visible again.
                if (service.key.equals("biz.bravitia")) {
                    binding.bizIcon.setVisibility(View.VISIBLE);
                } else if (service.key.equals("edu.bravitia")) {
                    binding.eduIcon.setVisibility(View.VISIBLE);
                } else if (service.key.equals("job.bravitia")) {
                    binding.jobIcon.setVisibility(View.VISIBLE);
                } else if (service.key.equals("ads.bravitia")) {
                    binding.adsIcon.setVisibility(View.VISIBLE);
                } else if (service.key.equals("shop.bravitia")) {
                    binding.shopIcon.setVisibility(View.VISIBLE);
                }
            }
        }

        // Listeners go on all five icons whether shown or not. Each lambda reads accountId when
        // tapped, not when set.
        binding.bizIcon.setOnClickListener(v -> runRequest(ServiceType.BIZ, accountId));
        binding.eduIcon.setOnClickListener(v -> runRequest(ServiceType.EDU, accountId));
        binding.jobIcon.setOnClickListener(v -> runRequest(ServiceType.JOB, accountId));
        binding.adsIcon.setOnClickListener(v -> runRequest(ServiceType.ADS, accountId));
        binding.shopIcon.setOnClickListener(v -> runRequest(ServiceType.SHOP, accountId));

        // Set profile data
        binding.nameField.setValue((String) account.profile.name);
        // Profile values are cast to String, which throws ClassCastException if the profile holds
        // a different type.
        binding.mobileField.setValue((String) account.profile.mobile);
        binding.nationalCodeField.setValue((String) account.profile.nationalCode);
        binding.phoneField.setValue(account.phone);
        // Places are shown as chips rather than as a single text value.
        binding.placesField.setChips(account.places);
        binding.birthDateField.setValue((String) account.profile.birthDate);
        binding.postalCodeField.setValue(account.postalCode);
        binding.addressField.setValue(account.postalAddress);
        binding.websiteField.setValue(account.website);
        binding.emailField.setValue(account.email);
        binding.linkedinField.setValue(account.linkedin);
        binding.whatsappField.setValue(account.whatsApp);
        binding.instagramField.setValue(account.instagram);
    }


    /**
     * Swaps the content for the error screen with the given text. It leaves the spinner alone;
     * callers stop it first.
     */
    public final void showError(String message) {
        binding.contentLayout.setVisibility(View.GONE);
        binding.errorScreen.setVisibility(View.VISIBLE);
        binding.errorScreen.setErrorMessage(message);
    }

}
