/*
 * Shows the details of one legal account, fetched from the server by the id passed in the fragment
 * arguments. onViewCreated reads the id and an owner flag, shows or hides owner-only controls, and
 * calls loadAccount. loadAccount checks connectivity and starts a BravitiaApiClient request whose
 * reply comes back to onResult through ResponseListener. onResult stops the refresh spinner, then
 * either parses the data into AccountInfo for showAccountDetail or passes the failure to
 * showApiError, and most failure paths end in showError, which swaps the content for the error
 * screen. binding, accountId, isOwner and userAccountFragment are the state these methods share;
 * the owner flag also decides in showAccountDetail whether the services arrow stays visible.
 */
package ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.detail;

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

import app.bravitia.R;
import app.login.ui.LoginToSubSystemDialog;
import app.cache2.DialogUtils;
import app.model4.AccountInfo;
import app.model4.AddressData;
import app.bravitia.model2.ServiceType;
import app.ui.common.ActionClickListener;
import app.ui.buttons.ClickRouter;
import account.ClickDispatcher;
import app.ui.profile.FragmentActionListener;
import app.ui.profile.FragmentStateObserver;
import accounts.all_accounts.support.FragmentCallback;
import app.adapter.NavigationClickListener;
import header.HeaderClickListener;

import network.NetworkUtils;

import geo.GeoPoint;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaWhiteBorderedButton;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaImageField;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaMapField;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.UserAccountFragment;

import app.api.ResponseListener;
import app.api.BravitiaApiClient;

import org.json.JSONException;
import org.json.JSONObject;

import ui.binding.LegalAccountDetailBinding;

/**
 * Implements ResponseListener so that the BravitiaApiClient created in loadAccount can deliver its
 * JSON reply to onResult.
 */
public class LegalAccountDetailFragment extends Fragment implements ResponseListener {

    public static final int zeroValue = 0;

    /**
     * Null until onCreateView succeeds; every other method dereferences it.
     */
    public LegalAccountDetailBinding binding;
    /**
     * Empty by default, so a missing id argument leaves it empty and onViewCreated sends no
     * request.
     */
    public String accountId = "";
    /**
     * False unless the arguments set it. It is read both when onViewCreated toggles controls and
     * when showAccountDetail decides on the arrow.
     */
    public boolean isOwner = false;
    /**
     * Kept so showAccountDetail can update the same header after loading; it may be null.
     */
    public UserAccountFragment userAccountFragment;

    /**
     * Builds the binding through a chain of nested lookups. Each check fetches one child view and
     * continues only if it exists, with id set to that view's ID first. The first null makes every
     * enclosing if fail, so execution reaches the throw with id naming that view; for example, a
     * missing refresh_lay yields a message naming refresh_lay. Every view looked up here is kept
     * in the binding.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the supplied inflater with attachToRoot false, so the framework attaches the
        // returned view to container.
        View view = inflater.inflate(R.layout.fragment_legal_account_detail, container, false);
        // Remembers the view being looked up so a missing one can be reported by name
        int id = R.id.about_field;
        BravitiaTextField aboutField = (BravitiaTextField) ViewFinder.findChildViewById(view, R.id.about_field);
        if (aboutField != null) {
            id = R.id.address_field;
            BravitiaTextField addressField = (BravitiaTextField) ViewFinder.findChildViewById(view, R.id.address_field);
            if (addressField != null) {
                id = R.id.btn_edit;
                BravitiaWhiteBorderedButton btnEdit = (BravitiaWhiteBorderedButton) ViewFinder.findChildViewById(view, R.id.btn_edit);
                if (btnEdit != null) {
                    id = R.id.btn_plus;
                    ConstraintLayout btnPlus = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.btn_plus);
                    if (btnPlus != null) {
                        id = R.id.content_lay;
                        NestedScrollView contentLay = (NestedScrollView) ViewFinder.findChildViewById(view, R.id.content_lay);
                        if (contentLay != null) {
                            id = R.id.economic_code_field;
                            BravitiaTextField economicCodeField = (BravitiaTextField) ViewFinder.findChildViewById(view, R.id.economic_code_field);
                            if (economicCodeField != null) {
                                id = R.id.email_field;
                                BravitiaTextField emailField = (BravitiaTextField) ViewFinder.findChildViewById(view, R.id.email_field);
                                if (emailField != null) {
                                    id = R.id.error_lay;
                                    BravitiaErrorScreen errorLay = (BravitiaErrorScreen) ViewFinder.findChildViewById(view, R.id.error_lay);
                                    if (errorLay != null) {
                                        id = R.id.ic_arrow;
                                        ImageView icArrow = (ImageView) ViewFinder.findChildViewById(view, R.id.ic_arrow);
                                        if (icArrow != null) {
                                            id = R.id.ic_bravitia_services_ads;
                                            ImageView icBravitiaServicesAds = (ImageView) ViewFinder.findChildViewById(view, R.id.ic_bravitia_services_ads);
                                            if (icBravitiaServicesAds != null) {
                                                id = R.id.ic_bravitia_services_biz;
                                                ImageView icBravitiaServicesBiz = (ImageView) ViewFinder.findChildViewById(view, R.id.ic_bravitia_services_biz);
                                                if (icBravitiaServicesBiz != null) {
                                                    id = R.id.ic_bravitia_services_edu;
                                                    ImageView icBravitiaServicesEdu = (ImageView) ViewFinder.findChildViewById(view,
                                                            R.id.ic_bravitia_services_edu);
                                                    if (icBravitiaServicesEdu != null) {
                                                        id = R.id.ic_bravitia_services_job;
                                                        ImageView icBravitiaServicesJob = (ImageView) ViewFinder.findChildViewById(view,
                                                                R.id.ic_bravitia_services_job);
                                                        if (icBravitiaServicesJob != null) {
                                                            id = R.id.ic_bravitia_services_shop;
                                                            ImageView icBravitiaServicesShop = (ImageView) ViewFinder.findChildViewById(view,
                                                                    R.id.ic_bravitia_services_shop);
                                                            if (icBravitiaServicesShop != null) {
                                                                id = R.id.instagram_field;
                                                                BravitiaTextField instagramField = (BravitiaTextField) ViewFinder.findChildViewById(view,
                                                                        R.id.instagram_field);
                                                                if (instagramField != null) {
                                                                    id = R.id.linkedin_field;
                                                                    BravitiaTextField linkedinField = (BravitiaTextField) ViewFinder.findChildViewById(view,
                                                                            R.id.linkedin_field);
                                                                    if (linkedinField != null) {
                                                                        id = R.id.map_field;
                                                                        BravitiaMapField mapField = (BravitiaMapField) ViewFinder.findChildViewById(view,
                                                                                R.id.map_field);
                                                                        if (mapField != null) {
                                                                            id = R.id.name_en_field;
                                                                            BravitiaTextField nameEnField = (BravitiaTextField) ViewFinder.findChildViewById(view,
                                                                                    R.id.name_en_field);
                                                                            if (nameEnField != null) {
                                                                                id = R.id.name_fa_field;
                                                                                BravitiaTextField nameFaField = (BravitiaTextField) ViewFinder.findChildViewById(view,
                                                                                        R.id.name_fa_field);
                                                                                if (nameFaField != null) {
                                                                                    id = R.id.phone_filed;
                                                                                    BravitiaTextField phoneFiled = (BravitiaTextField) ViewFinder.findChildViewById(view,
                                                                                            R.id.phone_filed);
                                                                                    if (phoneFiled != null) {
                                                                                        id = R.id.places_field;
                                                                                        BravitiaTextField placesField = (BravitiaTextField) ViewFinder.findChildViewById(view,
                                                                                                R.id.places_field);
                                                                                        if (placesField != null) {
                                                                                            id = R.id.postal_code_field;
                                                                                            BravitiaTextField postalCodeField = (BravitiaTextField) ViewFinder.findChildViewById(view,
                                                                                                    R.id.postal_code_field);
                                                                                            if (postalCodeField != null) {
                                                                                                id = R.id.profile_circle;
                                                                                                BravitiaProfileCircle profileCircle = (BravitiaProfileCircle) ViewFinder.findChildViewById(view,
                                                                                                        R.id.profile_circle);
                                                                                                if (profileCircle != null) {
                                                                                                id = R.id.refresh_lay;
                                                                                                SwipeRefreshLayout refreshLay = (SwipeRefreshLayout) ViewFinder.findChildViewById(view,
                                                                                                        R.id.refresh_lay);
                                                                                                if (refreshLay != null) {
                                                                                                id = R.id.short_description_filed;
                                                                                                BravitiaTextField shortDescriptionFiled = (BravitiaTextField) ViewFinder.findChildViewById(view,
                                                                                                        R.id.short_description_filed);
                                                                                                if (shortDescriptionFiled != null) {
                                                                                                id = R.id.signature_field;
                                                                                                BravitiaImageField signatureField = (BravitiaImageField) ViewFinder.findChildViewById(view,
                                                                                                        R.id.signature_field);
                                                                                                if (signatureField != null) {
                                                                                                id = R.id.stamp_field;
                                                                                                BravitiaImageField stampField = (BravitiaImageField) ViewFinder.findChildViewById(view,
                                                                                                        R.id.stamp_field);
                                                                                                if (stampField != null) {
                                                                                                id = R.id.website_field;
                                                                                                BravitiaTextField websiteField = (BravitiaTextField) ViewFinder.findChildViewById(view,
                                                                                                        R.id.website_field);
                                                                                                if (websiteField != null) {
                                                                                                id = R.id.whatsapp_field;
                                                                                                BravitiaTextField whatsappField = (BravitiaTextField) ViewFinder.findChildViewById(view,
                                                                                                        R.id.whatsapp_field);
                                                                                                if (whatsappField != null) {
                                                                                                // The layout's top-level element must be a
                                                                                                // ConstraintLayout, or this cast throws
                                                                                                // ClassCastException instead of returning the view.
                                                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                                                binding = new LegalAccountDetailBinding(root, aboutField, addressField, btnEdit,
                                                                                                        btnPlus, contentLay, economicCodeField, emailField, errorLay,
                                                                                                        icArrow, icBravitiaServicesAds, icBravitiaServicesBiz, icBravitiaServicesEdu, icBravitiaServicesJob,
                                                                                                        icBravitiaServicesShop, instagramField, linkedinField, mapField, nameEnField,
                                                                                                        nameFaField, phoneFiled, placesField, postalCodeField,
                                                                                                        profileCircle, refreshLay, shortDescriptionFiled, signatureField,
                                                                                                        stampField, websiteField, whatsappField);
                                                                                                return root;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName converts id into its full resource
        // name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Colors for the refresh spinner come from the primary and error color resources through
        // the single-argument Resources.getColor, which applies no theme.
        binding.refreshLay.setColorSchemeColors(getResources().getColor(R.color.primary), getResources().getColor(R.color.error));
        binding.refreshLay.setEnabled(true);
        // Without arguments nothing is loaded, accountId stays empty and the owner-only controls
        // keep the visibility they have in the layout.
        Bundle arguments = getArguments();
        if (arguments != null) {
            accountId = arguments.getString("id_key", "");
            isOwner = arguments.getBoolean("is_owner_key", false);
            // Owners get edit, plus and arrow shown. For others only edit and plus are hidden, and
            // the arrow is left for showAccountDetail to hide when the account has no services.
            if (isOwner) {
                binding.editBtn.setVisibility(View.VISIBLE);
                binding.btnPlus.setVisibility(View.VISIBLE);
                binding.icArrow.setVisibility(View.VISIBLE);
            } else {
                binding.editBtn.setVisibility(View.GONE);
                binding.btnPlus.setVisibility(View.GONE);
            }
            // An empty id, including the default, skips the request, so the screen stays as
            // inflated.
            if (!accountId.isEmpty()) {
                loadAccount(accountId);
            }
        }
        // Same hosting requirement as a NavHostFragment inside a UserAccountFragment; the casts
        // throw otherwise, and only the grandparent is null-checked.
        userAccountFragment = ((UserAccountFragment) ((NavHostFragment) getParentFragment()).getParentFragment());
        if (userAccountFragment != null)
            userAccountFragment.showAccountInfo(null, new FragmentCallback(4, this));
        binding.refreshLay.setOnRefreshListener(new FragmentStateObserver(this, 2));
        binding.errorLay.setOnClickListener(new HeaderClickListener(this, 0));
        // The edit listener also receives the arguments bundle, which is null when the fragment
        // was opened without arguments.
        binding.editBtn.setOnClickListener(new NavigationClickListener(9, this, arguments));
        binding.btnPlus.setOnClickListener(new app.ui.account.ActionClickListener(4, this));
    }

    /**
     * Starts one account-info request. When online, it shows the spinner and creates a new client
     * per call with this fragment as listener, so the reply arrives in onResult, which turns the
     * spinner off. When offline, it clears the spinner and shows the no-connection error without
     * sending anything.
     */
    public final void loadAccount(String accountId) {
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            binding.refreshLay.setRefreshing(true);
            BravitiaApiClient client = new BravitiaApiClient(requireContext(), this);
            client.getAccountInfo(accountId);
        }else {
            binding.refreshLay.setRefreshing(false);

            showError(requireContext().getString(R.string.internet_not_connected_error));
        }
    }


    /**
     * Clears the spinner before reading the reply, so it stops on every reply, including one that
     * fails to parse.
     */
    @Override
    public final void onResult(JSONObject jsonObject) {
        binding.refreshLay.setRefreshing(false);
        try {

            // Dispatches on the request path carried in the reply; any other path matches no case,
            // and only the spinner is affected.
            switch (jsonObject.getString("request")) {
                case "/accounts/v1/account-info/":
                    if (jsonObject.getBoolean("isSuccess")) {
                        // The account data sits under result.data. Parsing and display both run
                        // inside the try, so a parse failure or an exception while filling views
                        // (for example a non-numeric latitude in Double.parseDouble) falls to the
                        // catch and shows the generic response error.
                        AccountInfo accountInfo = NetworkUtils.parseAccountInfo(jsonObject.getJSONObject("result").getJSONObject("data"));
                        showAccountDetail(accountInfo);

                    } else {
                        showApiError(jsonObject);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            showError(requireContext().getString(R.string.api_response_error));
        }
    }

    /**
     * Chooses between a generic message and the server's own text. A code of 0, or any code of 500
     * or more such as 503, shows the api_response_error string. Any other code, such as 404, shows
     * the reply's result value as the message. If code or result is missing, the JSONException is
     * only printed and the screen keeps its current state.
     */
    public final void showApiError(JSONObject jsonObject) {
        try {
            if (jsonObject.getInt("code") == 0 || jsonObject.getInt("code") >= 500) {
                showError(requireContext().getString(R.string.api_response_error));
            } else {
                showError(jsonObject.getString("result"));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a LoginToSubSystemDialog built from the current context, the given service type and
     * the URL, through DialogUtils.showTransparentDialog; nothing else happens here.
     */
    public final void runInBackground(ServiceType serviceType, String url) {
        DialogUtils.showTransparentDialog(new LoginToSubSystemDialog(requireContext(), serviceType, url));
    }


    /**
     * Fills the screen from a parsed AccountInfo: it switches from the error screen to the
     * content, refreshes the header, then sets every field. When it is called more than once,
     * anything it sets only under a condition keeps what the previous call left.
     */
    public final void showAccountDetail(AccountInfo accountInfo) {
        binding.contentLay.setVisibility(View.VISIBLE);
        binding.errorLay.setVisibility(View.GONE);

        if (userAccountFragment != null)
            userAccountFragment.showAccountInfo(accountInfo, new FragmentActionListener(2, this));

        // Prefers nameEn and falls back to nameFa only when nameEn is empty; an empty nameEn with
        // a set nameFa binds nameFa.
        binding.profileCircle.bind(accountInfo.nameEn.isEmpty() ? accountInfo.nameFa : accountInfo.nameEn, accountInfo.profileImage.value);
        // With no services the arrow is hidden only for non-owners; for owners it stays visible
        // from onViewCreated.
        if (accountInfo.services.isEmpty()) {
            if (!isOwner)
                binding.icArrow.setVisibility(View.GONE);
        } else {
            // Each matching service code reveals its icon. Unknown codes are skipped, and
            // duplicates just set VISIBLE again. Icons whose codes are absent are not hidden here,
            // so they keep their current visibility.
            for (AddressData address : accountInfo.services) {
                if (address.code.equals("biz.bravitia")) {
                    binding.icBravitiaServicesBiz.setVisibility(View.VISIBLE);
                } else if (address.code.equals("edu.bravitia")) {
                    binding.icBravitiaServicesEdu.setVisibility(View.VISIBLE);
                } else if (address.code.equals("job.bravitia")) {
                    binding.icBravitiaServicesJob.setVisibility(View.VISIBLE);
                } else if (address.code.equals("ads.bravitia")) {
                    binding.icBravitiaServicesAds.setVisibility(View.VISIBLE);
                } else if (address.code.equals("shop.bravitia")) {
                    binding.icBravitiaServicesShop.setVisibility(View.VISIBLE);
                }
            }
        }

        // Listeners go on all five icons whether or not they are visible, replacing any that an
        // earlier call attached.
        binding.icBravitiaServicesBiz.setOnClickListener(new ClickDispatcher(2, this));
        binding.icBravitiaServicesEdu.setOnClickListener(new ClickRouter(4, this));
        binding.icBravitiaServicesJob.setOnClickListener(new app.ui.profile.ClickDispatcher(1, this));
        binding.icBravitiaServicesAds.setOnClickListener(new HeaderClickListener(this, 1));
        binding.icBravitiaServicesShop.setOnClickListener(new ActionClickListener(10, this));


        binding.nameFaField.setValue(accountInfo.nameFa);
        binding.nameEnField.setValue(accountInfo.nameEn);
        binding.postalCodeField.setValue(accountInfo.postalCode);
        binding.emailField.setValue(accountInfo.email);
        // The status label is written only for a non-empty email, chosen by emailVerified; with an
        // empty email the label keeps its current text. The phone block below follows the same
        // rule with phoneVerified.
        if (!accountInfo.email.isEmpty()) {
            if (accountInfo.emailVerified) {
                binding.emailField.binding.status.setText("تایید شده");
            } else {
                binding.emailField.binding.status.setText("تایید نشده");
            }
        }
        binding.phoneField.setValue(accountInfo.phone);
        if (!accountInfo.phone.isEmpty()) {
            if (accountInfo.phoneVerified) {
                binding.phoneField.binding.status.setText("تایید شده");
            } else
                binding.phoneField.binding.status.setText("تایید نشده");
        }
        binding.placesField.setChips(accountInfo.places);
        binding.websiteField.setValue(accountInfo.website);
        binding.aboutField.setValue(accountInfo.about);
        binding.addressField.setValue(accountInfo.postalAddress);
        binding.economicCodeField.setValue(accountInfo.economicCode);
        binding.shortDescriptionFiled.setValue(accountInfo.shortDescription);
        // Both coordinates are needed. If either string is empty, the map is hidden and given a
        // null location. Otherwise both are parsed as doubles, so "35.7" and "51.4" become a
        // GeoPoint at those values.
        if (accountInfo.latitude.isEmpty() || accountInfo.longitude.isEmpty()) {
            binding.mapField.setVisibility(View.GONE);
            binding.mapField.showLocation(null);

        } else {
            binding.mapField.setVisibility(View.VISIBLE);

            binding.mapField.showLocation(new GeoPoint(Double.parseDouble(accountInfo.latitude), Double.parseDouble(accountInfo.longitude)));
        }
        binding.instagramField.setValue(accountInfo.instagram);
        // Signature and stamp images are loaded from the description field of their respective
        // objects.
        binding.signatureField.loadImage(accountInfo.signature.description);
        binding.stampField.loadImage(accountInfo.stamp.description);
        binding.whatsappField.setValue(accountInfo.whatsApp);
        binding.linkedinField.setValue(accountInfo.linkedin);
    }

    /**
     * Hides the content and shows the error screen with the given text; it leaves the refresh
     * spinner alone, which callers set themselves.
     */
    public final void showError(String title) {
        binding.contentLay.setVisibility(View.GONE);
        binding.errorLay.setVisibility(View.VISIBLE);
        binding.errorLay.setErrorMessage(title);

    }

}
