/*
 * Collects categories and types of activity for a business profile, then hands the user to
 * MainActivity once a profile reply succeeds. onViewCreated loads cached categories from UserPrefs
 * and asks the server only when that cache is empty; it also binds the two chip fields to their
 * selection lists. Server replies reach onResult, which dispatches on the reply's "request" path.
 * A category reply refreshes the cache and the categories list, and a profile reply stores the
 * fields of activity and starts MainActivity. Pressing back clears the stored session and closes
 * the activity.
 */
package ir.ralteria.tamukandroidclient.ui.super_app.login.complete_biz_profile;

import app.adapter.ViewClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.bravitia.R;

import app.home.model.CategoryItem;

import chips.ChipRemovalListener;
import chips.ChipSelectionListener;

import databinding.FragmentCompleteBizProfileBinding;

import network.NetworkUtils;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaPrimaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.ui.biz.main.MainActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.login.LoginActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache2.UserPrefs;

import common.AdCategories;
import views.ViewFinder;

public class CompleteBizProfileFragment extends Fragment implements ResponseListener {
    /**
     * Categories offered for selection. They are filled from UserPrefs in onViewCreated or, when
     * that cache is empty, refilled in place by onResult.
     */
    public ArrayList<CategoryItem> categories = new ArrayList<>();
    /**
     * Selections shown by the categories chip field; the list is passed to that field in
     * onViewCreated.
     */
    public final ArrayList<CategoryItem> selectedCategories = new ArrayList<>();
    /**
     * Activity types come from AdCategories rather than from the server and are appended in
     * onViewCreated.
     */
    public final ArrayList<CategoryItem> activityTypes = new ArrayList<>();
    public final ArrayList<CategoryItem> selectedActivityTypes = new ArrayList<>();

    public FragmentCompleteBizProfileBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching. Each required child below is looked up in turn, and the
        // first one that is missing aborts with an exception.
        View view = getLayoutInflater().inflate(R.layout.fragment_complete_biz_profile, container, false);
        // id follows the view being looked up, so the exception message can name the missing
        // resource.
        int id = R.id.btn_login;
        BravitiaPrimaryDarkButton loginButton = (BravitiaPrimaryDarkButton) ViewFinder.findChildViewById(view, R.id.btn_login);
        if (loginButton != null) {
            id = R.id.categories_field;
            BravitiaChipsViewWithBottomActionSheet categoriesField = (BravitiaChipsViewWithBottomActionSheet) ViewFinder.findChildViewById(view,
                    R.id.categories_field);
            if (categoriesField != null) {
                id = R.id.txt_username;
                TextView usernameText = (TextView) ViewFinder.findChildViewById(view, R.id.txt_username);
                if (usernameText != null) {
                    id = R.id.types_of_activity_filed;
                    BravitiaChipsViewWithBottomActionSheet activityTypesField = (BravitiaChipsViewWithBottomActionSheet) ViewFinder.findChildViewById(view,
                            R.id.types_of_activity_filed);
                    if (activityTypesField != null) {
                        // The root must be a ConstraintLayout, and the four views are passed to
                        // the binding by position.
                        binding = new FragmentCompleteBizProfileBinding((ConstraintLayout) view, loginButton, categoriesField, usernameText, activityTypesField);
                        return binding.getRoot();
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.title.setText(UserPrefs.getUsername(requireContext()));
        activityTypes.addAll(AdCategories.getActivityTypes());
        // An empty cache triggers a server request and leaves headerLayout's enabled state
        // unchanged until the category reply enables it.
        categories = NetworkUtils.toCategoryItems(UserPrefs.getCategories(requireContext()));
        if (categories.isEmpty()) {
            requestCategories();
        } else {
            binding.headerLayout.updateEnabledState(true);
        }
        // Each chip field gets its selection list plus a listener built with this fragment.
        binding.content.setItems(selectedCategories, new ChipSelectionListener(this));

        binding.footer.setItems(selectedActivityTypes, new ChipRemovalListener(this));
        binding.headerLayout.setOnClickListener(new ViewClickListener(23, this));
        // Pressing back clears the stored session before finishing the activity, so leaving this
        // screen does not keep that session.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                UserPrefs.clearSession(requireContext());

                requireActivity().finish();
            }
        };
        // Register the callback with the fragment's view lifecycle
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
    }

    public final void requestCategories() {
        // Without a connection, the field switches to its try-again state and a toast is shown.
        // With one, loading stays on until the category reply sets it off.
        if (NetworkUtils.isNetworkConnected(requireContext())) {
            binding.content.setLoading(true);
            ApiClient apiClient = new ApiClient(requireContext(), this);
            apiClient.getCategories();
        } else {
            Toast.makeText(requireContext(), R.string.internet_not_connected_error, Toast.LENGTH_SHORT).show();
            binding.content.showTryAgain();
        }
    }

    public final void showError(JSONObject response) {
        // Codes 0 and 500 and above show the generic text, and other codes show the server's
        // "result". A reply missing those keys shows simple_error_message rather than no toast at
        // all.
        String errorMessage = "";
        try {
            if (response.getInt("code") == 0 || response.getInt("code") >= 500) {
                errorMessage = requireContext().getString(R.string.api_response_error);
            } else {
                errorMessage = response.getString("result");
            }
            Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show();

        } catch (JSONException e) {
            errorMessage = requireContext().getString(R.string.simple_error_message);
            Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show();

            e.printStackTrace();
        }
    }

    @Override
    public void onResult(JSONObject response) {
        String request = "";
        try {
            request = response.getString("request");
            switch (request) {
                // Category search reply. On success the cache is saved, the header is enabled,
                // loading stops, and categories is refilled in place with clear and addAll rather
                // than replaced.
                case "/v1/manage-categories/search-in-categories-by-user":
                    // Has its own try so that a parse failure here shows the try-again state as
                    // well as the toast, not only the toast from the outer catch.
                    try {
                        if (response.getBoolean("isSuccess")) {
                            ArrayList categoryItemArrayList = NetworkUtils.parseCategories(response.getJSONObject("result").getJSONArray("data"));
                            UserPrefs.saveCategories(requireContext(), categoryItemArrayList);
                            binding.headerLayout.updateEnabledState(true);

                            binding.content.setLoading(false);

                            categories.clear();
                            categories.addAll(NetworkUtils.toCategoryItems(categoryItemArrayList));
                        } else {
                            binding.content.showTryAgain();
                            showError(response);
                        }
                    } catch (Exception e) {
                        binding.content.showTryAgain();
                        showError(response);
                    }
                    break;

                case "/v1/ManageUsers/profile":
                    // Re-enabled before success is checked, so a failed profile request still
                    // leaves it usable for another attempt.
                    binding.headerLayout.updateEnabledState(true);
                    if (response.getBoolean("isSuccess")) {

                        // Fields of activity are read from result.data.fieldsOfActivity. A missing
                        // key jumps to the outer catch, and MainActivity is not started.
                        UserPrefs.saveFieldsOfActivity(requireContext(), NetworkUtils.parseFieldsOfActivity(response.getJSONObject("result").getJSONObject("data").getJSONArray("fieldsOfActivity")));

                        // Start MainActivity
                        Intent intent = new Intent(requireActivity(), MainActivity.class);
                        // Extras that LoginActivity was launched with are passed on to
                        // MainActivity when present; a host other than LoginActivity throws and
                        // ends in showError.
                        LoginActivity loginActivity = (LoginActivity) requireActivity();
                        Bundle profileData = loginActivity.launchExtras;
                        if (profileData != null) {
                            intent.putExtras(profileData);
                        }
                        requireContext().startActivity(intent);

                        // Close the login activity
                        requireActivity().finish();
                    } else {
                        showError(response);
                    }
                    break;
            }

        } catch (Exception e) {
            // Covers a missing "request" key and failures in the profile branch, while the
            // category branch handles its own errors.
            showError(response);
        }
    }
}
