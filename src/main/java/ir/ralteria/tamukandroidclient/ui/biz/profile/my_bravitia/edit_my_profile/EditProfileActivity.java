/*
 * Builds a form of four chip fields, asks the server for the current profile, and routes every
 * server reply through onResult by its "request" path. The profile reply fills the chips, the
 * category reply refreshes the cached field-of-activity options, and the save reply stores the new
 * fields of activity and closes with RESULT_OK. The two required fields use ChipsPresenter over
 * lists the activity owns, while skills and languages use SkillsPresenter and LanguagesPresenter.
 * The selected and option lists are shared by reference with the chip views and presenters, so
 * every update clears and refills them in place rather than replacing them.
 */
package ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.edit_my_profile;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import app.bravitia.R;

import app.adapter.ActionClickListener;
import app.adapter.MultiActionClickListener;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.cache2.UserPrefs;

import app.callback2.EditListener;

import app.home.model.CategoryItem;

import app.profile.LanguagesPresenter;
import app.profile.SkillsPresenter;

import base.BaseActivity;

import bottomsheet.SelectionSheetLauncher;

import category.UpdateHandler;

import common.AdCategories;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaPrimaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;

import java.util.ArrayList;

import network.NetworkUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import ui.binding.EditMyProfileBinding;

import views.ViewFinder;

/**
 * Edits the business profile: its fields and types of activity (both required, saved to the
 * server), skills and languages. A saved edit returns RESULT_OK to the page that opened it.
 */
public class EditProfileActivity extends BaseActivity implements ResponseListener {

    public static final int DEFAULT_VALUE = 0;
    public EditProfileActivity activity = this;
    public EditMyProfileBinding binding;
    /**
     * Options for the fields-of-activity sheet. They are filled from the cached categories in
     * onCreate and refilled in place when the server's category list arrives, so the
     * ChipsPresenter holding this list sees the new contents.
     */
    public final ArrayList<CategoryItem> fieldsOfActivityOptions = new ArrayList<>();
    /**
     * Chosen fields of activity. The same list object is given to its chips view and its
     * ChipsPresenter, so fill and the presenter both edit it in place.
     */
    public final ArrayList<CategoryItem> selectedFieldsOfActivities = new ArrayList<>();
    /**
     * Chosen types of activity, filled from the profile's "typesOfActivity" values and matched
     * against AdCategories.getActivityTypes().
     */
    public final ArrayList<CategoryItem> selectedLegalProfession = new ArrayList<>();
    public final ArrayList<CategoryItem> skills = new ArrayList<>();
    /**
     * Used only as the match list in fill. This class never adds to it, so each profile skill
     * stays the item fill builds; languageOptions works the same way for languages.
     */
    public final ArrayList<CategoryItem> skillOptions = new ArrayList<>();
    public final ArrayList<CategoryItem> languages = new ArrayList<>();
    public final ArrayList<CategoryItem> languageOptions = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_edit_profile, null, false);
        binding = new EditMyProfileBinding((LinearLayout) root,
                (ImageView) ViewFinder.requireView(root, R.id.btn_close),
                (NestedScrollView) ViewFinder.requireView(root, R.id.scroll),
                (BravitiaChipsViewWithBottomActionSheet) ViewFinder.requireView(root, R.id.fields_of_activity_field),
                (BravitiaChipsViewWithBottomActionSheet) ViewFinder.requireView(root, R.id.types_of_activity_field),
                (BravitiaChipsViewWithBottomActionSheet) ViewFinder.requireView(root, R.id.skills),
                (BravitiaChipsViewWithBottomActionSheet) ViewFinder.requireView(root, R.id.languages),
                (BravitiaPrimaryDarkButton) ViewFinder.requireView(root, R.id.btn_submit),
                (BravitiaErrorScreen) ViewFinder.requireView(root, R.id.error_lay));
        setContentView(binding.root);

        // Each field's label text and hint text get the same string.
        label(binding.fieldsOfActivityChips, R.string.edit_profile_fields_of_activity);
        label(binding.activityTypeChips, R.string.edit_profile_types_of_activity);
        label(binding.skillsView, R.string.edit_profile_skills);
        label(binding.languagesView, R.string.edit_profile_languages);
        binding.submitButton.binding.btn.setText(R.string.edit_profile_submit);

        // Cached categories become selectable items before any request is sent. An empty cache
        // leaves the list empty until the category reply arrives.
        fieldsOfActivityOptions.addAll(NetworkUtils.toCategoryItems(UserPrefs.getCategories(this)));
        // The selected list is passed both to the view and to the presenter, so the chips shown
        // and the presenter's edits stay on one list.
        binding.fieldsOfActivityChips.setItems(selectedFieldsOfActivities,
                new ChipsPresenter(binding.fieldsOfActivityChips, fieldsOfActivityOptions, selectedFieldsOfActivities));
        binding.activityTypeChips.setItems(selectedLegalProfession,
                new ChipsPresenter(binding.activityTypeChips, AdCategories.getActivityTypes(), selectedLegalProfession));
        binding.skillsView.setItems(skills, new SkillsPresenter(this));
        binding.languagesView.setItems(languages, new LanguagesPresenter(this));

        binding.backButton.setOnClickListener(new ActionClickListener(13, this));
        binding.submitButton.setOnClickListener(new MultiActionClickListener(13, this));
        binding.errorScreen.setOnClickListener(new UpdateHandler(3, this));

        // The profile and category requests run independently, and their replies reach onResult in
        // either order.
        loadProfile();
        // The fields of activity to choose from come from the cache; an empty cache asks the server.
        if (fieldsOfActivityOptions.isEmpty() && NetworkUtils.isConnected(this)) {
            new ApiClient(this, this).getCategories();
        }
    }

    private static void label(BravitiaChipsViewWithBottomActionSheet chips, int text) {
        chips.binding.labelText.setText(text);
        chips.binding.hintText.setText(text);
    }

    /**
     * Loads the profile's current choices into the form.
     */
    public void loadProfile() {
        // Offline, the form is hidden behind the error screen and no request is sent. Online, any
        // earlier error screen is hidden first so the form shows while the profile reply is
        // awaited.
        if (NetworkUtils.isConnected(this)) {
            binding.errorScreen.setVisibility(View.GONE);
            binding.formLayout.setVisibility(View.VISIBLE);
            // The reply arrives in onResult under the GetMyProfile path.
            new ApiClient(this, this).getMyProfile();
        } else {
            showError(getString(R.string.internet_not_connected_error));
        }
    }

    /**
     * Clears the chosen skills.
     */
    public void resetSkills() {
        skills.clear();
        // The view is handed the emptied list so the shown chips match it.
        binding.skillsView.setChips(skills);
    }

    private void showError(String message) {
        binding.errorScreen.setErrorMessage(message);
        binding.errorScreen.setVisibility(View.VISIBLE);
        // The form is hidden while the error shows; loadProfile makes it visible again.
        binding.formLayout.setVisibility(View.GONE);
    }

    /**
     * A nonzero code below 500, for example 400, returns the server's "result" text as the
     * message. Code 0, or 500 and above, gives the generic API error string. A missing key throws,
     * and onResult logs the exception instead of showing anything.
     */
    private String errorOf(JSONObject response) throws Exception {
        return response.getInt("code") != 0 && response.getInt("code") < 500
                ? response.getString("result") : getString(R.string.api_response_error);
    }

    /**
     * Shows the profile's values of one field as chips, titled like its options (a category by its
     * code, a type of activity by its key), so the selection sheet finds them among the options.
     */
    private static void fill(ArrayList<CategoryItem> items, JSONObject data, String key,
            BravitiaChipsViewWithBottomActionSheet chips, ArrayList<CategoryItem> options) throws Exception {
        // A missing or non-array key gives null, which skips the loop, so the field ends up empty.
        JSONArray values = data.optJSONArray(key);
        // Cleared in place because the same list is held by the chips view and, for the required
        // fields, by its ChipsPresenter.
        items.clear();
        for (int i = 0; values != null && i < values.length(); i++) {
            Object value = values.get(i);
            // An object value is parsed as a one-element category array, and its first item is
            // kept. Any other value, such as a plain string "A", becomes an item with "A" as both
            // of its strings.
            CategoryItem item = value instanceof JSONObject
                    ? NetworkUtils.toCategoryItems(NetworkUtils.parseCategories(new JSONArray().put(value))).get(0)
                    : new CategoryItem(value.toString(), value.toString());
            // The loop does not stop at a match. If several options share the title, the last one
            // replaces the built item; with no match, the built item stays.
            for (CategoryItem option : options) {
                item = option.title.equals(item.title) ? option : item;
            }
            items.add(item);
        }
        chips.setChips(items);
    }

    @Override
    public void onResult(JSONObject response) {
        try {
            // Replies are told apart by their request path, and any other path is ignored.
            switch (response.getString("request")) {
                case "/v2/ManageUsers/GetMyProfile":
                    if (response.getBoolean("isSuccess")) {
                        // The profile sits under result.data, and each chip field reads its own
                        // key from it.
                        JSONObject data = response.getJSONObject("result").getJSONObject("data");
                        fill(selectedFieldsOfActivities, data, "fieldsOfActivity", binding.fieldsOfActivityChips, fieldsOfActivityOptions);
                        // Types of activity are matched against the fixed list from AdCategories
                        // rather than a server list.
                        fill(selectedLegalProfession, data, "typesOfActivity", binding.activityTypeChips, AdCategories.getActivityTypes());
                        fill(skills, data, "skills", binding.skillsView, skillOptions);
                        fill(languages, data, "languages", binding.languagesView, languageOptions);
                    } else {
                        showError(errorOf(response));
                    }
                    break;
                case "/v1/manage-categories/search-in-categories-by-user":
                    if (response.getBoolean("isSuccess")) {
                        // Only a successful reply changes anything; a failed one leaves the
                        // options as they were.
                        ArrayList categories = NetworkUtils.parseCategories(response.getJSONObject("result").getJSONArray("data"));
                        // The parsed categories are cached before the options are replaced. The
                        // options list is then refilled in place so the presenter's reference
                        // stays valid.
                        UserPrefs.saveCategories(this, categories);
                        fieldsOfActivityOptions.clear();
                        fieldsOfActivityOptions.addAll(NetworkUtils.toCategoryItems(categories));
                    }
                    break;
                case "/v1/ManageUsers/profile":
                    // Set back to enabled for either outcome, so the button can be tapped again
                    // after a failed save.
                    binding.submitButton.updateEnabledState(true);
                    if (response.getBoolean("isSuccess")) {
                        // On success, the server's returned fields of activity are stored in the
                        // user prefs before the activity closes.
                        UserPrefs.saveFieldsOfActivity(this, NetworkUtils.parseFieldsOfActivity(
                                response.getJSONObject("result").getJSONObject("data").getJSONArray("fieldsOfActivity")));
                        Toast.makeText(this, R.string.edit_profile_saved, Toast.LENGTH_SHORT).show();
                        // The result is set before finish so the opener receives RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // On failure the message is only toasted, and the form stays open with its
                        // choices.
                        Toast.makeText(this, errorOf(response), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        } catch (Exception e) {
            // Any parse error or missing key ends handling of that reply after logging it.
            e.printStackTrace();
        }
    }


    /**
     * Adds, removes and clears the chosen items of one chips field, choosing from its options in
     * a selection sheet.
     */
    private final class ChipsPresenter implements EditListener {
        /**
         * The view this presenter redraws. The options list feeds the sheet, and the selected list
         * is the one the activity owns.
         */
        private final BravitiaChipsViewWithBottomActionSheet chips;
        private final ArrayList<CategoryItem> options;
        private final ArrayList<CategoryItem> selected;

        ChipsPresenter(BravitiaChipsViewWithBottomActionSheet chips, ArrayList<CategoryItem> options,
                ArrayList<CategoryItem> selected) {
            this.chips = chips;
            this.options = options;
            this.selected = selected;
        }

        @Override
        public void onAdd() {
            chips.resetStyle();
            // Both constructor arguments are the enclosing activity, reached through its activity
            // field.
            SelectionSheetLauncher launcher = new SelectionSheetLauncher(activity, activity);
            // The sheet is titled with the chips view's hint.
            launcher.title = chips.getHint();
            // The launcher lists allItems and marks those whose title is among selectedItems.
            launcher.allItems = options;
            launcher.selectedItems = selected;
            launcher.show(items -> {
                // The picked items replace the selection in place, so the activity's list is
                // updated rather than swapped.
                selected.clear();
                selected.addAll(items);
                chips.setChips(selected);
            });
        }

        @Override
        public void onRemove(int position) {
            // The position indexes selected, which is the list the chips show, so the two stay in
            // step.
            selected.remove(position);
            chips.setChips(selected);
        }

        @Override
        public void onReset() {
            // Empties the selection in place and redraws an empty field.
            selected.clear();
            chips.setChips(selected);
        }
    }
}
