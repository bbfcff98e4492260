/*
 * Keeps the signed-in user, the chosen profile account, service IDs and cached category lists in
 * one private preference file, opened once by getPrefs and then reused. Lists are stored as Gson
 * JSON strings and read back through a TypeToken list type, and a missing value reads as an empty
 * list. The save methods write key by key, and the clear methods remove groups of keys and call
 * TokenPreferences.clearTokens. The alias methods at the end delegate to the ones above.
 */
package app.cache2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import models.TitledItem;

import app.home.model.CategoryItem;

import app.home.model.HomeFilterState;

import app.model4.AddressData;

import app.model4.UserProfile;

import app.bravitia.model.WalletCardData;

import app.bravitia.typetoken.TypeToken;

import com.google.gson.Gson;

import labels.ValueLabels;

import common.AdCategories;

public final class UserPrefs {
    /**
     * Filled on the first getPrefs call and reused by every later call, whichever context those
     * calls pass.
     */
    public static SharedPreferences prefs;

    public static ArrayList<TitledItem> getBizFieldsOfActivity(Context context) {
        // An unset key reads as an empty string, which Gson parses to null, so the ternary returns
        // a new empty list. The TypeToken's type gives Gson the list's element type.
        ArrayList arrayList = (ArrayList) new Gson()
                .fromJson(getPrefs(context).getString("shared_pref_biz_account_fields_of_activity", ""),
                new TypeToken<ArrayList<TitledItem>>() {}.type);
        return arrayList == null ? new ArrayList<>() : arrayList;
    }

    public static ArrayList<TitledItem> getAllFieldsOfActivity(Context context) {
        ArrayList arrayList = (ArrayList) new Gson()
                .fromJson(getPrefs(context).getString("shared_pref_all_fields_of_activity", ""),
                new TypeToken<ArrayList<TitledItem>>() {}.type);
        return arrayList == null ? new ArrayList<>() : arrayList;
    }

    public static ArrayList<TitledItem> getJobCategories(Context context) {
        ArrayList arrayList = (ArrayList) new Gson()
                .fromJson(getPrefs(context).getString("shared_pref_job_categories", ""),
                new TypeToken<ArrayList<TitledItem>>() {}.type);
        // No method of this class writes the job categories key, so it reads back as an empty list
        // until something else stores it.
        return arrayList == null ? new ArrayList<>() : arrayList;
    }

    public static ArrayList<CategoryItem> getPlaces(Context context) {
        ArrayList arrayList = (ArrayList) new Gson()
                .fromJson(getPrefs(context).getString("shared_pref_places", ""),
                new TypeToken<ArrayList<CategoryItem>>() {}.type);
        // Same read pattern for CategoryItem entries under the places key, which no method of this
        // class writes.
        return arrayList == null ? new ArrayList<>() : arrayList;
    }

    public static SharedPreferences getPrefs(Context context) {
        // Mode 0 is private. This same "userPrefs" file also holds the tokens that clearUser
        // removes and SearchState's recentSearch list.
        if (prefs == null) {
            WalletCardData cache = SearchState.cache;
            prefs = context.getSharedPreferences("userPrefs", 0);
        }
        return prefs;
    }

    public static String getProfileAccountId(Context context) {
        return getPrefs(context).getString("shared_pref_profile_account_id", "");
    }

    public static String getProfileAccountName(Context context) {
        return getPrefs(context).getString("shared_pref_profile_account_name", "");
    }

    public static int getProfileAccountType(Context context) {
        // saveProfile stores the type as a name from ValueLabels.nameOf, and AdCategories.fromName
        // turns it back into an int. An unsaved type arrives as an empty string.
        return AdCategories.fromName(getPrefs(context).getString("shared_pref_profile_account_type", ""));
    }

    public static String getProfileImage(Context context) {
        return getPrefs(context).getString("shared_pref_profile_image", "");
    }

    public static String getUserMobile(Context context) {
        return getPrefs(context).getString("shared_pref_user_mobile", "");
    }

    public static boolean isLoggedIn(Context context) {
        String string = getPrefs(context).getString("accessToken", "");
        String string2 = getPrefs(context).getString("shared_pref_user_full_name", "");
        // Logged in means both an access token and a user full name are stored and non-empty.
        // After clearUser both are gone, so this returns false.
        return (string.isEmpty() || string2.isEmpty()) ? false : true;
    }

    public static void saveAllFields(Context context, ArrayList<TitledItem> arrayList) {
        // Gson writes the list as a JSON array, which getAllFieldsOfActivity reads back.
        String json = new Gson().toJson(arrayList);
        getPrefs(context).edit().putString("shared_pref_all_fields_of_activity", json).apply();
    }

    public static void saveBizFields(Context context, ArrayList<TitledItem> arrayList) {
        String json = new Gson().toJson(arrayList);
        getPrefs(context).edit().putString("shared_pref_biz_account_fields_of_activity", json).apply();
    }

    public static void saveProfile(Context context, HomeFilterState homeFilterState) {
        String str = homeFilterState.categoryId;
        getPrefs(context).edit().putString("shared_pref_profile_account_id", str).apply();
        // Account type 2 uses its own name; otherwise the profile name falls back to the user's full name.
        String str2 = homeFilterState.pageNumber == 2 ? homeFilterState.categoryName
                : !((String) homeFilterState.commodityList.value).isEmpty() ? (String) homeFilterState.commodityList.value
                : getPrefs(context).getString("shared_pref_user_full_name", "");
        // For example, pageNumber 1 with an empty commodityList value stores the full name that
        // saveUser kept. pageNumber 2 stores categoryName even if it is empty.
        getPrefs(context).edit().putString("shared_pref_profile_account_name", str2).apply();
        String str3 = homeFilterState.pagingInfo.imageUrl;
        getPrefs(context).edit().putString("shared_pref_profile_image", str3).apply();
        // The account type is kept as the name ValueLabels.nameOf gives for pageNumber, which is
        // the form getProfileAccountType reads.
        String accountType = ValueLabels.nameOf(homeFilterState.pageNumber);
        getPrefs(context).edit().putString("shared_pref_profile_account_type", accountType).apply();
        String str4 = homeFilterState.sourceTag;
        getPrefs(context).edit().putString("shared_pref_profile_introduction", str4).apply();
        boolean signatureStatus = homeFilterState.hasMore;
        getPrefs(context).edit().putBoolean("shared_pref_biz_account_signature_status", signatureStatus).apply();
        boolean stampStatus = homeFilterState.isLoading;
        getPrefs(context).edit().putBoolean("shared_pref_biz_account_stamp_status", stampStatus).apply();
        // The special flag is reset to false on every save, whatever the profile holds.
        getPrefs(context).edit().putBoolean("shared_pref_profile_is_special", false).apply();
    }

    public static void saveServiceIds(Application application, ArrayList arrayList) {
        // Each name is matched exactly against five service names, and names matching none are
        // skipped. A later entry with the same name overwrites the earlier id.
        for (int i = 0; i < arrayList.size(); i++) {
            String str = ((AddressData) arrayList.get(i)).name;
            String str2 = ((AddressData) arrayList.get(i)).id;
            if (str.equals("biz.bravitia")) {
                getPrefs(application).edit().putString("shared_pref_bravitia_services_id_biz", str2).apply();
            } else if (str.equals("shop.bravitia")) {
                getPrefs(application).edit().putString("shared_pref_bravitia_services_id_shop", str2).apply();
            } else if (str.equals("job.bravitia")) {
                getPrefs(application).edit().putString("shared_pref_bravitia_services_id_job", str2).apply();
            } else if (str.equals("edu.bravitia")) {
                getPrefs(application).edit().putString("shared_pref_bravitia_services_id_edu", str2).apply();
            } else if (str.equals("ads.bravitia")) {
                getPrefs(application).edit().putString("shared_pref_bravitia_services_id_ads", str2).apply();
            }
        }
    }

    public static void saveUser(Context context, UserProfile userProfile) {
        String str = userProfile.id;
        // The full name stored here is what isLoggedIn checks and what saveProfile falls back to.
        getPrefs(context).edit().putString("shared_pref_user_id", str).apply();
        String str2 = userProfile.fullName;
        getPrefs(context).edit().putString("shared_pref_user_full_name", str2).apply();
        String str3 = userProfile.mobile;
        getPrefs(context).edit().putString("shared_pref_user_mobile", str3).apply();
        boolean special = userProfile.special;
        getPrefs(context).edit().putBoolean("shared_pref_user_special", special).apply();
    }

    public static void clearBizAccount(Context context) {
        // Clears the profile keys first, which also clears tokens. It then removes the business
        // keys and calls clearTokens once more.
        clearProfile(context);
        SharedPreferences.Editor edit = getPrefs(context).edit();
        edit.remove("shared_pref_biz_account_fields_of_activity");
        edit.remove("shared_pref_biz_complete_profile");
        edit.remove("shared_pref_biz_account_stamp_status");
        edit.remove("shared_pref_biz_account_signature_status");
        edit.apply();
        TokenPreferences.clearTokens(context);
    }

    public static void clearProfile(Context context) {
        SharedPreferences.Editor edit = getPrefs(context).edit();
        edit.remove("shared_pref_profile_account_id");
        edit.remove("shared_pref_profile_account_name");
        edit.remove("shared_pref_profile_image");
        edit.remove("shared_pref_profile_introduction");
        edit.remove("shared_pref_profile_account_type");
        edit.remove("shared_pref_profile_is_special");
        edit.apply();
        TokenPreferences.clearTokens(context);
    }

    public static void clearUser(Context context) {
        SharedPreferences.Editor edit = getPrefs(context).edit();
        edit.remove("shared_pref_user_id");
        edit.remove("shared_pref_user_full_name");
        edit.remove("shared_pref_user_mobile");
        edit.remove("shared_pref_user_special");
        edit.apply();
        WalletCardData cache = SearchState.cache;
        // These editors come straight from the context, but the file name matches getPrefs, so the
        // removals hit the same store as the user keys above.
        SharedPreferences.Editor edit2 = context.getSharedPreferences("userPrefs", 0).edit();
        edit2.remove("accessToken");
        edit2.remove("refreshToken");
        edit2.apply();
        TokenPreferences.clearTokens(context);
        SharedPreferences.Editor edit3 = context.getSharedPreferences("userPrefs", 0).edit();
        // The EDU and JOB token pairs are removed too, so none of the named access or refresh
        // tokens remain after clearUser.
        edit3.remove("accessTokenEDU");
        edit3.remove("refreshTokenEDU");
        edit3.apply();
        SharedPreferences.Editor edit4 = context.getSharedPreferences("userPrefs", 0).edit();
        edit4.remove("accessTokenJOB");
        edit4.remove("refreshTokenJOB");
        edit4.apply();
    }

    // The forms below are the names the screens call; each reads or writes through the methods
    // above.

    public static SharedPreferences getPreferences(Context context) {
        return getPrefs(context);
    }

    /**
     * The signed-in user's full name, as saveUser stored it.
     */
    public static String getUserName(Context context) {
        return getPrefs(context).getString("shared_pref_user_full_name", "");
    }

    public static String getUsername(Context context) {
        // Alias of getUserName, and both spellings return the same stored full name.
        return getUserName(context);
    }

    public static String getDisplayName(Context context) {
        // The profile account name chosen by saveProfile, which equals the user's full name only
        // when saveProfile fell back to it.
        return getProfileAccountName(context);
    }

    public static String getProfilePhoto(Context context) {
        return getProfileImage(context);
    }

    public static void saveUserProfile(Context context, UserProfile userProfile) {
        saveUser(context, userProfile);
    }

    /**
     * The categories a business may choose its fields of activity from.
     */
    public static ArrayList<TitledItem> getCategories(Context context) {
        return getAllFieldsOfActivity(context);
    }

    public static void saveCategories(Context context, ArrayList<TitledItem> arrayList) {
        saveAllFields(context, arrayList);
    }

    public static void saveFieldsOfActivity(Context context, ArrayList<TitledItem> arrayList) {
        saveBizFields(context, arrayList);
    }

    /**
     * A business supplies in its own fields of activity and may ask for any.
     */
    public static ArrayList<TitledItem> getSupplyCategories(Context context) {
        return getBizFieldsOfActivity(context);
    }

    public static ArrayList<TitledItem> getDemandCategories(Context context) {
        return getAllFieldsOfActivity(context);
    }

    /**
     * Leaving the job section forgets the account chosen for it.
     */
    public static void handleJobExit(Context context) {
        clearProfile(context);
    }

    /**
     * Signing out from an unfinished sign-up forgets the user and its tokens.
     */
    public static void clearSession(Context context) {
        clearUser(context);
    }
}
