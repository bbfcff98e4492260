/*
 * Shows which permissions a teammate holds in each of five service sections and lets the user edit
 * and save them. Loading takes two chained requests: fetchPermissionList asks for the permission
 * catalog, and onResult passes that reply to bindServices, which fills the five CategoryData
 * lists. Only then is fetchSpecialAccountPermissions sent, and its reply is merged into those same
 * lists by showTeammateData as selected actions. Each list is shared by reference with its
 * PermissionsAdapter and with its header checkboxes, so every edit happens in place. Saving goes
 * through sendAddPermissions, and onResult routes all three replies by their "request" path.
 */
package ir.ralteria.tamukandroidclient.ui.super_app.user_account.teammates.manage_teammate_permissions;

import androidx.viewbinding.ViewBindings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bravitia.R;

import accounts.ui.PermissionsAdapter;

import app.api.AddPermissionsToColleagueCallback;
import app.api.GetPermissionsColleagueCallback;
import app.api.ListPermissionServiceListener;
import app.api.ResponseListener;
import app.api.BravitiaApiClient;

import app.superapp.account.TeammatesViewModel;

import app.bravitia.model2.ServiceAction;
import app.bravitia.model2.ServiceType;

import app.model4.AdvertiseData;
import app.model4.AdvertiseListData;
import app.model4.CategoryData;

import app.cache2.AppUtils;

import app.ui.profile.FragmentActionListener;

import account.ClickDispatcher;

import app.ui.buttons.ClickRouter;

import dialogs.ViewClickListener;

import network.NetworkUtils;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaGrayBorderedButton;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.UserAccountFragment;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ui.binding.FragmentBinding2;
import ui.binding.ServicePermissionsBinding;

import segments.FixSegmentBinding;

import common.ErrorScreenBinding;

import listeners.ActionCallback;
import listeners.AdsPermissionListener;
import handlers.ButtonClickListener;
import listeners.JobPermissionListener;
import listeners.RefreshListener;
import listeners.RequestHost;
import listeners.SaveClickListener;
import listeners.ShopPermissionListener;

/**
 * Serves as the ResponseListener for every API client it creates, so each of the three requests
 * reports back to onResult.
 */
public class ManageTeammatePermissionsFragment extends Fragment implements ResponseListener {
    public static final int REQUEST_ID_UNUSED = 0;

    /**
     * Holds the views found in onCreateView and is assigned only once every required view exists;
     * every later method reaches views through it.
     */
    public FragmentBinding2 binding;
    /**
     * Obtained from the activity's ViewModelProvider, so the same instance is shared with other
     * fragments of that activity.
     */
    public TeammatesViewModel viewModel;
    public PermissionsAdapter bizAdapter;
    public PermissionsAdapter jobAdapter;
    public PermissionsAdapter eduAdapter;
    public PermissionsAdapter adsAdapter;
    public PermissionsAdapter shopAdapter;
    /**
     * Each list is given to one adapter and one pair of header checkboxes in onViewCreated, so it
     * must only be mutated with clear and addAll, never reassigned, or those views would keep
     * showing the old list.
     */
    public ArrayList<CategoryData> bizPermissions = new ArrayList<>();
    public ArrayList<CategoryData> jobPermissions = new ArrayList<>();
    public ArrayList<CategoryData> eduPermissions = new ArrayList<>();
    public ArrayList<CategoryData> adsPermissions = new ArrayList<>();
    public ArrayList<CategoryData> shopPermissions = new ArrayList<>();
    /**
     * Read from the fragment arguments in onViewCreated; colleagueId and accountId become the
     * query parameters of fetchSpecialAccountPermissions, and fullName is the title passed to the
     * parent account screen.
     */
    public String accountId = "";
    public String colleagueId = "";
    public String fullName = "";


    /**
     * Inflates the layout and looks up each required child in turn; because of the nesting, the
     * binding is built only when all fourteen lookups succeed.
     */
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View layout = getLayoutInflater().inflate(R.layout.fragment_manage_teammate_permissions, container, false);
        final int id = R.id.ads_lay;
        final View ads_lay = ViewBindings.findChildViewById(layout, id);
        if (ads_lay != null) {
            final ServicePermissionsBinding bind = ServicePermissionsBinding.bind(ads_lay);
            final int id2 = R.id.biz_lay;
            final View biz_lay = ViewBindings.findChildViewById(layout, id2);
            if (biz_lay != null) {
                final ServicePermissionsBinding bind2 = ServicePermissionsBinding.bind(biz_lay);
                final int id3 = R.id.business_title_lay;
                final ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(layout, id3);
                if (constraintLayout != null) {
                    final int id4 = R.id.content_lay;
                    final ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(layout, id4);
                    if (constraintLayout2 != null) {
                        final int id5 = R.id.edu_lay;
                        final View edu_lay = ViewBindings.findChildViewById(layout, id5);
                        if (edu_lay != null) {
                            final ServicePermissionsBinding bind3 = ServicePermissionsBinding.bind(edu_lay);
                            final int id6 = R.id.error_lay;
                            final BravitiaErrorScreen bravitiaErrorScreen = (BravitiaErrorScreen) ViewBindings.findChildViewById(layout, id6);
                            if (bravitiaErrorScreen != null) {
                                final int id7 = R.id.img_business_logo;
                                final BravitiaProfileCircle bravitiaProfileCircle = (BravitiaProfileCircle) ViewBindings.findChildViewById(layout, id7);
                                if (bravitiaProfileCircle != null) {
                                    final int id8 = R.id.job_lay;
                                    final View job_lay = ViewBindings.findChildViewById(layout, id8);
                                    if (job_lay != null) {
                                        final ServicePermissionsBinding bind4 = ServicePermissionsBinding.bind(job_lay);
                                        final int id9 = R.id.link;
                                        final TextView textView = (TextView) ViewBindings.findChildViewById(layout, id9);
                                        if (textView != null) {
                                            final int id10 = R.id.refresh_lay;
                                            final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(layout, id10);
                                            if (swipeRefreshLayout != null) {
                                                final int id11 = R.id.shop_lay;
                                                final View shop_lay = ViewBindings.findChildViewById(layout, id11);
                                                if (shop_lay != null) {
                                                    final ServicePermissionsBinding bind5 = ServicePermissionsBinding.bind(shop_lay);
                                                    final int id12 = R.id.txt_introduction;
                                                    final TextView textView2 = (TextView) ViewBindings.findChildViewById(layout, id12);
                                                    if (textView2 != null) {
                                                        final int id13 = R.id.txt_title_job_fa;
                                                        final TextView textView3 = (TextView) ViewBindings.findChildViewById(layout, id13);
                                                        if (textView3 != null) {
                                                            final int id14 = R.id.vertical_line;
                                                            // The vertical line is only checked for presence and
                                                            // is not passed into the binding.
                                                            if (ViewBindings.findChildViewById(layout, id14) != null) {
                                                                binding = new FragmentBinding2((ConstraintLayout) layout, bind, bind2, constraintLayout, constraintLayout2, bind3, bravitiaErrorScreen, bravitiaProfileCircle, bind4, textView, swipeRefreshLayout, bind5, textView2, textView3);
                                                                // The binding is assigned before the view is
                                                                // returned, which onViewCreated relies on when it
                                                                // reads binding immediately.
                                                                viewModel = new ViewModelProvider(requireActivity()).get(TeammatesViewModel.class);
                                                                return binding.root;
                                                            }
                                                            // Each failed lookup, here and in the branches
                                                            // below, ends with a NullPointerException naming the
                                                            // missing resource, so a broken layout fails at
                                                            // inflation instead of at a later null dereference.
                                                            final String resourceName = layout.getResources().getResourceName(id14);

                                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                        }
                                                        final String resourceName = layout.getResources().getResourceName(id13);

                                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                    }
                                                    final String resourceName = layout.getResources().getResourceName(id12);

                                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                }
                                                final String resourceName = layout.getResources().getResourceName(id11);

                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                            }
                                            final String resourceName = layout.getResources().getResourceName(id10);

                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                        }
                                        final String resourceName = layout.getResources().getResourceName(id9);

                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                    }
                                    final String resourceName = layout.getResources().getResourceName(id8);

                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                }
                                final String resourceName = layout.getResources().getResourceName(id7);

                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                            }
                            final String resourceName = layout.getResources().getResourceName(id6);

                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                        final String resourceName = layout.getResources().getResourceName(id5);

                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    final String resourceName = layout.getResources().getResourceName(id4);

                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                final String resourceName = layout.getResources().getResourceName(id3);

                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            final String resourceName = layout.getResources().getResourceName(id2);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        final String resourceName = layout.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    /**
     * Reads the arguments, sets up the five sections and starts loading; it assumes onCreateView
     * has already built binding.
     */
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Swipe refresh starts enabled and stays that way until a successful teammate load turns
        // it off in onResult.
        binding.refreshLay.setColorSchemeColors(getResources().getColor(R.color.primary), getResources().getColor(R.color.error));
        binding.refreshLay.setEnabled(true);
        // Without arguments the three fields keep their initial values, and those values are still
        // sent as request parameters.
        Bundle args = getArguments();
        if (args != null) {
            accountId = args.getString("account_id_key", "");
            colleagueId = args.getString("colleague_id_key", "");
            fullName = args.getString("full_name_key", "");
        }

        // Precondition: this fragment sits inside a NavHostFragment whose parent is a
        // UserAccountFragment. Any other host type throws ClassCastException, and having no parent
        // fragment at all throws NullPointerException on the chained call.
        UserAccountFragment userAccountFragment = (UserAccountFragment) ((NavHostFragment) getParentFragment()).getParentFragment();

        // The parent screen shows fullName as its title, together with a RefreshListener built on
        // this fragment.
        if (userAccountFragment != null)
            userAccountFragment.showTitle(fullName, new RefreshListener(this));

        // Starts the catalog request. Its reply fills the lists wrapped by the adapters created
        // below, so the adapters show whatever the lists hold when they are next notified.
        fetchPermissionList();

        // Each section gets its own PermissionsAdapter over its own list, its own vertical
        // LinearLayoutManager, and a listener object built from this fragment; the listener type
        // differs from section to section.
        bizAdapter = new PermissionsAdapter(bizPermissions, new FragmentActionListener(6, this));
        binding.bizLay.permissionsList.setAdapter(bizAdapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        binding.bizLay.permissionsList.setLayoutManager(layoutManager2);

        eduAdapter = new PermissionsAdapter(eduPermissions, new RequestHost(this));
        binding.eduLay.permissionsList.setAdapter(eduAdapter);

        LinearLayoutManager layoutManageredu = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        binding.eduLay.permissionsList.setLayoutManager(layoutManageredu);

        jobAdapter = new PermissionsAdapter(jobPermissions, new JobPermissionListener(this));
        binding.jobLay.permissionsList.setAdapter(jobAdapter);

        LinearLayoutManager layoutManagerjob = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        binding.jobLay.permissionsList.setLayoutManager(layoutManagerjob);

        adsAdapter = new PermissionsAdapter(adsPermissions, new AdsPermissionListener(this));
        binding.adsLay.permissionsList.setAdapter(adsAdapter);

        LinearLayoutManager layoutManagerads = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        binding.adsLay.permissionsList.setLayoutManager(layoutManagerads);

        shopAdapter = new PermissionsAdapter(shopPermissions, new ShopPermissionListener(this));
        binding.shopLay.permissionsList.setAdapter(shopAdapter);

        LinearLayoutManager layoutManagershop = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        binding.shopLay.permissionsList.setLayoutManager(layoutManagershop);

        // Each section's header checkboxes act only on that section's list and adapter.
        bindCheckboxes((FixSegmentBinding) binding.bizLay.permissionsHeader, bizPermissions, bizAdapter);
        bindCheckboxes((FixSegmentBinding) binding.jobLay.permissionsHeader, jobPermissions, jobAdapter);
        bindCheckboxes((FixSegmentBinding) binding.eduLay.permissionsHeader, eduPermissions, eduAdapter);
        bindCheckboxes((FixSegmentBinding) binding.adsLay.permissionsHeader, adsPermissions, adsAdapter);
        bindCheckboxes((FixSegmentBinding) binding.shopLay.permissionsHeader, shopPermissions, shopAdapter);

        ((BravitiaGrayBorderedButton) binding.bizLay.saveButton).setOnClickListener(new ButtonClickListener(this, 0));
        ((BravitiaGrayBorderedButton) binding.jobLay.saveButton).setOnClickListener(new SaveClickListener(0, this));
        ((BravitiaGrayBorderedButton) binding.eduLay.saveButton).setOnClickListener(new ClickDispatcher(6, this));
        ((BravitiaGrayBorderedButton) binding.adsLay.saveButton).setOnClickListener(new ClickRouter(7, this));
        ((BravitiaGrayBorderedButton) binding.shopLay.saveButton).setOnClickListener(new ActionCallback(this, 0));
        // The link, swipe refresh and error screen each get listeners built from this fragment.
        // The error screen and the biz save button share the ButtonClickListener type, but with
        // different int arguments (1 and 0).
        binding.link.setOnClickListener(new ViewClickListener(9, this));
        binding.refreshLay.setOnRefreshListener(new RefreshListener(this));
        binding.errorLay.setOnClickListener(new ButtonClickListener(this, 1));

        // Back presses are intercepted while this callback is enabled, so leaving the screen goes
        // through the exit dialog instead of navigating back directly.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                showExitConfirmation();
            }
        };

        // Registered with the view lifecycle owner, so the callback is dropped when this
        // fragment's view is destroyed and stops intercepting back presses after that.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

    }

    /**
     * Shows the exit dialog through AppUtils.showDialog with a fixed title, message and confirm
     * label, the cancel label from string resources, and an ActionCallback built with this
     * fragment and 1.
     */
    public final void showExitConfirmation() {
        AppUtils.showDialog(requireActivity(), "\u0627\u062f\u0627\u0645\u0647", "\u062f\u0631 \u0635\u0648\u0631\u062a \u062e\u0631\u0648\u062c \u062a\u063a\u06cc\u06cc\u0631\u0627\u062a \u062b\u0628\u062a \u0646\u0634\u062f\u0647 \u0646\u0627\u062f\u06cc\u062f\u0647 \u06af\u0631\u0641\u062a\u0647 \u0645\u06cc \u0634\u0648\u062f.", "\u062e\u0631\u0648\u062c", requireContext().getString(R.string.complete_profile_cancelBtn), new ActionCallback(this, 1));
    }

    /**
     * Maps the reply's "request" path to a request kind and then handles that kind; an unknown
     * path maps to -1, which the second switch ignores.
     */
    @Override
    public final void onResult(JSONObject result) {
        // A reply that arrives after the user has left the screen has no views or context to use.
        if (!isAdded()) {
            return;
        }
        int request;
        try {
            // A reply without a "request" key throws here, and the catch at the end then reports
            // it through a toast.
            switch (result.getString("request")) {
                case "/permission/v1/list-permission-service":
                    request = 0;
                    break;
                case "/accounts/v1/get-permissions-colleague-spesial-account?":
                    request = 1;
                    break;
                case "/accounts/v1/add-permissons-to-colleague":
                    request = 2;
                    break;
                default:
                    request = -1;
                    break;
            }
            switch (request) {
                // On success the catalog lists are filled and only then is the teammate's
                // permission request sent. On failure the error screen is used instead of a toast,
                // because there is no content to show yet.
                case 0:
                    if (result.getBoolean("isSuccess")) {
                        // Step 1: Extract data object
                        JSONObject dataObject = result.getJSONObject("result");

                        // Step 2: Get JSON array from "data" key
                        JSONArray permissionsArray = dataObject.getJSONArray("data");

                        // Step 3: Parse into ArrayList<AdvertiseListData>
                        ArrayList<AdvertiseListData> advertiseList = NetworkUtils.parseAdvertiseListData(permissionsArray);
                        bindServices(advertiseList);
                        // Sent after bindServices so that mergePermissions finds target segments;
                        // if the catalog lists were empty, the teammate's selections would have
                        // nothing to merge into.
                        fetchSpecialAccountPermissions();
                    } else {
                        showResponseError(result, false);
                    }
                    break;
                case 1:
                    // The spinner stops whether or not this reply succeeded.
                    binding.refreshLay.setRefreshing(false);
                    if (result.getBoolean("isSuccess")) {
                        // Step 1: Get the "data" array
                        JSONArray data = result.getJSONObject("result").getJSONArray("data");
                        // Step 2: Define a list to hold AdvertiseData objects
                        ArrayList<AdvertiseData> advertiseList = new ArrayList<>();
                        // Step 3: Iterate and map each JSONObject to AdvertiseData
                        for (int i = 0; i < data.length(); i++) {
                            // A malformed entry is logged and skipped, and the remaining entries
                            // are still shown.
                            try {
                                JSONObject json = data.getJSONObject(i);
                                advertiseList.add(NetworkUtils.parseAdvertiseData(json));
                            } catch (JSONException jsonexception) {
                                jsonexception.printStackTrace();
                            }
                        }

                        // After a successful load, pull-to-refresh is turned off; the failure
                        // branch leaves it on so the user can pull to retry.
                        binding.refreshLay.setEnabled(false);
                        showTeammateData(advertiseList);

                    } else {
                        binding.refreshLay.setEnabled(true);
                        showResponseError(result, false);
                    }
                    break;
                case 2:
                    // The save buttons, disabled by sendAddPermissions, are re-enabled for both
                    // success and failure.
                    setButtonsEnabled(true);
                    if (result.getBoolean("isSuccess")) {
                        // Confirms a successful save with a fixed short message.
                        showToast("\u0639\u0645\u0644\u06cc\u0627\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f.");
                    } else {
                        showResponseError(result, true);
                    }
                    break;
            }
        } catch (Exception e) {
            // Any exception while handling a reply, such as a missing "isSuccess" or "result" key,
            // re-enables the save buttons and is reported as a toast, even when the reply belonged
            // to one of the two load requests.
            setButtonsEnabled(true);
            showResponseError(result, true);
        }
    }

    /**
     * Toggles all five save buttons together, so while one section's save is pending, no section
     * can start another.
     */
    public final void setButtonsEnabled(boolean b) {
        ((BravitiaGrayBorderedButton) binding.bizLay.saveButton).updateEnabledState(b);
        ((BravitiaGrayBorderedButton) binding.jobLay.saveButton).updateEnabledState(b);
        ((BravitiaGrayBorderedButton) binding.eduLay.saveButton).updateEnabledState(b);
        ((BravitiaGrayBorderedButton) binding.adsLay.saveButton).updateEnabledState(b);
        ((BravitiaGrayBorderedButton) binding.shopLay.saveButton).updateEnabledState(b);
    }

    // Copies the selected actions of each source segment onto the target segment with the same key.
    public static void mergePermissions(ArrayList<CategoryData> targetList, ArrayList<CategoryData> sourceList) {
        for (CategoryData source : sourceList) {
            for (CategoryData target : targetList) {
                // Every source and target pair is compared by segment equality. A source segment
                // with no match is dropped, and targets missing from the source keep their current
                // selection. For example, with targets A and B and a source A holding actions x
                // and y, A's selection becomes x, y and B is left unchanged.
                if (source.segment.equals(target.segment)) {
                    target.selectedActions.clear();
                    target.selectedActions.addAll(source.selectedActions);
                }
            }
        }
    }

    /**
     * Fills the section lists from the catalog reply, using only the five known service names and
     * skipping any others. If a name appears twice, the later item replaces the earlier one. The
     * lists are redrawn when showTeammateData notifies the adapters.
     */
    public final void bindServices(ArrayList<AdvertiseListData> result) {
        for (AdvertiseListData item : result) {
            String bravitiaService = item.service.name;
            if (bravitiaService.equals("biz.bravitia")) {
                bindServiceHeader(binding.bizLay, ServiceType.BIZ, R.drawable.icon_bravitia_services_biz);

                // Clearing before addAll makes a reload replace the list contents instead of
                // appending to them.
                bizPermissions.clear();
                bizPermissions.addAll(item.categories);
            } else if (bravitiaService.equals("job.bravitia")) {
                bindServiceHeader(binding.jobLay, ServiceType.JOB, R.drawable.icon_bravitia_services_job);
                jobPermissions.clear();
                jobPermissions.addAll(item.categories);
            } else if (bravitiaService.equals("edu.bravitia")) {
                bindServiceHeader(binding.eduLay, ServiceType.EDU, R.drawable.icon_bravitia_services_edu);
                eduPermissions.clear();
                eduPermissions.addAll(item.categories);
            } else if (bravitiaService.equals("ads.bravitia")) {
                bindServiceHeader(binding.adsLay, ServiceType.ADS, R.drawable.icon_bravitia_services_ads);
                adsPermissions.clear();
                adsPermissions.addAll(item.categories);
            } else if (bravitiaService.equals("shop.bravitia")) {
                bindServiceHeader(binding.shopLay, ServiceType.SHOP, R.drawable.icon_bravitia_services_shop);
                shopPermissions.clear();
                shopPermissions.addAll(item.categories);
            }
        }
    }

    /**
     * Stops the spinner and then chooses a message. A code of 0 or 500 and above shows the generic
     * api_response_error string, and any other code shows the server's "result" text; for example,
     * 404 shows the server text and 503 the generic one. isToast chooses between a toast and the
     * error screen. A missing "code", or a "result" that cannot be read as a string, falls back to
     * a simple_error_message toast.
     */
    public final void showResponseError(JSONObject result, boolean isToast) {
        binding.refreshLay.setRefreshing(false);
        try {
            int code;
            code = result.getInt("code");
            String resStr;
            if (code == 0 || code >= 500)
                resStr = requireContext().getString(R.string.api_response_error);
            else
                resStr = result.getString("result");
            if (isToast)
                showToast(resStr);
            else
                showError(resStr);

        } catch (JSONException e) {
            showToast(requireContext().getString(R.string.simple_error_message));
            e.printStackTrace();
        }
    }

    /**
     * Uses requireContext, which throws once the fragment is detached; onResult guards against
     * that with isAdded.
     */
    public final void showToast(String str) {
        Toast.makeText(requireContext(), str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the save request from bldata, whose slots hold the colleague id, account id, service
     * name and the CategoryData list to send. When offline it shows only a toast, and the save
     * buttons stay enabled.
     */
    public final void sendAddPermissions(ErrorScreenBinding bldata) {
        if (NetworkUtils.isInternetConnected(requireContext())) {
            // The buttons stay disabled until onResult handles the save reply or reports an
            // exception.
            setButtonsEnabled(false);
            BravitiaApiClient clientapi = new BravitiaApiClient(requireContext(), this);
            clientapi.currentRequestName = "addPermissionsToColleague";

            JSONObject jsonObject = new JSONObject();

            try {
                // Create the permissions array
                JSONArray permissionsArray = new JSONArray();

                // Every segment in the list is sent, including those with nothing selected, which
                // go out with an empty "permission" array. For example, a segment with selected
                // ids 4 and 7 becomes {"segment": s, "permission": [4, 7]}.
                for (CategoryData categoryData : (ArrayList<CategoryData>) bldata.fourth) {
                    JSONObject segmentObject = new JSONObject();
                    segmentObject.put("segment", categoryData.segment);

                    // Add the permission list (only IDs)
                    JSONArray permissionIds = new JSONArray();
                    for (ServiceAction action : categoryData.selectedActions) {
                        permissionIds.put(action.id);
                    }

                    segmentObject.put("permission", permissionIds);

                    permissionsArray.put(segmentObject);
                }

                // Final top-level object
                jsonObject.put("permissions", permissionsArray);
                // These casts throw ClassCastException if bldata holds other types in these slots.
                jsonObject.put("colleagueId", (String) bldata.first);
                jsonObject.put("accountId", (String) bldata.second);
                jsonObject.put("bravitiaService", (String) bldata.third);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The builder receives the client's auth headers, the JSON object, a JSON content type
            // and the client's HTTP client. The request takes the client's response handler and a
            // callback wrapping that same client, and onResult maps the reply for this path to
            // request kind 2.
            s2.c_2.d_2 addPermissionsToColleaguebuilder =
                    new s2.c_2.d_2<>("https://auth.service.example/bapi/accounts/v1/add-permissons-to-colleague");
            addPermissionsToColleaguebuilder.a(clientapi.authHeaders);
            addPermissionsToColleaguebuilder.b(jsonObject);
            addPermissionsToColleaguebuilder.a = 3;
            addPermissionsToColleaguebuilder.k = "application/json; charset=utf-8";
            addPermissionsToColleaguebuilder.j = clientapi.httpClient;

            s2.c_2 httpRequest = new s2.c_2<>(addPermissionsToColleaguebuilder);
            httpRequest.q = clientapi.responseHandler;
            httpRequest.b(new AddPermissionsToColleagueCallback(clientapi));

        } else {
            showToast(requireContext().getString(R.string.internet_not_connected_error));
        }
    }

    /**
     * Wires the select-all and clear checkboxes of one section header. Checking either one fills
     * or empties every category's selection, redraws the list, and unchecks the other box. That
     * uncheck calls the other listener with false, which does nothing, so the two never loop.
     * Unchecking a box by hand changes no selection.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void bindCheckboxes(FixSegmentBinding bizAddEditPermHeader, ArrayList<CategoryData> categoryDatas, PermissionsAdapter adapter) {
        // Handle "Select All"
        ((CheckBox) bizAddEditPermHeader.selectAllCheckBox).setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                for (CategoryData category : categoryDatas) {
                    category.selectedActions.clear();
                    // After select-all, each category's selection holds exactly its available
                    // actions.
                    category.selectedActions.addAll(category.actions);
                }

                adapter.notifyDataSetChanged();
                // Uncheck the "Clear" CheckBox
                ((CheckBox) bizAddEditPermHeader.clearCheckBox).setChecked(false);
            }
        });

        // Handle "Clear Selection"
        ((CheckBox) bizAddEditPermHeader.clearCheckBox).setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                for (CategoryData category : categoryDatas) {
                    category.selectedActions.clear();
                }

                adapter.notifyDataSetChanged();
                // Uncheck the "Select All" CheckBox
                ((CheckBox) bizAddEditPermHeader.selectAllCheckBox).setChecked(false);
            }
        });
    }

    /**
     * Makes the section visible and sets its logo from the given drawable and its title from
     * ServiceType.title.
     */
    public final void bindServiceHeader(ServicePermissionsBinding header, ServiceType type, int icon) {
        ((LinearLayout) header.container).setVisibility(View.VISIBLE);
        header.serviceLogo.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(requireContext(), icon));
        header.serviceTitle.setText(type.title);

    }

    /**
     * Fills the business header from the first item, then merges each item's selections into its
     * section list and redraws that section.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void showTeammateData(ArrayList<AdvertiseData> result) {
        // Reaching this method means the teammate reply succeeded, so the content is shown and the
        // error screen hidden.
        binding.contentLay.setVisibility(View.VISIBLE);
        binding.errorLay.setVisibility(View.GONE);

        // With no items, the business logo and title block are hidden, while section visibility
        // still follows the catalog lists.
        if (result.isEmpty()) {
            binding.imgBusinessLogo.setVisibility(View.GONE);
            binding.businessTitleLay.setVisibility(View.GONE);

        } else {
            binding.imgBusinessLogo.setVisibility(View.VISIBLE);
            binding.businessTitleLay.setVisibility(View.VISIBLE);

            // Falls back to businessName when the Farsi name is empty; for example, an empty
            // businessNameFa and a businessName of "Example" give "Example" to the profile circle.
            // The title below uses businessName in both cases.
            String businessNamefa = result.get(0).businessNameFa.isEmpty() ? result.get(0).businessName : result.get(0).businessNameFa;

            binding.imgBusinessLogo.bind(businessNamefa, result.get(0).logo);

            binding.txtTitleJobFa.setText(result.get(0).businessName);

            // An introduction made only of whitespace counts as empty and hides the field.
            if (result.get(0).introduction.trim().isEmpty())
                binding.txtIntroduction.setVisibility(View.GONE);
            else {
                binding.txtIntroduction.setVisibility(View.VISIBLE);
                binding.txtIntroduction.setText(result.get(0).introduction);
            }
        }

        ((LinearLayout) binding.bizLay.container).setVisibility(bizPermissions.isEmpty() ? View.GONE : View.VISIBLE);
        ((LinearLayout) binding.jobLay.container).setVisibility(jobPermissions.isEmpty() ? View.GONE : View.VISIBLE);
        ((LinearLayout) binding.eduLay.container).setVisibility(eduPermissions.isEmpty() ? View.GONE : View.VISIBLE);
        ((LinearLayout) binding.adsLay.container).setVisibility(adsPermissions.isEmpty() ? View.GONE : View.VISIBLE);
        ((LinearLayout) binding.shopLay.container).setVisibility(shopPermissions.isEmpty() ? View.GONE : View.VISIBLE);

        // Sections were just hidden wherever the catalog list is empty; an item naming such a
        // section finds no target segments, so that section stays hidden and empty.
        for (AdvertiseData item : result) {
            ServiceType bravitiaService = item.bravitiaService;
            if (bravitiaService == ServiceType.BIZ) {
                mergePermissions(bizPermissions, item.categories); // Merge into the ArrayList
                bizAdapter.notifyDataSetChanged();
            } else if (bravitiaService == ServiceType.JOB) {
                mergePermissions(jobPermissions, item.categories);
                jobAdapter.notifyDataSetChanged();
            } else if (bravitiaService == ServiceType.EDU) {
                mergePermissions(eduPermissions, item.categories);
                eduAdapter.notifyDataSetChanged();
            } else if (bravitiaService == ServiceType.ADS) {
                mergePermissions(adsPermissions, item.categories);
                adsAdapter.notifyDataSetChanged();
            } else if (bravitiaService == ServiceType.SHOP) {
                mergePermissions(shopPermissions, item.categories);
                shopAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Requests the teammate's current permissions with colleagueId and accountId as parameters,
     * with the spinner running; onResult handles the reply as request kind 1. When offline it
     * stops the spinner and shows the error screen.
     */
    public final void fetchSpecialAccountPermissions() {
        if (NetworkUtils.isInternetConnected(requireContext())) {
            binding.refreshLay.setRefreshing(true);
            BravitiaApiClient clientapi = new BravitiaApiClient(requireContext(), this);
            String colleagueId = this.colleagueId;
            String accountId = this.accountId;
            clientapi.currentRequestName = "getPermissionsSpecialAccount";
            HashMap<String, String> params = new HashMap<>();
            params.put("colleagueId", colleagueId);
            params.put("accountId", accountId);
            s2.c_2.b_2 getPermissionsbuilder =
                    new s2.c_2.b_2<>("https://auth.service.example/bapi/accounts/v1/get-permissions-colleague-spesial-account?");
            getPermissionsbuilder.a(clientapi.authHeaders);
            getPermissionsbuilder.f = clientapi.httpClient;
            getPermissionsbuilder.b(params);

            s2.c_2 httpRequest = new s2.c_2<>(getPermissionsbuilder);
            httpRequest.q = clientapi.responseHandler;
            httpRequest.b(new GetPermissionsColleagueCallback(clientapi));

        } else {
            binding.refreshLay.setRefreshing(false);
            showError(requireContext().getString(R.string.internet_not_connected_error));
        }
    }

    /**
     * Requests the permission catalog, handling offline the same way. Because the reply to this
     * request triggers fetchSpecialAccountPermissions, calling it reloads both the catalog and the
     * teammate's selections.
     */
    public final void fetchPermissionList() {
        if (NetworkUtils.isInternetConnected(requireContext())) {
            binding.refreshLay.setRefreshing(true);

            BravitiaApiClient clientapi = new BravitiaApiClient(requireContext(), this);
            clientapi.currentRequestName = "getListPermissionService";

            s2.c_2.b_2 loginBuilder =
                    new s2.c_2.b_2<>("https://auth.service.example/bapi/permission/v1/list-permission-service");
            loginBuilder.a(clientapi.authHeaders);
            loginBuilder.a = 3;
            loginBuilder.f = clientapi.httpClient;
            s2.c_2 httpRequest = new s2.c_2<>(loginBuilder);
            httpRequest.q = clientapi.responseHandler;
            httpRequest.b(new ListPermissionServiceListener(clientapi));
        } else {
            binding.refreshLay.setRefreshing(false);
            showError(requireContext().getString(R.string.internet_not_connected_error));
        }
    }

    /**
     * Shows the message on the error screen and re-enables swipe refresh, which a successful
     * teammate load turns off, so the user can pull to retry.
     */
    public final void showError(String message) {
        binding.errorLay.setErrorMessage(message);
        binding.errorLay.setVisibility(View.VISIBLE);
        binding.refreshLay.setEnabled(true);
    }

}
