package app.cache2;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import app.bravitia.model.WalletCardData;

import app.model.AdList;

import config.AppConfig;

import models.NamedPlace;

import base.BaseActivity;

import app.adapter.SearchAdapter;

/**
 * Process-wide static search state. A screen that set the view fields releases them with
 * releaseViews when its view goes; BaseActivity releases searchCallback when it is destroyed.
 */
public final class SearchState {

    public static WalletCardData cache = new WalletCardData();
    public static SearchAdapter searchAdapterHolder;
    public static LinearLayout searchContainer;
    public static TextView searchEmptyView;
    public static TextView searchHint;
    public static TextView searchTitle;
    public static TextView searchResultHint;
    public static AppConfig config = new AppConfig();
    public static WalletCardData instance = new WalletCardData();
    public static BaseActivity searchCallback = null;

    public static int recentCount = 0;
    public static int maxRecent = 4;

    static {
        new WalletCardData();
        new ArrayList<>();
    }

    public static AdList dataHolder = new AdList();
    /**
     * Filled by getRecentSearches and saved as a JSON array under "recentSearch" in "userPrefs".
     */
    public static ArrayList recentSearches = new ArrayList();

    public static Handler uiHandler = new Handler();

    /** Drops each search view field that still holds the given view of a screen that is going. */
    public static void releaseViews(View hint, View resultHint, View emptyView, View container) {
        if (searchHint == hint) {
            searchHint = null;
        }
        if (searchResultHint == resultHint) {
            searchResultHint = null;
        }
        if (searchEmptyView == emptyView) {
            searchEmptyView = null;
        }
        if (searchContainer == container) {
            searchContainer = null;
        }
    }

    // Stores a search in the recent list, unless it is already there, and persists the list.
    public static void addRecentSearch(Context context, String str) {
        Iterator it = recentSearches.iterator();
        boolean found = false;
        // The scan does not stop at a match; only whether any entry equals str matters.
        while (it.hasNext()) {
            if (((String) it.next()).equals(str)) {
                found = true;
            }
        }
        if (!found) {
            // Below 3 entries the new one is appended. Otherwise it is appended and the oldest,
            // index 0, removed: [a,b,c] plus d gives [b,c,d].
            if (recentSearches.size() < 3) {
                recentSearches.add(str);
            } else {
                recentSearches.add(str);
                recentSearches.remove(0);
            }
            JSONArray jSONArray = new JSONArray();
            for (int i = 0; i < recentSearches.size(); i++) {
                jSONArray.put(recentSearches.get(i));
            }
            // The whole list is rewritten each time; apply() writes in the background.
            context.getSharedPreferences("userPrefs", 0).edit().putString("recentSearch", jSONArray.toString()).apply();
        }
    }

    public static WalletCardData getCache() {
        return cache;
    }

    public static ArrayList getRecentSearches(Context context) {
        String string = context.getSharedPreferences("userPrefs", 0).getString("recentSearch", "");
        try {
            // An empty stored value leaves the in-memory list as it is. Parsing runs before
            // clear(), so malformed JSON also leaves it unchanged.
            if (!string.equals("")) {
                JSONArray jSONArray = new JSONArray(string);
                recentSearches.clear();
                for (int i = 0; i < jSONArray.length(); i++) {
                    recentSearches.add(jSONArray.getString(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return recentSearches;
    }

    // Removes from the first list the first entry matching each entry of the second list.
    public static void removeDuplicates(ArrayList arrayList, List list) {
        for (Object obj : list) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                // Both lists must hold NamedPlace. Entries match by display name, and break limits
                // each entry of list to one removal.
                if (((NamedPlace) obj).getDisplayName().equals(((NamedPlace) it.next()).getDisplayName())) {
                    it.remove();
                    break;
                }
            }
        }
    }
}
